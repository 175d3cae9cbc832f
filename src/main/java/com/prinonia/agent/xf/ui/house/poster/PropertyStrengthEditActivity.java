/*
 * Lets the user edit a property's selling-point text of at most 100 characters, either by typing
 * or by tapping suggested entries that get appended to the editor. toHere packs the suggestions,
 * the current text, the project entity and a template index into the launching intent, and
 * initExtra unpacks them. initViewValue fills the editor and builds one tappable row per
 * suggestion, and initViewEvent wires the live character counter, the touch handling for scrolling
 * and the submit button. Submitting returns the text to the caller as a result, while the
 * right-hand title action copies it into the project entity and opens the poster preview instead.
 */
package com.prinonia.agent.xf.ui.house.poster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.house.RecordProjectDtoEntity;
import com.prinonia.agent.xf.ui.base.FddBaseActivity;

import java.util.ArrayList;

/**
 * Desc: 楼盘卖点编辑页面
 */

public class PropertyStrengthEditActivity extends FddBaseActivity implements View.OnClickListener {

    /**
     * Intent keys: the last four are written by toHere and read back by initExtra under the same
     * names, and this first one carries the edited text from save back to the caller.
     */
    private static final String EXTRA_EDITED_PROPERTY_STRENGTH = "editedPropertyStrength"; //编辑后的楼盘卖点内容
    private static final String EXTRA_PROPERTY_STRENGTH = "propertyStrength"; //楼盘卖点内容列表
    private static final String EXTRA_SELECTED_PROPERTY_STRENGTH = "selectedPropertyStrength"; //已选定的楼盘卖点内容
    private static final String EXTRA_RECORD_PROJECT_DTO_ENTITY = "recordProjectDtoEntity"; //楼盘实体类
    private static final String EXTRA_TEMPLATE_INDEX = "templateIndex"; //模板样式

    @BindView(R.id.edt_poster_strength) protected EditText edt_poster_strength; //卖点编辑框
    @BindView(R.id.tv_length) protected TextView tv_length; //卖点字数显示
    @BindView(R.id.tv_label_property) protected TextView tv_label_property; //楼盘卖点列表提示
    @BindView(R.id.view_line) protected View view_line; //分割线
    @BindView(R.id.ll_property_strength) protected LinearLayout ll_property_strength; //楼盘卖点列表
    @BindView(R.id.btn_submit) protected Button btn_submit; //提交按钮

    /**
     * Comes from the intent and may be null when that extra is absent, which setStrengthView
     * treats like an empty list.
     */
    private ArrayList<String> strengthContents; //楼盘卖点内容列表
    /**
     * Starts as an empty string, but initExtra can replace it with null; the TextUtils.isEmpty
     * check in initViewValue covers both cases.
     */
    private String selectedPropertyStrength = ""; //已选定的楼盘卖点内容
    private RecordProjectDtoEntity mProjectDtoEntity; //楼盘实体类
    private int mTemplateIndex; //模板样式


    /**
     * Starts this screen for a result, so once save succeeds the caller receives the edited text
     * under the result key together with this requestCode.
     */
    public static void toHere(Activity activity, ArrayList<String> strengthContents, String selectedPropertyStrength, RecordProjectDtoEntity projectDtoEntity, int templateIndex, int requestCode) {
        Intent intent = new Intent(activity, PropertyStrengthEditActivity.class);
        intent.putStringArrayListExtra(EXTRA_PROPERTY_STRENGTH, strengthContents);
        intent.putExtra(EXTRA_SELECTED_PROPERTY_STRENGTH, selectedPropertyStrength);
        intent.putExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY, projectDtoEntity);
        intent.putExtra(EXTRA_TEMPLATE_INDEX, templateIndex);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_property_strength_edit;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        if (getIntent() != null){
            strengthContents = getIntent().getStringArrayListExtra(EXTRA_PROPERTY_STRENGTH);
            selectedPropertyStrength = getIntent().getStringExtra(EXTRA_SELECTED_PROPERTY_STRENGTH);
            mProjectDtoEntity = (RecordProjectDtoEntity) getIntent().getSerializableExtra(EXTRA_RECORD_PROJECT_DTO_ENTITY);
            // Falls back to template 0 when no index was passed; the value is only forwarded to
            // the preview.
            mTemplateIndex = getIntent().getIntExtra(EXTRA_TEMPLATE_INDEX, 0);
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        setTitle("编辑楼盘卖点");
        setRightText("预览");
        setRightTextColor(Color.parseColor("#ffff6340"));
        setRighShow(true);
        StringBuilder labelPropertyBuilder = new StringBuilder();
        labelPropertyBuilder.append("<font color='#888888'>").append("楼盘卖点").append("</font>");
        labelPropertyBuilder.append("<font color='#f25824'>").append("(点击可导入卖点，进行编辑)").append("</font>");
        tv_label_property.setText(Html.fromHtml(labelPropertyBuilder.toString()));

        edt_poster_strength.setText(selectedPropertyStrength);
        // The counter and cursor are set only when there is starting text.
        if (!TextUtils.isEmpty(selectedPropertyStrength)) {
            setLengthTextView(selectedPropertyStrength.length());
            edt_poster_strength.setSelection(selectedPropertyStrength.length());//将光标移至文字末尾
        }
        setStrengthView();
    }

