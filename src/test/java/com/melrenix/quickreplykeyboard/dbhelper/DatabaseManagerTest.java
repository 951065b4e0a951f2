/*
 * Checks DatabaseManager directly on its SQLite file: how insert numbers positions, how calls
 * naming an unknown id or an empty order report false and leave rows as they were, and that
 * loading all keys closes the cursor it opens. The last test reaches the private database field by
 * reflection and swaps in a second connection to the same file whose cursor factory keeps each
 * cursor it makes.
 */
package com.melrenix.quickreplykeyboard.dbhelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrenix.quickreplykeyboard.model.CustomButtons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private DatabaseManager databaseManager;

    @Before
    public void openDatabase() throws Exception {
        databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication()).open();
    }

    @Test
    public void insertPlacesEachNewKeyLastAndRejectsAMissingText() {
        // Both inserts pass 7, yet A gets position 0 and B gets 1; the insert with a null title
        // returns false and adds no row.
        databaseManager.insertNewKey("A", "a", "#456", 7);
        databaseManager.insertNewKey("B", "b", "#456", 7);
        assertFalse(databaseManager.insertNewKey(null, "c", "#456", 1));

        List<CustomButtons> keys = databaseManager.getAllKeys();
        assertEquals(2, keys.size());
        // Newest first by id; positions follow the order of insertion.
        assertEquals("B", keys.get(0).getBtnText());
        assertEquals(1, keys.get(0).getPosition());
        assertEquals(0, keys.get(1).getPosition());
    }

    @Test
    public void anUnknownKeyOrAnEmptyOrderChangesNothing() {
        databaseManager.insertNewKey("A", "a", "#456", 1);
        // One past the only key's id names no row.
        int unknown = databaseManager.getAllKeys().get(0).getId() + 1;

        assertFalse(databaseManager.deleteKey(unknown));
        assertFalse(databaseManager.updateKeys(unknown, "X", "x", "#456", "0"));
        // getButtonInfo returns an empty object, not null, for an id with no row.
        assertNull(databaseManager.getButtonInfo(unknown).getBtnText());
        assertFalse(databaseManager.updatePositions(new ArrayList<>()));
        assertEquals("A", databaseManager.getAllKeys().get(0).getBtnText());
    }

    @Test
    public void loadingTheKeysClosesItsCursor() throws Exception {
        databaseManager.insertNewKey("A", "a", "#456", 1);
        // The manager's database is swapped for one on the same file that records each cursor.
        Field field = DatabaseManager.class.getDeclaredField("sqLiteDatabase");
        field.setAccessible(true);
        List<Cursor> cursors = new ArrayList<>();
        // The factory builds a plain SQLiteCursor from the driver, table and query and records it
        // before returning it.
        SQLiteDatabase recording = SQLiteDatabase.openDatabase(((SQLiteDatabase) field.get(databaseManager)).getPath(),
                (db, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    cursors.add(cursor);
                    return cursor;
                }, SQLiteDatabase.OPEN_READWRITE);
        field.set(databaseManager, recording);

        assertEquals(1, databaseManager.getAllKeys().size());
        // Exactly one cursor was made, and it is closed by the time getAllKeys returns.
        assertEquals(1, cursors.size());
        assertTrue(cursors.get(0).isClosed());
        recording.close();
    }
}
