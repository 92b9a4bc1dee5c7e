/*
 * Keeps app-wide state for the process. onCreate stores this object and its application context in
 * statics, reads three switches from the private "share.pref" preferences, tracks the current
 * activity through lifecycle callbacks, installs an uncaught-exception handler and records the
 * screen size. The static preference helpers go through getContext(), so they work only after
 * onCreate has run. Volley's request queue and image loader are created on first use and then
 * shared. night1 and night lay a translucent dark view over the window, and day removes it; all
 * three use the shared mNightView and mWindowManager fields.
 */
package tiantian.xiaoshuo1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.WeakHashMap;

import tiantian.xiaoshuo1.lfragment.KLLruBitmapCache;

public class KLLApplicationController extends Application{

	/**
	 * Returns kmActivity. Only onActivityCreated sets it, so going back to an activity that
	 * already exists leaves it null.
	 */
	public Activity getmActivity() {
		return kmActivity;
	}
	public boolean isShowing;
    public static final String BASE_URL = "http://192.168.155.1:8080/zhbj/";
    private static final String TAG = KLLApplicationController.class
            .getSimpleName();
    public static final String url = "http://m.qingting.fm";
    public static final String REGEX = "听书4软件开始(.*?)听书4软件结束";
    private RequestQueue requestQueue;
    public static final String CSDNURL = "http://www.site.example/csdnurlfour.html";
    private static KLLApplicationController kmInstance;
    private ImageLoader kimageLoader;
    public Activity kmActivity;
	private int InsertADNum;
	public static final int PAGE_SIZE = 7;
	private int listADNum;


		private boolean isLogin;
		private int loginUid;
		private ArrayList myList = new ArrayList();
	//	获取本类对象
    public static KLLApplicationController getInstance() {
        return kmInstance;
    }

    /**
     * Calls getRequestQueue first so requestQueue is non-null when the loader is built. The loader
     * and its bitmap cache are created once and reused.
     */
    public ImageLoader kgetImageLoader() {
        getRequestQueue();
        if (null == kimageLoader) {
            kimageLoader = new ImageLoader(requestQueue, new KLLruBitmapCache());
        }
        return kimageLoader;
    }

	public int getInsertADNum() {
		return InsertADNum;
	}

	public ArrayList getMyList() {
		return myList;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}

	@Override
	public void onCreate() {		
		super.onCreate();
		kmInstance = this; 
		MultiDex.install(this);
		// getPreferences() casts this context back to KLLApplicationController, so it must be set
		// before the switch reads below. The application context is this Application object.
		kmContext = getApplicationContext();
		resources = kmContext.getResources();
		isOpenEyeShield=getPreferences().getBoolean("sp_key_eye_shield_switch",false);
		isOpenxiaoxi =getPreferences().getBoolean("sp_key_eye_xiaoxi_switch",false);
		isOpenneirong=getPreferences().getBoolean("sp_key_eye_neirong_switch",false);
		bindActivity();
		kstartAlarm();
		Thread.setDefaultUncaughtExceptionHandler(KLLAppException.getAppExceptionHandler(this));
		sContext = getApplicationContext();
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		sScreenWidth = dm.widthPixels; // 屏幕宽（像素，如：480px）
		sScreenHeight = dm.heightPixels; // 屏幕高（像素，如：800px）
		}

	public void kstartAlarm() {
		boolean open=getPreferences().getBoolean("sp_key_eye_shield_switch",false);

	}
	public boolean isOpenEyeShield = false,isOpenxiaoxi=false,isOpenneirong=false,isOpennight=false;
	private static Resources resources;
	TextView mNightView;
	WindowManager mWindowManager;
	public void night1() {
		if (mNightView == null) {
		mNightView = new TextView(this);
			// 0x55000000 is ARGB black at alpha 0x55 (85 of 255, about one third), so the screen
			// is dimmed rather than hidden.
			mNightView .setBackgroundColor(0x55000000);
		}
		// An application window needs an activity's token: the front activity's window manager
		// gives it.
		mWindowManager = (WindowManager) (kmActivity != null ? kmActivity : this).getSystemService(Context.WINDOW_SERVICE);
		// The overlay is full screen, unfocusable and untouchable, so input passes through to the
		// content underneath. TRANSLUCENT lets its alpha show, and y=10 with TOP gravity shifts it
		// 10 px down.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		lp.gravity= Gravity.TOP;
		lp.y=10;
		// Any exception from addView is dropped here, such as the one thrown when the view is
		// already attached. night(Context) lets it through instead.
		try {
		mWindowManager.addView(mNightView, lp);
		}catch(Exception e){}
	}
	/**
	 * Builds the same overlay as night1 but attaches it through the caller's window manager, which
	 * is kept so day() removes it from the same one.
	 */
	public void night(Context kcontext) {
		if (mNightView == null) {
		mNightView = new TextView(this);
		}
		mWindowManager = (WindowManager) kcontext.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		lp.gravity= Gravity.TOP;
		lp.y=10;
		mNightView .setBackgroundColor(0x55000000);
		mWindowManager.addView(mNightView, lp);
	}
	  /**
	   * Removes the overlay from the last window manager used. Failures are ignored, including a
	   * call made before either night method has run.
	   */
	  public void day() {
		  try{
			mWindowManager.removeView(mNightView);
		  }catch(Exception e){}
	  }
	private static Context kmContext;
    public static final String FONTS = "fontSize";
    public static int sScreenWidth;
    public static int sScreenHeight;
    private WeakHashMap<Activity, View> nightModeHashMap = new WeakHashMap<>();
    public static Context sContext;
    private void bindActivity() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                kmActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
				// Cleared on every pause, so kmActivity is non-null only from an activity's
				// creation until the next pause.
				kmActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }


	/**
	 * Returns an empty PackageInfo instead of null when the lookup fails, so callers can read
	 * fields without a null check.
	 */
	public PackageInfo getPackageInfo() {
		PackageInfo packageInfo = null;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo == null)
			packageInfo = new PackageInfo();
		return packageInfo;
	}

	public static KLLApplicationController getContext() {
		return (KLLApplicationController)kmContext;
	}
	/**
	 * Reads "night_switch", which is false until setNightSwitch has stored a value. setNightSwitch
	 * writes it with commit(), which writes synchronously.
	 */
	public static boolean getNigithSwitch() {
		return getPreferences().getBoolean(NIGHT_SWITCH,false);
	}


	private static final String SharePref = "share.pref";

	/**
	 * Opens the private "share.pref" file on each call and depends on kmContext having been set in
	 * onCreate.
	 */
	public static SharedPreferences getPreferences() {
		return getContext().getSharedPreferences(SharePref, Context.MODE_PRIVATE);
	}

	public static void setNightSwitch(boolean b) {
		getPreferences().edit().putBoolean(NIGHT_SWITCH, b).commit();
	}

	private static final String NIGHT_SWITCH = "night_switch";
	private static final String FIRST_START = "first_start";
	/**
	 * Returns false until setFirstStart(true) has been stored.
	 */
	public boolean isFirstOpenApp() {
		return getPreferences().getBoolean(FIRST_START, false);
	}


	public void setFirstStart(boolean b) {
		getPreferences().edit().putBoolean(FIRST_START, b).commit();
	}

	/**
	 * 获取配置信息 Int
	 */
	public static int getInt(String key,int defvalue) {
		return getPreferences().getInt(key, defvalue);
	}

	/**
	 * 设置配置信息 Int
	 */
	public static void setInt(String key, int value) {
		getPreferences().edit().putInt(key, value).commit();
	}

}
