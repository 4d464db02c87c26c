/*
 * Keeps the logged-in user's session: the user record is stored as JSON under the "user"
 * preference key and mirrored into static fields that the getters fill lazily from that JSON.
 * setData is the login entry point. It saves the record, reloads the static fields and installs
 * the headers from getHttpHead into ApiConfig. Other flags (login state, upload token, guide,
 * audit status, last mobile) live only in preferences and are read fresh on each call.
 */
package com.belbeto.dispatch.tools;

import android.text.TextUtils;

import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.module.login.entity.UserInfoBean;
import com.vallevan.baselib.http.utils.ApiConfig;
import com.vallevan.baselib.tools.DeviceUtil;
import com.vallevan.baselib.tools.JsonUtil;
import com.vallevan.baselib.tools.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginHelp {

    /**
     * Static cache shared by all callers; an empty value makes getToken reread the stored user.
     */
    private static String token = "";
    private static String userId;
    private static int gender;
    private static String phone;
    
    private LoginHelp() {
    }

    /**
     * Holder idiom: the JVM creates the single instance on first use, and class initialization
     * runs this once even across threads.
     */
    public static LoginHelp instance() {
        return LoginHelpHolder.S_INSTANCE;
    }

    private static class LoginHelpHolder {
        private static final LoginHelp S_INSTANCE = new LoginHelp();
    }

    private static UserInfoBean userInfo;

    public void setData(UserInfoBean user) {
        // Order matters: the JSON must be saved before initData reads it back, and initData must
        // run before getHttpHead so the header carries the new token.
        SpUtil.put("user", JsonUtil.getInstance().objToJson(user));
        initData();
        ApiConfig.setHeads(getHttpHead());
    }

    /**
     * Builds a new map on each call; token comes from getToken, so it is empty when no user is
     * stored, and the other values are fixed strings or device and network readings.
     */
    public Map<String,String> getHttpHead(){
        Map<String , String> maps = new HashMap<>();
        maps.put("token", getToken());
        maps.put("deviceId", DeviceUtil.getDeviceId());
        maps.put("versionName", DeviceUtil.getVersionName(NjApplication.getAppContext()));
        maps.put("versionCode", DeviceUtil.getVersionCode(NjApplication.getAppContext()) + "");
        maps.put("deviceModel", DeviceUtil.getDeviceModel());
        maps.put("deviceFactory", DeviceUtil.getDeviceFactory());
        maps.put("clientType", "2");
        maps.put("osVersion", DeviceUtil.getOsVersion());
        maps.put("channel", "default");
        maps.put("netType", NetUtils.getNetType(NjApplication.getAppContext()));
        maps.put("appCode", "1");
        maps.put("version", "v1.0.1");
        return maps;
    }

    /**
     * Clears the stored session and the cached fields, the cached user included.
     */
    public void destroyStatic() {
        // Keys such as phone, mobile, guide and Delivery_AuditStatus are kept, so they outlive
        // this reset.
        SpUtil.remove("user");
        SpUtil.remove("isLogin");
        SpUtil.remove("alOss");
        token = "";
        userId = "";
        gender = 0;
        phone = "";
        userInfo = null;
    }

    public void initData() {
        String str = (String) SpUtil.get("user", "");
        // With nothing stored the method returns early and leaves the cached fields unchanged.
        if (TextUtils.isEmpty(str)) return;
        userInfo = JsonUtil.getInstance().jsonToObj(str, UserInfoBean.class);
        token = userInfo.getToken();
        userId = userInfo.getId();
        gender = userInfo.getGender();
        phone = userInfo.getMobile();
    }

    public String getToken() {
        // Lazy fill: an empty token is replaced by the stored user's token, or by "" when no user
        // is stored.
        if (TextUtils.isEmpty(token))
            if (getUser() == null)
                token = "";
            else
                token = getUser().getToken();
        return token;
    }

    public String getAliOss() {
        return (String) SpUtil.get("alOss", "");
    }

    public void setAlOss(String token) {
        SpUtil.put("alOss", token);
    }

    public boolean isLogin() {
        return (boolean) SpUtil.get("isLogin", false);
    }

    public void setLogin() {
        SpUtil.put("isLogin", true);
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId))
            userId = getUser().getId();
        return userId;
    }

    public String getUserPhone() {
        if (TextUtils.isEmpty(phone))
            phone = getUser().getMobile();
        return phone;
    }

    public String getUserPhoneStar() {
        // Only 11-character numbers are masked, keeping the first three and last four characters,
        // e.g. 13812345678 becomes 138****5678; other lengths come back unchanged.
        if (!TextUtils.isEmpty(getUserPhone()) && getUserPhone().length() == 11) {
            return getUserPhone().substring(0, 3) + "****" + getUserPhone().substring(7);
        }
        return getUserPhone();
    }

    public int getUserGender() {
        // Rereads the user on each call and also refreshes the cached gender field.
        return gender = getUser().getGender();
    }

    public UserInfoBean getUser() {
        // Parses the stored JSON once and reuses the object afterwards; returns null when nothing
        // is stored.
        if (userInfo == null) {
            String str = (String) SpUtil.get("user", "");
            if (TextUtils.isEmpty(str))
                return null;
            else
                userInfo = JsonUtil.getInstance().jsonToObj(str, UserInfoBean.class);
        }
        return userInfo;
    }

    public void setUser(UserInfoBean userInfo) {
        // Replaces the cached user and the stored JSON but leaves token, userId, gender and phone
        // as they were, and does not rebuild the ApiConfig headers.
        this.userInfo = userInfo;
        SpUtil.put("user", JsonUtil.getInstance().objToJson(userInfo));
    }

    public String getRegisteredPhone() {
        String phone = (String) SpUtil.get("phone", "");
        return phone;
    }

    public void saveRegisteredPhone(String phone) {
        SpUtil.put("phone", phone);
    }

    public boolean getGuide() {
        return (boolean) SpUtil.get("guide", false);
    }

    public void saveGuide() {
        SpUtil.put("guide", true);
    }

    public void saveGuide(boolean isShow) {
        SpUtil.put("guide", isShow);
    }

    public int getDeliveryAuditStatus() {
        return (int) (SpUtil.get("Delivery_AuditStatus", 1));
    }

    public void saveDeliveryAuditStatus(int Delivery_AuditStatus) {
        SpUtil.put("Delivery_AuditStatus", Delivery_AuditStatus);
    }

    public String getLastLoginMobile() {
        return (String) SpUtil.get("mobile", "");
    }

    public void setLoginMobile(String mobile) {
        SpUtil.put("mobile", mobile);
    }
}
