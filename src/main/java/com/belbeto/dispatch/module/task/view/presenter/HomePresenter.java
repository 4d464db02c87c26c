/*
 * Drives the home screen's network calls. Each public method fires one HttpService request, runs
 * it through the shared Rx transformer and routes the outcome to the HomeContract listener.
 * Switching the work status and querying new notices report both success and failure through
 * dedicated contract methods. Reading notices and fetching terminal info report success only. The
 * methods keep no state apart from the listener and the lifecycle given at construction, so they
 * can be called in any order.
 */
package com.belbeto.dispatch.module.task.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.module.task.entity.MapTrackInfoEntity;
import com.belbeto.dispatch.module.task.entity.NewNoticeBean;
import com.belbeto.dispatch.module.task.view.presenter.contract.HomeContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

public class HomePresenter extends BasePresenter {
    /**
     * Shadows the inherited listener with the narrower HomeContract type, so the contract-specific
     * callbacks can be called without a cast. The same object is also passed to the base
     * constructor.
     */
    private HomeContract mListener;

    public HomePresenter(Context context, Lifecycle lifecycle, HomeContract mListener) {
        super(context, lifecycle, mListener);
        this.mListener = mListener;
    }

    //切换工作状态
    public void switchStatus(final String deliveryStatus, String deliveryId) {
        // The requested deliveryStatus is captured and echoed back on success, so the view learns
        // which status took effect without another query. The onAllError path always reports an
        // empty message.
        HttpService.getInstance().switchStatus(deliveryStatus, deliveryId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity data) {
                        mListener.onRemote_SwitchWorkStateSuccess(deliveryStatus);
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        mListener.onRemote_SwitchWorkStateFail("");
                    }
                });
    }

    //查询新通知
    public void queryNewNotice() {
        HttpService.getInstance().queryNewNotice()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<NewNoticeBean>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<NewNoticeBean> data) {
                        // A success response whose payload is null is treated as a failure. So on
                        // this branch the view always receives exactly one of the two notice
                        // callbacks.
                        if (data.getData() != null) {
                            mListener.onRemote_QueryNewNoticeSuccess(data.getData());
                        } else {
                            mListener.onRemote_QueryNewNoticeFail("");
                        }
                    }

                    @Override
                    public void onFailing(ObjectEty<NewNoticeBean> data) {
                        super.onFailing(data);
                        mListener.onRemote_QueryNewNoticeFail("");
                    }
                });
    }


    //读取通知
    public void readNewNotice() {
        JsonObject jsonObject = new JsonObject();
        // The body always carries noticeType 2, so no other notice type can be marked as read
        // through this method.
        jsonObject.addProperty("noticeType", 2);
        HttpService.getInstance().readAllNotice(jsonObject)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty data) {
                        mListener.onRemote_ReadNoticeSuccess();
                    }
                });
    }

    public void getTerminalInfo() {
        HttpService.getInstance().getTerminalInfo()
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<MapTrackInfoEntity>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<MapTrackInfoEntity> data) {
                        // Only success is reported, under code 1000. The listener receives the
                        // whole ObjectEty wrapper rather than its payload, so it must call getData
                        // itself.
                        mListener.onRemoteDataCallBack(1000, data);
                    }
                });
    }

}
