/*
 * Bottom-anchored reply popup: the user types into an EditText and taps a confirm button, and
 * non-empty text is passed with the stored post and comment objects to the item-click listener.
 * show() prepares the window through preShow and anchors it to the bottom of the parent. Ten
 * milliseconds later, on the supplied Handler, it focuses the field and opens the keyboard.
 * mDidAction is reset on each show and set on a successful send, so onDismiss reports only closes
 * that did not send.
 */
package com.prinonia.agent.xf.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.InputTools;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.PostVo;
import com.prinonia.agent.xf.entity.pojo.my.TopicCommentVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ReplyPop extends PopupWindows implements PopupWindow.OnDismissListener {

    private TextView sureBtn;
    private View mRootView;
    private EditText content;
    private Handler mHandler;
    private PostVo mPostVo;
    private OnPopuItemClickListener mItemClickListener;
    private OnDismissListener mDismissListener;
    /**
     * True only between a confirmed send and the next show(); onDismiss uses it to tell a send
     * from a plain close.
     */
    private boolean mDidAction;
    private TopicCommentVo mTopicCommentVo;
    private String hitContent;
    private LayoutInflater mInflater;

    public interface OnPopuItemClickListener {
        void onItemClick(PostVo postVo, String content, TopicCommentVo
                mTopicCommentVo);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * handler must be non-null because show() posts to it, and hit becomes the input hint. The
     * layout is inflated at the end of this constructor, so the hint is stored before
     * setRootViewId reads it.
     */
    public ReplyPop(Activity context, String hit, Handler handler, PostVo
            postVo, TopicCommentVo TopicCommentVo) {
        super(context);
        this.hitContent = hit;

        this.mHandler = handler;
        this.mTopicCommentVo = TopicCommentVo;
        this.mPostVo = postVo;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setRootViewId(R.layout.pop_reply);
    }

    public void setRootViewId(int id) {
        // Builds a new content view and wires both listeners onto it; calling this again replaces
        // the view and its listeners.
        mRootView = mInflater.inflate(id, null);
        sureBtn = (TextView) mRootView.findViewById(R.id.sure);
        content = (EditText) mRootView.findViewById(R.id.cmt);
        content.setHint(hitContent);
        content.setSelectAllOnFocus(true);
        content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Closes when the back key is released; returning false leaves the event
                // unconsumed, so other handlers still receive it.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String cmt = VdsAgent.trackEditTextSilent(content).toString();
                // Empty text does nothing: the popup stays open and no listener fires. Otherwise
                // mDidAction is set before dismiss(), so onDismiss skips the dismiss listener.
                if (!TextUtils.isEmpty(cmt)) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(mPostVo, cmt,
                                mTopicCommentVo);
                    }
                    mDidAction = true;
                    dismiss();
                }
            }
        });


        setContentView(mRootView);
    }

    public void setOnPopuItemClickListener(OnPopuItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void show(View parent) {
        preShow();
        // Reset on every show, so a send during an earlier showing does not suppress the dismiss
        // callback for this one.
        mDidAction = false;
        mWindow.setAnimationStyle(R.style.Animations_PopDownMenu_Right);
        if (!(mWindow instanceof PopupWindow)) {
            mWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation(mWindow, parent, Gravity.BOTTOM, 0, 0);
        }
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Deferred by 10 ms on the handler, so the focus and keyboard calls run after
        // showAtLocation has returned.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.requestFocus();
                InputTools.ShowKeyboard(content);
            }
        }, 10);
    }

    public void setOnDismissListener(OnDismissListener l) {
        // Registers this object as the window's own dismiss listener so onDismiss below runs; the
        // caller's listener is only stored and is called from there.
        setOnDismissListener(this);
        mDismissListener = l;
    }

    @Override
    protected void preShow() {
        // Refuses to show without a content view.
        if (mRootView == null)
            throw new IllegalStateException(
                    "setContentView was not called with a view to display.");
        onShow();
        // Falls back to a transparent background when none was set.
        if (mBackground == null)
            mWindow.setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
        else
            mWindow.setBackgroundDrawable(mBackground);

        // Full width with height wrapped to the content. Focusable so the EditText can take input,
        // and outside touches are delivered to the window.
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);


        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mWindow.setContentView(mRootView);
    }

    @Override
    public void onDismiss() {
        // Fires only for closes without a send, such as the back key or any other dismiss() call.
        if (!mDidAction && mDismissListener != null)
            mDismissListener.onDismiss();
    }
}
