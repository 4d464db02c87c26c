/*
 * Shows one delivery task: a map with the shop and delivery points, product rows loaded through
 * the presenter, and action buttons whose labels and visibility depend on the task type chosen by
 * the caller. The task and type come from the launching intent, and initData requests the order
 * details. onRemoteDataCallBack receives each result by code, either filling the page or reacting
 * to the grab, pickup, delivery, return and delete actions. Each of those actions sets a flag so
 * that leaving the screen returns result code 104 to the caller, and all but delete also post a
 * refresh event.
 */
package com.belbeto.dispatch.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.LatLng;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.dialog.InterruptDialog;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ListEty;
import com.belbeto.dispatch.task.TaskPresent;
import com.belbeto.dispatch.task.module.TaskEty;
import com.belbeto.dispatch.task.module.TaskProductEty;
import com.belbeto.dispatch.tools.Constant;
import com.belbeto.dispatch.view.ClickTextView;
import com.belbeto.dispatch.view.HeightNestedView;
import com.belbeto.dispatch.view.MyMapView;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DeviceUtil;
import com.vallevan.baselib.tools.HalloStatusBar;

import java.util.List;

public class ActTaskDetail extends StatusBarActivity implements IPresenterListener {
    private MyMapView mapView;
    /**
     * Shop and delivery coordinates built from the task in getData; the map and the route planning
     * both use them.
     */
    private LatLng takeLatLng, deliveryLatLng;
    private TaskPresent present;
    private LinearLayout containerProduct;
    private String userId;
    private TaskEty taskBean;
    /**
     * Task type chosen by the caller; setStatus gives types 0 to 4 the grab, pickup, delivery,
     * finished and cancelled layouts, and leaves the page unchanged for any other value.
     */
    private int type;
    /**
     * Set once an action succeeds; onBackPressed then reports result 104.
     */
    private boolean refresh;

    @Override
    protected int getLayoutId() {
        return R.layout.act_task_detail;
    }


    @Override
    protected boolean offsetRoot() {
        return false;
    }

