/*
 * Supplies the drop and create statements for the stampimagedb table, keyed by an integer _id with
 * TEXT columns si_url and json_string, through the shared builders in DataBaseBase.
 */
package jp.quatedor.emtghelperlib.database;

public class StampImageDataBase extends DataBaseBase {

    private static final String tableName = "stampimagedb";
    private static final String id = "_id";
    private static final String column1  = "si_url";
    private static final String column2  = "json_string";

    public String deleteStampImageTable(){
        return super.deleteTable(tableName);
    }

    public String setStampImageTable(){
        return super.setTable(tableName, id, column1, column2);
    }
}
