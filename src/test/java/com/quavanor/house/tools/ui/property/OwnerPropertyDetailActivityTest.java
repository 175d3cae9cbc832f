package com.quavanor.house.tools.ui.property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.house.tools.HouseToolsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static com.quavanor.app.ShellScreens.waitFor;

/** Owners' houses (OwnerPropertyDetailActivity) open on the "all" tab with the first page the server stand-in holds for the city. */
@RunWith(RobolectricTestRunner.class)
public class OwnerPropertyDetailActivityTest {

    @Test
    public void theAllTabShowsTheFirstPage() throws Exception {
        new HouseToolsStandIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OwnerPropertyDetailActivity.toHere(from, 0, 40, 1);
        OwnerPropertyDetailActivity owners = Robolectric.buildActivity(OwnerPropertyDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        int page = Math.min(15, HouseToolsStandIn.ownerHouses().size()); // the first page of the city's owner houses
        waitFor(() -> mostRows(owners.getWindow().getDecorView()) >= page);
        assertEquals(page, mostRows(owners.getWindow().getDecorView()));
        // each tab's failure shows on its own page, whatever tab was built after it
        int tabs = 0;
        for (android.support.v4.app.Fragment tab : owners.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (tab instanceof com.quavanor.house.tools.base.fragment.BaseRecyclerFragment && tab.getView() != null) {
                ((com.quavanor.house.tools.base.fragment.BaseRecyclerFragment) tab).showLoadFailed();
                assertEquals(View.VISIBLE, tab.getView().findViewById(com.quavanor.house.tools.R.id.loadFailed).getVisibility());
                ((com.quavanor.house.tools.base.fragment.BaseRecyclerFragment) tab).showLoadNoData(); // and an empty result its empty page
                assertEquals(View.VISIBLE, tab.getView().findViewById(com.quavanor.house.tools.R.id.loadEmpty).getVisibility());
                tabs++;
            }
        }
        assertEquals(2, tabs);
    }

    @Test
    public void theSubscribedTabShowsItsFilters() throws Exception {
        new HouseToolsStandIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        OwnerPropertyDetailActivity.toHere(from, 0, 0, 0);
        OwnerPropertyDetailActivity owners = Robolectric.buildActivity(OwnerPropertyDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        OwnerAttentionPropertyDetailFragment subscribed = (OwnerAttentionPropertyDetailFragment) owners.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof OwnerAttentionPropertyDetailFragment).findFirst().get();
        waitFor(() -> subscribed.ll_multi_filter_title.getChildCount() == 4); // region, price, area and time
        assertEquals(View.VISIBLE, subscribed.ll_multi_filter_title.getVisibility());
    }

    private static int mostRows(View view) {
        int most = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null ? ((RecyclerView) view).getAdapter().getItemCount() : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) most = Math.max(most, mostRows(((ViewGroup) view).getChildAt(i)));
        }
        return most;
    }
}
