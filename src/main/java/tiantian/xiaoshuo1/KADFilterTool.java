/*
 * Checks whether a URL contains any pattern from one of two string-array resources. The second
 * list holds comma-separated entries and leaves the text after the comma in the shared static
 * murl.
 */
package tiantian.xiaoshuo1;

import android.content.Context;

/**
 * Description:判断该网址是不是广告
 */
public class KADFilterTool {

    /**
     * Overwritten by every entry khasAdtih examines, so it holds the matching entry's second part,
     * or the last entry's if none matched.
     */
    public static String murl="";

    public static boolean khasAd(Context context, String url) {
        String[] adPatterns = context.getResources()
                .getStringArray(R.array.adBlockUrl);

        for (String adPattern : adPatterns) {
            if (url.contains(adPattern)) {

                return true;
            }
        }
        return false;
    }
    public static boolean khasAdtih(Context context, String url) {
        String[] entries = context.getResources()
                .getStringArray(R.array.adBlockUrlth);

        for (String entry : entries) {
            // Entries need a comma: "foo,bar" gives pattern "foo" and murl "bar", while an entry
            // with no comma makes parts[1] throw ArrayIndexOutOfBoundsException.
            String[] parts=entry.split(",");
            murl=parts[1];
            if (url.contains(parts[0])) {
                return true;
            }
        }
        return false;
    }
}
