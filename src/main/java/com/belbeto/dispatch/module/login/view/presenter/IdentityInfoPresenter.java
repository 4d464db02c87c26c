/*
 * Sends identity, bank-card, region and SMS requests through the HttpService singleton and reports
 * each result to one IdentityInfoContract listener. Every method follows the same chain: the
 * service returns an observable, RxTransformerUtils.observableTransformer is composed onto it, and
 * a BaseObserver bound to the presenter's lifecycle receives the outcome. Some results go to
 * dedicated contract methods (identity loaded, info updated). Others go to the generic
 * onRemoteDataCallBack with a numeric tag so the listener can tell them apart. The methods share
 * no state besides the listener and can be called in any order.
 */
package com.belbeto.dispatch.module.login.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.base.entity.ProvenceBean;
import com.belbeto.dispatch.base.entity.WithDrawBankBean;
import com.belbeto.dispatch.module.login.entity.BankCardDto;
import com.belbeto.dispatch.module.login.entity.BankCardInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoDto;
import com.belbeto.dispatch.module.login.view.presenter.contract.IdentityInfoContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ListEty;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class IdentityInfoPresenter extends BasePresenter{
    /**
     * Holds the listener with its contract type so the identity callbacks can be called directly.
     * Because it is private and has the same name, it hides the mListener inherited from
     * BasePresenter, and the inner observers reach this one through IdentityInfoPresenter.this.
     */
    private IdentityInfoContract mListener;
    public IdentityInfoPresenter(Context context, Lifecycle lifecycle, IdentityInfoContract mListener) {
        super(context, lifecycle, mListener);
        // The same listener object is passed to BasePresenter and also kept here with its
        // IdentityInfoContract type.
        this.mListener = mListener;
    }

    /**
     * Sends the ProvenceBean list to onRemoteDataCallBack under tag 94. There is no onAllError
     * override, so on failure only BaseObserver's own handling runs and the listener gets no
     * tag-94 call.
     */
    public void getCityTree(){
        HttpService.getInstance().getCityTree()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ListEty<ProvenceBean>>(mLifecycle,mContext) {
                    @Override
                    public void onSuccess(ListEty<ProvenceBean> response) {
                        IdentityInfoPresenter.this.mListener.onRemoteDataCallBack(94,response);
                    }
                });

    }

    /**
     * Same pattern as getCityTree, with tag 95 and a WithDrawBankBean list; a failure likewise
     * sends nothing to the listener.
     */
    public void getBankManageList() {
        HttpService.getInstance().getBankManageList()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ListEty<WithDrawBankBean>>(mLifecycle,mContext) {
                    @Override
                    public void onSuccess(ListEty<WithDrawBankBean> response) {
                        IdentityInfoPresenter.this.mListener.onRemoteDataCallBack(95,response);
                    }
                });
    }

 /**
  * Passes the mobile number through unchanged and forwards the ObjectEty under tag 96, so any
  * checking of the number must happen before this call.
  */
 public void addBankSendSms(String mobile){
        HttpService.getInstance().addBankSendSms(mobile)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty>(mLifecycle,mContext) {
                    @Override
                    public void onSuccess(ObjectEty response) {
                        IdentityInfoPresenter.this.mListener.onRemoteDataCallBack(96,response);
                    }
                });
    }

    /**
     * The response body is not passed on: success maps to onRemote_UpdateInfoSuccess and any error
     * maps to onRemote_UpdateInfoFail.
     */
    public void realNameCheck(IdentityInfoDto request) {
        HttpService.getInstance().realNameCheck(request)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity response) {
                        IdentityInfoPresenter.this.mListener.onRemote_UpdateInfoSuccess();
                    }

                    @Override
                    protected void onAllError() {
                        // super runs first, so BaseObserver's default error handling still happens
                        // before the listener hears of the failure.
                        super.onAllError();
                        IdentityInfoPresenter.this.mListener.onRemote_UpdateInfoFail();
                    }
                });
    }

    /**
     * Same flow and callbacks as realNameCheck but sent to the withdrawIdCardModify endpoint, so
     * the listener cannot tell which of the two requests finished.
     */
    public void withdrawIdCardModify(IdentityInfoDto request) {
        HttpService.getInstance().withdrawIdCardModify(request)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity response) {
                        IdentityInfoPresenter.this.mListener.onRemote_UpdateInfoSuccess();
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        IdentityInfoPresenter.this.mListener.onRemote_UpdateInfoFail();
                    }
                });
    }

    /**
     * Reports both outcomes under tag 201, the response on success and null on any error, so the
     * listener must null-check to tell them apart.
     */
    public void submitBankCard(BankCardDto request) {
        HttpService.getInstance().submitBankCard(request)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity response) {
                        IdentityInfoPresenter.this.mListener.onRemoteDataCallBack(201, response);
                    }
                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        IdentityInfoPresenter.this.mListener.onRemoteDataCallBack(201, null);
                    }
                });
    }

    /**
     * A null response or null data is routed to onRemote_GetIdInfoFail, the same as a request
     * error, so onRemote_GetIdInfoSuccess only ever receives a non-null bean.
     */
    public void getIdentityInfo() {
        HttpService.getInstance().getIdentityInfo()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<IdentityInfoBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<IdentityInfoBean> response) {
                        if(response!=null&&response.getData()!=null){
                            IdentityInfoPresenter.this.mListener.onRemote_GetIdInfoSuccess(response.getData());
                        }else {
                            IdentityInfoPresenter.this.mListener.onRemote_GetIdInfoFail();
                        }
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        IdentityInfoPresenter.this.mListener.onRemote_GetIdInfoFail();
                    }
                });
    }

    /**
     * Like submitBankCard, uses one tag, 333, for both outcomes, with null meaning failure. A
     * successful response whose data is null is still passed on unchanged.
     */
    public void getBankCardInfo() {
        HttpService.getInstance().getBankCardInfo()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<BankCardInfoBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<BankCardInfoBean> response) {
                        IdentityInfoPresenter.this.mListener.onRemoteDataCallBack(333, response);
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        IdentityInfoPresenter.this.mListener.onRemoteDataCallBack(333, null);
                    }
                });
    }
}
