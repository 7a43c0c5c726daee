/*
 * Creates the fly_record table in fly_record.db at schema version 1 and maps FlyRecord objects to
 * and from its rows. Reads go through queryAll, and writes go through insert, updateLocation and
 * delete. Each of these opens the database through the helper's getReadableDatabase or
 * getWritableDatabase. One instance exists per application context.
 */
package com.hy.p.record;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored flight records, one row per flight in the app's SQLite database.
 */
public class FlyRecordDao extends SQLiteOpenHelper {
    private static final String TABLE = "fly_record";
    /**
     * Shared WHERE clause for updateLocation and delete. The record id is bound as the ? argument,
     * not concatenated into the SQL.
     */
    private static final String ID = "id = ?";
    private static FlyRecordDao instance;
    private final Context context;

    private FlyRecordDao(Context context) {
        super(context, "fly_record.db", null, 1);
        this.context = context;
    }

    /** The one store of the application the context belongs to. */
    public static synchronized FlyRecordDao getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compares by identity with the stored application context. A different application
        // context gets a new helper on the same database file.
        if (instance == null || instance.context != app) {
            instance = new FlyRecordDao(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first created. AUTOINCREMENT keeps ids increasing
        // and never reuses the ids of deleted rows.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT,"
            + " distance REAL, max_altitude REAL, max_speed REAL, photo_count INTEGER,"
            + " video_count INTEGER, location TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** All records, oldest first. */
    public List<FlyRecord> queryAll() {
        List<FlyRecord> records = new ArrayList<>();
        // Sorting by id ascending gives insertion order. The try-with-resources closes the cursor
        // even if a column lookup throws.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                FlyRecord r = new FlyRecord();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
                // instead of reading at index -1.
                r.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                r.setTime(c.getString(c.getColumnIndexOrThrow("time")));
                r.setDistance(c.getFloat(c.getColumnIndexOrThrow("distance")));
                r.setMaxAltitude(c.getFloat(c.getColumnIndexOrThrow("max_altitude")));
                r.setMaxSpeed(c.getFloat(c.getColumnIndexOrThrow("max_speed")));
                r.setPhotoCount(c.getInt(c.getColumnIndexOrThrow("photo_count")));
                r.setVideoCount(c.getInt(c.getColumnIndexOrThrow("video_count")));
                r.setLocation(c.getString(c.getColumnIndexOrThrow("location")));
                records.add(r);
            }
        }
        return records;
    }

    /** Stores the record, sets its id and returns it (-1 on failure). */
    public long insert(FlyRecord record) {
        ContentValues v = new ContentValues();
        v.put("time", record.getTime());
        v.put("distance", record.getDistance());
        v.put("max_altitude", record.getMaxAltitude());
        v.put("max_speed", record.getMaxSpeed());
        v.put("photo_count", record.getPhotoCount());
        v.put("video_count", record.getVideoCount());
        v.put("location", record.getLocation());
        long id = getWritableDatabase().insert(TABLE, null, v);
        // The id is written back just as returned, so a failed insert leaves -1 in the record too.
        record.setId(id);
        return id;
    }

    public void updateLocation(long id, String location) {
        ContentValues v = new ContentValues();
        v.put("location", location);
        // An id with no matching row updates nothing and raises no error; delete behaves the same
        // way.
        getWritableDatabase().update(TABLE, v, ID, new String[]{String.valueOf(id)});
    }

    public void delete(long id) {
        getWritableDatabase().delete(TABLE, ID, new String[]{String.valueOf(id)});
    }
}
