package com.quavanor.app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.shop.activity.ShopTrueNameActivity;
import com.prinonia.agent.xf.store.view.activity.SelectedSkillTagActivity;
import com.prinonia.agent.xf.ui.my.Act_authentication;
import com.prinonia.agent.xf.ui.my.IntroductionActivity;
import com.prinonia.agent.xf.ui.my.MyTagsActivity;
import com.prinonia.agent.xf.ui.my.UserInfoActivity;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.ui.img.ImageBucketChooseActivity;
import com.prinonia.agent.xf.video.activity.ChooseRecommendHouseTypeActivity;
import com.prinonia.agent.xf.video.activity.PublishMediaActivity;
import com.prinonia.agent.xf.video.activity.PublishMediaFinishActivity;
import com.prinonia.agent.xf.video.activity.PublishMediaHomeActivity;
import com.prinonia.mobile.esfagent.square.activity.SquareActivity;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.fddmvp.activity.customer.NewHouseCustomerActivity;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.ui.my.MyInfoAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's agent's own pages: 个人资料 and its real-name verification (reviewed by the back office,
 * /stand-in/id-audit), the posts it publishes on the square (房市头条) and as broadcasts (the shop's 发布广播), and
 * 全部客户's 报备客户.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class ProfileAndPostsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void stopServer() throws InterruptedException {
        ShellScreens.awaitCalls();
        server.stop();
        ShellScreens.settle();
    }

    /** A new agent of the start command's kind, logged in; the main screen. */
    private static FragmentActivity newAgent(String name) throws Exception {
        agentId = StartSupport.addAgentWithStore(name, "pw-" + name);
        return (FragmentActivity) StartSupport.logIn(name, "pw-" + name);
    }

    /** The agent newAgent made last. */
    private static long agentId;

    /** The my page from the home header's avatar, once its rows came (with the agent's info: its verification label). */
    private static MyInfoAct myPage(Activity main) throws Exception {
        View avatar = StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "#toolbar_customer_logo");
        MyInfoAct my = StartSupport.opens(MyInfoAct.class, avatar::performClick);
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(my);
            TextView label = my.findViewById(R.id.esf_my_auth);
            return label != null && (!label.isShown() || label.getText().length() > 0);
        });
        return my;
    }

    /** What the my page tells of the verification; "" when it tells nothing. */
    private static String verification(MyInfoAct my) {
        TextView label = my.findViewById(R.id.esf_my_auth);
        return label.isShown() ? label.getText().toString() : "";
    }

    /** 个人资料 from the my page's header, once the profile came. */
    private static UserInfoActivity profile(MyInfoAct my) throws Exception {
        UserInfoActivity profile = StartSupport.opens(UserInfoActivity.class,
                my.findViewById(com.quavanor.mobile.agent.R.id.myself_info)::performClick);
        ShellScreens.waitFor(() -> !"实名认证".equals(ShellScreens.text(profile, R.id.tv_certification_status)));
        StartSupport.layOut(profile);
        return profile;
    }

    /** 个人资料 → 真实姓名 → 实名认证: the verification form. */
    private static Act_authentication verificationForm(UserInfoActivity profile) throws Exception {
        ShopTrueNameActivity trueName = StartSupport.opens(ShopTrueNameActivity.class, profile.findViewById(R.id.ll_info_true_name)::performClick);
        return StartSupport.opens(Act_authentication.class, trueName.findViewById(R.id.indentify_rl)::performClick);
    }

    /** Fills the form's name and id number, picks the card's picture from the album (cropped as asked) and submits it. */
    private static void submit(Act_authentication form, String name, String id) throws Exception {
        StartSupport.layOut(form);
        assertFalse(StartSupport.describe(form), StartSupport.describe(form).contains("重新加载")); // it loads nothing: no failed load over it
        ((EditText) form.findViewById(R.id.authentication_name)).setText(name);
        ((EditText) form.findViewById(R.id.authentication_id)).setText(id);
        ShadowToast.reset();
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择身份证照片", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(R.id.authentication_id_picture).performClick();
        StartSupport.settle(java.time.Duration.ofMillis(300));
        DialogFragment choose = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("dialog");
        choose.getView().findViewById(R.id.dialog_choose_photo_gallery).performClick();
        Intent album = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picture = picture(new File(form.getCacheDir(), "card.jpg"));
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(form).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        picture(new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "authentication_crop_pic.jpg")); // where the form asked the crop to write: the app's own pictures folder
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());

        form.findViewById(R.id.btn_commit).performClick();
        ShellScreens.waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("dialog_unsupport_hint_record") != null);
        DialogFragment done = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("dialog_unsupport_hint_record");
        StartSupport.entry(done.getDialog().getWindow().getDecorView(), "我知道了").performClick();
        assertTrue(form.isFinishing());
    }

    private static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(50, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The back office decides the agent's verification under review. */
    private void review(long agentId, boolean pass, String reason) throws Exception {
        ShellScreens.post(server, "/stand-in/id-audit", new com.alibaba.fastjson.JSONObject().fluentPut("agentId", agentId)
                .fluentPut("pass", pass).fluentPut("reason", reason).toJSONString());
    }

    /** 个人资料 shows the profile: the name, the store's city, the verification, and the introduction its page saved. */
    @Test
    public void theProfileShowsItsFields() throws Exception {
        FragmentActivity main = newAgent("ag40a");
        UserInfoActivity profile = profile(myPage(main));
        assertEquals("ag40a", ShellScreens.text(profile, R.id.tv_user_name));
        assertEquals("上海", ShellScreens.text(profile, R.id.tv_service_city));
        assertEquals("未实名认证", ShellScreens.text(profile, R.id.tv_certification_status));

        IntroductionActivity introduction = StartSupport.opens(IntroductionActivity.class, profile.findViewById(R.id.ll_info_introduction)::performClick);
        ((EditText) introduction.findViewById(R.id.edt_introduction)).setText("十年浦东新房经验");
        StartSupport.entry(introduction.getWindow().getDecorView(), "完成").performClick();
        assertTrue(introduction.isFinishing());
        ShadowToast.reset();
        shadowOf(profile).receiveResult(new Intent(profile, IntroductionActivity.class), shadowOf(introduction).getResultCode(),
                shadowOf(introduction).getResultIntent()); // the saved introduction back on 个人资料
        ShellScreens.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        UserInfoActivity again = profile(myPage(main));
        assertEquals("十年浦东新房经验", ShellScreens.text(again, R.id.tv_introduction));
        assertEquals("上海", ShellScreens.text(again, R.id.tv_service_city));
    }

    /** 个性标签 offers the tags to pick; one picked and saved shows on 个人资料, again when it opens anew. */
    @Test
    public void aPersonalityTagPickedShowsOnTheProfile() throws Exception {
        FragmentActivity main = newAgent("ag59e");
        UserInfoActivity profile = profile(myPage(main));
        MyTagsActivity tags = StartSupport.opens(MyTagsActivity.class, profile.findViewById(R.id.ll_info_personality_labels)::performClick);
        StartSupport.layOut(tags);
        StartSupport.entry(tags.getWindow().getDecorView(), "专业高效").performClick();
        StartSupport.entry(tags.getWindow().getDecorView(), "完成").performClick();
        ShadowToast.reset();
        shadowOf(profile).receiveResult(new Intent(profile, MyTagsActivity.class), shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        ShellScreens.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        UserInfoActivity again = profile(myPage(main));
        assertTrue(StartSupport.describe(again), StartSupport.describe(again).contains("  专业高效\n"));
    }

    /** 擅长业务 offers the catalogue's skills; two picked and saved show on 个人资料. */
    @Test
    public void twoSkillsPickedShowOnTheProfile() throws Exception {
        FragmentActivity main = newAgent("ag63s");
        UserInfoActivity profile = profile(myPage(main));
        SelectedSkillTagActivity skills = StartSupport.opens(SelectedSkillTagActivity.class, profile.findViewById(R.id.ll_info_skilled_business)::performClick);
        StartSupport.layOut(skills);
        StartSupport.entry(skills.getWindow().getDecorView(), "刚需首置").performClick();
        StartSupport.entry(skills.getWindow().getDecorView(), "学区房").performClick();
        StartSupport.entry(skills.getWindow().getDecorView(), "完成").performClick();
        ShellScreens.waitFor(skills::isFinishing);
        shadowOf(profile).receiveResult(new Intent(profile, SelectedSkillTagActivity.class), shadowOf(skills).getResultCode(), shadowOf(skills).getResultIntent());
        ShellScreens.waitFor(() -> StartSupport.describe(profile).contains("  学区房\n"));
        assertTrue(StartSupport.describe(profile), StartSupport.describe(profile).contains("  刚需首置\n"));
    }

    /** 擅长业务: a skill picked before the phone is turned shows picked after it, and is the one saved. */
    @Test
    public void aSkillPickedStaysPickedWhenThePhoneIsTurned() throws Exception {
        FragmentActivity main = newAgent("ag64t");
        UserInfoActivity profile = profile(myPage(main));
        ActivityController<SelectedSkillTagActivity> skills = Robolectric.buildActivity(SelectedSkillTagActivity.class,
                StartSupport.starts(SelectedSkillTagActivity.class, profile.findViewById(R.id.ll_info_skilled_business)::performClick)).setup();
        StartSupport.layOut(skills.get());
        StartSupport.entry(skills.get().getWindow().getDecorView(), "学区房").performClick();
        skills.recreate();
        StartSupport.layOut(skills.get());
        assertTrue(StartSupport.entry(skills.get().getWindow().getDecorView(), "学区房").isSelected());
        StartSupport.entry(skills.get().getWindow().getDecorView(), "完成").performClick();
        ShellScreens.waitFor(skills.get()::isFinishing);
        shadowOf(profile).receiveResult(new Intent(profile, SelectedSkillTagActivity.class), shadowOf(skills.get()).getResultCode(), shadowOf(skills.get()).getResultIntent());
        ShellScreens.waitFor(() -> StartSupport.describe(profile).contains("  学区房\n"));
        assertTrue(StartSupport.describe(profile), StartSupport.describe(profile).contains("  学区房\n"));
    }

    /**
     * A verification submitted from 个人资料 with the name, the id number and the card's picture is under review on
     * the my page and 个人资料; refused by the back office it shows failed, with the reason on the form, and can be
     * submitted again; passed it shows verified and 个人资料 takes no more changes of the name.
     */
    @Test
    public void aVerificationIsReviewedByTheBackOffice() throws Exception {
        FragmentActivity main = newAgent("ag40b");
        assertTrue(customerHouses(main).contains("实名认证未通过"));
        MyInfoAct my = myPage(main);
        assertEquals("未实名认证", verification(my));
        submit(verificationForm(profile(my)), "张三", "31011519900101123X");
        assertEquals("实名认证审核中", verification(myPage(main)));
        assertEquals("审核中", ShellScreens.text(profile(myPage(main)), R.id.tv_certification_status));

        review(agentId, false, "照片不清晰");
        assertEquals("实名认证失败", verification(myPage(main)));
        UserInfoActivity profile = profile(myPage(main));
        assertEquals("实名认证失败", ShellScreens.text(profile, R.id.tv_certification_status));
        Act_authentication form = verificationForm(profile);
        assertTrue(ShellScreens.text(form, R.id.error_message), ShellScreens.text(form, R.id.error_message).startsWith("审核不通过：照片不清晰"));
        submit(form, "张三", "31011519900101123X");
        assertEquals("实名认证审核中", verification(myPage(main)));

        assertTrue(customerHouses(main).contains("实名认证未通过"));

        review(agentId, true, null);
        // the my page's label tells a passed verification only to an agent who has not opened 个人资料 since
        // (NewMyFragment.toUserInfoPage marks it seen); 个人资料 tells it and takes no more changes of the name
        assertEquals("", verification(myPage(main)));
        profile = profile(myPage(main));
        assertEquals("已实名认证", ShellScreens.text(profile, R.id.tv_certification_status));
        assertFalse(profile.findViewById(R.id.ll_info_true_name).isEnabled());
        // and the second-hand tab lets the verified agent through to its 获客房源
        assertFalse(customerHouses(main).contains("实名认证未通过"));
    }

    /** What the second-hand tab's 获客房源 opens (its store's company pays: it asks for a passed verification). */
    private static String customerHouses(Activity main) throws Exception {
        StartSupport.openTab(main, "首页");
        View page = StartSupport.openTab(main, "二手房").getView();
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(main);
            return StartSupport.entries(page).containsValue("获客房源 0");
        });
        return StartSupport.tap(StartSupport.entry(page, "获客房源 0"), false);
    }

    /**
     * From the publish home (发布广播): 发布图片, the house type chosen in its dialog, the house of that name from the
     * list the type offers, a picture from the album and the text; published, the finish page's 完成 closes the home.
     */
    private static void publish(PublishMediaHomeActivity home, int type, String house, String text) throws Exception {
        home.findViewById(R.id.picture_publish_LL).performClick();
        StartSupport.settle(java.time.Duration.ofMillis(300));
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ChooseRecommendHouseTypeActivity choose = StartSupport.opens(ChooseRecommendHouseTypeActivity.class, types.findViewById(type)::performClick);
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(choose);
            return StartSupport.entries(choose.getWindow().getDecorView()).values().stream().anyMatch(label -> label.startsWith(house));
        });
        View row = StartSupport.entries(choose.getWindow().getDecorView()).entrySet().stream()
                .filter(e -> e.getValue().startsWith(house)).findFirst().get().getKey();
        PublishMediaActivity page = StartSupport.opens(PublishMediaActivity.class, row::performClick);
        StartSupport.layOut(page);
        assertTrue(StartSupport.describe(page), StartSupport.describe(page).contains("\n  " + house + "\n"));

        RecyclerView pictures = page.findViewById(R.id.rv_images);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick(); // the add cell
        Intent album = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageBucketChooseActivity.class.getName(), album.getComponent().getClassName());
        ImageItem picked = new ImageItem();
        picked.imageId = "1";
        picked.sourcePath = picture(new File(page.getCacheDir(), "post" + System.nanoTime() + ".jpg")).getPath();
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("image_list", new java.util.ArrayList<>(java.util.Collections.singletonList(picked))));
        StartSupport.layOut(page);
        assertEquals(2, pictures.getAdapter().getItemCount()); // the picture and the add cell
        ((EditText) page.findViewById(R.id.et_content)).setText(text);

        PublishMediaFinishActivity done = StartSupport.opens(PublishMediaFinishActivity.class,
                StartSupport.entry(page.findViewById(R.id.btn_commit), "发布")::performClick);
        done.findViewById(R.id.right_tv).performClick();
        StartSupport.settle(java.time.Duration.ofMillis(300));
        assertTrue(home.isFinishing());
    }

    /** The square's page (SquareActivity) once its list came, laid out: what it shows. */
    private static String shown(SquareActivity square) throws InterruptedException {
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(square);
            return square.findViewById(com.prinonia.mobile.esfagent.R.id.empty_view).isShown()
                    || StartSupport.describe(square).contains("有用");
        });
        return StartSupport.describe(square);
    }

    /**
     * Two posts with a house and a picture: one from the square's 发布 (a new-house project), one as a broadcast from
     * the shop's 发布广播 (an estate); both show on the square with their houses and texts, and in the agent's own
     * posts, which the shop's 我的广播 counts and opens.
     */
    @Test
    public void postsWithAHouseShowOnTheSquareAndAmongTheAgentsOwn() throws Exception {
        FragmentActivity main = newAgent("ag40c");
        View headlines = StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "房市头条");
        SquareActivity square = StartSupport.opens(SquareActivity.class, headlines::performClick);
        shown(square);
        PublishMediaHomeActivity home = StartSupport.opens(PublishMediaHomeActivity.class,
                StartSupport.entry(square.findViewById(com.prinonia.mobile.esfagent.R.id.empty_view), "发布")::performClick);
        publish(home, R.id.choose_xf_house_LL, "滨江壹号院", "江景大平层本周开放");

        View shop = StartSupport.openTab(main, "店铺").getView();
        home = StartSupport.opens(PublishMediaHomeActivity.class, StartSupport.entry(shop, "发布广播")::performClick);
        publish(home, R.id.choose_esf_cell_LL, "锦绣华庭", "锦绣华庭近地铁");

        headlines = StartSupport.entry(StartSupport.openTab(main, "首页").getView(), "房市头条");
        String all = shown(StartSupport.opens(SquareActivity.class, headlines::performClick));
        for (String part : new String[]{"滨江壹号院", "江景大平层本周开放", "锦绣华庭", "锦绣华庭近地铁"}) {
            assertTrue(all, all.contains(part));
        }
        View shopAgain = StartSupport.openTab(main, "店铺").getView(); // shown again, the shop loads its head afresh
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(main);
            return StartSupport.entries(shopAgain).containsValue("我的广播 2");
        });
        SquareActivity mine = StartSupport.opens(SquareActivity.class, StartSupport.entry(shopAgain, "我的广播 2")::performClick);
        String own = shown(mine);
        assertTrue(own, own.contains("江景大平层本周开放") && own.contains("锦绣华庭近地铁"));

        Activity post = StartSupport.tapInto(mine, "江景大平层本周开放"); // its detail: 评论 0, its share card and its comments' empty page
        com.prinonia.mobile.esfagent.square.fragments.SquareDetailFragment detail = StartSupport.fragment(((FragmentActivity) post).getSupportFragmentManager(),
                com.prinonia.mobile.esfagent.square.fragments.SquareDetailFragment.class, f -> true);
        ShellScreens.waitFor(() -> field(detail, "shareUrlVo") != null && ((com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter) field(detail, "emptyAdapter")).getItemCount() == 1);
        assertEquals("江景大平层本周开放", ((com.prinonia.mobile.esfagent.entity.HouseShareUrlVo) field(detail, "shareUrlVo")).getContent());
        assertEquals(1, ((com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter) field(detail, "emptyAdapter")).getItemCount());
        assertTrue(StartSupport.describe(post), StartSupport.describe(post).contains("评论 0"));
    }

    /** The object's field of that name (a screen's state that no view shows). */
    private static Object field(Object of, String name) {
        try {
            java.lang.reflect.Field f = of.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 店铺 → 发布广播 → 发布视频 → an estate → the video chooser; the merged clip (the merge page's event) opens the
     * publish page, whose 发布 uploads the clip to the storage with the upload token: the post holds the stored clip's
     * address, which serves the clip.
     */
    @Test
    public void aVideoBroadcastHoldsTheUploadedVideo() throws Exception {
        FragmentActivity main = newAgent("ag40v");
        PublishMediaHomeActivity home = StartSupport.opens(PublishMediaHomeActivity.class,
                StartSupport.entry(StartSupport.openTab(main, "店铺").getView(), "发布广播")::performClick);
        home.findViewById(R.id.video_publish_LL).performClick();
        StartSupport.settle(java.time.Duration.ofMillis(300));
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ChooseRecommendHouseTypeActivity choose = StartSupport.opens(ChooseRecommendHouseTypeActivity.class, types.findViewById(R.id.choose_esf_cell_LL)::performClick);
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(choose);
            return StartSupport.entries(choose.getWindow().getDecorView()).values().stream().anyMatch(label -> label.startsWith("锦绣华庭"));
        });
        View row = StartSupport.entries(choose.getWindow().getDecorView()).entrySet().stream()
                .filter(e -> e.getValue().startsWith("锦绣华庭")).findFirst().get().getKey();
        StartSupport.opens(com.prinonia.agent.xf.video.activity.ChooseVideoActivity.class, row::performClick);
        File clip = picture(new File(home.getCacheDir(), "clip" + System.nanoTime() + ".mp4"));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(org.robolectric.shadows.util.DataSource.toDataSource(clip.getPath()), 0,
                android.graphics.Bitmap.createBitmap(375, 211, android.graphics.Bitmap.Config.ARGB_8888));
        PublishMediaActivity page = StartSupport.opens(PublishMediaActivity.class, () -> org.greenrobot.eventbus.EventBus.getDefault()
                .post(new com.prinonia.agent.mobile.xf.event.VideoCompoundSuccessBusEvent(true, clip.getPath())));
        ((EditText) page.findViewById(R.id.et_content)).setText("锦绣华庭实拍");
        PublishMediaFinishActivity done = StartSupport.opens(PublishMediaFinishActivity.class,
                StartSupport.entry(page.findViewById(R.id.btn_commit), "发布")::performClick);

        long id = done.getIntent().getLongExtra(PublishMediaFinishActivity.ARGS_KEY_SHARE_ID, 0);
        String detail = new String(new java.net.URL(server.baseUrl() + "/infoStream/detail/" + id).openStream().readAllBytes(), "UTF-8");
        String videoUrl = com.alibaba.fastjson.JSON.parseObject(detail).getJSONObject("data").getString("videoUrl");
        assertTrue(videoUrl, videoUrl.startsWith(server.baseUrl() + "/files/"));
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(clip.toPath()), new java.net.URL(videoUrl).openStream().readAllBytes()));
    }

    /** 全部客户, with no customer yet: its 报备客户 opens the report form for an agent bound to a store. */
    @Test
    public void allCustomersReportOpensTheForm() throws Exception {
        FragmentActivity main = newAgent("ag40d");
        View customers = StartSupport.openTab(main, "客户").getView();
        Activity all = StartSupport.opens(NewHouseCustomerActivity.class, StartSupport.entry(customers, "全部客户")::performClick);
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(all);
            return StartSupport.describe(all).contains("暂无客户");
        });
        StartSupport.opens(ACT_ReportCustomerNew.class, StartSupport.entry(all.getWindow().getDecorView(), "报备客户")::performClick);
    }
}
