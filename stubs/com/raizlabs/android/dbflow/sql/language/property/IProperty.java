// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a column, or an expression used as one.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The name as written in SQL (quoted). */
    String getQuery();

    /** The name as a cursor or ContentValues key (unquoted). */
    String getCursorKey();
}
