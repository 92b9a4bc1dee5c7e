/*
 * Drives the player screen from the play service, which the base class binds in onResume and
 * unbinds in onStop. onChange runs on binding and on each new item: it fills the title and mode
 * label, then calls updateUI. updateUI either starts the spinning cover and a repeating 300 ms
 * time refresh, or stops both. The refresh loop runs through kmHandler messages of one kind, so
 * removing that message ends it. Button presses and the end of a seek-bar drag go straight to the
 * service, and each of them does nothing while kmPlayService is null.
 */
package tiantian.xiaoshuo1;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import tiantian.xiaoshuo1.lcircle.KLLrotatecircleimageview;
import tiantian.xiaoshuo1.lutils.KLLMusicUtils;
import tiantian.xiaoshuo1.lutils.KLLTimeUtil;

/**
 * Full player screen for the play service: the playing item, its time and seek bar, play/pause,
 * previous, next and the play mode, with the cover turning while it plays.
 */
public class KLAudioPlayerActivity extends KLLBaseActivity implements View.OnClickListener {

    /**
     * The only message kmHandler acts on; removeMessages with this value cancels a refresh that is
     * waiting to run.
     */
    private static final int UPDATE_PLAY_TIME = 0x1;
    /** Button labels, indexed by LLPlayService.PLAY_MODE_ORDER, _SINGLE and _RANDOM. */
    private static final String[] PLAY_MODES = {"顺序播放", "单曲播放", "随机播放"};

    ImageView mVisualEffect;
    TextView mArtist;
    TextView mPlayTime;
    SeekBar mAudio;
    Button mPlayMode;
    Button mPre;
    Button mPlay;
    Button mNext;
    KLLrotatecircleimageview kmrotateImageView;

    /**
     * A Handler built with no Looper uses the creating thread's Looper, the main thread here, so
     * updatePlayTime runs where it may touch the views.
     */
    private Handler kmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_PLAY_TIME) {
                updatePlayTime();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);
        ButterKnife.bind(this);
        mPlayMode.setOnClickListener(this);
        mPre.setOnClickListener(this);
        mPlay.setOnClickListener(this);
        mNext.setOnClickListener(this);
        // Only the end of a drag reaches the service, so dragging does not seek on every step. The
        // bar's max is the duration set in updateUI, so the progress is a position in the same
        // unit as getCurrentPosition.
        mAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (kmPlayService != null) {
                    kmPlayService.seek(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * This screen is the player itself, so it shows no mini player.
     */
    @Override
    public void kinitData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with allowUnbindService in onStop, so the service is bound again each time the
        // screen comes back.
        allowBindService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the waiting tick so the 300 ms loop stops while the screen is not shown. Without
        // this, updatePlayTime would keep posting itself.
        kmHandler.removeMessages(UPDATE_PLAY_TIME);
        allowUnbindService();
    }

    /**
     * Called by the base class when the service is bound and whenever another item starts.
     */
    @Override
    public void onChange(int position) {
        // position indexes KLLMusicUtils.sMusicList, so it must be below that list's size.
        mArtist.setText(KLLMusicUtils.sMusicList.get(position).getContent());
        // The play mode is used as an index into PLAY_MODES, so it must be 0, 1 or 2; any other
        // value throws ArrayIndexOutOfBoundsException.
        mPlayMode.setText(PLAY_MODES[kmPlayService.getCurrentPlayMode()]);
        updateUI();
    }

    private void updateUI() {
        if (kmPlayService.isPlaying()) {
            mPlay.setText("暂停");
            mVisualEffect.setVisibility(View.VISIBLE);
            kmrotateImageView.startrotate();
            // The max is reset to the duration each time playback is shown. For example, a
            // duration of 60000 and a position of 30000 put the thumb halfway.
            mAudio.setMax(kmPlayService.getDuration());
            updatePlayTime();
        } else {
            mPlay.setText("播放");
            mVisualEffect.setVisibility(View.INVISIBLE);
            kmrotateImageView.stoprotate();
            // Ends the refresh loop; the last time shown stays on screen.
            kmHandler.removeMessages(UPDATE_PLAY_TIME);
        }
    }

    /**
     * Shows the time and moves the seek bar, then again every 300 ms while the screen is shown.
     */
    private void updatePlayTime() {
        // Removing first keeps at most one tick waiting, even when updateUI calls this while a
        // tick is already queued.
        kmHandler.removeMessages(UPDATE_PLAY_TIME);
        if (kmPlayService == null) {
            return;
        }
        mPlayTime.setText(KLLTimeUtil.formatInt(kmPlayService.getCurrentPosition()) + "/"
                + KLLTimeUtil.formatInt(kmPlayService.getDuration()));
        mAudio.setProgress(kmPlayService.getCurrentPosition());
        // Posting itself again is what makes the 300 ms loop. The loop ends only through
        // removeMessages or the null return above.
        kmHandler.sendEmptyMessageDelayed(UPDATE_PLAY_TIME, 300);
    }

    @Override
    public void onClick(View v) {
        if (kmPlayService == null) {
            return;
        }
        // With no item in the list there is nothing to act on, so no call reaches the service.
        if (KLLMusicUtils.sMusicList.isEmpty()) {
            Toast.makeText(this, "请选择节目哦", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_play_mode:
                // kswitchPlayMode returns the new mode, which is used directly as the label index.
                mPlayMode.setText(PLAY_MODES[kmPlayService.kswitchPlayMode()]);
                break;
            case R.id.btn_pre:
                kmPlayService.pre();
                break;
            case R.id.btn_next:
                kmPlayService.next();
                break;
            case R.id.btn_play:
                if (kmPlayService.isPlaying()) {
                    kmPlayService.pause();
                } else {
                    kmPlayService.resume();
                }
                // Brings the label, the cover and the time loop in line with the new playing state
                // at once.
                updateUI();
                break;
        }
    }
}
