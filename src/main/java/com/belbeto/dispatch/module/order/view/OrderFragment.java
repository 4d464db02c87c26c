/*
 * Shows a paged, pull-to-refresh list of merged tasks for one order type, which is the page
 * position plus 3. Each fetch goes through TaskPresenter.getTaskList2 with the last known
 * location, the adapter's page number and page size, and the type. Results come back through the
 * TaskContract callbacks into adapter.setLoadMoreData. While the list is filled and still,
 * location fixes start ride-route searches at most every 10 seconds, from the device to each
 * task's shop. onRideRouteSearched then writes each distance into every matching row.
 */
package com.belbeto.dispatch.module.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.module.task.entity.TaskInMergeBean;
import com.belbeto.dispatch.module.task.entity.TaskItemBean;
import com.belbeto.dispatch.module.task.entity.TaskMergeDetailBean;
import com.belbeto.dispatch.module.task.entity.dto.TaskListDto;
import com.belbeto.dispatch.module.task.view.activity.TaskDetailActivity;
import com.belbeto.dispatch.module.task.view.adapter.TaskCombineAdapter;
import com.belbeto.dispatch.module.task.view.fragment.BaseLocationFragment;
import com.belbeto.dispatch.module.task.view.presenter.TaskPresenter;
import com.belbeto.dispatch.module.task.view.presenter.contract.TaskContract;
import com.belbeto.dispatch.tools.LocationHelp;
import com.belbeto.dispatch.view.MyRecyclerView;

import java.util.List;

public class OrderFragment extends BaseLocationFragment implements OnItemClickListener, OnLoadMoreListener, TaskContract, SwipeRefreshLayout.OnRefreshListener, RouteSearch.OnRouteSearchListener {

    /**
     * Order type sent to the server and passed to the adapter and the detail screen: page position
     * plus 3, so page 0 gives 3 and page 1 gives 4.
     */
    private int mParam;
    private TaskPresenter present;
    private MyRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private TaskCombineAdapter adapter;
    /**
     * Created on the first distance refresh and reused after that; cleared in onDestroy.
     */
    private RouteSearch mRouteSearch;
    /**
     * Time of the last distance refresh; 0 lets the next qualifying location fix refresh at once.
     */
    private long currentTimeMillis;

    public OrderFragment() {
    }

    /**
     * Stores the raw page position under "param1"; onCreate converts it to the order type.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The +3 offset maps positions 0 and 1 to types 3 and 4, the values onLocationResult
            // checks; without arguments mParam stays 0.
            mParam = getArguments().getInt("param1")+3;
        }
    }

    @Override
    protected Object getContentLayout() {
        return R.layout.frg_order_list;
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // The presenter receives this fragment as its TaskContract, so list results come back to
        // the onRemote_ methods below.
        present = new TaskPresenter(mContext, mLifecycle, this);
        recyclerView = contentView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds the paging state (page number and size) that getData reads, and is
        // also given the order type.
        adapter = new TaskCombineAdapter(20,mParam);
        adapter.setOnItemClickListener(this);
        // Scrolling to the end calls onLoadMore, which fetches with the adapter's current page
        // number.
        adapter.getLMM().setOnLoadMoreListener(this);
        adapter.setEmptyLayoutContent(R.drawable.empty_task, "暂无订单");
        recyclerView.setAdapter(adapter);
        initSwipeRefresh(contentView);
    }

    private void initSwipeRefresh(View view) {
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void normalLoad() {
        // Shows the spinner by hand and restarts from page 1.
        swipeRefresh.setRefreshing(true);
        adapter.setPageNum(1);
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adt, View view, int position) {
        TaskInMergeBean v = adapter.getItem(position);
        Bundle bundle = new Bundle();
        // Opens the detail screen for the first order in the merged item; an empty order task list
        // would throw here.
        bundle.putString("id", v.getOrderTaskList().get(0).getOrderId());
        bundle.putInt("type", mParam);
        // The request code lets onActivityResult recognise this screen's return.
        startActivity2Result(TaskDetailActivity.class, bundle, Constants.REQUEST_CODE_TASK);
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    /**
     * Builds the query from the location held by the LocationHelp singleton, the adapter's paging
     * and mParam. The answer arrives asynchronously in onRemote_GetTaskMergeSuccess or
     * onRemote_GetTaskFail.
     */
    private void getData() {
        TaskListDto dto = new TaskListDto();
        dto.setCurrLat(LocationHelp.instance().latitude);
        dto.setCurrLng(LocationHelp.instance().longitude);
        dto.setPageNum(adapter.getPageNum());
        dto.setPageSize(adapter.getPageSize());
        dto.setTaskOrderType(mParam);
        present.getTaskList2(dto);
    }

    @Override
    public void onRemote_GetTaskMergeSuccess(PaginationData<TaskInMergeBean> taskListInfo) {
        swipeRefresh.setRefreshing(false);
        // Passes the page's list and the server total to the adapter's load-more handling.
        adapter.setLoadMoreData(taskListInfo.getList(), taskListInfo.getTotal());
    }

