/*
 * Wraps the keyboard table in create, read, update and delete calls that turn rows into
 * CustomButtons objects and back. open() must be called first, since it builds the DatabaseHelper
 * and the writable database that every other method uses; close() releases them. Each row carries
 * a KEY_POSITION that orders the keys: insertNewKey appends at the end by using the row count, and
 * updatePositions rewrites every position from the order of a list. Lookups, updates and deletes
 * select one row by KEY_ID, built into the where clause from an int.
 */
package com.melrenix.quickreplykeyboard.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melrenix.quickreplykeyboard.model.CustomButtons;

import java.sql.SQLDataException;
import java.util.ArrayList;
import java.util.List;

/**
 * The database manager for retrieving
 * and saving data into db table
 */
public class DatabaseManager {

    private SQLiteDatabase sqLiteDatabase;
    private DatabaseHelper databaseHelper;
    private Context context;

    private final static String TAG = "DatabaseManager";

    public DatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * Getting a writable handle makes DatabaseHelper.onCreate run the first time the database file
     * is created.
     */
    public DatabaseManager open() throws SQLDataException {
        databaseHelper = new DatabaseHelper(context);
        sqLiteDatabase = databaseHelper.getWritableDatabase();
        return this;
    }

    /**
     * Throws NullPointerException if open() was never called, since databaseHelper is only set
     * there.
     */
    public void close() { databaseHelper.close(); }

    /**
     * Insert a new record into database
     * @return true if row got inserted, false otherwise
     */
    public boolean insertNewKey(String text, String action, String color,int position) {
        // The row count before the insert becomes the new key's position: with three rows, size is
        // 3 and the new key gets position 3, after the others when positions run 0 to 2.
        int size = getSize();
        boolean isInserted = false;

        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put(DatabaseHelper.KEY_TEXT, text);
            contentValues.put(DatabaseHelper.KEY_ACTION, action);
            contentValues.put(DatabaseHelper.KEY_COLOR, color);
            contentValues.put(DatabaseHelper.KEY_POSITION, size);
            // insert returns the new row id or -1 on failure, so a positive id means success; a
            // constraint failure such as a null text gives -1 here rather than an exception.
            isInserted = sqLiteDatabase.insert(DatabaseHelper.KEYBOARD_TABLE, null, contentValues) > 0;
        }
        catch (Exception ex)
        {
            Log.d(TAG, "insertNewGame: error " + ex.getMessage());
            isInserted = false;
        }

