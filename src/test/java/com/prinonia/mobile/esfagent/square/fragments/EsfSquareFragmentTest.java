package com.prinonia.mobile.esfagent.square.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.square.activity.EsfSquareDetailAcitivty;
import com.prinonia.mobile.esfagent.square.activity.SquareActivity;
import com.quavanor.app.ShellScreens;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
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

    /** A post the agent publishes (the publish page's call, VideoModel.publishInfoStream) shows on the square the home's 房市头条 opens. */
    @Test
    public void aPublishedPostShowsOnTheSquare() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        com.prinonia.agent.xf.entity.option.request.InfoStreamAddRequest post = new com.prinonia.agent.xf.entity.option.request.InfoStreamAddRequest();
        post.bizType = 7; // pictures, as PublishMediaVM sends them
        post.content = "今天新上三套";
        post.imageUrls = java.util.Collections.singletonList("http://127.0.0.1/p.jpg");
        java.util.concurrent.atomic.AtomicLong id = new java.util.concurrent.atomic.AtomicLong();
        new com.prinonia.agent.xf.video.model.VideoModel().publishInfoStream(post,
                new com.quavanor.mobile.mvvmcomponent.network.LoadingObserver<Long>(id::set, null, null));
        EsfStandIn.await(() -> id.get() != 0);
        org.junit.Assert.assertTrue(id.get() != 0);
        SquareActivity page = Robolectric.buildActivity(SquareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SquareActivity.class)).setup().get(); // the route sends no type
        final EsfSquareFragment square = (EsfSquareFragment) page.getSupportFragmentManager().findFragmentByTag(EsfSquareFragment.TAG);
        java.util.function.BooleanSupplier listed = () -> square.houseItemNormalAdapter.getData() != null && square.houseItemNormalAdapter
                .getData().stream().anyMatch(vm -> vm.getInfoStreamId() == id.get() && "今天新上三套".equals(String.valueOf(vm.getContent())));
        EsfStandIn.await(listed);
        org.junit.Assert.assertTrue(listed.getAsBoolean());
    }

    /** A post's detail on its like tab ("有用"): a like taken back is gone after a pull-down, and the pull-down ends. */
    @Test
    public void aLikeTakenBackLeavesTheDetailsLikeTab() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        long id = EsfStandIn.endpoints.addPost(5, "新帖", "今天带看三组").getLongValue("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfSquareDetailAcitivty.class)
                .putExtra("infoStreamId", id).putExtra("type", 2); // type 2 opens the like tab
        EsfSquareDetailAcitivty page = Robolectric.buildActivity(EsfSquareDetailAcitivty.class, intent).setup().get();
        final SquareDetailFragment detail = (SquareDetailFragment) page.getSupportFragmentManager().findFragmentByTag(SquareDetailFragment.TAG);
        EsfStandIn.await(() -> detail.infoStreamItemVM != null);
        detail.infoStreamItemVM.getOnGoodClickListener().onClick(null);
        EsfStandIn.await(() -> detail.infoStreamItemVM.getUpvoteCount() == 1);
        pullDown(detail);
        assertEquals(1, detail.goodAdapter.getItemCount());

        detail.infoStreamItemVM.getOnGoodClickListener().onClick(null);
        EsfStandIn.await(() -> detail.infoStreamItemVM.getUpvoteCount() == 0);
        pullDown(detail);
        assertEquals(0, detail.goodAdapter.getItemCount());
    }

    /** A pull-down on the detail of a post with no comments ends, its comments' empty page shown. */
    @Test
    public void aPullDownOnAPostWithNoCommentsEnds() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        long id = EsfStandIn.endpoints.addPost(5, "新帖", "今天带看三组").getLongValue("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfSquareDetailAcitivty.class).putExtra("infoStreamId", id);
        EsfSquareDetailAcitivty page = Robolectric.buildActivity(EsfSquareDetailAcitivty.class, intent).setup().get();
        final SquareDetailFragment detail = (SquareDetailFragment) page.getSupportFragmentManager().findFragmentByTag(SquareDetailFragment.TAG);
        EsfStandIn.await(() -> detail.emptyAdapter.getItemCount() == 1);
        pullDown(detail);
        assertEquals(1, detail.emptyAdapter.getItemCount());
        assertEquals(0, detail.commentAdapter.getItemCount());
    }

    /** Pulls the detail's list down; waits until the pull-down ends and the answers came. */
    private static void pullDown(SquareDetailFragment detail) throws InterruptedException {
        FddRefreshLayout list = detail.binding.refreshLayout;
        assertTrue(list.autoRefresh());
        EsfScreens.settle();
        ShellScreens.waitFor(() -> list.getState() == RefreshState.None, EsfScreens::settle);
        assertEquals(RefreshState.None, list.getState());
        ShellScreens.awaitCalls();
    }
}
