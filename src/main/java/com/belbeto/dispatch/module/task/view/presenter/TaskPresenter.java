/*
 * Runs the task screen's order workflow against HttpService. This covers listing tasks, accepting,
 * grabbing, assigning and transferring orders, updating order status, and loading details and
 * assignable riders. Each method builds its request, passes it through the shared Rx transformer
 * and subscribes an observer tied to the presenter's lifecycle. Results reach the TaskContract
 * listener either through dedicated methods or through onRemoteDataCallBack with an integer code
 * the view must switch on. Status updates and detail requests read the current position from
 * LocationHelp when they are called.
 */
package com.belbeto.dispatch.module.task.view.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.invitedelivery.KnightManList;
import com.belbeto.dispatch.module.task.entity.TaskInMergeBean;
import com.belbeto.dispatch.module.task.entity.TaskMergeDetailBean;
import com.belbeto.dispatch.module.task.entity.dto.TaskListDto;
import com.belbeto.dispatch.module.task.entity.dto.UpdateOrderDto;
import com.belbeto.dispatch.module.task.view.presenter.contract.TaskContract;
import com.belbeto.dispatch.network.BasePresenter;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.LocationHelp;
import com.belbeto.dispatch.tools.SpeechUtils;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.http.use.BaseObserver;
import com.vallevan.baselib.http.utils.RxTransformerUtils;

/**
 * description 任务P层
 */
public class TaskPresenter extends BasePresenter {
    /**
     * Shadows the inherited listener with the TaskContract type, so the task-specific callbacks
     * can be called without a cast. The same object is also handed to the base constructor.
     */
    private TaskContract mListener;

    public TaskPresenter(Context context, Lifecycle lifecycle, TaskContract mListener) {
        super(context, lifecycle, mListener);
        this.mListener = mListener;
    }

