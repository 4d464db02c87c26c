/*
 * Draws a cycling route on an AMap as one polyline. The constructor converts the start and end
 * points to LatLng. addToMap then builds fresh line options, appends each step's points in step
 * order and adds the line to the map once. The line's color depends on the route type, and every
 * route uses the same width.
 */
package com.belbeto.dispatch.tools.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

import java.util.List;

/**
 * 骑行路线绘制
 */
public class RideRouteOverlay extends RouteOverlay {
    private RidePath ridePath;
    private PolylineOptions mPolylineOptions;
    private int routeState;//路线类型（1驾驶）
    private BitmapDescriptor walkStationDescriptor = null;


    public RideRouteOverlay(Context context, AMap amap, RidePath path,
                            LatLonPoint startPoint, LatLonPoint endPoint,
                            int routeState) {
        super(context);
        this.mAMap = amap;
        this.ridePath = path;
        this.startPoint = AMapUtil.convertToLatLng(startPoint);
        this.endPoint = AMapUtil.convertToLatLng(endPoint);
        this.routeState = routeState;
    }

    /**
     * 添加骑行路线  到地图中
     */
    public void addToMap() {
        initPolylineOptions();
        // Any exception or error here, including a null path or step list, is caught and printed,
        // so nothing is drawn if it happens before addPolyLine.
        try {
            List<RideStep> ridePaths = ridePath.getSteps();
            for (int i = 0; i < ridePaths.size(); i++) {
                RideStep ridestep = ridePaths.get(i);//骑行路线每一步的数据
                addRidePolyLines(ridestep);//添加路线
            }
            addPolyLine();//添加所有路线到地图中
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //添加路线到 地图中
    private void addPolyLine() {
        addPolyLine(mPolylineOptions);
    }


    /**添加路线到  路线点数组中
     */
    private void addRidePolyLines(RideStep rideStep) {
    	// Points are appended rather than replaced, so consecutive steps join into one continuous
    	// line.
    	mPolylineOptions.addAll(AMapUtil.convertArrList(rideStep.getPolyline()));

    }

    //添加每一步的方向marker
    private void addRideStationMarkers(RideStep rideStep, LatLng point) {

        // The marker is centered on the point and titled with the step's action and road on two
        // lines. The instruction becomes its snippet, and its visibility follows nodeIconVisible.
        addStationMarker(new MarkerOptions()
                .position(point)
				.title("方向:" + rideStep.getAction()
						+ "\n道路:" + rideStep.getRoad())
                .snippet(rideStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f)
                .icon(walkStationDescriptor));
    }

    /**
     * 骑行路线其他设置
     */
    private void initPolylineOptions() {
        mPolylineOptions = null;
        // A new PolylineOptions on each call stops a second addToMap from reusing the points of
        // the first.
        mPolylineOptions = new PolylineOptions();
        // Route type 1 takes the drive color; any other value takes the bus color.
        if (routeState == 1){
            mPolylineOptions.color(getDriveColor()).width(getRouteWidth());
        }else{
            mPolylineOptions.color(getBusColor()).width(getRouteWidth());
        }
    }




}
