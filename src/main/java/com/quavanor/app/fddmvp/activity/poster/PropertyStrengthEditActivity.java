/*
 * Lets the user write a poster selling-point text of at most 100 characters, either by typing or
 * by tapping preset entries that are appended to the text. start packs the preset list, the
 * current text, the record entity and a template index into the intent, and preInit reads them
 * back before initViews fills the label, editor and preset rows. initListeners then wires the
 * length counter, the touch handling and the submit button. Submitting returns the text to the
 * caller, while the title bar's right action writes it into the entity and opens the poster
 * preview.
 */
package com.quavanor.app.fddmvp.activity.poster;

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

import butterknife.InjectView;

import com.quavanor.app.bean.RecordProjectDtoEntity;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

public class PropertyStrengthEditActivity extends FddBaseActivity implements View.OnClickListener{
    /**
     * Intent extra keys: start and preInit must use the same ones, and the calling screen reads
     * the result under editedStrengthKey.
     */
    private static final String EXTRA_STRENGTH_LIST_KEY = "propertyStrength";
    private static final String selectedStrengthKey = "selectedPropertyStrength";
    private static final String editedStrengthKey = "editedPropertyStrength";
    private static final String entityKey = "recordProjectDtoEntity";
    private static final String templateIndexKey = "templateIndex";

    @InjectView(R.id.edt_poster_strength)
    protected EditText edt_poster_strength;

    @InjectView(R.id.tv_length)
    protected TextView tv_length;

    @InjectView(R.id.tv_label_property)
    protected TextView tv_label_property;

    @InjectView(R.id.view_line)
    protected View view_line;

    @InjectView(R.id.ll_property_strength)
    protected LinearLayout ll_property_strength;

    @InjectView(R.id.btn_submit)
    protected Button btn_submit;

    private ArrayList<String> strengthList;
    /**
     * preInit may replace this with null when the extra is missing, which is why initViews checks
     * it with TextUtils.isEmpty.
     */
    private String selectedStrength = "";

    private RecordProjectDtoEntity entity;

    private int templateIndex;

    /**
     * Starts the screen for a result, so the caller gets RESULT_OK with the edited text in its
     * result callback under requestCode; preInit reads the entity back with getSerializableExtra.
     */
    public static void start(Activity context, ArrayList<String> strengthList, String strength, RecordProjectDtoEntity entity, int templateIndex, int requestCode) {
        Intent intent = new Intent(context, PropertyStrengthEditActivity.class);
        intent.putStringArrayListExtra(EXTRA_STRENGTH_LIST_KEY, strengthList);
        intent.putExtra(selectedStrengthKey, strength);
        intent.putExtra(entityKey, entity);
        intent.putExtra(templateIndexKey, templateIndex);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_strength_edit;
    }