    /**
     * 获取任务列表
     */
    public void getTaskList(TaskListDto taskListDto) {
        HttpService.getInstance().getTaskMergeList(taskListDto).
                compose(RxTransformerUtils.observableTransformer()).
                subscribe(new BaseObserver<ObjectEty<PaginationData<TaskInMergeBean>>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<PaginationData<TaskInMergeBean>> data) {
                        // The PaginationData payload is forwarded without a null check, so the
                        // listener must cope with a null page.
                        mListener.onRemote_GetTaskMergeSuccess(data.getData());
                    }

                    @Override
                    public void onFailing(ObjectEty<PaginationData<TaskInMergeBean>> data) {
                        // Codes 6606 and 200009 skip the base failure handling, but every failure
                        // code still reaches the listener. For example, code 6606 yields
                        // onRemote_GetTaskFail(6606, "") with no base handling. Code 500 runs the
                        // base handling first and then the same callback with 500.
                        if (data.getCode() != 6606 && data.getCode() != 200009) {
                            super.onFailing(data);
                        }
                        mListener.onRemote_GetTaskFail(data.getCode(), "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors use the sentinel -1000, which keeps them apart from the
                        // server codes that onFailing passes on.
                        mListener.onRemote_GetTaskFail(-1000, "");
                    }
                });
    }

    /**
     * Uses the same callbacks and failure rules as getTaskList, only against the getTaskList2
     * endpoint. The view therefore cannot tell which of the two methods produced a result.
     */
    public void getTaskList2(TaskListDto taskListDto) {
        HttpService.getInstance().getTaskList2(taskListDto).
                compose(RxTransformerUtils.observableTransformer()).
                subscribe(new BaseObserver<ObjectEty<PaginationData<TaskInMergeBean>>>(mLifecycle) {
                    @Override
                    public void onSuccess(ObjectEty<PaginationData<TaskInMergeBean>> data) {
                        mListener.onRemote_GetTaskMergeSuccess(data.getData());
                    }

                    @Override
                    public void onFailing(ObjectEty<PaginationData<TaskInMergeBean>> data) {
                        if (data.getCode() != 6606 && data.getCode() != 200009) {
                            super.onFailing(data);
                        }
                        mListener.onRemote_GetTaskFail(data.getCode(), "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mListener.onRemote_GetTaskFail(-1000, "");
                    }
                });
    }

    /**
     * 接单
     */
    public void getOrder(String orderId, String deliveryId) {

        // The body carries orderId and deliveryId. grabOrder sends the same body to the same
        // endpoint.
        JsonObject object = new JsonObject();
        object.addProperty("orderId", orderId);
        object.addProperty("deliveryId", deliveryId);
        HttpService.getInstance().getOrder(object).
                compose(RxTransformerUtils.observableTransformer()).
                subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(BaseResponseEntity data) {
                        // A spoken confirmation is played through the application context before
                        // code 3 is sent with the response.
                        SpeechUtils.instance(NjApplication.getAppContext()).speakText("接单成功！快去取货");
                        mListener.onRemoteDataCallBack(3, data);
                    }

                    @Override
                    public void onFailing(BaseResponseEntity data) {
                        super.onFailing(data);
                        // Base failure handling runs first. Only code 200011 adds callback code 4,
                        // carrying the server's message. Any other failure code gets no callback
                        // from this method.
                        if (data.getCode() == 200011) {
                            mListener.onRemoteDataCallBack(4, data.getMessage());
                        }
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        // The error path reuses code 3 with null data. A listener for code 3 must
                        // therefore null-check to tell an accepted order from an error.
                        mListener.onRemoteDataCallBack(3, null);
                    }
                });
    }

    public void updateOrderStatus(final String orderId, final int updateOrderType) {
        UpdateOrderDto updateOrderDto = new UpdateOrderDto(orderId, updateOrderType);
        // Latitude and longitude are read from the LocationHelp singleton as they stand at the
        // moment of the call.
        updateOrderDto.setDeliveryLat(LocationHelp.instance().latitude);
        updateOrderDto.setDeliveryLng(LocationHelp.instance().longitude);
        HttpService.getInstance().updateOrderStatus(updateOrderDto).
                compose(RxTransformerUtils.observableTransformer()).
                subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(BaseResponseEntity data) {
                        // Maps each known order type to its own callback. FETCH_PRODUCT speaks a
                        // pickup prompt and sends 6. FINISH_DELIVERY initialises the speech media
                        // player and sends 7. CANCEL_ORDER sends 8. Any other type succeeds on the
                        // server but produces no callback.
                        switch (updateOrderType){
                            case UpdateOrderDto.FETCH_PRODUCT:
                                SpeechUtils.instance(NjApplication.getAppContext()).
                                        speakText("取货成功，请尽快送货，并操作确认送达");
                                mListener.onRemoteDataCallBack(6,data);
                                break;
                            case UpdateOrderDto.FINISH_DELIVERY:
                                SpeechUtils.instance(NjApplication.getAppContext()).initMediaPlayer();
                                mListener.onRemoteDataCallBack(7,data);
                                break;
                            case UpdateOrderDto.CANCEL_ORDER:
                                mListener.onRemoteDataCallBack(8,data);
                                break;
                        }
                    }

                    @Override
                    public void onFailing(BaseResponseEntity data) {
                        // Code 6702 bypasses the base handling and is passed back as the callback
                        // code itself, together with the server message. Every other failure code
                        // gets only the base handling and no listener callback.
                        if (data.getCode() == 6702){
                            mListener.onRemoteDataCallBack(6702,data.getMessage());
                        }else{
                            super.onFailing(data);
                        }

                    }
                });
    }

    /**
     * 转单操作
     *
     * @param targetDeliveryOperate 操作类型
     * @param orderId               订单id
     */
    public void operateOfZhuan(final int targetDeliveryOperate, String orderId) {
        HttpService.getInstance().operateOfZhuan(targetDeliveryOperate, orderId).
                compose(RxTransformerUtils.observableTransformer()).
                subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(BaseResponseEntity data) {
                        // Operation 2 is reported as code 21 and operation 1 as code 11. Any other
                        // value succeeds with no callback, and failures are left to the base
                        // handling.
                        if (targetDeliveryOperate == 2) {
                            mListener.onRemoteDataCallBack(21, data);
                        } else if (targetDeliveryOperate == 1) {
                            mListener.onRemoteDataCallBack(11, data);
                        }
                    }
                });
    }

    public void getOrderDetail(String orderId) {
        // The rider's current position from LocationHelp is sent with the order id at call time.
        HttpService.getInstance().orderDetail2(orderId, LocationHelp.instance().latitude, LocationHelp.instance().longitude).
                compose(RxTransformerUtils.observableTransformer()).
                subscribe(new BaseObserver<ObjectEty<TaskMergeDetailBean>>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(ObjectEty<TaskMergeDetailBean> data) {
                        // A null wrapper or a null payload is reported exactly like the error
                        // path: code -1 with the same message. So the view handles a single
                        // failure shape.
                        if (data == null || data.getData() == null) {
                            mListener.onRemote_GetDetailFail(-1, "未获取到详情信息");
                            return;
                        }
                        mListener.onRemote_GetDetailSuccess(data.getData());
                    }

                    @Override
                    protected void onAllError() {
                        super.onAllError();
                        mListener.onRemote_GetDetailFail(-1, "未获取到详情信息");
                    }
                });
    }

    /**
     * 抢单
     */
    public void grabOrder(String orderId, String deliveryId) {
        // Hits the same getOrder endpoint with the same body as getOrder. Success goes to
        // onRemote_GrabOrderSuccess instead of code 3, and there is no failure or error callback.
        JsonObject object = new JsonObject();
        object.addProperty("orderId", orderId);
        object.addProperty("deliveryId", deliveryId);
        HttpService.getInstance().getOrder(object).
                compose(RxTransformerUtils.observableTransformer()).
                subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(BaseResponseEntity data) {
                        SpeechUtils.instance(NjApplication.getAppContext()).speakText("接单成功！快去取货");
                        mListener.onRemote_GrabOrderSuccess();
                    }

                });
    }

    /**
     * 指派订单
     *
     * @param targetDeliveryId 配送员id
     * @param orderId          订单id
     */
    public void assignDelivery(String targetDeliveryId, String orderId) {
        // Success is reported as code 15 with the raw response. Failures are left entirely to the
        // base handling.
        HttpService.getInstance().assignDelivery(targetDeliveryId, orderId).
                compose(RxTransformerUtils.observableTransformer()).
                subscribe(new BaseObserver<BaseResponseEntity>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(BaseResponseEntity data) {
                        //指派订单成功
                        mListener.onRemoteDataCallBack(15, data);
                    }

                });
    }

    /**
     * 获取可被指派的骑手列表
     */
    public void getCanAssignDeliveryList(String orderNo, int currentPage, int pageSize) {
        // currentPage and pageSize are passed through unchanged, so the caller drives paging. Only
        // success is reported, as code 12 with the unwrapped KnightManList.
        HttpService.getInstance().
                getCanAssignDeliveryList(orderNo, currentPage, pageSize).
                compose(RxTransformerUtils.observableTransformer()).
                subscribe(new BaseObserver<ObjectEty<KnightManList>>(mLifecycle, mContext) {
                    @Override
                    public void onSuccess(ObjectEty<KnightManList> data) {
                        mListener.onRemoteDataCallBack(12, data.getData());
                    }

                });
    }
}
