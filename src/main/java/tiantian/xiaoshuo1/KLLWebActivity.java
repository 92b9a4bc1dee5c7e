package tiantian.xiaoshuo1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import zenlevel.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("SetJavaScriptEnabled")
public class KLLWebActivity extends Activity {


    //网络中状态的监听广播对象
    private KLLNetworkChange networkChangeReceiver;
    private IntentFilter intentFilter;
    private String[] parameter;
    private String getstr;
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;

    private List<String> klistlianjie_dialog = new ArrayList<String>();
    private List<String> ktlisttitle_dialog = new ArrayList<String>();
    private List<String> list_dialog = new ArrayList<String>();
    private static boolean isExit = false;
    private static final int MSG_WHAT_TIME_IS_UP = 1;
    private static final int MSG_WHAT_TIME_TICK = 2;
    private int allTimerCount = 500;
    private TextView button1;
    private TextView button2;
    private TextView button3;
    private TextView button4;
    private TextView button5;
    TextView speak;
    String httpurl=null;


    private View kxCustomView;
    private WebChromeClient.CustomViewCallback kxCustomViewCallback;
    private FrameLayout videoview;
    private WebView videowebview;
    private TextView tv1;
    private Button kmNetworkButton;
    private xWebChromeClient kxwebchromeclient;
    private Button kmTopBar;
    Button mButton;
    ArrayList<String> list =new ArrayList<String>();
    ArrayList<String> title_list=new ArrayList<String>();
    private int top_showturnoff =0,button_showturnoff=0,top_hight=50,bottomhight =0;
    private LinearLayout titleLayout=null;
    private String bottombutton_str="欢迎来到动画课堂",top_str="动画";
    String[] bottontop_str=new String[2];
    private int showAd_timer=5;
    private Timer timer = new Timer();
    private TimerTask timerTask = null;
    private Constants mConstants;
    String arrayOfString [] =new String[1];



