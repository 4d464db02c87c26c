/*
 * Sends the invite-related network requests and passes each successful result to the
 * IPresenterListener from BasePresenter. Each result is tagged with an integer code from 1 to 5,
 * so one listener method can tell the calls apart. Every call builds its parameters, applies the
 * shared Rx transformer, and subscribes with a BaseObserver bound to the presenter's lifecycle and
 * context. Only onSuccess is overridden, so this class reports nothing to the listener on failure.
 * Codes 1 and 2 forward the whole response object, while codes 3 to 5 forward only its data
 * payload, and listeners must cast to match.
 */
package com.belbeto.dispatch.invite;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.invitedelivery.DeliveryPlanInfo;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class InvitePresent extends BasePresenter {

    public InvitePresent(Context context, Lifecycle lifecycle, IPresenterListener listener) {
        super(context, lifecycle, listener);
    }

    //邀请有礼 1
    public void inviteGetInfo() {
        JsonObject jsonObject = new JsonObject();
        // switchFlag is fixed at 0 here, so callers cannot change it.
        jsonObject.addProperty("switchFlag", 0);
        HttpService.getInstance().inviteGetInfo(jsonObject).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<InviteCodeBean>>(mLifecycle, mContext) {
            @Override
            public void onSuccess(ObjectEty<InviteCodeBean> response) {
                mListener.onRemoteDataCallBack(1, response);
            }
        });
    }

    //加入群主 2
    public void saveVipGroupLeader(int applySource, String deliveryId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("applySource", applySource);
        jsonObject.addProperty("deliveryId", deliveryId);
        HttpService.getInstance().saveVipGroupLeader(jsonObject).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle, mContext) {
            @Override
            public void onSuccess(BaseResponseEntity response) {
                // Forwarded whole as a BaseResponseEntity, so the listener gets no typed payload
                // for code 2.
                mListener.onRemoteDataCallBack(2, response);
            }
        });
    }

    //获取群主信息 3
    public void getVipGroupLeaderInfo(String deliveryId) {
        // The id is passed straight into the service call instead of in a JSON body, as
        // deliveryPlanInfo also does.
        HttpService.getInstance().getVipGroupLeaderInfo(deliveryId).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<GroupLeader>>(mLifecycle, mContext) {
            @Override
            public void onSuccess(ObjectEty<GroupLeader> response) {
                mListener.onRemoteDataCallBack(3, response.getData());
            }
        });
    }

    //4
    public void getShopPlanInfo(String couponPlanId, int channel) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("couponPlanId", couponPlanId);
        // The channel argument is sent under the server key inviteChannelType.
        jsonObject.addProperty("inviteChannelType", channel);
        HttpService.getInstance().getShopPlanInfo(jsonObject).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<ShopPlanInfoBean>>(mLifecycle, mContext) {
            @Override
            public void onSuccess(ObjectEty<ShopPlanInfoBean> response) {
                mListener.onRemoteDataCallBack(4, response.getData());
            }
        });
    }

    //5
    public void deliveryPlanInfo(String couponPlanId) {
        HttpService.getInstance().deliveryPlanInfo(couponPlanId).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<DeliveryPlanInfo>>(mLifecycle, mContext) {
            @Override
            public void onSuccess(ObjectEty<DeliveryPlanInfo> response) {
                // Unwrapped with getData() like codes 3 and 4, so the listener receives a
                // DeliveryPlanInfo rather than the ObjectEty wrapper.
                mListener.onRemoteDataCallBack(5, response.getData());
            }
        });
    }

}
