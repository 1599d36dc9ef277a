// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): SELECT of the given columns (all when none).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Offers only from(), without the distinct() that DBFlow's Select has.
 */
public class Select {
    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    String getQuery() {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (properties == null || properties.length == 0) {
            sql.append('*');
        } else {
            for (int i = 0; i < properties.length; i++) {
                if (i > 0) {
                    sql.append(',');
                }
                sql.append(properties[i].getQuery());
            }
        }
        return sql.toString();
    }
}