    PowerManager.WakeLock kxmWakeLock;


    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    /** 简单的khandlerone的UI通讯,主要为了初始化异常通知. **/
    Handler khandlerone;

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_TIME_TICK:
                    break;
                case MSG_WHAT_TIME_IS_UP:
                    break;
                default:
                    break;
            }
        }
    };
    private Boolean islandport =true;

    // 收到what为0的消息时解析返回的字符串
    private Handler kmHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what != 0) {
                return;
            }
            handleStr(msg.obj.toString());
        }
    };

    /**
     * 1. 截取字符串中的地址并跳转,出错时加载默认地址.
     */
    private void handleStr(String sdata) {
       try {
       int start= sdata.indexOf("\u00e7\u00ac\u2018\u00e8\u00af?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00ef\u00bf?????????????????????????????????\u00ef\u00bf?????????????????????????????????");
        String address=sdata.substring(start+"\u00e7\u00ac\u2018\u00e8\u00af?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00ef\u00bf?????????????????????????????????\u00ef\u00bf?????????????????????????????????".length(), sdata.indexOf("\u00e7\u00ac\u2018\u00e8\u00af?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00e7\u00bb\u201c\u00e6\u009d?"));
           videowebview.loadUrl("http://"+address);

       }catch (Exception e){
           videowebview.loadUrl("http://m.qingting.fm");

       }
    }
    private void handleStr2(String sdata){
        sdata.indexOf("\u00e7\u00ac\u2018\u00e8\u00af?1\u00e2\u20ac?\u00ef\u00bf???");
    }

    class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                default:
                    break;
            }
        }
    }

    private void kinitListener () {
    }


    View.OnClickListener titleClick=new View.OnClickListener() {
        public void onClick(View v) {
            KLLTitleView title=(KLLTitleView)v;
            changeTitleState(title.getIndex());
            videowebview.loadUrl("http://"+title_list.get(title.getIndex()*2+1));
            Log.d("InterstitialAd", "InterstitialAd" + title.getIndex());
        }
    };

    private void initTitle(){
        ArrayList<String> titles=new ArrayList<String>();
        int dim=0,step=2;
        int slength=title_list.size()/2;
        for(int i=0;i<slength;i++)
        {
            titles.add(title_list.get(dim));
            dim+=step;
        }
        dim=0;
        for(int i=0;i<slength;i++)
        {
            ktlisttitle_dialog.add(title_list.get(dim));
            dim+=step;
        }
        dim=1;
        for(int i=0;i<slength;i++)
        {
            klistlianjie_dialog.add(title_list.get(dim));
            dim+=step;
        }
        Log.d("InterstitialAd", "InterstitialAd" + titles.size());
        for(int i=0;i<titles.size();i++)
        {
            final KLLTitleView title=new KLLTitleView(this);
            title.setText(titles.get(i));
            title.setTextSize(17);
            title.getPaint().setFakeBoldText(true);// 加粗
            title.setIndex(i);
            if (i==0)
            {
                title.setSelectedState(1);
            }
            title.setOnClickListener(titleClick);
        }

    }

    /**
     * Describe 改变顶部标题栏的选中状态,
     */
    private void changeTitleState(int index){

        for(int i=0;i<titleLayout.getChildCount();i++)
        {
            KLLTitleView title=(KLLTitleView)titleLayout.getChildAt(i);
            if(index==title.getIndex())
            {
                title.setSelectedState(1);
            }
            else
            {
                title.setSelectedState(0);
            }
        }
    }

    /**
     * Describe 初始化控件和WebView的设置，
     */
    private void initwidget() {
        videoview = (FrameLayout) findViewById(R.id.video_view);
        videowebview = (WebView) findViewById(R.id.video_webview);
        kmTopBar=(Button)findViewById(R.id.top_bar);

        videowebview.setVisibility(View.VISIBLE);
        WebSettings webSettings = videowebview.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // 使 WebView 真工作起来，实现与页面 Javascript 交互
        webSettings.setJavaScriptEnabled(true);

        // 设置解析方式.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);

        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

        // 适配屏幕.

        // 1、LayoutAlgorithm是一个枚举，用来控制
        // webView中的内容的布局，有三种：
        // a、NARROW_COLUMS:可能的话使所有列的宽度不超过屏幕宽度
        // b、NORMAL正常显示就行，不做任何渲染
        // c、SINGLE_COLUMN把所有内容放到WebView宽度中。2、
        // 保存表单数据
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);

        //定位
        webSettings.setGeolocationEnabled(true);

        webSettings.setGeolocationDatabasePath(getDir("databases", MODE_PRIVATE).getPath());

        webSettings.setDomStorageEnabled(true);

        //5.0允许所有网络模式.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setSupportZoom(false);


        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // 设置video无需用户手势即可播放.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
            videowebview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        if (!Constants.isNetworkAvailable(this)){ // loading offline
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }else{
            // loading net
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //支持多窗口
        webSettings.setSupportMultipleWindows(true);


        //注册这两个接口 WebChromeClient、WebViewClient

         kxwebchromeclient = new xWebChromeClient();
        videowebview.setWebChromeClient(kxwebchromeclient);

        videowebview.setWebViewClient(new xWebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                tv1.setVisibility(View.VISIBLE);
                kmNetworkButton.setVisibility(View.VISIBLE);
                videowebview.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
            }
        });

    }


    public boolean  netWorkCheck(Context kcontext)
    {
        boolean connected=false;
//得到网络连接信息
        ConnectivityManager connectivityManager = (ConnectivityManager)kcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
//去进行判断网络是否连接
        if (connectivityManager.getActiveNetworkInfo() != null){
            connected=connectivityManager.getActiveNetworkInfo().isConnected();
        }
        return connected ;
    }
    private void startTimer() {
        if (this.timerTask != null) {
            return;
        }
        allTimerCount=500;
        this.timerTask = new TimerTask() {
            public void run() {
                allTimerCount--;
                handler.sendEmptyMessage(MSG_WHAT_TIME_TICK);
                if (allTimerCount <= 0 ) {
                    handler.sendEmptyMessage(MSG_WHAT_TIME_IS_UP);
                    stopTimer();
                }
            }
        };

        this.timer.schedule(timerTask, 1000, 1000);
    }

    private void stopTimer() {
        if (this.timerTask == null) {
            return;
        }
        this.timerTask.cancel();
        this.timerTask = null;
    }

    /**
     * Describe 隐藏全屏显示窗口.
     */
    public void hideCustomView() {
        kxwebchromeclient.onHideCustomView();
    }

    /**
     * Describe 判断是否是全屏.
     */
    public boolean inCustomView() {
        return (kxCustomView != null);
    }

    /**
     *
     * 根据屏幕密度将dip与px进行转化.
     */

    public int Dp2Px(Context kcontext, float kdpValue) {
        final float density = kcontext.getResources().getDisplayMetrics().density;
        return (int) (kdpValue * density + 0.5f);
    }
    public void init_allvalue()
    {
        if (list.size()>0)
        {
            top_showturnoff = Integer.parseInt(list.get(0));
            button_showturnoff= Integer.parseInt(list.get(2));

            top_hight= Integer.parseInt(list.get(1));
            bottomhight= Integer.parseInt(list.get(3));
            bottontop_str=list.get(4).split(":");
            bottombutton_str=bottontop_str[1];
            top_str=bottontop_str[0];
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)mButton.getLayoutParams();
            layoutParams2.height = Dp2Px(this.getApplication(), bottomhight);
            mButton.setLayoutParams(layoutParams2);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)kmTopBar.getLayoutParams();
            layoutParams.height = Dp2Px(this.getApplication(), top_hight);
            kmTopBar.setLayoutParams(layoutParams);
            int start=6;
            for (int i=start;i<start+Integer.parseInt(list.get(5))*2;i++)
                title_list.add(list.get(i));

            if (kmTopBar!=null)
            {
                if (top_showturnoff==0) {
                    kmTopBar.setVisibility(View.GONE);
                }else
                {
                    kmTopBar.setVisibility(View.GONE);
                    kmTopBar.setText("动画");
                    }

                }
            if(mButton!=null)
            {
                if (button_showturnoff==0) {
                       mButton.setVisibility(View.GONE);
            }else
                {
                    mButton.setVisibility(View.GONE);
                    mButton.setText("欢迎使用");
                }
            }

            initTitle();
        }else
        {
            if (top_showturnoff==0) {
                mButton.setVisibility(View.GONE);
                kmTopBar.setVisibility(View.GONE);
            }else
            {
                mButton.setVisibility(View.GONE);
                kmTopBar.setVisibility(View.GONE);
            }

        }

    }


    public void StringSplit(String astr,String newstr[],String split_str){
        String[] parts = astr.split(split_str);
        for(int i=0;i<parts.length;i++){
            list.add(parts[i]);

            System.out.println(parts[i]);
        }
    }
    public class xWebViewClient extends WebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            //shouldInterceptReqyest获取请求资源
            WebResourceResponse response = null;

            String lowerCaseUrl = url.toLowerCase();

            if (KADFilterTool.khasAdtih(KLLWebActivity.this,lowerCaseUrl)) {
                try {
                    //有广告
                    InputStream open = getAssets().open(KADFilterTool.murl);
                    response = new WebResourceResponse("image/png", "UTF-8", open);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else if( KADFilterTool.khasAd(KLLWebActivity.this,lowerCaseUrl)){
                return new WebResourceResponse(null,null,null);

            }else{
                return super.shouldInterceptRequest(view, lowerCaseUrl);
            }
            return response;
        }

        @Override
        //在同一个WEBVIEW中进行切换。
        public boolean shouldOverrideUrlLoading(WebView view, String url){

            Log.i("webviewtest", "shouldOverrideUrlLoading: "+url);
            if (url.startsWith("https://jcyjzx.com/wwxx/1207ywsb.html")||url.startsWith("http://www.yygjuu.club/hmwwxx/")||url.startsWith("alipays:")||url.startsWith("qingtingfm://app:")) {
                return true;
            }
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            // 处理该链接
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(intent);
                return true;
            } catch (Exception e) {
                return true;
            }

        }


    }

    public class xWebChromeClient extends WebChromeClient {
        private Bitmap xdefaltvideo;
        private View xprogressvideo;


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result){

            Toast.makeText(KLLWebActivity.this, message, Toast.LENGTH_LONG).show();

            result.confirm();

            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

            new AlertDialog.Builder(KLLWebActivity.this).setTitle("Confirm").setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            }).create().show();

            return true;
        }



        // 视频播放相关的方法
        @Override
        public View getVideoLoadingProgressView() {
            if (xprogressvideo == null) {
                LayoutInflater inflater = LayoutInflater.from(KLLWebActivity.this);
                xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return xprogressvideo;
        }


        /**
         * Describe 全屏显示视频.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (islandport) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            }

            videowebview.setVisibility(View.GONE);

            if (kxCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            videoview.addView(view);
            kxCustomView = view;
            kxCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);

        }

        /**
         * 隐藏.
         */
        @Override
        public void onHideCustomView() {
            if (kxCustomView == null) {
                return;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            kxCustomView.setVisibility(View.GONE);
            videoview.removeView(kxCustomView);

            kxCustomView = null;
            videoview.setVisibility(View.GONE);
            kxCustomViewCallback.onCustomViewHidden();
            videowebview.setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (xdefaltvideo == null) {
                xdefaltvideo = BitmapFactory.decodeResource(getResources(), R.drawable.videoicon);
            }
            return xdefaltvideo;
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            KLLWebActivity.this.setTitle(title);
        }



        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if ((httpurl==null&&"http://m.qingting.fm".contains("m.qingting.fm"))||(httpurl!=null&&httpurl.contains("m.qingting.fm"))){
                String javascript = "javascript:function hideOther() {if(document.getElementsByClassName('topb').length>0){var topb=document.getElementsByClassName('topb');"+
                        "if(topb[0].getElementsByClassName('btn').length>0){var btn=topb[0].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}"+
                        "if(document.getElementsByClassName('m-all-radio-filter-inner').length>0){var inner=document.getElementsByClassName('m-all-radio-filter-inner');"+
                        "if(inner[0].getElementsByClassName('topb').length>0){var topb=inner[0].getElementsByClassName('topb');"+
                        "if(topb[0].getElementsByClassName('btn').length>0){var btn=topb[0].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}}" +
                        "if(document.getElementsByClassName('app-ad-bar')[0])document.getElementsByClassName('app-ad-bar')[0].style.display='none';" +
                        "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';" +
                        "if(document.getElementsByClassName('home-modal')[0])document.getElementsByClassName('home-modal')[0].style.display='none';" +
                        "if(document.getElementsByClassName('mask cover-up')[0])document.getElementsByClassName('mask cover-up')[0].style.display='none';"+
                        "if(document.getElementsByClassName('float-bot-btn')[0])document.getElementsByClassName('float-bot-btn')[0].style.display='none';"+
                        "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';"+
                        "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';"+
                        "if(document.getElementsByClassName('modal-wrapper')[0])document.getElementsByClassName('modal-wrapper')[0].style.display='none';"+
                        "if(document.getElementsByClassName('topbar undefined')[0])document.getElementsByClassName('topbar undefined')[0].style.display='none';"+
                        "if(document.getElementsByClassName('m-com-pod-info-basic-info-right')[0])document.getElementsByClassName('m-com-pod-info-basic-info-right')[0].style.display='none';"+
                        "if(document.getElementsByClassName('m-com-open-app')[0])document.getElementsByClassName('m-com-open-app')[0].style.display='none';"+
                        "if(document.getElementsByClassName('float-btn')[0])document.getElementsByClassName('float-btn')[0].style.display='none';"+
                        "if(document.getElementsByClassName('logo')[1])document.getElementsByClassName('logo')[1].style.display='none';"+
                        "if(document.getElementsByClassName('float-btn')[0])document.getElementsByClassName('float-btn')[0].style.display='none';"+
                        "if(document.getElementsByClassName('download-btn')[0])document.getElementsByClassName('download-btn')[0].style.display='none';"+
                        "if(document.getElementsByClassName('block')[0])document.getElementsByClassName('block')[0].style.display='none';"+
                        "if(document.getElementsByClassName('line-clamp')[0])document.getElementsByClassName('line-clamp')[0].style.display='none';"+
                        "if(document.getElementsByClassName('open-app')[0])document.getElementsByClassName('open-app')[0].style.display='none';"+
                        "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';"+
                        "if(document.getElementsByClassName('hot-comments')[0])document.getElementsByClassName('hot-comments')[0].style.display='none';"+
                         "if(document.getElementsByClassName('btn-container')[1])document.getElementsByClassName('btn-container')[1].style.display='none';"+
                        "if(document.getElementsByClassName('btn-container')[1])document.getElementsByClassName('btn-container')[1].style.display='none';"+
                                "if(document.getElementsByClassName('hot-comments')[0])document.getElementsByClassName('hot-comments')[0].style.display='none';"+
                        "if(document.getElementsByClassName('topbar no-fix')[0])document.getElementsByClassName('topbar no-fix')[0].style.display='none';"+
                        "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';"+
                        "if(document.getElementsByClassName('copyright')[0])document.getElementsByClassName('copyright')[0].style.display='none';"+
                        "if(document.getElementsByClassName('btn-pannel')[0])document.getElementsByClassName('btn-pannel')[0].style.display='none';"+
                        "if(document.getElementsByClassName('download-all')[0])document.getElementsByClassName('download-all')[0].style.display='none';"+
                         "if(document.getElementsByClassName('program-list-btn')[0])document.getElementsByClassName('program-list-btn')[0].style.display='none';"+
                        "if(document.getElementsByClassName('download-btn')[1])document.getElementsByClassName('download-btn')[1].style.display='none';"+
                        "if(document.getElementsByClassName('download-btn')[2])document.getElementsByClassName('download-btn')[2].style.display='none';"+
                        "if(document.getElementsByClassName('download-btn')[3])document.getElementsByClassName('download-btn')[3].style.display='none';"+
                        "if(document.getElementsByClassName('headertitle')[3])document.getElementsByClassName('headertitle')[3].style.display='none';"+
                        "if(document.getElementsByClassName('ting-comments-root')[0])document.getElementsByClassName('ting-comments-root')[0].style.display='none';"+
                        "if(document.getElementsByClassName('find-more')[0])document.getElementsByClassName('find-more')[0].style.display='none';"+
                        "if(document.getElementsByClassName('btn download')[0])document.getElementsByClassName('btn download')[0].style.display='none';"+
                        "if(document.getElementsByClassName('sub-radio-down-btn')[0])document.getElementsByClassName('sub-radio-down-btn')[0].style.display='none';"+
                        "if(document.getElementsByClassName('other')[0])document.getElementsByClassName('other')[0].style.display='none';"+
                        "if(document.getElementsByClassName('full-btn')[0])document.getElementsByClassName('full-btn')[0].style.display='none';"+
                        "if(document.getElementsByClassName('more-btn')[0])document.getElementsByClassName('more-btn')[0].style.display='none';"+
                        "if(document.getElementsByClassName('more-btn')[1])document.getElementsByClassName('more-btn')[1].style.display='none';"+
                        "if(document.getElementsByClassName('batch-download')[0])document.getElementsByClassName('batch-download')[0].style.display='none';"+
                        "if(document.getElementsByClassName('download-icon').length>0){var box=document.getElementsByClassName('download-icon');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"+
                        "if(document.getElementsByClassName('list').length>0){var list=document.getElementsByClassName('list');"+
                        "if(list[0].getElementsByClassName('item').length>0){var item=list[0].getElementsByClassName('item');"+
                        "for(var i = 0;i<(item.length);i++){if(item[i].getElementsByClassName('btn').length>0){var btn=item[i].getElementsByClassName('btn');if(btn[0])btn[0].style.display='none';}}}}"+
                        "if(document.getElementsByClassName('vchannel-play-list').length>0){var list=document.getElementsByClassName('vchannel-play-list');"+
                        "for(var i = 0;i<(list.length);i++){if(list[i].getElementsByClassName('unpaid').length>0){var btn=list[i].getElementsByClassName('unpaid');if(btn[0])list[i].style.display='none';}}}"+
                        "if(document.getElementsByClassName('m-channel-like').length>0){var box=document.getElementsByClassName('m-channel-like');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"+
                        "if(document.getElementsByClassName('download-modal-wrapper').length>0){var box=document.getElementsByClassName('download-modal-wrapper');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"+
                        "if(document.getElementsByClassName('m-page-channel-list-like').length>0){var box=document.getElementsByClassName('m-page-channel-list-like');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"+
                        "if(document.getElementsByClassName('follow').length>0){var box=document.getElementsByClassName('follow');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"+
                        "if(document.getElementsByClassName('app-tag').length>0){var box=document.getElementsByClassName('app-tag');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"+
                        "if(document.getElementsByClassName('open-app').length>0){var box=document.getElementsByClassName('open-app');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"+
                        "if(document.getElementsByClassName('download-little').length>0){var box=document.getElementsByClassName('download-little');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"+
                        "if(document.getElementsByClassName('care-btn').length>0){var box=document.getElementsByClassName('care-btn');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"+
                        "if(document.getElementsByClassName('care-btn').length>0){var box=document.getElementsByClassName('care-btn');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"+
                        "if(document.getElementsByClassName('open-app-btn').length>0){var box=document.getElementsByClassName('open-app-btn');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"+
                        "if(document.getElementsByClassName('catitem').length>0){var obox=document.getElementsByClassName('catitem');for(var i = 0;i<(obox.length);i++){if(obox[i].getElementsByClassName('name').length>0){var lis=obox[i].getElementsByClassName('name');var str = lis[0].innerHTML;if(str.indexOf('直播')==0){if(obox[i])obox[i].style.display='none';}}}}"+
                        "}";
                view.loadUrl(javascript);

                view.loadUrl("javascript:setInterval(hideOther,100);");
            }

            if ((httpurl==null&&"http://m.qingting.fm".contains("m.renbenzhihui.com"))||(httpurl!=null&&httpurl.contains("m.renbenzhihui.com"))){
                String javascript = "javascript:function hideOther() {if(document.getElementsByClassName('img-pr')[0])document.getElementsByClassName('img-pr')[0].style.display='none';"+
                        "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';"+
                        "if(document.getElementsByClassName('foot')[0])document.getElementsByClassName('foot')[0].style.display='none';"+

                        "if(document.getElementsByClassName('rss-btn down-load')[0])document.getElementsByClassName('rss-btn down-load')[0].style.display='none';"+
                         "if(document.getElementsByClassName('title_right')[0])document.getElementsByClassName('title_right')[0].style.display='none';"+
                        "if(document.getElementsByClassName('down-load')[2])document.getElementsByClassName('down-load')[2].style.display='none';"+
                        "if(document.getElementsByClassName('down-load')[3])document.getElementsByClassName('down-load')[3].style.display='none';"+
                        "if(document.getElementsByClassName('subjectRight')[0])document.getElementsByClassName('subjectRight')[0].style.display='none';"+
                        "if(document.getElementsByClassName('subject-item')[0])document.getElementsByClassName('subject-item')[0].style.display='none';"+
                        "if(document.getElementsByClassName('app-bar down-load').length>0){var box=document.getElementsByClassName('app-bar down-load');for(var i = 0;i<(box.length);i++){if(box[0])box[0].style.display='none';}}"+
                        "if(document.getElementsByClassName('downloadLayer hide').length>0){var box=document.getElementsByClassName('downloadLayer hide');for(var i = 0;i<(box.length);i++){if(box[0])box[0].remove();}}"+
                        "if(document.getElementsByClassName('app-bar').length>0){var box=document.getElementsByClassName('app-bar');for(var i = 0;i<(box.length);i++){box[0].remove();}}"+
                        "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }
            if ((httpurl==null&&"http://m.qingting.fm".contains("m.kaolafm.com"))||(httpurl!=null&&httpurl.contains("m.kaolafm.com"))){
                String javascript = "javascript:function hideOther() {if(document.getElementsByClassName('logo-i')[0])document.getElementsByClassName('logo-i')[0].style.display='none';"+
                        "if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';"+
                        "if(document.getElementsByClassName('banner')[0])document.getElementsByClassName('banner')[0].style.display='none';"+
                        "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"+
                        "if(document.getElementsByClassName('classify')[2])document.getElementsByClassName('classify')[2].style.display='none';"+
                        "if(document.getElementsByClassName('classify')[3])document.getElementsByClassName('classify')[3].style.display='none';"+
                        "if(document.getElementsByClassName('classify')[5])document.getElementsByClassName('classify')[5].style.display='none';"+
                        "if(document.getElementsByClassName('classify')[6])document.getElementsByClassName('classify')[6].style.display='none';"+
                        "if(document.getElementsByTagName('li')[1])document.getElementsByTagName('li')[1].style.display='none';"+
                        "if(document.getElementsByTagName('li')[2])document.getElementsByTagName('li')[2].style.display='none';"+
                        "if(document.getElementsByClassName('top')[0])document.getElementsByClassName('top')[0].style.display='none';"+
                        "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"+
                        "if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';"+
                        "if(document.getElementsByClassName('left')[1])document.getElementsByClassName('left')[1].style.display='none';"+
                        "if(document.getElementsByClassName('login left')[0])document.getElementsByClassName('login left')[0].style.display='none';"+
                        "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"+
                        "if(document.getElementsByClassName('div-recommend')[0])document.getElementsByClassName('div-recommend')[0].style.display='none';"+
                        "if(document.getElementsByClassName('div-share')[0])document.getElementsByClassName('div-share')[0].style.display='none';"+
                        "if(document.getElementsByClassName('div-comment')[0])document.getElementsByClassName('div-comment')[0].style.display='none';"+
                        "if(document.getElementsByClassName('item need-touch')[0])document.getElementsByClassName('item need-touch')[0].style.display='none';"+
                        "if(document.getElementsByClassName('item need-touch')[1])document.getElementsByClassName('item need-touch')[1].style.display='none';"+
                        "if(document.getElementsByClassName('item need-touch')[2])document.getElementsByClassName('item need-touch')[2].style.display='none';"+
                        "if(document.getElementsByClassName('item need-touch')[3])document.getElementsByClassName('item need-touch')[3].style.display='none';"+
                        "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }

            if ((httpurl==null&&"http://m.qingting.fm".contains("fm.qq.com"))||(httpurl!=null&&httpurl.contains("fm.qq.com"))){
                String javascript = "javascript:function hideOther() {if(document.getElementsByClassName('page-footer')[0])document.getElementsByClassName('page-footer')[0].style.display='none';"+
                        "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';"+
                        "if(document.getElementsByClassName('app-bar guide')[0])document.getElementsByClassName('app-bar guide')[0].style.display='none';"+
                        "if(document.getElementsByClassName('pop show')[0])document.getElementsByClassName('pop show')[0].style.display='none';"+
                        "if(document.getElementsByClassName('app-bar top')[0])document.getElementsByClassName('app-bar top')[0].style.display='none';"+
                        "if(document.getElementsByClassName('ft-btn fix show')[0])document.getElementsByClassName('ft-btn fix show')[0].style.display='none';"+
                        "if(document.getElementsByClassName('icon icon--collect')[0])document.getElementsByClassName('icon icon--collect')[0].style.display='none';"+
                        "if(document.getElementsByClassName('icon icon--download')[0])document.getElementsByClassName('icon icon--download')[0].style.display='none';"+
                        "if(document.getElementsByClassName('block block--cmt')[0])document.getElementsByClassName('block block--cmt')[0].style.display='none';"+
                        "if(document.getElementsByClassName('btn btn--sec')[2])document.getElementsByClassName('btn btn--sec')[2].style.display='none';"+
                        "if(document.getElementsByClassName('btn btn--sec')[3])document.getElementsByClassName('btn btn--sec')[3].style.display='none';"+

                        "if(document.getElementsByClassName('quality quality--group')[0])document.getElementsByClassName('quality quality--group')[0].style.display='none';"+
                        "if(document.getElementsByClassName('btn btn--sec')[0])document.getElementsByClassName('btn btn--sec')[0].style.display='none';"+
                        "if(document.getElementsByClassName('btn btn--sec')[1])document.getElementsByClassName('btn btn--sec')[1].style.display='none';"+
                        "if(document.getElementsByClassName('quality quality--selector')[0])document.getElementsByClassName('quality quality--selector')[0].style.display='none';"+
                        "if(document.getElementsByClassName('info__txt')[0])document.getElementsByClassName('info__txt')[0].style.display='none';"+
                        "if(document.getElementsByClassName('op')[0])document.getElementsByClassName('op')[0].style.display='none';"+

                        "if(document.getElementsByClassName('btn btn--sec')[0])document.getElementsByClassName('btn btn--sec')[0].style.display='none';"+
                        "if(document.getElementsByClassName('btn btn--sec')[1])document.getElementsByClassName('btn btn--sec')[1].style.display='none';"+
                        "if(document.getElementsByClassName('paid-bar__inner')[0])document.getElementsByClassName('paid-bar__inner')[0].style.display='none';"+
                        "if(document.getElementsByClassName('inner-txt')[1])document.getElementsByClassName('inner-txt')[1].style.display='none';"+
                        "if(document.getElementsByClassName('ft')[0])document.getElementsByClassName('ft')[0].style.display='none';"+
                        "if(document.getElementsByClassName('ft-btn fix show')[0])document.getElementsByClassName('ft-btn fix show')[0].style.display='none';"+
                        "if(document.getElementsByClassName('block block--show')[0])document.getElementsByClassName('block block--show')[0].style.display='none';"+
                        "if(document.getElementsByClassName('pop show').length>0){var box=document.getElementsByClassName('pop show');for(var i = 0;i<(box.length);i++){if(box[0])box[0].remove();}}"+
                        "if(document.getElementsByClassName('icon icon--download').length>0){var box=document.getElementsByClassName('icon icon--download');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"+
                        "if(document.getElementsByClassName('ft').length>0){var ft=document.getElementsByClassName('ft');for(var i = 0;i<(ft.length);i++){if(ft[i].getElementsByClassName('btn').length>0){var btn=ft[i].getElementsByClassName('btn');"+
                        "if(btn[0])ft[i].style.display='none';}}}"+
                        "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }

            if ((httpurl==null&&"http://m.qingting.fm".contains("m.lizhi.fm"))||(httpurl!=null&&httpurl.contains("m.lizhi.fm"))){
                String javascript = "javascript:function hideOther() {if(document.getElementsByClassName('timer_modal_root')[0])document.getElementsByClassName('timer_modal_root')[0].style.display='none';"+
                        "if(document.getElementsByClassName('tip_container animated error')[0])document.getElementsByClassName('tip_container animated error')[0].style.display='none';"+
                        "if(document.getElementsByClassName('cmd_hoc')[0])document.getElementsByClassName('cmd_hoc')[0].style.display='none';"+
                        "if(document.getElementsByClassName('down_button_red_fill cmd_hoc')[0])document.getElementsByClassName('down_button_red_fill cmd_hoc')[0].style.display='none';"+
                        "if(document.getElementsByClassName('about_us_root')[0])document.getElementsByClassName('about_us_root')[0].style.display='none';"+

                        "if(document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[0])document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[0].style.display='none';"+
                        "if(document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[1])document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[1].style.display='none';"+
                        "if(document.getElementsByClassName('banner_com')[0])document.getElementsByClassName('banner_com')[0].style.display='none';"+
                        "if(document.getElementsByClassName('ani_nav')[0])document.getElementsByClassName('ani_nav')[0].style.display='none';"+
                        "if(document.getElementsByClassName('opt_component_root')[0])document.getElementsByClassName('opt_component_root')[0].style.display='none';"+


                        "if(document.getElementsByClassName('down_modal_root')[0])document.getElementsByClassName('down_modal_root')[0].style.display='none';"+
                        "if(document.getElementsByClassName('watch cmd_hoc')[0])document.getElementsByClassName('watch cmd_hoc')[0].style.display='none';"+
                        "if(document.getElementsByClassName('player_root_similar')[0])document.getElementsByClassName('player_root_similar')[0].style.display='none';"+
                        "if(document.getElementsByClassName('down_button_red_fill')[1])document.getElementsByClassName('down_button_red_fill')[1].style.display='none';"+
                        "if(document.getElementsByClassName('player_root_comment')[0])document.getElementsByClassName('player_root_comment')[0].style.display='none';"+
                        "if(document.getElementsByClassName('btn')[0])document.getElementsByClassName('btn')[0].style.display='none';"+
                        "if(document.getElementsByClassName('down_button_red_fill')[0])document.getElementsByClassName('down_button_red_fill')[0].style.display='none';"+

                        "if(document.getElementsByClassName('pre lzIcon-action-prev_song')[0])document.getElementsByClassName('pre lzIcon-action-prev_song')[0].style.display='none';"+
                        "if(document.getElementsByClassName('pre lzIcon-action-next_song')[0])document.getElementsByClassName('pre lzIcon-action-next_song')[0].style.display='none';"+
                        "if(document.getElementsByClassName('app_btn').length>0){var box=document.getElementsByClassName('app_btn');for(var i = 0;i<(box.length);i++){if(box[0])box[0].remove();}}"+
                        "if(document.getElementsByClassName('down').length>0){var box=document.getElementsByClassName('down');for(var i = 0;i<(box.length);i++){box[0].remove();}}"+
                        "if(document.getElementsByClassName('downLoad').length>0){var box=document.getElementsByClassName('downLoad');for(var i = 0;i<(box.length);i++){box[0].remove();}}"+
                        "if(document.getElementsByClassName('channel_panel isAll').length>0){var obox=document.getElementsByClassName('channel_panel isAll');"+
                        "if(obox[0].getElementsByClassName('item').length>0){var lis=obox[0].getElementsByClassName('item');"+
                        "for(var i = 0;i<(lis.length);i++){if(lis[i].getElementsByTagName('h5').length>0){var img=lis[i].getElementsByTagName('h5');if(img[0].innerHTML.indexOf('星座|运程')==0){if(lis[i])lis[i].remove();}}}}}"+

                        "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }

            if ((httpurl==null&&"http://m.qingting.fm".contains("ximalaya.com"))||(httpurl!=null&&httpurl.contains("ximalaya.com"))){
                String javascript = "javascript:function hideOther() {if(document.getElementsByClassName('style_footer__os6By')[0])document.getElementsByClassName('style_footer__os6By')[0].style.display='none';"+
                        "if(document.getElementsByClassName('style_copyright__R4V79')[0])document.getElementsByClassName('style_copyright__R4V79')[0].style.display='none';"+
                        "if(document.getElementsByClassName('styleCompact_brand__3Z9KE')[0])document.getElementsByClassName('styleCompact_brand__3Z9KE')[0].style.display='none';"+
                        "if(document.getElementsByClassName('styleCompact_info__223l5')[0])document.getElementsByClassName('styleCompact_info__223l5')[0].style.display='none';"+
                        "if(document.getElementsByClassName('style_origin__gHCtM')[0])document.getElementsByClassName('style_origin__gHCtM')[0].style.display='none';"+
                        "if(document.getElementsByClassName('style_albumListItem__odGjl').length>0){var albumListItem=document.getElementsByClassName('style_albumListItem__odGjl');"+
                        "for(var i = 0;i<(albumListItem.length);i++){if(albumListItem[i].getElementsByClassName('style_vipIcon__8qMiT').length>0){var vipIcon=albumListItem[i].getElementsByClassName('style_vipIcon__8qMiT');"+
                        "if(vipIcon[0])albumListItem[i].style.display='none';}"  +
                        "if(albumListItem[i].getElementsByClassName('style_paidIcon__bM_ED').length>0){var vipIcon=albumListItem[i].getElementsByClassName('style_paidIcon__bM_ED');"+
                        "if(vipIcon[0])albumListItem[i].style.display='none';}"+
                        "}}"+
                        "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,500);");
            }

            if ((httpurl==null&&"http://m.qingting.fm".contains("m.lrts.me"))||(httpurl!=null&&httpurl.contains("m.lrts.me"))){
                String javascript = "javascript:function hideOther() {if(document.getElementsByClassName('van-nav-bar__right')[0])document.getElementsByClassName('van-nav-bar__right')[0].style.display='none';"+
                        "if(document.getElementsByClassName('lr-download hide')[0])document.getElementsByClassName('lr-download hide')[0].style.display='none';"+
                        "if(document.getElementsByClassName('lr-footer')[0])document.getElementsByClassName('lr-footer')[0].style.display='none';"+
                        "if(document.getElementsByClassName('mask-modal-item')[3])document.getElementsByClassName('mask-modal-item')[3].style.display='none';"+
                        "if(document.getElementsByClassName('book-detail-info van-hairline--top')[0])document.getElementsByClassName('book-detail-info van-hairline--top')[0].style.display='none';"+
                        "if(document.getElementsByClassName('van-swipe user-list-box')[0])document.getElementsByClassName('van-swipe user-list-box')[0].style.display='none';"+
                        "if(document.getElementsByClassName('select-box')[0])document.getElementsByClassName('select-box')[0].style.display='none';"+
                        "if(document.getElementsByClassName('label-detail-header')[0])document.getElementsByClassName('label-detail-header')[0].style.display='none';"+
                        "if(document.getElementsByClassName('follow-btn')[0])document.getElementsByClassName('follow-btn')[0].style.display='none';"+
                        "if(document.getElementsByClassName('van-popup van-popup--bottom')[0])document.getElementsByClassName('van-popup van-popup--bottom')[0].style.display='none';"+
                        "if(document.getElementsByClassName('dialog van-dialog')[0])document.getElementsByClassName('dialog van-dialog')[0].style.display='none';"+
                        "if(document.getElementsByClassName('van-modal')[0])document.getElementsByClassName('van-modal')[0].style.display='none';"+
                        "if(document.getElementsByClassName('lr-dialog dialog van-dialog')[0])document.getElementsByClassName('lr-dialog dialog van-dialog')[0].style.display='none';"+
                        "if(document.getElementsByClassName('van-ellipsis van-nav-bar__title').length>0){var obox=document.getElementsByClassName('van-ellipsis van-nav-bar__title');var str = obox[0].innerHTML;var str1 = str.replace('懒人听书','有声小说');obox[0].innerHTML=str1;}"+
                        "if(document.getElementsByClassName('van-ellipsis').length>0){var lis=document.getElementsByClassName('van-ellipsis');for(var i = 0;i<(lis.length);i++){if(lis[i])if(lis[i].innerHTML.indexOf('主播')==0||lis[i].innerHTML.indexOf('懒人周刊')==0||lis[i].innerHTML.indexOf('付费精品')==0){lis[i].style.display='none';}}}"+
                        "if(document.getElementsByClassName('nav').length>0){var nav=document.getElementsByClassName('nav');if(nav[0].getElementsByClassName('item').length>0){var lis=nav[0].getElementsByClassName('item');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}}"+
                        "if(document.getElementsByClassName('lr-block search-page-block').length>0){var block=document.getElementsByClassName('lr-block search-page-block');"+
                        "for(var i = 0;i<(block.length);i++){if(block[i].getElementsByClassName('lr-block-title').length>0){var title=block[i].getElementsByClassName('lr-block-title');if(title[0].getElementsByClassName('lr-block-title-name').length>0){var name=title[0].getElementsByClassName('lr-block-title-name');if(name[0].innerHTML.indexOf('主播')==0){block[i].style.display='none';}}}}}" +
                        "if(document.getElementsByClassName('lr-block book-block extra-info').length>0){var lis=document.getElementsByClassName('lr-block book-block extra-info');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}" +

                        "if(document.getElementsByClassName('lr-tag lr-item-name-tag lr-tag--border').length>0){var lis=document.getElementsByClassName('lr-tag lr-item-name-tag lr-tag--border');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}" +
                        "if(document.getElementsByClassName('lr-tag cover-tag lr-tag--cover').length>0){var lis=document.getElementsByClassName('lr-tag cover-tag lr-tag--cover');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}" +
                        "if(document.getElementsByClassName('lr-tag-box').length>0){var lis=document.getElementsByClassName('lr-tag-box');for(var i = 0;i<(lis.length);i++){if(lis[i]){lis[i].style.display='none';}}}" +
                        "if(document.getElementsByClassName('nav-list-item').length>0){var lis=document.getElementsByClassName('nav-list-item');for(var i = 0;i<(lis.length);i++){if(lis[i].getElementsByTagName('span').length>0){var span=lis[i].getElementsByTagName('span');if(span[0]){if(span[0].innerHTML.indexOf('会员')==0||span[0].innerHTML.indexOf('主播')==0)if(lis[i]){lis[i].style.display='none';}}}}}" +
                        "if(document.getElementsByClassName('book-menu-item').length>0){var books=document.getElementsByClassName('book-menu-item');for(var i = 0;i<(books.length);i++){if(books[i].getElementsByClassName('book-menu-item-pay').length>0){var bookmenu=books[i].getElementsByClassName('book-menu-item-pay');if(bookmenu[0])books[i].style.display='none';}}}"+
                        "if(document.getElementsByClassName('lr-tabs lr-filter-panel-row').length>0){var blocks=document.getElementsByClassName('lr-tabs lr-filter-panel-row');for(var j = 0;j<(blocks.length);j++){if(blocks[j].getElementsByClassName('lr-tabs-item').length>0){var tabsitem=blocks[j].getElementsByClassName('lr-tabs-item');"+
                        "for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('收费')>=0||tabsitem[i].innerHTML.indexOf('会员免费')>=0){tabsitem[i].style.display='none';}}}}}}"+
                        "if(document.getElementsByClassName('lr-block').length>0){var blocks=document.getElementsByClassName('lr-block');for(var i = 0;i<(blocks.length);i++){if(blocks[i].getElementsByClassName('lr-block-title').length>0){"+
                        "var titles=blocks[i].getElementsByClassName('lr-block-title');if(titles[0].getElementsByClassName('lr-block-title-name').length>0){var name=titles[0].getElementsByClassName('lr-block-title-name');"+
                        "if(name[0]){if(name[0].innerHTML.indexOf('热门主播')>=0||name[0].innerHTML.indexOf('付费精品')>=0)if(blocks[i]){blocks[i].style.display='none';}}}}}}"+
                         "if(document.getElementsByClassName('lr-tabs filter-panel-row').length>0){var blocks=document.getElementsByClassName('lr-tabs filter-panel-row');for(var j = 0;j<(blocks.length);j++){"+
                        "if(blocks[j].getElementsByClassName('lr-tabs-item').length>0){var tabsitem=blocks[j].getElementsByClassName('lr-tabs-item');"+
                        "for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('收费')>=0||tabsitem[i].innerHTML.indexOf('会员免费')>=0){tabsitem[i].style.display='none';}}}}}}"+
                        "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }


            if ((httpurl==null&&"http://m.qingting.fm".contains("audio.html5.qq.com"))||(httpurl!=null&&httpurl.contains("audio.html5.qq.com"))){
                String javascript = "javascript:function hideOther() {if(document.getElementsByClassName('cb-view-all__a').length>0){var box=document.getElementsByClassName('cb-view-all__a');for(var i = 0;i<(box.length);i++){if(box[i])box[i].style.display='none';}}"+
                        "if(document.getElementsByClassName('select-list cb-pd-r--lg').length>0){var blocks=document.getElementsByClassName('select-list cb-pd-r--lg');for(var j = 0;j<(blocks.length);j++){"+
                        "if(blocks[j].getElementsByTagName('li').length>0){var tabsitem=blocks[j].getElementsByTagName('li');"+
                        "for(var i = 0;i<(tabsitem.length);i++){if(tabsitem[i]){if(tabsitem[i].innerHTML.indexOf('付费')>=0){tabsitem[i].style.display='none';}}}}}}"+
                        "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }

            if ((httpurl==null&&"http://m.qingting.fm".contains("mini.qingting.fm"))||(httpurl!=null&&httpurl.contains("mini.qingting.fm"))){
                String javascript = "javascript:function hideOther() {if(document.getElementsByClassName('purchase-item-row_eb6a541')[0])document.getElementsByClassName('purchase-item-row_eb6a541')[0].style.display='none';"+
                                "if(document.getElementsByClassName('bottom_d14465d')[0])document.getElementsByClassName('bottom_d14465d')[0].style.display='none';"+
                                "if(document.getElementsByClassName('source_1ef67b3')[0])document.getElementsByClassName('source_1ef67b3')[0].style.display='none';"+

                                "if(document.getElementsByClassName('program-row_e326468 underline_ce1f5f6').length>0){var box=document.getElementsByClassName('program-row_e326468 underline_ce1f5f6');"+
                                "for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('icon program-unpaid right_a3824bb').length>0){var right=box[i].getElementsByClassName('icon program-unpaid right_a3824bb');"+
                                "if(right[0])box[i].style.display='none';}}}"+
                                "if(document.getElementsByClassName('row_b34c01e').length>0){var box=document.getElementsByClassName('row_b34c01e');"+
                                "for(var i = 0;i<(box.length);i++){if(box[i].getElementsByClassName('icon program-unpaid right_b482599').length>0){var right=box[i].getElementsByClassName('icon program-unpaid right_b482599');"+
                                "if(right[0])box[i].style.display='none';}}}"+
                                "}";
                view.loadUrl(javascript);
                view.loadUrl("javascript:setInterval(hideOther,300);");
            }

        }

    }


    private long exitTime = 0L;

    public void exit(){
        if ((System.currentTimeMillis()-exitTime) > 2000){
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK) {  

            if (inCustomView()) {
                hideCustomView();          
            	return true; 
            }else if (videowebview.canGoBack()) { 

                if(videowebview.getVisibility() == View.GONE){
                    // A load error hid the page: going back shows the page before it again.
                    tv1.setVisibility(View.GONE);
                    kmNetworkButton.setVisibility(View.GONE);
                    videowebview.setVisibility(View.VISIBLE);
                }
                videowebview.goBack();

                return true;  
            }else{  
                exit();
                return true;  
            }  
        }  
        return false; 
    }  

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);
        initwidget();
        kinitListener();

        //注册广播接收Receiver
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);// 网络状态已经改变
        networkChangeReceiver = new KLLNetworkChange();
        this.registerReceiver(networkChangeReceiver,intentFilter);
        mButton=(Button) findViewById(R.id.bottom_button);
        kmNetworkButton=(Button)findViewById(R.id.center_bar);
        mButton.setText(bottombutton_str);
        mButton.setVisibility(View.GONE);
        kmTopBar.setVisibility(View.GONE);

        tv1=(TextView)findViewById(R.id.tv1);
        tv1.setVisibility(View.GONE);
        kmNetworkButton.setVisibility(View.GONE);
        kmNetworkButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                KLLWebActivity.this.setNetworkMethod1(KLLWebActivity.this);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            videowebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        /**
         * 加载数据.
         */
        khandlerone =getHandler();
        kxThreadStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videowebview.removeAllViews();
        videowebview.destroy();
        timer.cancel();
        this.unregisterReceiver(networkChangeReceiver);
    }
    public void setNetworkMethod(final Context kcontext){
        //提示对话框

        AlertDialog.Builder builder=new AlertDialog.Builder(kcontext);
        builder.setCancelable(false);
        builder.setTitle(R.string.title)
                .setMessage(R.string.action_settings)
                .setPositiveButton("设置",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1){
                            intent=new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        }else{
                            intent=new Intent();
                            ComponentName comp=new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(comp);
                            intent.setAction(Intent.ACTION_VIEW);

                        }
                        kcontext.startActivity(intent);
                        KLLWebActivity.this.finish();


                    }
                })
                .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        KLLWebActivity.this.finish();
                    }
                }).show();
    }

    public void setNetworkMethod1(final Context kcontext){
        //提示对话框

        AlertDialog.Builder builder=new AlertDialog.Builder(kcontext);
        builder.setCancelable(false);
        builder.setTitle(R.string.title)
                .setMessage(R.string.action_settings)
                .setPositiveButton("设置",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1){
                            intent=new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        }else{
                            intent=new Intent();
                            ComponentName comp=new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(comp);
                            intent.setAction(Intent.ACTION_VIEW);

                        }
                        kcontext.startActivity(intent);
                        KLLWebActivity.this.finish();


                    }
                })
                .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        KLLWebActivity.this.finish();
                    }
                }).show();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void kxThreadStart(){
        new Thread(){
            public void run() {
                Message msg=new Message();
                try
                {
                    getstr=KLLDMethod.kigetBlogNetDate("http://www.appconfig.example/csdnurlfour.html","听书4软件开始(.*?)听书4软件结束");
                    StringSplit(getstr,parameter,",");//按逗号分隔字符串
                    if(list.get(7)!=null)
                    httpurl=list.get(7);
                    if (httpurl==null)
                     {msg.what=-1;}
                else
                    {msg.what=0;}
            }catch(Exception e){
                    e.printStackTrace();
                    msg.what=-1;
                }
                khandlerone.sendMessage(msg);

            }
        }.start();

    }

    @SuppressWarnings("deprecation")
    private Handler getHandler()
    {
            return new Handler(){
            @SuppressLint("SetJavaScriptEnabled")
            public void handleMessage(Message msg) {
                if(msg.what<0){
                    videowebview.loadUrl("http://m.qingting.fm");
                }
                else{
                    Log.i("httpurl", "shouldOverrideUrlLoading: "+httpurl);

                    videowebview.loadUrl("http://"+httpurl);

                    // 存入数据
                    SharedPreferences sp = getSharedPreferences("yemian", MODE_PRIVATE);
                    // 获取Editor
                    SharedPreferences.Editor editor = sp.edit();
                    // 得到Editor后，写入需要保存的数据
                    editor.putString("status",  list.get(0));
                    editor.commit();
                }
                try {
                    init_allvalue();
                } catch (RuntimeException e) {
                    // A config with missing or non-numeric fields keeps the defaults.
                    e.printStackTrace();
                }
            }
        };
    }

}
