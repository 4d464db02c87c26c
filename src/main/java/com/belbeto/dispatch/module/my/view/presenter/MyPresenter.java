/*
 * Loads the rider's home statistics, income and expense records, account info and notices, and
 * sends feedback, notice updates, deletions and withdrawal requests. Every result goes to
 * mListener.onRemoteDataCallBack under its own tag, 1 through 7 or 12, and each passes the whole
 * response object rather than only its data. No method overrides an error handler, so on failure
 * only the base observer's handling runs. getBill is the one request whose input is reshaped
 * first, by getDateParam.
 */
package com.belbeto.dispatch.module.my.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.module.my.entity.BillInfoBean;
import com.belbeto.dispatch.module.my.entity.MyAccountInfoEty;
import com.belbeto.dispatch.module.my.entity.NoticeEty;
import com.belbeto.dispatch.module.my.entity.UserStatisticEty;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class MyPresenter extends BasePresenter {
    public MyPresenter(Context context, Lifecycle mLifecycle, IPresenterListener listener) {
        super(context, mLifecycle, listener);
    }

    /**
     * 获取首页数据
     */
    public void getInfo(String id) {

        HttpService.getInstance().getUserStatisticInfo(id)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<UserStatisticEty>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<UserStatisticEty> response) {
                        // Tag 1 carries the whole statistics response.
                        mListener.onRemoteDataCallBack(1, response);
                    }
                });
    }

    /**
     * 获取收支明细
     */
    public void getBill(String deliveryId, String createTime, int flowType, int pageNum, int pageSize) {
        // createTime is converted from its 年/月 display form before sending; flowType, pageNum and
        // pageSize pass through unchanged, and the reply comes back under tag 2.
        HttpService.getInstance().getBill(deliveryId, getDateParam(createTime), flowType, pageNum, pageSize)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<PaginationData<BillInfoBean>>>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(ObjectEty<PaginationData<BillInfoBean>> response) {
                        mListener.onRemoteDataCallBack(2, response);
                    }
                });
    }

    /**
     * 把yyyy年MM月 转换成 yyyy-MM
     */
    private String getDateParam(String currentDate) {
        // Replaces 年 with a dash and removes 月, so text in the Javadoc's pattern becomes
        // year-dash-month, while text without those characters passes through unchanged;
        // currentDate must not be null, since replace is called on it directly.
        return currentDate.replace("年", "-").replace("月", "");
    }

    /**
     * 我的账户
     */
    @Deprecated
    public void getMyAccount(String deliveryId) {
        // Queries by delivery id and reports the whole response under tag 3.
        HttpService.getInstance().getMyAccount(deliveryId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<MyAccountInfoEty>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<MyAccountInfoEty> response) {
                        mListener.onRemoteDataCallBack(3, response);
                    }
                });
    }

    /**
     * 意见反馈
     */
    public void feedBack(Object feedbackRequest) {
        // The feedback object is forwarded as given; its shape is left to the caller and
        // HttpService, and the reply comes back under tag 4.
        HttpService.getInstance().feedBack(feedbackRequest)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<String>>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(ObjectEty<String> response) {
                        mListener.onRemoteDataCallBack(4, response);
                    }
                });
    }

    /**
     * 获取消息
     */
    public void getNotices(int pageNum, int pageSize) {
        JsonObject object = new JsonObject();
        // The user id comes from LoginHelp's current login, not from a parameter, so notices are
        // fetched for whichever user LoginHelp holds; the page comes back under tag 5.
        object.addProperty("id", LoginHelp.instance().getUserId());
        object.addProperty("pageNum", pageNum);
        object.addProperty("pageSize", pageSize);
        HttpService.getInstance().getNotices(object).compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<NoticeEty>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<NoticeEty> response) {
                        mListener.onRemoteDataCallBack(5, response);
                    }
                });
    }

    /**
     * 更新消息状态
     */
    public void updateNotices(String id, int isRead) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        // isRead is sent as the given int; the reply is a plain BaseResponseEntity with no typed
        // data, reported under tag 6.
        object.addProperty("isRead", isRead);
        HttpService.getInstance().updateNotices(object).compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity response) {
                        mListener.onRemoteDataCallBack(6, response);
                    }
                });
    }

    /**
     * 删除
     */
    public void deleteNotices(String id) {
        // The id goes straight into the deleteNotices call with no JSON body built here; the reply
        // comes back under tag 7.
        HttpService.getInstance().deleteNotices(id).compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity response) {
                        mListener.onRemoteDataCallBack(7, response);
                    }
                });
    }

    public void withdrawAdd(Object request) {
        // The withdrawal request is an untyped Object passed through unchanged; the reply comes
        // back under tag 12.
        HttpService.getInstance().withdrawAdd(request).compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity response) {
                        mListener.onRemoteDataCallBack(12, response);
                    }
                });
    }
}
