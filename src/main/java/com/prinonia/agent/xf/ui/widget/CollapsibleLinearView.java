/*
 * Renders a threaded comment list as one clickable TextView row per comment, and collapses rows
 * beyond a limit behind a toggle label. setDesc clears the old rows and calls showContent for each
 * top-level comment; showContent appends the comment's replies recursively and hides rows whose
 * top-level index is at or past DEFAULT_MAX_LINE_COUNT. The actual collapse and expand happen in
 * onLayout. setDesc and taps on the toggle clear flag and request a layout, and the next layout
 * pass posts a runnable that flips between the hidden and shown states. Clickable spans on names
 * and text forward taps to the registered OnMyClickListener.
 */
package com.prinonia.agent.xf.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.TopicCommentVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以支持收起显示的LinearView控件
 */
public class CollapsibleLinearView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSIBLE_STATE_NONE = 0;      //该折叠控件无View
    private static final int COLLAPSIBLE_STATE_SHRINKUP = 1;  //该折叠控件可以收缩显示
    private static final int COLLAPSIBLE_STATE_SPREAD = 2;    //该折叠控件可以展全部显示
    private LinearLayout root;
    private TextView descOp;
    private int dataSize;   // 数据量
    /**
     * False means the next onLayout must apply a state change; onLayout sets it to true so that
     * later layout passes leave the rows alone.
     */
    private boolean flag;
    /**
     * List position passed to setDesc; it is copied to every comment's faterPos and passed to
     * onClickReply.
     */
    private int pos;
    private OnMyClickListener mOnClickListener;
    /**
     * Rows hidden while collapsed. Only rows whose top-level index is at or past the limit are
     * added.
     */
    private List<View> views = new ArrayList<>();
    private String shrinkup = "收起", spread = "全部评论";
    private int mState;
    /**
     * Read by showContent, so setMaxLines must be called before setDesc to change which rows get
     * hidden.
     */
    private int DEFAULT_MAX_LINE_COUNT = 50;


    public CollapsibleLinearView(Context context) {
        this(context, null);
    }

    public CollapsibleLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The content layout is inflated into this view, and then its container and toggle label
        // are looked up.
        View view = inflate(
                context, R.layout.collapsiable_linear_content, this);
        root = (LinearLayout) view
                .findViewById(R.id.root);
        descOp = (TextView) view
                .findViewById(R.id.desc_op_tv);
        descOp.setOnClickListener(this);

    }

    public String showContent(int i, TopicCommentVo commentVo, Activity context2, int projectId) {
        if (commentVo != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(commentVo.userName);
            // count tracks where the next span starts in the built string. Example: userName "ab"
            // and target "cd" give "ab回复cd：xyz". After the name, count is 3, and the target adds
            // 1, so the target span runs 4–6. count then becomes 7, where the content span starts.
            // Without a target, count 3 is already the content's start.
            int count = 0;
            if (!TextUtils.isEmpty(commentVo.userName)) {
                count = count + commentVo.userName.length() + 1;
            }
            if (!TextUtils.isEmpty(commentVo.targetUserName)) {
                sb.append("回复" + commentVo.targetUserName.trim());
                count = count + 1;
            }
            sb.append("：" + commentVo.commentContent);
            SpannableString text = new SpannableString(sb.toString());
            // A fresh object, so the name span carries only identity fields and not the whole
            // comment.
            TopicCommentVo info = new TopicCommentVo();
            info.commentId = commentVo.commentId;
            info.commentKey = commentVo.commentKey;
            info.userId = commentVo.userId;
            info.userType = commentVo.userType;
            info.projectId = commentVo.projectId;
            info.userName = commentVo.userName;
            if (!TextUtils.isEmpty(commentVo.userName))
                text.setSpan(new IntentSpanInfo(info), 0, commentVo.userName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(commentVo.targetUserName)) {
                info = new TopicCommentVo();
                info.commentId = commentVo.commentId;
                info.commentKey = commentVo.commentKey;
                info.userId = commentVo.targetUserId;
                info.userName = commentVo.targetUserName;
                // The target's span takes the projectId argument, while the author's span keeps
                // the comment's own projectId.
                info.projectId = projectId;
                text.setSpan(new IntentSpanInfo(info), count, count + commentVo.targetUserName.trim().length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                count = count + commentVo.targetUserName.trim().length() + 1;
            }
            if (!TextUtils.isEmpty(commentVo.commentContent))
                text.setSpan(new IntentSpanContent(commentVo), count, count + commentVo.commentContent.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = (TextView) View.inflate(context2, R.layout.collapsiable_linear_item, null);
            // A movement method is what lets the TextView pass touches on to its ClickableSpans.
            textView.setMovementMethod(new MyLinkMovementBg());
            textView.setText(text);
            // Replies are called with their parent's index, so a hidden top-level comment hides
            // its whole thread.
            if (i >= DEFAULT_MAX_LINE_COUNT) {
                textView.setVisibility(GONE);
                views.add(textView);
                descOp.setVisibility(VISIBLE);
            }
            commentVo.faterPos = pos;
            textView.setTag(commentVo);
            root.addView(textView);
            if (commentVo.children != null && !commentVo.children.isEmpty()) {
                // Replies become separate rows directly after their parent, at any depth.
                for (TopicCommentVo commentVo1 : commentVo.children) {
                    if (commentVo1 != null)
                        showContent(i, commentVo1, context2, projectId);
                }
            }
            // Returns the plain text of this comment only; setDesc ignores it.
            return sb.toString();
        }
        return "";
    }

    /**
     * 设置论坛精华的内容数据
     *
     * @param topicCommentVoList
     * @param pos
     * @param projectId
     */
    public final void setDesc(Activity context2, List<TopicCommentVo> topicCommentVoList, int pos, int projectId) {
        // topicCommentVoList must not be null. Its size sets both the count in the toggle label
        // and dataSize, counting top-level comments only.
        views.clear();
        spread = "全部评论(" + topicCommentVoList.size() + ")";
        descOp.setVisibility(GONE);
        // Set before the rows are built, because showContent copies it into each faterPos.
        this.pos = pos;
        root.removeAllViews();
        dataSize = topicCommentVoList.size();
        for (int i = 0; i < dataSize; i++) {
            TopicCommentVo commentVo = topicCommentVoList.get(i);
            if (commentVo != null)
                showContent(i, commentVo, context2, projectId);
        }
        // Starting in SPREAD makes the first layout pass collapse the list.
        mState = COLLAPSIBLE_STATE_SPREAD;
        flag = false;
        requestLayout();
    }

    public void setMaxLines(int maxLines) {
        DEFAULT_MAX_LINE_COUNT = maxLines;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        // Clearing flag lets the next layout run the toggle once.
        flag = false;
        requestLayout();
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!flag) {
            flag = true;
            // No comment lies beyond the limit, so the toggle stays hidden.
            if (dataSize <= DEFAULT_MAX_LINE_COUNT) {
                mState = COLLAPSIBLE_STATE_NONE;
                descOp.setVisibility(GONE);
                for (View subView : views) {
                    subView.setVisibility(GONE);
                }
            } else {
                // Posted so that the visibility changes, which request a new layout, run after
                // this pass rather than inside it.
                post(new Runnable() {
                    public void run() {
                        if (mState == COLLAPSIBLE_STATE_SPREAD) {
                            //先显示全部，再收缩
                            for (View subView : views) {
                                subView.setVisibility(GONE);
                            }
                            descOp.setVisibility(VISIBLE);
                            descOp.setText(spread);
                            mState = COLLAPSIBLE_STATE_SHRINKUP;
                        } else if (mState == COLLAPSIBLE_STATE_SHRINKUP) {
                            //先收缩，再显示全部
                            for (View subView : views) {
                                subView.setVisibility(VISIBLE);
                            }
                            descOp.setVisibility(VISIBLE);
                            descOp.setText(shrinkup);
                            mState = COLLAPSIBLE_STATE_SPREAD;
                        }
                    }
                });
            }
        }
    }

    /**
     * Overloads View.setOnClickListener and only stores the callback for the spans. The toggle
     * label's click still goes to this view's own onClick.
     */
    public void setOnClickListener(
            OnMyClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnMyClickListener {

        public void onInfoClick(TopicCommentVo info);

        public void onClickReply(TopicCommentVo info, int position,
                                 View textView);
    }


    public class IntentSpanInfo extends ClickableSpan {
        TopicCommentVo vo;

        public IntentSpanInfo(TopicCommentVo vo) {
            this.vo = vo;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Author and target names draw in gray with no underline.
            ds.setColor(0xff666666);
            ds.setUnderlineText(false);

        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this,v);
            if (mOnClickListener != null)
                mOnClickListener.onInfoClick(vo);

        }

    }

    public class IntentSpanContent extends ClickableSpan {
        TopicCommentVo vo;

        public IntentSpanContent(TopicCommentVo vo) {
            this.vo = vo;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super keeps the TextView's own text color; only the underline is
            // removed.
            ds.setUnderlineText(false);

        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this,v);
            // Reports the comment, the list position from setDesc and the TextView that was
            // tapped.
            if (mOnClickListener != null)
                mOnClickListener.onClickReply(vo, pos, v);

        }

    }


}
