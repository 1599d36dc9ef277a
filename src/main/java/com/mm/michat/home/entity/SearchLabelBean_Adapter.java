/*
 * Maps SearchLabelBean to its table for DBFlow, using three columns, name, value and time, with
 * name as the primary key. It binds model fields into ContentValues or into a prepared statement
 * for inserts, and loads them back from a Cursor. It checks existence by counting rows whose name
 * matches. The insert SQL, the column order in the binding methods and the creation query must all
 * agree on name, value, time.
 */
package com.mm.michat.home.entity;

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
 * This is generated code. Please do not modify
 */
public final class SearchLabelBean_Adapter extends ModelAdapter<SearchLabelBean> {

  public SearchLabelBean_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SearchLabelBean> getModelClass() {
    return SearchLabelBean.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return SearchLabelBean_Table.getAllColumnProperties();
  }

  /**
   * Null strings become SQL NULL; time is a primitive long and is always stored.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, SearchLabelBean model) {
    if (model.name != null) {
    	values.put(SearchLabelBean_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(SearchLabelBean_Table.name.getCursorKey());
    }
    if (model.value != null) {
    	values.put(SearchLabelBean_Table.value.getCursorKey(), model.value);
    } else {
      values.putNull(SearchLabelBean_Table.value.getCursorKey());
    }
    values.put(SearchLabelBean_Table.time.getCursorKey(), model.time);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, SearchLabelBean model) {
    // Updates use the same values as inserts.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchLabelBean model, int start) {
    if (model.name != null) {
    	statement.bindString(1 + start, model.name);
    } else {
      statement.bindNull(1 + start);
    }
    if (model.value != null) {
    	statement.bindString(2 + start, model.value);
    } else {
      statement.bindNull(2 + start);
    }
    statement.bindLong(3 + start, model.time);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchLabelBean model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, SearchLabelBean model) {
    // A missing column gives index -1. A missing or NULL string column leaves the field null, and
    // a missing or NULL time becomes 0.
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_value = cursor.getColumnIndex("value");
    if (index_value != -1 && !cursor.isNull(index_value)) {
      model.value = cursor.getString(index_value);
    } else {
      model.value = null;
    }
    int index_time = cursor.getColumnIndex("time");
    if (index_time != -1 && !cursor.isNull(index_time)) {
      model.time = cursor.getLong(index_time);
    } else {
      model.time = 0;
    }
  }

  @Override
  public final boolean exists(SearchLabelBean model, DatabaseWrapper wrapper) {
    // Counts the rows matching the primary-key clause and returns true when at least one is found.
    return new Select(Method.count()).from(SearchLabelBean.class)
    .where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(SearchLabelBean model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only name forms the key, so two labels with the same name refer to one row.
    clause.and(SearchLabelBean_Table.name.eq(model.name));
    return clause;
  }

  @Override
  public final SearchLabelBean newInstance() {
    return new SearchLabelBean();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return SearchLabelBean_Table.getProperty(columnName);
  }

  @Override
  public final String getCompiledStatementQuery() {
    String compiledstatement = "INSERT INTO `SearchLabelBean`(`name`,`value`,`time`) VALUES (?,?,?)";
    return compiledstatement;
  }
  @Override
  public final String getCreationQuery() {
    // Creates the table only if it is absent, so a schema change here does not alter a table that
    // already exists.
    return "CREATE TABLE IF NOT EXISTS `SearchLabelBean`(`name` TEXT,`value` TEXT,`time` INTEGER, PRIMARY KEY(`name`));";
  }
  @Override
  public final String getInsertStatementQuery() {
    String compiledstatement = "INSERT INTO `SearchLabelBean`(`name`,`value`,`time`) VALUES (?,?,?)";
    return compiledstatement;
  }
  @Override
  public final String getTableName() {
    String tableName = "`SearchLabelBean`";
    return tableName;
  }
}
