/*
 * Drives a compact playback bar for the play service that the host KLLBaseActivity exposes as
 * kmPlayService, keeping title, play time and seek bar in step with it. The host calls onPlay or
 * updateUI when playback changes. While the service plays, updateUI starts a self-rescheduling
 * tick through kmHandler that runs updatePlayTime about every 300 ms, and cancelMessage stops it.
 * Taps go through onClick, which first requires a network connection and a non-empty
 * KLLMusicUtils.sMusicList before it forwards next, pause/resume or previous, or opens the full
 * player. onStart asks the host to bind only for one host class, while onStop asks it to unbind
 * every time.
 */
package tiantian.xiaoshuo1.lfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import tiantian.xiaoshuo1.KLLBaseActivity;
import tiantian.xiaoshuo1.KLAudioPlayerActivity;
import tiantian.xiaoshuo1.R;
import tiantian.xiaoshuo1.lcircle.KLLFocusTextView;
import tiantian.xiaoshuo1.lcircle.KLLsubrotatecircleimageview;
import tiantian.xiaoshuo1.linterfaces.KLLIPlayAudio;
import tiantian.xiaoshuo1.lutils.KLLMusicUtils;
import zenlevel.Constants;
import tiantian.xiaoshuo1.lutils.KLLTimeUtil;

/**
 * Mini player bar: play/pause, previous, next, a seek bar and the elapsed/total time for the play
 * service held by the host activity; tapping the bar opens KLAudioPlayerActivity.
 */
public class KLLQuickControlsFragment extends Fragment implements View.OnClickListener{
	
	private String TAG = "KLLQuickControlsFragment";
	
	/**
	 * What code of the periodic refresh message; cancelMessage removes messages with this code to
	 * stop the tick loop.
	 */
	private static final int UPDATE_PLAY_TIME = 0x1;
	

	private RelativeLayout rlcontroller;
	private KLLsubrotatecircleimageview msubimage;
	
	private TextView mTitle, subtvPlayTime;
	private SeekBar mMusicProgress;
	
	private ImageView ivpre, ivnext, ivPlay;
	
	private KLLFocusTextView tvplaytitle;
	private View rootView;
	/**
	 * True between onPause and onResume; setProgress leaves the seek bar unchanged while it is
	 * set.
	 */
	private boolean isPause;
	/**
	 * Set by initaudioplayservice; the playback calls below go through kmActivity.kmPlayService.
	 */
	private KLLIPlayAudio mAudioPlayService;
	
	/**
	 * Host cast in onAttach; its kmPlayService may be null until the service is bound, which is
	 * why every use below checks for null first.
	 */
	private KLLBaseActivity kmActivity; 
	
	public static KLLQuickControlsFragment newInstance() {
		return new KLLQuickControlsFragment();
	}

	public void initaudioplayservice(KLLIPlayAudio audioPlayService)
	{
	    mAudioPlayService = audioPlayService;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	    // The cast throws ClassCastException if the host activity is not a KLLBaseActivity.
	    kmActivity = (KLLBaseActivity) getActivity();
	}
	
	/**
	 * Matches by substring of the fully qualified class name, so any class whose name merely
	 * contains curactivity also gives true.
	 */
	public boolean iscuractivity(String curactivity)
	{
		if (getActivity().getClass().getName().contains(curactivity)) {
			return true;
		}
		else
			return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The retained instance keeps its handler and fields across configuration changes;
		// onAttach and onCreateView run again for the new activity, while onCreate and onDestroy
		// do not.
		setRetainInstance(true);
	}
	
