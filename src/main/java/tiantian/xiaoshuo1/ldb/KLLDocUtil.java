/*
 * Supplies a fixed in-memory list of category labels; the context passed in is stored, but the
 * labels come from the hard-coded array rather than from a database query.
 */
package tiantian.xiaoshuo1.ldb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class KLLDocUtil {
    private Context kmcontext;
    private KLLDBHelper db;
    private Cursor cursor;
    SQLiteDatabase mSQLiteDatabase;
    private String[] huati = new String[]{
            "玄幻", "心理", "历史", "相声", "讲坛", "评书", "成语", "情感", "健康", "英语", "故事", "旅游", "生活", "诗歌", "言情", "都市"

    };

    /**
     * Instantiates a new Km document util.
     *
     * @param kmcontext the kmcontext
     */
    public KLLDocUtil(Context kmcontext) {
        this.kmcontext = kmcontext;
    }


    /**
     * Copies the sixteen labels into a new ArrayList on each call, in array order, so a caller can
     * clear or change the result without altering the array.
     */
    public List<String> getzuowenhuatibendidata() {
        List<String> huatilist = new ArrayList<String>();
        for (int i = 0; i < huati.length; i++) {
            huatilist.add(huati[i]);
        }
        return huatilist;
    }
}
