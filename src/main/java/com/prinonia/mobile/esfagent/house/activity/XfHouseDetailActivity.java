package com.prinonia.mobile.esfagent.house.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The second-hand part's entry to a new-house project ("/esf/page/house_detail", projectId): opens
 * the new-house project detail page and closes itself. Without a project id it only closes.
 */
@Route(path = "/esf/page/house_detail")
public class XfHouseDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int projectId = getIntent().getIntExtra("projectId", 0);
        if (projectId > 0) {
            ARouter.getInstance().build("/xf/newhouse/detail")
                    .withInt("projectId", projectId)
                    .withInt("holdStatus", 0)
                    .navigation(this);
        }
        finish();
    }
}
