/*
 * Wraps the profile, bill, notice, feedback, withdrawal, about, WeChat QR, logout and
 * global-settings requests. Each method calls HttpService, applies the shared Rx transformer, and
 * forwards the response to the listener under a fixed request code from 1 to 12, which screens
 * such as ActWithdraw match in onRemoteDataCallBack. Observers are tied to the owning lifecycle,
 * and some also receive a context. Only withdraw reports failure, by sending code 8 with null;
 * every other call invokes the listener on success only, so a screen waiting on one of them gets
 * no callback on error.
 */
package com.belbeto.dispatch.my.view;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.login.UserInfoEty;
import com.belbeto.dispatch.my.module.AboutEty;
import com.belbeto.dispatch.my.module.BillEty;
import com.belbeto.dispatch.my.module.NoticeEty;
import com.belbeto.dispatch.module.my.entity.WxQrEty;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.Constant;
import com.belbeto.dispatch.tools.GlobalEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class MyPresent extends BasePresenter {


    /**
     * Hands the context, lifecycle and listener to BasePresenter, where the request methods below
     * read them as mContext, mLifecycle and mListener.
     */
    public MyPresent(Context mContext, Lifecycle mLifecycle, IPresenterListener mListener) {
        super(mContext, mLifecycle, mListener);
    }

    /**
     * Reports the user info under code 1; unlike getBill, its observer gets no context.
     */
    public void getInfo(String userId) {
        HttpService.getInstance().getInfo(userId).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<UserInfoEty>>(mLifecycle) {
            @Override
            public void onSuccess(ObjectEty<UserInfoEty> model) {
                mListener.onRemoteDataCallBack(1,model);
            }
        });
    }

    /**
     * Requests one page of bill records for the time range and reports it as code 2; pageNum and
     * pageSize pass through unchanged.
     */
    public void getBill(String startTime, String endTime, int pageNum, int pageSize) {
        HttpService.getInstance().getBill(startTime, endTime, pageNum, pageSize).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<BillEty>>(mLifecycle,mContext) {
            @Override
            public void onSuccess(ObjectEty<BillEty> model) {
                mListener.onRemoteDataCallBack(2,model);
            }
        });
    }

    /**
     * Reports the account data as code 3, using the same UserInfoEty type as getInfo.
     */
    public void getMyAccount(String userId) {
        HttpService.getInstance().getMyAccount(userId).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<UserInfoEty>>(mLifecycle) {
            @Override
            public void onSuccess(ObjectEty<UserInfoEty> model) {
                mListener.onRemoteDataCallBack(3,model);
            }
        });
    }
    /**
     * Sends the feedback body as given; the reply arrives as code 4.
     */
    public void feedBack(Object body) {
        HttpService.getInstance().feedBack(body).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle, mContext) {
            @Override
            public void onSuccess(ObjectEty<String> model) {
                mListener.onRemoteDataCallBack(4,model);
            }
        });
    }

    /**
     * Builds the paging body with the current user's ID from Constant.USER_ID; results arrive as
     * code 5.
     */
    public void getNotices(int pageNum, int pageSize) {
        JsonObject jsonObject =new JsonObject();
        jsonObject.addProperty("id",Constant.USER_ID);
        jsonObject.addProperty("pageNum",pageNum);
        jsonObject.addProperty("pageSize",pageSize);
        HttpService.getInstance().getNotices(jsonObject).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<NoticeEty>>(mLifecycle) {
            @Override
            public void onSuccess(ObjectEty<NoticeEty> model) {
                mListener.onRemoteDataCallBack(5,model);
            }
        });
    }

    /**
     * Sets the read flag of one notice; the reply arrives as code 6.
     */
    public void updateNotices(String id,int isRead) {
        JsonObject body=new JsonObject();
        body.addProperty("id",id);
        body.addProperty("isRead",isRead);
        HttpService.getInstance().updateNotices(body).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
            @Override
            public void onSuccess(BaseResponseEntity model) {
                mListener.onRemoteDataCallBack(6,model);
            }
        });
    }
    /**
     * Deletes a notice by ID and reports the reply as code 7.
     */
    public void deleteNotices(String id) {
        HttpService.getInstance().deleteNotices(id).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
            @Override
            public void onSuccess(BaseResponseEntity model) {
                mListener.onRemoteDataCallBack(7,model);
            }
        });
    }

    /**
     * Uses the caller's context rather than mContext for the observer, so ActWithdraw chooses it
     * per call. Success and failure both arrive as code 8, failure with null, which lets the
     * screen dismiss its progress dialog either way.
     */
    public void withdraw(Object body, Context context) {
        HttpService.getInstance().withdraw(body).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle,context) {
            @Override
            public void onSuccess(BaseResponseEntity model) {
                mListener.onRemoteDataCallBack(8,model);
            }

            @Override
            protected void onAllError() {
                // The base error handling runs first, and only then is the listener told, with
                // null marking the failure.
                super.onAllError();
                mListener.onRemoteDataCallBack(8,null);
            }
        });
    }

    public void getAbout() {
        HttpService.getInstance().getAbout().compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<AboutEty>>(mLifecycle,mContext) {
            @Override
            public void onSuccess(ObjectEty<AboutEty> model) {
                mListener.onRemoteDataCallBack(9,model);
            }
        });
    }

    /**
     * Fetches the saved WeChat payout details for Constant.USER_ID and reports them as code 10.
     */
    public void getWxQr() {
        HttpService.getInstance().getWxQr(Constant.USER_ID).compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<WxQrEty>>(mLifecycle,mContext) {
            @Override
            public void onSuccess(ObjectEty<WxQrEty> model) {
                mListener.onRemoteDataCallBack(10,model);
            }
        });
    }

    /**
     * Reports code 11 on success only.
     */
    public void logout() {
        HttpService.getInstance().logout().compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle,mContext) {
            @Override
            public void onSuccess(BaseResponseEntity model) {
                mListener.onRemoteDataCallBack(11,model);
            }
        });
    }

    /**
     * Fetches the global settings and reports them as code 12; ActWithdraw needs them first to
     * resolve stored image paths.
     */
    public void getGlobal() {
        HttpService.getInstance().getGlobal().compose(RxTransformerUtils.observableTransformer()).subscribe(new BaseObserver<ObjectEty<GlobalEty>>(mLifecycle) {
            @Override
            public void onSuccess(ObjectEty<GlobalEty> model) {
                mListener.onRemoteDataCallBack(12,model);
            }
        });
    }
}
