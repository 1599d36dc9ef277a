// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): finds the app's databases through the
// generated holder (com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder, in the app) and
// the adapter of each table.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class FlowManager {
    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";
    private static Context context;
    private static DatabaseHolder holder;

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        holder();
    }

    /**
     * The running application (asked each time, so that a new application, e.g. of the next
     * test, is followed), or else the context given to init.
     */
    public static synchronized Context getContext() {
        Context app = null;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // no running application
        }
        if (app != null) {
            return app;
        }
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(context) has not been called");
        }
        return context;
    }

    private static synchronized DatabaseHolder holder() {
        if (holder == null) {
            try {
                holder = (DatabaseHolder) Class.forName(HOLDER_CLASS).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("No database holder " + HOLDER_CLASS, e);
            }
        }
        return holder;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder().getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("No database holds the table " + table.getName());
        }
        return definition;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    /** Closes every database, e.g. between tests. */
    public static synchronized void destroy() {
        if (holder != null) {
            for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
                definition.close();
            }
        }
        holder = null;
        context = null;
    }
}
