/*
 * Opens the SQLite file KLLNews.db at schema version 3 and creates two tables, KLLNews and
 * history, with the same six varchar columns keyed by a text id. The "if not exists" guard lets
 * onUpgrade rerun onCreate without failing on a table that is still present. An upgrade drops and
 * rebuilds only KLLNews, so its rows are lost while history keeps its rows.
 */
package tiantian.xiaoshuo1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KLLNewsDBHelper extends SQLiteOpenHelper {
    private static final String DBNAME = "KLLNews.db";
    /**
     * Opening an existing database with a lower stored version makes SQLiteOpenHelper call
     * onUpgrade with the old and new numbers.
     */
    private static final int VERSION = 3;
    private static final String TBL_DETAILNEWS = "KLLNews";
    private static final String TBL_DETAILHISTORY = "history";

    private static final String TBL_DETAILNEWS_COLUMN_DOCID = "id";
    private static final String TBL_DETAILNEWS_COLUMN_THREEFENLEI = "threefenlei";
    private static final String TBL_DETAILNEWS_COLUMN_TUPIAN = "tupian";
    private static final String TBL_DETAILNEWS_COLUMN_CONTENT = "content";
    private static final String TBL_DETAILNEWS_COLUMN_YINPIN = "yinpin";
    private static final String TBL_DETAILNEWS_COLUMN_POSITION = "position";

    public KLLNewsDBHelper(Context kcontext) {
        super(kcontext, DBNAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        sb.append("create table if not exists ");
        sb.append(TBL_DETAILNEWS+"(");
        // Because id is the primary key, two rows in this table cannot share the same id.
        sb.append(TBL_DETAILNEWS_COLUMN_DOCID +" varchar(100) primary key ,");
        sb.append(TBL_DETAILNEWS_COLUMN_THREEFENLEI +" varchar(100) ,");
        sb.append(TBL_DETAILNEWS_COLUMN_TUPIAN +" varchar(100) ,");
        sb.append(TBL_DETAILNEWS_COLUMN_CONTENT +" varchar(100) ,");
        sb.append(TBL_DETAILNEWS_COLUMN_YINPIN +" varchar(100) ,");
        sb.append(TBL_DETAILNEWS_COLUMN_POSITION +" varchar(100)");
        sb.append(")");
        db.execSQL(sb.toString());

        StringBuffer sb1 = new StringBuffer();
        sb1.append("create table if not exists ");
        sb1.append(TBL_DETAILHISTORY+"(");
        sb1.append(TBL_DETAILNEWS_COLUMN_DOCID +" varchar(100) primary key ,");
        sb1.append(TBL_DETAILNEWS_COLUMN_THREEFENLEI +" varchar(100) ,");
        sb1.append(TBL_DETAILNEWS_COLUMN_TUPIAN +" varchar(100) ,");
        sb1.append(TBL_DETAILNEWS_COLUMN_CONTENT +" varchar(100) ,");
        sb1.append(TBL_DETAILNEWS_COLUMN_YINPIN +" varchar(100) ,");
        sb1.append(TBL_DETAILNEWS_COLUMN_POSITION +" varchar(100)");
        sb1.append(")");
        db.execSQL(sb1.toString());


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only KLLNews is dropped. When onCreate runs next, it skips history because that table
        // already exists, so a change to history's columns here would not reach databases that
        // already have the table.
        String sql2="drop table if exists KLLNews";
        db.execSQL(sql2);
        onCreate(db);
    }

}
