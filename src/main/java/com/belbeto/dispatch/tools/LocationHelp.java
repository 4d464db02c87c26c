/*
 * Process-wide singleton that obtains location permission, runs the location client and sends
 * results to registered IOnPermissionCallback listeners. xxRequestPermissions uses a cached state
 * to choose between showing an explanation dialog, reporting denial at once or calling request.
 * request checks GPS, asks for both location permissions and, on grant, calls startLocation, which
 * builds the client through initLocation if needed. Each successful fix reaches onLocationChanged,
 * which stores latitude and longitude for navigation and forwards the fix. Listeners must be added
 * before these calls to hear their results.
 */
package com.belbeto.dispatch.tools;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.view.Gravity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belbeto.dispatch.base.CommonDialog;
import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.base.entity.Constants;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DeviceUtil;
import com.vallevan.baselib.tools.SpUtil;

import java.util.HashSet;
import java.util.List;

public class LocationHelp implements AMapLocationListener
{
    /**
     * A set, so adding the same listener twice still gives one callback per event. Listeners stay
     * referenced by the singleton until removeListener.
     */
    private HashSet<IOnPermissionCallback> listenerList = new HashSet<>();
    /**
     * Written only in the request callbacks, not by the isGranted check in xxRequestPermissions.
     */
    public boolean permissionGranted;
    private AMapLocationClient mLocationClient;

    /**
     * Both stay 0 until the first successful fix, and navigation treats 0 as no fix.
     */
    public double latitude;
    public double longitude;


    /**
     * Holder idiom: the JVM creates S_INSTANCE on the first instance() call, and class
     * initialization makes that creation happen once.
     */
    private static class LocationPermissionsHolder
    {
        private static final LocationHelp S_INSTANCE = new LocationHelp();
    }

    private LocationHelp()
    {
    }

    public static LocationHelp instance()
    {
        return LocationPermissionsHolder.S_INSTANCE;
    }

    public void addListener(IOnPermissionCallback listener)
    {
        listenerList.add(listener);
    }

    public void removeListener(IOnPermissionCallback listener)
    {
        listenerList.remove(listener);
    }

