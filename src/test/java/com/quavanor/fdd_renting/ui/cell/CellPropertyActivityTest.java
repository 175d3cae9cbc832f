package com.quavanor.fdd_renting.ui.cell;

import android.view.ViewGroup;

import com.quavanor.fdd_renting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The estate's property page (CellPropertyActivity): it shows its layout and reports no page address. */
@RunWith(RobolectricTestRunner.class)
public class CellPropertyActivityTest {

    @Test
    public void thePageOpensWithItsLayout() {
        CellPropertyActivity screen = Robolectric.buildActivity(CellPropertyActivity.class).setup().get();
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertNull(screen.getCurrentPageURL());
    }
}
