/*
 * Recomputes riding distances from one origin point to the points shown in a task list and writes
 * them back into that list's rows. A single shared instance sends asynchronous ride-route queries
 * in refreshDistance. It receives the answers in onRideRouteSearched, which matches each answer to
 * rows by its destination point. The adapter passed to the most recent refreshDistance call is
 * kept in a field, so every later answer, including answers to earlier calls, is written into that
 * adapter's current data.
 */
package com.belbeto.dispatch.module.task;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.belbeto.dispatch.module.task.entity.TaskInMergeBean;
import com.belbeto.dispatch.module.task.entity.TaskItemBean;
import com.belbeto.dispatch.module.task.view.adapter.TaskCombineAdapter;

import java.util.List;

/**
 * Function: 智能调度重新计算距离的算法
 */

public class NewRefreshObserver implements RouteSearch.OnRouteSearchListener {
    /**
     * Built on the first refreshDistance call that succeeds and reused afterwards, so the context
     * from that call stays in use for all later queries.
     */
    private RouteSearch mRouteSearch;
    private TaskCombineAdapter mAdapter;

    /**
     * Holder idiom: the JVM creates S_INSTANCE on first access to instance(), which gives lazy,
     * once-only creation without explicit locking.
     */
    private static class RefreshObserverHolder {
        private static final NewRefreshObserver S_INSTANCE = new NewRefreshObserver();
    }

    private NewRefreshObserver() {
    }

    public static NewRefreshObserver instance() {
        return RefreshObserverHolder.S_INSTANCE;
    }

    /**
     * Returns as soon as the queries are sent; distances arrive later, one callback per query.
     * With type 2 each row sends one query to its destination point. With any other type each
     * order task of each row sends one query to its shop point, so a row with three tasks sends
     * three queries.
     */
    public void refreshDistance(Context context, TaskCombineAdapter adapter, LatLonPoint latLonPoint) {
        mAdapter = adapter;
        // The RouteSearch is created once and reused; if construction throws, it stays null and
        // no queries are sent.
        if (mRouteSearch == null) {
            try {
                mRouteSearch = new RouteSearch(context);
                mRouteSearch.setRouteSearchListener(this);
            } catch (AMapException e) {
                e.printStackTrace();
                return;
            }
        }
        List<TaskInMergeBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            TaskInMergeBean bean = list.get(i);
            if (mAdapter.getType() == 2) {
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPoint, bean.getDestLatLonPoint());
                RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
                mRouteSearch.calculateRideRouteAsyn(query);
            } else {
                List<TaskItemBean> beanList = bean.getOrderTaskList();
                for (TaskItemBean taskBean : beanList) {
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPoint, taskBean.getShopLatLonPoint());
                    RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
                    mRouteSearch.calculateRideRouteAsyn(query);
                }
            }
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int i) {
        // Failed searches are dropped, so the rows keep whatever distance they had before.
        if (i != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }
        if (result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            return;
        }
        // Only the first path counts, and the int cast truncates its distance to a whole number,
        // e.g. 1234.9 becomes 1234.
        int distance = (int) result.getPaths().get(0).getDistance();
        List<TaskInMergeBean> list = mAdapter.getData();
        // The answer is tied back to rows only through its destination point, so every row or task
        // whose point equals it gets the same distance.
        LatLonPoint toPoint = result.getRideQuery().getFromAndTo().getTo();
        for (int index = 0; index < list.size(); index++) {
            TaskInMergeBean bean = list.get(index);
            // In type 2 both the row's destination distance and each task's shop distance are
            // updated when their points equal the answered point.
            if (mAdapter.getType() == 2) {
                if (toPoint.equals(bean.getDestLatLonPoint())) {
                    bean.setDestDistance(distance);
                }
                List<TaskItemBean> orderTaskList = bean.getOrderTaskList();
                for (TaskItemBean taskBean : orderTaskList) {
                    if (toPoint.equals(taskBean.getShopLatLonPoint())) {
                        taskBean.setShopDistance(distance);
                    }
                }
                // Every row is redrawn for every answer, whether or not anything in it matched.
                mAdapter.notifyItemChanged(index);
            } else {
                List<TaskItemBean> orderTaskList = bean.getOrderTaskList();
                for (TaskItemBean taskBean : orderTaskList) {
                    if (toPoint.equals(taskBean.getShopLatLonPoint())) {
                        taskBean.setShopDistance(distance);
                    }
                }
                mAdapter.notifyItemChanged(index);
            }
        }
    }
}
