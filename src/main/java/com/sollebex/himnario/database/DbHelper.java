/*
 * Opens the prebuilt SQLite file db.sqlite, which SQLiteAssetHelper copies from the app's assets
 * on first use, at schema version 1.
 */
package com.sollebex.himnario.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

@SuppressWarnings("ALL")
public class DbHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "db.sqlite";
    private static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
