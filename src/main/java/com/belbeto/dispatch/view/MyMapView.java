/*
 * A map view that waits for initMap to supply pickup points, a delivery point, a task type and a
 * listener, then acts on the first location fix: it frames the camera, places markers and requests
 * riding routes between consecutive points. Two route searchers split the work. mRouteSearch
 * results are drawn as overlays, each tagged by finding its query in takeQuerys or startQuerys.
 * mRouteSearch2 results only report the first path's distance to the listener. For some task
 * types, later fixes that have moved at least 30 m re-run the distance searches, while
 * create(Bundle), resume, pause, destroy and saveInstanceState forward to the MapView lifecycle
 * methods.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.tools.map.RideRouteOverlay;

import java.util.ArrayList;
import java.util.List;

public class MyMapView extends MapView implements AMap.OnMyLocationChangeListener, AMap.OnMapLoadedListener, RouteSearch.OnRouteSearchListener, FullLifecycleObserver {

  private AMap aMap;
  /**
   * Final destination; the last drawn leg always ends here.
   */
  private LatLng deliveryLatLng;
  /**
   * Pickup points in visiting order; must hold at least one point before the first fix for task
   * types 0 to 4 and 6, since get(0) and get(size - 1) are read unconditionally.
   */
  private List<LatLng> takeLatLngs;
  /**
   * Queries are recorded here and in startQuerys so onRideRouteSearched can tell the leg type from
   * the query returned with the result.
   */
  private List<RouteSearch.RideRouteQuery> takeQuerys = new ArrayList<>();
  private List<RouteSearch.RideRouteQuery> startQuerys = new ArrayList<>();
  /**
   * Holds only the pickup markers; the delivery and own-position markers are not kept.
   */
  private ArrayList<Marker> makerMaps = new ArrayList<>();
  private RouteSearch mRouteSearch;
  private RouteSearch mRouteSearch2;
  private static final int STROKE_COLOR = Color.argb(80, 3, 145, 255);
  private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
  /**
   * Passed to RideRouteOverlay as the leg type; addRoute compares against the literal 1, which
   * equals this value.
   */
  private static final int TAKE_TYPE = 1;
  private static final int START_TYPE = 2;
  private LatLng myLatLng;
  /**
   * Position at the last distance refresh, the reference for the 30 m movement threshold.
   */
  private LatLng oldLatLng;
  private IDistanceChangListener listener;
  private int taskType;
  private Lifecycle mLifecycle;
  /**
   * Once handle sets this, onRideRouteSearched stops adding overlays; nothing here resets it.
   */
  private boolean refreshDistance;
  private final Context context;

  public MyMapView(Context context) {
    this(context, (AttributeSet) null);
  }

  public MyMapView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MyMapView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  /**
   * Must run before the first location callback, because onMyLocationChange reads takeLatLngs and
   * taskType. A repeat call keeps the same AMap and UI settings but replaces both route searchers.
   */
  public void initMap(List<LatLng> takeLatLngs, LatLng deliveryLatLng, int taskType, IDistanceChangListener listener) {
    this.takeLatLngs = takeLatLngs;
    this.deliveryLatLng = deliveryLatLng;
    this.taskType = taskType;
    this.listener = listener;
    if (aMap == null) {
      aMap = getMap();
      UiSettings uiSettings = aMap.getUiSettings();
      uiSettings.setZoomControlsEnabled(false);
      uiSettings.setMyLocationButtonEnabled(false);
    }
    aMap.setOnMyLocationChangeListener(this);
    aMap.setMyLocationEnabled(true);
    aMap.setOnMapLoadedListener(this);
    // The RouteSearch constructor declares AMapException, so both searchers are built inside the
    // try.
    try {
      mRouteSearch = new RouteSearch(context);
      mRouteSearch2 = new RouteSearch(context);
    } catch (AMapException e) {
      e.printStackTrace();
    }
    mRouteSearch.setRouteSearchListener(this);
    // This searcher never draws; it only turns each result into a distance callback.
    mRouteSearch2.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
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
      public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
          if (hasRideRoute(rideRouteResult)) {
            // The destination is read back from the result's own query, so the listener can tell
            // which pickup the distance belongs to even when replies arrive out of order.
            LatLonPoint targetPos = rideRouteResult.getRideQuery().getFromAndTo().getTo();
            RidePath ridePath = rideRouteResult.getPaths()
                .get(0);
            if (listener != null) {
              if (taskType == 0 || taskType == 1 || taskType == 6) {
                // The path distance is truncated to whole metres, so 1234.7 becomes 1234.
                listener.onRouteChange((int) ridePath.getDistance(), targetPos);
              } else {
                listener.onRouteChange((int) ridePath.getDistance(), targetPos);
              }
            }
          }
        }
      }
    });
    setupLocationStyle();

  }

  /**
   * 定位图标
   */
  private void setupLocationStyle() {
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    myLocationStyle.myLocationIcon(BitmapDescriptorFactory
        .fromResource(R.drawable.point));
    myLocationStyle.myLocationType(5);
    myLocationStyle.strokeColor(STROKE_COLOR);
    myLocationStyle.strokeWidth(1f);
    myLocationStyle.radiusFillColor(FILL_COLOR);
    aMap.setMyLocationStyle(myLocationStyle);
  }

  /**
   * Sends one distance query from the current position to each point; each result arrives
   * asynchronously through mRouteSearch2's listener.
   */
  private void searchRouteForWhile(List<LatLng> latLngs) {
    for (int i = 0; i < latLngs.size(); i++) {
      searchRouteForDistance(myLatLng, latLngs.get(i));
    }
  }


  @Override
  public void onMyLocationChange(Location location) {
    // Only a positive latitude counts as a fix, so zero or southern latitudes are ignored.
    if (location != null && location.getLatitude() > 0) {
      // The first fix does the one-time setup; myLatLng stays non-null afterwards, so this branch
      // runs once.
      if (myLatLng == null) {
        myLatLng = oldLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        moveCamera();
        addMarkersToMap();
        int size;
        // For three pickups A, B and C, this draws A→B, B→C and C→delivery plus the start leg from
        // the current position to A, and queries three distances. Types 3 and 4 omit the start
        // leg, and other types get only the camera move and markers.
        if (taskType == 2 || taskType == 0 || taskType == 1 || taskType == 6) {
          size = takeLatLngs.size();
          if (size >= 2) {
            for (int i = 0; i < size - 1; i++) {
              addRoute(TAKE_TYPE, takeLatLngs.get(i), takeLatLngs.get(i + 1));
            }
          }
          searchRouteForWhile(takeLatLngs);
          addRoute(TAKE_TYPE, takeLatLngs.get(size - 1), deliveryLatLng);
          addRoute(START_TYPE, myLatLng, takeLatLngs.get(0));
        } else if (taskType == 3 || taskType == 4) {
          size = takeLatLngs.size();
          if (size >= 2) {
            for (int i = 0; i < size - 1; i++) {
              addRoute(TAKE_TYPE, takeLatLngs.get(i), takeLatLngs.get(i + 1));
            }
          }

          searchRouteForWhile(takeLatLngs);
          addRoute(TAKE_TYPE, takeLatLngs.get(size - 1), deliveryLatLng);
        }
      } else {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        myLatLng = latLng;
        // oldLatLng moves only when a refresh happens, so small steps add up: a 20 m step and then
        // a further 15 m puts the position 35 m from the reference and triggers handle.
        if (taskType == 3 || taskType == 4 || AMapUtils.calculateLineDistance(myLatLng, oldLatLng) < 30) {
          return;
        }
        oldLatLng = myLatLng;
        handle();
      }
    }
  }

  /**
   * Only types 0, 1 and 6 re-query distances; type 2 just sets the flag that stops further overlay
   * drawing.
   */
  private void handle() {
    refreshDistance = true;
    if (taskType == 0 || taskType == 1 || taskType == 6) {
      for (int i = 0; i < takeLatLngs.size(); i++) {
        searchRouteForDistance(myLatLng, takeLatLngs.get(i));
      }
    }
  }

  public LatLng getMyLatLng() {
    return myLatLng;
  }

  private void addMarkersToMap() {
    for (LatLng latLng : takeLatLngs) {
      Marker marker = aMap.addMarker(
          new MarkerOptions()
              .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_take))
              .position(latLng));
      makerMaps.add(marker);
    }
    aMap.addMarker(new MarkerOptions()
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_delivery))
        .position(deliveryLatLng));
    // The own-position marker is placed at the first fix and is not moved by later fixes.
    aMap.addMarker(new MarkerOptions()
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.delivery_point))
        .position(myLatLng));
  }

  /**
   * Results go to mRouteSearch2's anonymous listener, and the query is not recorded in either
   * list.
   */
  private void searchRouteForDistance(LatLng mStartPoint, LatLng mEndPoint) {
    LatLonPoint start = new LatLonPoint(mStartPoint.latitude, mStartPoint.longitude);
    LatLonPoint end = new LatLonPoint(mEndPoint.latitude, mEndPoint.longitude);
    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
    RouteSearch.RideRouteQuery query =
        new RouteSearch.RideRouteQuery(fromAndTo);
    /** 异步路径规划骑行模式查询*/
    mRouteSearch2.calculateRideRouteAsyn(query);
  }

  /**
   * The query is added to its list before the asynchronous call, so it is already there when the
   * callback looks it up.
   */
  private void addRoute(int type, LatLng mStartPoint, LatLng mEndPoint) {
    LatLonPoint start = new LatLonPoint(mStartPoint.latitude, mStartPoint.longitude);
    LatLonPoint end = new LatLonPoint(mEndPoint.latitude, mEndPoint.longitude);
    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
    if (type == 1) {
      RouteSearch.RideRouteQuery query =
          new RouteSearch.RideRouteQuery(fromAndTo);
      takeQuerys.add(query);
      /** 异步路径规划骑行模式查询*/
      mRouteSearch.calculateRideRouteAsyn(query);
    } else {
      RouteSearch.RideRouteQuery query =
          new RouteSearch.RideRouteQuery(fromAndTo);
      startQuerys.add(query);
      /** 异步路径规划骑行模式查询*/
      mRouteSearch.calculateRideRouteAsyn(query);
    }

  }


  /**
   * Fits every pickup, the delivery point and the current position, if known, into the view with
   * 200 pixels of padding.
   */
  private void moveCamera() {
    LatLngBounds.Builder builders = new LatLngBounds.Builder();
    for (LatLng latLng : takeLatLngs) {
      builders.include(latLng);
    }
    LatLngBounds bounds = builders.include(deliveryLatLng).build();
    if (myLatLng != null) {
      bounds = bounds.including(myLatLng);
    }
    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
  }


  @Override
  public void onMapLoaded() {
  }

  @Override
  public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
      if (hasRideRoute(result)) {
        RouteSearch.RideRouteQuery query = result.getRideQuery();
        int type = 0;
        if (takeQuerys.contains(query)) {
          type = TAKE_TYPE;
        } else if (startQuerys.contains(query)) {
          type = START_TYPE;
        }
        RidePath ridePath = result.getPaths()
            .get(0);
        // Routes are drawn only until the first distance refresh.
        if (!refreshDistance) {
          RideRouteOverlay routeOverlay = new RideRouteOverlay(context, aMap, ridePath, result.getStartPos(),
              result.getTargetPos(), type);
          routeOverlay.addToMap();
        }
      } else {
        Toast.makeText(context, context.getString(R.string.no_result), Toast.LENGTH_SHORT).show();
      }

    } else {
      Toast.makeText(context, "错误：" + errorCode, Toast.LENGTH_SHORT).show();
    }
  }

  private boolean hasRideRoute(RideRouteResult result) {
    return (result != null && result.getPaths() != null
        && result.getPaths().size() != 0
        && result.getPaths().get(0) != null);
  }


  /**
   * Needs a fix to have arrived first, since it zooms to myLatLng at level 16.
   */
  public void myLocation() {
    aMap.animateCamera(
        CameraUpdateFactory.newLatLngZoom(myLatLng, 16));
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
  protected void onDetachedFromWindow() {
    // Only the local marker list is cleared before the view detaches.
    makerMaps.clear();
    super.onDetachedFromWindow();
  }

  @Override
  public void create() {
  }

  /**
   * The no-argument create does nothing; the map is created only through this overload, with the
   * host's saved state.
   */
  public void create(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void start() {
  }

  @Override
  public void resume() {
    super.onResume();
  }

  @Override
  public void pause() {
    super.onPause();
  }

  @Override
  public void stop() {
  }

  @Override
  public void destroy() {
    super.onDestroy();
  }

  public void saveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  /**
   * The distance is in whole metres, and the point is the route's destination, identifying which
   * pickup it refers to.
   */
  public interface IDistanceChangListener {
    void onRouteChange(int distance, LatLonPoint latLonPoint);
  }
}
