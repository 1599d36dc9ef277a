// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): one comparison of a column with a value;
// the value is bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String column;
    private final String operation;
    private final Object value;

    public Operator(String quotedColumn, String operation, Object value) {
        this.column = quotedColumn;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        if (value == null) {
            sql.append(column).append("=".equals(operation) ? " IS NULL" : " IS NOT NULL");
            return;
        }
        sql.append(column).append(operation).append('?');
        if (value instanceof Boolean) {
            args.add((Boolean) value ? "1" : "0");
        } else {
            args.add(String.valueOf(value));
        }
    }
}
