/*
 * Gender picker: loadData reads the saved gender into isMale, and initView marks the matching
 * option as selected. A tap on either option sends the chosen value to SaveGenderRunnable through
 * runTask.
 */
package com.quavanor.app.activity.my;

import android.view.View;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.ClickListener;
import com.quavanor.mobile.agent.R;

/**
 * 设置性别
 */
public class Act_setGender extends BaseActivity2 {

    private View maleView;

    private View femaleView;

    /**
     * True means male. refreshSelection uses it to keep exactly one of the two option views
     * selected.
     */
    boolean isMale = true;// 当前的选择

    public ClickListener clickListener = new ClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.activity_gender_male: {
                saveGender(true);
                break;
            }
            case R.id.activity_gender_female: {
                saveGender(false);
                break;
            }
            default:
                break;
            }
        }
    };

    @Override
    protected void loadData() {
        super.loadData();
        isMale = UserSpManager.getInstance(this).isMale();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("性别");
        titleRight.setVisibility(View.GONE);
        maleView = findViewById(R.id.activity_gender_male);
        femaleView = findViewById(R.id.activity_gender_female);
        maleView.setOnClickListener(clickListener);
        femaleView.setOnClickListener(clickListener);
        refreshSelection();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_gender;
    }

    /**
     * The parameter shadows the isMale field. This method changes neither the field nor the views,
     * so updating the displayed selection is left to SaveGenderRunnable.
     */
    private void saveGender(final boolean isMale) {
        runTask(new SaveGenderRunnable(this, isMale));
    }

    final void refreshSelection() {
        maleView.setSelected(isMale);
        femaleView.setSelected(!isMale);
    }

}
