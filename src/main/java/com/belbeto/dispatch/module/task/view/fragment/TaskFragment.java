/*
 * Shows one tab of a paged task list, picked by an integer argument that onCreate maps to the
 * order type sent with each list request. Requests start from onResume, pull-to-refresh,
 * load-more, retries from the empty view, event bus messages and action results. Each one goes
 * through getData, which builds a TaskListDto from LocationHelp coordinates and the adapter's page
 * state and hands it to TaskPresenter. The presenter answers through the TaskContract callbacks,
 * which either fill the adapter or switch TaskEmptyView to a matching empty state. Location fixes
 * also start ride-route searches whose results write shop distances back into the loaded items,
 * and a per-second ticker counts down timers on every loaded item.
 */
package com.belbeto.dispatch.module.task.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.utils.ToastUtils;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.module.sign.view.activity.SignStoreActivity;
import com.belbeto.dispatch.module.task.entity.TaskEmptyEnum;
import com.belbeto.dispatch.module.task.entity.TaskInMergeBean;
import com.belbeto.dispatch.module.task.entity.TaskItemBean;
import com.belbeto.dispatch.module.task.entity.TaskMergeDetailBean;
import com.belbeto.dispatch.module.task.entity.dto.TaskListDto;
import com.belbeto.dispatch.module.task.view.activity.TaskDetailActivity;
import com.belbeto.dispatch.module.task.view.adapter.TaskCombineAdapter;
import com.belbeto.dispatch.module.task.view.presenter.TaskPresenter;
import com.belbeto.dispatch.module.task.view.presenter.contract.OnChildTaskViewListener;
import com.belbeto.dispatch.module.task.view.presenter.contract.TaskContract;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.LocationHelp;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.tools.NetUtils;
import com.belbeto.dispatch.tools.PermissionUtil;
import com.belbeto.dispatch.tools.SecondCountDownListenerHelp;
import com.belbeto.dispatch.view.MyRecyclerView;
import com.belbeto.dispatch.view.TaskEmptyView;
import com.belbeto.dispatch.view.TaskListTextView;
import com.belbeto.dispatch.view.TaskMergeTextView;
import com.vallevan.baselib.http.net.revert.BaseResponseEntity;
import com.vallevan.baselib.tools.CustomToast;

import java.util.List;

/**
 * The fragment is its own listener for item clicks, pull-to-refresh, load-more, per-second ticks
 * and route-search results, so all of these callbacks share the fields below.
 */
