/*
 * Lets the user rate an agent linked to a project trace and optionally write a comment, then
 * submits it with SubmitCommentTask. The trace arrives as the "trace" extra and is read in
 * readTraceFromIntent; refreshUI fills the agent's photo, name and project label from it. Three
 * rating buttons share one click listener. showCommentInput reveals the text field and turns the
 * title bar's right button into a submit button, whose click runs submitComment. The back key and
 * the title's back button both leave through dismissAndFinish, and onStop cancels any pending
 * submission.
 */
package com.quavanor.app;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavanor.api.proto.common.model.trace.ProjectTraceInfo;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.ui.widget.KeyboardLayout;
import com.quavanor.app.ui.widget.RoundAngleImageView;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.KeyboardUtils;
import com.quavanor.app.vo.CustomerProjectVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.TaskUtils;

public class SellerCommentActivity extends BaseActivity2 {

	private AsyncTask<Void, Void, Boolean> submitTask;
	EditText contentEdit;
	ScrollView rootScrollView;
	private KeyboardLayout keyboardLayout;
	int ratingLevel;
	CustomerProjectVo.ProjectActionTrace actionTrace;
	ProjectTraceInfo traceHelper;
	Handler handler = new Handler();
	TextView badButton;
	TextView normalButton;
	TextView goodButton;
	private RoundAngleImageView iconView;
	private TextView nameView;
	private TextView projectNameView;
	
	public static void start(Activity from, CustomerProjectVo.ProjectActionTrace actionTrace, int requestCode) {
		Intent intent = new Intent();
		intent.putExtra("trace", actionTrace);
		// If an instance is already in the task, CLEAR_TOP removes the activities above it instead
		// of stacking another copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(from, SellerCommentActivity.class);
		from.startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_seller_comment;
	}
	
	@Override
	protected void refreshUI() {
		super.refreshUI();
		// Nothing is filled when no trace was passed, so the layout's defaults stay.
		if (actionTrace != null) {
			// Glide loads only when an image URL is present; otherwise the icon keeps whatever the
			// layout gives it.
			if (actionTrace.sellerImg != null && !TextUtils.isEmpty(actionTrace.sellerImg)) {
				Glide.with(getActivityContext()).load(actionTrace.sellerImg).into(iconView);
			}
			nameView.setText(actionTrace.sellerName);
			// The label is "置业顾问/" followed by the trace's floor name.
			projectNameView.setText("置业顾问/" + actionTrace.floorName);
		}
	}
	
	private void initCommentViews() {
		nameView =(TextView) findView(R.id.name);
		iconView = (RoundAngleImageView) findView(R.id.icon);
		projectNameView = (TextView) findView(R.id.project_name);
		badButton = (TextView) findView(R.id.first_bad);
		normalButton = (TextView) findView(R.id.first_normal);
		goodButton = (TextView) findView(R.id.first_good);
		contentEdit = (EditText) findView(R.id.content);
		rootScrollView = (ScrollView) findView(R.id.root_comment);
		// The shared listener comes from a field initializer, so it already exists when init runs.
		badButton.setOnClickListener(this.clickListener);
		normalButton.setOnClickListener(this.clickListener);
		goodButton.setOnClickListener(this.clickListener);
		this.keyboardLayout = (KeyboardLayout) findView(R.id.keyboardLayout);
		this.keyboardLayout.setOnkbdStateListener(new KeyboardLayout.onKybdsChangeListener() {
			public void onKeyBoardStateChange(int state) {
				// When the keyboard opens, the form scrolls to the bottom so the comment field
				// stays above it.
				if (state == KeyboardLayout.KEYBOARD_STATE_SHOW) {
					scrollToBottom(rootScrollView);
				}
			}
		});
	}
	
	/**
	 * Reads the project trace passed with the intent.
	 */
	@Override
	protected void readTraceFromIntent() {
		super.readTraceFromIntent();
		// Stays null if the extra is missing, which refreshUI checks for.
		actionTrace = (CustomerProjectVo.ProjectActionTrace) getIntent().getSerializableExtra("trace");
	}
	
	private void initTitle() {
		setTitle("评价");
		// Hidden until showCommentInput turns it into the submit button.
		setRightButtonVisible(false);
	}
	
	@Override
	protected void init() {
		super.init();
		initTitle();
		initCommentViews();
	}
	
	@Override
	public void onBackPressed() {
		dismissAndFinish();
	}
	
	private void submitComment() {
		if (submitTask != null) {
			// Cancels an earlier submission, so this screen runs one submit task at a time.
			TaskUtils.cancelTask(submitTask);
		}
		submitTask = new SubmitCommentTask(this, getActivityContext());
		submitTask.execute();
	}
	
	private View.OnClickListener clickListener = new BottomClickListener(this);
	
	@Override
	protected void onBackClicked(View v) {
		dismissAndFinish();
	}
	
	@Override
	protected void onSubmitClicked(View button) {
		super.onSubmitClicked(button);
		submitComment();
	}
	
	private void dismissAndFinish() {
		// FinishRunnable runs on a later turn of the main loop, after finish() below has already
		// been called.
		handler.post(new FinishRunnable(this));
		finish();
	}
	
	protected void finishWithResult() {
		// Sets RESULT_OK with no data intent.
		this.setResult(RESULT_OK);
		this.finish();
	}
	
	@Override
	protected void onStop() {
		// A submission still running when the screen stops is cancelled.
		TaskUtils.cancelTask(this.submitTask);
		super.onStop();
	}
	
	void showCommentInput() {
		// On the first call the field is hidden, so it is made editable, shown, focused and faded
		// in with the keyboard open; later calls only refocus it through a posted runnable.
		if (this.contentEdit.getVisibility() == View.GONE) {
			AppUtils.setEditable(this.contentEdit, true);
			this.contentEdit.setVisibility(View.VISIBLE);
			this.contentEdit.requestFocus();
			KeyboardUtils.showKeyboard(contentEdit);
			Animation animation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.alpha);
			this.contentEdit.startAnimation(animation);
			animation.setAnimationListener(new AnimationEndListener(this));
		} else {
			this.handler.post(new FocusInputRunnable(this));
		}
		// Both paths scroll down and switch the right button to the "提交" submit label.
		this.scrollToBottom(rootScrollView);
		setRightButtonVisible(true);
		setRightButtonText("提交");
	}
	
	public void scrollToBottom(ScrollView mScrollView) {
		final ScrollView scrollView = mScrollView;
		// Posted rather than run at once, so the scroll happens after the current call has
		// finished changing the views.
		handler.post(new ScrollToBottomRunnable(this, scrollView));
	}
}
