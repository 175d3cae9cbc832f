package com.prinonia.mobile.esfagent.questionanswer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfQAAnswerActivity;
import com.prinonia.mobile.esfagent.entity.EsfQuestionVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 问答: the buyers' questions, a question with its answers, and answering it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EsfQAScreensTest {
    private long questionId;
    private String asked;

    @Before
    public void setUp() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        com.alibaba.fastjson.JSONObject question = EsfStandIn.state().catalogue("questions", 121).get(0); // a buyer's question of 上海
        questionId = question.getLongValue("questionId");
        asked = question.getString("question");
    }

    @Test
    public void theQuestionsRouteListsTheBuyersQuestions() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_agent_question_added"));
        EsfQAHomeActivity page = Robolectric.buildActivity(EsfQAHomeActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, asked));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, asked));
    }

    @Test
    public void theDetailRouteShowsTheQuestionAndAnAnswerIsSentOnce() throws Exception {
        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_agent_question_detail").withLong("questionId", questionId));
        EsfQAQuestionDetailsActivity page = Robolectric.buildActivity(EsfQAQuestionDetailsActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, asked));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, asked));

        EsfQuestionVo question = new EsfQuestionVo();
        question.setQuestionId(questionId);
        EsfQAAnswerActivity form = Robolectric.buildActivity(EsfQAAnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), EsfQAAnswerActivity.class)
                .putExtra(EsfQAAnswerActivity.EXTRA_QUESTION, question)).setup().get();
        EsfScreens.first(form, EditText.class).setText("对口文一小学");
        EsfScreens.first(form, com.prinonia.mobile.esfagent.widget.RedButton.class).performClick(); // the padded button passes its click to the inner button
        EsfStandIn.await(form::isFinishing);
        assertTrue(form.isFinishing());
        // showed, not latest: the detail page's GETs share one disk cache that the first commit opens anew on each
        // call, and a race between them can toast its error after the answer's
        assertTrue(ShadowToast.showedToast("回答成功，积分+5，衷心感谢您的不吝赐教。"));

        EsfQAAnswerActivity again = Robolectric.buildActivity(EsfQAAnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), EsfQAAnswerActivity.class)
                .putExtra(EsfQAAnswerActivity.EXTRA_QUESTION, question)).setup().get();
        EsfScreens.first(again, EditText.class).setText("再答一次");
        EsfScreens.first(again, com.prinonia.mobile.esfagent.widget.RedButton.class).performClick();
        EsfStandIn.await(() -> ShadowToast.showedToast("您已回答过该问题"));
        assertTrue(ShadowToast.showedToast("您已回答过该问题"));
    }

    @Test
    public void anotherAgentsAnswerShowsInTheQuestionsAnswers() throws Exception {
        com.alibaba.fastjson.JSONObject question = EsfStandIn.state().catalogue("questions", 121).get(1);
        standin.State.Agent other = EsfStandIn.state().addAgent("qa" + System.nanoTime(), null, "secret", "吴经纪");
        other.token = "qa-" + other.agentId;
        String said = "步行十分钟" + other.agentId;
        // the other agent's app answers the buyer's question (POST /qa/answer with its token)
        java.net.HttpURLConnection answer = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:"
                + com.prinonia.mobile.esfagent.net.env.IpAddress.getInstance().getRestfulPort() + "/qa/answer").openConnection();
        answer.setRequestProperty("token", other.token);
        answer.setDoOutput(true);
        answer.getOutputStream().write(("{\"questionId\":" + question.getLongValue("questionId") + ",\"answer\":\"" + said + "\"}").getBytes("UTF-8"));
        assertEquals(200, answer.getResponseCode());

        Intent intent = EsfScreens.routed(ARouter.getInstance().build("/esf/page/esf_agent_question_detail").withLong("questionId", question.getLongValue("questionId")));
        EsfQAQuestionDetailsActivity page = Robolectric.buildActivity(EsfQAQuestionDetailsActivity.class, intent).setup().get();
        EsfStandIn.await(() -> EsfScreens.showsPart(page, said)); // a row of the answer list, under the question
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, said) && EsfScreens.showsPart(page, "吴经纪"));
    }
}
