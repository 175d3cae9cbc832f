/*
 * Bottom popup with a text field and a confirm button for replying to a post, or to a comment on
 * it. The constructor stores the hint, handler, post and comment, then initLayout wires the views.
 * Confirm with non-empty text passes post, text and comment to the reply listener and dismisses.
 * show calls the overridden preShow to make the window full-width and focusable, displays it at
 * the bottom, then focuses the field and opens the keyboard through the handler. dismissedByItem
 * keeps a dismissal after a sent reply from reaching the dismiss listener.
 */
package com.quavanor.app.pop;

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

import com.quavanor.app.utils.InputTools;
import com.quavanor.app.vo.PostVo;
import com.quavanor.app.vo.TopicCommentVo;
import com.quavanor.mobile.agent.R;

/**
 * 回复话题
 */
public class ReplyPop extends PopupWindows implements PopupWindow.OnDismissListener {
    private View                  contentView;

    private OnDismissListener     dismissListener;

    /** 如果通过点击某一项popu item 而消失的，不执行消失监听器 */
    private boolean               dismissedByItem;

    private OnPopuItemClickListener itemClickListener;

    private EditText              commentInput;

    private Handler               handler;

    private TextView              sureButton;

    private String                hint;

    private TopicCommentVo        comment;

    private PostVo                post;

    private LayoutInflater        inflater;

    public interface OnPopuItemClickListener {

        void onReply(PostVo post, String content, TopicCommentVo comment);
    }

    public interface OnDismissListener {

        void onDismissed();
    }

    /**
     * hint is stored before initLayout, which applies it to the input field. handler must be
     * non-null before show is called, because show posts to it.
     */
    public ReplyPop(Activity context, String hint, Handler handler, PostVo post, TopicCommentVo comment) {
        super(context);
        this.hint = hint;
        this.handler = handler;
        this.comment = comment;
        this.post = post;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initLayout(R.layout.pop_reply);
    }

    /**
     * 填充私有布局
     * 
     * @param layout
     *            Layout id
     */
    public void initLayout(int layout) {
        contentView = inflater.inflate(layout, null);
        sureButton = (TextView) contentView.findViewById(R.id.sure);
        commentInput = (EditText) contentView.findViewById(R.id.cmt);

        commentInput.setHint(hint);
        commentInput.setSelectAllOnFocus(true);
        commentInput.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent key) {
                // Back on key release dismisses the popup. Returning false leaves the event
                // unconsumed for other handlers.
                if (key.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                    }
                }
                return false;
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = commentInput.getText().toString();
                // Empty input is ignored and the popup stays open; whitespace-only text counts as
                // non-empty and is sent.
                if (!TextUtils.isEmpty(content)) {
                    if (itemClickListener != null) {
                        itemClickListener.onReply(post, content, comment);

                    }
                    // Marks the dismissal as coming from a sent reply, so onDismiss does not call
                    // the dismiss listener.
                    dismissedByItem = true;
                    dismiss();
                }
            }
        });

        setContentView(contentView);
    }

    public void setOnItemClickListener(OnPopuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void show(View anchor) {
        preShow();
        dismissedByItem = false;
        window.setAnimationStyle(R.style.Animations_PopDownMenu_Right);
        // Shown at the bottom of the anchor's window, at the full width set in preShow.
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focus and keyboard are requested 10 ms later on the given handler, after showAtLocation
        // has already run.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                commentInput.requestFocus();
                InputTools.showKeyboard(commentInput);
            }
        }, 10);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        setOnDismissListener(this);
        this.dismissListener = listener;
    }

    @Override
    protected void preShow() {
        // show depends on initLayout having assigned contentView in the constructor.
        if (contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }

        onShow();

        // With no background set, a transparent ColorDrawable is used.
        if (background == null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        } else {
            window.setBackgroundDrawable(background);
        }

        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setTouchable(true);
        // The window must be focusable for the EditText inside it to receive keyboard input.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        // This replaces the STATE_UNCHANGED mode set just above, so the window resizes when the
        // keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setContentView(contentView);
    }

    @Override
    public void onDismiss() {
        // As in the confirm button's path, the listener hears only dismissals that did not follow
        // a sent reply.
        if (!dismissedByItem && dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

}
