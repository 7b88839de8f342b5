/*
 * Robolectric tests of the VillageDao queries for saved villages and for history, run against the
 * app's Room database. Each test starts with an empty table, so ids come out as 1 and 2 in insert
 * order. The checks cover list order, lookups by id and by name, missing ids and names, batch
 * loads and deletes.
 */
package com.sytetor.oneallvillagemaps;

import static com.sytetor.oneallvillagemaps.TestSupport.onBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sytetor.oneallvillagemaps.model.db.AppDatabase;
import com.sytetor.oneallvillagemaps.model.db.History;
import com.sytetor.oneallvillagemaps.model.db.Village;
import com.sytetor.oneallvillagemaps.model.db.VillageDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J16: Village and History rows through the committed Room classes. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final VillageDao dao = AppDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication()).villageDao();

    @Test
    public void villages() throws Exception {
        // Every DAO call runs inside onBackground, away from the test thread.
        onBackground(() -> {
            dao.insertAll(new Village("Nimmakuru", "Pamarru", "Krishna", "Andhra Pradesh", "Nimmakuru, India", "Lat:16.3, Lng:80.93"),
                    new Village("Kosuru", "Movva", "Krishna", "Andhra Pradesh", "Kosuru, India", "Lat:16.21, Lng:80.95"));
            // Kosuru was inserted second yet comes first, so getAll lists the newest row first.
            assertEquals("Kosuru", dao.getAll().get(0).getVillageName());
            Village first = dao.findById(1);
            assertEquals("Pamarru", first.getMandalName());
            assertEquals("Lat:16.3, Lng:80.93", first.getLatLng());
            assertEquals(2, dao.findByName("Kosuru").getUid());
            // Movva is only a mandal name here, so a null result shows that findByName matches the
            // village column alone.
            assertNull(dao.findByName("Movva"));
            assertNull(dao.findById(9));
            // Ids with no row are skipped rather than failing: {2, 9} gives one row.
            assertEquals(1, dao.loadAllByIds(new int[]{2, 9}).size());
            // Delete matches by the uid that findById filled in, here 1.
            dao.delete(first);
            assertEquals(1, dao.getAll().size());
            assertNull(dao.findById(1));
            return null;
        });
    }

    @Test
    public void history() throws Exception {
        onBackground(() -> {
            dao.insertAllHistory(new History("Pipri", "Armur", "Nizamabad", "Telangana", "2026-12-01 09:00:00+0000", "Lat:18.8, Lng:78.3", "Pipri, India"),
                    new History("Kommala", "Geesugonda", "Warangal", "Telangana", "2026-12-01 09:05:00+0000", "Lat:17.9, Lng:79.7", "Kommala, India"));
            // History is listed newest first too: Kommala, inserted second, leads.
            assertEquals("Kommala", dao.getAllHistory().get(0).getVillageName());
            History first = dao.findHistoryById(1);
            assertEquals("2026-12-01 09:00:00+0000", first.getTime());
            assertEquals("Pipri, India", first.getInfo());
            assertEquals("Lat:18.8, Lng:78.3", first.getLatLng());
            assertEquals(2, dao.findHistoryByName("Kommala").getUid());
            assertNull(dao.findHistoryByName("Perkit"));
            // Both ids exist here, so the batch load returns two rows.
            assertEquals(2, dao.loadAllHistoryByIds(new int[]{1, 2}).size());
            dao.delete(first);
            assertNull(dao.findHistoryById(1));
            return null;
        });
    }
}
