/*
 * Issues the app's task-related HTTP requests and sends every result to one IPresenterListener
 * through onRemoteDataCallBack. Each result carries an integer code so a single listener can tell
 * the calls apart. Every method follows the same path: get the HttpService singleton, call the
 * matching endpoint, apply RxTransformerUtils.observableTransformer(), and subscribe with a
 * BaseObserver built from the presenter's lifecycle. Codes 1 to 9 map to order list, order detail,
 * grab, status switch, courier status, pickup, delivery, return and deletion. Only some calls
 * override onAllError to report null on failure; the others add no failure callback of their own.
 */
package com.belbeto.dispatch.task;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.login.UserInfoEty;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ListEty;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.task.module.TaskProductEty;
import com.belbeto.dispatch.task.module.TaskResponseEty;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

import java.util.HashMap;
import java.util.Map;

public class TaskPresent extends BasePresenter {
    public TaskPresent(Context context, Lifecycle lifecycle, IPresenterListener listener) {
        super(context, lifecycle, listener);
    }

    /**
     * 任务列表
     */
    public void orderList(Map<String, Object> data) {
        // Code 1 covers both outcomes: the wrapped TaskResponseEty on success and null from
        // onAllError, so the listener must null-check before reading the list.
        HttpService.getInstance().orderList(data)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<TaskResponseEty>>(this.mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<TaskResponseEty> entity) {
                        mListener.onRemoteDataCallBack(1, entity);
                    }

                    @Override
                    protected void onAllError() {
                        mListener.onRemoteDataCallBack(1, null);
                    }
                });
    }

    /**
     * 订单详情
     */
    public void orderDetail(String orderId) {
        // Success is reported as code 2 with the product list; this observer adds no failure
        // callback, so code 2 arrives only on success.
        HttpService.getInstance().orderDetail(orderId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ListEty<TaskProductEty>>(this.mLifecycle,this.mContext) {
                    @Override
                    public void onSuccess(ListEty<TaskProductEty> entity) {
                        mListener.onRemoteDataCallBack(2, entity);
                    }
                });
    }

    /**
     * 抢单
     */
    public void getOrder(String orderId,String deliveryId) {
        // The grab request is sent as a JSON body with exactly two properties, orderId and
        // deliveryId, built here rather than as a map.
        JsonObject object = new JsonObject();
        object.addProperty("orderId", orderId);
        object.addProperty("deliveryId", deliveryId);
        HttpService.getInstance().getOrder(object)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(this.mLifecycle,this.mContext) {
                    @Override
                    public void onSuccess(BaseResponseEntity entity) {
                        mListener.onRemoteDataCallBack(3, entity);
                    }

                    @Override
                    protected void onAllError() {
                        // super.onAllError() runs first so the base observer's own failure
                        // handling still happens before code 3 with null tells the listener the
                        // grab failed.
                        super.onAllError();
                        mListener.onRemoteDataCallBack(3, null);
                    }
                });
    }

    /**
     * 切换状态
     */
    public void switchStatus(String deliveryStatus, String deliveryId) {
        HttpService.getInstance().switchStatus(deliveryStatus, deliveryId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(this.mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity entity) {
                        // Code 4 carries the requested deliveryStatus string, not the response, so
                        // the listener learns which state was applied; null from onAllError marks
                        // a failed switch.
                        mListener.onRemoteDataCallBack(4, deliveryStatus);
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        mListener.onRemoteDataCallBack(4, null);
                    }
                });
    }
    /**
     * 获取配送员状态
     */
    public void getStatus(String deliveryId) {
        // Code 5 delivers the courier record wrapped in ObjectEty; a failure adds no callback
        // here.
        HttpService.getInstance().getStatus(deliveryId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<ObjectEty<UserInfoEty>>(this.mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<UserInfoEty> entity) {
                        mListener.onRemoteDataCallBack(5, entity);
                    }

                });
    }

    /**
     * 提交完成情况
     * @param updateOrderType   1:取货
     *                          2：送达(送达时增加运费金额)
     *                          5：退货
     */
    public void updateOrderStatus(String orderId, int updateOrderType,long freightActualPrice) {
        // The body always holds orderId and updateOrderType; freightActualPrice is added only for
        // type 2, so the value passed for pickup or return (ClickTextView passes 0) is dropped.
        HashMap<String, Object> data = new HashMap<>();
        data.put("orderId", orderId);
        data.put("updateOrderType", updateOrderType);
        if (updateOrderType == 2)
            data.put("freightActualPrice", freightActualPrice);
        HttpService.getInstance().updateOrderStatus(data)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(this.mLifecycle, this.mContext) {
                    @Override
                    public void onSuccess(BaseResponseEntity entity) {
                        // The success code depends on the type: 1 gives 6, 2 gives 7, 5 gives 8;
                        // any other type gets no callback, e.g. updateOrderType 3 completes
                        // without reaching the listener.
                        if (updateOrderType == 1)
                            mListener.onRemoteDataCallBack(6, entity);
                        else if (updateOrderType == 2)
                            mListener.onRemoteDataCallBack(7, entity);
                        else if (updateOrderType == 5)
                            mListener.onRemoteDataCallBack(8, entity);
                    }
                });
    }
    /**
     * 删除订单
     */
    public void deleteOrder(String orderId){
        // Code 9 on successful deletion; nothing extra is sent on failure.
        HttpService.getInstance().deleteOrder(orderId)
                .compose(RxTransformerUtils.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseEntity>(this.mLifecycle) {
                    @Override
                    public void onSuccess(BaseResponseEntity entity) {
                        mListener.onRemoteDataCallBack(9, entity);
                    }
                });
    }

}
