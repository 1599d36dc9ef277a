/*
 * Moves PersonalInfo objects in and out of one SQLite table for DBFlow. bindToInsertValues and
 * bindToContentValues fill ContentValues by column name, bindToInsertStatement and bindToStatement
 * fill statement placeholders by position, and loadFromCursor reads a row back by name. The insert
 * in getInsertStatementQuery leaves id out so SQLite assigns it, while getCompiledStatementQuery
 * lists id first. After an insert, updateAutoIncrement stores the new key, and
 * getPrimaryConditionClause and exists then find the row by it. The query strings, the bind
 * positions and the cursor names must all change together.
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
 * Maps PersonalInfo to the PersonalInfo table: id is the auto-incrementing key, anchor_status the
 * one INTEGER column, and the other columns of PersonalInfo_Table are TEXT, in that table's order.
 */
public final class PersonalInfo_Adapter extends ModelAdapter<PersonalInfo> {

    public PersonalInfo_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * DBFlow pairs this adapter with PersonalInfo through this class, so it must name the class
     * whose fields the methods below read and write.
     */
    @Override
    public final Class<PersonalInfo> getModelClass() {
        return PersonalInfo.class;
    }

    /**
     * Called with the id SQLite chose after an insert that left id out. Storing it on the model is
     * what lets getPrimaryConditionClause and exists find this row afterwards.
     */
    @Override
    public final void updateAutoIncrement(PersonalInfo model, Number id) {
        model.id = id.longValue();
    }

    /**
     * A model that was never inserted reports 0 here, which is the same value that exists treats
     * as having no row.
     */
    @Override
    public final Number getAutoIncrementingId(PersonalInfo model) {
        return model.id;
    }

