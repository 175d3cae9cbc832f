package com.prinonia.mobile.esfagent.square.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.square.fragments.SquareDetailFragment;

/**
 * Detail page of one square post: hosts SquareDetailFragment for the "infoStreamId" extra (and the
 * optional "type" extra, 0 when absent).
 */
public class EsfSquareDetailAcitivty extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            long infoStreamId = getIntent().getLongExtra("infoStreamId", 0);
            int type = getIntent().getIntExtra("type", 0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, SquareDetailFragment.newInstance(infoStreamId, type), SquareDetailFragment.TAG)
                    .commit();
        }
    }
}