    public void stopLocation()
    {
        // onDestroy releases the client and the field is cleared, so initLocation will build a
        // new one.
        if (mLocationClient != null)
        {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    public boolean gpsEnable(Context context)
    {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so GPS off counts as disabled even when other
        // providers are on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void xxRequestPermissions(final Context context)
    {
        // When both permissions are already held the granted marker is stored, but the branching
        // below still runs.
        if (XXPermissions.isGranted(context, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION))
        {
            SpUtil.put(Constants.SP_PERMISSION_EXPLAIN, Constants.PERMISSION_GRANTED);
        }
        // 0 means show the explanation dialog first, PERMISSION_DENIED means report denial without
        // asking, and any other value goes straight to request.
        int permissionLocation = CacheHelp.instance().getPermissionLocation();//位置信息
        //距离上次位置信息没有拒绝,打开提示窗
        if (permissionLocation == 0)
        {
            CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.setTitleContent("温馨提示", "允许获取位置信息，可以发现附近的订单", Gravity.CENTER);
            commonDialog.setButton("拒绝", "开启");
            commonDialog.setLeftOnClickListener(() ->
            {
                // Refusing in the dialog stores the denied marker and sends onDenied with a null
                // list and never=false.
                SpUtil.put(Constants.SP_PERMISSION_EXPLAIN, Constants.PERMISSION_DENIED);
                for (IOnPermissionCallback onPermissionCallback : listenerList)
                {
                    if (onPermissionCallback != null)
                    {
                        onPermissionCallback.onDenied(null, false);
                    }
                }
            });
            commonDialog.setRightOnClickListener(new CommonDialog.onRightOnClickListener()
            {
                @Override
                public void rightClick()
                {
                    // Accepting runs the same path as the final else branch below.
                    request(context);
                }
            });
            commonDialog.show();
        }
        //拒绝过
        else if (permissionLocation == Constants.PERMISSION_DENIED)
        {
            for (IOnPermissionCallback onPermissionCallback : listenerList)
            {
                if (onPermissionCallback != null)
                {
                    onPermissionCallback.onDenied(null, false);
                }
            }
        } else
        {
            request(context);
        }
    }

    private void request(Context context)
    {
        // With GPS off no permission prompt appears; listeners get onDenied(null, false), the same
        // arguments as refusing the dialog.
        if (gpsEnable(context))
        {
            XXPermissions.with(context).permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback()
            {
                @Override
                public void onGranted(List<String> permissions, boolean all)
                {
                    // Listeners hear of the grant before the client starts, so their first
                    // onLocationResult comes later.
                    permissionGranted = true;
                    SpUtil.put(Constants.SP_PERMISSION_EXPLAIN, Constants.PERMISSION_GRANTED);
                    for (IOnPermissionCallback onPermissionCallback : listenerList)
                    {
                        if (onPermissionCallback != null)
                        {
                            onPermissionCallback.onGranted(permissions, all);
                        }
                    }
                    startLocation();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never)
                {
                    permissionGranted = false;
                    SpUtil.put(Constants.SP_PERMISSION_EXPLAIN, Constants.PERMISSION_DENIED);
                    for (IOnPermissionCallback onPermissionCallback : listenerList)
                    {
                        if (onPermissionCallback != null)
                        {
                            // The list and flag from XXPermissions are passed through unchanged,
                            // unlike the null lists sent elsewhere.
                            onPermissionCallback.onDenied(permissions, never);
                        }
                    }
                }
            });
        } else
        {
            for (IOnPermissionCallback onPermissionCallback : listenerList)
            {
                if (onPermissionCallback != null)
                {
                    onPermissionCallback.onDenied(null, false);
                }
            }
        }
    }


    public void initLocation()
    {
        // Repeated calls do nothing once a client exists. The client is configured here but only
        // started by startLocation.
        if (mLocationClient == null)
        {
            try
            {
                // The privacy consent calls must come before constructing AMapLocationClient (and
                // RouteSearch), or construction fails. A failure leaves mLocationClient null.
                AMapLocationClient.updatePrivacyShow(NjApplication.getAppContext(), true, true);
                AMapLocationClient.updatePrivacyAgree(NjApplication.getAppContext(), true);
                ServiceSettings.updatePrivacyShow(NjApplication.getAppContext(), true, true);
                ServiceSettings.updatePrivacyAgree(NjApplication.getAppContext(), true);
                mLocationClient = new AMapLocationClient(NjApplication.getAppContext());
                AMapLocationClientOption locationOption = new AMapLocationClientOption();
                locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // The timeout and the fix interval are in milliseconds: 9000 and 4000.
                locationOption.setHttpTimeOut(9000);
                locationOption.setInterval(4000);
                // Fixes are delivered to onLocationChanged on this singleton.
                mLocationClient.setLocationListener(this);
                mLocationClient.setLocationOption(locationOption);
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation)
    {
        // Fixes with a non-zero error code are dropped silently, so latitude and longitude keep
        // their last values.
        if (amapLocation != null && amapLocation.getErrorCode() == 0)
        {
            latitude = amapLocation.getLatitude();
            longitude = amapLocation.getLongitude();
            for (IOnPermissionCallback onPermissionCallback : listenerList)
            {
                if (onPermissionCallback != null)
                {
                    onPermissionCallback.onLocationResult(amapLocation);
                }
            }
        }
    }

    private void startLocation()
    {
        if (mLocationClient == null)
        {
            // If initLocation caught an exception the client is still null, and the null check
            // below skips starting.
            initLocation();
        }
        if (mLocationClient != null)
        {
            if (mLocationClient.isStarted())
            {
                // Stopping first means a repeated grant restarts the client rather than calling
                // start on a running one.
                mLocationClient.stopLocation();
            }
            mLocationClient.startLocation();
        }
    }

    public void sendListener()
    {
        for (IOnPermissionCallback onPermissionCallback : listenerList)
        {
            if (onPermissionCallback != null)
            {
                // The only place that sends never=true with a null list.
                onPermissionCallback.onDenied(null, true);
            }
        }
    }

    public static void navigation(Context context, double dlat, double dlon){
        // The start and destination names default to empty strings.
        navigation(context, dlat, dlon, "", "");
    }

    /**
     * @param dlat 目的地纬度
     * @param dlon 目的地经度
     * @param sname 起点
     * @param dname 终点
     */
    public static void navigation(Context context, double dlat, double dlon, String sname, String dname)
    {
        // The route opens only when that map app's package is installed; otherwise a toast asks
        // the user to install it.
        if (DeviceUtil.isInstalled(context, "com.autonavi.minimap"))
        {
            double slat = LocationHelp.instance().latitude;
            double slon = LocationHelp.instance().longitude;
            // The start point is the last stored fix; 0 in either coordinate shows a failure toast
            // instead.
            if (slat != 0 && slon != 0)
            {
                // The coordinates and names are concatenated into the query as given; the
                // remaining fields are fixed.
                Uri uri = Uri.parse("amapuri://route/plan/?sid=&slat=" + slat + "&slon=" + slon + "&sname=" + sname + "&did=&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + dname + "&dev=0&t=3");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(uri);
                ActivityUtils.startActivity(intent);
            } else
            {
                CustomToast.show(context, "定位失败", 2);
            }

        } else
        {
            CustomToast.show(context, "请先安装高德地图", 2);
        }
    }


    /**
     * onDenied may receive a null permission list, so implementations must handle it.
     */
    public interface IOnPermissionCallback
    {
        void onGranted(List<String> permissions, boolean all);

        void onDenied(List<String> permissions, boolean never);

        void onLocationResult(AMapLocation amapLocation);

    }


}
