package com.prinonia.agent.xf.ui.house;

import android.content.Intent;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The project's commission page, opened from the project detail with the project. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PropertyCommissionActivityTest {

    private PropertyCommissionActivity open(HouseDetailResponse project) {
        Intent intent = new Intent().putExtra("bundle_key_project", project);
        return Robolectric.buildActivity(PropertyCommissionActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheDevelopersCommissionRules() {
        HouseDetailResponse project = new HouseDetailResponse();
        project.setCommissions(new ArrayList<HouseDetailResponse.Pkg>());
        project.setCommissionMark(Arrays.asList("成交后30天结佣", "需开发商确认"));
        PropertyCommissionActivity activity = open(project);
        assertEquals("佣金方案", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        TextView rules = (TextView) activity.findViewById(R.id.tv_house_developer_rules);
        assertEquals("成交后30天结佣\n需开发商确认", rules.getText().toString());
    }

    @Test
    public void noRulesReadsNoContent() {
        HouseDetailResponse project = new HouseDetailResponse();
        project.setCommissions(new ArrayList<HouseDetailResponse.Pkg>());
        project.setCommissionMark(new ArrayList<String>());
        PropertyCommissionActivity activity = open(project);
        assertEquals("暂无内容", ((TextView) activity.findViewById(R.id.tv_house_developer_rules)).getText().toString());
    }
}
