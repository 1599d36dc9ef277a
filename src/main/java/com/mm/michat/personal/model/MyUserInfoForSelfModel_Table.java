/*
 * Declares DBFlow column properties for the MyUserInfoForSelfModel table and resolves a column
 * name to its property. The adapter uses these to build conditions, bind values and list columns.
 */
package com.mm.michat.personal.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class MyUserInfoForSelfModel_Table {
  public static final Property<String> type = new Property<String>(
      com.mm.michat.personal.model.MyUserInfoForSelfModel.class, "type");

  public static final Property<String> responsejson = new Property<String>(
      com.mm.michat.personal.model.MyUserInfoForSelfModel.class, "responsejson");

  /**
   * Returns a new array with type before responsejson, the same order as the insert query's
   * columns.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{type,responsejson};
  }

  /**
   * Lets a content provider map column names to properties by delegating to getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return MyUserInfoForSelfModel_Table.getProperty(columnName);
    }
  };

  /**
   * QueryBuilder.quoteIfNeeded wraps the name in backticks when needed, so both type and `type`
   * reach the same case.
   */
  public static BaseProperty getProperty(String columnName) {
    String column = QueryBuilder.quoteIfNeeded(columnName);
    switch(column) {
      case "`type`": {
        return type;
      }
      case "`responsejson`": {
        return responsejson;
      }
      // Any name other than the two columns throws IllegalArgumentException instead of returning
      // null.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
