// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): one SQLite database and its tables; opened
// on first use, each table created from its adapter's creation query.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens its file through a plain SQLiteOpenHelper whose upgrade only reruns every adapter's
 * creation query instead of running DBFlow's migrations, and drops its handle to reopen it when
 * FlowManager reports another application or the database was closed.
 */
public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter> modelAdapters = new HashMap<>();
    private final List<ModelAdapter> adapterList = new ArrayList<>();
    private DatabaseWrapper wrapper;
    private Context openedWith;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    protected <T> void addModelAdapter(ModelAdapter<T> adapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(adapter.getModelClass(), this);
        modelAdapters.put(adapter.getModelClass(), adapter);
        adapterList.add(adapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    public List<ModelAdapter> getModelAdapters() {
        return adapterList;
    }

    /** The open database; opened again when the application changed or it was closed. */
    public synchronized DatabaseWrapper getWritableDatabase() {
        Context context = FlowManager.getContext();
        if (wrapper != null && (context != openedWith || !wrapper.getDatabase().isOpen())) {
            wrapper = null;
        }
        if (wrapper == null) {
            openedWith = context;
            SQLiteOpenHelper helper = new SQLiteOpenHelper(context, getDatabaseFileName(), null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    createTables(db);
                }
            };
            wrapper = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return wrapper;
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter adapter : adapterList) {
            db.execSQL(adapter.getCreationQuery());
        }
    }

    /** Closes the database; the next use opens it again. */
    public synchronized void close() {
        if (wrapper != null) {
            wrapper.getDatabase().close();
            wrapper = null;
        }
    }
}
