/*
 * Shows a map with the device location and plans a riding route between that location and a text
 * address from the Intent. A POI search resolves the address to startPoint, and the result is
 * cached in a static map keyed by the address. Location fixes from an AMapLocationClient are
 * forwarded to the map and stored in endPoint. Whichever of the two arrives second lets planRoute
 * start an asynchronous ride query. The query's first path is drawn with RideRouteOverlay and its
 * distance is shown. routeDrawn blocks further planning until the next onResume.
 */
package com.rt.b2b.delivery.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.navi.MapView;
import com.rt.b2b.delivery.common.navi.NaviAppHelper;
import com.rt.b2b.delivery.common.navi.RideRouteOverlay;

import java.util.ArrayList;
import java.util.HashMap;

import lib.core.bean.TitleBar;
import lib.core.util.CollectionUtil;
import lib.core.util.ToastUtil;

public class NaviMapActivity extends BaseActivity implements AMapLocationListener, LocationSource {

    /**
     * Static, so a resolved point outlives this activity and is reused by later instances for the
     * same address string; entries are only ever added.
     */
    private static HashMap<String, LatLonPoint> routeCache = new HashMap<>();

    /**
     * The address text is both the POI query and the cache key.
     */
    private String address;

    private AMap aMap;
    private MapView mapView;
    private TextView distanceText;

    /**
     * Set only after a route is drawn successfully; planRoute returns early while it is true, and
     * onResume clears it.
     */
    private boolean routeDrawn = false;

    /**
     * Point found for the address, used by planRoute as the route's destination; onStartPointFound
     * sets it only while it is still null.
     */
    private LatLonPoint startPoint;
    /**
     * Latest accepted device location, replaced on each fix and used as the route's origin.
     */
    private LatLonPoint endPoint;

    private RideRouteResult rideResult;

    private AMapLocationClient locationClient;
    private LocationSource.OnLocationChangedListener locationListener;
    /**
     * Earliest time in ms at which location fixes are applied again. It starts at 0, so fixes are
     * accepted until the map is first touched.
     */
    private long lastTouchTime;


    @Override
    protected void readIntent(Bundle savedInstanceState, Intent intent) {
        super.readIntent(savedInstanceState, intent);
        address = intent.getStringExtra("address");
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setTitle(R.string.navi_title);
    }

