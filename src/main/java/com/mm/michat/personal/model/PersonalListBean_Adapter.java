/*
 * Maps PersonalListBean objects to and from rows of the SQLite table `PersonalListBean` for
 * DBFlow's ModelAdapter. The table has a long `id` autoincrement key and nineteen text columns.
 * Writes take one of two paths: ContentValues through bindToInsertValues and bindToContentValues,
 * or a prepared DatabaseStatement through bindToInsertStatement and bindToStatement. On the
 * statement path, the bind positions must follow the placeholder order of getInsertStatementQuery
 * and getCompiledStatementQuery. Reads go through loadFromCursor, which finds each column by name.
 * Column keys and property lookups come from PersonalListBean_Table, so both files must list the
 * same columns in the same order.
 */
package com.mm.michat.personal.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * All methods are final and keep no state of their own beyond what the base class holds, so one
 * instance can serve every PersonalListBean.
 */
public final class PersonalListBean_Adapter extends ModelAdapter<PersonalListBean> {

    /**
     * Only the database definition reaches the base class; the holder argument is not stored.
     */
    public PersonalListBean_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<PersonalListBean> getModelClass() {
        return PersonalListBean.class;
    }

    @Override
    public final void updateAutoIncrement(PersonalListBean model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(PersonalListBean model) {
        return model.id;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // The order matches the CREATE TABLE column order: id first, then the nineteen text
        // columns.
        return PersonalListBean_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PersonalListBean model) {
        if (model.usernum != null) {
            values.put(PersonalListBean_Table.usernum.getCursorKey(), model.usernum);
        } else {
            values.putNull(PersonalListBean_Table.usernum.getCursorKey());
        }
        if (model.nickname != null) {
            values.put(PersonalListBean_Table.nickname.getCursorKey(), model.nickname);
        } else {
            values.putNull(PersonalListBean_Table.nickname.getCursorKey());
        }
        if (model.headpho != null) {
            values.put(PersonalListBean_Table.headpho.getCursorKey(), model.headpho);
        } else {
            values.putNull(PersonalListBean_Table.headpho.getCursorKey());
        }
        if (model.videourl != null) {
            values.put(PersonalListBean_Table.videourl.getCursorKey(), model.videourl);
        } else {
            values.putNull(PersonalListBean_Table.videourl.getCursorKey());
        }
        if (model.verify != null) {
            values.put(PersonalListBean_Table.verify.getCursorKey(), model.verify);
        } else {
            values.putNull(PersonalListBean_Table.verify.getCursorKey());
        }
        if (model.soundprice != null) {
            values.put(PersonalListBean_Table.soundprice.getCursorKey(), model.soundprice);
        } else {
            values.putNull(PersonalListBean_Table.soundprice.getCursorKey());
        }
        if (model.videoprice != null) {
            values.put(PersonalListBean_Table.videoprice.getCursorKey(), model.videoprice);
        } else {
            values.putNull(PersonalListBean_Table.videoprice.getCursorKey());
        }
        if (model.hint != null) {
            values.put(PersonalListBean_Table.hint.getCursorKey(), model.hint);
        } else {
            values.putNull(PersonalListBean_Table.hint.getCursorKey());
        }
        if (model.rechargemoney != null) {
            values.put(PersonalListBean_Table.rechargemoney.getCursorKey(), model.rechargemoney);
        } else {
            values.putNull(PersonalListBean_Table.rechargemoney.getCursorKey());
        }
        if (model.rechargemoneydesc != null) {
            values.put(PersonalListBean_Table.rechargemoneydesc.getCursorKey(), model.rechargemoneydesc);
        } else {
            values.putNull(PersonalListBean_Table.rechargemoneydesc.getCursorKey());
        }
        if (model.gopay != null) {
            values.put(PersonalListBean_Table.gopay.getCursorKey(), model.gopay);
        } else {
            values.putNull(PersonalListBean_Table.gopay.getCursorKey());
        }
        if (model.goexchange != null) {
            values.put(PersonalListBean_Table.goexchange.getCursorKey(), model.goexchange);
        } else {
            values.putNull(PersonalListBean_Table.goexchange.getCursorKey());
        }
        if (model.earnedmoney != null) {
            values.put(PersonalListBean_Table.earnedmoney.getCursorKey(), model.earnedmoney);
        } else {
            values.putNull(PersonalListBean_Table.earnedmoney.getCursorKey());
        }
        if (model.earnedmoneydesc != null) {
            values.put(PersonalListBean_Table.earnedmoneydesc.getCursorKey(), model.earnedmoneydesc);
        } else {
            values.putNull(PersonalListBean_Table.earnedmoneydesc.getCursorKey());
        }
        if (model.helps_url != null) {
            values.put(PersonalListBean_Table.helps_url.getCursorKey(), model.helps_url);
        } else {
            values.putNull(PersonalListBean_Table.helps_url.getCursorKey());
        }
        if (model.pay_or_exchange != null) {
            values.put(PersonalListBean_Table.pay_or_exchange.getCursorKey(), model.pay_or_exchange);
        } else {
            values.putNull(PersonalListBean_Table.pay_or_exchange.getCursorKey());
        }
        if (model.show_char_set != null) {
            values.put(PersonalListBean_Table.show_char_set.getCursorKey(), model.show_char_set);
        } else {
            values.putNull(PersonalListBean_Table.show_char_set.getCursorKey());
        }
        if (model.boxmenujson != null) {
            values.put(PersonalListBean_Table.boxmenujson.getCursorKey(), model.boxmenujson);
        } else {
            values.putNull(PersonalListBean_Table.boxmenujson.getCursorKey());
        }
        if (model.linemenujson != null) {
            values.put(PersonalListBean_Table.linemenujson.getCursorKey(), model.linemenujson);
        } else {
            values.putNull(PersonalListBean_Table.linemenujson.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, PersonalListBean model) {
        values.put(PersonalListBean_Table.id.getCursorKey(), model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PersonalListBean model, int start) {
        if (model.usernum != null) {
            statement.bindString(start + 1, model.usernum);
        } else {
            statement.bindNull(start + 1);
        }
        if (model.nickname != null) {
            statement.bindString(start + 2, model.nickname);
        } else {
            statement.bindNull(start + 2);
        }
        if (model.headpho != null) {
            statement.bindString(start + 3, model.headpho);
        } else {
            statement.bindNull(start + 3);
        }
        if (model.videourl != null) {
            statement.bindString(start + 4, model.videourl);
        } else {
            statement.bindNull(start + 4);
        }
        if (model.verify != null) {
            statement.bindString(start + 5, model.verify);
        } else {
            statement.bindNull(start + 5);
        }
        if (model.soundprice != null) {
            statement.bindString(start + 6, model.soundprice);
        } else {
            statement.bindNull(start + 6);
        }
        if (model.videoprice != null) {
            statement.bindString(start + 7, model.videoprice);
        } else {
            statement.bindNull(start + 7);
        }
        if (model.hint != null) {
            statement.bindString(start + 8, model.hint);
        } else {
            statement.bindNull(start + 8);
        }
        if (model.rechargemoney != null) {
            statement.bindString(start + 9, model.rechargemoney);
        } else {
            statement.bindNull(start + 9);
        }
        if (model.rechargemoneydesc != null) {
            statement.bindString(start + 10, model.rechargemoneydesc);
        } else {
            statement.bindNull(start + 10);
        }
        if (model.gopay != null) {
            statement.bindString(start + 11, model.gopay);
        } else {
            statement.bindNull(start + 11);
        }
        if (model.goexchange != null) {
            statement.bindString(start + 12, model.goexchange);
        } else {
            statement.bindNull(start + 12);
        }
        if (model.earnedmoney != null) {
            statement.bindString(start + 13, model.earnedmoney);
        } else {
            statement.bindNull(start + 13);
        }
        if (model.earnedmoneydesc != null) {
            statement.bindString(start + 14, model.earnedmoneydesc);
        } else {
            statement.bindNull(start + 14);
        }
        if (model.helps_url != null) {
            statement.bindString(start + 15, model.helps_url);
        } else {
            statement.bindNull(start + 15);
        }
        if (model.pay_or_exchange != null) {
            statement.bindString(start + 16, model.pay_or_exchange);
        } else {
            statement.bindNull(start + 16);
        }
        if (model.show_char_set != null) {
            statement.bindString(start + 17, model.show_char_set);
        } else {
            statement.bindNull(start + 17);
        }
        if (model.boxmenujson != null) {
            statement.bindString(start + 18, model.boxmenujson);
        } else {
            statement.bindNull(start + 18);
        }
        if (model.linemenujson != null) {
            statement.bindString(start + 19, model.linemenujson);
        } else {
            statement.bindNull(start + 19);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, PersonalListBean model) {
        // The id takes placeholder 1, and the text fields then start at offset 1. So usernum binds
        // to 2 and linemenujson to 20, matching the twenty placeholders of
        // getCompiledStatementQuery.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void loadFromCursor(Cursor cursor, PersonalListBean model) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }
        int index_usernum = cursor.getColumnIndex("usernum");
        if (index_usernum != -1 && !cursor.isNull(index_usernum)) {
            model.usernum = cursor.getString(index_usernum);
        } else {
            model.usernum = null;
        }
        int index_nickname = cursor.getColumnIndex("nickname");
        if (index_nickname != -1 && !cursor.isNull(index_nickname)) {
            model.nickname = cursor.getString(index_nickname);
        } else {
            model.nickname = null;
        }
        int index_headpho = cursor.getColumnIndex("headpho");
        if (index_headpho != -1 && !cursor.isNull(index_headpho)) {
            model.headpho = cursor.getString(index_headpho);
        } else {
            model.headpho = null;
        }
        int index_videourl = cursor.getColumnIndex("videourl");
        if (index_videourl != -1 && !cursor.isNull(index_videourl)) {
            model.videourl = cursor.getString(index_videourl);
        } else {
            model.videourl = null;
        }
        int index_verify = cursor.getColumnIndex("verify");
        if (index_verify != -1 && !cursor.isNull(index_verify)) {
            model.verify = cursor.getString(index_verify);
        } else {
            model.verify = null;
        }
        int index_soundprice = cursor.getColumnIndex("soundprice");
        if (index_soundprice != -1 && !cursor.isNull(index_soundprice)) {
            model.soundprice = cursor.getString(index_soundprice);
        } else {
            model.soundprice = null;
        }
        int index_videoprice = cursor.getColumnIndex("videoprice");
        if (index_videoprice != -1 && !cursor.isNull(index_videoprice)) {
            model.videoprice = cursor.getString(index_videoprice);
        } else {
            model.videoprice = null;
        }
        int index_hint = cursor.getColumnIndex("hint");
        if (index_hint != -1 && !cursor.isNull(index_hint)) {
            model.hint = cursor.getString(index_hint);
        } else {
            model.hint = null;
        }
        int index_rechargemoney = cursor.getColumnIndex("rechargemoney");
        if (index_rechargemoney != -1 && !cursor.isNull(index_rechargemoney)) {
            model.rechargemoney = cursor.getString(index_rechargemoney);
        } else {
            model.rechargemoney = null;
        }
        int index_rechargemoneydesc = cursor.getColumnIndex("rechargemoneydesc");
        if (index_rechargemoneydesc != -1 && !cursor.isNull(index_rechargemoneydesc)) {
            model.rechargemoneydesc = cursor.getString(index_rechargemoneydesc);
        } else {
            model.rechargemoneydesc = null;
        }
        int index_gopay = cursor.getColumnIndex("gopay");
        if (index_gopay != -1 && !cursor.isNull(index_gopay)) {
            model.gopay = cursor.getString(index_gopay);
        } else {
            model.gopay = null;
        }
        int index_goexchange = cursor.getColumnIndex("goexchange");
        if (index_goexchange != -1 && !cursor.isNull(index_goexchange)) {
            model.goexchange = cursor.getString(index_goexchange);
        } else {
            model.goexchange = null;
        }
        int index_earnedmoney = cursor.getColumnIndex("earnedmoney");
        if (index_earnedmoney != -1 && !cursor.isNull(index_earnedmoney)) {
            model.earnedmoney = cursor.getString(index_earnedmoney);
        } else {
            model.earnedmoney = null;
        }
        int index_earnedmoneydesc = cursor.getColumnIndex("earnedmoneydesc");
        if (index_earnedmoneydesc != -1 && !cursor.isNull(index_earnedmoneydesc)) {
            model.earnedmoneydesc = cursor.getString(index_earnedmoneydesc);
        } else {
            model.earnedmoneydesc = null;
        }
        int index_helps_url = cursor.getColumnIndex("helps_url");
        if (index_helps_url != -1 && !cursor.isNull(index_helps_url)) {
            model.helps_url = cursor.getString(index_helps_url);
        } else {
            model.helps_url = null;
        }
        int index_pay_or_exchange = cursor.getColumnIndex("pay_or_exchange");
        if (index_pay_or_exchange != -1 && !cursor.isNull(index_pay_or_exchange)) {
            model.pay_or_exchange = cursor.getString(index_pay_or_exchange);
        } else {
            model.pay_or_exchange = null;
        }
        int index_show_char_set = cursor.getColumnIndex("show_char_set");
        if (index_show_char_set != -1 && !cursor.isNull(index_show_char_set)) {
            model.show_char_set = cursor.getString(index_show_char_set);
        } else {
            model.show_char_set = null;
        }
        int index_boxmenujson = cursor.getColumnIndex("boxmenujson");
        if (index_boxmenujson != -1 && !cursor.isNull(index_boxmenujson)) {
            model.boxmenujson = cursor.getString(index_boxmenujson);
        } else {
            model.boxmenujson = null;
        }
        int index_linemenujson = cursor.getColumnIndex("linemenujson");
        if (index_linemenujson != -1 && !cursor.isNull(index_linemenujson)) {
            model.linemenujson = cursor.getString(index_linemenujson);
        } else {
            model.linemenujson = null;
        }
    }

    @Override
    public final boolean exists(PersonalListBean model, DatabaseWrapper wrapper) {
        // An id of zero or less returns false without touching the database. This covers a model
        // that was never inserted, or whose id loadFromCursor reset to 0. Otherwise it runs SELECT
        // COUNT(*) ... WHERE id = model.id. For example, id 7 exists only if a row with id 7 is
        // present at the time of the call.
        return model.id > 0 && new Select(Method.count()).from(PersonalListBean.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(PersonalListBean model) {
        // The key condition is id alone. Rows are matched only by id, never by usernum, even
        // though usernum is unique too.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(PersonalListBean_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // This is the insert without the id. Its 19 placeholders follow the same column order as
        // bindToInsertStatement with start 0, so SQLite assigns the id, which is then stored back
        // through updateAutoIncrement.
        return "INSERT INTO `PersonalListBean`(`usernum`,`nickname`,`headpho`,`videourl`,`verify`,`soundprice`,`videoprice`,`hint`,`rechargemoney`,`rechargemoneydesc`,`gopay`,`goexchange`,`earnedmoney`,`earnedmoneydesc`,`helps_url`,`pay_or_exchange`,`show_char_set`,`boxmenujson`,`linemenujson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // This is the insert with an explicit id. Its 20 placeholders line up with
        // bindToStatement, where the id is at position 1 and the text columns are at 2 to 20.
        return "INSERT INTO `PersonalListBean`(`id`,`usernum`,`nickname`,`headpho`,`videourl`,`verify`,`soundprice`,`videoprice`,`hint`,`rechargemoney`,`rechargemoneydesc`,`gopay`,`goexchange`,`earnedmoney`,`earnedmoneydesc`,`helps_url`,`pay_or_exchange`,`show_char_set`,`boxmenujson`,`linemenujson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // `usernum` is UNIQUE ON CONFLICT FAIL, so inserting a second row with the same non-null
        // usernum aborts that statement with a constraint error instead of replacing the row.
        // SQLite treats NULLs as distinct in a unique column, so several rows with a null usernum
        // are allowed. IF NOT EXISTS makes repeated creation a no-op, but it does not change an
        // existing table's schema.
        return "CREATE TABLE IF NOT EXISTS `PersonalListBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`usernum` TEXT UNIQUE ON CONFLICT FAIL,`nickname` TEXT,`headpho` TEXT,`videourl` TEXT,`verify` TEXT,`soundprice` TEXT,`videoprice` TEXT,`hint` TEXT,`rechargemoney` TEXT,`rechargemoneydesc` TEXT,`gopay` TEXT,`goexchange` TEXT,`earnedmoney` TEXT,`earnedmoneydesc` TEXT,`helps_url` TEXT,`pay_or_exchange` TEXT,`show_char_set` TEXT,`boxmenujson` TEXT,`linemenujson` TEXT);";
    }

    @Override
    public final String getTableName() {
        // The name is returned already quoted with backticks, the same quoting the query strings
        // above use.
        return "`PersonalListBean`";
    }

    @Override
    public final PersonalListBean newInstance() {
        return new PersonalListBean();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Delegates to the table class, which accepts bare or backticked names and throws
        // IllegalArgumentException for any unknown column.
        return PersonalListBean_Table.getProperty(columnName);
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Returned unquoted, unlike getTableName. This is the same key column that
        // updateAutoIncrement and getPrimaryConditionClause work on.
        return "id";
    }
}
