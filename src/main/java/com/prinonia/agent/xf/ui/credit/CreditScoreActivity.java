package com.prinonia.agent.xf.ui.credit;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.credit.fragment.CreditScoreFragment;

/**
 * 多多信用: hosts CreditScoreFragment (its own title bar), the credit score page that the my page's
 * level and credit rows open by "/xf/agent/credit".
 */
@Route(path = "/xf/agent/credit")
public class CreditScoreActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_credit_score);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_credit_score, new CreditScoreFragment())
                    .commit();
        }
    }
}
