package tiantian.xiaoshuo1.linterfaces;

import tiantian.xiaoshuo1.lbean.KLLMusicItem;

/**
 * 中转控制播放,被外界调用
 *
 */
public interface KLLIPlayAudio {
    /* 开始播放 */
    void start();
    /* 暂停 */
    void pause();
    /* 是否正在播放 */
    boolean isPlaying();

    /* 下一首 */
    void next();
    /* 上一首 */
    void pre();
    /* 拖动播放位置 */
    void seekTo(int msec);
    /* 实现播放模式切换 */
    int kswitchPlayMode();
    /* 获取当前播放位置 */
    int getCurrentPosition();
    /* 获取歌曲总时长 */
    int getDuration();
    /* 获取音乐item */
    KLLMusicItem getCurrentMusicItem();
    /* 得到播放模式 */
    int getCurrentPlayMode();
    /* 打开音乐 */
    void openAudio();
}
