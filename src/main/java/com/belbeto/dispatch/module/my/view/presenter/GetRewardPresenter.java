/*
 * Serves the reward and withdrawal screens: submitting a withdrawal, loading the invite banner,
 * identity and platform-account details, rider status, reward totals and paged cash-flow records.
 * Most results go through mListener.onRemoteDataCallBack under a numeric tag per request (77/78,
 * 2, 5/51, 1, 88, 99), while the banner and audit status use typed methods on GetRewardContract.
 * getUserInfo2 also writes the server's username into the stored LoginHelp user when the local one
 * is empty. Each call subscribes on its own, so replies arrive in whatever order the server
 * answers.
 */
package com.belbeto.dispatch.module.my.view.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.module.login.entity.UserInfoBean;
import com.belbeto.dispatch.module.my.entity.InviteBanner;
import com.belbeto.dispatch.module.my.entity.MyRewardTotalBean;
import com.belbeto.dispatch.module.my.entity.PlatformAccountBean;
import com.belbeto.dispatch.module.my.entity.RewardBillInfoBean;
import com.belbeto.dispatch.module.my.view.presenter.contract.GetRewardContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.Encryption;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

/**
 * 提现总钱
 */
public class GetRewardPresenter extends BasePresenter {
    /**
     * Same object as the base listener, typed as GetRewardContract for the banner and audit-status
     * callbacks.
     */
    private GetRewardContract rewardContract;

    public GetRewardPresenter(Context context, Lifecycle mLifecycle, GetRewardContract listener) {
        super(context, mLifecycle, listener);
        this.rewardContract = listener;
    }


    /**
     * Builds the withdrawal body by hand; withdrawType is the fixed value "HUIFU" and amount is
     * sent as the given string.
     */
    public void addDeliveryCashLog(String withdrawPwd, String deliveryId, String realName, String amount) {
        JsonObject object = new JsonObject();
        object.addProperty("withdrawType", "HUIFU");
        object.addProperty("deliveryId", deliveryId);
        // realName is optional: null or empty leaves the key out of the body rather than sending
        // an empty value.
        if (!TextUtils.isEmpty(realName))
            object.addProperty("realName", realName);
        object.addProperty("amount", amount);
        // The server receives only the Encryption.md5 form of the withdrawal password.
        object.addProperty("withdrawPwd", Encryption.md5(withdrawPwd));
        HttpService.getInstance().addDeliveryCashLog(object).compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<Object>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<Object> response) {
                        mListener.onRemoteDataCallBack(77, response.getData());

                    }

