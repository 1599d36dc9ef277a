// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): an SQL function used as a result column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {
    private final String query;

    public Method(String query) {
        this.query = query;
    }

    public static Method count() {
        return new Method("COUNT(*)");
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public String getCursorKey() {
        return query;
    }
}
