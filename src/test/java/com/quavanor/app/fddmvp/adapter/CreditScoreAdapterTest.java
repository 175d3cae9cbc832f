package com.quavanor.app.fddmvp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.fddmvp.bean.ScoreDetailEntity;
import com.quavanor.mobile.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The broker's credit-score records: gains and losses, and the returned / reclaimed label. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CreditScoreAdapterTest {

    private static ScoreDetailEntity record(int score, int tag) {
        ScoreDetailEntity e = new ScoreDetailEntity();
        e.score = score;
        e.tag = tag;
        e.scoreType = "带看";
        e.remark = "翡翠湾";
        e.createTime = "2026-12-14";
        return e;
    }

    @Test
    public void gainsGetAPlusLossesKeepTheirMinusAndTagsNameTheRecord() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CreditScoreAdapter adapter = new CreditScoreAdapter(activity);
        adapter.setItems(Arrays.asList(record(0, 1), record(-5, 2), record(3, 0)));

        View first = adapter.getView(0, null, null);
        assertEquals("+0", ((TextView) first.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("", ((TextView) first.findViewById(R.id.tv_back)).getText().toString());

        // A recycled row shows the new record's values only.
        View second = adapter.getView(1, first, null);
        assertEquals("-5", ((TextView) second.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("返还积分", ((TextView) second.findViewById(R.id.tv_back)).getText().toString());

        View third = adapter.getView(2, null, null);
        assertEquals("+3", ((TextView) third.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("追回积分", ((TextView) third.findViewById(R.id.tv_back)).getText().toString());
    }
}
