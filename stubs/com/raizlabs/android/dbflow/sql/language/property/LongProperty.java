// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a long column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Only eq and notEq, of DBFlow's many comparisons.
 */
public class LongProperty extends BaseProperty<LongProperty> {

    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Operator<Long> eq(long value) {
        return op("=", value);
    }

    public Operator<Long> notEq(long value) {
        return op("!=", value);
    }
}