        return isInserted;
    }

    public List<CustomButtons> getAllKeys() {
        List<CustomButtons> array_list = new ArrayList<>();

        String[] coloumn = new String[]{DatabaseHelper.KEY_ID, DatabaseHelper.KEY_TEXT,DatabaseHelper.KEY_ACTION,DatabaseHelper.KEY_COLOR,DatabaseHelper.KEY_POSITION};
        // Rows come back newest first by KEY_ID, not sorted by KEY_POSITION; an empty table yields
        // an empty list because isAfterLast is already true after moveToFirst.
        Cursor cursor = sqLiteDatabase.query(DatabaseHelper.KEYBOARD_TABLE, coloumn, null,
                null, null, null, DatabaseHelper.KEY_ID +" DESC");
        String[] ArrIds = new String[cursor.getCount()];
        int i = 0;
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            ArrIds[i] = cursor.getString(0);
            i++;
            int id = cursor.getInt(cursor.getColumnIndex(DatabaseHelper.KEY_ID));
            String text = cursor.getString(cursor.getColumnIndex(DatabaseHelper.KEY_TEXT));
            String action = cursor.getString(cursor.getColumnIndex(DatabaseHelper.KEY_ACTION));
            String color = cursor.getString(cursor.getColumnIndex(DatabaseHelper.KEY_COLOR));
            int position = cursor.getInt(cursor.getColumnIndex(DatabaseHelper.KEY_POSITION));
            array_list.add(new CustomButtons(id,text,action,color,position));



            cursor.moveToNext();
        }
        cursor.close();
        return array_list;
    }


        public CustomButtons getButtonInfo(int id) {
            String[] colm = new String[]{DatabaseHelper.KEY_TEXT, DatabaseHelper.KEY_ACTION,DatabaseHelper.KEY_COLOR, DatabaseHelper.KEY_POSITION};
            Cursor c = sqLiteDatabase.query(DatabaseHelper.KEYBOARD_TABLE, colm,
                    DatabaseHelper.KEY_ID + "=" + id, null, null, null, null);
        // Returned unchanged when no row has this id, so callers get a default CustomButtons
        // rather than null; the id itself is not set on the result.
        CustomButtons customButton = new CustomButtons();
            // KEY_ID is the primary key, so at most one row matches and moveToLast lands on it.
            if (c != null && c.moveToLast()) {
                String text = c.getString(c.getColumnIndex(DatabaseHelper.KEY_TEXT));
                String action = c.getString(c.getColumnIndex(DatabaseHelper.KEY_ACTION));
                String color = c.getString(c.getColumnIndex(DatabaseHelper.KEY_COLOR));
                int position = c.getInt(c.getColumnIndex(DatabaseHelper.KEY_POSITION));

                customButton.setBtnText(text);
                customButton.setBtnAction(action);
                customButton.setColor(color);
                customButton.setPosition(position);
            }
            c.close();
            return customButton;
        }


        public boolean updateKeys(int id, String text, String action,String color,String position) {
            boolean updated = false;
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.KEY_TEXT, text);
            values.put(DatabaseHelper.KEY_ACTION, action);
            values.put(DatabaseHelper.KEY_COLOR, color);
            values.put(DatabaseHelper.KEY_POSITION, position);

            // True only when exactly one row changed, that is when the id exists; position arrives
            // as a String and goes into the INTEGER column, which SQLite's integer affinity
            // converts when the text is numeric.
            updated = sqLiteDatabase.update(DatabaseHelper.KEYBOARD_TABLE, values, DatabaseHelper.KEY_ID + "=" + id, null) == 1;

            return updated;
        }

    public boolean deleteKey(int id) {
        boolean deleted = false;
        // True when at least one row was removed; an unknown id removes nothing and gives false.
        deleted = sqLiteDatabase.delete(DatabaseHelper.KEYBOARD_TABLE, DatabaseHelper.KEY_ID + "=" + id, null) > 0;

        return deleted;
    }

    public boolean updatePosition(int id, int position) {
        boolean updated = false;
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.KEY_POSITION, position);


        // Changes only KEY_POSITION, leaving text, action and color as they are; true only when
        // one row with this id was updated.
        updated = sqLiteDatabase.update(DatabaseHelper.KEYBOARD_TABLE, values, DatabaseHelper.KEY_ID + "=" + id, null) == 1;

        return updated;
    }


    public int getSize() {

        // Counts by loading every row into a cursor and reading its size.
        String QUERY = "SELECT  * FROM " + DatabaseHelper.KEYBOARD_TABLE;
        Cursor cursor = sqLiteDatabase.rawQuery(QUERY, null);
        int cnt = cursor.getCount();
        cursor.close();

        return cnt;
    }

    /**
     * Update the all rows position values in db
     * @return true if rows got updated, false otherwise
     */
    public boolean updatePositions(List<CustomButtons> positionsList) {
        boolean isUpdated = false;
        // Each key's list index becomes its stored position, so the list order is saved as
        // positions 0, 1, 2 and so on; for example the third item is stored with position 2.
        for(int i = 0; i < positionsList.size(); i++){
            int id = positionsList.get(i).getId();
            String text = positionsList.get(i).getBtnText();
            String action = positionsList.get(i).getBtnAction();
            String color = positionsList.get(i).getColor();

            try
            {
                ContentValues contentValues = new ContentValues();
                contentValues.put(DatabaseHelper.KEY_TEXT, text);
                contentValues.put(DatabaseHelper.KEY_ACTION, action);
                contentValues.put(DatabaseHelper.KEY_COLOR, color);
                contentValues.put(DatabaseHelper.KEY_POSITION, i);
                // The flag is overwritten on every pass, so the return value reflects the last row
                // only; an empty list returns false.
                isUpdated = sqLiteDatabase.update(DatabaseHelper.KEYBOARD_TABLE, contentValues, DatabaseHelper.KEY_ID + "=" + id, null) > 0;
            }
            catch (Exception ex)
            {
                Log.d(TAG, "insertNewGame: error " + ex.getMessage());
                isUpdated = false;
                // Stops at the first failure, leaving rows already written with their new
                // positions.
                break;
            }
        }

        return isUpdated;
    }

    /**
     * Delete all entries in keyboard table
     * @return true if all entries are deleted, false otherwise
     */
    public boolean deleteAllEntries() {
        boolean isDeleted = false;
        // Returns false when the table was already empty, since no rows were deleted.
        isDeleted = sqLiteDatabase.delete(DatabaseHelper.KEYBOARD_TABLE, null, null) > 0;
        return isDeleted;
    }
}
