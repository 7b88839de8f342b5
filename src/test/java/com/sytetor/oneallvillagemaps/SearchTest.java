/*
 * Robolectric tests for the worldwide search, the village search form and the search result
 * screen. The geocoder is fed canned answers through GeocoderAnswers before each search, and
 * settle lets the background work finish before any checks. The worldwide search needs a country
 * first, and it opens a result only when the found address is in that country; otherwise it toasts
 * and offers a hint. The result screen writes a history row when it opens and a saved-place row on
 * save. One test runs under a German locale to check that the text written with comma decimals
 * still parses back.
 */
package com.sytetor.oneallvillagemaps;

import static com.sytetor.oneallvillagemaps.TestSupport.address;
import static com.sytetor.oneallvillagemaps.TestSupport.assertAskedOffMainThread;
import static com.sytetor.oneallvillagemaps.TestSupport.assertOpens;
import static com.sytetor.oneallvillagemaps.TestSupport.assertOpensMap;
import static com.sytetor.oneallvillagemaps.TestSupport.follow;
import static com.sytetor.oneallvillagemaps.TestSupport.nextStarted;
import static com.sytetor.oneallvillagemaps.TestSupport.onBackground;
import static com.sytetor.oneallvillagemaps.TestSupport.row;
import static com.sytetor.oneallvillagemaps.TestSupport.settle;
import static com.sytetor.oneallvillagemaps.TestSupport.start;
import static com.sytetor.oneallvillagemaps.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.sytetor.oneallvillagemaps.TestSupport.GeocoderAnswers;
import com.sytetor.oneallvillagemaps.activities.Activity_SavedPl;
import com.sytetor.oneallvillagemaps.activities.Activity_SearchRes;
import com.sytetor.oneallvillagemaps.activities.Activity_ViilageSearch;
import com.sytetor.oneallvillagemaps.activities.Activity_WorldwideSearch;
import com.sytetor.oneallvillagemaps.model.Supporter;
import com.sytetor.oneallvillagemaps.model.db.History;
import com.sytetor.oneallvillagemaps.model.db.Village;
import com.sytetor.oneallvillagemaps.utils.Data_Values;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

