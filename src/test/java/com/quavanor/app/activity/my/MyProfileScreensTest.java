package com.quavanor.app.activity.my;

import android.widget.EditText;

import com.prinonia.agent.xf.XfStandIn;
import com.quavanor.app.ShellScreens;
import com.quavanor.app.manager.UserSpManager;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My-page screens that save a choice at the server (PUT /agents/{id}/info) and keep it in the session: the gender and the service motto; and what they show when opened (with the bound store). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyProfileScreensTest {

    private StandInServer server;
    private standin.State.Agent agent;

    /** An agent made at the stand-in, logged in here with the session key the stand-in knows it by. */
    static standin.State.Agent logIn(String username, String mobile) {
        standin.State.Agent agent = StartEndpoints.agent(StartEndpoints.addAgent(username, mobile, "secret", username));
        // saving does not replace a user another test left cached: sign out first, as the app does
        com.quavanor.app.manager.UserManager.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser();
        agent.token = XfStandIn.logIn(agent.agentId, 121L).token;
        return agent;
    }

    /** The stand-in of the login and agent calls (and the given parts), the new-house calls pointed at it. */
    static StandInServer start(StandInServer.Part... more) throws Exception {
        StartEndpoints.clear();
        StandInServer.Part[] parts = java.util.Arrays.copyOf(more, more.length + 1);
        parts[more.length] = new StartEndpoints();
        return XfStandIn.start(parts);
    }

    @Before
    public void setUp() throws Exception {
        server = start();
        agent = logIn("agent24", "13900000024");
    }

    @After
    public void tearDown() throws InterruptedException {
        ShellScreens.settle();
        server.stop();
    }

    @Test
    public void choosingFemaleSavesItAndClosesTheScreen() throws Exception {
        Act_setGender a = Robolectric.buildActivity(Act_setGender.class).setup().get();
        a.findViewById(R.id.activity_gender_female).performClick();
        ShellScreens.waitFor(a::isFinishing);
        assertEquals("FEMALE", agent.profile.getString("gender"));
        assertFalse(UserSpManager.getInstance(RuntimeEnvironment.getApplication()).isMale());
        assertTrue(a.findViewById(R.id.activity_gender_female).isSelected());
    }

    @Test
    public void mottoIsSavedOnSubmitAndAnEmptyOneIsRefused() throws Exception {
        Act_signature a = Robolectric.buildActivity(Act_signature.class).setup().get();
        a.findViewById(R.id.right).performClick();
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.view_input_edit)).setText("专业 贴心");
        a.findViewById(R.id.right).performClick();
        ShellScreens.waitFor(a::isFinishing);
        assertEquals("专业 贴心", agent.profile.getString("personality"));
        assertEquals("专业 贴心", UserSpManager.getInstance(RuntimeEnvironment.getApplication()).getSignature());
    }

    /** A store change is asked for with PUT /agents/{id}/store/{storeId} and the card picture uploaded to the app's image upload
     * address; the screen opened again reads it from /store/status. */
    @Test
    public void aStoreChangeWaitsForReview() throws Exception {
        standin.State.Agent keeper = StartEndpoints.agent(StartEndpoints.addAgent("keeper24", "13900000240", "secret", "店长"));
        keeper.storeId = 9;
        keeper.storeName = "九号门店";
        Act_changeStore a = Robolectric.buildActivity(Act_changeStore.class).setup().get();
        ShellScreens.settle();
        java.io.File card = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(card)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .getCurrentIpInfo().imageUpload = server.baseUrl() + "/put_file.php";
        new CardImageUploadRunnable(a, card.getPath()).run();
        ShellScreens.waitFor(() -> a.imagePath != null);
        assertTrue(a.imagePath, a.imagePath.startsWith(server.baseUrl() + "/files/"));
        a.storeNumInput.setText("9");
        a.findViewById(R.id.activity_change_company_commit).performClick();
        ShellScreens.waitFor(() -> agent.storeRequest != null);
        assertEquals(9, agent.storeRequest.getIntValue("newStoreId"));
        assertEquals(a.imagePath, agent.storeRequest.getString("url"));

        Act_changeStore again = Robolectric.buildActivity(Act_changeStore.class).setup().get();
        ShellScreens.waitFor(() -> "[9]九号门店".equals(again.storeNumInput.getText().toString()));
        assertEquals("审核中", ((android.widget.TextView) again.findViewById(R.id.activity_change_company_commit)).getText().toString());
    }

    /** Each screen opens showing what its loadData read from the session: the gender, the motto, the bound store. */
    @Test
    public void screensShowWhatIsKept() {
        UserSpManager session = UserSpManager.getInstance(RuntimeEnvironment.getApplication());
        session.setGender(false);
        session.setSignature("守时守信");
        session.setStoreId(36);
        session.setStoreName("滨江店");
        Act_setGender gender = Robolectric.buildActivity(Act_setGender.class).setup().get();
        assertTrue(gender.findViewById(R.id.activity_gender_female).isSelected());
        assertFalse(gender.findViewById(R.id.activity_gender_male).isSelected());
        Act_signature motto = Robolectric.buildActivity(Act_signature.class).setup().get();
        assertEquals("守时守信", ((EditText) motto.findViewById(R.id.view_input_edit)).getText().toString());
        Act_changeStore store = Robolectric.buildActivity(Act_changeStore.class).setup().get();
        assertEquals("当前门店：[36]滨江店", ((android.widget.TextView) store.findViewById(R.id.activity_change_company_current)).getText().toString());
    }
}
