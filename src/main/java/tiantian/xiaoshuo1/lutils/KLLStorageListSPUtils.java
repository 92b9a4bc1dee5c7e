package tiantian.xiaoshuo1.lutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：对象列表存入SharedPreference文件中。
 */
public class KLLStorageListSPUtils {

    /**
     * Static, so each constructor call changes the preferences file used by every instance.
     */
    private static SharedPreferences mSharedPreferences;

    public KLLStorageListSPUtils(Context context, String SPName) {
        this.mSharedPreferences = context.getSharedPreferences(SPName, Context.MODE_PRIVATE);
    }
    
    public <T> void saveDataList(String tag, List<T> datalist) {
        // An empty or null list is ignored, so it cannot be used to clear a tag; use
        // removeDateList for that.
        if (null == datalist || datalist.size() <= 0)
            return;
        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        // clear() removes every key in this file, not only tag, so the file holds one list at a
        // time.
        mEditor.clear();
        mEditor.putString(tag, strJson);
        mEditor.apply();
    }

    public <T> List<T> loadDataList(String tag) {
        List<T> dataList = new ArrayList<T>();
        String strJson = mSharedPreferences.getString(tag, null);
        if (null == strJson) {
            return dataList;
        }
        Gson gson = new Gson();
        // Because T is erased, Gson does not know the element type; objects come back as generic
        // maps, not as T.
        dataList = gson.fromJson(strJson, new TypeToken<List<T>>() {}.getType());
        return dataList;

    }

    public <T> void removeDateList(String tag) {
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.remove(tag);
        mEditor.apply();
    }

}
