package com.prinonia.mobile.esfagent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.mobile.xf.event.VideoCommentChangeBusEvent;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.RefreshLayout;
import com.prinonia.mobile.esfagent.databinding.EsfActivityAddOwnerContractBinding;
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseCheckRealStatusBinding;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import android.databinding.DataBindingUtil;
import com.prinonia.mobile.esfagent.entity.EsfCommonHouseListVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseListPageParams;
import com.prinonia.mobile.esfagent.entity.EsfHouseListPageType;
import com.prinonia.mobile.esfagent.event.AddOwnerContractEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** The house pages opened by route or link: the house tab, lists, the comment, contact and video forms. */
@RunWith(RobolectricTestRunner.class)
public class EsfHouseScreensTest {
    private EsfStandIn standIn;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        standIn = new EsfStandIn();
        EsfStandIn.appStart();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen that the caller started last. */
    private <T extends Activity> T next(Class<T> page) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** Receives one event type from the EventBus. */
    public static class Events {
        public Object last;

        @Subscribe
        public void on(AddOwnerContractEvent e) {
            last = e;
        }

        @Subscribe
        public void on(VideoCommentChangeBusEvent e) {
            last = e;
        }
    }

    @Test
    public void theHouseTabCountsTheAgentsHouses() throws Exception {
        standIn.publishHouse("万科良渚", 280);
        ARouter.getInstance().build("/esf/page/esf_home").navigation(caller);
        EsfHouseListTabActivity tab = next(EsfHouseListTabActivity.class);
        EsfStandIn.await(() -> EsfStandIn.text(tab.getWindow().getDecorView(), "精耕房源(") != null
                || EsfStandIn.text(tab.getWindow().getDecorView(), "我的房源(") != null);
        assertTrue(EsfStandIn.text(tab.getWindow().getDecorView(), "精耕房源(") != null
                || EsfStandIn.text(tab.getWindow().getDecorView(), "我的房源(") != null);
    }

