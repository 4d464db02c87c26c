/*
 * Turns points from the search service into map points, one at a time or as a whole list, so
 * results found by search can be drawn on the map.
 */
package com.belbeto.dispatch.tools.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the search service's points to map points.
 */
public class AMapUtil {
    public static LatLng convertToLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static ArrayList<LatLng> convertArrList(List<LatLonPoint> points) {
        ArrayList<LatLng> list = new ArrayList<>();
        if (points != null) {
            // A null element becomes a null entry, so the returned list always has the same size
            // as the input; a null input gives an empty list.
            for (LatLonPoint point : points) list.add(convertToLatLng(point));
        }
        return list;
    }
}
