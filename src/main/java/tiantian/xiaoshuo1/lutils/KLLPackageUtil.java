/*
 * Reads this app's own version name and version code from the PackageManager.
 */
package tiantian.xiaoshuo1.lutils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 功能：得到当前应用的版本信息
 * */
public class KLLPackageUtil {

    public static String getVersionName(Context mContext) {
        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns null when the lookup fails, so callers must check before using the name.
            return null;
        }
        return info.versionName;
    }

    public static int getVersionCode(Context mContext) {
        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 0 signals a failed lookup here; callers cannot tell it apart from a real version
            // code of 0.
            return 0;
        }
        return info.versionCode;
    }
}
