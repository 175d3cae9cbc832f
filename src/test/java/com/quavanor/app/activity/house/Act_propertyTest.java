package com.quavanor.app.activity.house;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quavanor.app.activity.my.Act_changeStore;
import com.quavanor.app.fddmvp.data.api.ApiUtils;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.model.User;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.shell.PropertyEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavanor.app.ShellScreens.waitFor;

/** The house page opens for a project id with that house and this agent's follow state from the server; its follow button toggles it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_propertyTest {

    private static PropertyEndpoints houses;
    private static StandInServer server;
    /** A house of the catalogue, its id and name. */
    private static int house;
    private static String name;

    @BeforeClass
    public static void startServer() throws Exception {
        houses = new PropertyEndpoints();
        server = new StandInServer(0).start(houses);
        server.state.addAgent(1001).token = "token-1001";
        house = server.state.catalogue("projects").get(0).getIntValue("projectId");
        name = server.state.catalogue("projects").get(0).getString("projectName");
        houses.followers.get(house).add(1001L);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Agent 1001 logged in, bound to a store or not, opens the house and waits for it. */
    private static Act_property open(boolean storeBound) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ApiUtils.customBaseUrl = server.baseUrl();
        User user = new User();
        user.serverId = 1001;
        user.token = "token-1001";
        // Another agent may still be signed in from an earlier test: sign out first, as the app does.
        UserManager.getInstance(app).clearCurrentUser();
        UserManager.getInstance(app).saveAndSetCurrentUser(user);
        UserSpManager.getInstance(app).setStoreId(storeBound ? 2101 : 0); // the store the login keeps
        Intent intent = new Intent(app, Act_property.class).putExtra(Act_property.EXTRA_PROJECT_ID, house);
        Act_property screen = Robolectric.buildActivity(Act_property.class, intent).setup().get();
        waitFor(() -> screen.getHouseDetail() != null, () -> idle());
        return screen;
    }

    @Test
    public void opensTheHouseAndTogglesItsFollow() throws Exception {
        Act_property screen = open(true);
        assertEquals(name, screen.getHouseDetail().getHouseName());
        assertTrue(screen.getHouseDetail().isFollowed());

        screen.findViewById(R.id.title_search).performClick();
        waitFor(() -> !screen.getHouseDetail().isFollowed(), () -> idle());
        assertFalse(screen.getHouseDetail().isFollowed());
        assertFalse(houses.followers.get(house).contains(1001L));

        screen.findViewById(R.id.title_search).performClick();
        waitFor(() -> screen.getHouseDetail().isFollowed(), () -> idle());
        assertTrue(houses.followers.get(house).contains(1001L));
    }

    @Test
    public void agentWithoutStoreIsSentToChooseOne() throws Exception {
        Act_property screen = open(false);
        screen.findViewById(R.id.title_search).performClick();
        idle();
        assertEquals(Act_changeStore.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(houses.followers.get(house).contains(1001L));
    }

    /** An agent without a store taps the follow button twice: the shown follow count stays the server's. */
    @Test
    public void agentWithoutStoreKeepsTheFollowCount() throws Exception {
        Act_property screen = open(false);
        String count = String.valueOf(houses.followers.get(house).size());
        screen.findViewById(R.id.title_search).performClick();
        screen.findViewById(R.id.title_search).performClick();
        idle();
        assertEquals(count, ((TextView) screen.findViewById(R.id.tv_care)).getText().toString());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(25);
    }
}
