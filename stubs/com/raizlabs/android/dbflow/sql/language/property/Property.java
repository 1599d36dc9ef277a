// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a column holding objects (text here).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Only eq, notEq and like, of DBFlow's many comparisons.
 */
public class Property<T> extends BaseProperty<Property<T>> {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Operator<T> eq(T value) {
        return op("=", value);
    }

    public Operator<T> notEq(T value) {
        return op("!=", value);
    }

    public Operator<T> like(String pattern) {
        return op(" LIKE ", pattern);
    }
}
