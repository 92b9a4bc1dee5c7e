package tiantian.xiaoshuo1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import zenlevel.Constants;

/**
 * Registered for connectivity changes; tells the user when the network is gone.
 */
public class KLLNetworkChange extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a loss is announced; getting the network back shows nothing.
        if (!Constants.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
        }
    }
}
