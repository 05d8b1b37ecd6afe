/*
 * Builds SQL text by joining the given names into DROP TABLE IF EXISTS and CREATE TABLE
 * statements, with every name inserted unquoted.
 */
package jp.quatedor.emtghelperlib.database;

public class DataBaseBase {

    public String deleteTable(final String table_name){
        return "DROP TABLE IF EXISTS " + table_name;
    }

    public String setTable(final String table_name, String id, String column1, String column2){
        // Example: setTable("t", "_id", "a", "b") gives CREATE TABLE t (_id INTEGER PRIMARY KEY,a
        // TEXT,b TEXT).
        return "CREATE TABLE " + table_name + " ("
                + id + " INTEGER PRIMARY KEY,"
                + column1 + " TEXT,"
                + column2 + " TEXT)";
    }
}
