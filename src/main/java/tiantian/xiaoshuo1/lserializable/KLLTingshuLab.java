/*
 * Sends one form-encoded POST with five string fields to the URL in the s_url_login string
 * resource. It reports back through a VolleyCallback, calling onSuccess with the raw text or
 * onFail. The private constructor enqueues the request, so each new instance is one network call,
 * and both callbacks run on OkHttp's background thread.
 */
package tiantian.xiaoshuo1.lserializable;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import tiantian.xiaoshuo1.R;

public class KLLTingshuLab {
    /**
     * flag is never assigned, so get replaces sTingshuLab and sends a fresh request on every call.
     */
    private static boolean flag=false;
    private static KLLTingshuLab sTingshuLab;
    /**
     * The request does not fill this field, so getTingshu returns null until setTingshu is called.
     */
    private KLLtingshulist mTingshu;
    /**
     * Holds the context from the last construction, and nothing in this class reads it.
     */
    Context kcontext;
    public interface VolleyCallback{
        void onSuccess(String result);
        void onFail();
    }
    /**
     * All five values are sent under lowercase keys that match the parameter names.
     */
    public static KLLTingshuLab get(Context kcontext, VolleyCallback callback, String firstfenlei, String secondfenlei, String threefenlei, String zhuangtai, String initcount) {
        if (sTingshuLab == null||flag==false) {
            sTingshuLab = new KLLTingshuLab(kcontext, callback,firstfenlei,secondfenlei,threefenlei,zhuangtai,initcount);
        }
        return sTingshuLab;
    }

    private KLLTingshuLab(Context kcontext, final VolleyCallback callback, final String firstfenlei, final String secondfenlei, final String threefenlei, final String zhuangtai, String initcount) {

        String url = kcontext.getString(R.string.s_url_login);
        OkHttpClient okHttpClient=new OkHttpClient();
        this.kcontext=kcontext;
        final RequestBody requestBody;
            requestBody = new FormBody.Builder()
                    .add("firstfenlei", firstfenlei)
                    .add("secondfenlei",secondfenlei)
                    .add("threefenlei",threefenlei)
                    .add("zhuangtai",zhuangtai)
                    .add("initcount",initcount)
                    .build();

        final Request request=new Request.Builder().url(url).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("Constraints", "onFailure: "+e.getMessage());
                // After logging, the failure is passed on to the caller through onFail.
                callback.onFail();
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s=response.body().string();
                Log.d("KLLTingshuLab", "onResponse: "+s);
                callback.onSuccess(s);
            }
        });
    }
    public KLLtingshulist getTingshu() {
        return mTingshu;
    }

    public void setTingshu(KLLtingshulist tingshu) {
        mTingshu = tingshu;
    }
}
