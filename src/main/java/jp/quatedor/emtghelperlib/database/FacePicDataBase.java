/*
 * Supplies the drop and create statements for the facepicdb table, keyed by an integer _id with
 * TEXT columns fp_hash and json_string, through the shared builders in DataBaseBase.
 */
package jp.quatedor.emtghelperlib.database;

public class FacePicDataBase extends DataBaseBase {

    private static final String tableName = "facepicdb";
    private static final String id = "_id";
    private static final String column1  = "fp_hash";
    private static final String column2  = "json_string";

    public String deleteFacePicTable(){
        return super.deleteTable(tableName);
    }

    public String setFacePicTable(){
        return super.setTable(tableName, id, column1, column2);
    }
}
