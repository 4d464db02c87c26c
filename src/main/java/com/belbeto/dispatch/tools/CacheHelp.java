/*
 * Process-wide singleton for a few preference-backed user values, with static host and alias
 * strings and a lazily read screen density. Getters and setters go through SpUtil with fixed
 * string keys and return the given default when nothing is stored.
 */
package com.belbeto.dispatch.tools;

import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.base.entity.Constants;
import com.vallevan.baselib.tools.SpUtil;

public class CacheHelp {

    public static String JG_PUSH_ALIAS = "delivery_prod_";
    /**
     * 域名
     */
    public static String BASE_HOST = "https://apis.courier.example/";
    public static String H5_BASE_URL = "https://h5.courier.example/prod/#";

    private float VALUE_DENSITY;

    private CacheHelp() {
    }

    public static CacheHelp instance() {
        return LoginHelpHolder.S_INSTANCE;
    }

    public void putCustomerMobile(String str) {
        SpUtil.put("customer_mobile", str);
    }

    public void putIsLeader(boolean str) {
        SpUtil.put("is_GroupLeader", str);
    }

    public boolean getIsLeader() {
        // The casts here assume the stored value has the same type as the default.
        return (Boolean) SpUtil.get("is_GroupLeader", false);
    }

    public String getCustomerMobile() {
        return (String) SpUtil.get("customer_mobile", "");
    }

    public int getPermissionLocation() {
        return (int) SpUtil.get(Constants.SP_PERMISSION_EXPLAIN, 0);
    }


    public int getDensity() {
        // The field starts at 0, so a value below 1 means not read yet; the cast truncates, e.g. a
        // density of 2.75 gives 2.
        if (VALUE_DENSITY < 1) {
            VALUE_DENSITY = NjApplication.getAppContext().getResources().getDisplayMetrics().density;
        }
        return (int) VALUE_DENSITY;
    }

    /**
     * The holder class delays creating the instance until instance() is first called, and the JVM
     * initializes it exactly once.
     */
    private static class LoginHelpHolder {
        private static final CacheHelp S_INSTANCE = new CacheHelp();
    }

}
