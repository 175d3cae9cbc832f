package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quavanor.app.ShellScreens;
import com.quavanor.app.activity.my.Act_changeName;
import com.quavanor.app.activity.my.Act_changePhone;
import com.quavanor.app.ui.my.MyInfoAct;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.base.StartEndpoints;
import standin.xf.PasswordCodeEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An agent made at the stand-in, logged in as the start command does: what one screen saves, another shows
 * (the stand-in's one state).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class OneStateJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        ShellScreens.settle();
    }

    /** The app's start and login form, as the start command goes through them; the main screen. */
    private static Activity logIn(String name, String password) throws Exception {
        return StartSupport.logIn(name, password);
    }

    @Test
    public void aNameSavedInTheNameScreenIsTheNameTheNextLoginShows() throws Exception {
        StartSupport.addAgentWithStore("agent21", "secret21");
        Activity main = logIn("agent21", "secret21");
        Act_changeName names = Robolectric.buildActivity(Act_changeName.class, new Intent(main, Act_changeName.class)).setup().get();
        ((EditText) names.findViewById(R.id.activity_change_new_name)).setText("王小明");
        names.findViewById(R.id.activity_change_company_commit).performClick();
        ShellScreens.waitFor(() -> "修改成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // the app started anew: the login takes the name the server answers, and the home tab's header shows it
        StartSupport.pointAppAt(server);
        Activity again = logIn("agent21", "secret21");
        StartSupport.openTab(again, "首页");
        String home = StartSupport.describe(again);
        assertTrue(home, home.contains("王小明"));
    }

    @Test
    public void aPhoneBoundInThePhoneScreenIsOneTheNextLoginTakes() throws Exception {
        StartSupport.addAgentWithStore("agent22", "secret22");
        Activity main = logIn("agent22", "secret22");
        Act_changePhone phones = Robolectric.buildActivity(Act_changePhone.class, new Intent(main, Act_changePhone.class)).setup().get();
        ((EditText) phones.findViewById(R.id.activity_change_phone_num)).setText("13911112222");
        ((EditText) phones.findViewById(R.id.activity_change_phone_num_replace)).setText("13911112222");
        phones.findViewById(R.id.activity_change_phone_getcode).performClick();
        ShellScreens.waitFor(() -> PasswordCodeEndpoints.issuedCode("13911112222", 2) != null); // the text the phone gets
        ShellScreens.waitFor(() -> !phones.findViewById(R.id.activity_change_phone_getcode).isEnabled()); // the code sent: its count-down
        ((EditText) phones.findViewById(R.id.activity_change_phone_code)).setText(PasswordCodeEndpoints.issuedCode("13911112222", 2));
        phones.findViewById(R.id.activity_change_phone_commit).performClick();
        ShellScreens.waitFor(() -> "修改成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        StartSupport.pointAppAt(server);
        Activity again = logIn("13911112222", "secret22");
        assertTrue(StartSupport.describe(again), again instanceof com.quavanor.app.ui.MainActivity);
    }

    @Test
    public void aStoreAskedForFromTheMyPagesBindLinkShowsThereUnderReview() throws Exception {
        StartEndpoints.addAgent("agent23", null, "secret23", "agent23"); // no store yet
        server.state.addStore(2102, "徐汇门店", 121);
        Activity main = logIn("agent23", "secret23");
        Activity my = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        ShellScreens.waitFor(() -> StartSupport.describe(my).contains("去绑定"));
        my.findViewById(R.id.esf_my_store).performClick();
        Activity register = StartSupport.show(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) register.findViewById(R.id.etInvitationCode)).setText("2102");
        register.findViewById(R.id.band_now).performClick();
        android.view.View[] yes = {null};
        ShellScreens.waitFor(() -> (yes[0] = confirm((android.support.v4.app.FragmentActivity) register)) != null);
        yes[0].performClick();
        ShellScreens.waitFor(() -> "申请成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        Activity again = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        ShellScreens.waitFor(() -> StartSupport.describe(again).contains("绑定门店审核中"));
        assertTrue(StartSupport.describe(again), StartSupport.describe(again).contains("绑定门店审核中"));
    }

    @Test
    public void aBuyersQuestionAnsweredRaisesThePointsOfTheMyPageAndTheirLedger() throws Exception {
        StartSupport.addAgentWithStore("agent24", "secret24");
        Activity main = logIn("agent24", "secret24");
        Activity my = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        ShellScreens.waitFor(() -> StartSupport.describe(my).contains("问答")); // the city's Q&A is open
        int before = Integer.parseInt(ShellScreens.text(my, R.id.esf_my_jifen_value));

        String asked = StartSupport.answerAQuestion(my, server); // a buyer's, of the agent's city
        String thanks = String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); // 回答成功，积分+N，...
        assertTrue(thanks, thanks.matches(".*积分\\+\\d+.*"));
        int given = Integer.parseInt(thanks.replaceAll(".*积分\\+(\\d+).*", "$1"));

        // the my page shows the points raised by what the answer gave; 我的积分 their total and the answer in the ledger
        Activity again = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        String points = String.valueOf(before + given);
        ShellScreens.waitFor(() -> points.equals(ShellScreens.text(again, R.id.esf_my_jifen_value)));
        assertEquals(points, ShellScreens.text(again, R.id.esf_my_jifen_value));
        Activity ledger = StartSupport.tapInto(again, "积分");
        ShellScreens.waitFor(() -> StartSupport.describe(ledger).contains(asked));
        String shown = StartSupport.describe(ledger);
        assertTrue(shown, shown.contains("我的积分") && shown.contains("\n  " + points + "\n") && shown.contains("回答问题")
                && shown.contains("+" + given) && shown.contains(asked));
    }

    /** 问答 → 已回答 after an answer nobody rated: 全部 lists it, 被采纳 and 优质 none; 被删除 bears its word. */
    @Test
    public void anAnswerNobodyRatedIsInTheAnsweredTagsAllAlone() throws Exception {
        StartSupport.addAgentWithStore("agent58q", "secret58q");
        Activity main = logIn("agent58q", "secret58q");
        Activity my = Robolectric.buildActivity(MyInfoAct.class, new Intent(main, MyInfoAct.class)).setup().get();
        ShellScreens.waitFor(() -> StartSupport.describe(my).contains("问答"));
        StartSupport.answerAQuestion(my, server);
        Activity qa = StartSupport.tapInto(my, "问答");
        ShellScreens.waitFor(() -> StartSupport.describe(qa).contains("已回答(1)"));
        StartSupport.entries(qa.getWindow().getDecorView()).entrySet().stream().filter(e -> e.getValue().contains("已回答(1)")).findFirst().get().getKey().performClick();
        java.util.function.Predicate<String> answeredTags = t -> t.contains("全部(1)") && t.contains("被采纳(0)") && t.contains("优质(0)") && t.contains("被删除(0)");
        ShellScreens.waitFor(() -> {
            StartSupport.layOut(qa);
            return answeredTags.test(StartSupport.describe(qa));
        });
        assertTrue(StartSupport.describe(qa), answeredTags.test(StartSupport.describe(qa)));
    }

    /** The "确定" of the confirmation the screen shows, or null. */
    private static android.view.View confirm(android.support.v4.app.FragmentActivity screen) {
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null) {
                for (android.widget.TextView t : StartSupport.allTexts(((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView())) {
                    if ("确定".contentEquals(t.getText())) {
                        return t;
                    }
                }
            }
        }
        return null;
    }
}
