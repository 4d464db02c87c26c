/*
 * Orders address points into a greedy route from a start point. Each step emits a new bean for the
 * chosen point, carrying the segment from the previous point to it.
 */
package com.belbeto.dispatch.tools.map;

import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.belbeto.dispatch.module.task.entity.AddressPointBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SortPathUtil {

    /**
     * 规划最短直线路径
     */
    public static List<AddressPointBean> sortStraightPath(LatLonPoint startPoint, List<AddressPointBean> list) {
        // The recursion removes each chosen point from the passed list, so the caller's list is
        // empty when this returns.
        List<AddressPointBean> newList = new ArrayList<>();
        getShortDistancePointArgs(startPoint, list, newList);
        Log.e("集合", newList.toString());
        return newList;
    }

    /**
     * 从c1出发：优先取置顶的点，否则取直线距离最近的点，
     * 记录路段后将其从集合中移除，再以该点为起点递归，直到集合为空
     */
    private static void getShortDistancePointArgs(LatLonPoint c1, List<AddressPointBean> list, List<AddressPointBean> newlist) {
        // With several pinned points, the first in list order is taken, one per step, before
        // distance is considered again.
        boolean isTop = false;
        AddressPointBean pointBean = null;
        for (AddressPointBean addressPointBean : list) {
            if (addressPointBean.isShowTop()) {
                pointBean = addressPointBean;
                isTop = true;
                break;
            }
        }
        if (!isTop) {
            // -1 means no distance has been recorded yet; the strict < keeps the earliest point
            // when distances are equal.
            float minDistance = -1, calculateLineDistanceC3;
            LatLng c1l = new LatLng(c1.getLatitude(), c1.getLongitude());
            for (AddressPointBean addressPointBean : list) {
                LatLonPoint point = addressPointBean.getCurrentPoint();
                LatLng target = new LatLng(point.getLatitude(), point.getLongitude());
                calculateLineDistanceC3 = AMapUtils.calculateLineDistance(c1l, target);
                if (minDistance == -1) {
                    Log.e("最短距离A", "" + calculateLineDistanceC3);
                    pointBean = addressPointBean;
                    minDistance = calculateLineDistanceC3;
                } else if (calculateLineDistanceC3 < minDistance) {
                    Log.e("最短距离B", "" + calculateLineDistanceC3);
                    pointBean = addressPointBean;
                    minDistance = calculateLineDistanceC3;
                }
                Log.e("最短距离", "" + calculateLineDistanceC3);
            }
        }
        // Example: from S, with A at 100 m and B at 300 m, this step records S→A; the next call
        // starts at A and records A→B.
        LatLonPoint[] ll = new LatLonPoint[]{c1, pointBean.getCurrentPoint()};
        AddressPointBean addressPointBean1 = new AddressPointBean();
        addressPointBean1.setLatLonPoints(ll);
        addressPointBean1.setAddressName(pointBean.getAddressName());
        // The emitted copy is unpinned, and the original pinned point is removed from list, so it
        // cannot be picked again.
        addressPointBean1.setShowTop(false);
        addressPointBean1.setCurrentPoint(pointBean.getCurrentPoint());
        newlist.add(addressPointBean1);
        list.remove(pointBean);
        if (list.size() > 0) {
            getShortDistancePointArgs(pointBean.getCurrentPoint(), list, newlist);
        }
    }

}
