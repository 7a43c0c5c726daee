/*
 * Runs a drone route planner on a map that is either an AMap view or a Google MapView, with
 * useAMap choosing which one every drawing and camera method targets. LocationHelper fixes come in
 * through onLocationUpdate. Fixes inside China are converted from GPS to AMap coordinates, and a
 * fix outside China switches the screen to Google Maps. Those fixes place the current-location
 * marker and the range circle. While the panel is expanded, taps add numbered waypoints within
 * maxDistance, and in delete mode marker taps remove them. routePoints and the active map's marker
 * and line lists are kept index-aligned. initAMap needs amapView and the locationHelper from
 * onCreate.
 */
package com.hy.p.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.hy.app.R;
import com.hy.p.listener.RouteLimitListener;
import com.hy.p.location.LocationHelper;
import com.hy.p.model.RoutePoint;
import com.hy.p.util.CoordUtils;
import com.hy.p.util.DeviceUtils;
import com.hy.p.util.GeoUtils;
import com.hy.p.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.libsdl.app.SDLActivity;

public class MapActivity extends SDLActivity implements OnMapReadyCallback, LocationHelper.LocationListener {

    public static final LatLng DEFAULT_LATLNG = new LatLng(39.983456, 116.315495);
    /**
     * Static, so every instance shares it. True means the map sits in the small container and taps
     * open it. onCreate resets it to true, and a map tap flips it only while no drone is
     * connected.
     */
    public static boolean panelCollapsed = true;

    /**
     * Current fix in the active map's frame: converted to AMap coordinates inside China, raw
     * outside. It is the centre of the range circle and the home point for every distance check.
     */
    private double currentLatitude;
    private double currentLongitude;
    /**
     * Both sets of params are reused across animations: setMapCollapsed copies one into the other
     * as a start state, then animates the other toward screen size.
     */
    protected ConstraintLayout.LayoutParams smallLayoutParams;
    protected ConstraintLayout.LayoutParams largeLayoutParams;
    protected LocationHelper locationHelper;
    protected RouteLimitListener routeLimitListener;

    private com.google.android.gms.maps.model.Marker googleCurrentMarker;
    private com.google.android.gms.maps.model.Marker googleDroneMarker;
    private Circle currentCircle;
    private com.google.android.gms.maps.model.Circle googleCurrentCircle;

    protected com.google.android.gms.maps.UiSettings googleUiSettings;
    protected ConstraintLayout mapContainer;
    protected ConstraintLayout mapPanel;
    ConstraintLayout bottomBar;
    protected AMap aMap;
    protected UiSettings amapUiSettings;
    protected int screenWidth;
    protected int screenHeight;
    /**
     * Start width, height and margins captured at the beginning of each collapse or expand
     * animation. Every animation frame interpolates from them.
     */
    protected int savedWidth;
    protected int savedHeight;
    protected int savedRightMargin;
    protected int savedBottomMargin;
    /**
     * Drone position set by setDronePosition, with the same China conversion rule as the current
     * fix. Each new first route line starts here.
     */
    private double droneLatitude;
    private double droneLongitude;
    protected FrameLayout mapFrame;

    protected TextureMapView amapView;
    protected MapView googleMapView;
    protected GoogleMap googleMap;
    private final boolean useGoogleMap = false;
    /**
     * Latched true after one failed services check, so switchToGoogleMap returns at once for the
     * rest of this activity's life.
     */
    private boolean googleServicesMissing = false;

    protected int zoomLevel = 50;
    private final int maxPoints = 31; // 最大点数限制
    /**
     * Selects the map for markers, lines, distances, gestures and camera moves. switchToGoogleMap
     * sets it false and showAMap sets it true.
     */
    protected boolean useAMap = true;
    protected boolean addingPoint = false; // 添加点标识
    /**
     * With pendingAdd set, the next tap wipes the whole route through clearMap before adding, then
     * clears the flag. Collapsing the panel clears both adding flags.
     */
    protected boolean pendingAdd = false;  // 等待添加标识
    protected boolean deleteMode = false;  // 删除模式标识
    protected int defaultAltitude = 0;     // 默认高度
    protected int defaultSpeed = 5;        // 默认速度
    protected int defaultHeading = 0;      // 默认航向
    /**
     * Serves as the range circle radius and as the limit on GeoUtils.distanceBetween from the
     * current fix for any tapped point.
     */
    protected int maxDistance = 200;       // 最大飞行距离
    protected int defaultRadius = 120;
    private Marker amapCurrentMarker;
    private Marker droneMarker;

    private List<Point> unusedPoints = new ArrayList<>(); // 未使用的点位
    private ArrayList<Marker> amapMarkers = new ArrayList<>(); // 高德地图标记点
    private List<Polyline> amapPolylines = new ArrayList<>(); // 高德路线
    private ArrayList<com.google.android.gms.maps.model.Marker> googleMarkers = new ArrayList<>(); // Google地图标记点
    private List<com.google.android.gms.maps.model.Polyline> googlePolylines = new ArrayList<>(); // Google路线
    /**
     * One RoutePoint per marker on the active map, in the same order. Each point takes the default
     * altitude, speed and heading at the moment it is added.
     */
    protected List<RoutePoint> routePoints = new ArrayList<>(); // 路线点数据
    /**
     * Both values are rebuilt from scratch by updateRouteDistances and are 0 when there are no
     * markers.
     */
    protected float maxDistanceToHome = 0f; // 最远距离
    protected float totalDistance = 0f; // 总距离

