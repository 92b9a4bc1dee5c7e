/*
 * Sends one form-encoded POST to the URL in the s_url_login string resource and passes the raw
 * response text to a VolleyCallback. Building an instance is what fires the request, so calling
 * get causes network traffic, and the reply arrives later on OkHttp's background thread, not the
 * caller's.
 */
package tiantian.xiaoshuo1.lmodel;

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
import tiantian.xiaoshuo1.lutils.KLLKeys;

public class KLLZuowenLab {
    /**
     * flag is never assigned, so get builds a new instance and sends a new request on every call.
     */
    private static boolean flag=false;
    private static KLLZuowenLab sZuowenLab;
    private KLLZuowen mZuowen;
    public interface VolleyCallback{
        void onSuccess(String result);
    }
    public static KLLZuowenLab get(Context kcontext,VolleyCallback callback,String biaoti,String nianji,String fenlei, int initcount,Boolean iscontent) {
        if (sZuowenLab == null||flag==false) {
            sZuowenLab = new KLLZuowenLab(kcontext, callback,biaoti,nianji,fenlei,initcount,iscontent);
        }
        return sZuowenLab;
    }

    private KLLZuowenLab(Context kcontext, final VolleyCallback callback, final String biaoti, final String nianji, final String fenlei, int initcount,Boolean iscontent) {

        String url = kcontext.getString(R.string.s_url_login);
        OkHttpClient okHttpClient=new OkHttpClient();
        final RequestBody requestBody;
        // Unboxing iscontent throws NullPointerException if it is null. With false, the list query
        // sends NIANJI, SEARCH, FENLEI and INITCOUNT (initcount 20 becomes "20"). With true, the
        // detail query sends NIANJI and BIAOTI. Both send ISCONTENT as "true" or "false".
        if (iscontent!=true) {
             requestBody = new FormBody.Builder()
                    .add("NIANJI", nianji)
                    .add("SEARCH", KLLKeys.getsharevalue("cur_search"))
                    .add("FENLEI", fenlei)
                    .add("INITCOUNT",Integer.toString(initcount))
                     .add("ISCONTENT",String.valueOf(iscontent))
                    .build();
        }else {
            requestBody = new FormBody.Builder()
                    .add("NIANJI", nianji)
                    .add("BIAOTI",biaoti)
                    .add("ISCONTENT",String.valueOf(iscontent))
                    .build();
        }
        final Request request=new Request.Builder().url(url).post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("Constraints", "onFailure: "+e.getMessage());
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP status, so error bodies also reach
                // onSuccess.
                String s=response.body().string();
                Log.d("sublistActivity", "onResponse: "+s);
                callback.onSuccess(s);
            }
        });
    }
    public KLLZuowen getZuowen() {
        return mZuowen;
    }

    public void setZuowen(KLLZuowen zuowen) {
        mZuowen = zuowen;
    }
}
