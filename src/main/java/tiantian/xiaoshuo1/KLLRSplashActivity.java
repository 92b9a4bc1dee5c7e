/*
 * Shows a full-screen splash, runs a one-time consent dialog, then fetches and shows a splash ad
 * before moving to the next screen. Acceptance is stored as "0" under the "name" key in the
 * SamSarah preferences; until then the window is dimmed and the dialog must be answered. A
 * background thread fetches remote text, splits it on commas and posts to a main-thread handler,
 * which stores field 2 through KLLKeys.putstatus and refreshes status. When the ad is dismissed or
 * fails, a status of 2 opens KSTabActivity and any other value opens
 * KLLFirstImplementionsActivity. The canJump flag coordinates that jump with onPause and onResume.
 */
package tiantian.xiaoshuo1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import tiantian.xiaoshuo1.lservices.LLPlayService;
import tiantian.xiaoshuo1.lutils.KLLKeys;

public class KLLRSplashActivity extends Activity implements SplashADListener {//启动界面activity

    private SplashAD splashAD;
    private ViewGroup container;
    private TextView LskipView;
    private ImageView splashHolder;

    private String Lgetstr;
    private String[] parameter;

    /**
     * When false, the activity finishes after the ad without opening either next screen; it comes
     * from the need_start_demo_list extra and defaults to true.
     */
    private boolean LneedStartDemoList = true;
    /**
     * Handshake flag between the ad's dismissal and the activity lifecycle: onPause clears it,
     * onResume sets it, and next() navigates only when it is already true, so a dismissal while
     * paused waits until the activity returns.
     */
    public boolean canJump = false;
    PYinsiDialog mMyDialog;
    /**
     * Parsed from the stored "name" preference; 1, the default when nothing is stored, means the
     * consent dialog has not been accepted yet.
     */
    private int dialog_on = 1;
    private boolean change = true;
    /**
     * 为了防止无广告时造成视觉上类似于"闪退"的情况，无广告时页面跳转延迟一定时间：
     * 从拉取广告开始算起，超过该时间则直接跳转，如果不超过则延迟至该时间后跳转
     */
    private int LminSplashTimeWhenNoAD = 2000;
    /**
     * 记录拉取广告的时间
     */
    private long LfetchSplashADTime = 0;
    private Handler Lhandler = new Handler(Looper.getMainLooper());

    /**
     * Created in onCreate on the main thread, so messages from the fetch thread in LThreadStart
     * are handled on the UI thread.
     */
    Handler Lhandlerone;
    /**
     * Filled by LStringSplit with the comma-separated fields of the fetched text; index 7 becomes
     * httpurl and index 2 is stored as the status.
     */
    ArrayList<String> list = new ArrayList<String>();
    String httpurl=null;
    private String status;

    /**
     * The %d receives the whole seconds left, as rounded in onADTick.
     */
    private static final String SKIP_TEXT = "点击跳过%d";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideNavigationBar();
        container = (ViewGroup) this.findViewById(R.id.splash_container);
        LskipView = (TextView) findViewById(R.id.skip_view);
        // 默认值是true, 设置为false时不显示logo、不跳转到后续页面
        boolean needLogo = this.getIntent().getBooleanExtra("need_logo", true);
        LneedStartDemoList = this.getIntent().getBooleanExtra("need_start_demo_list", true);

