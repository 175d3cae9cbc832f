package com.quavanor.app.activity.house;

import android.app.Activity;
import android.widget.TextView;

import com.quavanor.app.fragment.CustomerRecordFragment;
import com.quavanor.mobile.agent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.shell.AppEndpoints;
import standin.shell.WebEndpoints;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.next;
import static com.quavanor.app.ShellScreens.post;
import static com.quavanor.app.ShellScreens.send;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;

/** Reported customers of a house (已报备客户): lists the agent's customers reported under the house's notice. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Act_houseCustomerTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0).start(new WebEndpoints(), new AppEndpoints());
        server.state.addAgent(1001).token = "token-1001";
        send(server, "PUT", "/agents/1001/custs/13800000005", "{\"custName\":\"王五\"}");
        post(server, "/agents/1001/custs/13800000005/record", "{\"recordProjectList\":[{\"projectId\":7}]}"); // the agent's notice 1
        send(server, "PUT", "/agents/1001/custs/13800000006", "{\"custName\":\"赵六\"}");
        post(server, "/agents/1001/custs/13800000006/record", "{\"recordProjectList\":[{\"projectId\":8}]}"); // notice 2
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheCustomersReportedToTheHouse() throws Exception {
        signIn(server);
        Activity house = caller();
        Act_houseCustomer.start(house, 1, 7);
        Act_houseCustomer screen = next(house, Act_houseCustomer.class);
        CustomerRecordFragment records = (CustomerRecordFragment) screen.getSupportFragmentManager().findFragmentByTag("customer_record");
        waitFor(() -> records.getDataCount() > 0);
        assertEquals(1, records.getDataCount());
        TextView name = records.getView(0, null, null).findViewById(R.id.name);
        assertEquals("王五", name.getText().toString());
    }
}
