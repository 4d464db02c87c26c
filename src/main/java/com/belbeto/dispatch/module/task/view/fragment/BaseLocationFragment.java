/*
 * Base fragment that registers itself with the shared LocationHelp instance for permission and
 * location callbacks. It registers in initView after the base setup, and onDestroyView removes
 * that registration. Every callback is an empty default left for subclasses to override.
 */
package com.belbeto.dispatch.module.task.view.fragment;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.belbeto.dispatch.tools.LocationHelp;
import com.vallevan.baselib.base.BaseFragment;

import java.util.List;

public class BaseLocationFragment extends BaseFragment implements LocationHelp.IOnPermissionCallback {
    @Override
    protected Object getContentLayout() {
        return null;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Runs after super.initView, so the listener is added only once the base view setup has
        // finished.
        LocationHelp.instance().addListener(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocationHelp.instance().removeListener(this);
    }
    @Override
    public void onGranted(List<String> permissions, boolean all) {

    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {

    }

    @Override
    public void onLocationResult(AMapLocation amapLocation) {

    }
}
