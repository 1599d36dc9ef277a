// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): name quoting for SQL.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    private static final char QUOTE = '`';

    /** Wraps a column or table name in backticks unless it already has them. */
    public static String quoteIfNeeded(String name) {
        if (name == null || isQuoted(name)) {
            return name;
        }
        return QUOTE + name + QUOTE;
    }

    public static String stripQuotes(String name) {
        if (name != null && isQuoted(name)) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }

    private static boolean isQuoted(String name) {
        return name.length() >= 2 && name.charAt(0) == QUOTE && name.charAt(name.length() - 1) == QUOTE;
    }
}
