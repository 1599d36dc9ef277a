// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): what a generated adapter gives (queries,
// binding, loading, the primary-key condition) and the table work done with it: insert, update,
// save, delete, exists and load of one model, all through SQLite with bound values.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract BaseProperty getProperty(String columnName);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    /** The table name in backticks. */
    public abstract String getTableName();

    /** The auto-increment column, or null when the table has none. */
    public String getAutoIncrementingColumnName() {
        return null;
    }

    public void updateAutoIncrement(T model, Number id) {
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    private DatabaseWrapper db() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean exists(T model) {
        return exists(model, db());
    }

    /** Inserts the model as a new row; an auto-increment key is taken from SQLite. */
    public long insert(T model) {
        DatabaseStatement statement = db().compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1 && getAutoIncrementingColumnName() != null) {
                updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    /** Writes the model over the row with its primary key; false when there is none. */
    public boolean update(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<String> args = new ArrayList<>();
        String where = where(model, args);
        return db().updateWithOnConflict(QueryBuilder.stripQuotes(getTableName()), values, where,
                args.toArray(new String[0]), SQLiteDatabase.CONFLICT_ABORT) > 0;
    }

    /** Updates the model's row when it exists, else inserts it. */
    public boolean save(T model) {
        if (exists(model)) {
            return update(model);
        }
        return insert(model) > -1;
    }

    public boolean delete(T model) {
        List<String> args = new ArrayList<>();
        String where = where(model, args);
        boolean deleted = db().delete(QueryBuilder.stripQuotes(getTableName()), where, args.toArray(new String[0])) > 0;
        if (deleted && getAutoIncrementingColumnName() != null) {
            updateAutoIncrement(model, 0);
        }
        return deleted;
    }

    /** Fills the model from the row with its primary key, when there is one. */
    public void load(T model) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT * FROM " + getTableName() + " WHERE " + where(model, args) + " LIMIT 1";
        Cursor cursor = db().rawQuery(sql, args.toArray(new String[0]));
        try {
            if (cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        } finally {
            cursor.close();
        }
    }

    private String where(T model, List<String> args) {
        StringBuilder sql = new StringBuilder();
        getPrimaryConditionClause(model).appendConditionToQuery(sql, args);
        return sql.toString();
    }
}
