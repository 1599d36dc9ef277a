// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a column of a table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public abstract class BaseProperty<P extends BaseProperty> implements IProperty {
    protected final Class<?> table;
    protected final String columnName;

    protected BaseProperty(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = QueryBuilder.stripQuotes(columnName);
    }

    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getCursorKey() {
        return columnName;
    }

    protected <V> Operator<V> op(String operation, Object value) {
        return new Operator<>(getQuery(), operation, value);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
