/*
 * Robolectric test that starts the app the way the launcher does and presses each of the four home
 * buttons in turn. It reads the launcher activity from the package manager instead of naming a
 * class, so the test follows whatever the manifest declares. For each button it checks which
 * screen opens, then builds that screen with the intent it was sent, so a screen that fails to set
 * up fails the test.
 */
package com.sytetor.oneallvillagemaps;

import static com.sytetor.oneallvillagemaps.TestSupport.assertOpens;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sytetor.oneallvillagemaps.activities.Activity_STDCode;
import com.sytetor.oneallvillagemaps.activities.Activity_SavedSpots;
import com.sytetor.oneallvillagemaps.activities.Activity_State;
import com.sytetor.oneallvillagemaps.activities.Activity_WorldwideSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1, and the app's start: the launcher activity from the manifest, then each of its buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherOpensEachFeatureScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the full create, start and resume steps, so the buttons are laid out and
        // clickable.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        // Buttons and screens are paired by index; the two arrays must stay the same length and in
        // the same order.
        int[] buttons = {R.id.main_btn, R.id.search_btn, R.id.history_btn, R.id.std_btn};
        Class<?>[] screens = {Activity_State.class, Activity_WorldwideSearch.class,
                Activity_SavedSpots.class, Activity_STDCode.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Each click's intent is taken right away, so the next loop pass sees only its own
            // intent.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertOpens(screens[i], next);
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }
}
