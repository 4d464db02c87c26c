/*
 * Shows one dispatch task's detail screen. It reads the mode and order id from the launching
 * intent, asks TaskPresenter for the merged order detail, and fills in pickups, destination,
 * income, products and action buttons when onRemote_GetDetailSuccess returns. entryType decides
 * which buttons and badges setStatus shows, and it is rewritten after fetch or finish succeeds so
 * that the next reload renders the new state. Presenter results arrive in onRemoteDataCallBack and
 * are echoed to other screens through "Task:refresh" posts. A shared per-second ticker counts the
 * deadline down, and route results from MyMapView rewrite shop distances on the same bean.
 */
package com.belbeto.dispatch.module.task.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.dialog.ZhuanKnightListDialog;
import com.belbeto.dispatch.invitedelivery.KnightMan;
import com.belbeto.dispatch.invitedelivery.KnightManList;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.my.entity.AboutEty;
import com.belbeto.dispatch.module.my.view.presenter.AboutPresenter;
import com.belbeto.dispatch.module.my.view.presenter.contract.AboutContract;
import com.belbeto.dispatch.module.task.entity.TaskInMergeBean;
import com.belbeto.dispatch.module.task.entity.TaskItemBean;
import com.belbeto.dispatch.module.task.entity.TaskMergeDetailBean;
import com.belbeto.dispatch.module.task.view.adapter.ShopProductAdapter;
import com.belbeto.dispatch.module.task.view.presenter.TaskPresenter;
import com.belbeto.dispatch.module.task.view.presenter.contract.OnChildTaskViewListener;
import com.belbeto.dispatch.module.task.view.presenter.contract.TaskContract;
import com.belbeto.dispatch.module.task.view.widget.AddressContainerLayout;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.LocationHelp;
import com.belbeto.dispatch.tools.SecondCountDownListenerHelp;
import com.belbeto.dispatch.view.BgTextView;
import com.belbeto.dispatch.view.HeightNestedView;
import com.belbeto.dispatch.view.MyMapView;
import com.belbeto.dispatch.view.TaskDetailTextView;
import com.belbeto.dispatch.view.TaskListTextView;
import com.belbeto.dispatch.view.UnderLineTextView;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DecimalUtils;
import com.vallevan.baselib.tools.HalloStatusBar;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Implements several listener contracts so that this one activity receives presenter results,
 * location permission callbacks, map route distances and the per-second tick. The listeners
 * registered with shared singletons in initView and initListener are removed again in onDestroy.
 */
@RuntimePermissions
public class TaskDetailActivity extends StatusBarActivity implements LocationHelp.IOnPermissionCallback, TaskContract, AboutContract, MyMapView.IDistanceChangListener, SecondCountDownListenerHelp.IonCountDownTimeListener {

    private TaskPresenter mPresenter;
    private AboutPresenter mAboutPresenter;
    /**
     * Order id from the intent extra "id". It stays null when the activity is started without
     * extras, and it is passed unchanged to every detail reload and to assignDelivery.
     */
    private String orderId;
    /**
     * Set after a grab, fetch or finish succeeds. onBackPressed then returns
     * Constants.RESULT_CODE_TASK so the calling screen can tell that the task changed.
     */
    private boolean refresh;

