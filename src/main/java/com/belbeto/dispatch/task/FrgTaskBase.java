/*
 * Base fragment for pages that need a single device location fix. initView sets up an AMap
 * location client in one-shot, high-accuracy mode. startLocation asks for one fix, and
 * onLocationChanged stores the coordinates and then calls the getLocationResult hook that
 * subclasses override.
 */
package com.belbeto.dispatch.task;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.vallevan.baselib.base.BaseFragment;

public class FrgTaskBase extends BaseFragment implements AMapLocationListener {
    private AMapLocationClient mLocationClient;
    /**
     * Both start at 0.0 and are overwritten only by a fix with error code 0, so a failed fix keeps
     * the last good values.
     */
    public double latitude;
    public double longitude;

    @Override
    protected Object getContentLayout() {
        return null;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initLocation();
    }

    private void initLocation() {
        // The null check keeps a recreated view from building a second client; the HTTP timeout is
        // 9000 ms.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            aMapLocationClientOption.setHttpTimeOut(9000);
            aMapLocationClientOption.setOnceLocation(true);
            mLocationClient.setLocationOption(aMapLocationClientOption);
        }
    }

    public void startLocation() {
        // Needs initView to have run first, because the client is created there.
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
        }
        // The hook runs on failed fixes as well, so overrides must check the coordinates
        // themselves.
        getLocationResult();
    }

    protected void getLocationResult() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null)
            mLocationClient.onDestroy();
    }
}
