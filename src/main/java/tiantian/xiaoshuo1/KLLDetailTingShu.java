/*
 * Reads and writes two tables in the KLLNewsDBHelper database: KLLNews for saved items and history
 * for played ones. Both hold the string columns threefenlei, tupian, content, yinpin and position.
 * Inserts map a KLLtingshulist's getters onto those columns, and queries rebuild KLLtingshulist
 * objects from them by column name. Every method opens a database handle and closes it before
 * returning, and paged reads use SQLite's LIMIT offset,count.
 */
package tiantian.xiaoshuo1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import tiantian.xiaoshuo1.lserializable.KLLtingshulist;

public class KLLDetailTingShu {

    private KLLNewsDBHelper helper;

    /**
     * Opening both handles here makes the helper create the file and tables before the first
     * insert or query.
     */
    public KLLDetailTingShu(Context context) {
        helper = new KLLNewsDBHelper(context);
        // 如果数据库文件还不存在，就先让系统去创建一个数据库，才能给数据库表添加数据
        helper.getReadableDatabase();
        helper.getWritableDatabase();
    }

    /**
     * 向数据库中添加一行
     */
    public void insertDetsilNews(KLLtingshulist item) {
        //得到一个用于操作数据库的类。SQLiteDatabase
        SQLiteDatabase db = helper.getWritableDatabase();
        // Values are bound in the same order as the column list. Nothing here stops duplicate
        // rows; findCollection reports whether a matching row already exists.
        db.execSQL("insert into KLLNews(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)", new String[]{item.getThreefenlei(), item.getTupian(), item.getContent(), item.getYinpin(), item.getPosition()});
        db.close();
    }
    public void insertDetsilHistroy(KLLtingshulist item) {
        //得到一个用于操作数据库的类。SQLiteDatabase
        SQLiteDatabase db = helper.getWritableDatabase();
        // Inserts the same five columns into history, with no duplicate check.
        db.execSQL("insert into history(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)", new String[]{item.getThreefenlei(), item.getTupian(), item.getContent(), item.getYinpin(), item.getPosition()});
        db.close();
    }

    /**
     * 从数据库中删除一行
     */
    public void del(String biaoti) {
        //得到一个用于操作数据库的类。SQLiteDatabase
        SQLiteDatabase db = helper.getReadableDatabase();
        // Deletes every KLLNews row whose content matches and leaves history untouched.
        db.execSQL("delete from KLLNews where content = ?", new Object[]{biaoti});
        db.close();
    }
    public void delall() {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Empties KLLNews only; history keeps its rows.
        db.execSQL("delete from KLLNews");
        db.close();
    }
    /**
     * 查找出KLLNews表中的全部记录
     */
    public List<KLLtingshulist> findallSelected() {
        //得到一个用于操作数据库的类。SQLiteDatabase
        SQLiteDatabase db = helper.getReadableDatabase();
        // Reads every row with no ORDER BY, so the list follows SQLite's return order. An empty
        // table gives an empty list.
        Cursor c = db.rawQuery("select * from KLLNews", null);
        List<KLLtingshulist> list = new ArrayList<>();
        while (c.moveToNext()) {
            KLLtingshulist item = new KLLtingshulist();
            item.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
            item.setTupian(c.getString(c.getColumnIndex("tupian")));
            item.setContent(c.getString(c.getColumnIndex("content")));
            item.setYinpin(c.getString(c.getColumnIndex("yinpin")));
            item.setPosition(c.getString(c.getColumnIndex("position")));
            list.add(item);
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * 分页查找KLLNews表中的记录
     */
    public List<KLLtingshulist> findSelected(int begin, int count) {
        //得到一个用于操作数据库的类。SQLiteDatabase
        SQLiteDatabase db = helper.getReadableDatabase();
        // begin is the row offset and count the page size: begin 7 with count 7 returns the 8th to
        // 14th rows. There is no ORDER BY, so page boundaries follow SQLite's return order.
        Cursor c = db.rawQuery("select * from KLLNews LIMIT " + begin + "," + count, null);
        List<KLLtingshulist> list = new ArrayList<>();
        while (c.moveToNext()) {
            KLLtingshulist item = new KLLtingshulist();
            item.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
            item.setTupian(c.getString(c.getColumnIndex("tupian")));
            item.setContent(c.getString(c.getColumnIndex("content")));
            item.setYinpin(c.getString(c.getColumnIndex("yinpin")));
            item.setPosition(c.getString(c.getColumnIndex("position")));
            list.add(item);
        }
        c.close();
        db.close();
        return list;
    }

/**
 * 查询指定行是否存在，即是否已收藏
 */
public Boolean findCollection(String threefenlei, String content,String position) {
    //得到一个用于操作数据库的类。SQLiteDatabase
    SQLiteDatabase db = helper.getReadableDatabase();
    // All three fields must match, so the same content saved under another position counts as not
    // saved.
    Cursor c = db.rawQuery("select * from KLLNews where threefenlei = ? and content= ?  and position= ? ", new String[]{threefenlei, content,position});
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
    public Boolean findhistoryCollection(String threefenlei, String content ) {
        //得到一个用于操作数据库的类。SQLiteDatabase
        SQLiteDatabase db = helper.getReadableDatabase();
        // History matches on threefenlei and content only and ignores position.
        Cursor c = db.rawQuery("select * from history where threefenlei = ?  and content = ?", new String[]{threefenlei, content});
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
    public List<KLLtingshulist> findhistorySelected(int begin, int count) {
        //得到一个用于操作数据库的类。SQLiteDatabase
        SQLiteDatabase db = helper.getReadableDatabase();
        // Uses the same offset and count paging as findSelected, applied to the history table.
        Cursor c = db.rawQuery("select * from history LIMIT " + begin + "," + count, null);
        List<KLLtingshulist> list = new ArrayList<>();
        while (c.moveToNext()) {
            KLLtingshulist item = new KLLtingshulist();
            item.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
            item.setTupian(c.getString(c.getColumnIndex("tupian")));
            item.setContent(c.getString(c.getColumnIndex("content")));
            item.setYinpin(c.getString(c.getColumnIndex("yinpin")));
            item.setPosition(c.getString(c.getColumnIndex("position")));
            list.add(item);
        }
        c.close();
        db.close();
        return list;
    }

}
