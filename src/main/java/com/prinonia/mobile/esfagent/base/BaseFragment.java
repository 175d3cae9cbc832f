/*
 * Base fragment that inflates its layout once and keeps it in viewParent. Returning to the
 * fragment reuses the same view tree, so initViews runs only on the first inflation while
 * afterViews runs on every onViewCreated. It also offers toasts and a loading dialog posted
 * through the activity, a network check, and keyboard hiding on click. Lifecycle and visibility
 * callbacks are forwarded to VdsAgent.
 */
package com.prinonia.mobile.esfagent.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Fragment基类
 */
@Instrumented
public class BaseFragment extends Fragment implements View.OnClickListener {

  /**
   * Cached root view, kept across onCreateView calls for the life of this fragment instance.
   */
  private View viewParent;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (viewParent == null) {
      viewParent = inflater.inflate(getLayoutId(), null);
      initViews();
    } else {
      // A reused view may still be attached to the previous container, and a view with a parent
      // cannot be added again, so it is detached first.
      ViewGroup root = (ViewGroup) viewParent.getParent();
      if (root != null) {
        root.removeView(viewParent);
      }
    }

    return viewParent;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    afterViews();
  }

  /**
   * Looks up a child in the cached root and returns null before the first onCreateView; the cast
   * to T is unchecked, so a wrong type fails at the caller.
   */
  public <T extends View> T getView(int id) {
    if (viewParent != null) {
      return (T) viewParent.findViewById(id);
    }

    return null;
  }

  public int getLayoutId() {
    return 0;
  }


  public void initViews() {

  }

  public void afterViews() {

  }


  @Override
  @Instrumented
  public void onClick(View view) {
    // Reports the click to VdsAgent, then hides the soft keyboard.
    VdsAgent.onClick(this, view);
    hideInput();
  }

  public void showToast(final String msg) {
    runOnUiThreadSafety(new Runnable() {
      @Override
      public void run() {
        AndroidUtils.showMsg(BaseFragment.this.getActivity(), msg);
      }
    });
  }

  LoadingDataDialog dialog;

  /**
   * Each call replaces the stored dialog, so closeProgressDialog dismisses only the most recent
   * one.
   */
  public void showDialog(String message) {
    dialog = new LoadingDataDialog(getActivity(), message);
    dialog.show();
  }

  protected void closeProgressDialog() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }


  public void runOnUiThreadSafety(Runnable runnable) {
    AndroidUtils.runOnUiThreadSafety(getActivity(), runnable);
  }

  public boolean toCheckNetwork() {
    boolean isValid = AndroidUtils.isNetworkValid(getActivity());
    if (!isValid) {
      showToast("当前网络不可用");
      return false;
    } else {
      return true;
    }
  }

  private Context getAppContext() {
    return this.getContext().getApplicationContext();
  }

  protected void hideInput() {
    try {
      InputMethodManager imm = (InputMethodManager) getAppContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      // getCurrentFocus is null when nothing has focus; the resulting exception is caught below
      // and only logged.
      imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    } catch (Exception e) {
      AgentLog.e(getClass().getName(), "NoFound inputwin", e);
    }
  }

  /**
   * This version only checks the network and shows a toast when it is unavailable.
   */
  public void requestData(Object... args) {
    boolean isValid = AndroidUtils.isNetworkValid(getAppContext());
    if (!isValid) {
      showToast("网络异常");
      return;
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    VdsAgent.onFragmentHiddenChanged(this, hidden);
  }

  @Override
  public void onPause() {
    super.onPause();
    VdsAgent.onFragmentPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    VdsAgent.onFragmentResume(this);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
  }
}
