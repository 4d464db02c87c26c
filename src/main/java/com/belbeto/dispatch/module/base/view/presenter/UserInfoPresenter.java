/*
 * Runs the delivery person's account requests through HttpService: status lookup, global settings,
 * leaving and signing a shop, and fetching and answering shop binding change notices. Results go
 * to one DeliveryStatusContract listener. Status lookups use their own success and fail callbacks,
 * and the rest use onRemoteDataCallBack with an integer code: 104 for global settings, 110 for
 * leaving a shop, 111 for change notices. Answering a notice can lead on to a fresh status lookup,
 * so the listener may get a status callback it did not request directly.
 */
package com.belbeto.dispatch.module.base.view.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.module.base.entity.ChangeBindBean;
import com.belbeto.dispatch.module.base.view.presenter.contract.DeliveryStatusContract;
import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.module.login.entity.UserInfoBean;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ListEty;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.GlobalEty;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class UserInfoPresenter extends BasePresenter {
    private DeliveryStatusContract mListener;

    public UserInfoPresenter(Context context, Lifecycle lifecycle, DeliveryStatusContract listener) {
        super(context, lifecycle, listener);
        this.mListener = listener;
    }

    public void getUserInfo(String deliveryId) {
        HttpService.getInstance().getStatus(deliveryId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<DeliveryInfoBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<DeliveryInfoBean> response) {
                        // A null response or null data gives the fail callback with "empty".
                        // Network or other errors give "error" after the base handling.
                        if (response != null && response.getData() != null) {
                            // The stored user takes the server's username only when its own is
                            // empty, so a local name is never overwritten. The updated user is
                            // saved back before the listener is told.
                            UserInfoBean userInfoBean = LoginHelp.instance().getUser();
                            if (TextUtils.isEmpty(userInfoBean.getUsername())) {
                                userInfoBean.setUsername(response.getData().getUsername());
                                LoginHelp.instance().setUser(userInfoBean);
                            }
                            mListener.onRemote_GetDeliveryStatusSuccess(response.getData());
                        } else {
                            mListener.onRemote_GetDeliveryStatusFail("empty");
                        }

                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        mListener.onRemote_GetDeliveryStatusFail("error");
                    }
                });
    }

    public void getGlobal() {
        HttpService.getInstance().getGlobal()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<GlobalEty>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<GlobalEty> response) {
                        // Code 104 is used for both outcomes. On error the payload is null, so the
                        // listener must check it before use.
                        mListener.onRemoteDataCallBack(104,response);
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        mListener.onRemoteDataCallBack(104,null);
                    }
                });
    }



    /**
     * 配送员回退门店
     * @param shopId
     */
    public void deliveryCancelSignShop(String shopId) {
        HttpService.getInstance().deliveryCancelSignShop(shopId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<String> response) {
                        // Code 110 carries the whole response. On error only the base handling
                        // runs, and the listener hears nothing.
                        mListener.onRemoteDataCallBack(110,response);
                    }
                    @Override
                    protected void onAllError() {
                        super.onAllError();
                    }
                });
    }


    /**
     * 获取更改通知
     */
    public void shopChangeBindingNotice() {
        HttpService.getInstance().shopChangeBindingNotice()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ListEty<ChangeBindBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ListEty<ChangeBindBean> response) {
                        // Code 111 fires only when the list is non-null. A failing response goes
                        // to the base handling alone, so the listener gets no callback then.
                        if (response.getData()!=null){
                            mListener.onRemoteDataCallBack(111,response.getData());

                        }
                    }

                    @Override
                    public void onFailing(ListEty<ChangeBindBean> response) {
                        super.onFailing(response);
                    }
                });
    }


    /**
     * 处理变更通知
     */
    public void martChangeUpdate(ChangeBindBean model,String deliveryId,Boolean firstSign,String businessId,Integer operationType) {
        // The notice id comes from the model; the other four values are sent as given.
        HttpService.getInstance().martChangeUpdate(model.getNoticeId(),deliveryId,firstSign,businessId,operationType)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<String> response) {
                        // When the model's first-sign success value is 0, the stored user's status
                        // is fetched again, which ends in onRemote_GetDeliveryStatusSuccess or
                        // Fail. Any other value ends the flow here.
                        if (model.getFirstSignShopSuccess() == 0){
                            getUserInfo(LoginHelp.instance().getUserId());
                        }
                    }

                    @Override
                    public void onFailing(ObjectEty<String> response) {
                        super.onFailing(response);
                    }
                });
    }


    /**
     * 配送员签约门店
     * @param shopId
     * @param agree
     * @param deliveryId
     */
    public void deliverySignShop(String shopId,Boolean agree,String deliveryId) {
        // Neither outcome reaches the listener: success is dropped, and a failing response goes
        // only to the base handling.
        HttpService.getInstance().deliverySignShop(shopId,agree,deliveryId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<String> response) {

                    }

                    @Override
                    public void onFailing(ObjectEty<String> response) {
                        super.onFailing(response);

                    }
                });
    }
}
