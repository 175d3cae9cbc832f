/*
 * Base activity that runs subclass setup hooks in a fixed order and keeps an args Bundle that is
 * saved with instance state. It also offers progress-dialog and toast helpers that can be called
 * from background threads, and tracks async tasks so they can be cancelled. onCreate runs preInit,
 * initParams, push handling, an optional setContentView, ButterKnife injection, initViews,
 * initData and onCreated, in that order. Each intent, on creation and in onNewIntent, loses its
 * pushId extra; a positive value triggers a GET to a push endpoint. onResume shows the float ball
 * every time the activity resumes.
 */
package com.quavanor.app.ui.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.app.AppContext;
import com.quavanor.app.ui.MainActivity;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.feedback.api.floatball.FloatBallMg;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;
import com.quavanor.mobile.util.AssertUtils;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class BaseFragmentActivity extends ABaseActivity {
    private static final String TAG = BaseFragmentActivity.class.getSimpleName();

	/**
	 * One dialog shared by showProgressDialog, which reuses it while it is showing, and by
	 * dismissProgressDialog.
	 */
	protected Dialog progressDialog;
	
	/**
	 * Created lazily by getArgs. Its whole content is copied into outState, and on restore the
	 * field is replaced by the restored Bundle.
	 */
	protected Bundle args;
	
	/**
	 * The one task managed by executeAsyncTask, which cancels it before a new task takes its
	 * place.
	 */
	protected BaseAsyncTaskShowException asyncTask;

	/**
	 * This class never adds entries; cancelAllTasks cancels each task and then empties the map.
	 */
	protected HashMap<String, AsyncTask<?,?,?>> asyncTasks = new HashMap<String,AsyncTask<?,?,?>>();

	public void dismissProgressDialog() {
		AndroidUtils.dismissDialog(progressDialog);
	}

	protected Bundle getArgs() {
		if (args == null)
			args = new Bundle();
		return args;
	}
	
	public void setArgs(Bundle args){
		this.args = args;
	}

	protected <T> T getIntentExtra(String key) {
		return AndroidUtils.getExtra(getIntent(), key);
	}

	/**
	 * Null makes onCreate skip setContentView, for subclasses that set their content some other
	 * way.
	 */
	protected Integer getLayoutId() {
		return null;  //子类不需要从这里获取的话，返回null的好，否则就设置获取
	}

	/**
	 * Builds a square dialog one third of the screen width at 70% window alpha; a 1080 px wide
	 * screen gives 360×360. The layout must contain android.R.id.message, because its TextView is
	 * cast and filled without a null check. Touches outside the dialog don't cancel it.
	 */
	protected Dialog createProgressDialog(String message) {
		Dialog dialog = new Dialog(getSelf(), R.style.FddProgressDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fdd_progress_dialog);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lParams = window.getAttributes();
		lParams.alpha = 0.7f;
		lParams.width = metrics.widthPixels / 3;
		lParams.height = lParams.width;
		window.setAttributes(lParams);
		dialog.setCanceledOnTouchOutside(false);
		((TextView) dialog.findViewById(android.R.id.message)).setText(message);
		return dialog;
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T requireView(int viewId) {
		View view = findViewById(viewId);
		AssertUtils.notNull(view, "找不到id对应的view.");
		return (T) view;
	}

	protected void initParams() {
	}
	
	protected void preInit(){}

	protected void initViews() {
	}
	
	protected void initData() {
	}
	
	
	/**
	 * 
	 * {@link #preInit()}
	 * 
	 * {@link #initParams()}
	 * 
	 * {@link #getLayoutId()}
	 * 
	 * {@link #initViews()}
	 * 
	 * {@link #initData()} 
	 * 
	 * {@link #onCreated()}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preInit();
        initParams();
        // Runs before the layout is set, so every later getIntent() sees the intent without its
        // pushId.
        handlePushIntent(getIntent());
		Integer layoutId = getLayoutId();
		if(layoutId != null){
			setContentView(layoutId);
		}
		// Injection needs the content view in place. When getLayoutId returns null, the content
		// must already be set by preInit or initParams for the bindings to resolve.
		ButterKnife.inject(this);
		initViews();
		initData();
		onCreated();
	}

	/**
	 * 在{@link #onCreate(Bundle)}末尾调用
	 */
	public void onCreated(){}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handlePushIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		FloatBallMg.getInstance((Context) this).show(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The restored Bundle becomes args. It holds the framework's saved keys as well as the
		// saved args, because both were written into the same Bundle.
		setArgs(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The args are copied before super saves its own state, so a framework key with the same
		// name overwrites an arg.
		outState.putAll(getArgs());
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Static and shared by every instance. It is bound to the looper of the thread that
	 * initialises the class.
	 */
	private static Handler uiHandler = new Handler();
	protected void postOnMainThread(Runnable runnable){
	    AndroidUtils.post(uiHandler, runnable);
	}
	
	protected boolean isNetworkAvailable(){
	    if(!AndroidUtils.isNetworkAvailable(getSelf())){
	        showToast("当前网络不可用");
	        return false;
	    }else{
	        return true;
	    }
	}
	
	/**
	 * Posting through uiHandler lets background threads show a toast.
	 */
	protected void showToast(final String message){
	    postOnMainThread(new Runnable() {
	        @Override
	        public void run() {
	            AndroidUtils.showToast(getSelf(), message);
	        }
	    });
	}
	
	protected void showProgressDialogOnUi(final String message){
        postOnMainThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(message);
            }
        });
	}
	
	/**
	 * Touches the dialog directly, so off the main thread use showProgressDialogOnUi. While a
	 * dialog is showing, only its message changes: setMessage for a ProgressDialog, otherwise the
	 * android.R.id.message view, otherwise a reflective setMessage(String). If reflection fails,
	 * the error is logged and the old text stays.
	 */
	protected void showProgressDialog(String message){
	    if(progressDialog != null && progressDialog.isShowing()){
	        if(progressDialog instanceof ProgressDialog){
	            ProgressDialog dialog = (ProgressDialog) progressDialog;
	            dialog.setMessage(message);
	        }else{
	            TextView messageView = (TextView) progressDialog.findViewById(android.R.id.message);
	            if(messageView != null){
	                messageView.setText(message);
	                return;
	            }
	            try {
	                Method setMessageMethod = progressDialog.getClass().getMethod("setMessage", String.class);
	                setMessageMethod.invoke(progressDialog, message);
	            } catch (Exception e) {
	                LogUtils.d(TAG, Log.getStackTraceString(e));
	            }
	        }
	    }else{
	        // Reached when the field is null or its dialog is not showing; the old dialog is
	        // replaced without being dismissed.
	        progressDialog = createProgressDialog(message);
	        progressDialog.show();
	    }
	}
	
	public void postOnUiThread(Runnable runnable) {
		AndroidUtils.runOnUiThread(getSelf(), runnable);
	}
	
	/**
	 * The previous task is cancelled before the new one starts. The field is assigned only after
	 * execute returns, so an execute that throws leaves the field holding the cancelled task.
	 */
	protected void executeAsyncTask(BaseAsyncTaskShowException task){
		AndroidUtils.cancelTask(asyncTask);
		task.execute();
		asyncTask = task;
	}

	protected void cancelAllTasks() {
		AndroidUtils.cancelTask(asyncTask);

		Set<Map.Entry<String, AsyncTask<?,?,?>>> entrySet = asyncTasks.entrySet();
		for(Map.Entry<String, AsyncTask<?,?,?>> entry : entrySet){
			AsyncTask<?,?,?> task = entry.getValue();
			AndroidUtils.cancelTask(task);
		}
		asyncTasks.clear();
	}

	@SuppressWarnings("unchecked")
	protected <T extends View> T requireViewOf(int viewId) {
		View view = findViewById(viewId);
		AssertUtils.notNull(view, "找不到id对应的view.");
		return (T) view;
	}

	protected void saveIntentExtra(String key) {
		Object o = getIntentExtra(key);
		// Missing or non-Serializable extras are skipped without error.
		if(o instanceof Serializable){
			putArg(key, (Serializable) o);
		}
	}
	
	public void putArg(String key, Serializable v) {
		getArgs().putSerializable(key, v);
    }
	
	@SuppressWarnings("unchecked")
    public <T> T getArgOrDefault(String key, T defaultValue){
	    Object object = AndroidUtils.getValue(getArgs(), key);
		return object != null ? (T) object : defaultValue;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getArg(String key){
		return AndroidUtils.getValue(getArgs(), key);
	}
	
	/**
	 * Goes through AndroidUtils.runOnUiThread with the activity rather than through the static
	 * uiHandler.
	 */
	protected void dismissProgressDialogOnUi() {
		postOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissProgressDialog();
			}
		});
	}

	public void goToMainIfNotRunning(){
		if(!MainActivity.isRunning) {
			startActivity(new Intent(this, MainActivity.class));
		}
	}
	
	private void handlePushIntent(Intent intent){
        // 0 is the default when the extra is absent, and it is never sent. The extra is removed
        // and setIntent stores the intent back, so later getIntent() calls don't see it.
        int pId = intent.getIntExtra("pushId", 0);
        intent.removeExtra("pushId");
        setIntent(intent);
        if(pId > 0){
            // Agent 42 with push 7 formats to "/agents/42/push/7"; a null agent id is formatted as
            // the text "null".
            String url = "/agents/%s/push/" + pId;
            Long userId = AppContext.getInstance().getAgentId();
            String service = String.format(url, userId);
            // Every callback is empty, so the response body and loading state are ignored.
            NetJson.getInstance(getSelf()).get(service, "", new I_OnAttachJson() {
                
                @Override
                public void showLoading(boolean isShow) {
                }
                
                @Override
                public boolean handleError(int statusCode, String url) {
                    return false;
                }
                
                @Override
                public void onStart() {
                }
                
                @Override
                public void onBody(String body) {
                }
            });
        }
	}
}
