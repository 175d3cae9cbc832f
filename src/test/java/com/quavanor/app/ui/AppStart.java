package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;

import com.quavanor.app.chat.XmppServer;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.base.StartEndpoints;

/**
 * The start command (README): starts the server stand-in and Debian's prosody (the chat's XMPP server, to
 * which im.server points), runs the manifest's Application and launcher activity under Robolectric and
 * prints the screen reached and what it shows. With -Dlogin=NAME:PASSWORD it makes that agent at the
 * stand-in (bound to a store of its city), logs in, prints the screen after and each of its tabs with the
 * entries it shows, and taps each entry, printing the screen (or dialog) it opens; then the same for the my page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartSupport.SCREEN)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(Integer.getInteger("standin.port", 0)).start(StandInServer.allParts());
        XmppServer chat = new XmppServer();
        try {
            System.out.println("server stand-in on " + server.baseUrl());
            StartSupport.pointAppAt(server);
            Activity screen = StartSupport.launch();
            System.out.print(StartSupport.describe(screen));
            String login = System.getProperty("login");
            if (login != null && login.contains(":")) {
                String name = login.substring(0, login.indexOf(':'));
                String password = login.substring(login.indexOf(':') + 1);
                long agentId = StartSupport.addAgentWithStore(name, password);
                com.alibaba.fastjson.JSONObject buyer = server.state.catalogue(standin.esf.EsfEndpoints.BUYERS, standin.State.CITY_ID).get(0); // a platform buyer of its city
                StartSupport.addConversation(agentId, "cust_" + buyer.getLongValue("fddCustId"), buyer.getLongValue("fddCustId"), buyer.getString("name"), "还在卖吗");
                standin.base.HomeEndpoints.addArticle(1, "二手房成交周报", "经纪人", "本周全市二手房成交 1200 套");
                StartSupport.logIn(screen, name, password);
                Intent next = StartSupport.waitForNextScreen(screen);
                if (next == null) {
                    System.out.println("login answered: " + ShadowToast.getTextOfLatestToast());
                    return;
                }
                // the chat logs in as the agent's id with its session's token
                User agent = UserManager.getInstance(RuntimeEnvironment.getApplication()).findCurrentUser();
                try {
                    chat.account(String.valueOf(agent.serverId), agent.token).circles(server.baseUrl()).start();
                    System.setProperty("im.server", chat.address());
                    System.out.println("chat (prosody) on " + chat.address());
                } catch (java.io.IOException noProsody) {
                    System.out.println("chat: prosody did not start (apt-get install prosody): " + noProsody.getMessage());
                }
                Activity main = StartSupport.show(next);
                System.out.print(StartSupport.describe(main));
                for (String tab : StartSupport.TABS) {
                    StartSupport.walkTab(main, tab, System.out);
                }
                StartSupport.walkMyPage(main, System.out);
            }
        } finally {
            System.clearProperty("im.server");
            chat.stop();
            server.stop();
        }
    }
}
