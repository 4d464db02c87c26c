package com.belbeto.dispatch.module.base.view;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.belbeto.dispatch.tools.LocationHelp;

import java.util.List;

/**
 * Screen that needs the device location: startLocation asks for the permission and starts AMap
 * location through LocationHelp, whose fixes come to onLocationResult, as for BaseLocationFragment.
 * A fix sets city and mLatLonPoint, then calls getLocationResult.
 */
public abstract class BaseLocationActivity extends StatusBarActivity implements LocationHelp.IOnPermissionCallback, PoiSearch.OnPoiSearchListener {
    protected String city;
    protected LatLonPoint mLatLonPoint;
    private String adCode;

    protected void startLocation() {
        // The listener goes in before the permission request, so the first fix after a grant is
        // not missed.
        LocationHelp.instance().addListener(this);
        LocationHelp.instance().xxRequestPermissions(this);
    }

    /**
     * Called after each location fix.
     */
    protected void getLocationResult() {
    }

    /**
     * Called with the outcome of the location permission request.
     */
    protected void permissionOnResult(boolean allGranted) {
    }

    /**
     * The located city's area code: the district adcode with its last two digits zeroed.
     */
    protected String getLocationCityCode() {
        // A code that is null, empty or not six characters long comes back unchanged.
        if (TextUtils.isEmpty(adCode) || adCode.length() != 6) return adCode;
        // For example, 110105 gives 110100: the first four digits with "00" appended.
        return adCode.substring(0, 4) + "00";
    }

    /**
     * Searches the POIs around the located point, pageSize at most; answers come to onPoiSearched.
     */
    protected void doSearchQuery(int pageSize) {
        // Without a fix there is no centre for the bound, so no search runs and onPoiSearched
        // never comes.
        if (mLatLonPoint == null) return;
        PoiSearch.Query query = new PoiSearch.Query("", "地名地址信息|商务住宅", city);
        query.setPageSize(pageSize);
        query.setPageNum(0);
        try {
            // The AMap search SDK refuses to build PoiSearch until privacy show and agree are
            // recorded, so these calls come first.
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
            PoiSearch poiSearch = new PoiSearch(this, query);
            // Searches 1000 m around the fix; true sorts the results by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(mLatLonPoint, 1000, true));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // A partial grant calls nothing, so subclasses hear neither true nor false.
        if (all) permissionOnResult(true);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        permissionOnResult(false);
    }

    @Override
    public void onLocationResult(AMapLocation amapLocation) {
        city = amapLocation.getCity();
        adCode = amapLocation.getAdCode();
        mLatLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
        getLocationResult();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationHelp.instance().removeListener(this);
    }
}
