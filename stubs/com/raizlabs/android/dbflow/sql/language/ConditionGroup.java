// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): conditions joined by AND / OR.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes its conditions with '?' placeholders and gathers their values as bound arguments, where
 * DBFlow puts the values into the SQL text.
 */
public class ConditionGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(SQLOperator condition) {
        return add(" AND ", condition);
    }

    public ConditionGroup or(SQLOperator condition) {
        return add(" OR ", condition);
    }

    public ConditionGroup andAll(SQLOperator... all) {
        for (SQLOperator condition : all) {
            and(condition);
        }
        return this;
    }

    private ConditionGroup add(String separator, SQLOperator condition) {
        if (condition != null) {
            separators.add(separator);
            conditions.add(condition);
        }
        return this;
    }

    public int size() {
        return conditions.size();
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        boolean nested = conditions.size() > 1;
        if (nested) {
            sql.append('(');
        }
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                sql.append(separators.get(i));
            }
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        if (nested) {
            sql.append(')');
        }
    }
}
