package com.quavanor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quavanor.app.api.XfToEsfAPI;
import com.quavanor.app.manager.UserManager;
import com.quavanor.app.model.User;
import com.quavanor.app.ui.my.MyFragment;
import com.quavanor.app.ui.my.MyInfoAct;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.quavanor.app.ShellScreens.caller;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guide pages and the standalone my page, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShellScreensTest {

    /** The start button of the guide's last page, swiped to. */
    private static View lastPage(GuideActivity guide) {
        ViewPager pager = guide.findViewById(com.prinonia.agent.kdd.R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        return guide.findViewById(R.id.start_buttton);
    }

    /** From "about" the guide just closes at its end; on first start it goes on to the main screen. */
    @Test
    public void guideClosesOrGoesToTheMainScreen() {
        Activity about = caller();
        GuideActivity.toHere(about, 1);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        lastPage(guide).performClick();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());

        GuideActivity first = Robolectric.buildActivity(GuideActivity.class, new Intent(about, GuideActivity.class)).setup().get();
        lastPage(first).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    /** The house module's "my" link opens the my page with its content. */
    @Test
    public void myLinkOpensTheMyPage() {
        User agent = new User();
        agent.serverId = 1001;
        agent.token = "token-1001";
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveAndSetCurrentUser(agent);
        Activity house = caller();
        new XfToEsfAPI().gotoMyAct(house);
        Intent intent = shadowOf(house).getNextStartedActivity();
        assertEquals(MyInfoAct.class.getName(), intent.getComponent().getClassName());
        MyInfoAct my = Robolectric.buildActivity(MyInfoAct.class, intent).setup().get();
        assertTrue(my.getSupportFragmentManager().findFragmentByTag("my") instanceof MyFragment);
    }

    /** A new-house share opens the buyer chooser for that project. */
    @Test
    public void newHouseShareChoosesBuyersForTheProject() {
        Activity house = caller();
        new XfToEsfAPI().shareNewHouseToImCustomer(house, "好房推荐", 42L);
        Intent intent = shadowOf(house).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("args_from", 0));
        assertEquals(42L, intent.getLongExtra("houseId", 0L));
    }
}
