/*
 * Shows a fragment's content, loading or load-failed page by toggling three views found in the
 * layout, and offers the login, register and copy-popup helpers. applyStatusBarPadding looks up
 * the three views once needInitViews allows it and hides them all. Each show method then makes
 * exactly one of them visible and starts or stops the spinner inside the loading view. Every view
 * change is skipped while any of the three views is missing, so layouts without these ids simply
 * show nothing here. Subclasses must supply dismissDialog, which a tap on the failed page calls.
 */
package com.quavanor.app.fragment.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.ui.LoginActivity;
import com.quavanor.app.RegisterInsideActivity;
import com.quavanor.app.pop.PopuItem;
import com.quavanor.app.pop.PopuJar;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.feedback.api.floatball.FloatBallMg;
import com.quavanor.mobile.agent.R;

public abstract class BaseState2Fragment extends BaseCacheFragment {

    protected View contentView;
    protected View loadFailedView;
    protected View loadingView;
    /**
     * When a subclass sets this false before applyStatusBarPadding, the three view fields keep
     * whatever it assigned instead of being looked up by id.
     */
    protected boolean needInitViews = true;

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the float ball to the host activity each time the fragment resumes.
        FloatBallMg.getInstance((Context) getActivity()).attach(getActivity());
    }


    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        // The lookups must run after the super call, since the views only exist once the
        // fragment's view is in place.
        if (needInitViews){
            contentView = findView(R.id.content);
            loadFailedView = findView(R.id.fl_base_load_failed);
            loadingView = findView(R.id.fl_base_loading);
        }

        // All three start hidden, so nothing is visible until one of the show methods picks a
        // state.
        if (!areViewsNull()){
            contentView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            loadFailedView.setVisibility(View.GONE);
        }
    }


    protected void showLoadingState() {
        if (!areViewsNull()) {
            contentView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadFailedView.setVisibility(View.GONE);

            // The spinner is looked up inside loadingView, so it has to be a child of the
            // fl_base_loading layout.
            View processView = loadingView.findViewById(R.id.iv_base_Loading);
            if (processView != null) {
                processView.requestFocus();
                processView.setVisibility(View.VISIBLE);
                ((ImageView) processView).setImageResource(R.drawable.loadingbg2);
                Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
                ((ImageView) processView).startAnimation(operatingAnim);
            }
        }
    }

    protected void showLoadFailedState() {
        if (!areViewsNull()) {
            contentView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            loadFailedView.setVisibility(View.VISIBLE);
            // A fresh listener is set on each call, replacing the previous one; tapping the failed
            // page only calls dismissDialog.
            loadFailedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });

            View processView = loadingView.findViewById(R.id.iv_base_Loading);
            if (processView != null) {
                // The drawable is stopped only if it is an AnimationDrawable; the spinner is
                // hidden either way.
                if (((ImageView) processView).getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) ((ImageView) processView).getDrawable()).stop();
                }
                processView.setVisibility(View.GONE);
            }
        }
    }

    protected void showContentState() {
        if (!areViewsNull()) {
            contentView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            loadFailedView.setVisibility(View.GONE);
            View processView = loadingView.findViewById(R.id.iv_base_Loading);
            if (processView != null) {
                if (((ImageView) processView).getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) ((ImageView) processView).getDrawable()).stop();
                }
                processView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * True when any one of the three views was not found; the show methods then change nothing.
     */
    private boolean areViewsNull(){
        return contentView == null || loadFailedView == null || loadingView == null;
    }

    protected abstract void dismissDialog();


    private void openRegister(){
        RegisterInsideActivity.start(getActivity(), 10002);
    }

    private void onLoginClicked() {
        openLogin();
    }

    /**
     * Request code 10001 identifies the login result; openRegister uses 10002.
     */
    protected void openLogin() {
        LoginActivity.toHere(getActivity(), 10001);
    }

    /**
     * Shows a popup with a single 复制 item anchored at view. A tap copies text or, when text is
     * null or empty, the text of the view's tvContent child, then shows a toast. When text is
     * empty the anchor must contain a tvContent TextView.
     */
    protected void showCopyPopup(View view, final String text) {
        PopuItem copyItem = new PopuItem(1, "复制", null);
        copyItem.setKeepOpen(true);
        final TextView contentText = (TextView) view.findViewById(R.id.tvContent);
        final PopuJar popu = new PopuJar(getActivity(), 0);
        popu.setOnItemClickListener(new PopuJar.OnPopuItemClickListener() {
            @Override
            public void onItemClick(PopuJar jar, int position, int id) {
                switch (id) {
                    case 1:
                        if (!TextUtils.isEmpty(text)) {
                            CommonUtil.copyToClipboard(text, getActivity());
                        } else {
                            CommonUtil.copyToClipboard(contentText.getText().toString(), getActivity());
                        }
                        showToast("文本已复制到剪切板.");
                        break;
                }
                // The popup closes after any item tap, even though the copy item is marked
                // keep-open.
                popu.dismiss();
            }
        });
        popu.addItem(copyItem);
        popu.show(view);
    }

}