    public double getCurrentLatitude() {
        return this.currentLatitude;
    }

    public double getCurrentLongitude() {
        return this.currentLongitude;
    }

    /**
     * The Google view exists only after switchToGoogleMap, hence the null check. Its exceptions
     * are printed and swallowed so the activity's own resume still completes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        amapView.onResume();
        if (googleMapView != null) {
            try {
                googleMapView.onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors onResume. The AMap view is paused unconditionally, and the Google view only if one
     * was created.
     */
    @Override
    protected void onPause() {
        super.onPause();
        amapView.onPause();
        if (googleMapView != null) {
            try {
                googleMapView.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the route and every overlay on both maps, then redraws the current marker and circle
     * on the active map. Overlay references are nulled because updateCurrentMarker creates new
     * overlays only when they are null.
     */
    protected void clearMap() {
        routePoints.clear();
        aMap.clear();
        amapCurrentMarker = null;
        amapMarkers.clear();
        amapPolylines.clear();
        googleMarkers.clear();
        googlePolylines.clear();
        if (googleMap != null) {
            googleMap.clear();
            googleCurrentMarker = null;
            googleDroneMarker = null;
        }
        // aMap.clear() already took the circle off the map. Nulling it makes updateCurrentMarker
        // add a new circle instead of moving a removed one, since that method checks only for null
        // here.
        if (currentCircle != null) {
            currentCircle = null;
        }
        if (googleCurrentCircle != null) {
            googleCurrentCircle = null;
        }
        updateCurrentMarker();
    }

    /**
     * Creates or moves the current-location marker and a circle of radius maxDistance around it on
     * the active map. The radius is set again on every update so a changed maxDistance shows up.
     * On the Google side nothing happens until onMapReady has set googleMap.
     */
    protected void updateCurrentMarker() {
        if (useAMap) {
            LatLng latLng = new LatLng(this.currentLatitude, this.currentLongitude);
            // isRemoved covers a marker taken off the map while the field still points at it.
            if (amapCurrentMarker == null || amapCurrentMarker.isRemoved()) {
                amapCurrentMarker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(this.currentLatitude, this.currentLongitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dianbg)))
                );
            } else {
                amapCurrentMarker.setPosition(latLng);
            }
            if (currentCircle == null) {
                currentCircle = aMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(maxDistance)
                    .fillColor(Color.argb(50, 236, 236, 236))
                    .strokeColor(Color.argb(50, 40, 40, 40))
                    .strokeWidth(15f)
                );
            } else {
                currentCircle.setCenter(latLng);
                currentCircle.setRadius(maxDistance);
            }
        } else if (googleMap != null) {
            com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(this.currentLatitude, this.currentLongitude);
            if (googleCurrentMarker == null) {
                googleCurrentMarker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .position(latLng)
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dianbg)))
                );
            } else {
                googleCurrentMarker.setPosition(latLng);
            }
            if (googleCurrentCircle == null) {
                googleCurrentCircle = googleMap.addCircle(new com.google.android.gms.maps.model.CircleOptions()
                    .center(latLng)
                    .radius(maxDistance)
                    .fillColor(Color.argb(50, 236, 236, 236))
                    .strokeColor(Color.argb(50, 40, 40, 40))
                    .strokeWidth(15f)
                );
            } else {
                googleCurrentCircle.setCenter(latLng);
                googleCurrentCircle.setRadius(maxDistance);
            }
        }
    }

    /**
     * Converts the drone fix the same way as onLocationUpdate, then creates or moves the drone
     * marker on the active map. Route lines are not redrawn, so an existing first line keeps its
     * old start point.
     */
    protected void setDronePosition(double latitude, double longitude) {
        if (CoordUtils.isInChina(latitude, longitude)) {
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(new LatLng(latitude, longitude));
            LatLng latLng = converter.convert();
            this.droneLatitude = latLng.latitude;
            this.droneLongitude = latLng.longitude;
        } else {
            this.droneLatitude = latitude;
            this.droneLongitude = longitude;
        }
        if (useAMap) {
            // droneMarker is not nulled by clearMap. The isRemoved check re-adds it after
            // aMap.clear() took it off the map.
            if (droneMarker == null || droneMarker.isRemoved()) {
                droneMarker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(droneLatitude, droneLongitude))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_drone)));
            } else {
                droneMarker.setPosition(new LatLng(droneLatitude, droneLongitude));
            }
        } else {
            if (googleMap != null) {
                if (googleDroneMarker == null) {
                    googleDroneMarker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                        .position(new com.google.android.gms.maps.model.LatLng(droneLatitude, droneLongitude))
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.map_drone)));
                } else {
                    googleDroneMarker.setPosition(new com.google.android.gms.maps.model.LatLng(droneLatitude, droneLongitude));
                }
            }
        }
    }

    /**
     * Sums the route length and finds the farthest marker from home on the active map. Leg 0 runs
     * from the current fix to marker 0, and each later leg runs between consecutive markers.
     * Example: markers 100 and 150 from home and 80 apart give totalDistance 180 and
     * maxDistanceToHome 150.
     */
    protected void updateRouteDistances() {
        this.maxDistanceToHome = 0f;
        this.totalDistance = 0f;
        if (this.useAMap) {
            for (int i = 0; i < this.amapMarkers.size(); i++) {
                // Marker 0 has no earlier marker, so its leg is measured from home, and its home
                // distance seeds the maximum.
                if (i == 0) {
                    float distance = GeoUtils.distanceBetween(this.currentLatitude, this.currentLongitude, this.amapMarkers.get(i).getPosition().latitude, this.amapMarkers.get(i).getPosition().longitude);
                    this.maxDistanceToHome = distance;
                    this.totalDistance += distance;
                } else {
                    float legDistance = GeoUtils.distanceBetween(this.amapMarkers.get(i - 1).getPosition().latitude, this.amapMarkers.get(i - 1).getPosition().longitude, this.amapMarkers.get(i).getPosition().latitude, this.amapMarkers.get(i).getPosition().longitude);
                    float homeDistance = GeoUtils.distanceBetween(this.currentLatitude, this.currentLongitude, this.amapMarkers.get(i).getPosition().latitude, this.amapMarkers.get(i).getPosition().longitude);
                    if (this.maxDistanceToHome < homeDistance) {
                        this.maxDistanceToHome = homeDistance;
                    }
                    this.totalDistance += legDistance;
                }
            }
            // Returns so the Google loop below does not run on the AMap path.
            return;
        }
        // The Google path uses the same legs and maximum, taken from googleMarkers.
        for (int i = 0; i < this.googleMarkers.size(); i++) {
            if (i == 0) {
                float distance = GeoUtils.distanceBetween(this.currentLatitude, this.currentLongitude, this.googleMarkers.get(i).getPosition().latitude, this.googleMarkers.get(i).getPosition().longitude);
                this.maxDistanceToHome = distance;
                this.totalDistance += distance;
            } else {
                float legDistance = GeoUtils.distanceBetween(this.googleMarkers.get(i - 1).getPosition().latitude, this.googleMarkers.get(i - 1).getPosition().longitude, this.googleMarkers.get(i).getPosition().latitude, this.googleMarkers.get(i).getPosition().longitude);
                float homeDistance = GeoUtils.distanceBetween(this.currentLatitude, this.currentLongitude, this.googleMarkers.get(i).getPosition().latitude, this.googleMarkers.get(i).getPosition().longitude);
                if (this.maxDistanceToHome < homeDistance) {
                    this.maxDistanceToHome = homeDistance;
                }
                this.totalDistance += legDistance;
            }
        }
    }

    /**
     * Forwards the bundle to each map view. Failures in the Google view are printed and ignored.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        amapView.onSaveInstanceState(bundle);
        if (googleMapView != null) {
            try {
                googleMapView.onSaveInstanceState(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * super.onDestroy runs before the map views are destroyed. The Google view is destroyed only
     * if it still exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        amapView.onDestroy();
        if (googleMapView != null) {
            try {
                googleMapView.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The aMap null guard makes map setup and listener registration happen once. Every call still
     * syncs gestures with the panel, replays the helper's last fix and registers this activity as
     * the location listener.
     */
    protected void initAMap() {
        if (aMap == null) {
            aMap = amapView.getMap();
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            amapUiSettings = aMap.getUiSettings();
            amapUiSettings.setZoomControlsEnabled(false);
            amapUiSettings.setLogoBottomMargin(-100);
            // While collapsed, a tap only opens the panel, and only with no drone connected. While
            // expanded, a tap adds a point only if addingPoint or pendingAdd is set, so ordinary
            // panning taps do nothing.
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if (MapActivity.panelCollapsed) {
                        if (!DeviceUtils.isDroneConnected()) {
                            MapActivity.panelCollapsed = !MapActivity.panelCollapsed;
                            MapActivity.this.setMapCollapsed(MapActivity.panelCollapsed);
                        }
                    } else if (MapActivity.this.addingPoint || MapActivity.this.pendingAdd) {
                        // The size grows by at most one per tap, so this equality check caps the
                        // route at maxPoints. That also keeps marker indices inside the numbered
                        // icons of getMarkerIconRes. A pending add clears the route first, so the
                        // cap does not hold it back.
                        if (!MapActivity.this.pendingAdd && MapActivity.this.routePoints.size() == MapActivity.this.maxPoints) {
                            ToastUtil.show(MapActivity.this, "已达到最大点数，无法继续添加");
                            MapActivity.this.addingPoint = false;
                            if (MapActivity.this.routeLimitListener != null) {
                                MapActivity.this.routeLimitListener.onMaxPointsReached();
                                return;
                            }
                            return;
                        }
                        if (MapActivity.this.pendingAdd) {
                            MapActivity.this.clearMap();
                        }
                        // Range is measured from the current fix, not from the drone. Example:
                        // maxDistance 200 and a tap 250 away shows the toast and adds nothing, yet
                        // pendingAdd is still cleared below, and for a pending add the route is
                        // already wiped.
                        if (GeoUtils.distanceBetween(MapActivity.this.currentLatitude, MapActivity.this.currentLongitude, latLng.latitude, latLng.longitude) <= MapActivity.this.maxDistance) {
                            // The icon index is the list size before the add, so the first marker
                            // gets icon 0 and each marker's icon matches its list position.
                            MapActivity.this.amapMarkers.add(MapActivity.this.aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapActivity.this.getResources(), MapActivity.this.getMarkerIconRes(MapActivity.this.amapMarkers.size()))))));
                            // The new line starts at the previous marker, or at the drone for the
                            // first marker, which keeps line i ending at marker i.
                            if (MapActivity.this.amapMarkers.size() > 1) {
                                MapActivity.this.amapPolylines.add(MapActivity.this.createRouteLineOnAMap(MapActivity.this.amapMarkers.get(MapActivity.this.amapMarkers.size() - 2).getPosition(), latLng));
                            } else {
                                MapActivity.this.amapPolylines.add(MapActivity.this.createRouteLineOnAMap(new LatLng(MapActivity.this.droneLatitude, MapActivity.this.droneLongitude), latLng));
                            }
                            MapActivity.this.routePoints.add(new RoutePoint(latLng.latitude, latLng.longitude, MapActivity.this.defaultAltitude, MapActivity.this.defaultSpeed, MapActivity.this.defaultHeading));
                        } else {
                            ToastUtil.show(MapActivity.this, R.string.route_exceeds_max_distance);
                        }
                        // Only pendingAdd is reset, so with addingPoint set, later taps keep
                        // extending the route.
                        MapActivity.this.pendingAdd = false;
                    }
                }
            });
            // Only taps on route markers in delete mode are consumed. Returning false for other
            // markers, such as the current or drone marker, leaves the map's default click
            // handling in place.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    int index = MapActivity.this.amapMarkers.indexOf(marker);
                    if (index <= -1 || !MapActivity.this.deleteMode) {
                        return false;
                    }
                    // The marker and its RoutePoint are removed at the same index so the two lists
                    // stay aligned before the lines are repaired.
                    marker.remove();
                    MapActivity.this.amapMarkers.remove(index);
                    MapActivity.this.routePoints.remove(index);
                    // If the deleted marker was the last one, only its incoming line is removed.
                    // Otherwise line index is rebuilt to reach the marker that shifted into
                    // index, and the old line index + 1 is dropped. Example: markers A, B, C
                    // with lines drone-A, A-B, B-C; deleting B at index 1 leaves A, C with lines
                    // drone-A, A-C.
                    if (index == MapActivity.this.amapPolylines.size() - 1) {
                        MapActivity.this.amapPolylines.get(index).remove();
                        MapActivity.this.amapPolylines.remove(index);
                    } else {
                        if (index == 0) {
                            // 更新第一条连接线
                            MapActivity.this.amapPolylines.get(index).remove();
                            // A rebuilt first line starts at the drone position, as a new one does.
                            MapActivity.this.amapPolylines.set(index, MapActivity.this.createRouteLineOnAMap(new LatLng(MapActivity.this.droneLatitude, MapActivity.this.droneLongitude), MapActivity.this.amapMarkers.get(index).getPosition()));
                        } else if (index > 0) {
                            // 更新中间的连接线
                            MapActivity.this.amapPolylines.get(index).remove();
                            MapActivity.this.amapPolylines.set(index, MapActivity.this.createRouteLineOnAMap(MapActivity.this.amapMarkers.get(index - 1).getPosition(), MapActivity.this.amapMarkers.get(index).getPosition()));
                        }
                        // The old line index + 1 ended at the marker that now sits at index,
                        // so the line just built replaces it.
                        MapActivity.this.amapPolylines.get(index + 1).remove();
                        MapActivity.this.amapPolylines.remove(index + 1);
                    }
                    MapActivity.this.updateRouteDistances();
                    // Markers from index onward moved down one place, so their numbered icons
                    // are redrawn to match their new index.
                    MapActivity.this.refreshMarkerIcons(index);
                    return true;
                }
            });
        }
        // Gesture state is applied on every call, not only the first, so it matches the panel at
        // that moment.
        setMapGesturesEnabled(!panelCollapsed);
        // A latitude or longitude of exactly 0 is read as no fix yet, and then nothing is
        // replayed.
        if (locationHelper.getLatitude() != 0.0d && locationHelper.getLongitude() != 0.0d) {
            onLocationUpdate(locationHelper.getAltitude(), locationHelper.getLatitude(), locationHelper.getLongitude());
        }
        // The listener is registered after the replay, so the cached fix is handled once here
        // before live updates arrive.
        locationHelper.setLocationListener(this);
    }

    /**
     * Draws one dotted two-point segment on AMap. The caller stores it in amapPolylines at the
     * matching marker index.
     */
    protected Polyline createRouteLineOnAMap(LatLng start, LatLng end) {
        return aMap.addPolyline(new PolylineOptions()
            .add(start)
            .add(end)
            .width(20.0f)
            .color(Color.argb(200, 21, 168, 252))
            .setDottedLine(true));
    }

    /**
     * Google counterpart of createRouteLineOnAMap, with the same width and colour but no dotted
     * style. It needs googleMap to be set.
     */
    protected com.google.android.gms.maps.model.Polyline createRouteLineOnGoogle(com.google.android.gms.maps.model.LatLng start, com.google.android.gms.maps.model.LatLng end) {
        return googleMap.addPolyline(new com.google.android.gms.maps.model.PolylineOptions()
            .add(start)
            .add(end)
            .width(20.0f)
            .color(Color.argb(200, 21, 168, 252)));
    }

    /**
     * Scroll, tilt and rotate gestures follow enabled on AMap. On the Google path,
     * googleUiSettings is set only once initGoogleMap has run.
     */
    protected void setMapGesturesEnabled(boolean enabled) {
        // Zoom gestures are not changed here, only scroll, tilt and rotate.
        if (useAMap) {
            amapUiSettings.setScrollGesturesEnabled(enabled);
            amapUiSettings.setTiltGesturesEnabled(enabled);
            amapUiSettings.setRotateGesturesEnabled(enabled);
        } else {
            googleUiSettings.setScrollGesturesEnabled(enabled);
            googleUiSettings.setTiltGesturesEnabled(enabled);
            googleUiSettings.setRotateGesturesEnabled(enabled);
        }
    }

    /**
     * The bottom bar is raised first and the map view second, so the map view ends topmost:
     * mapContainer when collapsed, mapPanel when expanded.
     */
    protected void bringPanelToFront(boolean collapsed) {
        if (collapsed) {
            bottomBar.bringToFront();
            mapContainer.bringToFront();
        } else {
            bottomBar.bringToFront();
            mapPanel.bringToFront();
        }
    }

    /**
     * collapsed follows panelCollapsed. When true, map gestures are disabled and point adding is
     * cancelled. When false, gestures are enabled and the camera recenters on the current
     * location. Each branch copies one set of layout params into the other as the start size, then
     * animates over 200 ms.
     */
    protected void setMapCollapsed(boolean collapsed) {
        // Gestures are switched before the layout changes, so a collapsed map stops reacting to
        // drags at once.
        setMapGesturesEnabled(!collapsed);
        if (collapsed) {
            savedWidth = largeLayoutParams.width;
            savedHeight = largeLayoutParams.height;
            savedRightMargin = largeLayoutParams.rightMargin;
            savedBottomMargin = largeLayoutParams.bottomMargin;
            smallLayoutParams.width = savedWidth;
            smallLayoutParams.height = savedHeight;
            smallLayoutParams.rightMargin = savedRightMargin;
            smallLayoutParams.bottomMargin = savedBottomMargin;

            // The small params take the large params' current size and margins before the large
            // params begin animating.
            mapContainer.setLayoutParams(smallLayoutParams);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
            valueAnimator.setDuration(200L);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer num = (Integer) animation.getAnimatedValue();
                    // Each frame moves width and height linearly from the saved start to screen
                    // size and shrinks the margins to zero. Example: screenWidth 1920, savedWidth
                    // 480 at num 50 gives (1440 * 50) / 100 + 480 = 1200. Integer division
                    // truncates.
                    MapActivity.this.largeLayoutParams.width = ((MapActivity.this.screenWidth - MapActivity.this.savedWidth) * num.intValue()) / 100 + MapActivity.this.savedWidth;
                    MapActivity.this.largeLayoutParams.height = ((MapActivity.this.screenHeight - MapActivity.this.savedHeight) * num.intValue()) / 100 + MapActivity.this.savedHeight;
                    MapActivity.this.largeLayoutParams.rightMargin = MapActivity.this.savedRightMargin - ((MapActivity.this.savedRightMargin * num.intValue()) / 100);
                    MapActivity.this.largeLayoutParams.bottomMargin = MapActivity.this.savedBottomMargin - ((num.intValue() * MapActivity.this.savedBottomMargin) / 100);
                    MapActivity.this.mapPanel.setLayoutParams(MapActivity.this.largeLayoutParams);
                    // mapFrame gets fresh params carrying only the new size, so it follows the
                    // panel each frame.
                    MapActivity.this.mapFrame.setLayoutParams(new ConstraintLayout.LayoutParams(MapActivity.this.largeLayoutParams.width, MapActivity.this.largeLayoutParams.height));
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
            valueAnimator.start();
            // Clearing both flags means taps after collapsing cannot add points until a caller
            // sets a flag again.
            this.addingPoint = false;
            this.pendingAdd = false;
        } else {
            if (useAMap) {
                // The camera is recentred on the current fix before the resize starts. On the
                // Google path this needs googleMap to be ready.
                aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(this.currentLatitude, this.currentLongitude)));
            } else {
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(this.currentLatitude, this.currentLongitude)));
            }
            // The mirror of the collapse branch: the large params start at the small container's
            // size, and then smallLayoutParams animate toward full screen on mapContainer.
            savedWidth = smallLayoutParams.width;
            savedHeight = smallLayoutParams.height;
            savedRightMargin = smallLayoutParams.rightMargin;
            savedBottomMargin = smallLayoutParams.bottomMargin;
            largeLayoutParams.width = savedWidth;
            largeLayoutParams.height = savedHeight;
            largeLayoutParams.rightMargin = savedRightMargin;
            largeLayoutParams.bottomMargin = savedBottomMargin;
            mapPanel.setLayoutParams(largeLayoutParams);
            mapFrame.setLayoutParams(new ConstraintLayout.LayoutParams(largeLayoutParams.width, largeLayoutParams.height));
            ValueAnimator shrinkAnimator = ValueAnimator.ofInt(0, 100);
            shrinkAnimator.setDuration(200L);
            shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer num = (Integer) animation.getAnimatedValue();
                    // Same linear interpolation as the collapse animation, applied to
                    // mapContainer. At num 100 the margins reach zero.
                    MapActivity.this.smallLayoutParams.width = ((MapActivity.this.screenWidth - MapActivity.this.savedWidth) * num.intValue()) / 100 + MapActivity.this.savedWidth;
                    MapActivity.this.smallLayoutParams.height = ((MapActivity.this.screenHeight - MapActivity.this.savedHeight) * num.intValue()) / 100 + MapActivity.this.savedHeight;
                    MapActivity.this.smallLayoutParams.rightMargin = MapActivity.this.savedRightMargin - ((MapActivity.this.savedRightMargin * num.intValue()) / 100);
                    MapActivity.this.smallLayoutParams.bottomMargin = MapActivity.this.savedBottomMargin - ((MapActivity.this.savedBottomMargin * num.intValue()) / 100);
                    MapActivity.this.mapContainer.setLayoutParams(MapActivity.this.smallLayoutParams);
                }
            });
            shrinkAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
            shrinkAnimator.start();
        }
        // Reads the static panelCollapsed instead of the collapsed argument when choosing which
        // view to raise.
        bringPanelToFront(panelCollapsed);
    }

    /**
     * With animate true the camera animates over 500 ms and reports to the callback. Otherwise it
     * jumps, and the callback is never used.
     */
    protected void moveCamera(CameraUpdate cameraUpdate, AMap.CancelableCallback cancelableCallback, boolean animate) {
        if (animate) {
            aMap.animateCamera(cameraUpdate, 500L, cancelableCallback);
        } else {
            aMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Animates the AMap camera to zoom 17 with zero tilt and bearing, passing no callback, then
     * creates or moves the current marker. The range circle is not touched here.
     */
    protected void moveToCurrentLocation(LatLng latLng) {
        moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17.0F, 0.0F, 0.0F)), null, true);
        if (amapCurrentMarker != null && !amapCurrentMarker.isRemoved()) {
            amapCurrentMarker.setPosition(latLng);
        } else {
            amapCurrentMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dianbg))));
        }
    }

    /**
     * Unlike the AMap path, the camera jumps without animation. Nothing happens until onMapReady
     * has set googleMap.
     */
    protected void moveGoogleToCurrentLocation(com.google.android.gms.maps.model.LatLng latLng) {
        if (googleMap != null) {
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
            // 更新Google地图上的当前位置标记点
            if (googleCurrentMarker == null) {
                googleCurrentMarker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .position(latLng)
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dianbg))));
            } else {
                googleCurrentMarker.setPosition(latLng);
            }
        }
    }

    /**
     * Shows and resumes AMap at once, then fades the Google view out over 500 ms before removing
     * and destroying it. useAMap flips right away, so drawing during the fade goes to AMap. The
     * Google view is used before any null check, so one must exist.
     */
    protected void showAMap() {
        amapView.setVisibility(View.VISIBLE);
        amapView.onResume();
        bringPanelToFront(panelCollapsed);
        googleMapView.animate().alpha(0.0f).setDuration(500L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The field is checked again because the view may have been dropped while the fade
                // ran.
                if (MapActivity.this.googleMapView != null) {
                    MapActivity.this.googleMapView.setVisibility(View.GONE);
                    MapActivity.this.mapContainer.removeView(MapActivity.this.googleMapView);
                    MapActivity.this.googleMapView.onDestroy();
                }
            }
        });
        useAMap = true;
    }

    /**
     * Returns without touching AMap if the services check fails, and after that failure without
     * checking again, so its message shows once per screen. The Google view opens at the
     * current location with the AMap zoom, which is read before AMap is paused.
     */
    protected void switchToGoogleMap() {
        if (googleServicesMissing) {
            return;
        }
        if (!checkGooglePlayServices()) {
            googleServicesMissing = true;
            return;
        }
        float zoom = this.amapView.getMap().getCameraPosition().zoom;
        double latitude = currentLatitude;
        double longitude = currentLongitude;
        amapView.onPause();
        // The route drawn on AMap has no markers on the Google map, so it is cleared.
        clearMap();
        useAMap = false;
        // The Google camera starts at the current fix with the AMap zoom read above, and with zero
        // tilt and bearing.
        GoogleMapOptions googleMapOptions = new GoogleMapOptions().camera(new com.google.android.gms.maps.model.CameraPosition(new com.google.android.gms.maps.model.LatLng(latitude, longitude), zoom, 0.0f, 0.0f));
        googleMapView = new MapView(this, googleMapOptions);
        googleMapView.setVisibility(View.VISIBLE);
        // A MapView must get onCreate before use. Passing null gives it no saved state.
        googleMapView.onCreate(null);
        googleMapView.onResume();
        // The new view is added to mapContainer and the panel views are then raised again so they
        // stay above it. getMapAsync later calls onMapReady on this activity.
        mapContainer.addView(googleMapView);
        bringPanelToFront(MapActivity.panelCollapsed);
        googleMapView.getMapAsync(this);
    }

    /**
     * Runs from onMapReady once googleMap is set. It draws the current marker and circle, stores
     * googleUiSettings for setMapGesturesEnabled, and installs tap handlers that mirror the AMap
     * ones against googleMarkers and googlePolylines. Unlike initAMap, it does not apply the
     * panel's gesture state.
     */
    protected void initGoogleMap() {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        updateCurrentMarker();
        googleUiSettings = googleMap.getUiSettings();
        googleUiSettings.setZoomControlsEnabled(false);
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
                if (MapActivity.panelCollapsed) {
                    if (!DeviceUtils.isDroneConnected()) {
                        MapActivity.panelCollapsed = !MapActivity.panelCollapsed;
                        MapActivity.this.setMapCollapsed(MapActivity.panelCollapsed);
                    }
                } else if (MapActivity.this.addingPoint || MapActivity.this.pendingAdd) {
                    // The same cap as on AMap, but this path shows no toast: it clears addingPoint
                    // and notifies routeLimitListener if one is set.
                    if (!MapActivity.this.pendingAdd && MapActivity.this.routePoints.size() == MapActivity.this.maxPoints) {
                        MapActivity.this.addingPoint = false;
                        if (MapActivity.this.routeLimitListener != null) {
                            MapActivity.this.routeLimitListener.onMaxPointsReached();
                            return;
                        }
                        return;
                    }
                    if (MapActivity.this.pendingAdd) {
                        MapActivity.this.clearMap();
                    }
                    // Range check, icon numbering and line start follow the AMap tap handler step
                    // for step.
                    if (GeoUtils.distanceBetween(MapActivity.this.currentLatitude, MapActivity.this.currentLongitude, latLng.latitude, latLng.longitude) <= MapActivity.this.maxDistance) {
                        MapActivity.this.googleMarkers.add(MapActivity.this.googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(MapActivity.this.getResources(), MapActivity.this.getMarkerIconRes(MapActivity.this.googleMarkers.size()))))));
                        if (MapActivity.this.googleMarkers.size() > 1) {
                            MapActivity.this.googlePolylines.add(MapActivity.this.createRouteLineOnGoogle(MapActivity.this.googleMarkers.get(MapActivity.this.googleMarkers.size() - 2).getPosition(), latLng));
                        } else {
                            MapActivity.this.googlePolylines.add(MapActivity.this.createRouteLineOnGoogle(new com.google.android.gms.maps.model.LatLng(MapActivity.this.droneLatitude, MapActivity.this.droneLongitude), latLng));
                        }
                        MapActivity.this.routePoints.add(new RoutePoint(latLng.latitude, latLng.longitude, MapActivity.this.defaultAltitude, MapActivity.this.defaultSpeed, MapActivity.this.defaultHeading));
                    } else {
                        ToastUtil.show(MapActivity.this, R.string.route_exceeds_max_distance);
                    }
                    MapActivity.this.pendingAdd = false;
                }
            }
        });
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
                int index = MapActivity.this.googleMarkers.indexOf(marker);
                if (index <= -1 || !MapActivity.this.deleteMode) {
                    return false;
                }
                marker.remove();
                MapActivity.this.googleMarkers.remove(index);
                MapActivity.this.routePoints.remove(index);
                // Line repair uses the same index scheme as the AMap delete handler, so
                // googlePolylines keeps line i ending at marker i.
                if (index == MapActivity.this.googlePolylines.size() - 1) {
                    MapActivity.this.googlePolylines.get(index).remove();
                    MapActivity.this.googlePolylines.remove(index);
                } else {
                    if (index == 0) {
                        // 更新第一条连接线
                        MapActivity.this.googlePolylines.get(index).remove();
                        MapActivity.this.googlePolylines.set(index, MapActivity.this.createRouteLineOnGoogle(new com.google.android.gms.maps.model.LatLng(MapActivity.this.droneLatitude, MapActivity.this.droneLongitude), MapActivity.this.googleMarkers.get(index).getPosition()));
                    } else if (index > 0) {
                        // 更新中间的连接线
                        MapActivity.this.googlePolylines.get(index).remove();
                        MapActivity.this.googlePolylines.set(index, MapActivity.this.createRouteLineOnGoogle(MapActivity.this.googleMarkers.get(index - 1).getPosition(), MapActivity.this.googleMarkers.get(index).getPosition()));
                    }
                    MapActivity.this.googlePolylines.get(index + 1).remove();
                    MapActivity.this.googlePolylines.remove(index + 1);
                }
                MapActivity.this.updateRouteDistances();
                MapActivity.this.refreshMarkerIcons(index);
                return true;
            }
        });
    }

    /**
     * Gates the switch on the status from MapsInitializer.initialize. Status 0 is the only one
     * that returns true. Statuses 1 and 9 show the same install prompt, status 2 shows a toast and
     * the Play services error dialog, and any other status fails silently.
     */
    private boolean checkGooglePlayServices() {
        int status = MapsInitializer.initialize(this);
        if (status == 9) {
            new AlertDialog.Builder(this).setMessage("使用谷歌地图，需要安装谷歌相关服务").show();
            return false;
        }
        switch (status) {
            case 0:
                return true;
            case 1:
                new AlertDialog.Builder(this).setMessage("使用谷歌地图，需要安装谷歌相关服务").show();
                return false;
            case 2:
                Toast.makeText(getApplicationContext(), "SERVICE_VERSION_UPDATE_REQUIRED", Toast.LENGTH_SHORT).show();
                GooglePlayServicesUtil.getErrorDialog(2, this, 0).show();
                return false;
            default:
                return false;
        }
    }

    /**
     * AMap is hidden only here, so it stays visible until the Google map is ready to draw on.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;
        initGoogleMap();
        this.amapView.setVisibility(View.GONE);
    }

    /**
     * The static flag is reset so each new instance starts collapsed, whatever an earlier instance
     * left behind.
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        locationHelper = LocationHelper.getInstance(this);
        panelCollapsed = true;
    }

    /**
     * Returns the live list itself, so a caller's changes alter the route this activity holds.
     */
    public List<RoutePoint> getRoutePoints() {
        return routePoints;
    }

    /**
     * Outside China the raw fix is kept, and an update while AMap is active tries switching to
     * Google Maps and returns before the camera moves. If the services check fails, useAMap stays
     * true, so each later update outside China returns there too.
     */
    @Override
    public void onLocationUpdate(double altitude, double latitude, double longitude) {
        if (!CoordUtils.isInChina(latitude, longitude)) {
            this.currentLatitude = latitude;
            this.currentLongitude = longitude;
            if (useAMap) {
                switchToGoogleMap();
                return;
            }
        } else {
            // Inside China the GPS fix is converted with AMap's CoordinateConverter, so it lines
            // up with AMap tiles and the converted drone position.
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(new LatLng(latitude, longitude));
            LatLng latLng = converter.convert();
            this.currentLatitude = latLng.latitude;
            this.currentLongitude = latLng.longitude;
        }
        // The camera follows the fix only while collapsed, so an expanded map stays where the user
        // moved it.
        if (panelCollapsed) {
            if (useAMap) {
                moveToCurrentLocation(new LatLng(this.currentLatitude, this.currentLongitude));
            } else {
                moveGoogleToCurrentLocation(new com.google.android.gms.maps.model.LatLng(this.currentLatitude, this.currentLongitude));
            }
        }
        // The marker and circle move only when no route exists and no add is in progress. Once a
        // route exists, they stay where they were.
        if (!addingPoint && !pendingAdd && routePoints.size() == 0) {
            updateCurrentMarker();
        }
    }

    /**
     * Re-sets the numbered icon of every marker from index to the end of the active list. Example:
     * deleting index 1 of four markers redraws the two markers that moved to indices 1 and 2.
     */
    private void refreshMarkerIcons(int index) {
        if (useAMap) {
            for (int i = index; i < amapMarkers.size(); i++) {
                amapMarkers.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), getMarkerIconRes(i))));
            }
        } else {
            for (int i = index; i < googleMarkers.size(); i++) {
                googleMarkers.get(i).setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), getMarkerIconRes(i))));
            }
        }
    }

    /**
     * Maps a zero-based marker index to its numbered drawable: 0 gives dianbg_01 and 49 gives
     * dianbg_50. Any other index returns -1. With the route capped at maxPoints, tap-added markers
     * use indices 0 to 30.
     */
    private int getMarkerIconRes(int index) {
        switch (index) {
            case 0:
                return R.drawable.dianbg_01;
            case 1:
                return R.drawable.dianbg_02;
            case 2:
                return R.drawable.dianbg_03;
            case 3:
                return R.drawable.dianbg_04;
            case 4:
                return R.drawable.dianbg_05;
            case 5:
                return R.drawable.dianbg_06;
            case 6:
                return R.drawable.dianbg_07;
            case 7:
                return R.drawable.dianbg_08;
            case 8:
                return R.drawable.dianbg_09;
            case 9:
                return R.drawable.dianbg_10;
            case 10:
                return R.drawable.dianbg_11;
            case 11:
                return R.drawable.dianbg_12;
            case 12:
                return R.drawable.dianbg_13;
            case 13:
                return R.drawable.dianbg_14;
            case 14:
                return R.drawable.dianbg_15;
            case 15:
                return R.drawable.dianbg_16;
            case 16:
                return R.drawable.dianbg_17;
            case 17:
                return R.drawable.dianbg_18;
            case 18:
                return R.drawable.dianbg_19;
            case 19:
                return R.drawable.dianbg_20;
            case 20:
                return R.drawable.dianbg_21;
            case 21:
                return R.drawable.dianbg_22;
            case 22:
                return R.drawable.dianbg_23;
            case 23:
                return R.drawable.dianbg_24;
            case 24:
                return R.drawable.dianbg_25;
            case 25:
                return R.drawable.dianbg_26;
            case 26:
                return R.drawable.dianbg_27;
            case 27:
                return R.drawable.dianbg_28;
            case 28:
                return R.drawable.dianbg_29;
            case 29:
                return R.drawable.dianbg_30;
            case 30:
                return R.drawable.dianbg_31;
            case 31:
                return R.drawable.dianbg_32;
            case 32:
                return R.drawable.dianbg_33;
            case 33:
                return R.drawable.dianbg_34;
            case 34:
                return R.drawable.dianbg_35;
            case 35:
                return R.drawable.dianbg_36;
            case 36:
                return R.drawable.dianbg_37;
            case 37:
                return R.drawable.dianbg_38;
            case 38:
                return R.drawable.dianbg_39;
            case 39:
                return R.drawable.dianbg_40;
            case 40:
                return R.drawable.dianbg_41;
            case 41:
                return R.drawable.dianbg_42;
            case 42:
                return R.drawable.dianbg_43;
            case 43:
                return R.drawable.dianbg_44;
            case 44:
                return R.drawable.dianbg_45;
            case 45:
                return R.drawable.dianbg_46;
            case 46:
                return R.drawable.dianbg_47;
            case 47:
                return R.drawable.dianbg_48;
            case 48:
                return R.drawable.dianbg_49;
            case 49:
                return R.drawable.dianbg_50;
            default:
                return -1;
        }
    }

}
