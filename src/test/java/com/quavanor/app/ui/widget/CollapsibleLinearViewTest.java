package com.quavanor.app.ui.widget;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.vo.TopicCommentVo;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The comments under a post: beyond the limit they fold behind "全部评论(n)", which opens and folds them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CollapsibleLinearViewTest {

    @After
    public void resetLimit() {
        new CollapsibleLinearView(Robolectric.buildActivity(Activity.class).get()).setMaxLines(50);
    }

    private static TopicCommentVo comment(String user, String text) {
        TopicCommentVo vo = new TopicCommentVo();
        vo.userName = user;
        vo.content = text;
        return vo;
    }

    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, 480, v.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void commentsPastTheLimitFoldAndTheLinkTogglesThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CollapsibleLinearView view = new CollapsibleLinearView(activity);
        activity.setContentView(view);
        view.setMaxLines(1);
        List<TopicCommentVo> comments = new ArrayList<>();
        comments.add(comment("张三", "好房"));
        comments.add(comment("李四", "价格呢"));
        comments.add(comment("王五", "已看"));
        view.showComments(activity, comments, 0, 7);
        layOut(view);

        ViewGroup list = (ViewGroup) view.findViewById(R.id.root);
        TextView more = (TextView) view.findViewById(R.id.desc_op_tv);
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).getVisibility());
        assertEquals("全部评论(3)", more.getText().toString());

        more.performClick();
        layOut(view);
        assertEquals(View.VISIBLE, list.getChildAt(2).getVisibility());
        assertEquals("收起", more.getText().toString());

        more.performClick();
        layOut(view);
        assertEquals(View.GONE, list.getChildAt(1).getVisibility());
        assertEquals("全部评论(3)", more.getText().toString());
    }

    @Test
    public void aReplyToANameEndingInASpaceShowsItsContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CollapsibleLinearView view = new CollapsibleLinearView(activity);
        TopicCommentVo reply = comment("张三", "好房");
        reply.replyToUserName = "李四 ";
        List<TopicCommentVo> comments = new ArrayList<>();
        comments.add(reply);
        view.showComments(activity, comments, 0, 7);

        TextView row = (TextView) ((ViewGroup) view.findViewById(R.id.root)).getChildAt(0);
        Spanned text = (Spanned) row.getText();
        assertEquals("张三回复李四：好房", text.toString());
        CollapsibleLinearView.ContentClickSpan content = text.getSpans(0, text.length(), CollapsibleLinearView.ContentClickSpan.class)[0];
        assertEquals("好房", text.subSequence(text.getSpanStart(content), text.getSpanEnd(content)).toString());
    }
}
