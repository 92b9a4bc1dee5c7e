package tiantian.xiaoshuo1;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import tiantian.xiaoshuo1.lbean.KLLMusicItem;

/**
 * Opens app screens from places that only hold a Context.
 */
public class KLLUIHelper {

    /**
     * Opens the player screen, which shows what the play service is playing.
     */
    public static void startMusicActivity(Context kcontext, int position, ArrayList<KLLMusicItem> nums) {
        // The player screen reads what to show from the play service, so the Intent carries
        // nothing.
        kcontext.startActivity(new Intent(kcontext, KLAudioPlayerActivity.class));
    }
}
