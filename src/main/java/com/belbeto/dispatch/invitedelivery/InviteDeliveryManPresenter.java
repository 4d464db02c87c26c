/*
 * Wraps four network calls for the invite-riders page, each subscribed with the shared transformer
 * and an observer tied to the page's lifecycle and context. Every call reports through the
 * listener with a fixed code: 101 for plan info, 102 for a record page, 103 for the banner list
 * and 104 for the invite code. Success passes the response data. Failure runs the base error
 * handling first, then passes null with the same code, so the listener must treat null as failure
 * for each code.
 */
package com.belbeto.dispatch.invitedelivery;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.invite.InviteCodeBean;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.CommonPage;
import com.belbeto.dispatch.network.entity.ListEty;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

/**
 * description：邀请骑士有礼列表的presenter
 */
public class InviteDeliveryManPresenter extends BasePresenter {
    /**
     * The page passes itself as the listener, so all four results come back to its
     * onRemoteDataCallBack.
     */
    public InviteDeliveryManPresenter(Context context, Lifecycle lifecycle, IPresenterListener listener) {
        super(context, lifecycle, listener);
    }

    /**
     * 配送计划信息
     **/
    public void deliveryPlanInfo(String couponPlanId) {
        HttpService.getInstance().deliveryPlanInfo(couponPlanId)
                .compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<DeliveryPlanInfo>>(mLifecycle, mContext) {
            @Override
            public void onSuccess(ObjectEty<DeliveryPlanInfo> response) {
                mListener.onRemoteDataCallBack(101, response.getData());
            }

            @Override
            protected void onAllError() {
                super.onAllError();
                mListener.onRemoteDataCallBack(101, null);
            }
        });
    }

    /**
     * 邀请记录
     */
    public void planInviteRecord(String couponPlanId, int pageNum, int pageSize, long awardType, long inviteAwardAmount, long inviteDeliveryOrderNumber) {
        // The int arguments widen to long here. The page fills them from fields cached by plan
        // info, which are all 0 if plan info has not arrived.
        HttpService.getInstance().planInviteRecord(couponPlanId, pageNum, pageSize, awardType, inviteAwardAmount, inviteDeliveryOrderNumber)
                .compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<CommonPage<InviteDeliveryManRecord>>>(mLifecycle, mContext) {
            @Override
            public void onSuccess(ObjectEty<CommonPage<InviteDeliveryManRecord>> response) {
                // The whole page object goes out under code 102, so the listener reads both the
                // list and the total from it.
                mListener.onRemoteDataCallBack(102, response.getData());
            }

            @Override
            protected void onAllError() {
                super.onAllError();
                mListener.onRemoteDataCallBack(102, null);
            }
        });
    }

    /**
     * 所有的邀请记录
     */
    public void allInviteRecord() {
        // Takes no plan id, so the banner list does not depend on which plan is open.
        HttpService.getInstance().allInviteRecord()
                .compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ListEty<DeliveryMan>>(mLifecycle, mContext) {
            @Override
            public void onSuccess(ListEty<DeliveryMan> response) {
                mListener.onRemoteDataCallBack(103, response.getData());
            }

            @Override
            protected void onAllError() {
                super.onAllError();
                mListener.onRemoteDataCallBack(103, null);
            }
        });
    }

    /**
     * 生成邀请码,获取分享链接
     */
    public void generateDelivery() {
        HttpService.getInstance().generateDelivery()
                .compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<InviteCodeBean>>(mLifecycle, mContext) {
            @Override
            public void onSuccess(ObjectEty<InviteCodeBean> response) {
                // Only the rider code object inside the response is passed on under code 104, not
                // the whole bean.
                mListener.onRemoteDataCallBack(104, response.getData().getDeliveryGeneralCodeVO());
            }

            @Override
            protected void onAllError() {
                super.onAllError();
                mListener.onRemoteDataCallBack(104, null);
            }
        });
    }
}
