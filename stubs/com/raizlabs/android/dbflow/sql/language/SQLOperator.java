// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a WHERE condition that writes itself as SQL
// with '?' placeholders and adds its values to the argument list.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder sql, List<String> args);
}