    @Override
    public void onRemote_GetTaskFail(int source, String msg) {
        swipeRefresh.setRefreshing(false);
        // A failure reaches the adapter as an empty result (null list, total 0); source and msg
        // are ignored.
        adapter.setLoadMoreData(null, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when both the request code and the result code match.
        if (requestCode == Constants.REQUEST_CODE_TASK && resultCode == Constants.RESULT_CODE_TASK) {
            normalLoad();
        }
    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout already shows its spinner on a swipe; resetting currentTimeMillis
        // lets the next fix recompute distances for the new rows.
        adapter.setPageNum(1);
        currentTimeMillis = 0;
        getData();
    }

    @Override
    public void onLocationResult(AMapLocation aMapLocation) {
        double lat = aMapLocation.getLatitude();
        double lon = aMapLocation.getLongitude();
        // Types 3 and 4 are the two values newInstance can produce, so both pages pass this check.
        if (mParam == 4 || mParam == 3) {
            // Requires positive coordinates, which also rejects a 0,0 fix.
            if (lat > 0 && lon > 0) {
                // Skips when there are no rows or while recyclerView.isMove is true.
                if (!adapter.getData().isEmpty() && !recyclerView.isMove) {
                    // refresh distances at most once every 10 seconds
                    if (System.currentTimeMillis() - currentTimeMillis < 10000) return;
                    // The timestamp is updated only when a refresh starts. For example, after a
                    // refresh at t=100000 ms, a fix at 105000 is skipped (5000 < 10000) and one at
                    // 110000 refreshes.
                    currentTimeMillis = System.currentTimeMillis();
                    refreshDistance(NjApplication.getAppContext(), adapter, new LatLonPoint(lat, lon));
                }
            }
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {

    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference; a later refreshDistance call would build a new one.
        mRouteSearch = null;
    }

    /**
     * Sends one asynchronous ride-route query for each task in every merged item, from the device
     * point to that task's shop. The queries carry no row index, so onRideRouteSearched matches
     * results back by destination point.
     */
    public void refreshDistance(Context context, TaskCombineAdapter adapter, LatLonPoint latLonPoint) {
        if (mRouteSearch == null) {
            try {
                mRouteSearch = new RouteSearch(context);
                mRouteSearch.setRouteSearchListener(this);
            } catch (AMapException e) {
                // If RouteSearch cannot be built, no queries are sent and mRouteSearch stays null,
                // so the next call tries again.
                e.printStackTrace();
                return;
            }
        }
        List<TaskInMergeBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            TaskInMergeBean taskMergeItem = data.get(i);
            // Both branches send the same shop queries; type 2 differs only in how
            // onRideRouteSearched applies the results.
            if (adapter.getType() == 2) {
                for (TaskItemBean taskInfo : taskMergeItem.getOrderTaskList()) {
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPoint, taskInfo.getShopLatLonPoint());
                    RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
                    mRouteSearch.calculateRideRouteAsyn(query);
                }
            } else {
                for (TaskItemBean taskInfo : taskMergeItem.getOrderTaskList()) {
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPoint, taskInfo.getShopLatLonPoint());
                    RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
                    mRouteSearch.calculateRideRouteAsyn(query);
                }
            }
        }
    }

    /**
     * Only ride routes are requested, so the bus, drive and walk callbacks have nothing to handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int i) {
        // Only result code 1000 is processed; any other code is ignored.
        if (i == 1000) {
            if (result != null) {
                if (result.getPaths() != null && !result.getPaths().isEmpty()) {
                    // Takes the first path's distance truncated to int, e.g. 1234.7 becomes 1234.
                    int length = (int) result.getPaths().get(0).getDistance();
                    List<TaskInMergeBean> data = adapter.getData();
                    // The query's destination decides which rows change, so every task sharing
                    // that shop point gets the same distance.
                    LatLonPoint llp = result.getRideQuery().getFromAndTo().getTo();
                    for (int j = 0; j < data.size(); j++) {
                        TaskInMergeBean taskMergeItem = data.get(j);
                        if (adapter.getType() == 2) {
                            // For type 2, the item's own destination point is also compared.
                            if (llp.equals(taskMergeItem.getDestLatLonPoint())) {
                                taskMergeItem.setDestDistance(length);
                            }
                            for (TaskItemBean taskInfo : taskMergeItem.getOrderTaskList()) {
                                if (llp.equals(taskInfo.getShopLatLonPoint())) {
                                    taskInfo.setShopDistance(length);
                                }
                            }
                            // Each row is notified whether it matched or not, so every result
                            // rebinds the whole list.
                            adapter.notifyItemChanged(j);
                        } else {
                            for (TaskItemBean taskInfo : taskMergeItem.getOrderTaskList()) {
                                if (llp.equals(taskInfo.getShopLatLonPoint())) {
                                    taskInfo.setShopDistance(length);
                                }
                            }
                            adapter.notifyItemChanged(j);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The order-action and detail callbacks of TaskContract are left empty; this list uses only
     * the task-list callbacks.
     */
    @Override
    public void onRemote_GrabOrderSuccess() {

    }

    @Override
    public void onRemote_FetchOrderSuccess() {

    }

    @Override
    public void onRemote_FinishOrderSuccess() {

    }

    @Override
    public void onRemote_CancelOrderSuccess() {

    }

    @Override
    public void onRemote_GetDetailSuccess(TaskMergeDetailBean taskDetailBean) {

    }

    @Override
    public void onRemote_GetDetailFail(int source, String msg) {

    }

    @Override
    public void onRemoteDataCallBack(int what, Object v) {

    }
}