    @Test
    public void theLinkedListShowsTheHousesTheAgentMaintains() throws Exception {
        long houseId = standIn.publishHouse("绿城桃花源", 900);
        EsfHouseListPageParams params = new EsfHouseListPageParams();
        params.mListType = EsfHouseListPageType.LIST_TYPE_MYAPPOINTED; // the "esf_subscribe_reject" link
        params.mTitle = "我联系的业主";
        EsfCommonHouseListActivity page = Robolectric.buildActivity(EsfCommonHouseListActivity.class,
                EsfCommonHouseListActivity.getEsfCommonHouseListIntent(caller, params)).setup().get();
        ListView list = ((RefreshLayout) page.findViewById(R.id.refresh_layout)).getContentListView();
        EsfStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != null);
        assertEquals(houseId, ((EsfCommonHouseListVo) list.getAdapter().getItem(0)).getHouseDetailVo().getHouseId());
    }

    @Test
    public void theEntranceListCountsHousesOnSale() throws Exception {
        standIn.publishHouse("保利天汇", 650);
        ARouter.getInstance().build("/esf/page/esf_entrance_house_list").withInt("houseType", 3).navigation(caller);
        EsfHouseConfigListActivity page = next(EsfHouseConfigListActivity.class);
        EsfStandIn.await(() -> page.activityVm.getAdapter().getItemCount() > 0);
        assertEquals(2, page.activityVm.getAdapter().getItemCount());
    }

    @Test
    public void theAgentsCommentNeedsTwentyCharactersThenSaves() throws Exception {
        long houseId = standIn.publishHouse("中海寰宇", 520);
        ARouter.getInstance().build("/esf/page/esf_house_edit_agent_comment").withLong("houseId", houseId).navigation(caller);
        EsfEditAgentCommentActivity page = next(EsfEditAgentCommentActivity.class);
        EditText text = page.findViewById(R.id.et_describe);
        text.setText("南北通透");
        page.findViewById(R.id.bt_finish).performClick();
        assertEquals("房源点评内容至少20字", ShadowToast.getTextOfLatestToast());
        text.setText("南北通透，满五唯一，业主诚心出售，近地铁站，小区绿化好，学区房");
        page.findViewById(R.id.bt_finish).performClick();
        EsfStandIn.await(page::isFinishing);
        // showed, not latest: a call an earlier test's screens left running can answer (and toast) meanwhile
        assertTrue(ShadowToast.showedToast("保存成功！"));
    }

    @Test
    public void anOwnersContactIsHandedBackToTheOwnerForm() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            ARouter.getInstance().build("/esf/page/esf_add_owner_contract").navigation(caller);
            EsfAddOwnerContractActivity page = next(EsfAddOwnerContractActivity.class);
            EsfActivityAddOwnerContractBinding binding = DataBindingUtil.getBinding(page.getContentView());
            binding.etPhone.setText("13900000071");
            page.findViewById(R.id.esf_widget_red_padding_btn).performClick();
            assertNotNull(events.last);
            assertTrue(page.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void aVideosNewDescriptionIsHandedBack() {
        HouseDetailVo house = new HouseDetailVo();
        HouseDetailVo.VideoInfo video = new HouseDetailVo.VideoInfo();
        video.setUrl("http://127.0.0.1/v.mp4");
        house.setVideoInfos(new ArrayList<>(Collections.singletonList(video)));
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            ARouter.getInstance().build("/esf/page/esf_house_video_edit").withInt("location", 0)
                    .withSerializable("house_detail_vo", house).navigation(caller);
            EsfEditVideoDetailActivity page = next(EsfEditVideoDetailActivity.class);
            ((EditText) page.findViewById(R.id.et_desc)).setText("客厅全景");
            page.findViewById(R.id.esf_tv_commit).performClick();
            assertEquals("客厅全景", ((VideoCommentChangeBusEvent) events.last).getVideoInfos().get(0).getDescription());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void indoorPicturesAreSentForTheAuditOnce() throws Exception {
        JSONObject form = new JSONObject();
        form.put("cellName", "星汇城");
        form.put("price", 330);
        JSONArray images = new JSONArray();
        for (int i = 0; i < 7; i++) {
            JSONObject image = new JSONObject();
            image.put("uri", "http://127.0.0.1/p" + i + ".jpg");
            image.put("imageType", i == 0 ? 1 : 2); // a floor plan, then six rooms
            images.add(image);
        }
        form.put("images", images);
        long houseId = EsfStandIn.endpoints.addHouse(EsfStandIn.agent(), form).getLongValue("houseId");
        ARouter.getInstance().build("/esf/page/esf_check_real_status").withLong("houseId", houseId).navigation(caller);
        EsfHouseCheckRealStatusActivity page = next(EsfHouseCheckRealStatusActivity.class);
        EsfActivityHouseCheckRealStatusBinding binding = DataBindingUtil.getBinding(page.getContentView());
        EsfStandIn.await(binding::getCommitBtnEnable);
        assertEquals("室内图审核未提交", binding.getCheckRealStatus());
        binding.getCommitCheckRealListener().onClick(null);
        EsfStandIn.await(page::isFinishing);
        assertEquals("申请成功，宜居通会在2个工作日内审核", ShadowToast.getTextOfLatestToast());

        ARouter.getInstance().build("/esf/page/esf_check_real_status").withLong("houseId", houseId).navigation(caller);
        EsfHouseCheckRealStatusActivity again = next(EsfHouseCheckRealStatusActivity.class);
        EsfActivityHouseCheckRealStatusBinding shown = DataBindingUtil.getBinding(again.getContentView());
        EsfStandIn.await(() -> "室内图待审核".equals(shown.getCheckRealStatus()));
        assertEquals("室内图待审核", shown.getCheckRealStatus());
    }
}
