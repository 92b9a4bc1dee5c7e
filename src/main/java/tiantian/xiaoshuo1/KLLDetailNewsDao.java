/*
 * Opens the same KLLNewsDBHelper database as KLLDetailTingShu and offers deletion and existence
 * checks on KLLNews rows matched by their content column. Each call opens the database and closes
 * it before returning.
 */
package tiantian.xiaoshuo1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Lookup and deletion in the KLLNews table by title, which its content column holds.
 */
public class KLLDetailNewsDao {

    private KLLNewsDBHelper helper;

    /**
     * Opening both a readable and a writable handle makes the helper create the database file and
     * tables right away.
     */
    public KLLDetailNewsDao(Context context) {
        helper = new KLLNewsDBHelper(context);
        // 如果数据库文件还不存在，就先让系统去创建一个数据库，才能给数据库表添加数据
        helper.getReadableDatabase();
        helper.getWritableDatabase();
    }
    /**
     * 从数据库中删除一行
     */
    public void del(String biaoti) {
        //得到一个用于操作数据库的类。SQLiteDatabase
        SQLiteDatabase db = helper.getReadableDatabase();
        // Removes every row with this content value, duplicates included. If nothing matches,
        // nothing changes.
        db.execSQL("delete from KLLNews where content = ?", new Object[]{biaoti});
        db.close();
    }


    /**
     * 查询是否存在指定标题的行，即是否已收藏
     */
    public Boolean findCollection(String biaoti) {
        //得到一个用于操作数据库的类。SQLiteDatabase
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.rawQuery("select * from KLLNews where content = ?", new String[]{biaoti});
        // Any matching row counts, so duplicates still give true.
        if (c.getCount() > 0) {
            c.close();
            db.close();
            return true;
        } else {
            c.close();
            db.close();
            return false;
        }
    }

}
