/*
 * My properties screen that holds a PropertyCollectedFragment from its layout and passes activity
 * results on to it.
 */
package com.quavanor.app.fddmvp.activity;

import android.content.Context;
import android.content.Intent;

import com.quavanor.app.fddmvp.fragment.PropertyCollectedFragment;
import com.quavanor.mobile.agent.R;

public class PropertyCollectedActivity extends FddBaseActivity {
    private PropertyCollectedFragment fragment;
    public static void start(Context context){
        Intent intent = new Intent(context,PropertyCollectedActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_collected;
    }

    @Override
    public String getPageUrl() {
        return "app://agent.a.xf/houseMy";
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("我的楼盘");

        // Looked up once the layout is set; it stays null if no fragment is tagged "message", and
        // results are then not passed on.
        fragment = (PropertyCollectedFragment) getSupportFragmentManager().findFragmentByTag("message");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed on before super, so the fragment sees the result first, and it receives every
        // request code, including ones it did not start.
        if(fragment != null){
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
