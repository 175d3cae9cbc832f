package com.prinonia.mobile.esfagent.im;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prinonia.mobile.esfagent.EsfScreens;
import com.prinonia.mobile.esfagent.EsfStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The chat's member list, opened from the chat's top person icon with the conversation's members. */
@RunWith(RobolectricTestRunner.class)
public class EsfChatGroupPersonListActivityTest {

    @Test
    public void listsTheConversationsMembers() throws Exception {
        new EsfStandIn();
        EsfStandIn.appStart();
        ArrayList<EsfImMember> members = new ArrayList<>();
        String[] names = {"吕", "施经纪", "系统"};
        int[] types = {2, 9, 5}; // a buyer, an agent, and a member the list leaves out
        for (int i = 0; i < names.length; i++) {
            EsfImMember m = new EsfImMember();
            String name = names[i];
            m.setName(name);
            m.setType(types[i]);
            m.setIm_client_id("im_" + name.hashCode());
            members.add(m);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsfChatGroupPersonListActivity.class)
                .putExtra(EsfChatGroupPersonListActivity.EXTRA_MEMBERS, members).putExtra("extra_conversationid", "conv-1");
        EsfChatGroupPersonListActivity page = Robolectric.buildActivity(EsfChatGroupPersonListActivity.class, intent).setup().get();
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.shows(page, "群成员"));
        assertTrue(EsfScreens.texts(page).toString(), EsfScreens.showsPart(page, "买家 吕"));
        assertTrue(EsfScreens.shows(page, "经纪人施经纪"));
        org.junit.Assert.assertFalse(EsfScreens.showsPart(page, "系统"));
    }
}