                    @Override
                    public void onFailing(ObjectEty<Object> response) {
                        super.onFailing(response);
                        // Failure code 5010020 is reported under tag 78 with null; every other
                        // failure code goes under 77 with null, the tag success also uses, so the
                        // listener can single out that one code.
                        if (response.getCode() != 5010020) {
                            mListener.onRemoteDataCallBack(77, null);
                        } else {
                            mListener.onRemoteDataCallBack(78, null);
                        }

                    }

                });

    }


    /**
     * Loads the invite banner and reports it through the GetRewardContract banner callbacks:
     * "empty" when the reply or its data is missing, "error" on the error path.
     */
    public void getReward() {
        HttpService.getInstance().getInviteBanner().compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<InviteBanner>>(mLifecycle, mContext) {

                    @Override
                    public void onSuccess(ObjectEty<InviteBanner> response) {
                        if (response == null || response.getData() == null) {
                            rewardContract.onRemote_GetInviteBannerFail("empty");


                        } else {
                            rewardContract.onRemote_GetInviteBannerSuccess(response.getData());

                        }
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        rewardContract.onRemote_GetInviteBannerFail("error");

                    }
                });
    }


    /**
     * Identity data goes under tag 2; on error only the base handling runs and the listener is not
     * called here.
     */
    public void getIdentityInfo() {
        HttpService.getInstance().getIdentityInfo().compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<IdentityInfoBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<IdentityInfoBean> response) {
                        mListener.onRemoteDataCallBack(2, response.getData());
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                    }
                });
    }


    public void queryDeliveryPlatformAccount() {
        JsonObject object = new JsonObject();
        // Posts an empty JSON object as the query body.
        HttpService.getInstance().queryDeliveryPlatformAccount(object)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<PlatformAccountBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<PlatformAccountBean> response) {
                        // Success sends the data under tag 5.
                        mListener.onRemoteDataCallBack(5, response.getData());
                    }

                    @Override
                    public void onFailing(ObjectEty<PlatformAccountBean> response) {
                        // Failure sends the whole response under tag 51 so the listener can read
                        // its code; super.onFailing is not called here, so only the listener
                        // handles this failure.
                        mListener.onRemoteDataCallBack(51, response);

                    }


                });
    }


    //获取骑手申请状态
    public void getUserInfo(String userId) {
        // Only the sign-check status field of the returned delivery info is passed to
        // onRemote_AuditGetStatus; a missing reply or missing data produces no callback.
        HttpService.getInstance().getStatus(userId).compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<DeliveryInfoBean>>(mLifecycle) {

                    @Override
                    public void onSuccess(ObjectEty<DeliveryInfoBean> response) {
                        if (response != null && response.getData() != null) {

                            rewardContract.onRemote_AuditGetStatus(response.getData().getDeliverSignCheckStatus());

                        }

                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                    }
                });
    }


    public void getUserInfo2(String userId) {
        HttpService.getInstance().getStatus(userId).compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<DeliveryInfoBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<DeliveryInfoBean> response) {
                        // The cached LoginHelp user gets the server's username only when its own
                        // is empty, and is saved back through setUser; an existing username is
                        // never overwritten.
                        if (response != null && response.getData() != null) {
                            UserInfoBean user = LoginHelp.instance().getUser();
                            if (TextUtils.isEmpty(user.getUsername())) {
                                user.setUsername(response.getData().getUsername());
                                LoginHelp.instance().setUser(user);
                            }
                        }
                        // Tag 1 carries the delivery data whether or not the username was updated.
                        mListener.onRemoteDataCallBack(1, response.getData());

                    }
                });
    }


    /**
     * Reward totals arrive under tag 88; on failure the same tag carries null.
     */
    public void getMyRewardsToTal() {
        HttpService.getInstance().getMyRewardsToTal().compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<MyRewardTotalBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<MyRewardTotalBean> response) {
                        mListener.onRemoteDataCallBack(88, response.getData());

                    }


                    @Override
                    public void onFailing(ObjectEty<MyRewardTotalBean> response) {
                        super.onFailing(response);
                        mListener.onRemoteDataCallBack(88, null);

                    }

                });
    }


    /**
     * Paging and filter values are sent as given; a null Integer or String becomes a JSON null in
     * the body rather than being left out.
     */
    public void queryCashAccountFlowList(Integer pageNum, Integer pageSize, String createTime, Integer flowType) {
        JsonObject object = new JsonObject();
        object.addProperty("pageNum", pageNum);
        object.addProperty("pageSize", pageSize);
        object.addProperty("createTime", createTime);
        object.addProperty("flowType", flowType);
        HttpService.getInstance().queryCashAccountFlowList(object).compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<PaginationData<RewardBillInfoBean>>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<PaginationData<RewardBillInfoBean>> response) {
                        // Tag 99 carries the whole ObjectEty, not just its data, so the listener
                        // reads the pagination wrapper itself.
                        mListener.onRemoteDataCallBack(99, response);

                    }


                    @Override
                    public void onFailing(ObjectEty<PaginationData<RewardBillInfoBean>> response) {
                        super.onFailing(response);

                        mListener.onRemoteDataCallBack(99, null);

                    }

                });


    }


    /**
     * Same request as getIdentityInfo(), but the data goes under tag 1 to the caller-supplied
     * listener instead of mListener, with no error handling beyond the base observer.
     */
    public void getIdentityInfo(IPresenterListener presenter) {
        HttpService.getInstance().getIdentityInfo().compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<IdentityInfoBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<IdentityInfoBean> response) {
                        presenter.onRemoteDataCallBack(1, response.getData());
                    }

                });
    }


}
