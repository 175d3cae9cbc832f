package com.prinonia.agent.xf.ui.widget.lv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavanor.app.lv.OnLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The new-house lists' load-more footer: a tap asks the list (which implements onLoad) for the next page. */
@RunWith(RobolectricTestRunner.class)
public class ClickToLoadFooterTest {

    static class Page implements OnLoadListener {
        int loads;

        @Override
        public void onLoad() {
            loads++;
        }
    }

    @Test
    public void tapInLookForMoreLoadsNextPage() {
        Page page = new Page();
        ClickToLoadFooter footer = new ClickToLoadFooter(RuntimeEnvironment.getApplication(), page);
        footer.getFooterView().performClick();
        assertEquals(1, page.loads);
        assertFalse(footer.isLoading());
    }

    @Test
    public void noLoadWhileLoadingOrAllLoaded() {
        Page page = new Page();
        ClickToLoadFooter footer = new ClickToLoadFooter(RuntimeEnvironment.getApplication(), page);
        footer.setLoading();
        assertTrue(footer.isLoading());
        assertFalse(footer.getFooterView().isClickable());
        footer.setHasLoadedAll();
        assertTrue(footer.isLoadedAll());
        assertFalse(footer.isLoading());
        assertFalse(footer.getFooterView().isClickable());
        footer.setLookForMore();
        assertTrue(footer.getFooterView().isClickable());
    }
}
