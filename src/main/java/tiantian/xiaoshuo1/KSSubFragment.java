/*
 * Hosts a WebView tab that fetches a comma-separated configuration line on a background thread. It
 * then loads the page that configuration names, or a fixed default address when the fetch or
 * parsing fails. The worker fills list and httpurl and posts one message to a main-thread Handler,
 * which loads the page, saves item 0 to shared preferences and reads display switches from items 0
 * and 2. A nested WebViewClient filters requests through KADFilterTool and keeps non-http(s)
 * schemes out of the WebView. A nested WebChromeClient manages full-screen video and, for
 * recognised hosts, injects a page script on every progress update.
 */
package tiantian.xiaoshuo1;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The view holds a WebView and a FrameLayout for full-screen video. kmActivity must be set in
 * onAttach before onCreateView runs, because the settings code and both nested clients read it.
 * Only kxThreadStart's worker writes getstr, list and httpurl, and it does so before posting its
 * message; everything else touches these fields on the main thread.
 */
public class KSSubFragment extends Fragment {
    /**
     * Page view: hidden by a load error or while a custom view is shown full screen, and shown
     * again by onHideCustomView or by a back press that goes back in history.
     */
    private WebView videowebview;
    /**
     * Kept so hideCustomView can call onHideCustomView on the same client instance the WebView
     * uses, because that instance drives the full-screen state.
     */
    private xWebChromeClient kxwebchromeclient;
    /**
     * Host activity, cast in onAttach. The cast throws ClassCastException if the fragment is
     * attached to any other activity type. The tabLayout read in onPageFinished also comes from
     * it.
     */
    private KSTabActivity kmActivity;
    /**
     * Container that receives the view the WebView hands to onShowCustomView; it is visible only
     * while that view is shown.
     */
    private FrameLayout videoview;
    /**
     * Non-null exactly while a full-screen view is shown. inCustomView and the back-key path test
     * it, and onShowCustomView refuses a second view while it is set.
     */
    private View kxCustomView;
    /**
     * Callback from the accepted onShowCustomView call, invoked in onHideCustomView so the WebView
     * learns that full screen ended.
     */
    private WebChromeClient.CustomViewCallback kxCustomViewCallback;
	private String[] parameter;
	/**
	 * Raw text returned by the configuration fetch; written only by the worker thread and then
	 * split into list.
	 */
	private String getstr;
	/**
	 * Main-thread handler created in onCreateView before the worker starts, since the worker sends
	 * its single message through it.
	 */
	Handler khandlerone;
	/**
	 * Stays null until item 7 of the configuration is read. onProgressChanged uses it to pick
	 * which script to inject, and null there means the fixed default page is showing.
	 */
	String httpurl = null;
	/**
	 * Configuration items in split order. The list is never cleared, so a second fetch by the same
	 * instance appends after the first, and fixed indexes still read the first fetch's items.
	 */
	ArrayList<String> list = new ArrayList<String>();
	/**
	 * Loaded from configuration item 0 by init_allvalue. onPageFinished shows the tabs for 0 or 1
	 * and hides them for any other value. Example: item "2" hides the tab bar once the next page
	 * finishes.
	 */
	private int top_showturnoff = 1;//控制tabLayout的显示
	/**
	 * Loaded from configuration item 2 by init_allvalue; it stays 0 when the list holds three or
	 * fewer items.
	 */
	private int button_showturnoff = 0;
	/**
	 * Time in milliseconds of the last back press that only showed the exit toast. It starts at 0,
	 * so the first press always shows the toast.
	 */
	private long exitTime = 0;
	/**
	 * Read only by onShowCustomView; nothing in this class changes it.
	 */
	private Boolean islandport = true;
	
