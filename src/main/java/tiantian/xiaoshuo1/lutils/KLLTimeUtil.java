/*
 * Formats a millisecond duration as clock text, adding an hour field only when the duration is at
 * least one hour.
 */
package tiantian.xiaoshuo1.lutils;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

public class KLLTimeUtil {
	// 长时间格式化时间
	public static CharSequence formatLong(long mtime) {
		Calendar mcalendar = Calendar.getInstance();
		// clear() resets every field, so the time read back is only the added milliseconds counted
		// from the calendar's base point.
		mcalendar.clear();
		// 加毫秒
		mcalendar.add(Calendar.MILLISECOND, (int) mtime);
		Date mdata = mcalendar.getTime();
		// Whole hours by integer division, e.g. 3,725,000 ms gives 1 and picks "kk:mm:ss", while
		// 125,000 ms gives 0 and prints "02:05".
		int mshi = (int) (mtime / 1000 / 60 / 60);
		CharSequence pattern = mshi > 0 ? "kk:mm:ss" : "mm:ss";
		return DateFormat.format(pattern, mdata);

	}

	// 格式化时间
	public static CharSequence formatInt(int mtime) {
		Calendar mcalendar = Calendar.getInstance();
		mcalendar.clear();
		// 加毫秒
		mcalendar.add(Calendar.MILLISECOND, mtime);
		Date mdata = mcalendar.getTime();
		int mshi = mtime / 1000 / 60 / 60;
		CharSequence pattern = mshi > 0 ? "kk:mm:ss" : "mm:ss";
		return DateFormat.format(pattern, mdata);

	}
}
