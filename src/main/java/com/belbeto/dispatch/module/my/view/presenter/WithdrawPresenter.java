/*
 * Drives the shop withdrawal screen: it submits a shop withdrawal, loads the withdrawal record
 * list, queries the shop's withdrawable total and accounts, and deletes a record. It extends
 * UserInfoPresenter and keeps the listener typed as WithdrawContract, so it can call both the
 * contract's dedicated callbacks and the generic onRemoteDataCallBack. Every request goes through
 * HttpService with RxTransformerUtils' transformer and a lifecycle-bound BaseObserver. Each of the
 * four requests pairs a success callback with a failure callback, so the view always hears back on
 * either outcome.
 */
package com.belbeto.dispatch.module.my.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.base.view.presenter.UserInfoPresenter;
import com.belbeto.dispatch.module.base.view.presenter.contract.WithdrawContract;
import com.belbeto.dispatch.module.my.entity.ShopWithdrawDto;
import com.belbeto.dispatch.module.my.entity.WithdrawEty;
import com.belbeto.dispatch.module.my.entity.WithdrawShopPage;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

import java.util.ArrayList;

/**
 * 提现页面
 */
public class WithdrawPresenter extends UserInfoPresenter {
    private WithdrawContract mListener;


    /**
     * The same listener is passed to the base class and also kept here under its contract type.
     */
    public WithdrawPresenter(Context context, Lifecycle lifecycle, WithdrawContract listener) {
        super(context, lifecycle, listener);
        this.mListener = listener;
    }


    /**
     * 店铺提现
     *
     * @param data
     */
    public void withdrawShop(ShopWithdrawDto data) {
        HttpService.getInstance().withdrawShop(data).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
            @Override
            public void onSuccess(BaseResponseEntity e) {
                mListener.onRemote_ShopWithdrawSuccess();
            }

            @Override
            protected void onAllError() {
                super.onAllError();
                // A failed shop withdrawal sends an empty message, so the view supplies its own
                // text.
                mListener.onRemote_ShopWithdrawFail("");
            }
        });
    }

    /**
     * paramsDto is passed straight to HttpService; this presenter neither inspects nor changes it.
     */
    public void getWithdrawList(Object paramsDto) {
        HttpService.getInstance().getWithdrawList(paramsDto).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<WithdrawEty>>(mLifecycle,mContext) {
            @Override
            public void onSuccess(ObjectEty<WithdrawEty> e) {
                // Success sends the whole response, not its data, under code 13, and failure sends
                // 13 with null. A null payload is therefore the failure signal for this code.
                mListener.onRemoteDataCallBack(13, e);
            }

            @Override
            protected void onAllError() {
                super.onAllError();
                mListener.onRemoteDataCallBack(13, null);
            }
        });
    }

    public void queryShopAccount() {
        HttpService.getInstance().queryShopAccountList().compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<WithdrawShopPage>>(mLifecycle,mContext) {
            @Override
            public void onSuccess(ObjectEty<WithdrawShopPage> e) {
                // Null data or a null list is replaced: missing data yields a total of "0" and an
                // empty list, and a missing list yields an empty one. This success callback
                // therefore never hands the view a null list.
                if (e.getData() != null) {
                    mListener.onRemote_GetWithdrawListSuccess(e.getData().getTotalAllowWithdraw(), e.getData().getDataList() == null ? new ArrayList<>() : e.getData().getDataList());
                } else {
                    mListener.onRemote_GetWithdrawListSuccess("0", new ArrayList<>());
                }
            }

            @Override
            protected void onAllError() {
                super.onAllError();
                mListener.onRemote_GetWithdrawListFail("");
            }
        });

    }

    public void delWithdraw(String id) {
        HttpService.getInstance().delWithdraw(id).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle,mContext) {
            @Override
            public void onSuccess(BaseResponseEntity e) {
                // Code 14 carries the raw response on success and null on failure, mirroring code
                // 13.
                mListener.onRemoteDataCallBack(14, e);
            }

            @Override
            protected void onAllError() {
                super.onAllError();
                mListener.onRemoteDataCallBack(14, null);
            }
        });
    }
}
