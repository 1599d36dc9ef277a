// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): the open SQLite database.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Forwards every call to one SQLiteDatabase; in DBFlow itself DatabaseWrapper is an interface with
 * more methods, such as beginTransaction.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    public Cursor rawQuery(String sql, String[] args) {
        return database.rawQuery(sql, args);
    }

    public long updateWithOnConflict(String table, ContentValues values, String where, String[] whereArgs, int conflictAlgorithm) {
        return database.updateWithOnConflict(table, values, where, whereArgs, conflictAlgorithm);
    }

    public int delete(String table, String where, String[] whereArgs) {
        return database.delete(table, where, whereArgs);
    }
}
