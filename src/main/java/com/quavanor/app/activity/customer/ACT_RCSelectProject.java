/*
 * Hosts RCSelectProjectFragment, found by the tag "message", for choosing a project. A static flag
 * records whether the screen was opened in edit mode, based on the intent's "editCustomer" extra,
 * and other classes can read it through isEditCustomer. The title bar's right area is replaced
 * with a city chooser that opens ACT_SelectCityActivity. When a city comes back, the label and
 * cityId are updated and the fragment reloads.
 */
package com.quavanor.app.activity.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.ACT_SelectCityActivity;
import com.quavanor.app.fragment.customer.RCSelectProjectFragment;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity;
import com.quavanor.mobile.agent.R;

public class ACT_RCSelectProject extends BaseActivity {

    RCSelectProjectFragment projectFragment;

    /**
     * Static, so its value is shared by all instances; each initExtras call overwrites it.
     */
    protected static boolean editCustomer = false;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_act_rcselect_project;
    }

    public static void setEditCustomer(boolean editCustomer) {
        ACT_RCSelectProject.editCustomer = editCustomer;
    }

    public static boolean isEditCustomer() {
        return editCustomer;
    }

    /**
     * Resets the flag to false when there is no intent or the extra is absent or false, so a true
     * value from an earlier launch does not carry over.
     */
    @Override
    protected void initExtras() {
        super.initExtras();

        Intent intent = getIntent();
        if (intent != null) {
            boolean newEdit = intent.getBooleanExtra("editCustomer", false);
            if (newEdit) {
                setEditCustomer(true);
                return;
            }
        }
        setEditCustomer(false);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Request code passed to the city picker and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_CITY = 837;
    public int cityId;
    private TextView currentAreaView;

    /**
     * Falls back from the selected city to the user's city, then to the located city, and finally
     * to "上海".
     */
    public String getCurrentCityName() {

        String cityName = UserSpManager.getInstance(getSelf()).getSelectedCityName();

        if (TextUtils.isEmpty(cityName)) {
            cityName = UserSpManager.getInstance(getSelf()).getCityName();

            if (TextUtils.isEmpty(cityName)) {
                cityName = LocateSpManager.getInstance(getSelf()).getCityName();
                if (TextUtils.isEmpty(cityName)) {
                    cityName = "上海";
                }
            }
        }
        return cityName;
    }

    @Override
    protected void initViews() {
        super.initViews();
        TextView title = (TextView) findViewById(R.id.tvTitle);
        title.setText("选择楼盘");

        LinearLayout rightRoot  = (LinearLayout)findViewById(R.id.llRight);
        // Clears the existing right-side views before adding the city chooser.
        rightRoot.removeAllViewsInLayout();

        View subView = View.inflate(getSelf(), R.layout.ll_distance, null);
        subView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_SelectCityActivity.startWithTag(getSelf(), REQUEST_CODE_SELECT_CITY, "frombaobei");
            }
        });

        rightRoot.addView(subView);

        currentAreaView = (TextView) subView.findViewById(R.id.tv_current_area);
        projectFragment = (RCSelectProjectFragment)getSupportFragmentManager().findFragmentByTag("message");

        String cityName = getCurrentCityName();
        if (TextUtils.isEmpty(cityName)) {
            currentAreaView.setText("城市");
        } else {
            currentAreaView.setText(cityName);
        }
    }

    @Override
    public String getEventName() {
        return "app://agent.a.xf/customerIntentionHouse";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code is handled, as long as data is present.
        if (requestCode == REQUEST_CODE_SELECT_CITY && data != null) {

            // The id arrives as a long and is cast to int; when the extra is missing, the previous
            // cityId is kept.
            cityId = (int) data.getLongExtra("cityId", cityId);

            String cityName = data.getStringExtra("cityName");
            if (TextUtils.isEmpty(cityName)) {
                currentAreaView.setText("城市");
            } else {
                currentAreaView.setText(cityName);
            }

            // Reloads the fragment after the label is updated.
            projectFragment.reloadData();

        }

    }

}
