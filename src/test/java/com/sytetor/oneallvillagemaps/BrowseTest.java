/*
 * Robolectric tests that walk the browse chain from states to districts, mandals and villages,
 * using the small bundled test data. Each test taps a grid row, takes the intent that the tap
 * started, and checks its target and the extras that carry the choice forward. The chained tests
 * start each next screen from the intent the previous tap sent, so a change to an extra key shows
 * up at the next screen. The last test checks the two outcomes of a village tap: a toast when no
 * maps app is installed, and a geo view intent once one is registered.
 */
package com.sytetor.oneallvillagemaps;

import static com.sytetor.oneallvillagemaps.TestSupport.assertListFilledOnMainThread;
import static com.sytetor.oneallvillagemaps.TestSupport.assertOpens;
import static com.sytetor.oneallvillagemaps.TestSupport.follow;
import static com.sytetor.oneallvillagemaps.TestSupport.nextStarted;
import static com.sytetor.oneallvillagemaps.TestSupport.row;
import static com.sytetor.oneallvillagemaps.TestSupport.start;
import static com.sytetor.oneallvillagemaps.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytetor.oneallvillagemaps.activities.Activity_Distt;
import com.sytetor.oneallvillagemaps.activities.Activity_Mand;
import com.sytetor.oneallvillagemaps.activities.Activity_SearchRes;
import com.sytetor.oneallvillagemaps.activities.Activity_State;
import com.sytetor.oneallvillagemaps.activities.Activity_village;
import com.sytetor.oneallvillagemaps.model.Supporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J2 to J6: states, districts, mandals and villages from the bundled JSON. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * All four browse screens put their rows in the same stateList view, so one helper counts any
     * of them.
     */
    private static int count(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.stateList)).getAdapter().getItemCount();
    }

    /** Taps a row of a browse grid and returns the intent it sends. */
    private static Intent tap(Activity screen, int position) {
        // nextStarted gives null when the click starts nothing, which the village test relies on.
        row(screen, R.id.stateList, position).performClick();
        return nextStarted();
    }

    /**
     * Row 0 of the states grid is Andhra Pradesh and row 1 of its districts grid is Krishna, so
     * this ends on the Krishna mandals screen.
     */
    private static Activity krishnaMandals() throws Exception {
        return follow(tap(follow(tap(start(Activity_State.class, new Intent()), 0)), 1));
    }

    @Test
    public void statesGridOpensDistricts() throws Exception {
        Activity states = start(Activity_State.class, new Intent());
        // The test data holds two states; the label adds a number in brackets after the name.
        assertEquals(2, count(states));
        assertEquals("Telangana(36)", text(row(states, R.id.stateList, 1), R.id.stateName));
        // The flag drawable is looked up by the lower-cased state name; 0 would mean no resource
        // was found.
        assertNotEquals(0, Supporter.getDrawableByName("telangana", states));

        Intent next = tap(states, 1);
        assertOpens(Activity_Distt.class, next);
        assertEquals("Telangana", next.getStringExtra("state"));
        // The tap also records the chosen state in Supporter's shared field, not only in the
        // intent extra.
        assertEquals("Telangana", Supporter.getState());
    }

    @Test
    public void quickSearchSendsTypedVillageOrFlagsEmptyField() throws Exception {
        Activity states = start(Activity_State.class, new Intent());
        AutoCompleteTextView field = states.findViewById(R.id.select_country_tv);
        // Clicking with an empty field sets an error on the field and starts no screen.
        states.findViewById(R.id.search_btn_sm).performClick();
        assertEquals(states.getString(R.string.enter_vill_name), field.getError().toString());
        assertNull(nextStarted());

        field.setText("Kuchipudi");
        states.findViewById(R.id.search_btn_sm).performClick();
        Intent next = nextStarted();
        assertOpens(Activity_SearchRes.class, next);
        assertEquals("Kuchipudi", next.getStringExtra("village"));
    }

    @Test
    public void districtsOfTheChosenStateOpenMandals() throws Exception {
        Activity districts = follow(tap(start(Activity_State.class, new Intent()), 0));
        assertEquals(2, count(districts));
        assertEquals("Guntur(548)", text(row(districts, R.id.stateList, 0), R.id.stateName));

        // The mandals screen gets both the state and the district, so each later screen knows the
        // full path.
        Intent next = tap(districts, 1);
        assertOpens(Activity_Mand.class, next);
        assertEquals("Andhra Pradesh", next.getStringExtra("state"));
        assertEquals("Krishna", next.getStringExtra("district"));
    }

    @Test
    public void mandalsOfTheDistrictOpenVillages() throws Exception {
        Activity mandals = krishnaMandals();
        assertEquals(2, count(mandals));
        // Mandal labels pad the bracketed number to two digits here, as in "Movva(02)".
        assertEquals("Movva(02)", text(row(mandals, R.id.stateList, 1), R.id.stateName));

        Intent next = tap(mandals, 1);
        assertOpens(Activity_village.class, next);
        assertEquals("Movva", next.getStringExtra("mandal"));
        // The tapped row index travels as pos; the village screen is given pos 1 below to load
        // Movva.
        assertEquals(1, next.getIntExtra("pos", -1));
        assertEquals("Krishna", next.getStringExtra("district"));
    }

    @Test
    public void gridsTakeParsedRowsOnTheMainThread() throws Exception {
        // Activity_Mand is given the same extras as Activity_Distt; the copy constructor then adds
        // mandal and pos for the village screen.
        Intent krishna = new Intent().putExtra("state", "Andhra Pradesh").putExtra("district", "Krishna");
        assertListFilledOnMainThread(Activity_State.class, new Intent(), R.id.stateList, 2);
        assertListFilledOnMainThread(Activity_Distt.class, krishna, R.id.stateList, 2);
        assertListFilledOnMainThread(Activity_Mand.class, krishna, R.id.stateList, 2);
        assertListFilledOnMainThread(Activity_village.class,
                new Intent(krishna).putExtra("mandal", "Movva").putExtra("pos", 1), R.id.stateList, 4);
    }

    @Test
    public void villageTapOpensMapsAppOrToastsWithoutIt() throws Exception {
        Activity villages = follow(tap(krishnaMandals(), 1));
        assertEquals(4, count(villages));
        // The label ends with a space, while the geo query below does not, so the query is not
        // taken from the label text.
        assertEquals("Kuchipudi ", text(row(villages, R.id.stateList, 2), R.id.stateName));

        // With no activity that can show a geo link, the tap starts nothing and shows the
        // maps_not_installed toast.
        assertNull(tap(villages, 2));
        assertEquals(villages.getString(R.string.maps_not_installed), ShadowToast.getTextOfLatestToast());

        // Registering an activity with a filter for ACTION_VIEW, the default category and the geo
        // scheme lets the same tap resolve on the second try.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo);

        Intent view = tap(villages, 2);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The query names the village and then its district, with latitude and longitude left at
        // 0,0.
        assertEquals("geo:0,0?q=Kuchipudi, Krishna", view.getData().toString());
        assertEquals("com.google.android.apps.maps", view.getPackage());
    }
}
