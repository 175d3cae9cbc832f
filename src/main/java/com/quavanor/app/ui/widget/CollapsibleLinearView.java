/*
 * Fills an inflated container with one TextView per comment. Each row's spans send taps on the
 * author name, the reply-to name and the content to an OnCommentClickListener. Rows at index
 * maxVisibleComments and beyond are hidden, and the more view is shown. After showComments or a
 * tap on the more view, the next onLayout runs a one-shot check. If the count is within the limit,
 * it hides the more view and the listed rows; otherwise it posts a CommentsRefreshTask for this
 * view.
 */
package com.quavanor.app.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.vo.TopicCommentVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class CollapsibleLinearView extends LinearLayout implements View.OnClickListener {
    /**
     * Gates the one-shot check in onLayout; showComments and onClick reset it so the next layout
     * pass runs the check again.
     */
    private boolean laidOut;
    private LinearLayout container;
    /**
     * Rows beyond the visible limit, cleared at the start of each showComments call.
     */
    List<View> hiddenViews = new ArrayList<View>();
    TextView moreTextView;
    String collapseText = "收起";
    String allCommentsText = "全部评论";
    private int commentCount;
    private static final int STATE_NONE = 0;
    private static final int STATE_SHORT = 1;
    private static final int STATE_COLLAPSED = 2;
    /**
     * Set to STATE_COLLAPSED by showComments and to STATE_NONE by onLayout when every comment
     * fits.
     */
    int state;
    private OnCommentClickListener listener;
    private int position;
    /**
     * Per instance, so setMaxLines changes the limit for this view only.
     */
    private int maxVisibleComments = 50;

    public interface OnCommentClickListener {
        void onUserNameClick(final TopicCommentVo vo);
        void onContentClick(final TopicCommentVo vo, int position, View view);
    }

    public CollapsibleLinearView(Context context) {
        this(context, null);
    }

    public CollapsibleLinearView(Context context, AttributeSet attrs) {

        super(context, attrs);
        View view = View.inflate(context, R.layout.collapsiable_linear_content, this);
        container = (LinearLayout) view.findViewById(R.id.root);
        moreTextView = (TextView) view.findViewById(R.id.desc_op_tv);
        moreTextView.setOnClickListener(this);
    }


    /**
     * comments must be non-null, and each comment's userName and content must be non-null, because
     * their sizes and lengths are read below.
     */
    public final void showComments(Activity context, List<TopicCommentVo> comments, int position, int projectId) {
        hiddenViews.clear();
        allCommentsText = "全部评论(" + comments.size() + ")";
        moreTextView.setVisibility(GONE);

        this.position = position;
        container.removeAllViews();
        commentCount = comments.size();

        for (int i = 0; i < commentCount; i++) {
            TopicCommentVo vo = comments.get(i);
            String text = vo.userName;

            if (!TextUtils.isEmpty(vo.replyToUserName)) {
                text += "回复" + vo.replyToUserName.trim();
            }

            text += "：" + vo.content;
            SpannableString spannable = new SpannableString(text);
            // Offset just past the author name and the one-character separator that follows it.
            int pos = vo.userName.length() + 1;
            // A separate object holding only identity fields plus projectId, so the name span
            // reports the author without the comment body.
            TopicCommentVo userVo = new TopicCommentVo();
            userVo.commentId = vo.commentId;
            userVo.userId = vo.userId;
            userVo.userType = vo.userType;
            userVo.projectId = projectId;
            userVo.userName = vo.userName;
            spannable.setSpan(new UserNameClickSpan(userVo), 0, vo.userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (!TextUtils.isEmpty(vo.replyToUserName)) {
                // the reply marker is two characters long
                pos++;
                TopicCommentVo replyVo = new TopicCommentVo();
                replyVo.commentId = vo.commentId;
                replyVo.userId = vo.replyToUserId;
                replyVo.userType = vo.replyToUserType;
                replyVo.userName = vo.replyToUserName;
                replyVo.projectId = projectId;
                spannable.setSpan(
                        new UserNameClickSpan(replyVo),
                        pos,
                        vo.replyToUserName.trim().length() + pos,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                pos += vo.replyToUserName.trim().length() + 1;
            }

            spannable.setSpan(new ContentClickSpan(vo), pos, vo.content.length() + pos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView textView = (TextView) View.inflate(context, R.layout.collapsiable_linear_item, null);
            textView.setMovementMethod(new MyLinkMovementBg());
            textView.setText(spannable);

            // i is zero-based, so the first maxVisibleComments rows stay visible; with the default
            // 50, the row at index 50 is the first hidden.
            if ((i) >= maxVisibleComments) {
                textView.setVisibility(GONE);
                hiddenViews.add(textView);
                moreTextView.setVisibility(VISIBLE);
            }

            // Writes into the caller's comment object and stores it as the row's tag.
            vo.faterPos = this.position;
            textView.setTag(vo);
            container.addView(textView);
        }

        this.state = STATE_COLLAPSED;
        // Clearing laidOut before requestLayout makes the next onLayout re-run the visibility
        // check for the new rows.
        laidOut = false;
        requestLayout();
    }

    public void setMaxLines(int maxLines) {
        // Only read by later showComments and onLayout calls; this does not request a layout
        // itself.
        this.maxVisibleComments = maxLines;
    }

    @Override
    public void onClick(View v) {
        // The tap changes no state here; it only re-arms the one-shot check in onLayout.
        laidOut = false;
        requestLayout();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!laidOut) {
            laidOut = true;

            if (commentCount <= maxVisibleComments) {
                state = STATE_NONE;
                moreTextView.setVisibility(GONE);

                for (View view : hiddenViews) {
                    view.setVisibility(GONE);
                }
            } else {
                // Posting defers the work until after the current layout pass has finished.
                post(new CommentsRefreshTask(this));
            }
        }
    }

    /**
     * This overload takes a different parameter type, so it stores the comment listener without
     * replacing View.setOnClickListener.
     */
    public void setOnClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    public class UserNameClickSpan extends ClickableSpan {
        TopicCommentVo comment;

        public UserNameClickSpan(TopicCommentVo comment) {
            super();
            this.comment = comment;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(0xff5d85b4);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                // The listener is read at click time, so one set after showComments still receives
                // taps.
                listener.onUserNameClick(comment);
            }
        }
    }

    public class ContentClickSpan extends ClickableSpan {
        TopicCommentVo comment;

        public ContentClickSpan(TopicCommentVo comment) {
            super();
            this.comment = comment;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                // position is the view-wide value from the latest showComments, the same for every
                // row.
                listener.onContentClick(comment, position, widget);
            }
        }
    }
}
