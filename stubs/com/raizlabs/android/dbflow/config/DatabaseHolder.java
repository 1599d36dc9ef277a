// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): which database each table class is in.
package com.raizlabs.android.dbflow.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps only table-to-database links; DBFlow's holder also keeps type converters.
 */
public class DatabaseHolder {
    protected final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new HashMap<>();
    protected final List<DatabaseDefinition> databaseDefinitions = new ArrayList<>();

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseDefinitionMap.get(table);
    }

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseDefinitionMap.put(table, databaseDefinition);
        if (!databaseDefinitions.contains(databaseDefinition)) {
            databaseDefinitions.add(databaseDefinition);
        }
    }

    public List<DatabaseDefinition> getDatabaseDefinitions() {
        return databaseDefinitions;
    }
}
