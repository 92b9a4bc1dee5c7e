/*
 * Position, duration and play-mode queries, plus a mode switch returning an int.
 */
package tiantian.xiaoshuo1.linterfaces;

/**
 * 更新seekbar用到的接口
 */
public interface KLLISeek {
    int getCurrentPosition();

    int getDuration();

    int getCurrentPlayMode();

    int kswitchPlayMode();
}
