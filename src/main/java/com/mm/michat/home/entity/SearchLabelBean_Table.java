/*
 * Maps the three stored columns of SearchLabelBean to DBFlow properties for building queries.
 * getAllColumnProperties returns them in table order. getProperty turns a column name, quoted or
 * bare, into its property, and PROPERTY_CONVERTER routes content provider lookups through the same
 * method.
 */
package com.mm.michat.home.entity;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Column properties for SearchLabelBean: name (the primary key), value and time.
 */
public final class SearchLabelBean_Table {
  public static final Property<String> name = new Property<String>(SearchLabelBean.class, "name");

  public static final Property<String> value = new Property<String>(SearchLabelBean.class, "value");

  /**
   * A LongProperty, matching the long time field, so comparisons stay numeric.
   */
  public static final LongProperty time = new LongProperty(SearchLabelBean.class, "time");

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return SearchLabelBean_Table.getProperty(columnName);
    }
  };

  /**
   * In table column order: name, value, time.
   */
  public static final IProperty[] getAllColumnProperties() {
    // A new array on each call, so a caller may change it without affecting other callers.
    return new IProperty[]{name,value,time};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both name and `name` reach the same case
    // label.
    String column = QueryBuilder.quoteIfNeeded(columnName);
    switch(column) {
      case "`name`": {
        return name;
      }
      case "`value`": {
        return value;
      }
      case "`time`": {
        return time;
      }
      default:
        // Any other column, including one from another table, fails here instead of returning
        // null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
