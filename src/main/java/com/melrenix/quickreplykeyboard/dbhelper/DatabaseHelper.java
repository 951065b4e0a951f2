/*
 * Defines the single SQLite table that stores the custom keyboard keys, and lets SQLiteOpenHelper
 * create it the first time the database is opened.
 */
package com.melrenix.quickreplykeyboard.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper that creates and upgrades the keyboard table
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "KEYBOARD_DB";
    static final int DATABASE_VERSION = 1;

    public static final String KEYBOARD_TABLE = "KEYBOARD_TABLE";
    public static final String KEY_ID = "KEY_ID" ;
    public static final String KEY_TEXT = "KEY_TEXT" ;
    public static final String KEY_ACTION = "KEY_ACTION" ;
    public static final String KEY_COLOR = "KEY_COLOR" ;
    public static final String KEY_POSITION = "KEY_POSITION" ;


    /**
     * KEY_ID is assigned by SQLite and keeps growing across deletes because of AUTOINCREMENT;
     * text, action and color must be non-null, while KEY_POSITION may be null.
     */
    private final static String CREATE_DB_QUERY = "CREATE TABLE " + KEYBOARD_TABLE + " (" +
            " KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            KEY_TEXT + " TEXT NOT NULL, " +
            KEY_ACTION + " TEXT NOT NULL," +
            KEY_COLOR + " TEXT NOT NULL," +
            KEY_POSITION + " INTEGER " + ");";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_DB_QUERY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this only when DATABASE_VERSION is raised above the version
        // stored in the database file.
        db.execSQL("DROP TABLE IF EXISTS " + KEYBOARD_TABLE);
    }
}