    /**
     * The column properties come from PersonalInfo_Table, the same source whose cursor keys the
     * ContentValues methods use.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return PersonalInfo_Table.getAllColumnProperties();
    }

    /**
     * id is left out so that SQLite chooses it on insert; a null field is put as NULL.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, PersonalInfo model) {
        // Keys come from each property's cursor key, so the order of the puts here does not
        // matter; only the names must match the table. For example, a model whose nickname is null
        // still gets a nickname entry holding NULL, so an update built from these values clears
        // that column instead of leaving it alone.
        if (model.userid != null) {
            values.put(PersonalInfo_Table.userid.getCursorKey(), model.userid);
        } else {
            values.putNull(PersonalInfo_Table.userid.getCursorKey());
        }
        if (model.usersig != null) {
            values.put(PersonalInfo_Table.usersig.getCursorKey(), model.usersig);
        } else {
            values.putNull(PersonalInfo_Table.usersig.getCursorKey());
        }
        if (model.usernum != null) {
            values.put(PersonalInfo_Table.usernum.getCursorKey(), model.usernum);
        } else {
            values.putNull(PersonalInfo_Table.usernum.getCursorKey());
        }
        if (model.nickname != null) {
            values.put(PersonalInfo_Table.nickname.getCursorKey(), model.nickname);
        } else {
            values.putNull(PersonalInfo_Table.nickname.getCursorKey());
        }
        if (model.birthday != null) {
            values.put(PersonalInfo_Table.birthday.getCursorKey(), model.birthday);
        } else {
            values.putNull(PersonalInfo_Table.birthday.getCursorKey());
        }
        if (model.memoText != null) {
            values.put(PersonalInfo_Table.memoText.getCursorKey(), model.memoText);
        } else {
            values.putNull(PersonalInfo_Table.memoText.getCursorKey());
        }
        if (model.memoSound != null) {
            values.put(PersonalInfo_Table.memoSound.getCursorKey(), model.memoSound);
        } else {
            values.putNull(PersonalInfo_Table.memoSound.getCursorKey());
        }
        // age is TEXT, like height and the prices below, and SQLite compares TEXT as strings. An
        // ORDER BY age would therefore put "9" after "10".
        if (model.age != null) {
            values.put(PersonalInfo_Table.age.getCursorKey(), model.age);
        } else {
            values.putNull(PersonalInfo_Table.age.getCursorKey());
        }
        if (model.area != null) {
            values.put(PersonalInfo_Table.area.getCursorKey(), model.area);
        } else {
            values.putNull(PersonalInfo_Table.area.getCursorKey());
        }
        if (model.interest != null) {
            values.put(PersonalInfo_Table.interest.getCursorKey(), model.interest);
        } else {
            values.putNull(PersonalInfo_Table.interest.getCursorKey());
        }
        if (model.work != null) {
            values.put(PersonalInfo_Table.work.getCursorKey(), model.work);
        } else {
            values.putNull(PersonalInfo_Table.work.getCursorKey());
        }
        // height keeps whatever string the model holds; no unit or number format is checked on the
        // way in.
        if (model.height != null) {
            values.put(PersonalInfo_Table.height.getCursorKey(), model.height);
        } else {
            values.putNull(PersonalInfo_Table.height.getCursorKey());
        }
        if (model.wc != null) {
            values.put(PersonalInfo_Table.wc.getCursorKey(), model.wc);
        } else {
            values.putNull(PersonalInfo_Table.wc.getCursorKey());
        }
        if (model.headpho != null) {
            values.put(PersonalInfo_Table.headpho.getCursorKey(), model.headpho);
        } else {
            values.putNull(PersonalInfo_Table.headpho.getCursorKey());
        }
        if (model.midleheadpho != null) {
            values.put(PersonalInfo_Table.midleheadpho.getCursorKey(), model.midleheadpho);
        } else {
            values.putNull(PersonalInfo_Table.midleheadpho.getCursorKey());
        }
        if (model.smallheadpho != null) {
            values.put(PersonalInfo_Table.smallheadpho.getCursorKey(), model.smallheadpho);
        } else {
            values.putNull(PersonalInfo_Table.smallheadpho.getCursorKey());
        }
        if (model.videourl != null) {
            values.put(PersonalInfo_Table.videourl.getCursorKey(), model.videourl);
        } else {
            values.putNull(PersonalInfo_Table.videourl.getCursorKey());
        }
        if (model.verify != null) {
            values.put(PersonalInfo_Table.verify.getCursorKey(), model.verify);
        } else {
            values.putNull(PersonalInfo_Table.verify.getCursorKey());
        }
        if (model.checkHeadpho != null) {
            values.put(PersonalInfo_Table.checkHeadpho.getCursorKey(), model.checkHeadpho);
        } else {
            values.putNull(PersonalInfo_Table.checkHeadpho.getCursorKey());
        }
        if (model.checkvideourl != null) {
            values.put(PersonalInfo_Table.checkvideourl.getCursorKey(), model.checkvideourl);
        } else {
            values.putNull(PersonalInfo_Table.checkvideourl.getCursorKey());
        }
        if (model.canvideo != null) {
            values.put(PersonalInfo_Table.canvideo.getCursorKey(), model.canvideo);
        } else {
            values.putNull(PersonalInfo_Table.canvideo.getCursorKey());
        }
        if (model.canvoice != null) {
            values.put(PersonalInfo_Table.canvoice.getCursorKey(), model.canvoice);
        } else {
            values.putNull(PersonalInfo_Table.canvoice.getCursorKey());
        }
        // videoprice and soundprice are strings as well. Arithmetic on them needs parsing first,
        // and a blank or non-numeric value is stored exactly as given.
        if (model.videoprice != null) {
            values.put(PersonalInfo_Table.videoprice.getCursorKey(), model.videoprice);
        } else {
            values.putNull(PersonalInfo_Table.videoprice.getCursorKey());
        }
        if (model.soundprice != null) {
            values.put(PersonalInfo_Table.soundprice.getCursorKey(), model.soundprice);
        } else {
            values.putNull(PersonalInfo_Table.soundprice.getCursorKey());
        }
        if (model.assess != null) {
            values.put(PersonalInfo_Table.assess.getCursorKey(), model.assess);
        } else {
            values.putNull(PersonalInfo_Table.assess.getCursorKey());
        }
        if (model.plutevalue != null) {
            values.put(PersonalInfo_Table.plutevalue.getCursorKey(), model.plutevalue);
        } else {
            values.putNull(PersonalInfo_Table.plutevalue.getCursorKey());
        }
        if (model.charmvalue != null) {
            values.put(PersonalInfo_Table.charmvalue.getCursorKey(), model.charmvalue);
        } else {
            values.putNull(PersonalInfo_Table.charmvalue.getCursorKey());
        }
        if (model.minsoundprice != null) {
            values.put(PersonalInfo_Table.minsoundprice.getCursorKey(), model.minsoundprice);
        } else {
            values.putNull(PersonalInfo_Table.minsoundprice.getCursorKey());
        }
        if (model.maxsoundprice != null) {
            values.put(PersonalInfo_Table.maxsoundprice.getCursorKey(), model.maxsoundprice);
        } else {
            values.putNull(PersonalInfo_Table.maxsoundprice.getCursorKey());
        }
        if (model.minvideoprice != null) {
            values.put(PersonalInfo_Table.minvideoprice.getCursorKey(), model.minvideoprice);
        } else {
            values.putNull(PersonalInfo_Table.minvideoprice.getCursorKey());
        }
        if (model.maxvideoprice != null) {
            values.put(PersonalInfo_Table.maxvideoprice.getCursorKey(), model.maxvideoprice);
        } else {
            values.putNull(PersonalInfo_Table.maxvideoprice.getCursorKey());
        }
        if (model.pricedesc != null) {
            values.put(PersonalInfo_Table.pricedesc.getCursorKey(), model.pricedesc);
        } else {
            values.putNull(PersonalInfo_Table.pricedesc.getCursorKey());
        }
        if (model.memomemotime != null) {
            values.put(PersonalInfo_Table.memomemotime.getCursorKey(), model.memomemotime);
        } else {
            values.putNull(PersonalInfo_Table.memomemotime.getCursorKey());
        }
        if (model.rechargemoney != null) {
            values.put(PersonalInfo_Table.rechargemoney.getCursorKey(), model.rechargemoney);
        } else {
            values.putNull(PersonalInfo_Table.rechargemoney.getCursorKey());
        }
        if (model.rechargemoneydesc != null) {
            values.put(PersonalInfo_Table.rechargemoneydesc.getCursorKey(), model.rechargemoneydesc);
        } else {
            values.putNull(PersonalInfo_Table.rechargemoneydesc.getCursorKey());
        }
        if (model.earnedmoney != null) {
            values.put(PersonalInfo_Table.earnedmoney.getCursorKey(), model.earnedmoney);
        } else {
            values.putNull(PersonalInfo_Table.earnedmoney.getCursorKey());
        }
        if (model.earnedmoneydesc != null) {
            values.put(PersonalInfo_Table.earnedmoneydesc.getCursorKey(), model.earnedmoneydesc);
        } else {
            values.putNull(PersonalInfo_Table.earnedmoneydesc.getCursorKey());
        }
        if (model.bind_qq_nickname != null) {
            values.put(PersonalInfo_Table.bind_qq_nickname.getCursorKey(), model.bind_qq_nickname);
        } else {
            values.putNull(PersonalInfo_Table.bind_qq_nickname.getCursorKey());
        }
        if (model.bind_wx_nickname != null) {
            values.put(PersonalInfo_Table.bind_wx_nickname.getCursorKey(), model.bind_wx_nickname);
        } else {
            values.putNull(PersonalInfo_Table.bind_wx_nickname.getCursorKey());
        }
        if (model.label != null) {
            values.put(PersonalInfo_Table.label.getCursorKey(), model.label);
        } else {
            values.putNull(PersonalInfo_Table.label.getCursorKey());
        }
        if (model.likelabel != null) {
            values.put(PersonalInfo_Table.likelabel.getCursorKey(), model.likelabel);
        } else {
            values.putNull(PersonalInfo_Table.likelabel.getCursorKey());
        }
        if (model.is_certified != null) {
            values.put(PersonalInfo_Table.is_certified.getCursorKey(), model.is_certified);
        } else {
            values.putNull(PersonalInfo_Table.is_certified.getCursorKey());
        }
        // anchor_status is a primitive int, so it has no null branch. It is always written, as 0
        // when it was never set.
        values.put(PersonalInfo_Table.anchor_status.getCursorKey(), model.anchor_status);
        if (model.bind_phonenumber != null) {
            values.put(PersonalInfo_Table.bind_phonenumber.getCursorKey(), model.bind_phonenumber);
        } else {
            values.putNull(PersonalInfo_Table.bind_phonenumber.getCursorKey());
        }
        // This is the last of the insert values. A new column has to be added here, in
        // bindToInsertStatement at the next position, in loadFromCursor and in all three query
        // strings, or the positions drift apart.
        if (model.live_resolution != null) {
            values.put(PersonalInfo_Table.live_resolution.getCursorKey(), model.live_resolution);
        } else {
            values.putNull(PersonalInfo_Table.live_resolution.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, PersonalInfo model) {
        // The key is put first, then every other column through bindToInsertValues, so these
        // values carry the key as well as all columns. A model with id 0 puts 0 for the key, not
        // NULL.
        values.put(PersonalInfo_Table.id.getCursorKey(), model.id);
        bindToInsertValues(values, model);
    }

    /**
     * Each field binds at start plus its place in the column list of getInsertStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PersonalInfo model, int start) {
        // Worked example: with start 0, userid binds at 1 and live_resolution at 45, one position
        // for each column of getInsertStatementQuery. With start 1, as bindToStatement passes,
        // they land at 2 and 46, after id.
        if (model.userid != null) {
            statement.bindString(start + 1, model.userid);
        } else {
            statement.bindNull(start + 1);
        }
        if (model.usersig != null) {
            statement.bindString(start + 2, model.usersig);
        } else {
            statement.bindNull(start + 2);
        }
        if (model.usernum != null) {
            statement.bindString(start + 3, model.usernum);
        } else {
            statement.bindNull(start + 3);
        }
        if (model.nickname != null) {
            statement.bindString(start + 4, model.nickname);
        } else {
            statement.bindNull(start + 4);
        }
        if (model.birthday != null) {
            statement.bindString(start + 5, model.birthday);
        } else {
            statement.bindNull(start + 5);
        }
        if (model.memoText != null) {
            statement.bindString(start + 6, model.memoText);
        } else {
            statement.bindNull(start + 6);
        }
        if (model.memoSound != null) {
            statement.bindString(start + 7, model.memoSound);
        } else {
            statement.bindNull(start + 7);
        }
        if (model.age != null) {
            statement.bindString(start + 8, model.age);
        } else {
            statement.bindNull(start + 8);
        }
        if (model.area != null) {
            statement.bindString(start + 9, model.area);
        } else {
            statement.bindNull(start + 9);
        }
        if (model.interest != null) {
            statement.bindString(start + 10, model.interest);
        } else {
            statement.bindNull(start + 10);
        }
        if (model.work != null) {
            statement.bindString(start + 11, model.work);
        } else {
            statement.bindNull(start + 11);
        }
        if (model.height != null) {
            statement.bindString(start + 12, model.height);
        } else {
            statement.bindNull(start + 12);
        }
        if (model.wc != null) {
            statement.bindString(start + 13, model.wc);
        } else {
            statement.bindNull(start + 13);
        }
        // headpho, midleheadpho and smallheadpho take positions 14 to 16 in that order. Swapping
        // two of these blocks would store each photo link under another column with no error,
        // since all three are strings.
        if (model.headpho != null) {
            statement.bindString(start + 14, model.headpho);
        } else {
            statement.bindNull(start + 14);
        }
        if (model.midleheadpho != null) {
            statement.bindString(start + 15, model.midleheadpho);
        } else {
            statement.bindNull(start + 15);
        }
        if (model.smallheadpho != null) {
            statement.bindString(start + 16, model.smallheadpho);
        } else {
            statement.bindNull(start + 16);
        }
        if (model.videourl != null) {
            statement.bindString(start + 17, model.videourl);
        } else {
            statement.bindNull(start + 17);
        }
        if (model.verify != null) {
            statement.bindString(start + 18, model.verify);
        } else {
            statement.bindNull(start + 18);
        }
        if (model.checkHeadpho != null) {
            statement.bindString(start + 19, model.checkHeadpho);
        } else {
            statement.bindNull(start + 19);
        }
        if (model.checkvideourl != null) {
            statement.bindString(start + 20, model.checkvideourl);
        } else {
            statement.bindNull(start + 20);
        }
        if (model.canvideo != null) {
            statement.bindString(start + 21, model.canvideo);
        } else {
            statement.bindNull(start + 21);
        }
        if (model.canvoice != null) {
            statement.bindString(start + 22, model.canvoice);
        } else {
            statement.bindNull(start + 22);
        }
        if (model.videoprice != null) {
            statement.bindString(start + 23, model.videoprice);
        } else {
            statement.bindNull(start + 23);
        }
        if (model.soundprice != null) {
            statement.bindString(start + 24, model.soundprice);
        } else {
            statement.bindNull(start + 24);
        }
        if (model.assess != null) {
            statement.bindString(start + 25, model.assess);
        } else {
            statement.bindNull(start + 25);
        }
        if (model.plutevalue != null) {
            statement.bindString(start + 26, model.plutevalue);
        } else {
            statement.bindNull(start + 26);
        }
        if (model.charmvalue != null) {
            statement.bindString(start + 27, model.charmvalue);
        } else {
            statement.bindNull(start + 27);
        }
        if (model.minsoundprice != null) {
            statement.bindString(start + 28, model.minsoundprice);
        } else {
            statement.bindNull(start + 28);
        }
        if (model.maxsoundprice != null) {
            statement.bindString(start + 29, model.maxsoundprice);
        } else {
            statement.bindNull(start + 29);
        }
        if (model.minvideoprice != null) {
            statement.bindString(start + 30, model.minvideoprice);
        } else {
            statement.bindNull(start + 30);
        }
        if (model.maxvideoprice != null) {
            statement.bindString(start + 31, model.maxvideoprice);
        } else {
            statement.bindNull(start + 31);
        }
        if (model.pricedesc != null) {
            statement.bindString(start + 32, model.pricedesc);
        } else {
            statement.bindNull(start + 32);
        }
        if (model.memomemotime != null) {
            statement.bindString(start + 33, model.memomemotime);
        } else {
            statement.bindNull(start + 33);
        }
        // rechargemoney, rechargemoneydesc, earnedmoney and earnedmoneydesc sit at 34 to 37. The
        // positions must follow the column list of the queries, not the order of the fields in
        // PersonalInfo.
        if (model.rechargemoney != null) {
            statement.bindString(start + 34, model.rechargemoney);
        } else {
            statement.bindNull(start + 34);
        }
        if (model.rechargemoneydesc != null) {
            statement.bindString(start + 35, model.rechargemoneydesc);
        } else {
            statement.bindNull(start + 35);
        }
        if (model.earnedmoney != null) {
            statement.bindString(start + 36, model.earnedmoney);
        } else {
            statement.bindNull(start + 36);
        }
        if (model.earnedmoneydesc != null) {
            statement.bindString(start + 37, model.earnedmoneydesc);
        } else {
            statement.bindNull(start + 37);
        }
        if (model.bind_qq_nickname != null) {
            statement.bindString(start + 38, model.bind_qq_nickname);
        } else {
            statement.bindNull(start + 38);
        }
        if (model.bind_wx_nickname != null) {
            statement.bindString(start + 39, model.bind_wx_nickname);
        } else {
            statement.bindNull(start + 39);
        }
        if (model.label != null) {
            statement.bindString(start + 40, model.label);
        } else {
            statement.bindNull(start + 40);
        }
        if (model.likelabel != null) {
            statement.bindString(start + 41, model.likelabel);
        } else {
            statement.bindNull(start + 41);
        }
        if (model.is_certified != null) {
            statement.bindString(start + 42, model.is_certified);
        } else {
            statement.bindNull(start + 42);
        }
        // bindLong widens the int. At start 0 this is position 43, the only placeholder in the
        // statement that is not bound from a string.
        statement.bindLong(start + 43, model.anchor_status);
        if (model.bind_phonenumber != null) {
            statement.bindString(start + 44, model.bind_phonenumber);
        } else {
            statement.bindNull(start + 44);
        }
        // At start 0, position 45 is the last placeholder of the insert without id. Android's
        // SQLite layer rejects an index beyond the number of placeholders, so binding one more
        // column than the query lists fails at run time.
        if (model.live_resolution != null) {
            statement.bindString(start + 45, model.live_resolution);
        } else {
            statement.bindNull(start + 45);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, PersonalInfo model) {
        // id at 1, the other fields shifted by one, as in getCompiledStatementQuery.
        statement.bindLong(1, model.id);
        // The statement must come from getCompiledStatementQuery. Used with the insert that leaves
        // id out, this call would bind one more value than that query has placeholders.
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * A column absent from the cursor or NULL sets the field to null (0 for id and anchor_status).
     */
    @Override
    public final void loadFromCursor(Cursor cursor, PersonalInfo model) {
        // Columns are looked up by name on every call, so the cursor's column order does not
        // matter. Fields are overwritten, never merged: reusing a model with a narrower query
        // wipes what an earlier load put into the columns that query left out.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.id = cursor.getLong(index_id);
        } else {
            model.id = 0;
        }
        // The read side spells column names as literals, while the write side uses
        // PersonalInfo_Table keys. Renaming a column means changing both places.
        int index_userid = cursor.getColumnIndex("userid");
        if (index_userid != -1 && !cursor.isNull(index_userid)) {
            model.userid = cursor.getString(index_userid);
        } else {
            model.userid = null;
        }
        int index_usersig = cursor.getColumnIndex("usersig");
        if (index_usersig != -1 && !cursor.isNull(index_usersig)) {
            model.usersig = cursor.getString(index_usersig);
        } else {
            model.usersig = null;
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
        int index_birthday = cursor.getColumnIndex("birthday");
        if (index_birthday != -1 && !cursor.isNull(index_birthday)) {
            model.birthday = cursor.getString(index_birthday);
        } else {
            model.birthday = null;
        }
        int index_memoText = cursor.getColumnIndex("memoText");
        if (index_memoText != -1 && !cursor.isNull(index_memoText)) {
            model.memoText = cursor.getString(index_memoText);
        } else {
            model.memoText = null;
        }
        int index_memoSound = cursor.getColumnIndex("memoSound");
        if (index_memoSound != -1 && !cursor.isNull(index_memoSound)) {
            model.memoSound = cursor.getString(index_memoSound);
        } else {
            model.memoSound = null;
        }
        // The value comes back as it was stored. If a row holds an integer in this TEXT column,
        // Android's Cursor.getString returns its text form, for example "25".
        int index_age = cursor.getColumnIndex("age");
        if (index_age != -1 && !cursor.isNull(index_age)) {
            model.age = cursor.getString(index_age);
        } else {
            model.age = null;
        }
        int index_area = cursor.getColumnIndex("area");
        if (index_area != -1 && !cursor.isNull(index_area)) {
            model.area = cursor.getString(index_area);
        } else {
            model.area = null;
        }
        int index_interest = cursor.getColumnIndex("interest");
        if (index_interest != -1 && !cursor.isNull(index_interest)) {
            model.interest = cursor.getString(index_interest);
        } else {
            model.interest = null;
        }
        int index_work = cursor.getColumnIndex("work");
        if (index_work != -1 && !cursor.isNull(index_work)) {
            model.work = cursor.getString(index_work);
        } else {
            model.work = null;
        }
        int index_height = cursor.getColumnIndex("height");
        if (index_height != -1 && !cursor.isNull(index_height)) {
            model.height = cursor.getString(index_height);
        } else {
            model.height = null;
        }
        int index_wc = cursor.getColumnIndex("wc");
        if (index_wc != -1 && !cursor.isNull(index_wc)) {
            model.wc = cursor.getString(index_wc);
        } else {
            model.wc = null;
        }
        int index_headpho = cursor.getColumnIndex("headpho");
        if (index_headpho != -1 && !cursor.isNull(index_headpho)) {
            model.headpho = cursor.getString(index_headpho);
        } else {
            model.headpho = null;
        }
        int index_midleheadpho = cursor.getColumnIndex("midleheadpho");
        if (index_midleheadpho != -1 && !cursor.isNull(index_midleheadpho)) {
            model.midleheadpho = cursor.getString(index_midleheadpho);
        } else {
            model.midleheadpho = null;
        }
        int index_smallheadpho = cursor.getColumnIndex("smallheadpho");
        if (index_smallheadpho != -1 && !cursor.isNull(index_smallheadpho)) {
            model.smallheadpho = cursor.getString(index_smallheadpho);
        } else {
            model.smallheadpho = null;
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
        int index_checkHeadpho = cursor.getColumnIndex("checkHeadpho");
        if (index_checkHeadpho != -1 && !cursor.isNull(index_checkHeadpho)) {
            model.checkHeadpho = cursor.getString(index_checkHeadpho);
        } else {
            model.checkHeadpho = null;
        }
        int index_checkvideourl = cursor.getColumnIndex("checkvideourl");
        if (index_checkvideourl != -1 && !cursor.isNull(index_checkvideourl)) {
            model.checkvideourl = cursor.getString(index_checkvideourl);
        } else {
            model.checkvideourl = null;
        }
        int index_canvideo = cursor.getColumnIndex("canvideo");
        if (index_canvideo != -1 && !cursor.isNull(index_canvideo)) {
            model.canvideo = cursor.getString(index_canvideo);
        } else {
            model.canvideo = null;
        }
        int index_canvoice = cursor.getColumnIndex("canvoice");
        if (index_canvoice != -1 && !cursor.isNull(index_canvoice)) {
            model.canvoice = cursor.getString(index_canvoice);
        } else {
            model.canvoice = null;
        }
        int index_videoprice = cursor.getColumnIndex("videoprice");
        if (index_videoprice != -1 && !cursor.isNull(index_videoprice)) {
            model.videoprice = cursor.getString(index_videoprice);
        } else {
            model.videoprice = null;
        }
        // The price fields are read with getString, so a price stored as an empty string comes
        // back empty, not null; only a NULL column or a missing column gives null.
        int index_soundprice = cursor.getColumnIndex("soundprice");
        if (index_soundprice != -1 && !cursor.isNull(index_soundprice)) {
            model.soundprice = cursor.getString(index_soundprice);
        } else {
            model.soundprice = null;
        }
        int index_assess = cursor.getColumnIndex("assess");
        if (index_assess != -1 && !cursor.isNull(index_assess)) {
            model.assess = cursor.getString(index_assess);
        } else {
            model.assess = null;
        }
        int index_plutevalue = cursor.getColumnIndex("plutevalue");
        if (index_plutevalue != -1 && !cursor.isNull(index_plutevalue)) {
            model.plutevalue = cursor.getString(index_plutevalue);
        } else {
            model.plutevalue = null;
        }
        int index_charmvalue = cursor.getColumnIndex("charmvalue");
        if (index_charmvalue != -1 && !cursor.isNull(index_charmvalue)) {
            model.charmvalue = cursor.getString(index_charmvalue);
        } else {
            model.charmvalue = null;
        }
        int index_minsoundprice = cursor.getColumnIndex("minsoundprice");
        if (index_minsoundprice != -1 && !cursor.isNull(index_minsoundprice)) {
            model.minsoundprice = cursor.getString(index_minsoundprice);
        } else {
            model.minsoundprice = null;
        }
        int index_maxsoundprice = cursor.getColumnIndex("maxsoundprice");
        if (index_maxsoundprice != -1 && !cursor.isNull(index_maxsoundprice)) {
            model.maxsoundprice = cursor.getString(index_maxsoundprice);
        } else {
            model.maxsoundprice = null;
        }
        int index_minvideoprice = cursor.getColumnIndex("minvideoprice");
        if (index_minvideoprice != -1 && !cursor.isNull(index_minvideoprice)) {
            model.minvideoprice = cursor.getString(index_minvideoprice);
        } else {
            model.minvideoprice = null;
        }
        int index_maxvideoprice = cursor.getColumnIndex("maxvideoprice");
        if (index_maxvideoprice != -1 && !cursor.isNull(index_maxvideoprice)) {
            model.maxvideoprice = cursor.getString(index_maxvideoprice);
        } else {
            model.maxvideoprice = null;
        }
        int index_pricedesc = cursor.getColumnIndex("pricedesc");
        if (index_pricedesc != -1 && !cursor.isNull(index_pricedesc)) {
            model.pricedesc = cursor.getString(index_pricedesc);
        } else {
            model.pricedesc = null;
        }
        int index_memomemotime = cursor.getColumnIndex("memomemotime");
        if (index_memomemotime != -1 && !cursor.isNull(index_memomemotime)) {
            model.memomemotime = cursor.getString(index_memomemotime);
        } else {
            model.memomemotime = null;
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
        int index_bind_qq_nickname = cursor.getColumnIndex("bind_qq_nickname");
        if (index_bind_qq_nickname != -1 && !cursor.isNull(index_bind_qq_nickname)) {
            model.bind_qq_nickname = cursor.getString(index_bind_qq_nickname);
        } else {
            model.bind_qq_nickname = null;
        }
        int index_bind_wx_nickname = cursor.getColumnIndex("bind_wx_nickname");
        if (index_bind_wx_nickname != -1 && !cursor.isNull(index_bind_wx_nickname)) {
            model.bind_wx_nickname = cursor.getString(index_bind_wx_nickname);
        } else {
            model.bind_wx_nickname = null;
        }
        int index_label = cursor.getColumnIndex("label");
        if (index_label != -1 && !cursor.isNull(index_label)) {
            model.label = cursor.getString(index_label);
        } else {
            model.label = null;
        }
        int index_likelabel = cursor.getColumnIndex("likelabel");
        if (index_likelabel != -1 && !cursor.isNull(index_likelabel)) {
            model.likelabel = cursor.getString(index_likelabel);
        } else {
            model.likelabel = null;
        }
        int index_is_certified = cursor.getColumnIndex("is_certified");
        if (index_is_certified != -1 && !cursor.isNull(index_is_certified)) {
            model.is_certified = cursor.getString(index_is_certified);
        } else {
            model.is_certified = null;
        }
        // getInt reads the INTEGER column. A NULL value or a missing column sets anchor_status to
        // 0, not to any earlier value on the model.
        int index_anchor_status = cursor.getColumnIndex("anchor_status");
        if (index_anchor_status != -1 && !cursor.isNull(index_anchor_status)) {
            model.anchor_status = cursor.getInt(index_anchor_status);
        } else {
            model.anchor_status = 0;
        }
        int index_bind_phonenumber = cursor.getColumnIndex("bind_phonenumber");
        if (index_bind_phonenumber != -1 && !cursor.isNull(index_bind_phonenumber)) {
            model.bind_phonenumber = cursor.getString(index_bind_phonenumber);
        } else {
            model.bind_phonenumber = null;
        }
        // This is the last column read. A model is fully loaded only when every column written on
        // the insert side has a matching block here.
        int index_live_resolution = cursor.getColumnIndex("live_resolution");
        if (index_live_resolution != -1 && !cursor.isNull(index_live_resolution)) {
            model.live_resolution = cursor.getString(index_live_resolution);
        } else {
            model.live_resolution = null;
        }
    }

    /**
     * The id check comes first and short-circuits, so a model that was never saved costs no query.
     * Otherwise a COUNT on the id clause decides, and because id is the primary key that count can
     * only be 0 or 1.
     */
    @Override
    public final boolean exists(PersonalInfo model, DatabaseWrapper wrapper) {
        // A model whose id was never set has no row yet.
        return model.id > 0 && new Select(Method.count()).from(PersonalInfo.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    /**
     * Matches on id alone. exists builds its count query from this clause, and DBFlow uses the
     * same clause to find the model's row when it updates or deletes it.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(PersonalInfo model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(PersonalInfo_Table.id.eq(model.id));
        return clause;
    }

    /**
     * Leaves id out so SQLite assigns it. Pair it with bindToInsertStatement at start 0, which
     * fills the 45 columns listed, then read the new key back through updateAutoIncrement.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `PersonalInfo`(`userid`,`usersig`,`usernum`,`nickname`,`birthday`,`memoText`,`memoSound`,`age`,`area`,`interest`,`work`,`height`,`wc`,`headpho`,`midleheadpho`,`smallheadpho`,`videourl`,`verify`,`checkHeadpho`,`checkvideourl`,`canvideo`,`canvoice`,`videoprice`,`soundprice`,`assess`,`plutevalue`,`charmvalue`,`minsoundprice`,`maxsoundprice`,`minvideoprice`,`maxvideoprice`,`pricedesc`,`memomemotime`,`rechargemoney`,`rechargemoneydesc`,`earnedmoney`,`earnedmoneydesc`,`bind_qq_nickname`,`bind_wx_nickname`,`label`,`likelabel`,`is_certified`,`anchor_status`,`bind_phonenumber`,`live_resolution`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Lists id as the first of 46 columns. Pair it with bindToStatement, which binds id at 1 and
     * the other columns from 2 to 46.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PersonalInfo`(`id`,`userid`,`usersig`,`usernum`,`nickname`,`birthday`,`memoText`,`memoSound`,`age`,`area`,`interest`,`work`,`height`,`wc`,`headpho`,`midleheadpho`,`smallheadpho`,`videourl`,`verify`,`checkHeadpho`,`checkvideourl`,`canvideo`,`canvoice`,`videoprice`,`soundprice`,`assess`,`plutevalue`,`charmvalue`,`minsoundprice`,`maxsoundprice`,`minvideoprice`,`maxvideoprice`,`pricedesc`,`memomemotime`,`rechargemoney`,`rechargemoneydesc`,`earnedmoney`,`earnedmoneydesc`,`bind_qq_nickname`,`bind_wx_nickname`,`label`,`likelabel`,`is_certified`,`anchor_status`,`bind_phonenumber`,`live_resolution`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS makes a second run do nothing, so a table already on the device keeps its old
     * columns and a column added to this string never reaches it. AUTOINCREMENT keeps SQLite from
     * reusing the id of a deleted row, so an old id never points at a new row.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `PersonalInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`userid` TEXT,`usersig` TEXT,`usernum` TEXT,`nickname` TEXT,`birthday` TEXT,`memoText` TEXT,`memoSound` TEXT,`age` TEXT,`area` TEXT,`interest` TEXT,`work` TEXT,`height` TEXT,`wc` TEXT,`headpho` TEXT,`midleheadpho` TEXT,`smallheadpho` TEXT,`videourl` TEXT,`verify` TEXT,`checkHeadpho` TEXT,`checkvideourl` TEXT,`canvideo` TEXT,`canvoice` TEXT,`videoprice` TEXT,`soundprice` TEXT,`assess` TEXT,`plutevalue` TEXT,`charmvalue` TEXT,`minsoundprice` TEXT,`maxsoundprice` TEXT,`minvideoprice` TEXT,`maxvideoprice` TEXT,`pricedesc` TEXT,`memomemotime` TEXT,`rechargemoney` TEXT,`rechargemoneydesc` TEXT,`earnedmoney` TEXT,`earnedmoneydesc` TEXT,`bind_qq_nickname` TEXT,`bind_wx_nickname` TEXT,`label` TEXT,`likelabel` TEXT,`is_certified` TEXT,`anchor_status` INTEGER,`bind_phonenumber` TEXT,`live_resolution` TEXT);";
    }

    /**
     * Returned quoted with backticks, in the same form as it appears in the query strings above.
     */
    @Override
    public final String getTableName() {
        return "`PersonalInfo`";
    }

    @Override
    public final PersonalInfo newInstance() {
        return new PersonalInfo();
    }

    /**
     * Resolves a column name to its property through PersonalInfo_Table, so the name must be
     * spelled as that table spells it.
     */
    @Override
    public final BaseProperty getProperty(String columnName) {
        return PersonalInfo_Table.getProperty(columnName);
    }

    /**
     * Must name the column that updateAutoIncrement and getAutoIncrementingId write and read,
     * which is the id field mapped to the primary key in getCreationQuery.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }
}
