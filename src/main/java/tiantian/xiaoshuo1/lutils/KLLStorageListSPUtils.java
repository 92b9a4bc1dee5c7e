/*
 * Stores a list of objects as a single Gson JSON string under a tag in a private SharedPreferences
 * file, and reads it back as a list of a given class.
 */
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
     * The preferences file named when this instance was made.
     */
    private SharedPreferences mSharedPreferences;

    public KLLStorageListSPUtils(Context context, String SPName) {
        this.mSharedPreferences = context.getSharedPreferences(SPName, Context.MODE_PRIVATE);
    }
    
    public <T> void saveDataList(String tag, List<T> datalist) {
        // A null or empty list saves nothing and leaves any earlier data in place.
        if (null == datalist || datalist.size() <= 0)
            return;
        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        // clear() wipes every key in the file before the put, so each file keeps only the most
        // recently saved tag.
        mEditor.clear();
        mEditor.putString(tag, strJson);
        mEditor.apply();
    }

    public <T> List<T> loadDataList(String tag, Class<T> type) {
        List<T> dataList = new ArrayList<T>();
        String strJson = mSharedPreferences.getString(tag, null);
        if (null == strJson) {
            // A missing tag gives a new empty list rather than null.
            return dataList;
        }
        Gson gson = new Gson();
        // T is erased, so the element type is given: objects come back as T, not as generic maps.
        dataList = gson.fromJson(strJson, TypeToken.getParameterized(List.class, type).getType());
        return dataList;

    }

    public <T> void removeDateList(String tag) {
        // Removes only this tag; like the save above, apply() writes in the background.
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.remove(tag);
        mEditor.apply();
    }

}