    @Override
    protected void initView() {
        super.initView();
        TextView addressText = (TextView) findViewById(R.id.text_address);
        distanceText = (TextView) findViewById(R.id.text_distance);
        addressText.setText(address);
        distanceText.setText("...");
        mapView = (MapView) findViewById(R.id.map_view);

        // The map is fetched only when aMap is still null, so a later initView call reuses the
        // existing map.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(2);
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomPosition(1);
        settings.setCompassEnabled(false);

        ImageView toAmapView = (ImageView) findViewById(R.id.iv_to_amap);
        toAmapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unsupported version only shows a tip, and navigation is still opened. Either
                // point may still be null if no location fix or POI result has arrived yet.
                if (NaviAppHelper.isAmapInstalled(NaviMapActivity.this)) {
                    if (!NaviAppHelper.isVersionSupported(NaviMapActivity.this)) {
                        ToastUtil.showTip(R.string.navi_map_version_tip);
                    }
                    NaviAppHelper.openNavigation(NaviMapActivity.this, endPoint, startPoint);
                } else {
                    ToastUtil.showTip(R.string.navi_map_install_tip);
                }
            }
        });
    }

    @Override
    protected void searchDestination() {
        super.searchDestination();
        // A cached non-null point skips the network search and goes straight to route planning.
        if (routeCache.containsKey(address) && routeCache.get(address) != null) {
            onStartPointFound(routeCache.get(address));
            return;
        }
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        PoiSearch.Query query = new PoiSearch.Query(address, "");
        // 设置每页最多返回多少条poiItem
        query.setPageSize(1);
        // 设置查第一页
        query.setPageNum(0);

        PoiSearch poiSearch = new PoiSearch(NaviMapActivity.this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Only the first POI is used; a null or empty result leaves startPoint unset, so
                // no route is planned.
                if (result != null) {
                    ArrayList<PoiItem> pois = result.getPois();
                    if (!CollectionUtil.isEmpty(pois)) {
                        PoiItem item = pois.get(0);
                        LatLonPoint point = item.getLatLonPoint();
                        onStartPointFound(point);
                        routeCache.put(address, point);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                // This acts only when startPoint is already set, so onStartPointFound keeps the
                // existing point; the call just retries planning and caches llp under the address.
                if (poiItem != null) {
                    LatLonPoint llp = poiItem.getLatLonPoint();
                    if (llp != null && startPoint != null) {
                        onStartPointFound(llp);
                        routeCache.put(address, llp);
                    }
                }
            }
        });

        poiSearch.searchPOIAsyn();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navimap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is dereferenced right after super.onCreate, so it must already have been
        // assigned in initView by then.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Allows the route to be planned again on the next location fix or POI result after
        // returning to the screen.
        routeDrawn = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    private void onStartPointFound(LatLonPoint startPoint) {
        // Keeps the first non-null point; a later point, or null, leaves it unchanged, but
        // planning is still attempted.
        if (startPoint != null && this.startPoint == null) {
            this.startPoint = startPoint;
        }
        planRoute();
    }

    private void planRoute() {
        // Both points are needed. For example, if the POI result arrives before the first location
        // fix, planning returns here, and the first accepted fix then plans the route.
        if (endPoint == null || startPoint == null || routeDrawn) {
            return;
        }

        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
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

                // Overlays are cleared before the result is checked, so a failed query also
                // removes a route drawn earlier.
                aMap.clear();// 清理地图上的所有覆盖物
                // Only error code 1000 with at least one path counts as success, and only the
                // first path is shown.
                if (errorCode == 1000 && rideRouteResult != null
                        && rideRouteResult.getPaths() != null && rideRouteResult.getPaths().size() > 0) {
                    rideResult = rideRouteResult;
                    RidePath ridePath = rideResult.getPaths().get(0);
                    // The path distance is divided by 1000 to show kilometres.
                    distanceText.setText(getString(R.string.navi_map_distance, ridePath.getDistance() / 1000));
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(NaviMapActivity.this, aMap,
                            ridePath, rideResult.getStartPos(),
                            rideResult.getTargetPos());
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                    rideRouteOverlay.showRoute();
                    // Set only on success, so after a failure the next accepted location fix tries
                    // planning again.
                    routeDrawn = true;
                } else {
                    ToastUtil.showError(R.string.navi_map_failure);
                }
            }
        });
        // The query runs from the device location (endPoint) to the address point (startPoint).
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(endPoint, startPoint);
        RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);
        routeSearch.calculateRideRouteAsyn(rideRouteQuery);// 异步计算骑行路径规划
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {

        // A location client is created only when none exists, so repeated activation does not
        // start a second client.
        locationListener = listener;
        if (locationClient == null) {
            mapView.setOnPressChangedListener(new MapView.OnPressChangedListener() {
                @Override
                public void onPressChanged(boolean pressed) {
                    if (!pressed) {
                        // Releasing a press moves lastTouchTime one second ahead: a release at
                        // 5000 ms blocks fixes until 6000 ms.
                        lastTouchTime = System.currentTimeMillis() + 1000;
                    }
                }
            });

            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The client is stopped, destroyed and set to null, so the next activate builds a fresh
        // one.
        mapView.setOnPressChangedListener(null);
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        long currentTime = System.currentTimeMillis();
        // Fixes are dropped while the map is pressed or before lastTouchTime; a dropped fix
        // neither moves the map's location marker nor updates endPoint.
        if (mapView != null && !mapView.isPressed() && currentTime >= lastTouchTime) {
            if (locationListener != null && amapLocation != null) {
                // Error code 0 is treated as success; any other code is shown in a toast together
                // with its error info.
                if (amapLocation.getErrorCode() == 0) {
                    locationListener.onLocationChanged(amapLocation);
                    // endPoint is replaced on each accepted fix, but planRoute returns early once
                    // a route has been drawn.
                    endPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                    planRoute();
                } else {
                    ToastUtil.showError(getString(R.string.navi_map_lost, amapLocation.getErrorCode(),
                            amapLocation.getErrorInfo()));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        aMap.clear();// 清理地图上的所有覆盖物
        mapView.onDestroy();
        // Null here if deactivate has already destroyed the client.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}