/** J7 worldwide search, J8 village search form, J9 search result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Used both as the geocoder's address line and as the info text expected in the stored rows.
     */
    private static final String KUCHIPUDI = "Kuchipudi, Andhra Pradesh 521136, India";

    private static void search(Activity screen, String village) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.villageNameET)).setText(village);
        screen.findViewById(R.id.search_btn).performClick();
        // Searches do their work off the main thread, so checks must wait until that work is done.
        settle();
    }

    @Test
    public void worldwideSearchNeedsCountryAndChecksIt() throws Exception {
        Activity_WorldwideSearch screen = start(Activity_WorldwideSearch.class, new Intent());
        EditText village = screen.findViewById(R.id.villageNameET);
        village.performClick();
        // Clicking the village field before a country is chosen disables the field and toasts.
        assertFalse(village.isEnabled());
        assertEquals(screen.getString(R.string.plz_enter_country_name), ShadowToast.getTextOfLatestToast());

        AutoCompleteTextView country = screen.findViewById(R.id.select_country_tv);
        country.setText("India");
        // The dropdown listener is called directly with the position of "India" in getCountries,
        // the same list the screen offers.
        country.getOnItemClickListener().onItemClick(null, null, Data_Values.getCountries().indexOf("India"), 0);
        assertTrue(village.isEnabled());
        search(screen, "");
        // An empty village name starts no search, so the progress bar stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar_ll).getVisibility());

        GeocoderAnswers.answer(address("Kuchipudi", "India", 16.26, 80.91, KUCHIPUDI));
        search(screen, "Kuchipudi");
        Intent result = nextStarted();
        assertOpens(Activity_SearchRes.class, result);
        assertEquals("Kuchipudi", result.getStringExtra("village"));

        // The address found is in Nepal while India was chosen, so no screen opens; a toast shows
        // instead and the hint names the real country.
        GeocoderAnswers.answer(address("Pokhara", "Nepal", 28.2, 83.98, "Pokhara, Nepal"));
        search(screen, "Pokhara");
        assertNull(nextStarted());
        assertEquals(screen.getString(R.string.no_village), ShadowToast.getTextOfLatestToast());
        TextView hint = screen.findViewById(R.id.hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertTrue(hint.getText().toString().startsWith(" Pokhara is in Nepal"));
        hint.performClick();
        // Tapping the hint opens the result for the same village anyway.
        assertEquals("Pokhara", nextStarted().getStringExtra("village"));

        // An answer with no addresses gives the same toast and opens no screen.
        GeocoderAnswers.answer();
        search(screen, "Nowhere");
        assertNull(nextStarted());
        assertEquals(screen.getString(R.string.no_village), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decimalCommaLocaleSearchesSavesAndMaps() throws Exception {
        Locale before = Locale.getDefault();
        // A default locale with a comma decimal separator tests that the stored text is written
        // and read under the same rules.
        Locale.setDefault(Locale.GERMANY);
        try {
            // The country is chosen by its German display name, as getCountries lists it.
            String india = new Locale("", "IN").getDisplayCountry();
            Activity_WorldwideSearch screen = start(Activity_WorldwideSearch.class, new Intent());
            AutoCompleteTextView country = screen.findViewById(R.id.select_country_tv);
            country.setText(india);
            country.getOnItemClickListener().onItemClick(null, null, Data_Values.getCountries().indexOf(india), 0);

            GeocoderAnswers.answer(address("Pochampally", india, 17.3475, 78.8213, "Pochampally, Telangana"));
            search(screen, "Pochampally");
            Activity result = follow(nextStarted());
            // DecimalFormat("#.##") rounds 17.3475 to 17,35 and 78.8213 to 78,82, with commas
            // under the German locale.
            assertEquals("Lat:17,35, Lng:78,82", text(result, R.id.otherDetails));

            result.findViewById(R.id.saveFab).performClick();
            settle();
            row(follow(nextStarted()), R.id.saveCycler, 0).performClick();
            // The saved row is parsed back with the same locale, giving 17.35 and 78.82.
            assertOpensMap("Pochampally", 17.35, 78.82);
        } finally {
            // The default locale is process-wide, so it is put back even if the test fails, to
            // keep other tests unaffected.
            Locale.setDefault(before);
        }
    }

    @Test
    public void countryNamesMatchIgnoringSpacesOnly() {
        // Spaces are ignored but case is not: "india" does not match "India".
        assertTrue(Supporter.compare("United States", "UnitedStates"));
        assertFalse(Supporter.compare("india", "India"));
    }

    @Test
    public void villageFormShowsInfoAndSendsText() throws Exception {
        Activity screen = start(Activity_ViilageSearch.class, new Intent());
        // The form shows an info dialog as soon as it starts.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());

        EditText village = screen.findViewById(R.id.villageNameET);
        screen.findViewById(R.id.search_btn).performClick();
        assertEquals(screen.getString(R.string.enter_vill_name), village.getError().toString());
        assertNull(nextStarted());

        village.setText("Movva");
        screen.findViewById(R.id.search_btn).performClick();
        Intent result = nextStarted();
        assertOpens(Activity_SearchRes.class, result);
        assertEquals("Movva", result.getStringExtra("village"));
    }

    @Test
    public void searchResultShowsRecordsMapsAndSaves() throws Exception {
        GeocoderAnswers.answer(address("Kuchipudi", "India", 16.2629, 80.9085, KUCHIPUDI));
        Activity screen = start(Activity_SearchRes.class, new Intent().putExtra("village", "Kuchipudi"));
        // Checks that the geocoder was not called on the main thread.
        assertAskedOffMainThread();
        assertEquals("Name: Kuchipudi", text(screen, R.id.placeName));
        // The displayed text rounds to two places: 16.2629 becomes 16.26 and 80.9085 becomes
        // 80.91.
        assertEquals("Lat:16.26, Lng:80.91", text(screen, R.id.otherDetails));
        assertEquals("Address: " + KUCHIPUDI, text(screen, R.id.addressTv));

        // Opening the result screen alone writes one history row with the rounded coordinate text
        // and the full address.
        List<History> history = onBackground(() -> Data_Values.getVillageDao().getAllHistory());
        assertEquals(1, history.size());
        assertEquals("Kuchipudi", history.get(0).getVillageName());
        assertEquals("Lat:16.26, Lng:80.91", history.get(0).getLatLng());
        assertEquals(KUCHIPUDI, history.get(0).getInfo());

        screen.findViewById(R.id.toMap).performClick();
        // The map opens at the unrounded geocoder coordinates, unlike the saved lists, which use
        // the rounded text.
        assertOpensMap("Kuchipudi", 16.2629, 80.9085);

        // Saving inserts a Village row, then toasts and opens the saved-places list.
        screen.findViewById(R.id.saveFab).performClick();
        settle();
        assertEquals(screen.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast());
        assertOpens(Activity_SavedPl.class, nextStarted());
        List<Village> saved = onBackground(() -> Data_Values.getVillageDao().getAll());
        assertEquals(1, saved.size());
        assertEquals(KUCHIPUDI, saved.get(0).getInfo());
        assertEquals("Lat:16.26, Lng:80.91", saved.get(0).getLatLng());
    }

    @Test
    public void searchResultToastsWithoutMatchOrNetwork() throws Exception {
        // No addresses from the geocoder gives the no_place_found toast.
        GeocoderAnswers.answer();
        Activity screen = start(Activity_SearchRes.class, new Intent().putExtra("village", "Nowhere"));
        assertEquals(screen.getString(R.string.no_place_found), ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Data_Values.isNetworkConnected returns false, and the screen
        // toasts instead of searching.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen = start(Activity_SearchRes.class, new Intent().putExtra("village", "Kuchipudi"));
        assertEquals(screen.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
