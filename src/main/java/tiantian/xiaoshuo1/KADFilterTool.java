package tiantian.xiaoshuo1;

import android.content.Context;

/**
 * Description:判断该网址是不是广告
 */
public class KADFilterTool {

    /**
     * Holds the second field of the last entry that khasAdtih looked at, whether or not that entry
     * matched.
     */
    public static String murl="";

    /**
     * Plain substring match against every entry in adBlockUrl; a null url throws.
     */
    public static boolean khasAd(Context context, String url) {
        String[] newsKeys = context.getResources()
                .getStringArray(R.array.adBlockUrl);

        for (String newsKey : newsKeys) {
            if (url.contains(newsKey)) {

                return true;
            }
        }
        return false;
    }
    /**
     * Each entry must be "pattern,value"; an entry without a comma throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean khasAdtih(Context context, String url) {
        String[] newsKeys = context.getResources()
                .getStringArray(R.array.adBlockUrlth);

        for (String newsKey : newsKeys) {
            String[] union=newsKey.split(",");
            murl=union[1];
            if (url.contains(union[0])) {
                return true;
            }
        }
        return false;
    }
}
