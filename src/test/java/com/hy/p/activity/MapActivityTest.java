/*
 * Robolectric tests drive MainActivity's route planning by calling the map click listeners
 * directly: on the AMap inside China and on the GoogleMap outside it. Each test starts the
 * activity with icon size hints and a simulated GPS fix. It then wraps the active map in a
 * RouteMap whose tap, marker-tap and reader methods hide the two map SDKs' types. planRoute runs
 * one shared scenario on either map, and its checks read the activity's private marker and line
 * lists through field, which walks up the superclasses.
 */
package com.hy.p.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.hy.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    /** Latitude step between route taps, about 5.6 m. */
    private static final double STEP = 0.00005;

    /** Taps on one map, and the route MapActivity keeps drawn on it (its fields amap* or google*). */
    private abstract static class RouteMap {
        final MainActivity activity;
        /**
         * Either amap or google; the lists read are this prefix plus Markers or Polylines, e.g.
         * amapMarkers or googlePolylines.
         */
        final String prefix;

        RouteMap(MainActivity activity, String prefix) {
            this.activity = activity;
            this.prefix = prefix;
        }

        List<?> markers() throws Exception {
            return field(activity, prefix + "Markers");
        }

        List<?> lines() throws Exception {
            return field(activity, prefix + "Polylines");
        }

        /**
         * Hands a map point straight to the click listener the activity registered, as a user's
         * tap would.
         */
        abstract void tap(double lat, double lng);

        /**
         * Returns what the activity's marker click listener answers for the marker at index in the
         * activity's marker list.
         */
        abstract boolean tapMarker(int index) throws Exception;

        /** Width of the route marker's icon: the test sizes dianbg_02 2 px and dianbg_03 3 px. */
        abstract int iconWidth(int index) throws Exception;

        /**
         * Latitude of the first point of line index, which shows where that line starts.
         */
        abstract double lineStartLatitude(int index) throws Exception;
    }

    @Test
    public void planningOnAMapInChina() throws Exception {
        MainActivity activity = start(39.98, 116.31);
        planRoute(activity, amap(activity));
    }

    @Test
    public void outsideChinaTheGoogleMapTakesOver() throws Exception {
        MainActivity activity = start(48.8566, 2.3522);
        // 48.8566, 2.3522 lies outside China, so once this fix arrives the AMap view is hidden.
        assertEquals(View.GONE, activity.amapView.getVisibility());
        assertEquals(48.8566, activity.getCurrentLatitude(), 0);
        planRoute(activity, google(activity));
    }

    @Test
    public void deletingFirstOrLastPointRewiresItsLines() throws Exception {
        MainActivity activity = start(39.98, 116.31);
        RouteMap map = amap(activity);
        double lat = activity.getCurrentLatitude();
        double lng = activity.getCurrentLongitude();
        map.tap(lat, lng);
        // The tap above, made before both flags were set, added no point, so the three taps below
        // give points at lat+1, 2 and 3 STEP.
        activity.addingPoint = activity.pendingAdd = true;
        for (int i = 1; i <= 3; i++) {
            map.tap(lat + i * STEP, lng);
        }
        // The first point's successor gets a line from the drone, as the first line had; the last
        // point takes only its own line along.
        double droneLatitude = map.lineStartLatitude(0);
        activity.deleteMode = true;
        assertTrue(map.tapMarker(0));
        assertEquals(2, map.lines().size());
        assertEquals(droneLatitude, map.lineStartLatitude(0), 1e-9);
        assertEquals(lat + 2 * STEP, map.lineStartLatitude(1), 1e-9);
        // Marker 1 is now the last point, lat+3 STEP; removing it drops its one line and leaves
        // lat+2 STEP as the only point.
        assertTrue(map.tapMarker(1));
        assertEquals(1, map.lines().size());
        assertEquals(lat + 2 * STEP, activity.routePoints.get(0).getLatitude(), 1e-9);
    }

    @Test
    @Config(shadows = MissingMapServices.class)
    public void withoutMapServicesTheAMapStaysAndAsksOnce() {
        MainActivity activity = start(48.8566, 2.3522);
        // Runs main-thread work posted for up to one second of clock time before the second fix
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        locate(48.8567, 2.3522);
        assertEquals(48.8567, activity.getCurrentLatitude(), 0);
        // Even after a second fix, the AMap stays shown and only one dialog has appeared across
        // both fixes.
        assertEquals(View.VISIBLE, activity.amapView.getVisibility());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /** The map SDK's initializer as on a device without its services (1, missing). */
    @Implements(MapsInitializer.class)
    public static class MissingMapServices {
        @Implementation
        protected static int initialize(Context context) {
            return 1;
        }
    }

    /** The job of the map panel, the same on either map. */
    private void planRoute(MainActivity activity, RouteMap map) throws Exception {
        // The route is built north of the simulated fix, so each tap's distance from it follows
        // from STEP.
        double lat = activity.getCurrentLatitude();
        double lng = activity.getCurrentLongitude();
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] limitCalls = {0};
        activity.routeLimitListener = () -> limitCalls[0]++;
        // The parent's last child is drawn on top, which is how the checks below tell which view
        // is in front.
        ViewGroup root = (ViewGroup) activity.mapContainer.getParent();

        // Collapsed and no aircraft: a tap expands the map, which comes in front of the panel.
        map.tap(lat, lng);
        assertFalse(MapActivity.panelCollapsed);
        assertSame(activity.mapPanel, root.getChildAt(root.getChildCount() - 1));
        assertTrue(activity.routePoints.isEmpty());

        // Draw: a tap 211 m away is refused, 31 within 200 m are taken, the 32nd is refused.
        activity.addingPoint = activity.pendingAdd = true;
        // 0.0019 degrees × 111,195 m comes to 211 m, over 200 m, so the tap only shows a toast.
        map.tap(lat + 0.0019, lng);
        assertEquals(activity.getString(R.string.route_exceeds_max_distance), ShadowToast.getTextOfLatestToast());
        // Tap 31 lands at 172 m and tap 32 at 178 m, both inside 200 m, so tap 32 is refused by
        // the 31-point cap. That refusal calls routeLimitListener once and turns adding off.
        for (int i = 1; i <= 32; i++) {
            map.tap(lat + i * STEP, lng);
        }
        assertEquals(31, activity.routePoints.size());
        assertEquals(31, map.markers().size());
        assertEquals(1, limitCalls[0]);
        assertFalse(activity.addingPoint);

        // Delete mode: removing point 2 joins points 1 and 3, and point 3 takes number 2.
        assertFalse(map.tapMarker(1));
        activity.deleteMode = true;
        assertTrue(map.tapMarker(1));
        assertEquals(30, map.markers().size());
        // One line per point remains, the drone-to-first-point line included, as 1 point with 1
        // line shows further down.
        assertEquals(30, map.lines().size());
        assertEquals(lat + 3 * STEP, activity.routePoints.get(1).getLatitude(), 1e-9);
        // Width 2 means the marker now at index 1 carries the dianbg_02 icon.
        assertEquals(2, map.iconWidth(1));
        assertEquals(lat + STEP, map.lineStartLatitude(1), 1e-9);

        // Full again: starting a new route clears it at the next tap.
        activity.deleteMode = false;
        // With addingPoint set but pendingAdd off, a tap leaves the full 31-point route as it is.
        // Setting pendingAdd makes the next tap drop the old route and start a new one with that
        // tap as its only point.
        activity.addingPoint = true;
        map.tap(lat + STEP, lng);
        assertEquals(31, activity.routePoints.size());
        activity.pendingAdd = true;
        map.tap(lat + STEP, lng);
        assertEquals(1, activity.routePoints.size());
        assertEquals(1, map.markers().size());
        assertEquals(1, map.lines().size());

        // clearMap empties the point list and both of the activity's marker and line lists.
        activity.clearMap();
        assertTrue(activity.routePoints.isEmpty());
        assertTrue(map.markers().isEmpty());
        assertTrue(map.lines().isEmpty());

        // Back collapses: the small map comes in front again.
        MapActivity.panelCollapsed = true;
        activity.setMapCollapsed(true);
        assertSame(activity.mapContainer, root.getChildAt(root.getChildCount() - 1));
    }

    private static MainActivity start(double lat, double lng) {
        // The hints must be registered before the activity is built, so the icons decoded during
        // setup come out 2 or 3 px wide and can be told apart.
        ShadowBitmapFactory.provideWidthAndHeightHints(R.drawable.dianbg_02, 2, 2);
        ShadowBitmapFactory.provideWidthAndHeightHints(R.drawable.dianbg_03, 3, 3);
        // setup() takes the activity through create, start and resume before the fix is simulated.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        locate(lat, lng);
        return activity;
    }

    private static void locate(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Stamps the fix with the current wall-clock time and the boot-relative clock.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        // Runs the main-thread callbacks the fix triggered, so the assertions see the updated
        // position.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RouteMap amap(MainActivity activity) throws Exception {
        // Both listeners are looked up once, when the wrapper is made; a listener the activity
        // sets later is not seen by this wrapper.
        AMap.OnMapClickListener click = amapListener(activity.aMap, AMap.OnMapClickListener.class);
        AMap.OnMarkerClickListener markerClick = amapListener(activity.aMap, AMap.OnMarkerClickListener.class);
        return new RouteMap(activity, "amap") {
            void tap(double lat, double lng) {
                click.onMapClick(new LatLng(lat, lng));
            }

            boolean tapMarker(int index) throws Exception {
                return markerClick.onMarkerClick((Marker) markers().get(index));
            }

            int iconWidth(int index) throws Exception {
                // First icon of the marker; its width comes from the size hints set in start.
                return ((Marker) markers().get(index)).getIcons().get(0).getWidth();
            }

            double lineStartLatitude(int index) throws Exception {
                return ((Polyline) lines().get(index)).getPoints().get(0).latitude;
            }
        };
    }

    private static RouteMap google(MainActivity activity) {
        GoogleMap map = activity.googleMap;
        return new RouteMap(activity, "google") {
            void tap(double lat, double lng) {
                // Reads the listener on every tap, unlike the AMap wrapper, which captured its
                // listeners once.
                map.getOnMapClickListener().onMapClick(new com.google.android.gms.maps.model.LatLng(lat, lng));
            }

            boolean tapMarker(int index) throws Exception {
                return map.getOnMarkerClickListener().onMarkerClick((com.google.android.gms.maps.model.Marker) markers().get(index));
            }

            int iconWidth(int index) throws Exception {
                // Reaches the marker's private icon field and then that descriptor's bitmap field
                // by reflection.
                return ((Bitmap) field(field(markers().get(index), "icon"), "bitmap")).getWidth();
            }

            double lineStartLatitude(int index) throws Exception {
                List<?> points = field(lines().get(index), "points");
                return ((com.google.android.gms.maps.model.LatLng) points.get(0)).latitude;
            }
        };
    }

    /**
     * The listener initAMap set on the real AMap. Its delegate keeps listeners in a manager whose
     * {@code List a(int)} answers them by the listener interface's hashCode.
     */
    private static <T> T amapListener(AMap map, Class<T> type) throws Exception {
        // mapDelegate is a private field of AMap, read through field.
        Object delegate = field(map, "mapDelegate");
        for (Field f : delegate.getClass().getDeclaredFields()) {
            // Only public methods are scanned, and the first field whose type has a public a(int)
            // returning List is taken as the listener manager.
            for (Method get : f.getType().getMethods()) {
                if (get.getName().equals("a") && get.getReturnType() == List.class
                        && get.getParameterCount() == 1 && get.getParameterTypes()[0] == int.class) {
                    f.setAccessible(true);
                    // The listener type's Class hashCode is passed as the key; get(0) takes the
                    // first listener and throws if none is registered.
                    return type.cast(((List<?>) get.invoke(f.get(delegate), type.hashCode())).get(0));
                }
            }
        }
        // Reached only when no field of the delegate has a type with such a method.
        throw new AssertionError("no listener manager in " + delegate.getClass());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // Starts at the runtime class and climbs, since getDeclaredField sees only fields declared
        // in that exact class.
        for (Class<?> c = owner.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // The cast is unchecked, so a wrong type fails only where the caller uses the
                // value.
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // Once the topmost class has been tried, the lookup failure is rethrown to the
                // test.
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }
}
