package com.sytetor.oneallvillagemaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytetor.oneallvillagemaps.activities.Activity_Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Starts screens as the app does and waits for the work they hand to AsyncTask. */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * The host's geocoder for the tests. Robolectric's own answers only the Geocoder object a test
     * holds, and on SDK 35 not the blocking name search, while the screens make their own.
     */
    @Implements(Geocoder.class)
    public static class GeocoderAnswers {
        static List<Address> answers = new ArrayList<>();
        /** The thread that asked last. */
        static Thread caller;

        static void answer(Address... addresses) {
            answers = Arrays.asList(addresses);
            caller = null;
        }

        @Implementation
        protected void getFromLocation(double lat, double lng, int max, Geocoder.GeocodeListener listener) {
            reply(max, listener);
        }

        @Implementation
        protected void getFromLocationName(String name, int max, double lowerLeftLat, double lowerLeftLng,
                                           double upperRightLat, double upperRightLng, Geocoder.GeocodeListener listener) {
            reply(max, listener);
        }

        private static void reply(int max, Geocoder.GeocodeListener listener) {
            caller = Thread.currentThread();
            listener.onGeocode(new ArrayList<>(answers.subList(0, Math.min(max, answers.size()))));
        }
    }

    static Address address(String feature, String country, double lat, double lng, String line) {
        Address address = new Address(Locale.US);
        address.setFeatureName(feature);
        address.setCountryName(country);
        address.setLatitude(lat);
        address.setLongitude(lng);
        address.setAddressLine(0, line);
        return address;
    }

    /** Lets the app's background work end (AsyncTask.execute runs it in order), then the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            awaitBackground();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void awaitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /**
     * Starts a screen, lets the background work it started end while the main thread waits, and
     * checks that its list holds no rows until the main thread runs, and then the given number.
     */
    static void assertListFilledOnMainThread(Class<? extends Activity> screen, Intent intent, int list, int rows)
            throws InterruptedException {
        CountDownLatch started = new CountDownLatch(1);
        AsyncTask.execute(() -> {
            try {
                started.await();
            } catch (InterruptedException ignored) {
            }
        });
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        started.countDown();
        awaitBackground();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        assertEquals(0, adapter.getItemCount());
        settle();
        assertEquals(rows, adapter.getItemCount());
    }

    static void assertAskedOffMainThread() {
        assertNotNull("the geocoder was not asked", GeocoderAnswers.caller);
        assertNotSame(Looper.getMainLooper().getThread(), GeocoderAnswers.caller);
    }

    /** Runs database work off the main thread, as Room demands, and returns its result. */
    static <T> T onBackground(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen that the last started intent names, with that intent. */
    static Activity follow(Intent intent) throws Exception {
        assertNotNull("no screen was started", intent);
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static void assertOpensMap(String place, double lat, double lng) {
        Intent map = nextStarted();
        assertOpens(Activity_Map.class, map);
        assertEquals(place, map.getStringExtra("placeName"));
        assertEquals(lat, map.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(lng, map.getDoubleExtra("lng", 0), 1e-9);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 5000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
