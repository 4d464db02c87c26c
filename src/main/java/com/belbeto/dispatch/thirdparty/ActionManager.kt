/*
 * Receives WeChat SDK responses and forwards login responses over LiveEventBus to subscribers of
 * one event key.
 */
package com.belbeto.dispatch.thirdparty

import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

object ActionManager {
    fun handlerWechatResult(baseResp: BaseResp) {
        Log.e("wxauth", "wxauth----微信返回 type =" + baseResp)
        when (baseResp.type) {
            // login (SendAuth) response
            1 -> {
                // Type 1 is treated as a SendAuth response; every other type is ignored.
                val resp = baseResp as SendAuth.Resp
                Log.e("wxauth", "handlerWechatResult: 微信返回")
                // Subscribers to "COMMAND_SENDAUTH" receive the cast response.
                LiveEventBus.get<SendAuth.Resp>("COMMAND_SENDAUTH")
                    .post(
                        resp
                    )
            }
        }
    }
}
