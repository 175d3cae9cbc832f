package com.quavanor.app.ui;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prinonia.agent.xf.entity.option.respone.AdvertisementBannerListRespone;
import com.prinonia.agent.xf.entity.pojo.main.AllCardResultBean;
import com.prinonia.agent.xf.entity.pojo.house.AdvertisementBannerEntity;
import com.prinonia.agent.xf.ui.main.IndexMainFrament;
import com.prinonia.mobile.esfagent.widget.BannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import standin.StandInServer;
import standin.base.StartEndpoints;

import static org.junit.Assert.assertEquals;

/** The home tab's banner: a carousel that turns to the next picture by itself. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    @Test
    public void theHomeBannerTurnsToTheNextPicture() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent11", "13900000011", "secret11", "李十一");
        StandInServer server = new StandInServer(0).start(new StartEndpoints());
        try {
            StartSupport.pointAppAt(server);
            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent11", "secret11");
            Activity main = StartSupport.show(StartSupport.waitForNextScreen(login));
            IndexMainFrament home = (IndexMainFrament) StartSupport.openTab(main, "首页");
            AdvertisementBannerListRespone banners = new AdvertisementBannerListRespone();
            banners.banners = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                AdvertisementBannerEntity banner = new AdvertisementBannerEntity();
                banner.imageUrl = "http://127.0.0.1/banner" + i + ".jpg";
                banners.banners.add(banner);
            }
            home.initBanner(banners); // as the presenter hands on the server's banners
            ViewPager pager = (ViewPager) ((BannerLayout) home.getView().findViewById(com.prinonia.agent.xf.R.id.banner_content)).getChildAt(0);
            assertEquals(0, pager.getCurrentItem());
            StartSupport.settle(Duration.ofSeconds(4));
            assertEquals(1, pager.getCurrentItem());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theHomeCardOffersOneWhenTheAgentHasNoCard() throws Exception {
        StartEndpoints.clear();
        StartEndpoints.addAgent("agent11", "13900000011", "secret11", "李十一");
        StandInServer server = new StandInServer(0).start(new StartEndpoints());
        try {
            StartSupport.pointAppAt(server);
            Activity login = StartSupport.launch();
            StartSupport.logIn(login, "agent11", "secret11");
            Activity main = StartSupport.show(StartSupport.waitForNextScreen(login));
            IndexMainFrament home = (IndexMainFrament) StartSupport.openTab(main, "首页");
            home.queryAllCard(new AllCardResultBean()); // as the presenter hands on a reply with neither card
            assertEquals(View.VISIBLE, home.getView().findViewById(com.prinonia.agent.xf.R.id.re_vip).getVisibility());
        } finally {
            server.stop();
        }
    }
}
