/*
 * Base for the route overlays: it holds the map, the route's start and end points and a context,
 * and gives subclasses fixed line width, colours and helpers that add the lines and markers they
 * build.
 */
package com.belbeto.dispatch.tools.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

/**
 * Base of the route overlays: holds the map and the route ends, and draws what a subclass builds.
 */
public class RouteOverlay {
    /**
     * Not assigned in this class, but addPolyLine and addStationMarker call it, so it has to be
     * set before either runs.
     */
    protected AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected boolean nodeIconVisible = true;
    protected Context mContext;

    public RouteOverlay(Context context) {
        mContext = context;
    }

    protected float getRouteWidth() {
        return 18f;
    }

    protected int getDriveColor() {
        return Color.parseColor("#537EDC");
    }

    protected int getBusColor() {
        return Color.parseColor("#FF6A00");
    }

    protected void addPolyLine(PolylineOptions options) {
        // Null options are skipped, so a subclass can pass whatever it built without checking
        // first.
        if (options != null) mAMap.addPolyline(options);
    }

    protected void addStationMarker(MarkerOptions options) {
        if (options != null) mAMap.addMarker(options);
    }
}
