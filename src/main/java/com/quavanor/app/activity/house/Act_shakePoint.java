/*
 * Runs the shake-for-points screen for one project. start() stores the project id in a static
 * field and launches the screen, with a request code when it is zero or more. shake() checks the
 * network and runs ScoreTask, which asks DataRepository for a score result. On success the result
 * is kept in beatScoreTree and ShakeCoinView builds its ball; on failure the view leaves the
 * shaking state. Leaving the screen reports RESULT_OK only when a result is held.
 */
package com.quavanor.app.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.data.DataRepository;
import com.quavanor.app.guide.ShakeCoinView;
import com.quavanor.app.ui.base.BaseTitleActivity;
import com.quavanor.app.vo.BeatScoreTreeResponseVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

public class Act_shakePoint extends BaseTitleActivity {

	private static String PROJECT_ID_KEY = "projectId";
	
	/**
	 * Static, so the value set in start() is what getProjectId() returns for the screen that
	 * start() launches.
	 */
	private static int projectId;
	
	ShakeCoinView shakeCoinView;
	private Handler handler;
	
	public static void start(Activity activity, int projectId,int requestCode){
		Act_shakePoint.projectId = projectId;
		Intent intent = new Intent(activity,PropertyActivity.class);
		intent.putExtra(PROJECT_ID_KEY, projectId);
		// A negative requestCode launches without expecting a result.
		if(requestCode >= 0){
			activity.startActivityForResult(new Intent(activity,Act_shakePoint.class),requestCode);
		}else{
			activity.startActivity(new Intent(activity,Act_shakePoint.class));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Integer getLayoutId() {
		return R.layout.shake_coin_activity;
	}
	 
	@Override
	protected void initExtras() {
		super.initExtras();
		loadExtra(PROJECT_ID_KEY);
	}
	
	/**
	 * Returns the static value from start(), not the loaded intent extra.
	 */
	private int getProjectId(){
		return projectId;
	}
	
	/**
	 * 摇积分响应对象
	 */
	public BeatScoreTreeResponseVo beatScoreTree;
	
	@Override
	protected void initViews() {
		super.initViews();
		setTitle("摇积分");
		((TextView)rightTitleView).setText("");
		shakeCoinView = (ShakeCoinView)findViewById(R.id.v_shake_coin);
		// Created here, so delayed posts from ScoreTask and the cleanup in onDestroy depend on
		// initViews having run.
		handler = new Handler();
	}
	public BeatScoreTreeResponseVo getBeatScoreTree() {
		return beatScoreTree;
	}
	
	
	@Override
	protected void initListeners() {
		super.initListeners();
	}

	/**
	 * 摇一摇
	 */
	public void shake(){
		if(TaskUtils.isNetworkAvailable(getContext())){
			executeTask(new ScoreTask());
		}else{
			showNoNetwork();
		}
	}
	
	/**
	 * 显示没有网络提示
	 */
	public void showNoNetwork(){
		showToast("暂无网络连接，稍后再摇");
	}
	@Override
	protected void onTitleLeftClick(View v) {
		// RESULT_OK only tells the caller that a result came back; no result data is attached.
		if(beatScoreTree != null){
			setResult(Activity.RESULT_OK);
		}
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled the same way as the title's left button and consumed by returning true;
		// all other keys go to the base class.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(beatScoreTree != null){
				setResult(Activity.RESULT_OK);
			}
			finish();
			return true;
		}else
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 摇积分任务类
	 */
	class ScoreTask extends AsyncTaskBase{
		/**
		 * Taken when the task is constructed, so the two-second minimum in onTaskSuccess counts
		 * from task creation.
		 */
		private  long startTime = System.currentTimeMillis();
		public ScoreTask(){
			super(getContext());
		}
		@Override
		protected boolean doTask() throws Exception {
			beatScoreTree = DataRepository.getInstance(getContext()).requestBeatScoreTree(getProjectId(), getAgentId(), getToken());
			// A null response counts as a failure.
			return beatScoreTree != null;
		}
		@Override
		protected void onTaskFailed() {
			super.onTaskFailed();
			beatScoreTree = null;
			//服务器返回时，可退出重摇状态
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					shakeCoinView.parentActivityStopShake();
				}
			}, 20);
		}
		@Override
		protected void onTaskSuccess() {
			//至少等待两秒
			long dTime = 2000 - (System.currentTimeMillis() - startTime);
			// The ball appears no sooner than two seconds after the start: a 500 ms request gives
			// 2000 - 500 = 1500 ms; a 2500 ms request gives -500, which becomes 10 ms.
			dTime = dTime > 0 ? dTime : 10;
			//触发structBall方法
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					shakeCoinView.structBall();
				}
			}, dTime);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending posts are removed before the view is released, so a delayed structBall or
		// stop-shake call cannot reach a released view.
		handler.removeCallbacksAndMessages(null);
		shakeCoinView.release();
	}
	
	private void showResult(BeatScoreTreeResponseVo beat){
		new ShakeResultDialog(this,beat).show(getSupportFragmentManager(), "Toast_Dialog");
	}
	
}