    //设置楼盘卖点列表
    private void setStrengthView() {
        // Clears earlier rows so that building the list again does not duplicate them.
        ll_property_strength.removeAllViews();
        if (strengthContents == null || strengthContents.isEmpty()) { //卖点列表为空时，隐藏提示外显和分割线
            tv_label_property.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            int index = 0;
            for (final String content : strengthContents) {
                View view = View.inflate(this, R.layout.layout_poster_property_strength, null);
                TextView tv_label = (TextView) view.findViewById(R.id.tv_label);
                TextView tv_strength = (TextView) view.findViewById(R.id.tv_strength);
                // This divider belongs to the inflated row and shadows the field of the same name.
                View view_line = view.findViewById(R.id.view_line);
                // Splits on the first full-width colon, so "交通：近地铁" gives the label "交通" and the
                // text "近地铁"; with no colon, or a colon at position 0, both views keep their
                // layout text.
                final int index1 = content.indexOf("：");
                if (index1 > 0) {
                    String category = content.substring(0, index1); //冒号之前为自动生成的卖点目录
                    String contentStr = content.substring(index1 + 1, content.length()); //冒号之后为自动生成的卖点内容
                    tv_label.setText(category);
                    tv_strength.setText(contentStr);
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_line.getLayoutParams();
                int startMargin = DensityUtil.dip2px(this, 12f);
                int topMargin = DensityUtil.dip2px(this, 10f);
                // Only the last row's divider spans the full width; earlier rows get a 12dp left
                // inset, and every row gets a 10dp top gap.
                if (index == strengthContents.size() - 1) { //最后一项不需要左侧边界控制
                    params.setMargins(0, topMargin, 0, 0);
                } else {
                    params.setMargins(startMargin, topMargin, 0, 0);
                }
                // 设置自定义布局参数
                ViewGroup.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll_property_strength.addView(view, lparams);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击后将对应楼盘卖点设置到编辑框中
                        StringBuilder strengthBuilder = new StringBuilder();
                        // Tapping appends the whole entry, category included, on a new line below
                        // any existing text; with an empty editor the entry becomes the whole
                        // text.
                        if (!TextUtils.isEmpty(edt_poster_strength.getText().toString())) {
                            strengthBuilder.append(edt_poster_strength.getText().toString());
                            strengthBuilder.append("\n");
                        }
                        strengthBuilder.append(content);
                        String strengthStr = strengthBuilder.toString();
                        // For example, entry "B\n" after "A" gives "A\nB\n", which becomes "A\nB "
                        // so the text never ends on a bare line break.
                        if (strengthStr.endsWith("\n")) { //添加空格适应字符串以换行符结尾的情况
                            strengthStr = strengthStr.substring(0, strengthStr.length() - 1) + " ";
                        }
                        // setText fires the text watcher, so the counter follows, and the cursor
                        // then moves to the end.
                        edt_poster_strength.setText(strengthStr);
                        edt_poster_strength.setSelection(strengthStr.length());
                    }
                });
                index++;
            }
        }
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();
        edt_poster_strength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts UTF-16 chars of the whole text after every change, the same measure that
                // save and onClickRight use for the 100 limit.
                String content = edt_poster_strength.getText().toString();
                setLengthTextView(content.length());
            }
        });
        edt_poster_strength.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Keeps a scrolling parent from taking over drags so the multi-line editor can
                // scroll its own text; interception is handed back when the finger lifts, and
                // returning false lets the EditText handle the event as usual.
                view.getParent().requestDisallowInterceptTouchEvent(true); //预订父类禁止对触屏事件进行拦截
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) { //确定源事件的动作ACTION_UP
                    view.getParent().requestDisallowInterceptTouchEvent(false); //重新允许父类对触屏事件的拦截
                }
                return false;
            }
        });
        btn_submit.setOnClickListener(this);
    }

    private void save() {
        String content = edt_poster_strength.getText().toString();
        // Empty text and text over 100 characters are rejected with a toast and the screen stays
        // open; exactly 100 passes.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入楼盘卖点", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.length() > 100) {
            Toast.makeText(this, "内容最多可输入100字符", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        // The substring spans the full length, so the whole text is returned.
        intent.putExtra(EXTRA_EDITED_PROPERTY_STRENGTH, content.substring(0, content.length()));
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is routed here; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_submit: //提交
                save();
                break;
        }
    }

    @Override
    protected void onClickRight(View v) {
        String content = edt_poster_strength.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入楼盘卖点", Toast.LENGTH_SHORT).show();
            return;
        }
        // These are the same checks as in save, so preview and submit accept exactly the same
        // text.
        if (content.length() > 100) {
            Toast.makeText(this, "内容最多可输入100字符", Toast.LENGTH_SHORT).show();
            return;
        }
        // Writes the text into the entity read from the intent before opening the preview, so each
        // later preview overwrites the same field.
        mProjectDtoEntity.feature = content;
        PosterPreviewActivity.toHere(this, mProjectDtoEntity, mTemplateIndex);
    }

    //设置卖点字数显示，变色
    private void setLengthTextView(int length) {
        StringBuilder lengthBuilder = new StringBuilder();
        // For example, a length of 120 shows "120" in the accent colour followed by a grey "/100";
        // up to 100 the whole counter is grey.
        if (length > 100)
            lengthBuilder.append("<font color='#f25824'>");
        else
            lengthBuilder.append("<font color='#888888'>");
        lengthBuilder.append(length).append("</font>");
        lengthBuilder.append("<font color='#888888'>").append("/100").append("</font>");
        tv_length.setText(Html.fromHtml(lengthBuilder.toString()));
    }

    @Override
    public String getCurrentPageURL() {
        return "";
    }
}