	/**
	 * Skips when the list is empty or the service is unbound; otherwise shows the content of the
	 * list entry at mPlayingPosition, which must lie inside sMusicList.
	 */
	public void kinittvplaytitle()
	{
		if(KLLMusicUtils.sMusicList.size()>0&&kmActivity.kmPlayService!=null)
		{
			tvplaytitle.setText(KLLMusicUtils.sMusicList.get(kmActivity.kmPlayService.mPlayingPosition).getContent());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fmsubcontroller, container, false);
		subtvPlayTime = (TextView) rootView.findViewById(R.id.subtv_play_time);
		msubimage = (KLLsubrotatecircleimageview) rootView.findViewById(R.id.iv_play_icon);
		ivpre = (ImageView) rootView.findViewById(R.id.iv_pre);
		ivPlay = (ImageView) rootView.findViewById(R.id.iv_play);
		ivnext = (ImageView) rootView.findViewById(R.id.iv_next);
		
		tvplaytitle = (KLLFocusTextView) rootView.findViewById(R.id.tv_play_title);
		rlcontroller = (RelativeLayout) rootView.findViewById(R.id.rl_controller);
		
		mMusicProgress = (SeekBar) rootView.findViewById(R.id.play_progress);
	
		mMusicProgress.setOnSeekBarChangeListener(mSeekBarChangeListener);
		ivpre.setOnClickListener(this);
		ivPlay.setOnClickListener(this);
		ivnext.setOnClickListener(this);
		rlcontroller.setOnClickListener(this);
		// Runs once the views exist, so a service already playing when the bar appears starts the
		// rotation and the tick at once.
		updateUI();
				
		return rootView;
	}
	@Override
	public void onStart() {
		super.onStart();
		
		// Binding is requested only when the host's class name contains
		// KLLFirstImplementionsActivity.
		if(getActivity().getClass().getName().contains("KLLFirstImplementionsActivity"))
		{
			kmActivity.allowBindService();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops queued ticks so the handler stops calling updatePlayTime once the fragment is
		// destroyed.
		cancelMessage();
	}
	@Override
	public void onResume() {
		super.onResume();
		isPause = false;
	}
	@Override
	public void onPause() {
		isPause = true;
		super.onPause();
	}
	@Override
	public void onStop() {
		super.onStop();
		// Unbinding is requested on every stop, whatever host class onStart checked.
		kmActivity.allowUnbindService();
	}
		
	public void setProgress(int progress) {
		if (isPause) return;
		mMusicProgress.setProgress(progress);
	}

	public void onMusicListChanged() {
		
	}
	
	/**
	 * Each call first removes the pending tick, so only one stays queued even when updateUI and
	 * the handler both call in; once started, the loop reschedules itself until cancelMessage runs
	 * or the service becomes null.
	 */
	public void updatePlayTime() {
		
		cancelMessage();
		if (kmActivity.kmPlayService == null) return;
		
			subtvPlayTime.setText( 
					KLLTimeUtil.formatInt(kmActivity.kmPlayService.getCurrentPosition())+"/"+
			        KLLTimeUtil.formatInt(kmActivity.kmPlayService.getDuration()));
			
			// Position and the seek bar max both come from the service (max from getDuration), so
			// they share one unit.
			mMusicProgress.setProgress(kmActivity.kmPlayService.getCurrentPosition());
			
			// The 300 ms delay sets how often the label and seek bar refresh.
			kmHandler.sendEmptyMessageDelayed(UPDATE_PLAY_TIME, 300);
		
	}
	
	public void cancelMessage() {
		kmHandler.removeMessages(UPDATE_PLAY_TIME);
	}

	/**
	 * The handler is created with no Looper argument, so it uses the thread that builds the
	 * fragment; it holds the fragment until queued ticks are removed, at the latest in onDestroy.
	 */
	private Handler kmHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == UPDATE_PLAY_TIME) {
				updatePlayTime();
			}
			super.handleMessage(msg);
		}
	};
	
	private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		}

		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}

		// Seeks only when the finger lifts, not on every drag step; the progress is in the unit of
		// the max that was set from getDuration.
		public void onStopTrackingTouch(SeekBar seekBar) {
			int progress = seekBar.getProgress();
			if(kmActivity.kmPlayService != null){				
				kmActivity.kmPlayService.seek(progress);
			}			
		}		
	};
	
	private void onItemPlay(int position) {
	    
	}

	/**
	 * Returns early for an empty list or a negative position; otherwise it resets the seek range
	 * to the current duration, picks the play/pause icon from the service state, then calls
	 * updateUI to restart the tick and title.
	 */
	public void onPlay(int position) {
		if (KLLMusicUtils.sMusicList.isEmpty() || position < 0)
			return;
		
		if(kmActivity.kmPlayService!=null)
		{
		  mMusicProgress.setMax(kmActivity.kmPlayService.getDuration());
		}
		onItemPlay(position);

		if(kmActivity.kmPlayService!=null)
		{
		if (kmActivity.kmPlayService.isPlaying()) {
			ivPlay.setImageResource(android.R.drawable.ic_media_pause);
		}else {
			ivPlay.setImageResource(android.R.drawable.ic_media_play);
		}
    }
		updateUI();
	}

	/**
	 * While playing, starts the rotation, refreshes the seek range and starts the tick; when not
	 * playing, only the tick is cancelled and the rotation is left as it is. The title is
	 * refreshed in both cases.
	 */
	public void updateUI() {
		
			if (kmActivity.kmPlayService == null) return;

			if(kmActivity.kmPlayService.isPlaying()){
				msubimage.startrotate();
				mMusicProgress.setMax(kmActivity.kmPlayService.getDuration());
				updatePlayTime();
			}
			else
			{
				cancelMessage();
			}
			
			kinittvplaytitle();
	}

	@Override
	public void onClick(View v) {
		
		// Both guards run before the switch, so with no network or an empty list even the tap that
		// opens the full player only shows a toast.
		if(!Constants.isNetworkAvailable(getActivity()))
		{
			Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(KLLMusicUtils.sMusicList.isEmpty())
		{
			Toast.makeText(kmActivity, "请选择节目哦", Toast.LENGTH_SHORT).show();
			return;
		}

		switch (v.getId()) {
		case R.id.iv_next:
			if(kmActivity.kmPlayService!=null)
			{
			 kmActivity.kmPlayService.next();
			}
			break;
		case R.id.iv_play:
			if(kmActivity.kmPlayService!=null)
			{
			    if(kmActivity.kmPlayService.isPlaying()){
				kmActivity.kmPlayService.pause();
				ivPlay.setImageResource(android.R.drawable.ic_media_play);
				msubimage.stoprotate();
				}
			   else{
				// The value returned by resume is passed to onPlay as the position, and onPlay
				// then refreshes the icon, seek range and tick.
				onPlay(kmActivity.kmPlayService.resume());
				msubimage.startrotate();
				}
			}
			break;
		case R.id.iv_pre:
			if(kmActivity.kmPlayService!=null)
			{
			 kmActivity.kmPlayService.pre();
			}
			break;
		case R.id.rl_controller:
			startActivity(new Intent(kmActivity, KLAudioPlayerActivity.class));
			break;
		}
	}
}
