/*
 * Shows a list of images full size in a swipeable pager, starting at a given index, and returns
 * the index on screen when the user confirms. launch passes the start index and the list; initData
 * reads them, and initView sets the title and the button before the pager is built. The position
 * field starts at the passed index, is updated on every page change, and is the value confirm
 * sends back.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quavanor.mobile.basecore.activity.BaseActivity;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.ActivityEnlargePicBinding;
import com.prinonia.mobile.esfagent.newpublishhouse.adapter.EnlargeAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;

public class EnlargePicActivity extends BaseActivity {
    private ActivityEnlargePicBinding dataBinding;

    private List<ImageVo> iamgeVos;
    /**
     * Zero-based index of the page on screen; it is shown one-based in the title.
     */
    private int position = 0;

    public static final String RESULT_CODE = "result_code";
    public static final String POSITION = "position";
    public static final String IMAGE_VO = "image_vo";

    public static final int ENLARGE_PIC_RESULT_CODE = 100;//结果码
    public static final int ENLARGE_PIC_REQUEST_CODE = 101;//请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        // Defaults to 0, the first page, when no position is given.
        position = getIntent().getIntExtra(POSITION, 0);
        iamgeVos = (List<ImageVo>) getIntent().getSerializableExtra(IMAGE_VO);
    }

    private void initView() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_enlarge_pic);
        initTitleBar(dataBinding.titleBar, true);
        // The title is the one-based page over the total; position 2 in a list of 5 gives "3/5".
        setTitleBarWithTitleAndDefaultLeft((position + 1) + "/" + iamgeVos.size(), null);

        dataBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                confirm();
            }
        });

        initViewPager();
    }

    private void initViewPager() {
        EnlargeAdapter enlargeAdapter = new EnlargeAdapter(iamgeVos);
        dataBinding.viewpager.setAdapter(enlargeAdapter);
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps position and the title in step with the page the user swipes to.
                EnlargePicActivity.this.position = position;
                dataBinding.titleBar.setTitleText((EnlargePicActivity.this.position + 1) + "/" + iamgeVos.size(), null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added first, so moving to a starting page other than the current one
        // also goes through onPageSelected.
        dataBinding.viewpager.setCurrentItem(position);
    }

    private void confirm() {
        Intent intent = new Intent();
        intent.putExtra(POSITION, position);
        // The caller recognises this result by ENLARGE_PIC_RESULT_CODE rather than by the request
        // code.
        setResult(ENLARGE_PIC_RESULT_CODE, intent);
        finish();
    }

    public static void launch(Activity activity, int position, List<ImageVo> iamgeVos) {
        Intent intent = new Intent(activity, EnlargePicActivity.class);
        intent.putExtra(RESULT_CODE, ENLARGE_PIC_RESULT_CODE);
        intent.putExtra(POSITION, position);
        intent.putExtra(IMAGE_VO, (Serializable) iamgeVos);
        activity.startActivityForResult(intent, ENLARGE_PIC_REQUEST_CODE);
    }
}
