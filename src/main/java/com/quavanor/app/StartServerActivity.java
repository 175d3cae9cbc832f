/*
 * Starts CustomerCallService with the PushVo passed as the "pushvo" extra, then finishes at once
 * without showing a screen of its own.
 */
package com.quavanor.app;

import android.os.Bundle;

import com.quavanor.app.server.CustomerCallService;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.app.vo.PushVo;

public class StartServerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomerCallService.start(this, (PushVo)this.getIntent().getExtras().get("pushvo"));
        finish();
    }
}
