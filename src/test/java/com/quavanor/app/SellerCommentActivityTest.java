package com.quavanor.app;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavanor.app.vo.CustomerProjectVo;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.shell.MyEndpoints;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rating the seller (置业顾问) of a customer's visit: a rating opens the comment, "提交" sends both. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SellerCommentActivityTest {

    @Test
    public void ratesTheSellerWithAComment() throws Exception {
        MyEndpoints my = new MyEndpoints();
        StandInServer server = new StandInServer(0).start(my);
        try {
            signIn(server);
            CustomerProjectVo.ProjectActionTrace trace = new CustomerProjectVo.ProjectActionTrace();
            trace.sellerId = 31;
            trace.sellerName = "王顾问";
            trace.floorName = "阳光花园";
            trace.proId = 12;
            trace.cusMobile = "13900000000";
            Activity customer = caller();
            SellerCommentActivity.start(customer, trace, 4);
            SellerCommentActivity screen = Robolectric.buildActivity(SellerCommentActivity.class,
                    shadowOf(customer).getNextStartedActivityForResult().intent).setup().get();
            assertEquals("王顾问", ((TextView) screen.findViewById(R.id.name)).getText().toString());
            assertEquals("置业顾问/阳光花园", ((TextView) screen.findViewById(R.id.project_name)).getText().toString());

            screen.findViewById(R.id.first_good).performClick();
            assertEquals(View.VISIBLE, screen.contentEdit.getVisibility());
            assertEquals("提交", ((TextView) screen.findViewById(R.id.right)).getText().toString());
            ((EditText) screen.findViewById(R.id.content)).setText("讲解很细致");
            screen.findViewById(R.id.right).performClick();
            waitFor(screen::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals(0, my.sellerComments.get(0).getIntValue("level"));
            assertEquals("讲解很细致", my.sellerComments.get(0).getString("content"));
        } finally {
            server.stop();
        }
    }
}
