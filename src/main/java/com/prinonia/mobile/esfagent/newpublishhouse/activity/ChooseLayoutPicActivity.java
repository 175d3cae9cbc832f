/*
 * Lets the user pick one floor-plan image from a list passed in by the caller and sends the chosen
 * image back as the activity result. launch packs the image list, the room count and the result
 * code into the intent, and initData reads them back before initView builds the screen. The list
 * is shown in a two-column grid, and the shared position field records the selection made through
 * the adapter's change callback. A choice returned from EnlargePicActivity also sets position and
 * confirms at once.
 */
package com.prinonia.mobile.esfagent.newpublishhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.quavanor.mobile.basecore.activity.BaseActivity;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.ActivityChooseLayoutPicBinding;
import com.prinonia.mobile.esfagent.newpublishhouse.adapter.PicAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;

public class ChooseLayoutPicActivity extends BaseActivity {
    private ActivityChooseLayoutPicBinding dataBinding;
    private PicAdapter picAdapter;

    private List<ImageVo> iamgeVos;
    /**
     * Read from the intent in initData and used as the result code in confirm; it is 0 when the
     * extra is absent.
     */
    private int resultCode = 0;//返回码
    /**
     * -1 means nothing is selected; confirm is only reached from the button while this is not -1.
     */
    private int position = -1;//选中的位置
    /**
     * Only used to build the tip text; 0 is the default when the extra is missing.
     */
    private int roomNum = 0;//房间个数

    public static final String RESULT_CODE = "result_code";
    public static final String IMAGE_VO = "image_vo";
    public static final String ROOM_NUM = "room_num";

    public static final int LAYOUT_PIC_RESULT_CODE = 102;//结果码
    public static final int LAYOUT_PIC_REQUEST_CODE = 103;//请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        // These extras must match the keys written by launch, and both methods share the same
        // constants.
        resultCode = getIntent().getIntExtra(RESULT_CODE, 0);
        iamgeVos = (List<ImageVo>) getIntent().getSerializableExtra(IMAGE_VO);
        roomNum = getIntent().getIntExtra(ROOM_NUM, 0);
    }

    private void initView() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_layout_pic);
        initTitleBar(dataBinding.titleBar, true);
        setTitleBarWithTitleAndDefaultLeft("户型图库", null);

        String tip;
        // Counts 1 to 10 map to a numeral character; any other value, including 0 or above 10,
        // falls to the default. For example, roomNum 3 picks the third case.
        switch (roomNum){
            case 1:
                tip = "一";
                break;
            case 2:
                tip = "二";
                break;
            case 3:
                tip = "三";
                break;
            case 4:
                tip = "四";
                break;
            case 5:
                tip = "五";
                break;
            case 6:
                tip = "六";
                break;
            case 7:
                tip = "七";
                break;
            case 8:
                tip = "八";
                break;
            case 9:
                tip = "九";
                break;
            case 10:
                tip = "十";
                break;
            default:
                tip = "多";
                break;
        }
        dataBinding.tipTv.setText("请选择该小区" + tip + "室户型图");

        dataBinding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clicks before any selection are ignored, so confirm never runs with the initial
                // -1.
                if(position != -1){
                    confirm();
                }
            }
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        picAdapter = new PicAdapter(this, iamgeVos);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        dataBinding.recyclerView.setLayoutManager(gridLayoutManager);
        picAdapter.setOnChangeListener(new PicAdapter.OnChangeListener() {
            @Override
            public void onChange(int position) {
                // Keeps the activity's selection in step with the adapter, so confirm later reads
                // the same index.
                ChooseLayoutPicActivity.this.position = position;
                if (ChooseLayoutPicActivity.this.position != -1) {
                    // The button colour and clickability follow the selection: set when an index
                    // is chosen, cleared when the adapter reports -1.
                    dataBinding.confirmBtn.setBackgroundColor(getResources().getColor(R.color.color_ff6340));
                    dataBinding.confirmBtn.setClickable(true);
                } else {
                    dataBinding.confirmBtn.setBackgroundColor(getResources().getColor(R.color.color_BBBBBB));
                    dataBinding.confirmBtn.setClickable(false);
                }
            }
        });
        dataBinding.recyclerView.setAdapter(picAdapter);
    }

    private void confirm() {
        Intent intent = new Intent();
        // Returns the selected ImageVo itself, not its index, under the same IMAGE_VO key used for
        // the incoming list.
        intent.putExtra(IMAGE_VO, iamgeVos.get(position));
        setResult(resultCode, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying EnlargePicActivity's result code is handled; its returned index
        // replaces the current selection and closes this screen too.
        if(resultCode == EnlargePicActivity.ENLARGE_PIC_RESULT_CODE){
            position = data.getIntExtra(EnlargePicActivity.POSITION, -1);
            confirm();
        }
    }

    public static void launch(Activity activity, List<ImageVo> iamgeVos, int roomNum){
        Intent intent = new Intent(activity, ChooseLayoutPicActivity.class);
        intent.putExtra(RESULT_CODE, LAYOUT_PIC_RESULT_CODE);
        // The cast lets the list go through putExtra's Serializable overload, and initData casts
        // it back.
        intent.putExtra(IMAGE_VO, (Serializable)iamgeVos);
        intent.putExtra(ROOM_NUM, roomNum);
        activity.startActivityForResult(intent, LAYOUT_PIC_REQUEST_CODE);
    }
}
