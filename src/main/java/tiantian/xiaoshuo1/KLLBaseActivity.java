/*
 * Base activity for screens that show the quick playback controls and talk to LLPlayService.
 * onCreate adds the controls fragment into bottom_container. allowBindService binds the service,
 * and once it is connected a listener forwards progress, track changes and title updates to that
 * fragment. playservice_isopen records a live connection, so allowUnbindService unbinds only after
 * onServiceConnected has run.
 */
package tiantian.xiaoshuo1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import tiantian.xiaoshuo1.lfragment.KLLQuickControlsFragment;
import tiantian.xiaoshuo1.lservices.LLPlayService;

public class KLLBaseActivity extends FragmentActivity {

	public LLPlayService kmPlayService;
	public KLLQuickControlsFragment fragment;
	/**
	 * Set to 1 in onServiceConnected and reset to 0 by allowUnbindService.
	 */
	private int playservice_isopen = 0;
	private LinearLayout kmsecfllayout;
	private ProgressBar loading;
	/**
	 * The flag is ignored; a call keeps the fragment already in bottom_container (one restored
	 * after a recreation), else adds a new one and runs it immediately so fragment is usable right
	 * after return.
	 */
	public void kshowQuickControl(boolean value){
		final FragmentManager fragmentManager = this.getSupportFragmentManager();
		fragment = (KLLQuickControlsFragment) fragmentManager.findFragmentById(R.id.bottom_container);
		if (fragment != null) return;
		final FragmentTransaction ft = fragmentManager.beginTransaction();
		fragment = KLLQuickControlsFragment.newInstance();
		ft.add(R.id.bottom_container,fragment);
		ft.commit();
		fragmentManager.executePendingTransactions();
	}
	public void kshowsecflayout(boolean value)
	{
		kmsecfllayout=(LinearLayout) findViewById(R.id.secfllayout);
		if (value) {
			kmsecfllayout.setVisibility(View.VISIBLE);
		} else {
			kmsecfllayout.setVisibility(View.GONE);
		}
	}
	public void showloading(boolean value)
	{
		loading=(ProgressBar) findViewById(R.id.loading);
		if (value) {
			loading.setVisibility(View.VISIBLE);
		} else {
			loading.setVisibility(View.GONE);
		}
	}
	/**
	 * 播放服务连接
	 */
	private ServiceConnection mPlayServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			kmPlayService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			LLPlayService.PlayBinder binder = (LLPlayService.PlayBinder) service;
			kmPlayService = binder.getService();
			kmPlayService.setOnMusicEventListener(mMusicEventListener);
			playservice_isopen = 1;
			onChange(kmPlayService.getPlayingPosition());
		}
	};
	/*连接服务*/
	Intent mintent;
	public void allowBindService(){
		mintent = new Intent(this, LLPlayService.class);
		bindService(mintent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
	}
//断开服务
	public void allowUnbindService(){
		// Checks the connection flag, so no unbind happens when onServiceConnected never ran.
		if(null != mPlayServiceConnection && 1 == playservice_isopen){
			unbindService(mPlayServiceConnection);
			playservice_isopen=0;
		}
	}

	private LLPlayService.OnMusicEventListener mMusicEventListener = new LLPlayService.OnMusicEventListener() {

		@Override
		public void onPublish(int progress) {
			KLLBaseActivity.this.onPublish(progress);
		}

		@Override
		public void onChange(int position) {
			KLLBaseActivity.this.onChange(position);
		}

		@Override
		public void changefmcontroltitle() {
			if (fragment != null) {
				fragment.kinittvplaytitle();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		kinitData();
		}

	/**
	 * 初始化数据
	 */
	public void kinitData(){
		kshowQuickControl(false);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * 进度更新
	 */
	public void onPublish(int progress) {
		// Relies on fragment having been set by kshowQuickControl. It runs on each progress update
		// from the service listener.
		fragment.setProgress(progress);
	}
	/**
	 * 播放的音乐更改
	 */
	public void onChange(int position) {
		// Negative positions are ignored and never reach the fragment.
		if(position < 0){
			return;
		}
		fragment.onPlay(position);
	}
}
