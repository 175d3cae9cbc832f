package com.prinonia.mobile.esfagent.square.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.square.fragments.EsfSquareFragment;

/**
 * The square as a page of its own: hosts EsfSquareFragment for the "type" extra that the route
 * /esf/page/esf_info_stream and its callers send. TAG names
 * this page to the shared video player, which stops the list's videos when a detail page opens.
 */
public class SquareActivity extends FragmentActivity {

    public static final String TAG = "SquareActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            int type = getIntent().getIntExtra("type", 0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, EsfSquareFragment.newInstance(type), EsfSquareFragment.TAG)
                    .commit();
        }
    }
}
