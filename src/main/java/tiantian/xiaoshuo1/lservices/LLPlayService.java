/*
 * Plays the audio of entries in the shared KLLMusicUtils.sMusicList through one MediaPlayer, for
 * clients that bind and get the service object through PlayBinder. play() resets the player, sets
 * the entry's data source and prepares asynchronously. The prepared callback then starts playback,
 * stores mPlayingPosition, saves it under PLAY_POS and notifies the registered
 * OnMusicEventListener. Track completion and a strong shake both call next(), which picks the
 * following index by the current play mode and calls play() again. The accelerometer listener is
 * registered on bind and removed on unbind and destroy; after onDestroy releases the player, the
 * null checks make position and duration read as 0.
 */
package tiantian.xiaoshuo1.lservices;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tiantian.xiaoshuo1.KLLApplicationController;
import tiantian.xiaoshuo1.linterfaces.KLLISeek;
import tiantian.xiaoshuo1.lutils.KLLKeys;
import tiantian.xiaoshuo1.lutils.KLLMusicUtils;
import tiantian.xiaoshuo1.lutils.KLLogUtil;

public class LLPlayService extends Service implements KLLISeek, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    private OnMusicEventListener mListener;
    private ExecutorService mProgressExecutor = Executors.newSingleThreadExecutor();
    /**
     * Holds one of the three PLAY_MODE constants; it starts at PLAY_MODE_ORDER (0) because int
     * fields default to zero, and kswitchPlayMode changes and saves it.
     */
    private int currentPlayMode;
    public static final int PLAY_MODE_ORDER = 0;
    public static final int PLAY_MODE_SINGLE = 1;
    public static final int PLAY_MODE_RANDOM = 2;
    public MediaPlayer mPlayer;
    /**
     * next() and pre() set this before calling play(), and play() sets it again once preparation
     * finishes.
     */
    public int mPlayingPosition; // 记录当前正在播放的音乐的位置

    private SensorManager mSensorManager;// 定义SensorManager
    /**
     * Set in onSensorChanged and cleared by a Runnable posted 200 ms later.
     */
    private boolean isShaking;// 控制摇一摇的频率：防抖动
    private Random random;

    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
        }
    };


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion, and no automatic next() follows an error.
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind starts shake detection; onUnbind removes the listener again.
        mSensorManager.registerListener(mSensorEventListener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        return new PlayBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        random = new Random();

        // One player is made per service and reused: play() resets it rather than creating a new
        // one.
        mPlayer = new MediaPlayer();
    }

    @Override
    public int getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    @Override
    public int kswitchPlayMode() {
        // Cycles ORDER (0) → SINGLE (1) → RANDOM (2) → ORDER; a value outside 0..2 is left
        // unchanged but is still saved.
        switch (currentPlayMode) {
            case PLAY_MODE_ORDER:
                currentPlayMode = PLAY_MODE_SINGLE;
                break;
            case PLAY_MODE_SINGLE:
                currentPlayMode = PLAY_MODE_RANDOM;
                break;
            case PLAY_MODE_RANDOM:
                currentPlayMode = PLAY_MODE_ORDER;
                break;
        }
        // commit() writes synchronously, so the mode is stored before the new value is returned.
        KLLApplicationController.getPreferences().edit().putInt(KLLKeys.CURRENT_MODE, currentPlayMode).commit();
        return currentPlayMode;
    }

    @Override
    public int getCurrentPlayMode() {
        return currentPlayMode;
    }

    public interface OnMusicEventListener {
        public void onPublish(int progress);

        public void onChange(int position);

        public void changefmcontroltitle();
    }

    public void setOnMusicEventListener(OnMusicEventListener l) {
        mListener = l;
    }

    /**
     * 重置MP
     */
    private void resetPlayer() {
        if (mPlayer != null) {
            mPlayer.reset();
        }
    }

    /**
     * 开始播放音乐
     *
     * @param position 指定播放哪一首音乐
     */
    public void play(int position) {
        // Clamps the index into range, e.g. with 3 entries 5 becomes 2 and -1 becomes 0; the list
        // must hold at least one entry, since the clamped index is passed to get().
        if (position < 0) {
            position = 0;
        }
        // 如果position超出播放列表末尾，则置为最后一首
        if (position >= KLLMusicUtils.sMusicList.size()) {
            position = KLLMusicUtils.sMusicList.size() - 1;
        }
         // Copied into a final local so the prepared callback below sees the clamped index.
         final int mposition= position;
        // reset() returns the player to the idle state, the only state in which setDataSource() is
        // accepted.
        resetPlayer();
        mPlayer.setOnErrorListener(this);
        // A new prepared listener is set on every call so it carries this call's index; play()
        // itself only updates mPlayingPosition here, once the track is ready.
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                start();
                if (mListener != null) {
                    // 通知监听者更新
                    mListener.onChange(mposition);
                }
                //添加首次进入播放
                mPlayingPosition=mposition;
                // 保存最后一次播放
                KLLApplicationController.getPreferences().edit()
                        .putInt(KLLKeys.PLAY_POS, mPlayingPosition).commit();
                if (mListener != null) {
                    // 更换底部播放器的标题
                    mListener.changefmcontroltitle();
                }
            }
        });
        mPlayer.setOnCompletionListener(this);// 监听结束的事件
        // 传递音频数据给MediaPlayer对象
        try {
            // On IOException the error is printed and nothing is prepared: the player stays idle.
            mPlayer.setDataSource(KLLMusicUtils.sMusicList.get(position).getYinpin());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // prepareAsync() returns at once; playback starts from the listener above, not from this
        // method.
        mPlayer.prepareAsync();
        // 准备就绪之后，回调OnPreparedListener的onPrepared方法开始播放
    }

    /**
     * 恢复播放
     *
     * @return 正在播放的musicPosition，已在播放时返回-1
     */
    public int resume() {
        // Returns -1 when already playing, so the caller can tell a no-op from a resume.
        if (isPlaying()) {
            return -1;
        }
        if (mPlayer != null) {
            mPlayer.start();
        }
        return mPlayingPosition;
    }

    /**
     * 暂停播放
     *
     * @return 正在播放的musicPosition，未在播放时返回-1
     */
    public int pause() {
        if (!isPlaying()) {
            return -1;
        }
        if (mPlayer != null) {
            mPlayer.pause();
        }
        return mPlayingPosition;
    }

    /**
     * 播放下一首的操作
     */
    public void next() {
        // The next index depends on the mode, e.g. in ORDER with 4 entries 3 goes to 0, and in
        // SINGLE the index is kept and the same entry is replayed.
        int count = KLLMusicUtils.sMusicList.size();
        switch (currentPlayMode) {
            case PLAY_MODE_ORDER:
                if (mPlayingPosition >= (count - 1)) {
                    mPlayingPosition = 0;
                } else {
                    mPlayingPosition += 1;
                }
                break;
            case PLAY_MODE_SINGLE:
                break;
            case PLAY_MODE_RANDOM:
                // Picks from 0..size-1; with 5 entries at position 2, r = 2 becomes 3, and at
                // position 4, r = 4 wraps to 0. With one entry r stays 0 and that entry plays
                // again.
                int r = random.nextInt(KLLMusicUtils.sMusicList.size());
                KLLogUtil.i("qd", "position random...pre.."
                        + "postion.." + mPlayingPosition + " r===" + r);
                // When r repeats the current index, the next index is taken instead.
                if (mPlayingPosition == r) {
                    r = (r + 1) % count;
                }
                mPlayingPosition = r;
                break;
        }
        play(mPlayingPosition);
    }

    /**
     * 播放前一首的操作
     */
    public void pre() {
        // Mirror of next(): in ORDER, 0 wraps to the last index (0 → 4 with 5 entries), and RANDOM
        // uses the same repeat-avoiding pick.
        switch (currentPlayMode) {
            case PLAY_MODE_ORDER:
                if (mPlayingPosition == 0) {
                    mPlayingPosition = KLLMusicUtils.sMusicList.size() - 1;
                } else {
                    mPlayingPosition -= 1;
                }
                break;
            case PLAY_MODE_SINGLE:
                break;
            case PLAY_MODE_RANDOM:
                int r = random.nextInt(KLLMusicUtils.sMusicList.size());
                KLLogUtil.i("qd", "position random...pre.."
                        + "postion.." + mPlayingPosition + " r===" + r);
                if (mPlayingPosition == r) {
                    r = (r + 1) % KLLMusicUtils.sMusicList.size();
                }
                mPlayingPosition = r;
                break;
        }
        play(mPlayingPosition);
    }

    /**
     * 是否正在播放音乐
     *
     * @return 正在播放与否
     */
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * 返回当前正在播放的musicPosition
     * @return 当前正在播放的musicPosition
     */
    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    /**
     * Offset is in milliseconds into the current track; nothing happens after onDestroy has
     * cleared mPlayer.
     */
    public void seek(int msec) {
        if (mPlayer != null) {
            mPlayer.seekTo(msec);
        }
    }

    /**
     * 开始播放音乐
     */
    public void start() {
        // Has no null check, so it must run before onDestroy releases the player.
        mPlayer.start();
    }

    /**
     * Chains to next(), so in SINGLE mode the track repeats endlessly and in ORDER mode playback
     * wraps around the list.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // 当前歌曲播放结束的操作
        next();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        mListener = null;// 断开连接就清空mListener
        mSensorManager.unregisterListener(mSensorEventListener);
        // Returning true makes the system call onRebind, rather than onBind, when a client binds
        // again.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        // Registers the shake listener again, which onUnbind removed.
        mSensorManager.registerListener(mSensorEventListener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        // onUnbind cleared mListener, so this fires only if a listener has been set again since
        // then.
        if (mListener != null) {
            mListener.onChange(mPlayingPosition);
        }
    }

    @Override
    public void onDestroy() {
        // This release() frees the MediaPlayer and the executor; it is not the reset-only
        // resetPlayer().
        release();
        // Removing the shake listener here means shake events can no longer reach next() once the
        // player is gone.
        mSensorManager.unregisterListener(mSensorEventListener);
        super.onDestroy();
    }

    /**
     * Returned from onBind; a bound client in the same process calls getService() and uses the
     * service's public methods directly.
     */
    public class PlayBinder extends Binder {

        public LLPlayService getService() {
            return LLPlayService.this;
        }
    }

    private void release() {
        // shutdownNow() interrupts any running task; the field is then nulled, so release() must
        // run at most once.
        if (!mProgressExecutor.isShutdown()) {
            mProgressExecutor.shutdownNow();
        }
        mProgressExecutor = null;
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
    }

    private MediaPlayer.OnBufferingUpdateListener mBufferUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (mListener != null) {
                mListener.onPublish(percent);
            }
        }
    };
    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (isShaking) {
                return;
            }
            int sensorType = event.sensor.getType();
            if (Sensor.TYPE_ACCELEROMETER == sensorType) {// 判断是否为加速度传感器
                float[] values = event.values;
                // All three axes must exceed 8 m/s² in magnitude at once; a device at rest shows
                // about 9.8 on one axis only, so simply holding it does not trigger a skip.
                if ((Math.abs(values[0]) > 8) && (Math.abs(values[1]) > 8)
                        && (Math.abs(values[2]) > 8)) { // 三轴方向的重力加速都过8
                    isShaking = true;
                    next();
                    // Handler() binds to the looper of the thread that delivers sensor events;
                    // after 200 ms the flag clears and shakes count again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isShaking = false;
                        }
                    }, 200);// 延时触发以免连续触发"摇一摇"进歌操作
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    private Runnable mPublishProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // 如果播放器不为空，并且当验证播放状态的情况下
            while (true) {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    if (mListener != null) {
                        // 传递当前正在播放的进度给监听者
                        mListener.onPublish(mPlayer.getCurrentPosition());
                    }
                }
                SystemClock.sleep(200);
            }
        }
    };
}
