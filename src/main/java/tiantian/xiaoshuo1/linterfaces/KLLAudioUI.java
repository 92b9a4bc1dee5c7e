/*
 * Callbacks a playback screen gets to show an item and release itself.
 */
package tiantian.xiaoshuo1.linterfaces;

import tiantian.xiaoshuo1.lbean.KLLMusicItem;

public interface KLLAudioUI {
    /* 音乐播放界面要显示数据 */
    void updateUI(KLLMusicItem musicItem);

    /* 释放资源,释放播放界面 */
    void onRelease();
}
