/*
 * Connects MyUserInfoForSelfModel to a SQLite table through DBFlow. It creates the table, binds
 * model fields to inserts and ContentValues, loads fields from a cursor and checks whether a row
 * exists. The table has two TEXT columns, type as the primary key and responsejson, so storing a
 * model with an existing type refers to the same row. Column order is fixed as type then
 * responsejson across the creation query, the insert queries, the statement bind positions and the
 * property list in MyUserInfoForSelfModel_Table.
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

public final class MyUserInfoForSelfModel_Adapter extends ModelAdapter<MyUserInfoForSelfModel> {
  /**
   * Only the database definition is passed to the superclass.
   */
  public MyUserInfoForSelfModel_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MyUserInfoForSelfModel> getModelClass() {
    return MyUserInfoForSelfModel.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return MyUserInfoForSelfModel_Table.getAllColumnProperties();
  }

  /**
   * Writes each field under its column key. A null field is stored with putNull so the column is
   * set explicitly rather than left out.
   */
  @Override
  public final void bindToInsertValues(ContentValues values,
      com.mm.michat.personal.model.MyUserInfoForSelfModel model) {
    if(model.type != null) {
      values.put(MyUserInfoForSelfModel_Table.type.getCursorKey(), model.type);
    } else {
      values.putNull(MyUserInfoForSelfModel_Table.type.getCursorKey());
    }
    if(model.responsejson != null) {
      values.put(MyUserInfoForSelfModel_Table.responsejson.getCursorKey(), model.responsejson);
    } else {
      values.putNull(MyUserInfoForSelfModel_Table.responsejson.getCursorKey());
    }
  }

  /**
   * Content values for an update use the same mapping as for an insert.
   */
  @Override
  public final void bindToContentValues(ContentValues values,
      com.mm.michat.personal.model.MyUserInfoForSelfModel model) {
    bindToInsertValues(values, model);
  }

  /**
   * Positions are 1-based and offset by start: type binds at start+1 and responsejson at start+2.
   * With start 0 these match the two ? placeholders of the insert query.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      com.mm.michat.personal.model.MyUserInfoForSelfModel model, int start) {
    if(model.type != null) {
      statement.bindString(start + 1, model.type);
    } else {
      statement.bindNull( start + 1);
    }
    if(model.responsejson != null) {
      statement.bindString(start + 2, model.responsejson);
    } else {
      statement.bindNull( start + 2);
    }
  }

  /**
   * Binds with offset 0, so type goes to placeholder 1 and responsejson to placeholder 2.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement,
      com.mm.michat.personal.model.MyUserInfoForSelfModel model) {
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * Each column is looked up by name. If the column is missing (index -1) or holds SQL NULL, the
   * field is set to null, which replaces the "" default of a new model.
   */
  @Override
  public final void loadFromCursor(Cursor cursor,
      com.mm.michat.personal.model.MyUserInfoForSelfModel model) {
    int indexType = cursor.getColumnIndex("type");
    if(indexType != -1 && !cursor.isNull(indexType)) {
      model.type = cursor.getString(indexType);
    } else {
      model.type = null;
    }
    int indexResponsejson = cursor.getColumnIndex("responsejson");
    if(indexResponsejson != -1 && !cursor.isNull(indexResponsejson)) {
      model.responsejson = cursor.getString(indexResponsejson);
    } else {
      model.responsejson = null;
    }
  }

  /**
   * Counts rows whose type equals model.type; any count above 0 means the row exists.
   */
  @Override
  public final boolean exists(com.mm.michat.personal.model.MyUserInfoForSelfModel model,
      DatabaseWrapper wrapper) {
    return new Select(Method.count()).from(com.mm.michat.personal.model.MyUserInfoForSelfModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * The primary key is only the type column, so two models with the same type match the same row.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(
      com.mm.michat.personal.model.MyUserInfoForSelfModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(MyUserInfoForSelfModel_Table.type.eq(model.type));
    return clause;
  }

  @Override
  public final com.mm.michat.personal.model.MyUserInfoForSelfModel newInstance() {
    return new com.mm.michat.personal.model.MyUserInfoForSelfModel();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return MyUserInfoForSelfModel_Table.getProperty(name);
  }

  /**
   * This matches getInsertStatementQuery, so compiled and plain inserts bind the same two
   * placeholders in the same order.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MyUserInfoForSelfModel`(`type`,`responsejson`) VALUES (?,?)";
  }

  /**
   * IF NOT EXISTS makes repeated creation a no-op. PRIMARY KEY(type) makes type unique across the
   * table.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `MyUserInfoForSelfModel`(`type` TEXT,`responsejson` TEXT, PRIMARY KEY(`type`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `MyUserInfoForSelfModel`(`type`,`responsejson`) VALUES (?,?)";
  }

  @Override
  public final String getTableName() {
    return "`MyUserInfoForSelfModel`";
  }
}