        if (!needLogo) {
            findViewById(R.id.app_logo).setVisibility(View.GONE);
        }
        SharedPreferences read = getSharedPreferences("SamSarah",
                MODE_PRIVATE);
        String result = read.getString("name", "1");
        dialog_on = Integer.parseInt(result);
        // Until acceptance, the window is dimmed and the consent dialog is shown; the ad is
        // fetched only after the user taps OK.
        if (dialog_on == 1) {
            initPopuptWindow();
            getdialog();
        } else {
            Lshow_guanggao();
        }
        // The handler is assigned before the thread starts, so the thread's sendMessage always
        // finds it; status is read now and again when the fetch result arrives, and navigation
        // uses whichever value is current at that moment.
        Lhandlerone = LgetHandler();
        LThreadStart();
        status=KLLKeys.getstatus();
    }

    /**
     * OK stores acceptance and fetches the ad, while cancel finishes the activity and ends the
     * process; setCancelable(false) stops back presses and outside taps from closing the dialog,
     * so one of the two buttons is the only way out.
     */
    private void getdialog() {
        View view = getLayoutInflater().inflate(
                R.layout.yinsidialog_layout, null);
        mMyDialog = new PYinsiDialog(
                KLLRSplashActivity.this, 0, 0, view, R.style.MyUsualDialog,
                new PYinsiDialog.LeaveMyDialogListener() {

                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.textview_ok:
                                mMyDialog.cancel();
                                closePopupWindow();
                                //储存
                                cunchu_shuju();
                                Lshow_guanggao();
                                break;
                            case R.id.textView_canel:
                                mMyDialog.cancel();
                                closePopupWindow();
                                finish();
                                System.exit(0);
                                break;
                        }
                    }
                });
        mMyDialog.setCancelable(false);
        mMyDialog.show();
    }
    public void cunchu_shuju() {
        SharedPreferences share = getSharedPreferences("SamSarah",MODE_PRIVATE);
        // Editor编辑器
        SharedPreferences.Editor editor = share.edit();
        editor.putString("name", "0");
        editor.commit();
    }
    /**
     * Runs the network fetch off the main thread and reports through Lhandlerone: what is 0 when
     * field 7 was found and -1 otherwise. Any exception is caught and reported as -1, including a
     * null result reaching split or fewer than eight fields making list.get(7) throw.
     */
    private void LThreadStart() {
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    Lgetstr = KLLDMethod.kigetBlogNetDate(
                            "http://www.storyfeed.example/csdnurlfour.html",
                            "听书4软件开始(.*?)听书4软件结束");
                    LStringSplit(Lgetstr, parameter, ",");
                    if (list.get(7) != null) {
                        httpurl = list.get(7);
                    }
                    if (httpurl == null) {
                        msg.what = -1;
                    } else {
                        msg.what = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                Lhandlerone.sendMessage(msg);
            }
        }.start();
    }
    /**
     * Appends each piece of sourceStr, split on the regex, to the shared list field; for "a,b,c"
     * with "," the list gains a, b and c.
     */
    public void LStringSplit(String sourceStr, String[] sourceStrArray,
                             String regex) {
        String[] newarray = sourceStr.split(regex);
        for (int i = 0; i < newarray.length; i++) {
            list.add(newarray[i]);
            System.out.println(newarray[i]);
        }
    }
    /**
     * On failure it keeps whatever KLLKeys already holds; on success it stores field 2 first and
     * then rereads it. Reaching the success branch means list.get(7) succeeded, so the list has at
     * least eight entries and index 2 exists.
     */
    private Handler LgetHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what < 0) {
                    status=KLLKeys.getstatus();
                } else {
                    if (list!=null) {
                        KLLKeys.putstatus(list.get(2));
                    }
                    status=KLLKeys.getstatus();
                }
                change = false;
            }
        };
    }
    /**
     * Hides the logo and starts the ad fetch; on API 23 and above this goes through
     * checkAndRequestPermission, which also starts LLPlayService, while older versions fetch the
     * ad without starting the service.
     */
    public void Lshow_guanggao(){
        findViewById(R.id.app_logo).setVisibility(View.GONE);
        SharedPreferences read = getSharedPreferences("SamSarah",
                MODE_PRIVATE);
        String result = read.getString("name", "1");
        dialog_on = Integer.parseInt(result);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAD(this, container, LskipView, "YOUR_GDT_APP_ID", getPosId(), this, 0);
        }
    }
    /**
     * Lowers the whole window's opacity and dims what lies behind it while the consent dialog is
     * up; closePopupWindow sets alpha back to 1.
     */
    protected void initPopuptWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        // 弹窗显示时背景变暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    private void closePopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    private void hideNavigationBar() {
        // XOR toggles each flag against the current visibility bits, so a flag that is already set
        // is cleared rather than kept.
        int uiFlags = getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) { // lower api
            uiFlags ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            uiFlags ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    /**
     * 获取广告位id
     */
    private String getPosId() {
        // A missing or empty pos_id extra falls back to the default placement id.
        String posId = this.getIntent().getStringExtra("pos_id");
        return TextUtils.isEmpty(posId) ? "YOUR_GDT_POS_ID" : posId;
    }


    private void checkAndRequestPermission() {
        // The list starts empty and nothing is added, so its size is 0 and this starts
        // LLPlayService and fetches the ad; the request branch would use code 1024, which
        // onRequestPermissionsResult matches.
        List<String> lackedPermission = new ArrayList<String>();
        if (lackedPermission.size() == 0) {
            startService(new Intent(KLLRSplashActivity.this, LLPlayService.class));
            fetchSplashAD(this, container, LskipView, "YOUR_GDT_APP_ID", getPosId(), this, 0);
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied result; an empty array returns true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Both branches fetch the ad, so the splash moves on even after a denial; only a full
        // grant under code 1024 also starts LLPlayService.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            startService(new Intent(KLLRSplashActivity.this, LLPlayService.class));
            fetchSplashAD(this, container, LskipView, "YOUR_GDT_APP_ID", getPosId(), this, 0);
        } else {
            fetchSplashAD(this, container, LskipView, "YOUR_GDT_APP_ID",
                    getPosId(), this, 0);
        }
    }

    /**
     * 拉取开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param skipContainer 自定义的跳过按钮
     * @param appId         应用ID
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer,
                               View skipContainer, String appId, String posId,
                               SplashADListener adListener, int fetchDelay) {
        // Recorded so onNoAD can measure how long the fetch took before deciding how much longer
        // to wait.
        LfetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, skipContainer, appId, posId,
                adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
    }

    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked clickUrl: "
                + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间，并更新跳过按钮的文字
     *
     * @param millisUntilFinished 剩余的毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        // Rounds to the nearest second: 3400 ms shows 3, 2500 ms shows 3 and 400 ms shows 0.
        LskipView.setText(String.format(SKIP_TEXT,
                Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // Leaving goes through next(), so the canJump handshake decides whether to jump now or
        // after onResume.
        next();
    }

    /**
     * 无广告，强制跳转
     */

    @Override
    public void onNoAD(AdError error) {
        Log.i("AD_DEMO",
                String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                        error.getErrorCode(), error.getErrorMsg()));
        /** 如果加载广告失败，则跳转 */
        long alreadyDelayMills = System.currentTimeMillis() - LfetchSplashADTime;//从拉广告开始到onNoAD已经消耗了多少时间
        // With the 2000 ms minimum, a failure after 500 ms waits another 1500 ms, while a failure
        // after 2500 ms, or exactly 2000 ms, waits 0.
        long shouldDelayMills = alreadyDelayMills > LminSplashTimeWhenNoAD ? 0 : LminSplashTimeWhenNoAD - alreadyDelayMills;//为了防止加载广告失败后立即跳离开屏可能造成的视觉上类似于"闪退"的情况，根据设置的minSplashTimeWhenNoAD
        // 计算出还需要延时多久
        Lhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses the same destination rule as next(), but this path skips the canJump check.
                if (LneedStartDemoList) {
                    if (Integer.parseInt(status) == 2) {
                        startActivity(new Intent(KLLRSplashActivity.this, KSTabActivity.class));
                    } else {
                        startActivity(new Intent(KLLRSplashActivity.this, KLLFirstImplementionsActivity.class));
                    }
                }
                KLLRSplashActivity.this.finish();
            }
        }, shouldDelayMills);
    }

    /**
     * A call made while canJump is false only sets the flag; the jump then happens on the next
     * call or in onResume.
     */
    private void next() {
        if (canJump) {
            if (LneedStartDemoList) {
                if (Integer.parseInt(status) == 2) {
                    startActivity(new Intent(this, KSTabActivity.class));
                } else {
                    startActivity(new Intent(this, KLLFirstImplementionsActivity.class));
                }
            }
            this.finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag here means a dismissal during pause, for example after an ad click
        // leaves the app, only sets the flag instead of navigating.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the ad was dismissed while paused, next() has already set canJump, so the jump
        // happens now.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed navigation posted by onNoAD so it cannot start an activity after this
        // one is destroyed.
        Lhandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home key events, so those keys cannot leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;//拦截返回事件和HOME事件
        }
        return super.onKeyDown(keyCode, event);
    }
}
