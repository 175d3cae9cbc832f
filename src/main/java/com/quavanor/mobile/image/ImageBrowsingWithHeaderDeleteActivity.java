/*
 * Adds a delete button to the header that removes the page being viewed. After each delete it sets
 * the list as the activity result, and it finishes once no pages are left.
 */
package com.quavanor.mobile.image;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * @example ImageBrowsingWithHeaderDeleteActivity.toHere(this, dataList, 0);
 */
public class ImageBrowsingWithHeaderDeleteActivity extends ImageBrowsingWithHeaderActivity {

    protected Button btnRight;

    /**
     * Same key as the launch extra, so the caller reads the result list with the key it used to
     * send it.
     */
    public static final String RESULT_IMAGE_VOS = ImageBrowsingActivity.EXTRAS_IMAGE_VOS;

    /**
     * @param what
     * @param dataList 图片列表
     * @param nowIndex
     */
    public static void toHere(Activity what, ArrayList<? extends ImageVo> dataList, Integer nowIndex) {

        to(what, ImageBrowsingWithHeaderDeleteActivity.class, dataList, nowIndex);
    }

    @Override
    protected int getImageBrowsingHeaderLayout() {

        return R.layout.image_browsing_header_with_delete;
    }

    @Override
    public void initViews() {

        super.initViews();
        btnRight = (Button) headerView.findViewById(R.id.btnRight);
        // The label is set here, replacing any text given in the header layout.
        btnRight.setText("删除");
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                btnDelete(v);
            }
        });
    }

    /**
     * 删除按钮
     *
     * @param v
     */
    protected void btnDelete(View v) {

        debug("btnDelete");
        // Deletes the page the pager shows at this moment.
        int currIndex = vpImage.getCurrentItem();
        ImagePagerAdapter imagePager = (ImagePagerAdapter) vpImage.getAdapter();
        imagePager.removePage(currIndex);
        // The result is set after every delete, so it is in place whether the user deletes more or
        // leaves with back.
        setResult(Activity.RESULT_OK, getData());
        if (imagePager.getCount() == 0) {

            finish();
        }
    }

    private Intent getData() {

        Intent data = new Intent();

        // Carries imageVos, the list read from the launch intent.
        data.putExtra(RESULT_IMAGE_VOS, imageVos);

        return data;
    }
}
