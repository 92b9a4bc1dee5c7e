/*
 * Main two-tab screen: a view pager holding a category fragment and a "my" fragment, a button that
 * opens a network-settings dialog, and a banner ad. onCreate inflates the layout, runs kinit, sets
 * fullscreen and keep-screen-on flags, registers a connectivity receiver and creates a wake lock.
 * It then finds the banner container and loads the banner, and getBanner needs that container to
 * be found first. onResume acquires the wake lock and onPause releases it, while onDestroy
 * destroys the banner and unregisters the receiver; the banner callbacks show or hide the
 * container.
 */
package tiantian.xiaoshuo1;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;

public class KSTabActivity extends FragmentActivity implements UnifiedBannerADListener {

    private ViewPager kviewPager;
    public ArrayList<Fragment> kfragments = new ArrayList<>();
    public TabLayout tabLayout;
    private Button kmNetworkButton;
    private IntentFilter intentFilter;
    private KLLNetworkChange kSNetworkChange;
    String[] topics = {"分类", "我的"};
    PowerManager.WakeLock kxmWakeLock;

    UnifiedBannerView bv;
    ViewGroup kbannerContainer;
    String posId;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tab);

        kinit(  );

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        kSNetworkChange = new KLLNetworkChange();
        // Paired with unregisterReceiver in onDestroy, so exactly one registration exists per
        // activity instance.
        registerReceiver(kSNetworkChange, intentFilter);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is created once per activity; the acquire here is matched by the release right
        // after, and onResume and onPause then balance each later acquire and release.
        kxmWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "myapp:mywakelocktag");
        kxmWakeLock.acquire();
        kxmWakeLock.release();
        // Must be looked up before getBanner, which adds the banner view into this container.
        kbannerContainer = (ViewGroup) this.findViewById(R.id.kbannerContainer);
        this.getBanner().loadAD();



    }

    /**
     * Returns the cached banner when one exists for the same placement id. Otherwise it removes
     * and destroys any old banner, records the id, creates a new view with this activity as
     * listener and adds it to the container. The bv null check comes first, so the field posId,
     * which starts out null, is never dereferenced on the first call.
     */
    private UnifiedBannerView getBanner() {
        String posId = "3011033861045168";
        if (this.bv != null && this.posId.equals(posId)) {
            return this.bv;
        }

        if (this.bv != null) {
            kbannerContainer.removeView(bv);
            bv.destroy();
        }
        this.posId = posId;

        this.bv = new UnifiedBannerView(this, "1111059732", posId, this);
        kbannerContainer.addView(bv, LgetUnifiedBannerLayoutParams());
        return this.bv;
    }
    /**
     * Full screen width by width/6.4 in height; for example, 1080 px wide gives round(168.75) =
     * 169 px tall.
     */
    private FrameLayout.LayoutParams LgetUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    private void kinit() {
        kviewPager = (ViewPager) findViewById(R.id.viewpager);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // The center button only opens the settings dialog; both choices in that dialog close this
        // activity.
        kmNetworkButton = (Button) findViewById(R.id.center_bar);
        kmNetworkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNetworkMethod1(KSTabActivity.this);
            }
        });

        kviewPager.setOffscreenPageLimit(2);
        for (int i = 0; i < topics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            if (i == 0) {
                KSSubFragment subFragment = new KSSubFragment();
                kfragments.add(subFragment);
            } else {

                KSWebMyTabFragment ksWebMyTabFragment = new KSWebMyTabFragment();

                kfragments.add(ksWebMyTabFragment);

            }
        }
        // The order of kfragments fixes the tab order: index 0 is the KSSubFragment that onKeyDown
        // casts to.
        kviewPager.setAdapter(new KSFmPagerAdapter(kfragments, getSupportFragmentManager()));
        // 将TabLayout和ViewPager进行关联，让两者联动起来
        tabLayout.setupWithViewPager(kviewPager);
        for (int i = 0; i < topics.length; i++) {
            tabLayout.getTabAt(i).setText(topics[i]);
        }
        kviewPager.setCurrentItem(0);
    }


    /**
     * Non-cancelable dialog: "设置" opens the wireless settings screen, and "取消" dismisses the
     * dialog; both buttons then finish this activity.
     */
    public void setNetworkMethod1(final Context kcontext) {


        AlertDialog.Builder  builder = new AlertDialog.Builder(kcontext);
        builder.setCancelable(false);
        builder.setTitle(R.string.title).setMessage(R.string.action_settings).setPositiveButton("设置",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent ;
                        // Above API 10 the settings action constant is used; older versions name
                        // the settings component explicitly.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName("com.android.settings",
                                    "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction(Intent.ACTION_VIEW);
                        }
                        kcontext.startActivity(intent);
                        KSTabActivity.this.finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                KSTabActivity.this.finish();
            }
        }).show();

    }
    /**
     * Key events go to the first fragment first; the activity's default handling, such as back,
     * runs only when that fragment returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean mevent = false;
        if (kfragments != null && kfragments.size() >= 1) {
            Fragment fragment = kfragments.get(0);
            // The cast holds because kinit always puts a KSSubFragment at index 0.
            mevent = ((KSSubFragment) fragment).onKeyDown(keyCode, event);
        }
        if (!mevent) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Each acquire here pairs with the release in onPause, so the lock is held only while the
        // activity is in the foreground.
        kxmWakeLock.acquire();

    }

    @Override
    protected void onPause() {
        super.onPause();
        kxmWakeLock.release();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the banner and unregistering the receiver undo what onCreate set up.
        if (bv != null)
            bv.destroy();
        unregisterReceiver(kSNetworkChange);
    }

    /**
     * When there is no ad, the container is hidden; a closed ad hides it the same way.
     */
    @Override
    public void onNoAD(AdError error) {
        kbannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        // Receiving or exposing an ad makes the container visible.
        kbannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        kbannerContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onADClosed() {
        kbannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }
}