    private MyMapView mapView;
    /**
     * Stays null until the first detail arrives. Being non-null is the only marker that the map is
     * already set up, so later reloads skip map creation.
     */
    private List<LatLng> takeLatLngs = null;
    private LatLng deliveryLatLng;
    /**
     * Line limit passed to every setMaxLines call and to the shop layout, so that addresses and
     * distances are not cut to a few lines.
     */
    private int maxlines = 1000;
    private AddressContainerLayout centerShopsLayout, llIncomeDetail;
    private TaskDetailTextView btnLeft;
    private TaskDetailTextView task_refuse;
    private TaskDetailTextView btnCenter;
    private TaskDetailTextView btnRight;
    private UnderLineTextView tvCopyOrderSn;
    private ImageView ivdestDaoHang;
    private RecyclerView recyclerShopProduct;
    /**
     * Screen mode from the intent extra "type", switched on in setStatus (0, 1, 2, 3, 4 and 6). It
     * stays 0 when there are no extras, because Bundle.getInt returns 0 for a missing key.
     */
    private int entryType;
    private TextView tv_task_sn;
    /**
     * Forwards a tapped shop row to that row's own TaskListTextView, along with the presenter and
     * the fragment manager, so the row runs its own action. The cast requires every clicked view
     * to be that type.
     */
    private OnChildTaskViewListener mListener = new OnChildTaskViewListener() {
        @Override
        public void onClick(View v, TaskItemBean bean) {
            ((TaskListTextView) v).click(true, bean, mPresenter, getSupportFragmentManager());
        }
    };
    /**
     * Filled with the product list on each detail load through setNewInstance, which replaces the
     * previous rows.
     */
    ShopProductAdapter shopProductAdapter;

