package com.belbeto.dispatch.thirdparty;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login authorisation. The answer comes back through WXEntryActivity and ActionManager on
 * the "COMMAND_SENDAUTH" event.
 */
public class WechatUtil {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static IWXAPI api(Context context) {
        // The application context keeps the API object from holding an activity. A new object is
        // created and registered on every call.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    public static boolean isWeChatAppInstalled(Context context) {
        return api(context).isWXAppInstalled();
    }

    /**
     * Asks WeChat for an authorisation code with the user-info scope.
     */
    public static void sendReqGetCode(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes state back with its answer, so the reply can be matched to this request.
        req.state = "dispatch_wx_auth";
        api(context).sendReq(req);
    }
}
