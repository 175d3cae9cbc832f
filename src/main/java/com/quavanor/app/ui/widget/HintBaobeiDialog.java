/*
 * Shows a bottom dialog that asks the user to fill in the hidden digits of customer phone numbers,
 * then hands the completed numbers back through the builder. A caller fills a Builder with
 * entities, a mode and listeners, and create() attaches that builder to a new dialog. onCreateView
 * reads the builder to build one input row for each entity whose phone matches one of two masked
 * formats. Each row keeps its entity as the view tag, so the confirm handler can walk the rows and
 * splice the typed digits into each number. It writes those numbers onto the same entity objects
 * and stores the completed list back on the builder before calling the confirm listener.
 */
package com.quavanor.app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.fragment.DialogFragment;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class HintBaobeiDialog extends DialogFragment {

    /**
     * Set only by Builder.create(); when it is null, onCreateView closes the dialog instead of
     * building rows.
     */
    private Builder builder;
    private int selectedMode = TYPE_RECORD;

    /**
     * Entities and mode are read once, when the dialog's view is created, so they have to be set
     * before the dialog is shown. The confirm listener is called without a null check, so it has
     * to be set; the cancel listener is optional.
     */
    public static class Builder {
        /**
         * Starts empty; after a successful confirm it is replaced by the list of entities whose
         * numbers were completed.
         */
        ArrayList<HintRecordCustomerEntity> entities = new ArrayList<>();
        Context context;
        View.OnClickListener confirmListener;// 确定监听
        View.OnClickListener cancelListener;// 取消监听
        TextWatcher textWatcher;//输入监听
        View.OnKeyListener keyListener;//按键监听
        /**
         * Holds one of the TYPE_ constants. It defaults to 0, which is TYPE_RECORD, and it picks
         * the tip text shown in each row.
         */
        int mode;

        public int getMode() {
            return mode;
        }

        /**
         * Unlike the other setters, this returns nothing, so it can't be chained after them.
         */
        public void setMode(int mode) {
            this.mode = mode;
        }

        public ArrayList<HintRecordCustomerEntity> getEntities() {
            return entities;
        }

        /**
         * Stores the list reference as given; the dialog later writes completed phone numbers onto
         * these same entity objects.
         */
        public Builder setEntities(ArrayList<HintRecordCustomerEntity> entities) {
            this.entities = entities;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        //点击确定自定义按钮事件
        public Builder setConfirmListener(View.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        //点击取消自定义按钮事件
        public Builder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setTextWatcher(TextWatcher textWatcher) {
            this.textWatcher = textWatcher;
            return this;
        }

        public Builder setKeyListener(View.OnKeyListener keyListener) {
            this.keyListener = keyListener;
            return this;
        }

        /**
         * Each call makes a new dialog that shares this builder, so anything a dialog writes back
         * shows up in the builder the caller kept.
         */
        public HintBaobeiDialog create() {
            HintBaobeiDialog dialog = new HintBaobeiDialog();
            dialog.builder = this;
            return dialog;
        }
    }

    /**
     * Matches a nine-character value: a 1, a digit from 3 to 8, then seven digits. Its row asks
     * for the last two digits, giving eleven digits in all.
     */
    public static final String PHONE_FULL_PATTERN = "^[1][3-8]\\d{7}$"; //缺后两位的手机号正则
    /**
     * Matches a seven-character value made of the first three digits followed by the last four.
     * Its row asks for the four middle digits, so 1351234 is shown as 135 and 1234 around four
     * empty boxes.
     */
    public static final String PHONE_PARTIAL_PATTERN = "^[1][3-8]\\d{5}$"; //中间四位隐藏手机号正则

    /**
     * These are the values stored in Builder.mode; each one selects a different tip string for
     * every row.
     */
    public static final int TYPE_RECORD = 0; // 记录提示
    public static final int TYPE_GUIDE = 1;// 带看提示
    public static final int TYPE_ADD_SELF = 2;// 新建自录客户提示
    public static final int TYPE_INITIATIVE = 3;// 主动填号

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Applies the bottom dialog style before the base class builds the dialog.
        super.setStyle(0, R.style.dialog_bottom);
        return super.onCreateDialog(savedInstanceState);

    }


    //为编辑信息动态填充显示内容
    private void populateRecordViews(Builder builder, final Window finWindow, final LinearLayout finHintLayout, ArrayList<HintRecordCustomerEntity> entities) {
        // Clears any old rows first, so calling this again does not duplicate them.
        finHintLayout.removeAllViews();
        // Null or empty input leaves the layout empty, and null entries are skipped below.
        if (entities == null || entities.isEmpty()) {
            return;
        }
        for (int i = 0; i < entities.size(); i++) {
            LayoutInflater inflater;
            if (entities.get(i) != null) {
                final HintRecordCustomerEntity entity = entities.get(i);
                // entity.phone must not be null, since matches is called on it directly. An entity
                // whose phone matches neither pattern gets no row and so drops out of the
                // confirmed result.
                if (entity.phone.matches(PHONE_FULL_PATTERN)) {
                    inflater = LayoutInflater.from(builder.context);
                    View fillTelNumView = inflater.inflate(R.layout.item_fill_hint_num, null);
                    TextView numNine = (TextView) fillTelNumView.findViewById(R.id.tv_num_nine);
                    TextView unsupportProperty = (TextView) fillTelNumView.findViewById(R.id.tv_unsupport_property);
                    final EditText editNum = (EditText) fillTelNumView.findViewById(R.id.edt_num);
                    final EditText editNum1 = (EditText) fillTelNumView.findViewById(R.id.edt_num_1);
                    numNine.setText(entity.phone);
                    // Only the record tip is formatted with the customer's name. Any mode outside
                    // the four constants leaves the tip text unset here.
                    if (builder.mode == TYPE_RECORD) {
                        unsupportProperty.setText(builder.context.getResources().getString(R.string.alert_property_hint_record_tip, entity.name));
                    } else if (builder.mode == TYPE_GUIDE) {
                        unsupportProperty.setText(builder.context.getResources().getString(R.string.alert_property_hint_guide_tip));
                    } else if (builder.mode == TYPE_ADD_SELF) {
                        unsupportProperty.setText(builder.context.getResources().getString(R.string.alert_property_hint_add_self_cust_tip));
                    } else if (builder.mode == TYPE_INITIATIVE) {
                        unsupportProperty.setText(builder.context.getResources().getString(R.string.alert_initiative_fill_phone_tip));
                    }
                    editNum.requestFocus();
                    // Shows the keyboard when the window appears and resizes the window for it, so
                    // the bottom-anchored dialog stays above the keyboard.
                    finWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    editNum.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Moves focus to the second box as soon as the first one holds a
                            // single character, so the two digits can be typed in one go.
                            if (s.toString().length() == 1) {
                                editNum1.requestFocus();
                            }
                        }
                    });
                    editNum1.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Backspace in an empty second box goes back to the first box and
                            // clears it. Returning false leaves the event unconsumed, so an
                            // ordinary delete still runs when the box has text.
                            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                                if (TextUtils.isEmpty(editNum1.getText()) && !TextUtils.isEmpty(editNum.getText())) {
                                    editNum.requestFocus();
                                    editNum.setText("");
                                }
                            }
                            return false;
                        }
                    });
                    // The tag is the entity object from the builder's list; the confirm handler
                    // reads it back to choose the format and then writes the completed phone onto
                    // it.
                    fillTelNumView.setTag(entity);
                    finHintLayout.addView(fillTelNumView);

                } else if (entity.phone.matches(PHONE_PARTIAL_PATTERN)) {
                    inflater = LayoutInflater.from(builder.context);
                    View fillTelNumView = inflater.inflate(R.layout.item_fill_mid_four_hint_num, null);
                    TextView numFirstThree = (TextView) fillTelNumView.findViewById(R.id.tv_num_first_three);
                    TextView numLastFour = (TextView) fillTelNumView.findViewById(R.id.tv_num_last_four);
                    TextView unsupportProperty = (TextView) fillTelNumView.findViewById(R.id.tv_unsupport_property);
                    final EditText editMidA = (EditText) fillTelNumView.findViewById(R.id.edt_mid_num_a);
                    final EditText editMidB = (EditText) fillTelNumView.findViewById(R.id.edt_mid_num_b);
                    final EditText editMidC = (EditText) fillTelNumView.findViewById(R.id.edt_mid_num_c);
                    final EditText editMidD = (EditText) fillTelNumView.findViewById(R.id.edt_mid_num_d);
                    // The pattern guarantees seven characters, so both substring bounds always
                    // exist: 1351234 splits into 135 and 1234.
                    numFirstThree.setText(entity.phone.substring(0, 3));
                    numLastFour.setText(entity.phone.substring(3, 7));
                    if (builder.mode == TYPE_RECORD) {
                        unsupportProperty.setText(builder.context.getResources().getString(R.string.alert_property_hint_record_tip, entity.name));
                    } else if (builder.mode == TYPE_GUIDE) {
                        unsupportProperty.setText(builder.context.getResources().getString(R.string.alert_property_hint_guide_tip));
                    } else if (builder.mode == TYPE_ADD_SELF) {
                        unsupportProperty.setText(builder.context.getResources().getString(R.string.alert_property_hint_add_self_cust_tip));
                    } else if (builder.mode == TYPE_INITIATIVE) {
                        unsupportProperty.setText(builder.context.getResources().getString(R.string.alert_initiative_fill_phone_tip));
                    }
                    editMidA.requestFocus();
                    finWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // The three watchers chain focus from A to B to C to D as each box gets its
                    // one character. D has no watcher, so focus stays there.
                    editMidA.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.toString().length() == 1) {
                                editMidB.requestFocus();
                            }
                        }
                    });
                    editMidB.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.toString().length() == 1) {
                                editMidC.requestFocus();
                            }
                        }
                    });
                    editMidC.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.toString().length() == 1) {
                                editMidD.requestFocus();
                            }
                        }
                    });
                    // The list lets one loop attach the same backspace handler to all four boxes;
                    // the handler tells them apart by view id.
                    List<EditText> midNums = new ArrayList<>();
                    midNums.add(editMidA);
                    midNums.add(editMidB);
                    midNums.add(editMidC);
                    midNums.add(editMidD);
                    for (int j = 0; j < 4; j++) {
                        midNums.get(j).setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                                    // Box A has no case because there is no earlier box to go back
                                    // to. For B, C and D, an empty box moves focus back one box
                                    // and clears that box.
                                    switch (v.getId()) {
                                        case R.id.edt_mid_num_b:
                                            if (TextUtils.isEmpty(editMidB.getText()) && !TextUtils.isEmpty(editMidA.getText())) {
                                                editMidA.requestFocus();
                                                editMidA.setText("");
                                            }
                                            break;
                                        case R.id.edt_mid_num_c:
                                            if (TextUtils.isEmpty(editMidC.getText()) && !TextUtils.isEmpty(editMidB.getText())) {
                                                editMidB.requestFocus();
                                                editMidB.setText("");
                                            }
                                            break;
                                        case R.id.edt_mid_num_d:
                                            if (TextUtils.isEmpty(editMidD.getText()) && !TextUtils.isEmpty(editMidC.getText())) {
                                                editMidC.requestFocus();
                                                editMidC.setText("");
                                            }
                                            break;
                                    }
                                }
                                // Not consuming the event lets an ordinary delete go through when
                                // the box still has text.
                                return false;
                            }
                        });
                    }
                    fillTelNumView.setTag(entity);
                    finHintLayout.addView(fillTelNumView);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog without a builder has nothing to show, so it closes itself and returns no view.
        if (builder == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View layout = inflater.inflate(R.layout.dialog_fill_hint_num, container, false);
        //设置窗口布局
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes first, so only width, height and gravity change.
        // The dialog spans the screen width, takes its content's height and sits at the bottom.
        final Window win = getDialog().getWindow();
        lp.copyFrom(win.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//铺满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);

        TextView cancel = (TextView) layout.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) layout.findViewById(R.id.tv_ok);
        final LinearLayout hintLayout = (LinearLayout) layout.findViewById(R.id.ll_hint_record);
        // Rows are built once, here, from the builder's entities; changing the entities later does
        // not change the rows on screen.
        populateRecordViews(builder, win, hintLayout, builder.entities);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newEntities and phones are filled in step, so index j in one matches index j in
                // the other when the phones are written back below.
                final ArrayList<HintRecordCustomerEntity> newEntities = new ArrayList<>();
                ArrayList<String> phones = new ArrayList<>();
                newEntities.clear();
                int childrenCount = hintLayout.getChildCount();
                // Every row is looked up by all six ids, which works for both layouts: a row just
                // lacks the ids of the other layout, and only the ids of its own format are used.
                for (int k = 0; k < childrenCount; k++) {
                    if (hintLayout.getChildAt(k) != null) {
                        View fillTelNumView = hintLayout.getChildAt(k);
                        EditText editNum = (EditText) fillTelNumView.findViewById(R.id.edt_num);
                        EditText editNum1 = (EditText) fillTelNumView.findViewById(R.id.edt_num_1);
                        EditText editMidA = (EditText) fillTelNumView.findViewById(R.id.edt_mid_num_a);
                        EditText editMidB = (EditText) fillTelNumView.findViewById(R.id.edt_mid_num_b);
                        EditText editMidC = (EditText) fillTelNumView.findViewById(R.id.edt_mid_num_c);
                        EditText editMidD = (EditText) fillTelNumView.findViewById(R.id.edt_mid_num_d);
                        HintRecordCustomerEntity item = (HintRecordCustomerEntity) fillTelNumView.getTag();
                        if (item != null) {
                            if (item.phone.matches(PHONE_FULL_PATTERN)) {
                                // The first incomplete row shows a toast and returns. Nothing is
                                // written, the listener is not called and the dialog stays open.
                                if (TextUtils.isEmpty(editNum.getText()) || TextUtils.isEmpty(editNum1.getText())) {
                                    Toast.makeText(builder.context, "您还有号码没有补全哦!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (item.phone.length() > 9) {
                                    // The nine known characters plus the two typed digits make the
                                    // eleven-digit number.
                                    phones.add(item.phone.substring(0, 9) + editNum.getText().toString().toString() + editNum1.getText().toString().toString());
                                } else {
                                    phones.add(item.phone + editNum.getText().toString().toString() + editNum1.getText().toString().toString());
                                }
                                newEntities.add(item);
                            } else if (item.phone.matches(PHONE_PARTIAL_PATTERN)) {
                                if (TextUtils.isEmpty(editMidA.getText()) || TextUtils.isEmpty(editMidB.getText()) || TextUtils.isEmpty(editMidC.getText()) || TextUtils.isEmpty(editMidD.getText())) {
                                    Toast.makeText(builder.context, "您还有号码没有补全哦!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Joins the first three digits, the four typed middle digits and
                                // the last four. With 1351234 and the digits 5, 6, 7, 8 typed in,
                                // the result is 13556781234.
                                phones.add(item.phone.substring(0, 3) + editMidA.getText().toString().toString() + editMidB.getText().toString().toString() + editMidC.getText().toString().toString() + editMidD.getText().toString().toString() + item.phone.substring(3, 7));
                                newEntities.add(item);
                            }
                        }
                    }
                }
                // Phones are written only after every row has passed the check, so a failed
                // confirm leaves all entities as they were. These are the caller's own objects, so
                // its original list sees the new phones too.
                for (int j = 0; j < newEntities.size(); j++) {
                    newEntities.get(j).phone = phones.get(j);
                }
                // The caller can read the completed list with getEntities() inside the confirm
                // listener, which runs next.
                builder.setEntities(newEntities);
                builder.confirmListener.onClick(v);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes whether or not a cancel listener is set, and builder.entities
                // is left unchanged.
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        return layout;
    }
}