    @Override
    protected void getData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                entryType = bundle.getInt("type");
                orderId = bundle.getString("id");
            }
        }
    }

    @Override
    protected void initView(Bundle state) {
        super.initView(state);
        HalloStatusBar.INSTANCE.setTopAdapter(getResources(), findViewById(R.id.top_hold));
        // Starts route guidance from the current position to the delivery coordinates, labelled
        // with the location address plus the detail info. Taps before the first detail load do
        // nothing because taskDetailBean is still null.
        AppUtils.preventRepeatedClick(this, ivdestDaoHang = findViewById(R.id.ivdestDaoHang), view -> {
            if (taskDetailBean == null) return;
            LocationHelp.navigation(this, taskDetailBean.getAddressLat(), taskDetailBean.getAddressLng(), "\u6211\u7684\u4f4d\u7f6e", taskDetailBean.getLocationAddress() + taskDetailBean.detailInfo);
        });
        tvCopyOrderSn = findViewById(R.id.tvCopyOrderSn);
        tv_task_sn = findViewById(R.id.tv_task_sn);
        centerShopsLayout = findViewById(R.id.centerShopsLayout);
        llIncomeDetail = findViewById(R.id.llIncomeDetail);
        btnLeft = findViewById(R.id.btn_left);
        task_refuse = findViewById(R.id.task_refuse);
        btnCenter = findViewById(R.id.btn_center);
        btnRight = findViewById(R.id.btn_right);
        mapView = findViewById(R.id.map);
        // The map view must receive the saved state here and be added as a lifecycle observer so
        // that it follows the activity's lifecycle events; onSaveInstanceState writes that state
        // back.
        mapView.create(state);
        mLifecycle.addObserver(mapView);
        HeightNestedView nestView = findViewById(R.id.nestedView);
        nestView.initNestedHeight(this);

        recyclerShopProduct = findViewById(R.id.recyclerShopProduct);
        recyclerShopProduct.setLayoutManager(new LinearLayoutManager(this));
        shopProductAdapter = new ShopProductAdapter();
        recyclerShopProduct.setAdapter(shopProductAdapter);
        // Registers for location callbacks; the matching removal is in onDestroy.
        LocationHelp.instance().addListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        addOnClickListener(R.id.task_refuse, R.id.btn_left, R.id.btn_center, R.id.btn_right);
        // Joins the shared per-second ticker that drives onSecondInterval; the listener is removed
        // again in onDestroy.
        SecondCountDownListenerHelp.instance().addOnCountDownTimeListener(this);
        // Use the cached customer service number, otherwise fetch it first
        AppUtils.preventRepeatedClick(this, findViewById(R.id.iv_dial_customer_service), v -> {
            if (!TextUtils.isEmpty(CacheHelp.instance().getCustomerMobile())) {
                showCallDialog();
                return;
            }
            mAboutPresenter.getAbout();
        });
        AppUtils.preventRepeatedClick(this, tvCopyOrderSn, view -> {
            // Copies the text currently shown rather than a bean field. Before the detail loads,
            // the label is empty, so the failure toast appears instead of an empty clip.
            String content = tv_task_sn.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                CustomToast.show(this, "\u590d\u5236\u8ba2\u5355\u53f7\u5931\u8d25", 2);
                return;
            }
            ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cbm.setPrimaryClip(ClipData.newPlainText("Label", content));
            CustomToast.show(this, "\u590d\u5236\u6210\u529f", 1);
        });
        initEventBus();
    }

    @Override
    protected void initData() {
        // Both presenters report back through this activity's contract methods. The first detail
        // request starts at once with the orderId read in getData.
        mPresenter = new TaskPresenter(this, mLifecycle, this);
        mAboutPresenter = new AboutPresenter(this, mLifecycle, this);
        mPresenter.getOrderDetail(orderId);
        // Calls the check generated by permissions-dispatcher. A refusal reaches permissionDenied,
        // which only shows a toast.
        TaskDetailActivityPermissionsDispatcher.startLcWithPermissionCheck(this);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void startLc() {

    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void permissionDenied() {
        CustomToast.show(this, "\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6743\u9650\u624d\u80fd\u8ba1\u7b97\u8ddd\u79bb\u548c\u8def\u7ebf\u89c4\u5212", 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which then calls startLc or
        // permissionDenied.
        TaskDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void initEventBus() {
        // Any non-null value posted on "Task:cancelOrOut" reloads this order. Because the observer
        // is bound to this activity's lifecycle, changes made on other screens show up here.
        LiveEventBus.get("Task:cancelOrOut", Integer.class).observe(this, integer -> {
            if (integer != null) {
                mPresenter.getOrderDetail(orderId);
            }
        });
    }

    public void myLocation(View view) {
        mapView.myLocation();
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * Both buttons dismiss the dialog, and only the right one dials. The number is read from
     * CacheHelp again at tap time, so callers must have cached it first.
     */
    private void showCallDialog() {
        CommonCheckDialog dialog = CommonCheckDialog.newInstance(CacheHelp.instance().getCustomerMobile(), "\u786e\u5b9a\u62e8\u6253");
        dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
            @Override
            public void onClickLeftBtn() {
                dialog.dismiss();
            }

            @Override
            public void onClickRightBtn() {
                dialog.dismiss();
                callPhone(CacheHelp.instance().getCustomerMobile());
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onRemote_GetAboutSuccess(AboutEty aboutEty) {
        // Caches the phone number so that later taps skip the network request, then opens the call
        // dialog. An empty number only shows a long toast.
        if (!TextUtils.isEmpty(aboutEty.getCustomerPhone())) {
            CacheHelp.instance().putCustomerMobile(aboutEty.getCustomerPhone());
            showCallDialog();
        } else Toast.makeText(this, "\u672a\u83b7\u53d6\u5230\u5ba2\u670d\u7535\u8bdd", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRemote_GetAboutFail(String msg) {
        // Only the literal message "empty" produces a toast; any other failure message is ignored
        // here.
        if (TextUtils.equals(msg, "empty")) {
            Toast.makeText(this, "\u672a\u83b7\u53d6\u5230\u5ba2\u670d\u7535\u8bdd", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRemote_GetTaskFail(int type, String msg) {

    }

    @Override
    public void onRemoteDataCallBack(int requestCode, Object etyOrErrorMsg) {
        // Request codes not listed here fall through without effect. Code 12 is handled separately
        // after the switch.
        switch (requestCode) {
            case 6:
                LiveEventBus.get("Task:refresh").post(1);
                // After a pickup action the lists get 1. When centerShopsLayout reports a 取货数 of
                // 1, 2 is posted as well and the page closes. Any other count, for example 3,
                // reloads the detail so the remaining pickups are shown.
                if (centerShopsLayout != null && centerShopsLayout.取货数 == 1) {
                    // Only one pickup in this task: leave the detail page
                    LiveEventBus.get("Task:refresh").post(2);
                    finish();
                } else {
                    mPresenter.getOrderDetail(orderId);
                }
                break;
            case 7:
                onRemote_FinishOrderSuccess();
                break;
            case 8:
                onRemote_CancelOrderSuccess();
                break;
            // Codes 11 and 21 share the same exit path. The server message is shown when a payload
            // exists; then 3 is posted, two global refresh flags are set and the page closes.
            case 11:
            case 21:
                if (etyOrErrorMsg != null)
                    CustomToast.show(this, ((BaseResponseEntity) etyOrErrorMsg).getMessage(), 1);
                LiveEventBus.get("Task:refresh").post(3);
                // Static flags in Constants are set here for other screens to check when they
                // reload.
                Constants.REFRESH_QH = true;
                Constants.REFRESH_UNDEAL = true;
                finish();
                break;
            case 6702:
                // For this code the payload is a plain message string, shown in a tip dialog
                // rather than read from a response entity.
                CommonTipDialog.newInstance((String) etyOrErrorMsg, "\u6e29\u99a8\u63d0\u793a", "\u6211\u77e5\u9053\u4e86").show(getSupportFragmentManager());
                break;
            case 15:
                showToast("\u5df2\u8f6c\u6d3e");
                // Swaps in the disabled icon and an empty click handler, so a second transfer
                // cannot be started from this screen.
                ImageView ivAssignAgain = findViewById(R.id.ivAssignAgain);
                ivAssignAgain.setImageResource(R.drawable.icon_zhuan_unenable);
                // Transfer already requested: the button no longer reacts
                AppUtils.preventRepeatedClick(this, ivAssignAgain, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                LiveEventBus.get("Task:refresh").post(1);
                // Reloads the detail. Because takeLatLngs is already set, the map is kept and only
                // the text and layouts are rebuilt.
                mPresenter.getOrderDetail(orderId);
                break;
        }
        // The payload is a KnightManList. A null payload does nothing and an empty or null list
        // only shows a toast; otherwise the list is shown in a picker dialog.
        if (requestCode == 12) {
            if (etyOrErrorMsg != null) {
                KnightManList knightManList = (KnightManList) etyOrErrorMsg;
                List<KnightMan> list = knightManList.getList();
                if (list == null || list.size() == 0) {
                    showToast("\u5f53\u524d\u6682\u65e0\u9a91\u58eb\u53ef\u8f6c\u6d3e");
                    return;
                }
                ZhuanKnightListDialog dialog = ZhuanKnightListDialog.newInstance(list);
                dialog.addOnDialogClickListener(new ZhuanKnightListDialog.OnClickCallback() {
                    @Override
                    public void onClickLeftBtn() {

                    }

                    @Override
                    public void onClickRightBtn(KnightMan man) {
                        // Transfers the order to the chosen rider using that rider's delivery id;
                        // the left button does nothing and leaves closing to the dialog.
                        mPresenter.assignDelivery(man.getDeliveryId(), orderId);
                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onRemote_GrabOrderSuccess() {
        // Disables the centre button so the grab cannot be sent twice, and marks refresh for the
        // back result. entryType stays 0 here.
        CustomToast.show(this, "\u63a5\u5355\u6210\u529f", 1);
        LiveEventBus.get("Task:refresh").post(1);
        setEnabled(R.id.btn_center, false);
        refresh = true;
    }

    @Override
    public void onRemote_GetDetailFail(int errorCode, String errorMsg) {

    }

    private TaskMergeDetailBean taskDetailBean;

    @Override
    public void onRemote_GetDetailSuccess(TaskMergeDetailBean etyOrErrorMsg) {
        // Stores the bean for the click handlers, the ticker and route updates. Each reload
        // replaces it, so state set on the previous object, such as isExpand or shop distances, is
        // not carried over.
        taskDetailBean = etyOrErrorMsg;
        // The map is initialised only on the first load
        if (takeLatLngs == null) {
            // Builds one pickup point per task in list order, followed by the single delivery
            // point, and hands both to the map together with the current mode.
            takeLatLngs = new ArrayList<>();
            for (int i = 0; i < etyOrErrorMsg.getOrderTaskList().size(); i++) {
                LatLng take = new LatLng(etyOrErrorMsg.getOrderTaskList().get(i).getShopLat(), etyOrErrorMsg.getOrderTaskList().get(i).getShopLng(), true);
                takeLatLngs.add(take);
            }
            deliveryLatLng = new LatLng(etyOrErrorMsg.getAddressLat(), etyOrErrorMsg.getAddressLng(), true);
            mapView.initMap(takeLatLngs, deliveryLatLng, entryType, this);
        }
        setText(R.id.tv_dest_detail_address, AppUtils.showText(etyOrErrorMsg.locationAddress + etyOrErrorMsg.detailInfo));
        // Shows the recipient name and masked mobile number joined by a separator; getHideMobile
        // decides which digits are hidden.
        setText(R.id.tv_task_dest_address_mobile, etyOrErrorMsg.getAddressName() + " \u2014 " + AppUtils.getHideMobile(etyOrErrorMsg.getAddressMobile()));
        setMaxLines(R.id.tv_task_dest_address_mobile, maxlines);
        setText(R.id.tv_dest_distance, etyOrErrorMsg.getMinDeliveryDistance());
        setMaxLines(R.id.tv_dest_distance, maxlines);
        String countdown = etyOrErrorMsg.getSendTime();
        setText(R.id.tv_countdown, countdown);
        ((TextView) getView(R.id.tv_countdown)).setTextColor(countdown.contains("\u8d85\u65f6") ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.gray9));
        // The expand button is only shown for more than two shops that are still collapsed
        setVisibility(R.id.expandLayout, etyOrErrorMsg.getOrderTaskList().size() <= 2 ? View.GONE : etyOrErrorMsg.isExpand ? View.GONE : View.VISIBLE);
        // The listener is set again after each rebuild so that rows created by this call also
        // forward taps to mListener.
        centerShopsLayout.initCenterLinearLayout(etyOrErrorMsg.isExpand, this, maxlines, etyOrErrorMsg.getOrderTaskList(), entryType);
        centerShopsLayout.setOnViewClick(mListener);
        // Re-registered on every reload. It reads taskDetailBean at tap time, so it always expands
        // the newest bean and hides the expand bar.
        AppUtils.preventRepeatedClick(this, findViewById(R.id.tv_expand), view -> {
            if (taskDetailBean == null) return;
            taskDetailBean.isExpand = true;
            setVisibility(R.id.expandLayout, View.GONE);
            centerShopsLayout.initCenterLinearLayout(taskDetailBean.isExpand, this, maxlines, taskDetailBean.getOrderTaskList(), entryType);
        });
        // The income section is built from the same task list plus the total delivery fee.
        llIncomeDetail.addInComeDetailItemLayout(etyOrErrorMsg.getOrderTaskList(), etyOrErrorMsg.getAllDeliveryFee());
        setText(R.id.tv_task_pay_time, etyOrErrorMsg.getPayTime());
        setText(R.id.tv_delivery_time, etyOrErrorMsg.getExpectDeliveryTime());
        setText(R.id.tvExpTime, etyOrErrorMsg.getExpectDeliveryTime() + "\u524d");
        // Concatenation turns the main order id into text; the copy handler later reads this label
        // back.
        setText(R.id.tv_task_sn, "" + etyOrErrorMsg.getMainOrderId());
        // The %d placeholder is filled with getSkuNum, the product count shown in the section
        // title.
        setText(R.id.task_detail, String.format("\u7269\u54c1\u660e\u7ec6\uff08\u5171%d\u4ef6\uff09", etyOrErrorMsg.getSkuNum()));
        shopProductAdapter.setNewInstance(etyOrErrorMsg.getGoodList());
        setText(R.id.task_price, "\u00a5" + etyOrErrorMsg.getAllDeliveryFee());
        // Completed (3) and cancelled (4) screens never show the merged-delivery tag. Other modes
        // show it only when getMergeDelivery returns 1.
        if (entryType == 3 || entryType == 4) {
            setVisibility(R.id.tvHebingSong, View.GONE);
        } else
            setVisibility(R.id.tvHebingSong, etyOrErrorMsg.getMergeDelivery() == 1 ? View.VISIBLE : View.GONE);
        // Runs last because it reads taskDetailBean, and for modes 3 and 4 it overwrites the
        // tv_countdown text set above.
        setStatus();
    }

    @Override
    public void onRemote_GetTaskMergeSuccess(PaginationData<TaskInMergeBean> t) {

    }

    @Override
    public void onRemote_FetchOrderSuccess() {
        // Switches to delivering mode and starts a reload, then posts 2 and closes right away, so
        // this screen does not stay open for the reload.
        entryType = 2;
        LiveEventBus.get("Task:refresh").post(2);
        mPresenter.getOrderDetail(orderId);
        refresh = true;
        finish();
    }

    @Override
    public void onRemote_FinishOrderSuccess() {
        // Switches to completed mode before reloading. setStatus then hides the action buttons and
        // onSecondInterval stops counting down.
        entryType = 3;
        LiveEventBus.get("Task:refresh").post(6);
        mPresenter.getOrderDetail(orderId);
        refresh = true;
    }

    @Override
    public void onRemote_CancelOrderSuccess() {
        CustomToast.show(TaskDetailActivity.this, "\u9000\u8d27\u6210\u529f", 1);
        LiveEventBus.get("Task:refresh").post(6);
        // Raises a static refresh flag in Constants for other screens, next to the event-bus post,
        // before closing.
        Constants.REFRESH_SD = true;
        finish();
    }

    /**
     * Shows the enabled transfer icon. A tap requests page 1 with up to 1000 candidate riders for
     * the first task's order id, or shows a toast when the bean or its task list is missing.
     */
    private void setAssignAgain(ImageView ivAssignAgain) {
        ivAssignAgain.setImageResource(R.drawable.icon_zhuan_enable);
        AppUtils.preventRepeatedClick(this, ivAssignAgain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskDetailBean != null && taskDetailBean.getOrderTaskList() != null)
                    mPresenter.getCanAssignDeliveryList(taskDetailBean.getOrderTaskList().get(0).getOrderId(), 1, 1000);
                else
                    CustomToast.show(TaskDetailActivity.this, "\u6570\u636e\u672a\u521d\u59cb\u5316", 2);
            }
        });
    }

    private void setStatus() {
        // Every mode starts with btn_right hidden and shows it again only where the mode needs it.
        setVisibility(R.id.btn_right, View.GONE);
        BgTextView task_status = findViewById(R.id.task_status);
        BgTextView task_status2 = findViewById(R.id.task_status2);
        TextView tvAssign = findViewById(R.id.tvAssign);
        // The overtime badge appears only when the send-time text contains the marker; an empty
        // string hides it.
        String isOverTime = taskDetailBean.getSendTime().contains("\u8d85\u65f6") ? "\u5df2\u8d85\u65f6" : "";
        task_status.setVisibility(View.GONE);
        task_status.setTv(isOverTime);
        task_status.setVisibility(TextUtils.isEmpty(isOverTime) ? View.GONE : View.VISIBLE);

        switch (entryType) {

            case 0: // grab
                setVisibility(R.id.btn_center, View.VISIBLE);
                // Grabbing is blocked once the delivery time difference exceeds the cut-off. A
                // difference of 35 with a cut-off of 30 gives 5 > 0, so the button is disabled;
                // with 30 and 30 the result is 0 and the button stays enabled.
                if (taskDetailBean.getDeliveryDiffTime() - taskDetailBean.getOverMinuteCanNotGetOrder() > 0) {
                    btnCenter.setEnabled(false);
                } else btnCenter.setEnabled(true);
                setVisibility(R.id.img, View.INVISIBLE);
                break;
            case 3: // completed
                task_status.setVisibility(View.GONE);
                setVisibility(R.id.btn_right, View.GONE);
                setVisibility(R.id.btn_left, View.GONE);
                setVisibility(R.id.task_refuse, View.GONE);
                // Completed tasks replace the countdown with the elapsed time, from
                // getFinishTimeWithHour, in gray.
                setText(R.id.tv_countdown, "\u7528\u65f6\uff1a" + taskDetailBean.getFinishTimeWithHour());
                setTextColor(R.id.tv_countdown, ContextCompat.getColor(this, R.color.gray9));
                setImgDrawable(R.id.img, R.drawable.time2);
                setText(R.id.tv_finish_state, "\u5df2\u5b8c\u6210");
                setTextColor(R.id.tv_finish_state, getResources().getColor(R.color.main));
                setVisibility(R.id.img, View.INVISIBLE);
                break;
            case 4: // cancelled
                task_status.setVisibility(View.GONE);
                setTextColor(R.id.tv_countdown, ContextCompat.getColor(this, R.color.gray9));
                setImgDrawable(R.id.img, R.drawable.time2);
                setVisibility(R.id.btn_right, View.GONE);
                // Cancelled tasks show the elapsed time from getCancelTimeWithHour in place of the
                // countdown.
                setText(R.id.tv_countdown, "\u7528\u65f6\uff1a" + taskDetailBean.getCancelTimeWithHour());
                setText(R.id.tv_finish_state, "\u5df2\u53d6\u6d88");
                setTextColor(R.id.tv_finish_state, getResources().getColor(R.color.gray9));
                setVisibility(R.id.img, View.INVISIBLE);
                break;
            case 1: // transfer to another rider
                // Transfer mode hides all four bottom buttons; only the transfer icon remains as
                // an action.
                setVisibility(R.id.btn_left, View.GONE);
                setVisibility(R.id.btn_right, View.GONE);
                setVisibility(R.id.task_refuse, View.GONE);
                setVisibility(R.id.btn_center, View.GONE);
                ImageView ivAssignAgain = findViewById(R.id.ivAssignAgain);
                ivAssignAgain.setVisibility(View.VISIBLE);
                // Operate values 1, -1, 2 and 3 enable another transfer. Value 0 keeps the icon
                // disabled and names the target rider, value 2 also shows the orange badge, and
                // any other value hides the badge.
                if (taskDetailBean.getDeliveryOperate() == 1 || taskDetailBean.getDeliveryOperate() == -1
                        || taskDetailBean.getDeliveryOperate() == 2 || taskDetailBean.getDeliveryOperate() == 3) {
                    setAssignAgain(ivAssignAgain);
                }
                if (taskDetailBean.getDeliveryOperate() == 0) {
                    ivAssignAgain.setImageResource(R.drawable.icon_zhuan_unenable);
                    String deliveryName = taskDetailBean.getTargetDeliveryName() != null ? taskDetailBean.getTargetDeliveryName().trim() : "";
                    // Long names are shortened to the first two and the last character
                    if (deliveryName.length() > 4) {
                        // A five-character name "ABCDE" becomes "AB..E", made of the first two
                        // characters, two dots and the last character. Names of four characters or
                        // fewer are shown whole.
                        tvAssign.setText("\u8f6c\u7ed9" + deliveryName.substring(0, 2) + ".." + deliveryName.substring(deliveryName.length() - 1, deliveryName.length()));
                    } else {
                        tvAssign.setText("\u8f6c\u7ed9" + deliveryName);
                    }
                    task_status2.setText("\u8f6c\u6d3e\u4e2d");
                    task_status2.setVisibility(View.VISIBLE);
                    task_status2.setBackgroundResource(R.drawable.shape_pure_00b46e_5dp);
                } else if (taskDetailBean.getDeliveryOperate() == 2) {
                    task_status2.setText("\u88ab\u62d2\u6536");
                    task_status2.setVisibility(View.VISIBLE);
                    task_status2.setBackgroundResource(R.drawable.shape_pure_ff9f00_5dp);
                }else
                    task_status2.setVisibility(View.GONE);
                setVisibility(R.id.img, View.INVISIBLE);
                break;
            case 2: // delivering
                // Delivering mode shows the left and right buttons, keeps the refuse slot's space
                // with INVISIBLE, and relabels both buttons.
                setText(R.id.btn_left, "\u8054\u7cfb\u5ba2\u6237");
                setVisibility(R.id.btn_left, View.VISIBLE);
                setVisibility(R.id.btn_right, View.VISIBLE);
                setVisibility(R.id.task_refuse, View.INVISIBLE);
                setText(R.id.btn_right, "\u786e\u5b9a\u9001\u8fbe");
                setVisibility(R.id.img, View.INVISIBLE);
                break;
            case 6: // waiting to be accepted
                // Waiting-to-accept mode shows the refuse and confirm buttons, and blanks the left
                // one while keeping its space.
                setVisibility(R.id.task_refuse, View.VISIBLE);
                setText(R.id.task_refuse, "\u62d2\u7edd\u6b64\u5355");
                setVisibility(R.id.btn_left, View.INVISIBLE);
                setText(R.id.btn_left, "");
                setVisibility(R.id.btn_right, View.VISIBLE);
                setText(R.id.btn_right, "\u786e\u8ba4\u63a5\u6536");
                setVisibility(R.id.img, View.INVISIBLE);
                break;

        }
    }


    @Override
    public void onClick(View v) {
        // The bottom buttons share one action entry on TaskDetailTextView. The first argument is
        // true unless the screen is in mode 0 and btn_right is enabled.
        switch (v.getId()) {
            case R.id.btn_center:
            case R.id.btn_right:
            case R.id.btn_left:
                boolean isPayOk = false;
                if (entryType == 0)
                    isPayOk = getView(R.id.btn_right).isEnabled();
                ((TaskDetailTextView) v).click(!isPayOk, taskDetailBean, mPresenter, getSupportFragmentManager());
                break;
            case R.id.task_refuse:
                ((TaskDetailTextView) v).click(true, taskDetailBean, mPresenter, getSupportFragmentManager());
                break;
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // refresh decides whether the caller receives the task result code; finish is called
        // directly instead of the default back handling.
        if (refresh) setResult(Constants.RESULT_CODE_TASK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail2;
    }

    @Override
    protected boolean offsetRoot() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both singleton registrations so the shared helpers stop holding this finished
        // activity.
        LocationHelp.instance().removeListener(this);
        SecondCountDownListenerHelp.instance().removeOnCountDownTimeListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the bundle; initView passes that bundle back
        // through mapView.create.
        mapView.saveInstanceState(outState);
    }

    /**
     * Each route result carries a distance and the shop point it belongs to. Every task whose shop
     * point is equal to it gets that distance, and the shop rows are then rebuilt through
     * runOnUiThread.
     */
    @Override
    public void onRouteChange(int dis, LatLonPoint latLonPoint) {
        if (taskDetailBean != null) {
            for (int i = 0; i < taskDetailBean.getOrderTaskList().size(); i++) {
                if (latLonPoint.equals(taskDetailBean.getOrderTaskList().get(i).getShopLatLonPoint())) {
                    taskDetailBean.getOrderTaskList().get(i).setShopDistance(dis);
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable, which rebuilds from whatever bean is
                    // current when it runs, possibly one replaced by a reload.
                    if (taskDetailBean != null) {
                        centerShopsLayout.initCenterLinearLayout(taskDetailBean.isExpand, TaskDetailActivity.this, maxlines, taskDetailBean.getOrderTaskList(), entryType);
                    }
                }
            });
        }
    }

    /**
     * Formats a distance in metres as "m", or as "km" above 1000 m.
     */
    private String distance(int distance) {
        // For example, 1500 is divided by 1000.0 to one decimal place and given the suffix km.
        // Exactly 1000 keeps the metre form, because the test is strictly greater than.
        return distance > 1000 ? DecimalUtils.div(distance, 1000.0, 1) + "km" : DecimalUtils.stripTrailingZeros(distance) + "m";
    }

    @Override
    public void onSecondInterval() {
        // Ticks that arrive before the first detail load are ignored. After that, subSendTime runs
        // on each tick and the label is re-read from getSendTime.
        if (taskDetailBean != null) {
            // Completed and cancelled tasks no longer count down
            if (entryType != 3 && entryType != 4) {
                taskDetailBean.subSendTime();
                setText(R.id.tv_countdown, taskDetailBean.getSendTime());
            }
        }
    }

    @Override
    public void onLocationResult(AMapLocation aMapLocation) {
        double lat = aMapLocation.getLatitude();
        double lng = aMapLocation.getLongitude();
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {

    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {

    }
}