    @Override
    protected void getData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Expects extras holding an int "type", the user id under Constant.ID and a serialized
            // TaskEty under "item"; initView uses the coordinates built here.
            Bundle bundle = intent.getExtras();
            type = bundle.getInt("type");
            userId = bundle.getString(Constant.ID);
            taskBean = (TaskEty) bundle.getSerializable("item");
            takeLatLng = new LatLng(taskBean.getShopLat(), taskBean.getShopLng(), true);
            deliveryLatLng = new LatLng(taskBean.getAddressLat(), taskBean.getAddressLng(), true);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        HalloStatusBar.INSTANCE.setTopAdapter(getResources(),findViewById(R.id.top_hold));
        present = new TaskPresent(this, mLifecycle, this);
        mapView = findViewById(R.id.map);
        mapView.create(savedInstanceState);
        // The last argument is false only for types 2, 3 and 4.
        mapView.initMap(takeLatLng, deliveryLatLng, type != 2 && type != 3 && type != 4);
        containerProduct = findViewById(R.id.container_detail);
        HeightNestedView nestedView = findViewById(R.id.nestedView);
        nestedView.initNestedHeight(this);
        // Clicks on these four views arrive in onClick.
        addOnClickListener(R.id.task_call, R.id.task_sure, R.id.task_call2, R.id.tv_delete);

    }

    @Override
    protected void initData() {
        // Requests details for the order id of the task passed in the intent.
        present.orderDetail(taskBean.getOrderId());
    }

    public void myLocation(View view) {
        mapView.myLocation();
    }

    public void navigation(View view) {
        // Route planning needs the AMap app; without it only a toast is shown.
        if (!DeviceUtil.isInstalled(this, "com.autonavi.minimap")) {
            CustomToast.show(this, "请先安装高德地图", 2);
            return;
        }
        double startLat = takeLatLng.latitude;
        double startLon = takeLatLng.longitude;
        double endLat = deliveryLatLng.latitude;
        double endLon = deliveryLatLng.longitude;
        //路线规划
        Intent intent = new Intent();
        //系统Action
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The route runs from the shop (start) to the delivery address (end), with empty names and
        // ids, so the map app plans it from the coordinates alone.
        intent.setData(Uri.parse("amapuri://route/plan/?sid=&slat=" + startLat + "&slon=" + startLon + "&sname=&did=&dlat=" + endLat + "&dlon=" + endLon + "&dname=&dev=0&t=3"));
        startActivity(intent);
    }

    public void back(View view) {
        finish();
    }


    @Override
    public void onRemoteDataCallBack(int code, Object obj) {
        switch (code) {
            case 2://详情数据
                ListEty<TaskProductEty> etyData = (ListEty<TaskProductEty>) obj;
                // status ends up as the order status of the last product row; with an empty list
                // it stays 0, which matches none of setStatus's special statuses, so type 4 shows
                // the unknown label.
                int status = 0;
                for (TaskProductEty data : etyData.getData()) {
                    // Rows are appended to whatever containerProduct already holds; nothing clears
                    // it first.
                    View view = getLayoutInflater().inflate(R.layout.item_product, null);
                    TextView nameTv = view.findViewById(R.id.name);
                    TextView numTv = view.findViewById(R.id.num);
                    status = data.getOrderStatus();
                    nameTv.setText(String.format("%s | %s", data.getSkuName(), data.getSpec()));
                    numTv.setText(data.getSkuNumber());
                    containerProduct.addView(view);
                }
                // The remaining fields come from the task passed in the intent, not from this
                // response; the remark row is hidden when the postscript is empty.
                setVisibility(R.id.task_remark, TextUtils.isEmpty(taskBean.getPostscript()) ? View.GONE : View.VISIBLE);
                setText(R.id.task_countdown, taskBean.getSendTime());
                setText(R.id.task_address_get, taskBean.getShopAddress());
                setText(R.id.task_address_take, taskBean.getDetailInfo());
                setText(R.id.task_distance_get, taskBean.getDeliveryShopDistance());
                setText(R.id.task_distance_take, taskBean.getVipAddressShopDistance());
                setText(R.id.task_remark, taskBean.getPostscript());
                setText(R.id.task_no_tv, "" + taskBean.getGetGoodsNumber());
                setText(R.id.task_sn_tv, taskBean.getOrderSn());
                setText(R.id.task_user_name_tv, taskBean.getSUserName());
                setText(R.id.task_user_phone_tv, taskBean.getSMobile());
                setText(R.id.task_price_tv, taskBean.getFreightActualPrice());
                setText(R.id.task_time_pay_tv, taskBean.getPayTime());
                setStatus(status);
                break;
            case 3://抢单
                // Only a non-null result counts as a successful grab; the pickup, delivery and
                // return cases do not check obj.
                if (obj != null) {
                    CustomToast.show(this, "抢单成功", 1);
                    // Listeners of TASK_REFRESH receive type + 1, so a screen opened with type 0
                    // posts 1.
                    LiveEventBus.get(Constant.TASK_REFRESH).post(type + 1);
                    setEnabled(R.id.task_sure, false);
                    refresh = true;
                }
                break;
            case 6://取货
                CustomToast.show(this, "取货成功", 1);
                LiveEventBus.get(Constant.TASK_REFRESH).post(type + 1);
                setEnabled(R.id.task_sure, false);
                refresh = true;
                break;
            case 7://送达
                CustomToast.show(this, "送达成功", 1);
                LiveEventBus.get(Constant.TASK_REFRESH).post(type + 1);
                // After delivery or return both the call and confirm buttons are disabled, whereas
                // grab and pickup disable only the confirm button.
                setEnabled(R.id.task_call, false);
                setEnabled(R.id.task_sure, false);
                refresh = true;
                break;
            case 8://退货
                CustomToast.show(this, "退货成功", 1);
                LiveEventBus.get(Constant.TASK_REFRESH).post(type + 1);
                setEnabled(R.id.task_call, false);
                setEnabled(R.id.task_sure, false);
                refresh = true;
                break;
            case 9://删除订单
                // Deleting leaves through onBackPressed, so the caller still receives result 104.
                refresh = true;
                onBackPressed();
                break;
        }
    }

    private void setStatus(int status) {
        // Exactly one type branch runs; within them only statuses 104, 105, 107 and 108 get their
        // own handling.
        if (type == 0) {
            setVisibility(R.id.group, View.GONE);
            setText(R.id.task_sure, "立即抢单");
        } else if (type == 1) {
            setText(R.id.task_sure, "确定取货");
        } else if (type == 2) {
            // For type 2, status 104 relabels the status as cancelling and makes the call button
            // visible with the return label.
            if (status == 104) {
                setText(R.id.task_status, "取消中");
                setText(R.id.task_call, "退货");
                setVisibility(R.id.task_call, View.VISIBLE);
            }
            setText(R.id.task_sure, "确定送达");
        } else if (type == 3) {
            // Finished tasks hide both distances but keep their space (INVISIBLE), remove the
            // confirm button and show delete; the countdown field shows the elapsed minutes from
            // the finish time.
            setVisibility(R.id.task_distance_get, View.INVISIBLE);
            setVisibility(R.id.task_distance_take, View.INVISIBLE);
            setVisibility(R.id.task_sure, View.GONE);
            setVisibility(R.id.tv_delete, View.VISIBLE);
            setText(R.id.task_status, "已完成");
            setTextColor(R.id.task_status, ContextCompat.getColor(this, R.color.main));
            setText(R.id.task_countdown, "用时：" + taskBean.getFinishTime() + "分钟");
        } else if (type == 4) {
            setVisibility(R.id.task_distance_get, View.INVISIBLE);
            setVisibility(R.id.task_distance_take, View.INVISIBLE);
            setVisibility(R.id.task_sure, View.GONE);
            setVisibility(R.id.tv_delete, View.VISIBLE);
            setTextColor(R.id.task_status, ContextCompat.getColor(this, R.color.gray9));
            setText(R.id.task_countdown, "用时：" + taskBean.getCancelTime() + "分钟");
            // Status 107 hides the delete button again, so a task still being returned cannot be
            // deleted; any status other than 105, 107 or 108 gets the unknown label.
            if (status == 105) {
                setText(R.id.task_status, "已取消");
            } else if (status == 107) {
                setVisibility(R.id.tv_delete, View.GONE);
                setText(R.id.task_status, "退货中");
            } else if (status == 108) {
                setText(R.id.task_status, "已退货");
            } else {
                setText(R.id.task_status, "未知");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_call:
            case R.id.task_call2:
            case R.id.task_sure:
                // For type 0 the flag passed to click is false while task_sure is still enabled
                // and true once a successful grab has disabled it; for every other type it is
                // always true.
                boolean enabled = false;
                if (type == 0) {
                    enabled = getView(R.id.task_sure).isEnabled();
                }
                ((ClickTextView) v).click(!enabled, taskBean, present, userId, getSupportFragmentManager());
                break;
            case R.id.tv_delete:
                // Deleting works only for finished or cancelled tasks and asks for confirmation
                // first; the request is sent only when the dialog's button is pressed.
                if (type == 3 || type == 4) {
                    InterruptDialog instance = InterruptDialog.newInstance(6, "确定删除该订单吗？", "确定删除");
                    instance.addOnDialogClickListener(() -> {
                        present.deleteOrder(taskBean.getOrderId());
                    });
                    instance.show(getSupportFragmentManager());
                }
                break;
            case R.id.tool_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Without a successful action the activity finishes without setting a result.
        if (refresh) {
            setResult(104);
        }
        finish();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its state, matching mapView.create(savedInstanceState) in
        // initView.
        mapView.saveInstanceState(outState);
    }

}
