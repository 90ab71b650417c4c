/*
 * Base for classes that each own one table in the shared OldDatabaseProvider database; building a
 * subclass registers it, which creates its table if missing.
 */
package com.dravanex.golearningbus.database;

public abstract class AbstractTable {

    protected OldDatabaseProvider dbManager = null;

    public AbstractTable() {
        // OldDatabaseProvider.instance(Context) must have run first, or this is null and the next
        // call throws.
        dbManager = OldDatabaseProvider.instance();
        dbManager.registerTable(this);
    }

    public abstract String getTableName();

    public abstract String getCreateTableQuery();

    public abstract String[] getColumnNames();

    public String getDropTableQuery() {
        String query = String.format("DROP TABLE IF EXISTS " + getTableName());
        return query;
    }

    public void clear() {
        dbManager.clearTable(this);
    }


}