	/**
	 * Inflates the layout, configures the WebView, installs both clients and starts the
	 * configuration fetch. No page loads here: the first loadUrl happens later, when the fetch's
	 * message reaches khandlerone.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tabsubfragment, container, false);
        videoview = (FrameLayout) rootView.findViewById(R.id.video_view);//定义视频播放器
        videowebview = (WebView) rootView.findViewById(R.id.video_webview);//准备加载url
        // These settings apply to this WebView only and are all in place before the first loadUrl,
        // which runs from handleMessage after this method has returned.
        WebSettings webSettings = videowebview.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Wide viewport together with overview mode makes a page laid out for a wider viewport
        // start zoomed out, so it fits the screen width.
        webSettings.setUseWideViewPort(true);//联合作用
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        // Scripts must run here, because every injection in onProgressChanged, including the
        // setInterval call, is a javascript: URL.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);//启用定位
        // Uses kmActivity, which onAttach sets. The fragment lifecycle calls onAttach before
        // onCreateView, so the field is already non-null here. The path points to the app-private
        // directory named databases.
        webSettings.setGeolocationDatabasePath(kmActivity.getDir("databases", Activity.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        // Every load goes to the network instead of the HTTP cache, so each visit fetches the page
        // again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//解决加載某些https顯示網頁
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            videowebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Lets audio and video start from script without a tap; the setter exists from API 17 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videowebview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // The client is stored in a field as well as installed, so hideCustomView can reach the
        // same instance later.
        kxwebchromeclient=new xWebChromeClient();
        videowebview.setWebChromeClient(kxwebchromeclient);
        // An anonymous subclass of xWebViewClient, so request filtering and URL override still
        // come from xWebViewClient while the three methods below are added.
        videowebview.setWebViewClient(new xWebViewClient(){
            // Hiding the WebView on a load error keeps the failed page invisible until onKeyDown
            // goes back in history and shows the view again.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                videowebview.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The decision is made without asking the user, and the page with the rejected
                // certificate is not shown.
                handler.cancel();// 证书无效时不继续加载
            }

            // Runs after each page load, so a change to top_showturnoff takes effect only when the
            // next page finishes.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Values 0 and 1 both mean visible. The field starts at 1, so the tabs show until
                // the configuration sets some other value.
                if (top_showturnoff == 0||top_showturnoff == 1){
                    kmActivity.tabLayout.setVisibility(View.VISIBLE);
                }else{
                    kmActivity.tabLayout.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }
        });
        // Order matters: the handler must exist before kxThreadStart, because the worker sends to
        // khandlerone and would find it null otherwise.
        khandlerone = getHandler();
        kxThreadStart();
        return rootView;
    }

    /**
     * Creates the handler on the Looper of the calling thread. It is called from onCreateView, so
     * messages are handled on the main thread, where the WebView may be touched.
     */
    private Handler getHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A negative what means the fetch failed or no URL was found; 0 means httpurl
                // holds the address from item 7.
                if (msg.what < 0) {
					// Fallback page at a fixed address; nothing is saved to preferences on this
					// path.
					videowebview.loadUrl("http://m.qingting.fm");
                } else {
					videowebview.loadUrl("http://" + httpurl);
					// On success, item 0 is saved under key status1 in the private preferences
					// file yemian. list has at least eight items here, because reading index 7
					// succeeded, so index 0 exists.
					SharedPreferences share = kmActivity.getSharedPreferences("yemian",Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = share.edit();//获取编辑器
					editor.putString("status1", list.get(0));
					// commit writes synchronously on the main thread, and its boolean result is
					// ignored.
					editor.commit();//提交修改
                }
				// Runs on both paths. After a failure it still reads whatever list already holds,
				// and it changes nothing when list has three or fewer items.
				init_allvalue();
            }
        };
    }
	
	/**
	 * Reads the display switches from configuration items 0 and 2. Example: items "0","x","1" set
	 * top_showturnoff to 0 and button_showturnoff to 1.
	 */
	public void init_allvalue() {//根据配置初始化显示开关
		// Index 2 needs at least three items; with fewer, both switches keep their current values.
		// Both items must be decimal integers, since parseInt throws NumberFormatException
		// otherwise and nothing here catches it.
		if (list.size() > 2) {
			top_showturnoff = Integer.parseInt(list.get(0));
			button_showturnoff = Integer.parseInt(list.get(2));
		}
	}

	/**
	 * Splits sourceStr on the regular expression regex, appends each piece to list and prints it
	 * to standard output. A null sourceStr throws NullPointerException. Example: "1,a,,b" split on
	 * "," appends "1", "a", "", "b". String.split drops trailing empty strings, so "1,a,," appends
	 * only "1" and "a".
	 */
	public void StringSplit(String sourceStr, String[] sourceStrArray, String regex) {
		sourceStrArray = sourceStr.split(regex);
		for (int i = 0; i < sourceStrArray.length; i++) {
			list.add(sourceStrArray[i]);
			System.out.println(sourceStrArray[i]);
		}
	}

	/**
	 * Starts a worker thread that fetches the configuration off the main thread, fills list and
	 * httpurl, and posts one message to khandlerone whether the fetch succeeds or throws an
	 * Exception.
	 */
	private void kxThreadStart() {//子线程
		new Thread() {
			public void run() {
				// A plain Message whose what defaults to 0; each path below sets what before
				// sending.
				Message msg = new Message();
				try {
					// Calls KLLDMethod with a page address and a pattern with one capture group;
					// the returned text is treated below as one comma-separated line.
					getstr = KLLDMethod.kigetBlogNetDate("http://www.config-host.example/csdnurlfour.html", "听书4软件开始(.*?)听书4软件结束");
					// Any exception from here on, including one caused by a null getstr, jumps to
					// the catch and yields what = -1.
					StringSplit(getstr, parameter, ",");
					// Index 7 needs at least eight items. With fewer, get throws
					// IndexOutOfBoundsException and the catch sends -1.
					if(list.get(7)!=null){
						httpurl = list.get(7);
					}
					// 0 tells handleMessage to load httpurl; -1 tells it to load the default page.
					if (httpurl == null) {
						msg.what = -1;
					} else {
						msg.what = 0;
					}

				} catch (Exception e) {

					// Failure path: the stack trace is printed and the default page is chosen.
					// list may already hold items appended before the failure.
					e.printStackTrace();
					msg.what = -1;
				}
				// Sent from the worker to the main-thread queue; the fields written above are read
				// in handleMessage only after this call.
				khandlerone.sendMessage(msg);
			}
		}.start();
	}
	
	
	
    /**
     * Chrome client for alerts, full-screen video and page script injection. It shares
     * kxCustomView, kxCustomViewCallback, videoview and videowebview with the outer fragment, so
     * inCustomView and onKeyDown see the state it sets.
     */
    public class xWebChromeClient extends WebChromeClient{
        /**
         * Decoded on the first poster request and reused for every later one.
         */
        private Bitmap xdefaltvideo;
        private View xprogressvideo;
        /**
         * Replaces the alert dialog with a long toast showing the message. Confirming at once lets
         * the page script continue, and returning true tells the WebView the alert was handled, so
         * no dialog appears.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Toast.makeText(kmActivity, message, Toast.LENGTH_LONG).show();
            result.confirm();
            return true;
        }
        /**
         * Called when page media asks for full screen. It requests landscape, hides the page and
         * moves the given view into videoview. The view and its callback are recorded for
         * onHideCustomView.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
			if(islandport){
				kmActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}else{
				kmActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
            videowebview.setVisibility(View.GONE);//隐藏网页视图
            // Only one full-screen view is allowed at a time: a second request is closed at once
            // through its own callback. The page was already hidden above, so it stays hidden
            // while the existing view remains.
            if (kxCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // Adding, storing and showing happen together, so inCustomView is true exactly while
            // videoview holds this view.
            videoview.addView(view);
            kxCustomView = view;
            kxCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);//显示全屏播放器
        }
        /**
         * Leaves full screen: restores portrait, removes the custom view, tells the WebView
         * through the stored callback and shows the page again. It is reached from the WebView
         * itself or from onKeyDown through hideCustomView.
         */
        @Override
        public void onHideCustomView() {
            // This guard lets repeated calls return without effect. A back press never reaches it
            // with no full-screen view, because onKeyDown checks inCustomView first.
            if (kxCustomView == null) {//不是全屏播放状态
                return;
            }
			// Portrait is requested regardless of the orientation in effect before full screen
			// started.
			kmActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            kxCustomView.setVisibility(View.GONE);//隐藏全屏播放器
            videoview.removeView(kxCustomView);
            // Cleared before the callback runs, so if the callback leads to another
            // onHideCustomView, the guard above returns at once.
            kxCustomView = null;
            videoview.setVisibility(View.GONE);
            // kxCustomViewCallback is non-null here, because onShowCustomView sets it together
            // with kxCustomView.
            kxCustomViewCallback.onCustomViewHidden();
            // The page becomes visible only after the callback, so the WebView has already been
            // told that full screen ended.
            videowebview.setVisibility(View.VISIBLE);
        }
        /**
         * Image shown for a video element before playback. It is decoded through the fragment's
         * resources, so the fragment must be attached when this is first called.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (xdefaltvideo == null) {
                xdefaltvideo = BitmapFactory.decodeResource(getResources(), R.drawable.videoicon);
            }
            return xdefaltvideo;
        }
        /**
         * Returns xprogressvideo, which no statement in this class assigns, so the result is null.
         */
        @Override
        public View getVideoLoadingProgressView() {
            return xprogressvideo;
        }
        /**
         * Left empty, so page titles are ignored.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {//获取加载后url的标题
        }
        /**
         * Called many times per load as progress goes from 0 to 100. Each block below checks the
         * current host and, on a match, loads one javascript: URL that defines hideOther and
         * another that runs it every 100 ms, so elements the page adds later are hidden within
         * about 100 ms. Each progress call repeats both loads and adds another interval.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
                    // When httpurl is null the default page is showing, and the literal test on
                    // its address succeeds only in this first host check; every later literal test
                    // fails, so only this script is injected then. With httpurl set, each block
                    // matches on a substring of httpurl, and more than one block can match.
                    if(((httpurl==null)&&"http://m.qingting.fm".contains("m.qingting.fm"))||((httpurl!=null)&&httpurl.contains("m.qingting.fm"))){

                        // Built as text: the function header, many guarded statements, and a
                        // closing brace appended below. Each statement checks that the indexed
                        // element or collection exists before styling it, so a missing element is
                        // skipped instead of stopping the function.
                        String javascript = "javascript:function hideOther() {";
                        // Elements are matched by exact class string and hidden with display none.
                        // Some loops hide every match of a class, and some hide a container only
                        // when it holds a given child class.
                        javascript = javascript +"if(document.getElementsByClassName('topb').length>0){var topb=document.getElementsByClassName('topb');if(topb[0].getElementsByClassName('btn').length>0){var btn=topb[0].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}"
								+ "if(document.getElementsByClassName('app-ad-bar')[0])document.getElementsByClassName('app-ad-bar')[0].style.display='none';"
								+ "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';"
								+ "if(document.getElementsByClassName('home-modal')[0])document.getElementsByClassName('home-modal')[0].style.display='none';"
								+ "if(document.getElementsByClassName('mask cover-up')[0])document.getElementsByClassName('mask cover-up')[0].style.display='none';"
								+ "if(document.getElementsByClassName('float-bot-btn')[0])document.getElementsByClassName('float-bot-btn')[0].style.display='none';"
								+ "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';"
								+ "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';"
								+ "if(document.getElementsByClassName('modal-wrapper')[0])document.getElementsByClassName('modal-wrapper')[0].style.display='none';"
                        		+ "if(document.getElementsByClassName('topbar undefined')[0])document.getElementsByClassName('topbar undefined')[0].style.display='none';"
								+ "if(document.getElementsByClassName('m-com-pod-info-basic-info-right')[0])document.getElementsByClassName('m-com-pod-info-basic-info-right')[0].style.display='none';"
                        		+ "if(document.getElementsByClassName('m-com-open-app')[0])document.getElementsByClassName('m-com-open-app')[0].style.display='none';"
                        		+ "if(document.getElementsByClassName('float-btn')[0])document.getElementsByClassName('float-btn')[0].style.display='none';"
                        		+ "if(document.getElementsByClassName('logo')[1])document.getElementsByClassName('logo')[1].style.display='none';"
                                + "if(document.getElementsByClassName('float-btn')[0])document.getElementsByClassName('float-btn')[0].style.display='none';"
                                + "if(document.getElementsByClassName('download-btn')[0])document.getElementsByClassName('download-btn')[0].style.display='none';"
                                + "if(document.getElementsByClassName('block')[0])document.getElementsByClassName('block')[0].style.display='none';"
                                + "if(document.getElementsByClassName('open-app')[0])document.getElementsByClassName('open-app')[0].style.display='none';"
                                + "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';"
                                + "if(document.getElementsByClassName('hot-comments')[0])document.getElementsByClassName('hot-comments')[0].style.display='none';"
                                + "if(document.getElementsByClassName('btn-container')[1])document.getElementsByClassName('btn-container')[1].style.display='none';"
                                + "if(document.getElementsByClassName('btn-container')[1])document.getElementsByClassName('btn-container')[1].style.display='none';"
                                + "if(document.getElementsByClassName('hot-comments')[0])document.getElementsByClassName('hot-comments')[0].style.display='none';"
                                + "if(document.getElementsByClassName('topbar no-fix')[0])document.getElementsByClassName('topbar no-fix')[0].style.display='none';"
                                + "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';"
                                + "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';"
                                + "if(document.getElementsByClassName('btn-pannel')[0])document.getElementsByClassName('btn-pannel')[0].style.display='none';"
                                + "if(document.getElementsByClassName('download-all')[0])document.getElementsByClassName('download-all')[0].style.display='none';"
                                + "if(document.getElementsByClassName('program-list-btn')[0])document.getElementsByClassName('program-list-btn')[0].style.display='none';"
                                + "if(document.getElementsByClassName('download-btn')[1])document.getElementsByClassName('download-btn')[1].style.display='none';"
                                + "if(document.getElementsByClassName('download-btn')[2])document.getElementsByClassName('download-btn')[2].style.display='none';"
                                + "if(document.getElementsByClassName('download-btn')[3])document.getElementsByClassName('download-btn')[3].style.display='none';"
                                + "if(document.getElementsByClassName('ting-comments-root')[0])document.getElementsByClassName('ting-comments-root')[0].style.display='none';"
                                + "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';"
                                + "if(document.getElementsByClassName('btn download')[0])document.getElementsByClassName('btn download')[0].style.display='none';"
                                + "if(document.getElementsByClassName('sub-radio-down-btn')[0])document.getElementsByClassName('sub-radio-down-btn')[0].style.display='none';"
                                + "if(document.getElementsByClassName('other')[0])document.getElementsByClassName('other')[0].style.display='none';"
                                + "if(document.getElementsByClassName('full-btn')[0])document.getElementsByClassName('full-btn')[0].style.display='none';"
                                + "if(document.getElementsByClassName('more-btn')[0])document.getElementsByClassName('more-btn')[0].style.display='none';"
                                + "if(document.getElementsByClassName('more-btn')[1])document.getElementsByClassName('more-btn')[1].style.display='none';"
                                + "if(document.getElementsByClassName('batch-download')[0])document.getElementsByClassName('batch-download')[0].style.display='none';"
                                + "if(document.getElementsByClassName('download-icon').length>0){var box=document.getElementsByClassName('download-icon');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
                                + "if(document.getElementsByClassName('list').length>0){var list=document.getElementsByClassName('list');if(list[0].getElementsByClassName('item').length>0){var item=list[0].getElementsByClassName('item');for(var i = 0;i<(item.length);i++){if(item[i].getElementsByClassName('btn').length>0){var btn=item[i].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}}}"
								+ "if(document.getElementsByClassName('vchannel-play-list').length>0){var list=document.getElementsByClassName('vchannel-play-list');for(var i = 0;i<(list.length);i++){if(list[i].getElementsByClassName('unpaid').length>0){var btn=list[i].getElementsByClassName('unpaid');if(btn[0])list[i].style.display='none';}}}"
								+ "if(document.getElementsByClassName('m-channel-like').length>0){var box=document.getElementsByClassName('m-channel-like');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
                                + "if(document.getElementsByClassName('download-modal-wrapper').length>0){var box=document.getElementsByClassName('download-modal-wrapper');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
                                + "if(document.getElementsByClassName('m-page-channel-list-like').length>0){var box=document.getElementsByClassName('m-page-channel-list-like');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
								+ "if(document.getElementsByClassName('follow').length>0){var box=document.getElementsByClassName('follow');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
								+ "if(document.getElementsByClassName('app-tag').length>0){var box=document.getElementsByClassName('app-tag');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
								+ "if(document.getElementsByClassName('open-app').length>0){var box=document.getElementsByClassName('open-app');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
								+ "if(document.getElementsByClassName('download-little').length>0){var box=document.getElementsByClassName('download-little');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
								+ "if(document.getElementsByClassName('care-btn').length>0){var box=document.getElementsByClassName('care-btn');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
								+ "if(document.getElementsByClassName('open-app-btn').length>0){var box=document.getElementsByClassName('open-app-btn');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
                                + "if(document.getElementsByClassName('catitem').length>0){var obox=document.getElementsByClassName('catitem');for(var i = 0;i<(obox.length);i++){if(obox[i].getElementsByClassName('name').length>0){var lis=obox[i].getElementsByClassName('name');var str = lis[0].innerHTML;if(str.indexOf('直播')==0){if(obox[i])obox[i].style.display='none';}}}}"
								+ "if(document.getElementsByClassName('m-all-radio-filter-inner').length>0){var inner=document.getElementsByClassName('m-all-radio-filter-inner');if(inner[0].getElementsByClassName('topb').length>0){var topb=inner[0].getElementsByClassName('topb');if(topb[0].getElementsByClassName('btn').length>0){var btn=topb[0].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}}"
								+ "if(document.getElementsByClassName('download-little').length>0){var box=document.getElementsByClassName('download-little');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
								+ "if(document.getElementsByClassName('care-btn').length>0){var box=document.getElementsByClassName('care-btn');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"

								;
                        // The closing brace completes the function text; without it the
                        // javascript: URL would not parse and hideOther would not be defined.
                        javascript = javascript + "}";
                        // Loading a javascript: URL runs the script in the current page without
                        // navigating away, and it defines hideOther in the page's global scope.
                        view.loadUrl(javascript);
                        // Must come after the definition above, because setInterval looks up
                        // hideOther at the moment this line runs.
                        view.loadUrl("javascript:setInterval(hideOther,100);");
                    }
                    // Second host check, with the same build, define and repeat steps and its own
                    // class list. One statement here removes matching elements from the page
                    // instead of hiding them.
                    if(((httpurl==null)&&"http://m.qingting.fm".contains("m.renbenzhihui.com"))||((httpurl!=null)&&httpurl.contains("m.renbenzhihui.com"))){

                        String javascript = "javascript:function hideOther() {";
                        javascript = javascript + "if(document.getElementsByClassName('img-pr')[0])document.getElementsByClassName('img-pr')[0].style.display='none';"
                                + "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';"
                                + "if(document.getElementsByClassName('foot')[0])document.getElementsByClassName('foot')[0].style.display='none';"
                                + "if(document.getElementsByClassName('rss-btn down-load')[0])document.getElementsByClassName('rss-btn down-load')[0].style.display='none';"
                                + "if(document.getElementsByClassName('title_right')[0])document.getElementsByClassName('title_right')[0].style.display='none';"
                                + "if(document.getElementsByClassName('down-load')[2])document.getElementsByClassName('down-load')[2].style.display='none';"
                                + "if(document.getElementsByClassName('down-load')[3])document.getElementsByClassName('down-load')[3].style.display='none';"
                                + "if(document.getElementsByClassName('subjectRight')[0])document.getElementsByClassName('subjectRight')[0].style.display='none';"
                                + "if(document.getElementsByClassName('subject-item')[0])document.getElementsByClassName('subject-item')[0].style.display='none';"
                                + "if(document.getElementsByClassName('downloadLayer hide').length>0){var box=document.getElementsByClassName('downloadLayer hide');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
								+ "if(document.getElementsByClassName('app-bar').length>0){var box=document.getElementsByClassName('app-bar');for(var i = 0;i<(box.length);i++){if(box[i])box[i].remove();}}"
								;
                        javascript = javascript + "}";
                        view.loadUrl(javascript);
                        view.loadUrl("javascript:setInterval(hideOther,100);");
                    }
                    // Third host check. Besides class names, two statements hide list items by tag
                    // name and index, so their effect depends on the order of li elements in the
                    // page.
                    if(((httpurl==null)&&"http://m.qingting.fm".contains("m.kaolafm.com"))||((httpurl!=null)&&httpurl.contains("m.kaolafm.com"))) {

						String javascript = "javascript:function hideOther() {";
						javascript = javascript +"if(document.getElementsByClassName('logo-i')[0])document.getElementsByClassName('logo-i')[0].style.display='none';"//去除logo
								+"if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';"//去除登录
								+"if(document.getElementsByClassName('banner')[0])document.getElementsByClassName('banner')[0].style.display='none';"//去banner广告
								+"if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"//去除底部组件广告
								+"if(document.getElementsByClassName('classify')[2])document.getElementsByClassName('classify')[2].style.display='none';"//去除搜索页warm

								+"if(document.getElementsByClassName('classify')[3])document.getElementsByClassName('classify')[3].style.display='none';"//去除搜索页warm
								+"if(document.getElementsByClassName('classify')[5])document.getElementsByClassName('classify')[5].style.display='none';"//去除搜索页warm
								+"if(document.getElementsByClassName('classify')[6])document.getElementsByClassName('classify')[6].style.display='none';"//去除搜索页warm

								+"if(document.getElementsByTagName('li')[1])document.getElementsByTagName('li')[1].style.display='none';"//去除广播电台背景排行先出的warm
								+"if(document.getElementsByTagName('li')[2])document.getElementsByTagName('li')[2].style.display='none';"//去除广播电台背景排行先出的warm
								+"if(document.getElementsByClassName('top')[0])document.getElementsByClassName('top')[0].style.display='none';"//去除广播电台背景排行先出的warm

								+"if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"//去除我的页底部warm
								+"if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';"//去除我的页登录warm
								+"if(document.getElementsByClassName('left')[1])document.getElementsByClassName('left')[1].style.display='none';"//去除我的页登录warm
								+"if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';"//去除我的页登录warm
								+"if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"//去除我的页底部warm

								+"if(document.getElementsByClassName('div-recommend')[0])document.getElementsByClassName('div-recommend')[0].style.display='none';"//去除audio播放页推荐
								+"if(document.getElementsByClassName('div-share')[0])document.getElementsByClassName('div-share')[0].style.display='none';"//去除audio播放页分享
								+"if(document.getElementsByClassName('div-comment')[0])document.getElementsByClassName('div-comment')[0].style.display='none';"//去除audio播放页评论
								+"if(document.getElementsByClassName('item need-touch')[0])document.getElementsByClassName('item need-touch')[0].style.display='none';"//去除audio播放页收听模式
								+"if(document.getElementsByClassName('item need-touch')[1])document.getElementsByClassName('item need-touch')[1].style.display='none';"//去除audio播放页循环模式
								+"if(document.getElementsByClassName('item need-touch')[2])document.getElementsByClassName('item need-touch')[2].style.display='none';"//去除audio播放页定时
								+"if(document.getElementsByClassName('item need-touch')[3])document.getElementsByClassName('item need-touch')[3].style.display='none';"//去除audio播放页定时
						;
						javascript = javascript + "}";
                        view.loadUrl(javascript);
                        view.loadUrl("javascript:setInterval(hideOther,100);");
                    }
                    // Fourth host check. Besides single elements, its loops hide list entries and
                    // footers that contain a given child element.
                    if(((httpurl==null)&&"http://m.qingting.fm".contains("fm.qq.com"))||((httpurl!=null)&&httpurl.contains("fm.qq.com"))) {

                        String javascript = "javascript:function hideOther() {";
                        javascript = javascript +"if(document.getElementsByClassName('page-footer')[0])document.getElementsByClassName('page-footer')[0].style.display='none';"//去除底部导航栏
                                + "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';"//去除广告
                                + "if(document.getElementsByClassName('app-bar guide')[0])document.getElementsByClassName('app-bar guide')[0].style.display='none';"//去除广告
                                + "if(document.getElementsByClassName('pop show')[0])document.getElementsByClassName('pop show')[0].style.display='none';"//去除广告
                                + "if(document.getElementsByClassName('app-bar top')[0])document.getElementsByClassName('app-bar top')[0].style.display='none';"//去除顶部导航栏
								+ "if(document.getElementsByClassName('ft-btn fix show')[0])document.getElementsByClassName('ft-btn fix show')[0].style.display='none';"//去除分享
								+ "if(document.getElementsByClassName('icon icon--collect')[0])document.getElementsByClassName('icon icon--collect')[0].style.display='none';"//去除收藏
								+ "if(document.getElementsByClassName('icon icon--download')[0])document.getElementsByClassName('icon icon--download')[0].style.display='none';"//去除下载
								+ "if(document.getElementsByClassName('block block--cmt')[0])document.getElementsByClassName('block block--cmt')[0].style.display='none';"//去除评论
								+ "if(document.getElementsByClassName('btn btn--sec')[2])document.getElementsByClassName('btn btn--sec')[2].style.display='none';"//去除批量操作
								+ "if(document.getElementsByClassName('btn btn--sec')[3])document.getElementsByClassName('btn btn--sec')[3].style.display='none';"//去除精选
								+ "if(document.getElementsByClassName('quality quality--group')[0])document.getElementsByClassName('quality quality--group')[0].style.display='none';"//去除清晰度
								+ "if(document.getElementsByClassName('btn btn--sec')[1])document.getElementsByClassName('btn btn--sec')[1].style.display='none';"//去除播放全部编辑
								+ "if(document.getElementsByClassName('quality quality--selector')[0])document.getElementsByClassName('quality quality--selector')[0].style.display='none';"//去除清晰度
								+ "if(document.getElementsByClassName('app-bar bottom show')[0])document.getElementsByClassName('app-bar bottom show')[0].style.display='none';"//去除底部app广告
								+ "if(document.getElementsByClassName('paid-bar__inner')[0])document.getElementsByClassName('paid-bar__inner')[0].style.display='none';"//去除vip广告
								+ "if(document.getElementsByClassName('ft')[0])document.getElementsByClassName('ft')[0].style.display='none';"//去除播放底部菜单
								+ "if(document.getElementsByClassName('ft-btn fix show')[0])document.getElementsByClassName('ft-btn fix show')[0].style.display='none';"//去除分享
								+ "if(document.getElementsByClassName('block block--show')[0])document.getElementsByClassName('block block--show')[0].style.display='none';"//去除开通quickPlay
								+ "if(document.getElementsByClassName('pop show').length>0){var box=document.getElementsByClassName('pop show');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"
            			        + "if(document.getElementsByClassName('icon icon--download').length>0){var box=document.getElementsByClassName('icon icon--download');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
								+ "if(document.getElementsByClassName('ft').length>0){var ft=document.getElementsByClassName('ft');for(var i = 0;i<(ft.length);i++){if(ft[i].getElementsByClassName('btn').length>0){var btn=ft[i].getElementsByClassName('btn');if(btn[0])ft[i].style.display='none';}}}"
								+ "if(document.getElementsByClassName('list__i').length>0){var box=document.getElementsByClassName('list__i');for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('icon icon--lock').length>0){var right=box[i].getElementsByClassName('icon icon--lock');if(right[0])box[i].style.display='none';}}}"
								;
                        javascript = javascript + "}";
                        view.loadUrl(javascript);
                        view.loadUrl("javascript:setInterval(hideOther,100);");

                    }
            		// lizhi.fm
					if(((httpurl==null)&&"http://m.qingting.fm".contains("m.lizhi.fm"))||((httpurl!=null)&&httpurl.contains("m.lizhi.fm"))) {

						// Fifth host check. The last statement hides channel items whose heading
						// text starts with a given phrase, using indexOf equal to 0 as a
						// starts-with test.
						String javascript = "javascript:function hideOther() {";
						javascript = javascript +"if(document.getElementsByClassName('timer_modal_root')[0])document.getElementsByClassName('timer_modal_root')[0].style.display='none';"//定时播放
								+"if(document.getElementsByClassName('tip_container animated error')[0])document.getElementsByClassName('tip_container animated error')[0].style.display='none';"//关注语音
								+"if(document.getElementsByClassName('cmd_hoc')[0])document.getElementsByClassName('cmd_hoc')[0].style.display='none';"//下载
								+"if(document.getElementsByClassName('down_button_red_fill cmd_hoc')[0])document.getElementsByClassName('down_button_red_fill cmd_hoc')[0].style.display='none';"//下载
								+"if(document.getElementsByClassName('about_us_root')[0])document.getElementsByClassName('about_us_root')[0].style.display='none';"//about
								+"if(document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[0])document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[0].style.display='none';"//下载
								+"if(document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[1])document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[1].style.display='none';"//下载
								+"if(document.getElementsByClassName('banner_com')[0])document.getElementsByClassName('banner_com')[0].style.display='none';"//banner
								+"if(document.getElementsByClassName('ani_nav')[0])document.getElementsByClassName('ani_nav')[0].style.display='none';"//ani_nav
								+"if(document.getElementsByClassName('opt_component_root')[0])document.getElementsByClassName('opt_component_root')[0].style.display='none';"//opt
								+"if(document.getElementsByClassName('down_modal_root')[0])document.getElementsByClassName('down_modal_root')[0].style.display='none';"//down_modal_root
								+"if(document.getElementsByClassName('watch cmd_hoc')[0])document.getElementsByClassName('watch cmd_hoc')[0].style.display='none';"//watch
								+"if(document.getElementsByClassName('player_root_similar')[0])document.getElementsByClassName('player_root_similar')[0].style.display='none';"//player_root_similar
								+"if(document.getElementsByClassName('down_button_red_fill')[1])document.getElementsByClassName('down_button_red_fill')[1].style.display='none';"//down
								+"if(document.getElementsByClassName('player_root_comment')[0])document.getElementsByClassName('player_root_comment')[0].style.display='none';"//player_root_comment
								+"if(document.getElementsByClassName('btn')[0])document.getElementsByClassName('btn')[0].style.display='none';"//popup-关注
								+"if(document.getElementsByClassName('down_button_red_fill')[0])document.getElementsByClassName('down_button_red_fill')[0].style.display='none';"//player_down
								+"if(document.getElementsByClassName('pre lzIcon-action-prev_song')[0])document.getElementsByClassName('pre lzIcon-action-prev_song')[0].style.display='none';"//pre
								+"if(document.getElementsByClassName('pre lzIcon-action-next_song')[0])document.getElementsByClassName('pre lzIcon-action-next_song')[0].style.display='none';"//next
								+"if(document.getElementsByClassName('list')[0]){var box=document.getElementsByClassName('app_btn');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"//app_btn
								+"if(document.getElementsByClassName('player_hot_rank ')[0])document.getElementsByClassName('player_hot_rank ')[0].style.display='none';"//热门排行
								+"if(document.getElementsByClassName('item').length>0){var box=document.getElementsByClassName('item');for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('down').length>0){var down=box[i].getElementsByClassName('down');if(down[0])down[0].style.display='none';}}}"//down
								+"if(document.getElementsByClassName('channel_panel isAll').length>0){var obox=document.getElementsByClassName('channel_panel isAll');if(obox[0].getElementsByClassName('item').length>0){var lis=obox[0].getElementsByClassName('item');for(var i = 0;i<(lis.length);i++){if(lis[i].getElementsByTagName('h5').length>0){var img=lis[i].getElementsByTagName('h5');if(img[0].innerHTML.indexOf('星座|运程')==0){if(lis[i])lis[i].style.display='none';}}}}}"
						;
						javascript = javascript + "}";
						view.loadUrl(javascript);
						view.loadUrl("javascript:setInterval(hideOther,100);");

					}
            		// ximalaya.com
					if (((httpurl == null) && "http://m.qingting.fm".contains("ximalaya.com")) || ((httpurl != null) && httpurl.contains("ximalaya.com"))) {

						// Sixth host check. Besides hiding elements, some statements replace an
						// element's innerHTML with fixed text, and the item loops hide a list
						// entry when it contains a given icon class.
						String javascript = "javascript:function hideOther() {";
						javascript = javascript
								+ "if(document.getElementsByClassName('style_logo1__SdbIF')[0])document.getElementsByClassName('style_logo1__SdbIF')[0].style.display='none';"//去除logo
								+ "if(document.getElementsByClassName('style_logo1__SdbIF')[1])document.getElementsByClassName('style_logo1__SdbIF')[1].style.display='none';"//去除logo
								+ "if(document.getElementsByClassName('style_logo2__8gTyL')[0])document.getElementsByClassName('style_logo2__8gTyL')[0].style.display='none';"//去除logo

								+ "if(document.getElementsByClassName('style_logo2__8gTyL')[1])document.getElementsByClassName('style_logo2__8gTyL')[1].style.display='none';"//去除logo
								+ "if(document.getElementsByClassName('style_copyright__R4V79')[0])document.getElementsByClassName('style_copyright__R4V79')[0].style.display='none';"//去除底部导航

								+ "if(document.getElementsByClassName('styleCompact_brand__3Z9KE')[0])document.getElementsByClassName('styleCompact_brand__3Z9KE')[0].style.display='none';"//去除专辑详情排行1
								+ "if(document.getElementsByClassName('styleCompact_info__223l5')[0])document.getElementsByClassName('styleCompact_info__223l5')[0].style.display='none';"//去除专辑详情排行2

								+ "if(document.getElementsByClassName('style_origin__gHCtM')[0])document.getElementsByClassName('style_origin__gHCtM')[0].style.display='none';"//去除排行-FEED排行
								+ "if(document.getElementsByClassName('style_imgWrapper__3JVJ-')[0])document.getElementsByClassName('style_imgWrapper__3JVJ-')[0].style.display='none';"//去除排行-FEED排行

								+ "if(document.getElementsByClassName('styleCompact_freeDownload__1KYjA')[0])document.getElementsByClassName('styleCompact_freeDownload__1KYjA')[0].style.display='none';"//去除排行-下载喜马拉雅APP听本集
								+ "if(document.getElementsByClassName('style_origin__gHCtM')[0])document.getElementsByClassName('style_origin__gHCtM')[0].style.display='none';"//去除排行-下载喜马拉雅APP听本集
								+ "if(document.getElementsByClassName('style_origin__gHCtM')[0])document.getElementsByClassName('style_origin__gHCtM')[0].style.display='none';"//去除排行-下载喜马拉雅APP听本集

								+ "if(document.getElementsByClassName('styleCompact_subscribe__34b4H style_buttonMode__3kLTR undefined')[0])document.getElementsByClassName('styleCompact_subscribe__34b4H style_buttonMode__3kLTR undefined')[0].style.display='none';"//去除排行-订阅

								+ "if(document.getElementsByClassName('style_vipIcon__8qMiT').length>0){var box=document.getElementsByClassName('style_vipIcon__8qMiT');for(var i = 0;i<(box.length);i++){box[i].innerHTML = '连接';}}"
								+ "if(document.getElementsByClassName('style_paidIcon__bM_ED').length>0){var box=document.getElementsByClassName('style_paidIcon__bM_ED');for(var i = 0;i<(box.length);i++){box[i].innerHTML = '连接';}}"
								+ "if(document.getElementsByClassName('style_subscribed__27VXe').length>0){var box=document.getElementsByClassName('style_subscribed__27VXe');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"//去除login---选中标志----订阅

								+ "if(document.getElementsByClassName('style_albumTile3__aJ56k').length>0){var box=document.getElementsByClassName('style_albumTile3__aJ56k');for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('style_vipIcon__8qMiT').length>0){var vipIcon=box[i].getElementsByClassName('style_vipIcon__8qMiT');if(vipIcon[0])box[i].style.display='none';}}}"//去除专辑详情排行1
								+ "if(document.getElementsByClassName('styleCompact_icon__8qOOq styleCompact_vipIcon__1TNEl')[0])document.getElementsByClassName('styleCompact_icon__8qOOq styleCompact_vipIcon__1TNEl')[0].style.display='none';"//去除试听-免费vip

								+ "if(document.getElementsByClassName('intro_separate__2PHlS')[0])document.getElementsByClassName('intro_separate__2PHlS')[0].style.display='none';"//去除播放详情排行
								+ "if(document.getElementsByClassName('style_buyInfo__1s8AJ')[0])document.getElementsByClassName('style_buyInfo__1s8AJ')[0].style.display='none';"//去除播放详情排行
								+ "if(document.getElementsByClassName('style_pay__3f3JQ')[0])document.getElementsByClassName('style_pay__3f3JQ')[0].style.display='none';"//去除播放详情排行
								+ "if(document.getElementsByClassName('style_content__2rDab')[0])document.getElementsByClassName('style_content__2rDab')[0].innerHTML = '更多章节更新中...敬请期待！';"//去除播放详情排行
								+ "if(document.getElementsByClassName('style_btns__qmnqb')[0])document.getElementsByClassName('style_btns__qmnqb')[0].style.display='none';"//去除播放详情排行
								+ "if(document.getElementsByClassName('style_shiting__3uzEB')[0])document.getElementsByClassName('style_shiting__3uzEB')[0].style.display='none';"//去除播放详情排行

								+ "if(document.getElementsByClassName('style_albumListItem__odGjl').length>0){var albumListItem=document.getElementsByClassName('style_albumListItem__odGjl');for(var i = 0;i<(albumListItem.length);i++){if(albumListItem[i].getElementsByClassName('style_vipIcon__8qMiT').length>0){var vipIcon=albumListItem[i].getElementsByClassName('style_vipIcon__8qMiT');if(vipIcon[0])albumListItem[i].style.display='none';}if(albumListItem[i].getElementsByClassName('style_paidIcon__bM_ED').length>0){var vipIcon=albumListItem[i].getElementsByClassName('style_paidIcon__bM_ED');if(vipIcon[0])albumListItem[i].style.display='none';}}}"//去除播放详情排行
								+ "if(document.getElementsByClassName('style_albumListItem__odGjl').length>0){var albumListItem=document.getElementsByClassName('style_albumListItem__odGjl');for(var i = 0;i<(albumListItem.length);i++){if(albumListItem[i].getElementsByClassName('style_vipIcon__8qMiT').length>0){var vipIcon=albumListItem[i].getElementsByClassName('style_vipIcon__8qMiT');if(vipIcon[0])albumListItem[i].style.display='none';}}}"//去除播放详情排行

						;
						javascript = javascript + "}";
						view.loadUrl(javascript);
						view.loadUrl("javascript:setInterval(hideOther,100);");

					}
					// lrts
					if (((httpurl == null) && "http://m.qingting.fm".contains("m.lrts.me")) || ((httpurl != null) && httpurl.contains("m.lrts.me"))) {
						// Seventh host check. Several statements test element text with indexOf: 0
						// means the text starts with the phrase, and >= 0 means it appears
						// anywhere. One statement replaces a phrase inside a title, and one loop
						// starts at index 2, so the first two matches stay visible.
						String javascript = "javascript:function hideOther() {";
						javascript = javascript
								+ "if(document.getElementsByClassName('van-nav-bar__right')[0])document.getElementsByClassName('van-nav-bar__right')[0].style.display='none';"//去除右上角vip
								+ "if(document.getElementsByClassName('lr-download hide')[0])document.getElementsByClassName('lr-download hide')[0].style.display='none';"
								+ "if(document.getElementsByClassName('lr-footer')[0])document.getElementsByClassName('lr-footer')[0].style.display='none';"

								+ "if(document.getElementsByClassName('login-info')[0])document.getElementsByClassName('login-info')[0].style.display='none';"
								+ "if(document.getElementsByClassName('tabs')[0])document.getElementsByClassName('tabs')[0].style.display='none';"
								+ "if(document.getElementsByClassName('cell van-cell van-cell--center van-cell--clickable van-hairline van-hairline--none').length>0){var box=document.getElementsByClassName('cell van-cell van-cell--center van-cell--clickable van-hairline van-hairline--none');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"//更换头像
								+ "if(document.getElementsByClassName('book-detail-info van-hairline--top')[0])document.getElementsByClassName('book-detail-info van-hairline--top')[0].style.display='none';"//下载app听

								+ "if(document.getElementsByClassName('user-list-item-btn user-list-item-btn-active').length>0){var box=document.getElementsByClassName('user-list-item-btn user-list-item-btn-active');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"//vip
								+ "if(document.getElementsByClassName('select-box')[0])document.getElementsByClassName('select-box')[0].style.display='none';"//vip--排序
								+ "if(document.getElementsByClassName('label-detail-header')[0])document.getElementsByClassName('label-detail-header')[0].style.display='none';"//vip--logo
								+ "if(document.getElementsByClassName('follow-btn')[0])document.getElementsByClassName('follow-btn')[0].style.display='none';"//vip-关注
								+ "if(document.getElementsByClassName('van-popup van-popup--bottom')[0])document.getElementsByClassName('van-popup van-popup--bottom')[0].style.display='none';"//vip
								+ "if(document.getElementsByClassName('dialog van-dialog')[0])document.getElementsByClassName('dialog van-dialog')[0].style.display='none';"//vip
								+ "if(document.getElementsByClassName('van-modal')[0])document.getElementsByClassName('van-modal')[0].style.display='none';"//bottom-转分享
								+ "if(document.getElementsByClassName('lr-dialog dialog van-dialog')[0])document.getElementsByClassName('lr-dialog dialog van-dialog')[0].style.display='none';"//点我吧
								
								+ "if(document.getElementsByClassName('van-ellipsis van-nav-bar__title').length>0){var obox=document.getElementsByClassName('van-ellipsis van-nav-bar__title');var str = obox[0].innerHTML;var str1 = str.replace('懒人听书','有声小说');obox[0].innerHTML=str1;}"
								+ "if(document.getElementsByClassName('van-ellipsis').length>0){var lis=document.getElementsByClassName('van-ellipsis');for(var i = 0;i<(lis.length);i++){if(lis[i])if(lis[i].innerHTML.indexOf('懒人周刊')==0||lis[i].innerHTML.indexOf('付费精品')==0){lis[i].style.display='none';}}}"
								+ "if(document.getElementsByClassName('nav').length>0){var nav=document.getElementsByClassName('nav');if(nav[0].getElementsByClassName('item').length>0){var lis=nav[0].getElementsByClassName('item');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}}"
								
								+ "if(document.getElementsByClassName('lr-block search-page-block').length>0){var block=document.getElementsByClassName('lr-block search-page-block');for(var i = 0;i<(block.length);i++){if(block[i].getElementsByClassName('lr-block-title').length>0){var title=block[i].getElementsByClassName('lr-block-title');if(title[0].getElementsByClassName('lr-block-title-name').length>0){var name=title[0].getElementsByClassName('lr-block-title-name');if(name[0].innerHTML.indexOf('主播')==0){block[i].style.display='none';}}}}}"//搜索-主播
								+ "if(document.getElementsByClassName('lr-block book-block extra-info').length>0){var box=document.getElementsByClassName('lr-block book-block extra-info');for(var i = 2;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"//搜索-图书-1、2month
								+ "if(document.getElementsByClassName('lr-tag lr-item-name-tag lr-tag--border').length>0){var lis=document.getElementsByClassName('lr-tag lr-item-name-tag lr-tag--border');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}"
								+ "if(document.getElementsByClassName('lr-tag cover-tag lr-tag--cover').length>0){var lis=document.getElementsByClassName('lr-tag cover-tag lr-tag--cover');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}"
								+ "if(document.getElementsByClassName('lr-tag-box').length>0){var lis=document.getElementsByClassName('lr-tag-box');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}"//主播-VIP专享、精品课程
								
								+ "if(document.getElementsByClassName('nav-list-item').length>0){var lis=document.getElementsByClassName('nav-list-item');for(var i = 0;i<(lis.length);i++){if(lis[i].getElementsByTagName('span').length>0){var span=lis[i].getElementsByTagName('span');if(span[0]){if(span[0].innerHTML.indexOf('会员')==0)if(lis[i]){lis[i].style.display='none';}}}}}"//排行-会员专享&精品课程

								+ "if(document.getElementsByClassName('book-menu-item').length>0){var books=document.getElementsByClassName('book-menu-item');for(var i = 0;i<(books.length);i++){if(books[i].getElementsByClassName('book-menu-item-pay').length>0){var bookmenu=books[i].getElementsByClassName('book-menu-item-pay');if(bookmenu[0])books[i].style.display='none';}}}"
								+ "if(document.getElementsByClassName('lr-tabs lr-filter-panel-row').length>0){var blocks=document.getElementsByClassName('lr-tabs lr-filter-panel-row');for(var j = 0;j<(blocks.length);j++){if(blocks[j].getElementsByClassName('lr-tabs-item').length>0){var tabsitem=blocks[j].getElementsByClassName('lr-tabs-item');for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('收费')>=0||tabsitem[i].innerHTML.indexOf('会员免费')>=0){tabsitem[i].style.display='none';}}}}}}"//筛选-收费
								+ "if(document.getElementsByClassName('lr-block').length>0){var blocks=document.getElementsByClassName('lr-block');for(var i = 0;i<(blocks.length);i++){if(blocks[i].getElementsByClassName('lr-block-title').length>0){var titles=blocks[i].getElementsByClassName('lr-block-title');if(titles[0].getElementsByClassName('lr-block-title-name').length>0){var name=titles[0].getElementsByClassName('lr-block-title-name');if(name[0]){if(name[0].innerHTML.indexOf('付费精品')>=0)if(blocks[i]){blocks[i].style.display='none';}}}}}}"//首页-付费精品
								+ "if(document.getElementsByClassName('lr-tabs filter-panel-row').length>0){var blocks=document.getElementsByClassName('lr-tabs filter-panel-row');for(var j = 0;j<(blocks.length);j++){if(blocks[j].getElementsByClassName('lr-tabs-item').length>0){var tabsitem=blocks[j].getElementsByClassName('lr-tabs-item');for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('收费')>=0||tabsitem[i].innerHTML.indexOf('会员免费')>=0){tabsitem[i].style.display='none';}}}}}}"//付费精品-收费
                        		
		                        + "if(document.getElementsByClassName('nav-list-item').length>0){var content=document.getElementsByClassName('nav-list-item');if(content[0].getElementsByClassName('title')[0]){document.getElementsByClassName('title')[0].innerHTML = '推荐';}}"
		                        + "if(document.getElementsByClassName('lr-tabs-center van-tabs van-tabs--line').length>0){var content=document.getElementsByClassName('lr-tabs-center van-tabs van-tabs--line');if(content[0].getElementsByClassName('van-tabs__wrap van-tabs__wrap--content-top van-hairline--bottom')[0]){document.getElementsByClassName('van-tabs__wrap van-tabs__wrap--content-top van-hairline--bottom')[0].style.display='none';}}"
																							
                                + "if(document.getElementsByClassName('right').length>0){var box=document.getElementsByClassName('right');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"

								;
						javascript = javascript + "}";
						view.loadUrl(javascript);
						view.loadUrl("javascript:setInterval(hideOther,100);");

					}

					// audio.html5.qq.com
					if (((httpurl == null) && "http://m.qingting.fm".contains("audio.html5.qq.com")) || ((httpurl != null) && httpurl.contains("audio.html5.qq.com"))) {
						// Eighth host check: hides list entries whose text contains a given phrase
						// and rewrites the text of one button.
						String javascript = "javascript:function hideOther() {";
						javascript = javascript
								+ "if(document.getElementsByClassName('cb-view-all__a').length>0){var box=document.getElementsByClassName('cb-view-all__a');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
								+ "if(document.getElementsByClassName('select-list cb-pd-r--lg').length>0){var blocks=document.getElementsByClassName('select-list cb-pd-r--lg');for(var j = 0;j<(blocks.length);j++){if(blocks[j].getElementsByTagName('li').length>0){var tabsitem=blocks[j].getElementsByTagName('li');for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('付费')>=0){tabsitem[i].style.display='none';}}}}}}"
								+ "if(document.getElementsByClassName('cb-btn  cb-btn--danger-reverse  cb-btn--sm  is-auto buyBtn')[0])document.getElementsByClassName('cb-btn  cb-btn--danger-reverse  cb-btn--sm  is-auto buyBtn')[0].innerHTML = '更新中';"
								+ "if(document.getElementsByClassName('cb-card  is-white detailBox cb-mg-l--lg cb-mg-r--lg has-border-bottom')[0])document.getElementsByClassName('cb-card  is-white detailBox cb-mg-l--lg cb-mg-r--lg has-border-bottom')[0].style.display='none';"
								+ "if(document.getElementsByClassName('cb-flexbox__item  is-flex-none modAlbumItemRight')[0])document.getElementsByClassName('cb-flexbox__item  is-flex-none modAlbumItemRight')[0].style.display='none';"
								+ "if(document.getElementsByClassName('cb-flexbox  cb-flexbox--align-middle  modPushBar cb-pd-t--md cb-pd-b--md cb-pd-l--lg cb-pd-r--lg')[0])document.getElementsByClassName('cb-flexbox  cb-flexbox--align-middle  modPushBar cb-pd-t--md cb-pd-b--md cb-pd-l--lg cb-pd-r--lg')[0].style.display='none';"
								+ "if(document.getElementsByClassName('cb-tag  cb-tag--xs  cb-tag--danger  is-svg').length>0){var box=document.getElementsByClassName('cb-tag  cb-tag--xs  cb-tag--danger  is-svg');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"
								+ "if(document.getElementsByClassName('shareJump')[0])document.getElementsByClassName('shareJump')[0].style.display='none';"


								;
						javascript = javascript + "}";
						view.loadUrl(javascript);
						view.loadUrl("javascript:setInterval(hideOther,100);");

					}

					// mini.qingting.fm
					if (((httpurl == null) && "http://m.qingting.fm".contains("mini.qingting.fm")) || ((httpurl != null) && httpurl.contains("mini.qingting.fm"))) {
						// Ninth host check. Class names are matched as exact strings including
						// their suffixes, so a page using other class names matches nothing and
						// the function changes nothing.
						String javascript = "javascript:function hideOther() {";
						javascript = javascript
								+ "if(document.getElementsByClassName('purchase-item-row_eb6a541')[0])document.getElementsByClassName('purchase-item-row_eb6a541')[0].style.display='none';"
								+ "if(document.getElementsByClassName('bottom_d14465d')[0])document.getElementsByClassName('bottom_d14465d')[0].style.display='none';"
								+ "if(document.getElementsByClassName('source_1ef67b3')[0])document.getElementsByClassName('source_1ef67b3')[0].style.display='none';"
								+ "if(document.getElementsByClassName('text_cc782c0')[0])document.getElementsByClassName('text_cc782c0')[0].style.display='none';"
								+ "if(document.getElementsByClassName('program-row_e326468 underline_ce1f5f6').length>0){var box=document.getElementsByClassName('program-row_e326468 underline_ce1f5f6');for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('icon program-unpaid right_a3824bb').length>0){var right=box[i].getElementsByClassName('icon program-unpaid right_a3824bb');if(right[0])box[i].style.display='none';}}}"
								+ "if(document.getElementsByClassName('fav_2c66c4d')[0])document.getElementsByClassName('fav_2c66c4d')[0].style.display='none';"
								+ "if(document.getElementsByClassName('bottom_19f688d')[0])document.getElementsByClassName('bottom_19f688d')[0].innerHTML = '已经到底咯~';"
								+ "if(document.getElementsByClassName('text_3a6f464')[0])document.getElementsByClassName('text_3a6f464')[0].innerHTML = '更多章节飞速更新中...敬请期待！';"
								+ "if(document.getElementsByClassName('purchase-btn_4739b3a')[0])document.getElementsByClassName('purchase-btn_4739b3a')[0].style.display='none';"

								+ "if(document.getElementsByClassName('row_b34c01e').length>0){var box=document.getElementsByClassName('row_b34c01e');for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('icon program-unpaid right_b482599').length>0){var right=box[i].getElementsByClassName('icon program-unpaid right_b482599');if(right[0])box[i].style.display='none';}}}"
								+ "if(document.getElementsByClassName('source_a2b829a')[0])document.getElementsByClassName('source_a2b829a')[0].style.display='none';"


								;
						javascript = javascript + "}";
						view.loadUrl(javascript);
						view.loadUrl("javascript:setInterval(hideOther,100);");

					}
        }
    }
    /**
     * Request filter and navigation rules, used by the WebView through the anonymous subclass
     * installed in onCreateView.
     */
    public class xWebViewClient extends WebViewClient{
        /**
         * Runs for each resource request the page makes. The URL is lowercased once and tested by
         * KADFilterTool: a khasAdtih match is answered with an asset served as image/png, a khasAd
         * match with an empty response, and anything else goes to the default behaviour.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = null;
            String lowerCaseUrl=url.toLowerCase();
            if(KADFilterTool.khasAdtih(kmActivity,lowerCaseUrl)){
                InputStream localCopy = null;
                try {
                    // Opens the asset named by KADFilterTool.murl; the stream is handed to the
                    // response for the WebView to read.
                    localCopy = kmActivity.getAssets().open(KADFilterTool.murl);
                    response = new WebResourceResponse("image/png", "UTF-8",localCopy);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return response;
            }else{
                if(KADFilterTool.khasAd(kmActivity,lowerCaseUrl)){
                    // A response with null MIME type, encoding and stream gives the page no data
                    // for this request.
                    return new WebResourceResponse(null,null,null);//不加载该请求
                }else{
                    // The default implementation returns null, so the request loads normally;
                    // passing the lowercased URL does not change what the WebView fetches.
                    return super.shouldInterceptRequest(view, lowerCaseUrl);
                }
            }
        }
        /**
         * Returning true stops a navigation; returning false lets the WebView load it in place.
         * Null URLs are let through, three fixed address prefixes are stopped, and any scheme
         * other than http or https is stopped. Example: a tel: link returns true and nothing
         * opens, while an https page returns false and loads.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null){
                return false;
            }
            // Checked before the scheme test, so these addresses are stopped even when they start
            // with http or https.
            if(url.startsWith("cashier.iqiyi.com/cashier/cashier/cashier.html")||url.startsWith("https://jcyjzx.com/wwxx/1207ywsb.html")||url.startsWith("http://www.yygjuu.club/hmwwxx/")){
                return true;
            }
            try {
                return ((!url.startsWith("https://"))&&(!url.startsWith("http://")));
            } catch (Exception e) {

                return true;
            }
        }
    }
    /**
     * Captures the host activity before onCreateView runs; onCreateView and both clients read
     * kmActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        kmActivity = (KSTabActivity) getActivity();
    }

    /**
     * Delegates to the chrome client so full-screen teardown lives in one place. It has no effect
     * when nothing is full screen, and it needs onCreateView to have run, since kxwebchromeclient
     * is set there.
     */
    public void hideCustomView(){kxwebchromeclient.onHideCustomView();}

    /**
     * True exactly between onShowCustomView accepting a view and onHideCustomView removing it.
     */
    public boolean inCustomView() {//判断是否处于全屏播放
        return (kxCustomView != null);
    }
    /**
     * Not a Fragment callback: it runs only when the host activity passes key events here. It
     * returns true for every back press, so the caller can treat back as consumed, and false for
     * all other keys.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {//根据不同的keyCode进行相应的响应
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听到back按钮
            // Full screen is left first, so back never navigates the page while a video covers it.
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
            // History comes before exit: the exit prompt appears only when the WebView has no
            // earlier page.
            if(videowebview.canGoBack() ) {
                if ( videowebview.getVisibility() == View.GONE){
                    // A load error hid the page: going back shows the page before it again.
                    videowebview.setVisibility(View.VISIBLE);
                }
                videowebview.goBack();
                return true;
            }else {
                exit();
                return true;
            }
        }
        return false;
    }
    /**
     * Double-press exit. A press more than 2000 ms after the recorded time shows a toast and
     * records the time; a press within 2000 ms finishes the activity. Example: with exitTime 0, a
     * press at 50000 ms shows the toast and stores 50000, and a press at 51200 ms gives a gap of
     * 1200 and finishes.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(kmActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Only the toast path updates exitTime, so with presses 1.5 s apart the second press
            // already finishes the activity.
            exitTime = System.currentTimeMillis();
        } else {
            kmActivity.finish();
        }
    }

}
