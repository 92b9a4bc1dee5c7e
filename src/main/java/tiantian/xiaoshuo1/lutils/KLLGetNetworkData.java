/*
 * Fetches lists from the server through KLLTingshuLab, starting a new thread per request, and
 * hands the results to an EntryActivityCallback on the thread that built this object. kgetResult
 * and getmoreResult differ only in the message code they post: on success the raw string goes out
 * as MSG_IS_OK or MSG_IS_MORE, and on failure MSG_IS_FAIL is sent. networkhandler parses the
 * string with kinitdata and calls entryactivity, loadmoredata or showlayout. setCallBack must be
 * called before any request completes.
 */
package tiantian.xiaoshuo1.lutils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import tiantian.xiaoshuo1.lserializable.KLLTingshuLab;
import tiantian.xiaoshuo1.lserializable.KLLtingshulist;

/**
 * 功能：获取网络数据并清除原来的数据
 */
public class KLLGetNetworkData {
    private Context kmcontext;
    /**
     * One list is reused across calls: kinitdata clears and refills it and returns this same
     * object, so a list handed to the callback earlier changes when the next result arrives.
     */
    private List<KLLtingshulist> list = new ArrayList<>();
    private static final int MSG_IS_FAIL = 0x00;
    private static final int MSG_IS_OK = 0x01;
    private static final int MSG_IS_MORE = 0x02;
    private EntryActivityCallback mEntryActivityCallback;

    public KLLGetNetworkData(Context context) {
        this.kmcontext = context;
    }

    /**
     * 主要功能：获取服务器端的数据
     * @param firstfenlei 一级大分类
     * @param secondfenlei 二级分类
     * @param threefenlei 次分类
     * @param zhuangtai 是否大分类
     * @param initcount 获取数据库中第几条
     */
    public void kgetResult(final String firstfenlei, final String secondfenlei, final String threefenlei,
                           final String zhuangtai, final String initcount) {
        // The thread only starts the request; results come back through the callback, which posts
        // a Message instead of calling the caller directly.
        new Thread() {
            @Override
            public void run() {
                KLLTingshuLab.get(kmcontext, new KLLTingshuLab.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("KLLGetNetworkData", "onResponse: " + result);
                        // Message.obtain() takes a pooled message; obj carries the raw response
                        // text to handleMessage.
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_OK;
                        msg.obj = result;
                        networkhandler.sendMessage(msg);
                    }

                    @Override
                    public void onFail() {
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_FAIL;
                        networkhandler.sendMessage(msg);
                    }
                }, firstfenlei, secondfenlei, threefenlei, zhuangtai, initcount);
            }
        }.start();
    }

    /**
     * 主要功能：获取更多服务器端的数据
     * @param firstfenlei 一级大分类
     * @param secondfenlei 二级分类
     * @param threefenlei 次分类
     * @param zhuangtai 是否大分类
     * @param initcount 获取数据库中第几条
     */
    public void getmoreResult(final String firstfenlei, final String secondfenlei, final String threefenlei,
                              final String zhuangtai, final String initcount) {
        new Thread() {
            @Override
            public void run() {
                KLLTingshuLab.get(kmcontext, new KLLTingshuLab.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("KLLGetNetworkData", "onResponse: " + result);
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_MORE;
                        msg.obj = result;
                        networkhandler.sendMessage(msg);
                    }

                    @Override
                    public void onFail() {
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_FAIL;
                        networkhandler.sendMessage(msg);
                    }
                }, firstfenlei, secondfenlei, threefenlei, zhuangtai, initcount);
            }
        }.start();
    }

    /**
     * 主要功能：解析数据，替换原有数据并返回
     */
    public List<KLLtingshulist> kinitdata(String netdata) {
        List<KLLtingshulist> kmtingshulist;
        list.clear();//同时清除list
        // A "more" result also passes through here, so the callback receives only the newly
        // fetched page, not the earlier data plus the new page.
        kmtingshulist = KLLreadjson.gettinghsulist(netdata);
        //执行添加操作
        for (int i = 0; i < kmtingshulist.size(); i++) {
            list.add(kmtingshulist.get(i));
        }
        return list;
    }

    /**
     * 主要功能：将通过网络获取到的数据交给回调
     */
    public Handler networkhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Object result = msg.obj;
            // mEntryActivityCallback is used without a null check, so setCallBack must be called
            // first; any other what value is ignored.
            switch (msg.what) {
                case MSG_IS_FAIL:
                    mEntryActivityCallback.showlayout();
                    break;
                case MSG_IS_OK:
                    mEntryActivityCallback.entryactivity(kinitdata(result.toString()));
                    break;
                case MSG_IS_MORE:
                    mEntryActivityCallback.loadmoredata(kinitdata(result.toString()));
                    break;
            }

        }
    };

    /**
     * 设置数据回调
     */
    public void setCallBack(EntryActivityCallback callBack) {
        this.mEntryActivityCallback = callBack;
    }

    public interface EntryActivityCallback {
        void entryactivity(List<KLLtingshulist> list);
        void showlayout();
        void loadmoredata(List<KLLtingshulist> list);
    }
}
