// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a SELECT with its WHERE conditions, run on
// the table's database with the values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the SELECT through rawQuery with the condition values bound as '?' arguments, where DBFlow
 * writes them into the SQL text; orderBy here takes a raw column string rather than a property.
 */
public class Where<T> {
    private final From<T> from;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private String orderBy;
    private int limit = -1;

    Where(From<T> from, SQLOperator... conditions) {
        this.from = from;
        if (conditions != null) {
            this.conditions.andAll(conditions);
        }
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> orderBy(String column, boolean ascending) {
        orderBy = column + (ascending ? " ASC" : " DESC");
        return this;
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(from.table);
    }

    private Cursor query(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder(from.select.getQuery())
                .append(" FROM ").append(adapter().getTableName());
        if (conditions.size() > 0) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return wrapper.rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    public long count() {
        return count(FlowManager.getWritableDatabaseForTable(from.table));
    }

    public long count(DatabaseWrapper wrapper) {
        Cursor cursor = query(wrapper);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = adapter();
        List<T> list = new ArrayList<>();
        Cursor cursor = query(FlowManager.getWritableDatabaseForTable(from.table));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public T querySingle() {
        limit = 1;
        List<T> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }
}