    @Override
    protected void preInit() {
        super.preInit();
        // Without an intent every field keeps its default, so strengthList stays null and
        // setupSystemUi hides the preset label.
        if (getIntent() != null) {
            strengthList = getIntent().getStringArrayListExtra(EXTRA_STRENGTH_LIST_KEY);
            selectedStrength = getIntent().getStringExtra(selectedStrengthKey);
            entity = (RecordProjectDtoEntity) getIntent().getSerializableExtra(entityKey);
            // Falls back to template 0 when no index was passed.
            templateIndex = getIntent().getIntExtra(templateIndexKey, 0);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("编辑楼盘卖点");
        setRightText("预览");
        setRightTextColor(Color.parseColor("#ffff6340"));
        setRightVisible(true);

        StringBuilder propertyStrengthBuilder = new StringBuilder();
        // Grey title followed by an orange hint, rendered as styled text through Html.fromHtml.
        propertyStrengthBuilder.append("<font color='#888888'>")
                .append("楼盘卖点")
                .append("</font>")
                .append("<font color='#f25824'>")
                .append("(点击可导入卖点，进行编辑)")
                .append("</font>");
        tv_label_property.setText(Html.fromHtml(propertyStrengthBuilder.toString()));

        edt_poster_strength.setText(selectedStrength);
        // With preset text, the counter is filled at once and the cursor is put at the end; with
        // empty text tv_length keeps its layout text until the first edit.
        if (!TextUtils.isEmpty(selectedStrength)) {
            updateLengthCounter(selectedStrength.length());
            edt_poster_strength.setSelection(selectedStrength.length());
        }

        setupSystemUi();
    }

    private void setupSystemUi() {
        //设置系统楼盘卖点
        ll_property_strength.removeAllViews();
        if (strengthList != null && !strengthList.isEmpty()) {
            int index = 0;
            for (final String strength : strengthList) {
                View strengthView = View.inflate(this, R.layout.layout_poster_property_strength, null);
                TextView tv_label = (TextView) strengthView.findViewById(R.id.tv_label);
                TextView tv_strength = (TextView) strengthView.findViewById(R.id.tv_strength);
                View view_line = strengthView.findViewById(R.id.view_line);

                // Entries are split at the first full-width colon: for "A：B" the label shows "A"
                // and the content shows "B". If there is no colon, or it is the first character,
                // both views keep their layout text. This local view_line shadows the field of the
                // same name.
                int collonIndex = strength.indexOf("：");
                if (collonIndex > 0) {
                    String label = strength.substring(0, collonIndex);
                    String content = strength.substring(collonIndex + 1, strength.length());
                    tv_label.setText(label);
                    tv_strength.setText(content);
                }
                // Every row's divider gets a 10dp top margin, and all but the last are also
                // indented 12dp, so only the final divider runs to the left edge. The cast needs
                // the divider's parent to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_line.getLayoutParams();
                int leftPadding = DensityUtil.dip2px(PropertyStrengthEditActivity.this, 12);
                int topPadding = DensityUtil.dip2px(PropertyStrengthEditActivity.this, 10);
                if (index == strengthList.size() - 1) {
                    params.setMargins(0, topPadding, 0, 0);
                } else {
                    params.setMargins(leftPadding, topPadding, 0, 0);
                }
                ll_property_strength.addView(strengthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Tapping a row appends the whole entry, label and colon included, on a new line
                // after any text already typed.
                strengthView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringBuilder propertyStrengthBuilder = new StringBuilder();
                        if (!TextUtils.isEmpty(edt_poster_strength.getText())) {
                            propertyStrengthBuilder.append(edt_poster_strength.getText().toString());
                            propertyStrengthBuilder.append("\n");
                        }
                        propertyStrengthBuilder.append(strength);
                        String feature = propertyStrengthBuilder.toString();
                        // The text ends in a newline only when the entry itself does, or when it
                        // is empty: existing "A" plus entry "B\n" gives "A\nB\n", which becomes
                        // "A\nB ".
                        if (feature.endsWith("\n")) {
                            feature = feature.substring(0, feature.length() - 1) + " ";
                        }
                        edt_poster_strength.setText(feature);
                        edt_poster_strength.setSelection(feature.length());
                    }
                });

                // The counter lets the loop recognise the last row when setting divider margins.
                index++;
            }
        } else {
            // In this branch view_line is the activity's field, because the local one exists only
            // inside the loop.
            tv_label_property.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        edt_poster_strength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is read from the editor each time, so typing and preset taps both
                // refresh the counter.
                int len = edt_poster_strength.getText().length();
                updateLengthCounter(len);
            }
        });

        edt_poster_strength.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                // Parent must not intercept any TouchEvent.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer-index bits, so the release is also recognised in
                // multi-touch events.
                if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    // When finger is lift, allow the parent to intercept the TouchEvent again.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Returning false leaves normal EditText handling, such as focus and cursor
                // placement, in place.
                return false;
            }
        });

        btn_submit.setOnClickListener(this);
    }

    /**
     * Checks the text and, if it is valid, returns all of it to the caller and closes: empty text
     * or more than 100 characters only shows a toast and keeps the screen open.
     */
    private void dismissLoading2() {
        String propertyStrength = edt_poster_strength.getText().toString();
        if (TextUtils.isEmpty(propertyStrength)) {
            Toast.makeText(PropertyStrengthEditActivity.this, "请输入楼盘卖点", Toast.LENGTH_SHORT).show();
        } else if (propertyStrength.length() > 100) {
            Toast.makeText(PropertyStrengthEditActivity.this, "内容最多可输入100字符", Toast.LENGTH_SHORT).show();
        } else {
            Intent data = new Intent();
            data.putExtra(editedStrengthKey, propertyStrength.substring(0, propertyStrength.length()));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Only the submit button is routed here; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                dismissLoading2();
                break;
        }
    }

    /**
     * Uses the same checks as submit, but instead writes the text into the passed entity and opens
     * the preview without finishing, so the user comes back here afterwards.
     */
    @Override
    protected void onRightClick(View v) {
        String propertyStrength = edt_poster_strength.getText().toString();
        if (TextUtils.isEmpty(propertyStrength)) {
            Toast.makeText(PropertyStrengthEditActivity.this, "请输入楼盘卖点", Toast.LENGTH_SHORT).show();
        } else if (propertyStrength.length() > 100) {
            Toast.makeText(PropertyStrengthEditActivity.this, "内容最多可输入100字符", Toast.LENGTH_SHORT).show();
        } else {
            entity.feature = propertyStrength;
            PosterPreviewActivity.start(this, entity, templateIndex);
        }
    }

    /**
     * The count turns orange once it passes 100 and is grey otherwise, followed by a grey "/100":
     * a length of 120 shows an orange "120" then "/100".
     */
    private void updateLengthCounter(int len) {
        StringBuilder counter = new StringBuilder();
        if (len > 100) {
            counter.append("<font color='#f25824'>");
        } else {
            counter.append("<font color='#888888'>");
        }
        counter.append(len)
                .append("</font>")
                .append("<font color='#888888'>")
                .append("/100")
                .append("</font>");

        tv_length.setText(Html.fromHtml(counter.toString()));
    }
}
