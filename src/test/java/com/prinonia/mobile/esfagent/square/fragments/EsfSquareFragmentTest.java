package com.prinonia.mobile.esfagent.square.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.square.activity.SquareActivity;
import com.prinonia.mobile.esfagent.square.viewmodel.InfoStreamItemVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The square lists the posts of its type, newest first; "有用" upvotes a post once and takes it back. */
@RunWith(RobolectricTestRunner.class)
public class EsfSquareFragmentTest {

    @Test
    public void listsThePostsAndUpvotesOne() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        EsfStandIn.endpoints.addPost(5, "旧帖", "上周的成交");
        EsfStandIn.endpoints.addPost(5, "新帖", "今天带看三组");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquareActivity.class).putExtra("type", 5); // as the route /esf/page/esf_info_stream sends it
        SquareActivity page = Robolectric.buildActivity(SquareActivity.class, intent).setup().get();
        final EsfSquareFragment square = (EsfSquareFragment) page.getSupportFragmentManager().findFragmentByTag(EsfSquareFragment.TAG);
        EsfStandIn.await(() -> square.houseItemNormalAdapter.getData() != null && square.houseItemNormalAdapter.getData().size() >= 2);

        final InfoStreamItemVM newest = square.houseItemNormalAdapter.getData().get(0);
        assertEquals("今天带看三组", String.valueOf(newest.getContent()));
        newest.getOnGoodClickListener().onClick(null);
        EsfStandIn.await(() -> newest.getUpvoteCount() == 1);
        assertEquals("有用(1)", newest.getGoodNum());

        newest.getOnGoodClickListener().onClick(null);
        EsfStandIn.await(() -> newest.getUpvoteCount() == 0);
        assertEquals("有用", newest.getGoodNum());
    }
}
