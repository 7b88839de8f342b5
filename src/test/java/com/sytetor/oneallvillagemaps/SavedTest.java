/*
 * Robolectric tests for the two stored lists and the menu that opens them. Each list test inserts
 * two rows through the shared DAO before the screen starts, so the first load already sees them.
 * It then checks that the newest row comes first and which fields fill each cell, and that tapping
 * a row opens the map at the coordinates parsed from the stored text. The menu test only checks
 * which screen each of its two buttons starts.
 */
package com.sytetor.oneallvillagemaps;

import static com.sytetor.oneallvillagemaps.TestSupport.assertListFilledOnMainThread;
import static com.sytetor.oneallvillagemaps.TestSupport.assertOpens;
import static com.sytetor.oneallvillagemaps.TestSupport.assertOpensMap;
import static com.sytetor.oneallvillagemaps.TestSupport.nextStarted;
import static com.sytetor.oneallvillagemaps.TestSupport.onBackground;
import static com.sytetor.oneallvillagemaps.TestSupport.row;
import static com.sytetor.oneallvillagemaps.TestSupport.start;
import static com.sytetor.oneallvillagemaps.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sytetor.oneallvillagemaps.activities.Activity_SavedPl;
import com.sytetor.oneallvillagemaps.activities.Activity_SavedSpots;
import com.sytetor.oneallvillagemaps.activities.Activity_history;
import com.sytetor.oneallvillagemaps.model.db.History;
import com.sytetor.oneallvillagemaps.model.db.Village;
import com.sytetor.oneallvillagemaps.utils.Data_Values;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10 saved places, J11 history, J12 the saved spots menu. */
@RunWith(RobolectricTestRunner.class)
public class SavedTest {

    @Test
    public void savedPlacesListNewestFirstAndOpenOnMap() throws Exception {
        // Rows go in before the screen starts, so its first load shows both.
        onBackground(() -> {
            Data_Values.getVillageDao().insertAll(
                    new Village("Movva", null, "Krishna", "Andhra Pradesh", "Movva, India", "Lat:16.2, Lng:80.86"),
                    new Village("Perkit", null, "Nizamabad", "Telangana", "Perkit, India", "Lat:18.78, Lng:78.3"));
            return null;
        });
        Activity screen = start(Activity_SavedPl.class, new Intent());
        View newest = row(screen, R.id.saveCycler, 0);
        // The top row is numbered 2 with two rows stored, so the numbering counts down from the
        // newest.
        assertEquals("2", text(newest, R.id.sNo));
        assertEquals("Perkit", text(newest, R.id.sTitle));
        assertEquals("Perkit, India", text(newest, R.id.sOtherInfo));
        assertEquals("Movva", text(row(screen, R.id.saveCycler, 1), R.id.sTitle));

        newest.performClick();
        // 18.78 and 78.3 come from parsing the stored "Lat:18.78, Lng:78.3" text, not from a
        // separate number column.
        assertOpensMap("Perkit", 18.78, 78.3);
        // Checks that rows read in the background reach the list on the main thread, two of them
        // here.
        assertListFilledOnMainThread(Activity_SavedPl.class, new Intent(), R.id.saveCycler, 2);
    }

    @Test
    public void historyListsNewestFirstAndOpensOnMap() throws Exception {
        onBackground(() -> {
            Data_Values.getVillageDao().insertAllHistory(
                    new History("Kosuru", null, null, null, "2026-12-01 10:00:00+0000", "Lat:16.21, Lng:80.95", "Kosuru, India"),
                    new History("Ankapur", null, null, null, "2026-12-02 11:30:00+0000", "Lat:18.79, Lng:78.24", "Ankapur, India"));
            return null;
        });
        Activity screen = start(Activity_history.class, new Intent());
        View newest = row(screen, R.id.saveCycler, 0);
        assertEquals("2", text(newest, R.id.sNo));
        // History cells differ from saved-place cells: the title is the info text and the second
        // line is the stored time.
        assertEquals("Ankapur, India", text(newest, R.id.sTitle));
        assertEquals("2026-12-02 11:30:00+0000", text(newest, R.id.sOtherInfo));

        newest.performClick();
        assertOpensMap("Ankapur", 18.79, 78.24);
    }

    @Test
    public void savedSpotsMenuOpensBothLists() throws Exception {
        // The menu starts no list itself; each button only starts its own screen.
        Activity menu = start(Activity_SavedSpots.class, new Intent());
        menu.findViewById(R.id.btn_saved).performClick();
        assertOpens(Activity_SavedPl.class, nextStarted());
        menu.findViewById(R.id.btn_history).performClick();
        assertOpens(Activity_history.class, nextStarted());
    }
}
