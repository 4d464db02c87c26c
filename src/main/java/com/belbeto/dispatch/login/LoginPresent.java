/*
 * Issues the login and onboarding requests through the shared HttpService singleton: verification
 * code, code login, photo upload, shop list, settlement application, mobile check and advert
 * image. Each method applies the common observable transformer and subscribes a BaseObserver tied
 * to the inherited lifecycle. It then forwards the parsed response to the listener with a fixed
 * integer code. A caller therefore tells results apart by that code, not by which method it
 * called. Requests do not depend on each other and can be in flight at once; the only state they
 * share is the set of inherited fields.
 */
package com.belbeto.dispatch.login;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.belbeto.dispatch.network.entity.AdvertEty;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ListEty;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

import okhttp3.MultipartBody;

public class LoginPresent extends BasePresenter {

    /**
     * The arguments go to BasePresenter, and every request below reads mContext, mLifecycle and
     * mListener from it.
     */
    public LoginPresent(Context context, Lifecycle lifecycle, IPresenterListener iPresenterListener) {
        super(context, lifecycle, iPresenterListener);
    }

    //获取验证码
    public void getVc(String mobile, String tag) {
        HttpService.getInstance().getVc(mobile, tag).compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle,mContext) {
                    @Override
                    public void onSuccess(ObjectEty<String> ety) {
                        // Code 1 carries the verification-code response. Only onSuccess is
                        // overridden here, so a failed request sends no callback from this class.
                        mListener.onRemoteDataCallBack(1,ety);
                    }
                });
    }

    //验证码登录
    public void vcLogin(Object body) {
        HttpService.getInstance().vcLogin(body).compose(RxTransformerUtils.<ObjectEty<UserInfoEty>>observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<UserInfoEty>>(mLifecycle,mContext) {
                    @Override
                    public void onSuccess(ObjectEty<UserInfoEty> ety) {
                        // Code 2 delivers the logged-in user, whose token and loginVipVo are read
                        // from UserInfoEty.
                        mListener.onRemoteDataCallBack(2, ety);
                    }
                });
    }


    //上传照片
    public void uploadFile(String fileType, MultipartBody.Part file) {
        HttpService.getInstance().uploadFile(fileType, file).compose(RxTransformerUtils.<ObjectEty<String>>observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle,mContext) {
                    @Override
                    public void onSuccess(ObjectEty<String> ety) {
                        // Code 3 is the upload result; fileType and the multipart part are passed
                        // to the service unchanged.
                        mListener.onRemoteDataCallBack(3, ety);
                    }
                });
    }

    public void getShopList() {
        HttpService.getInstance().getShopList().compose(RxTransformerUtils.<ListEty<StoreEty>>observableTransformer())
                .subscribe(new BaseObserver<ListEty<StoreEty>>(mLifecycle,mContext) {
                    @Override
                    public void onSuccess(ListEty<StoreEty> ety) {
                        // Code 4 is the shop list, grouped per city as StoreEty entries.
                        mListener.onRemoteDataCallBack(4, ety);
                    }

                });
    }

    //申请入驻
    public void submit(Object body) {
        HttpService.getInstance().submit(body).compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity ety) {
                        mListener.onRemoteDataCallBack(6, ety);
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        // A failure also reports code 6, with null in place of the response, so
                        // the listener must check for null before reading it.
                        mListener.onRemoteDataCallBack(6, null);
                    }
                });
    }

    //校验手机号
    public void checkMobile(String mobile, int userGroup) {
        HttpService.getInstance().checkMobile(mobile, userGroup).compose(RxTransformerUtils.<BaseResponseEntity>observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle,mContext) {
                    @Override
                    public void onSuccess(BaseResponseEntity ety) {
                        // Code 7 is the mobile check result; a failure sends no callback from
                        // here.
                        mListener.onRemoteDataCallBack(7, ety);
                    }
                });
    }

    //广告图
    public void getPic() {
        HttpService.getInstance().getPic().compose(RxTransformerUtils.<ObjectEty<AdvertEty>>observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<AdvertEty>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<AdvertEty> response) {
                        mListener.onRemoteDataCallBack(8, response);
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        // As with submit, a failure sends code 8 with null, so the listener sees
                        // code 8 on both outcomes.
                        mListener.onRemoteDataCallBack(8, null);
                    }

                });
    }
}