public class TaskFragment extends BaseLocationFragment implements
        OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        OnItemChildClickListener,
        TaskContract,
        OnLoadMoreListener,
        SecondCountDownListenerHelp.IonCountDownTimeListener,
        RouteSearch.OnRouteSearchListener {

    /**
     * Holds the loaded groups and the page number and page size that getData sends; onRefresh and
     * refreshData reset it to page 1.
     */
    private TaskCombineAdapter adapter;

    private MyRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private TaskPresenter mPresenter;
    private TaskEmptyView mTaskEmptyView;
    /**
     * Tab index read from the arguments; event bus messages compare their payload with it to
     * decide whether this tab reloads.
     */
    private int mParam;
    /**
     * Order type sent to the server and given to the adapter, mapped from mParam in onCreate.
     */
    private int mTaskStatus;
    /**
     * Time of the last distance refresh, used to throttle route searches to one batch per 10
     * seconds; onRefresh sets it to 0 so the next fix refreshes at once.
     */
    private long currentTimeMillis;
    /**
     * Set once the first location fix has started the initial load; only tab 0 sets it.
     */
    private boolean isInitRequested = false;

    public static TaskFragment newInstance(int param) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        // Stored under "param1", the key onCreate reads back.
        args.putInt("param1", param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The superclass writes into a throwaway bundle, so nothing from this fragment is put in the
     * real outState; fragment arguments are kept by the framework apart from this bundle, so the
     * tab index still returns.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        //不保存状态
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getInt("param1");
            // Maps tab to order type, for example tab 1 gives 6 and tab 3 gives 2; any other value
            // leaves mTaskStatus at its default of 0.
            switch (mParam) {
                case 0:
                    mTaskStatus = 0;
                    break;
                case 1:
                    mTaskStatus = 6;
                    break;
                case 2:
                    mTaskStatus = 1;
                    break;
                case 3:
                    mTaskStatus = 2;
                    break;
            }
        }
    }

    @Override
    protected Object getContentLayout() {
        return R.layout.frg_task_child;
    }

    /**
     * initRecycler must run before initEvent, because initEvent adds a scroll listener to
     * recyclerView; the presenter is created first because the click handlers pass it on.
     */
    @Override protected void initView(View v) {
        super.initView(v);
        // Registers for ticks that drive onSecondInterval; onDestroyView removes the registration.
        SecondCountDownListenerHelp.instance().addOnCountDownTimeListener(this);
        mPresenter = new TaskPresenter(mContext, mLifecycle, this);
        mTaskEmptyView = v.findViewById(R.id.task_empty_view);
        initSwipeRefresh(v);
        initRecycler(v);
        initEvent(v);
        // A cached denied location permission shows the location empty state straight away instead
        // of waiting for a request.
        if (CacheHelp.instance().getPermissionLocation() == Constants.PERMISSION_DENIED) {
            permissionDenied();
        }
    }

    private void initSwipeRefresh(View v) {
        swipeRefresh = v.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        // Sets where the refresh spinner comes to rest, 200 pixels down, without scaling.
        swipeRefresh.setProgressViewEndTarget(false, 200);
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initEvent(View v) {
        initEventBus();
        // Handles the action button of whichever empty state is showing.
        mTaskEmptyView.setListener((emptyView, taskEmptyType) -> {
            switch (taskEmptyType) {
                case EMPTY_NETWORK:
                    // Reloads and hides the empty view only when a connection exists; otherwise a
                    // toast is shown and the empty view stays.
                    if (NetUtils.isNetConnected()) {
                        refreshData(true);
                        exchangeView(false);
                    } else {
                        ToastUtils.showToast(getContext(), "请检查网络");
                    }
                    break;
                case EMPTY_LOCATION:
                    // When device location is on, opens this app's settings page with request code
                    // 1025, which onActivityResult answers by asking for the permission again;
                    // when it is off, isLocationEnable has already shown the location empty state.
                    if (isLocationEnable()) {
                        Intent intent = PermissionUtil.getApplicationDetailsIntent(mContext);
                        startActivityForResult(intent, 1025);
                    } else {
                        ToastUtils.showToast(getContext(), "请开启手机定位！");
                    }
                    break;
                case EMPTY_WITHOUT_SIGN_PROTOCOL:
                case EMPTY_BEYOND_DISTANCE:
                    // Both the unsigned-protocol and the beyond-distance states lead to the same
                    // SignStoreActivity.
                    startActivity(new Intent(getContext(), SignStoreActivity.class));
                    break;
                default:
                    break;
            }
        });
        // The back-to-top button scrolls to the first item and hides itself; the scroll listener
        // below shows it again past the threshold.
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.iv_back_top), (view) -> {
            recyclerView.smoothScrollToPosition(0);
            setVisibility(R.id.iv_back_top, View.GONE);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button appears once the list has scrolled 500 pixels or more and hides below
                // that.
                if (recyclerView.computeVerticalScrollOffset() >= 500) {
                    setVisibility(R.id.iv_back_top, View.VISIBLE);
                } else {
                    setVisibility(R.id.iv_back_top, View.GONE);
                }
            }
        });
    }

    private void initRecycler(View view) {
        recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Needs mTaskStatus, so it relies on onCreate having run first.
        adapter = new TaskCombineAdapter(20, mTaskStatus);
        adapter.setOnViewClick(new OnChildTaskViewListener() {
            @Override
            public void onClick(View view, TaskItemBean task) {
                // Views reported through this listener are cast to TaskListTextView, which carries
                // out the action itself using the presenter and the child fragment manager.
                TaskListTextView textView = (TaskListTextView) view;
                textView.click(true, task, mPresenter, getChildFragmentManager());
            }
        });
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Load-more calls onLoadMore, which asks for the adapter's current page without resetting
        // it.
        adapter.getLMM().setOnLoadMoreListener(this);
        // Tab 0 shows one empty-list message and every other tab shows a second one.
        if (mParam == 0) {
            adapter.setEmptyLayoutContent(R.drawable.empty_task, getString(R.string.home_task_without_task1));
        } else {
            adapter.setEmptyLayoutContent(R.drawable.empty_task, getString(R.string.home_task_without_task2));
        }
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }

    private void initEventBus() {
        // Observers are tied to this fragment's lifecycle; a reload happens only when the posted
        // tab index equals mParam and the base class reports data as already initiated.
        LiveEventBus.get("Task:cancelOrOut", Integer.class).observe(this, (change) -> {
            if (change != null && mParam == change) {
                if (isDataInitiated) {
                    refreshData(true);
                }
            }
        });
        // Clears the unsigned-protocol empty state once the delivery audit status reads 5; other
        // states and statuses are left alone.
        LiveEventBus.get("user:update_user_state", Integer.class).observe(this, (change) -> {
            if (mTaskEmptyView.getEmptyType() == TaskEmptyEnum.EMPTY_WITHOUT_SIGN_PROTOCOL) {
                if (LoginHelp.instance().getDeliveryAuditStatus() == 5) {
                    permissionGranted();
                }
            }
        });
        LiveEventBus.get("task_new_order", Integer.class).observe(this, (change) -> {
            if (change != null && mParam == change) {
                if (isDataInitiated) {
                    refreshData(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // No reload while the permission is cached as denied, so the location empty state stays.
        if (CacheHelp.instance().getPermissionLocation() == Constants.PERMISSION_DENIED) {
            return;
        }
        // Each tab reloads and clears its own Constants refresh flag; values outside 0 to 3 do
        // neither.
        switch (mParam) {
            case 0:
                refreshData(true);
                Constants.REFRESH_JD = false;
                break;

            case 1:
                refreshData(true);
                Constants.REFRESH_UNDEAL = false;
                break;
            case 2:
                refreshData(true);
                Constants.REFRESH_QH = false;
                break;
            case 3:
                refreshData(true);
                Constants.REFRESH_SD = false;
                break;
        }
    }

    /**
     * Passing false does nothing, and nothing happens while LocationHelp reports the permission as
     * not granted; otherwise the spinner is shown and page 1 is requested.
     */
    private void refreshData(boolean isShowLoading) {
        //如果之前没有获取到权限则不应该继续去请求
        if (isShowLoading && LocationHelp.instance().permissionGranted) {
            swipeRefresh.setRefreshing(true);
            adapter.setPageNum(1);
            getData();
        }
    }

    private void getData() {
        // A latitude or longitude of exactly 0 counts as no fix, so the spinner is stopped and no
        // request is sent until a later trigger.
        if (LocationHelp.instance().latitude == 0 || LocationHelp.instance().longitude == 0) {
            swipeRefresh.setRefreshing(false);
            Log.d("getDataLocationHelp", "定位异常");
            return;
        }
        TaskListDto dto = new TaskListDto();
        dto.setCurrLat(LocationHelp.instance().latitude);
        dto.setCurrLng(LocationHelp.instance().longitude);
        // The page number comes from the adapter, so load-more and refresh differ only in whether
        // it was reset to 1 beforehand.
        dto.setPageNum(adapter.getPageNum());
        dto.setPageSize(adapter.getPageSize());
        dto.setTaskOrderType(mTaskStatus);
        mPresenter.getTaskList(dto);
    }

    /**
     * Only hides the empty view; the list itself loads from onResume or the first location fix.
     */
    public void permissionGranted() {
        hideEmptyView();
    }

    /**
     * The type is set before hiding so the view is already in the right state, network or no
     * tasks, the next time it is made visible.
     */
    private void hideEmptyView() {
        if (NetUtils.isNetConnected()) {
            mTaskEmptyView.setEmptyType(TaskEmptyEnum.EMPTY_WITHOUT_TASK, mTaskStatus);
        } else {
            mTaskEmptyView.setEmptyType(TaskEmptyEnum.EMPTY_NETWORK, mTaskStatus);
        }

        exchangeView(false);
    }

    /**
     * Shows the location empty state and, through exchangeView(true), stops the spinner.
     */
    public void permissionDenied() {
        mTaskEmptyView.setEmptyType(TaskEmptyEnum.EMPTY_LOCATION, mTaskStatus);

        exchangeView(true);
    }

    //true显示空布局并停止刷新，false隐藏空布局
    private void exchangeView(boolean isEmptySwitchLayout) {
        // Only showing the empty view stops the spinner; hiding it leaves any refresh in progress
        // running.
        if (isEmptySwitchLayout) {
            swipeRefresh.setRefreshing(false);
        }
        mTaskEmptyView.setVisibility(isEmptySwitchLayout ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's own adapter field, not the parameter; the group's order list
        // must be non-empty, since the first order's id is what the detail screen receives.
        TaskInMergeBean mergeBean = (TaskInMergeBean) this.adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", mergeBean.getOrderTaskList().get(0).getOrderId());
        bundle.putInt("type", mTaskStatus);
        // A RESULT_CODE_TASK reply to this request reloads the list in onActivityResult.
        startActivity2Result(TaskDetailActivity.class, bundle, Constants.REQUEST_CODE_TASK);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskInMergeBean mergeBean = (TaskInMergeBean) this.adapter.getItem(position);
        TaskMergeTextView textView = (TaskMergeTextView) view;
        // The clicked child view must be a TaskMergeTextView, which runs the action for the whole
        // group.
        textView.click(true, mergeBean, mPresenter, getChildFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching result from the detail screen reloads; on return from app settings, code
        // 1025, the location permission is requested again.
        if (requestCode == Constants.REQUEST_CODE_TASK) {
            if (resultCode == Constants.RESULT_CODE_TASK) {
                refreshData(true);
            }
        } else if (requestCode == 1025) {

            LocationHelp.instance().xxRequestPermissions(mContext);
        }
    }

    @Override
    public void onRefresh() {
        // With location services off, the location empty state is shown and the spinner stopped.
        // Unlike refreshData, this path does not check LocationHelp's permission flag before
        // fetching.
        if (!isLocationEnable()) {
            return;
        }
        // Asks other screens to refresh their red-dot badges as well.
        LiveEventBus.get("RedDot:refresh").post(true);
        adapter.setPageNum(1);
        // Clearing the throttle lets the next location fix recompute distances for the new data at
        // once.
        currentTimeMillis = 0;
        getData();
    }

    /**
     * Has a side effect: a false result also switches the screen to the location empty state.
     */
    private boolean isLocationEnable() {
        if (AppUtils.isLocationEnabled(getContext())) {
            return true;
        } else {
            mTaskEmptyView.setEmptyType(TaskEmptyEnum.EMPTY_LOCATION, mTaskStatus);
            exchangeView(true);
            return false;
        }
    }

    @Override
    public void onRemoteDataCallBack(int what, Object data) {
        // The spinner is stopped for every code, including ones with no case below, which do
        // nothing else.
        swipeRefresh.setRefreshing(false);
        switch (what) {
            // Each action case posts an integer on "Task:refresh" and reloads; case 3 posts and
            // toasts only when data is non-null but reloads either way.
            case 3:
                if (data != null) {
                    CustomToast.show(mContext, "接单成功", 1);
                    LiveEventBus.get("Task:refresh").post(1);
                }
                refreshData(true);
                break;
            case 4:
                refreshData(true);
                break;
            case 6:
                LiveEventBus.get("Task:refresh").post(2);
                refreshData(true);
                break;
            case 7:
                LiveEventBus.get("Task:refresh").post(6);
                refreshData(true);
                break;
            case 11:
                if (data != null) {
                    // For code 11 the data must be a BaseResponseEntity; its message is shown as
                    // the toast.
                    BaseResponseEntity entity = (BaseResponseEntity) data;

                    CustomToast.show(mContext, entity.getMessage(), 1);
                }
                LiveEventBus.get("Task:refresh").post(6);
                refreshData(true);
                break;
            case 8:
                CustomToast.show(mContext, "退货成功", 1);
                LiveEventBus.get("Task:refresh").post(6);
                refreshData(true);
                break;
            case 21:
                CustomToast.show(mContext, "已拒绝", 1);
                LiveEventBus.get("Task:refresh").post(6);
                refreshData(true);
                break;
            case 6702:
                // Code 6702 carries the tip text as a String and opens a dialog without reloading.
                String tip = (String) data;
                CommonTipDialog.newInstance(tip, "温馨提示",
                        "我知道了").show(getChildFragmentManager());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference lets the next refreshDistance build a new route search.
        mRouteSearch = null;
    }


    @Override
    public void onRemote_GetTaskMergeSuccess(PaginationData<TaskInMergeBean> taskListInfo) {
        swipeRefresh.setRefreshing(false);
        // Passes the page's items with the total count to the adapter, then hides any empty state.
        adapter.setLoadMoreData(taskListInfo.getList(), taskListInfo.getTotal());
        exchangeView(false);
    }

    @Override
    public void onRemote_GetTaskFail(int status, String errorMessage) {
        swipeRefresh.setRefreshing(false);
        // Stops load-more with no items; only the three statuses below switch to an empty state,
        // and any other failure leaves the empty view's visibility unchanged.
        adapter.setLoadMoreData(null, 0);
        if (status == 200009) {
            mTaskEmptyView.setEmptyType(TaskEmptyEnum.EMPTY_BEYOND_DISTANCE, mTaskStatus);
            exchangeView(true);
        } else if (status == 6606) {
            mTaskEmptyView.setEmptyType(TaskEmptyEnum.EMPTY_WITHOUT_SIGN_PROTOCOL, mTaskStatus);
            exchangeView(true);
        } else if (status == -1000) {
            mTaskEmptyView.setEmptyType(TaskEmptyEnum.EMPTY_NETWORK, mTaskStatus);
            exchangeView(true);
        }
    }

    @Override
    public void onRemote_FetchOrderSuccess() {

    }

    @Override
    public void onRemote_CancelOrderSuccess() {
    }

    @Override
    public void onRemote_GrabOrderSuccess() {

    }

    @Override
    public void onRemote_GetDetailSuccess(TaskMergeDetailBean taskDetailBean) {

    }

    @Override
    public void onRemote_GetDetailFail(int status, String errorMessage) {

    }

    @Override
    public void onRemote_FinishOrderSuccess() {

    }

    @Override
    public void onLoadMore() {
        // Uses the adapter's current page number with the same location and order type as a
        // refresh.
        getData();
    }

    @Override
    public void onSecondInterval() {
        // Every second each loaded group lowers its counters, and the whole list is redrawn to
        // show the new values.
        for (TaskInMergeBean bean : adapter.getData()) {
            bean.subSendTime();
            bean.subOverMinuteCanNotGetOrder();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Permission results from the location base class map onto the same handlers used for the
        // cached-permission check in initView.
        permissionGranted();
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        permissionDenied();
    }

    @Override
    public void onLocationResult(AMapLocation aMapLocation) {
        double lat = aMapLocation.getLatitude();
        double lng = aMapLocation.getLongitude();

        int param = mParam;

        // Holds for tabs 0 to 3, the values onCreate maps.
        if (param == 0
                || param == 1
                || param == 2
                || param == 3) {
            // Distances are refreshed only with positive coordinates, a non-empty list and the
            // list not moving; a fix 7000 ms after the last refresh is dropped, since 7000 <
            // 10000.
            if (lat > 0 && lng > 0 && !adapter.getData().isEmpty() && !recyclerView.isMove) {
                if (System.currentTimeMillis() - currentTimeMillis < 10000) {
                    return;
                }
                currentTimeMillis = System.currentTimeMillis();
                refreshDistance(NjApplication.getAppContext(), adapter,
                        new LatLonPoint(lat, lng));
            }
        }
        // The first fix starts the initial load on tab 0 only; other tabs never set the flag and
        // rely on onResume.
        if (!isInitRequested) {

            if (mParam == 0) {
                isInitRequested = true;
                refreshData(true);
            }

        }
    }

    /**
     * Created on first use in refreshDistance and cleared in onDestroy.
     */
    private RouteSearch mRouteSearch;

    //按骑行路线计算当前位置到各店铺的距离
    public void refreshDistance(Context context, TaskCombineAdapter taskAdapter, LatLonPoint startPoint) {
        // The route search is created lazily on first use and reused; if construction throws,
        // mRouteSearch stays null and no queries are sent for this fix.
        if (mRouteSearch == null) {
            try {
                mRouteSearch = new RouteSearch(context);
                mRouteSearch.setRouteSearchListener(this);
            } catch (AMapException e) {
                e.printStackTrace();
                return;
            }
        }
        // Sends one asynchronous ride query per order's shop point across all groups; each reply
        // arrives separately in onRideRouteSearched.
        List<TaskInMergeBean> taskList = taskAdapter.getData();
        RouteSearch.FromAndTo fromAndTo;
        RouteSearch.RideRouteQuery query;
        for (int i = 0; i < taskList.size(); i++) {
            TaskInMergeBean mergeTask = taskList.get(i);
            int taskType = taskAdapter.getType();
            if (taskType == 2) {
                for (TaskItemBean task : mergeTask.getOrderTaskList()) {
                    fromAndTo = new RouteSearch.FromAndTo(startPoint, task.getShopLatLonPoint());
                    query = new RouteSearch.RideRouteQuery(fromAndTo);
                    mRouteSearch.calculateRideRouteAsyn(query);
                }
            } else {
                for (TaskItemBean task : mergeTask.getOrderTaskList()) {
                    fromAndTo = new RouteSearch.FromAndTo(startPoint, task.getShopLatLonPoint());
                    query = new RouteSearch.RideRouteQuery(fromAndTo);
                    mRouteSearch.calculateRideRouteAsyn(query);
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
        // Only successful replies with at least one path are used, and the first path's distance
        // is cut to a whole number.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (rideRouteResult != null
                    && rideRouteResult.getPaths() != null
                    && !rideRouteResult.getPaths().isEmpty()) {
                RidePath path = rideRouteResult.getPaths().get(0);
                int distance = (int) path.getDistance();
                List<TaskInMergeBean> taskList = adapter.getData();
                // Replies carry no list position, so items are matched by the query's destination
                // point; every shop or group destination equal to it gets the same distance.
                LatLonPoint latLonPoint = rideRouteResult.getRideQuery().getFromAndTo().getTo();
                for (int j = 0; j < taskList.size(); j++) {
                    TaskInMergeBean mergeTask = taskList.get(j);
                    int mTaskType = adapter.getType();
                    // For adapter type 2 the group's own destination point is also compared, so
                    // its destination distance can update as well as the shop distances.
                    if (mTaskType == 2) {

                        if (latLonPoint.equals(mergeTask.getDestLatLonPoint())) {
                            mergeTask.setDestDistance(distance);
                        }

                        for (TaskItemBean task : mergeTask.getOrderTaskList()) {
                            if (latLonPoint.equals(task.getShopLatLonPoint())) {
                                task.setShopDistance(distance);
                            }
                        }
                        // Every group is redrawn after each reply, whether or not anything in it
                        // matched.
                        adapter.notifyItemChanged(j);
                    } else {
                        for (TaskItemBean task : mergeTask.getOrderTaskList()) {
                            if (latLonPoint.equals(task.getShopLatLonPoint())) {
                                task.setShopDistance(distance);
                            }
                        }
                        adapter.notifyItemChanged(j);
                    }

                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the per-second ticks registered in initView, so they no longer touch this view's
        // adapter after the view is gone.
        SecondCountDownListenerHelp.instance().removeOnCountDownTimeListener(this);
    }
}
