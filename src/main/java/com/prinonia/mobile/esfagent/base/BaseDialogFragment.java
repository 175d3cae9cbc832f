/*
 * Base dialog fragment that shows without a title in the theme from getStyle and inflates the
 * layout from getLayout. It then calls initView with the new view, and later afterView once
 * onViewCreated fires; subclasses override these hooks.
 */
package com.prinonia.mobile.esfagent.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

public class BaseDialogFragment extends DialogFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs in onCreate so the style and theme are in place before the dialog is built.
    setStyle(DialogFragment.STYLE_NO_TITLE, getStyle());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(getLayout(), container, false);
    initView(view);
    return view;
  }

  protected void initView(View view) {

  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    afterView();
  }

  protected int getStyle() {
    return R.style.EsfBucketDialog;
  }

  protected void afterView() {

  }

  /**
   * The default 0 is no layout resource, so subclasses that show content return their own.
   */
  protected int getLayout() {
    return 0;
  }


  public void runOnUiThreadSafety(Runnable runnable) {
    AndroidUtils.runOnUiThreadSafety(getActivity(), runnable);
  }

  /**
   * Posts through runOnUiThreadSafety, so it may be called from a background thread.
   */
  public void showToast(final String msg) {
    runOnUiThreadSafety(new Runnable() {
      @Override
      public void run() {
        AndroidUtils.showMsg(BaseDialogFragment.this.getActivity(), msg);
      }
    });
  }

}
