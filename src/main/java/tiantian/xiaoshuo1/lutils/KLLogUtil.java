/*
 * Sends info-level messages to Android Log while ISOPEN is true.
 */
package tiantian.xiaoshuo1.lutils;

import android.util.Log;

public class KLLogUtil {

	private final static boolean ISOPEN = true;
	
	public static void i(String tag, String msg){
		if(ISOPEN){
			Log.i(tag,msg);
		}
	}
}
