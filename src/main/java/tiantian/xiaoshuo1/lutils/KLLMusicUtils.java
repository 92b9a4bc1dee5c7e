/*
 * Owns the static play list that LLPlayService indexes into, with helpers that fill it, filter
 * bundled JSON items by category and create directories.
 */
package tiantian.xiaoshuo1.lutils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tiantian.xiaoshuo1.KLLDetailTingShu;
import tiantian.xiaoshuo1.lbean.KLLMusicItem;
import tiantian.xiaoshuo1.lfragment.KLLMlist;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;

public class KLLMusicUtils {
    /**
     * Shared across the whole process; saved play positions are indices into this list, so
     * replacing its contents changes what those indices refer to.
     */
    public static List<KLLtingshulist> sMusicList = new ArrayList<KLLtingshulist>();
    private KLLDetailTingShu mDetailTingShu;

    public void initMusicList(Context kcontext) {
        mDetailTingShu = new KLLDetailTingShu(kcontext);
        // Appends to the current contents, so calling this twice lists each selected entry twice;
        // SetMusicList clears first instead.
        sMusicList.addAll(mDetailTingShu.findallSelected());
    }

    public static void SetMusicList(List<KLLtingshulist> Data) {
        sMusicList.clear();
        sMusicList.addAll(Data);
    }


    protected static ArrayList getAllDatas(String jsonFileName, int mCategoryCode) {
        ArrayList<KLLMusicItem> mMusicItems = new ArrayList<KLLMusicItem>();
        List<KLLMlist> mlist = new KLLreadjson().getMlist(jsonFileName, 0);
        for (int i = 0; i < mlist.size(); i++) {
            if (mlist.get(i).getWcategory() == mCategoryCode) {
                mMusicItems.add(KLLMusicItem.frommlist(mlist.get(i)));
            }
        }
        return mMusicItems;
    }

    public static String mkdir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            boolean made = false;
            // Tries mkdirs() up to 5 times; returns the path when the directory already exists or
            // was created, and null otherwise.
            for (int i = 0; i < 5; i++) {
                if (dir.mkdirs()) {
                    made = true;
                    break;
                }
            }
            if (!made) {
                return null;
            }
        }
        return path;
    }
}
