/*
 * Holds one process-wide database gateway: getInstance builds it around a DbHelper on the first
 * call, open() fills the public db handle that the CRUD classes query directly, and close()
 * releases that handle. Callers must call open() before any query, because db stays null until
 * then.
 */
package com.sollebex.himnario.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBSingleton {
    public SQLiteDatabase db;
    Cursor cursor = null;
    private SQLiteOpenHelper openHelper;
    private static DBSingleton instance;

    private DBSingleton(Context context) {
        this.openHelper = new DbHelper(context);
    }

    /**
     * Only the first caller's context is used to build the helper; contexts passed in later calls
     * are ignored once the instance exists.
     */
    public static DBSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new DBSingleton(context);
        }
        return instance;
    }

    public void open() {
        this.db = openHelper.getWritableDatabase();
    }

    public void close() {
        if (db != null) {
            this.db.close();
        }
    }

    /**
     * Counts rows by loading every id into a cursor and reading its size, so a table of 300 songs
     * gives 300.
     */
    public int getAlabanzasCount() {
        Cursor cursor = db.rawQuery("SELECT _id_alabanza FROM alabanzas", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
