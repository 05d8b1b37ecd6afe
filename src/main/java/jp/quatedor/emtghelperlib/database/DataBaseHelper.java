/*
 * Opens a version-1 SQLite file holding two tables, one for face-picture records and one for
 * stamp-image records, whose SQL comes from FacePicDataBase and StampImageDataBase. A new database
 * gets both tables from onCreate. Any version change, up or down, drops both tables and recreates
 * them empty, so stored rows are discarded.
 */
package jp.quatedor.emtghelperlib.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    // データベースファイル名の定数フィールド
    private static final String DATABASE_NAME = "emtgHelperLib.db";
    // バージョン情報の定数フィールド
    private static final int DATABASE_VERSION = 1;
    private static StampImageDataBase stampImageDataBase;
    private static FacePicDataBase facePicDataBase;

    public DataBaseHelper(Context context) {
        // The null argument selects the default cursor factory, and the version constant decides
        // whether onCreate, onUpgrade or onDowngrade runs when the database is first opened.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The static fields are replaced on every upgrade or create and serve only to produce SQL
        // strings.
        facePicDataBase = new FacePicDataBase();
        stampImageDataBase = new StampImageDataBase();
        // Both drops use IF EXISTS, so a missing table does not fail the upgrade before onCreate
        // recreates it.
        createTable(db, facePicDataBase.deleteFacePicTable());
        createTable(db, stampImageDataBase.deleteStampImageTable());
        onCreate(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        facePicDataBase = new FacePicDataBase();
        stampImageDataBase = new StampImageDataBase();
        createTable(db, facePicDataBase.setFacePicTable());
        createTable(db, stampImageDataBase.setStampImageTable());
    }

    /**
     * Runs any single statement passed in, DROP as well as CREATE.
     */
    public void createTable(SQLiteDatabase db, String sql){
        db.execSQL(sql);
    }
}
