// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): an int column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Only eq and notEq, of DBFlow's many comparisons.
 */
public class IntProperty extends BaseProperty<IntProperty> {

    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Operator<Integer> eq(int value) {
        return op("=", value);
    }

    public Operator<Integer> notEq(int value) {
        return op("!=", value);
    }
}
