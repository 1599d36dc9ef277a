// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): the FROM part of a SELECT; without a WHERE
// it reads the whole table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class From<T> {
    final Select select;
    final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public long count() {
        return where().count();
    }

    public long count(DatabaseWrapper wrapper) {
        return where().count(wrapper);
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public T querySingle() {
        return where().querySingle();
    }
}
