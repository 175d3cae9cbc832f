/*
 * Shows a bottom dialog with one row per customer whose mobile number is partly hidden, and lets
 * the user type in the missing digits. A Builder holds the context, the type, the listeners and
 * the list of entries, and create() hands that same Builder to a new dialog. onCreateView builds
 * the rows through updateHintRecord. Each row is tagged with its entry. On OK, every row must be
 * complete before any number is rewritten and the Builder's list is replaced. The confirm listener
 * runs only after that, and then the dialog closes.
 */
package com.prinonia.agent.xf.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.DialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.customer.HintRecordCustomerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: HintBaobeiDialog
 * @描述: 提示保备客户
 */
public class HintBaobeiDialog extends DialogFragment {
    /**
     * Matches exactly nine characters: a 1, then a digit from 3 to 8, then seven digits, for
     * example "138123456". Such an entry is missing its last two digits, so it gets the row with
     * two boxes.
     */
    public static final String PHONE_WITH_NINE = "^[1][3-8]\\d{7}$";
    /**
     * Matches exactly seven characters, for example "1381234". The first three and the last four
     * digits are shown, and the user types the four middle digits into four boxes.
     */
    public static final String PHONE_WITH_SEVEN = "^[1][3-8]\\d{5}$";

    /**
     * These values only choose which tip text goes into each row's tv_unsupport_property. Only
     * TYPE_RECORD formats its tip with the entry's projectName. Any other value leaves the tip as
     * the layout defines it.
     */
    public static final int TYPE_RECORD = 0;  //保备提示记录
    public static final int TYPE_GUIDE = 1; //保备推题领客
    public static final int TYPE_ADD_SELF_CUST = 2; //新增自定义客户
    public static final int TYPE_INITIATIVE_FILL_PHONE = 3;  //主动补全
    public static final int TYPE_UNSUPPORT_HINT_GUIDE = 4; //不支持保备推题领客的项目

    /**
     * This is set only by Builder.create(). When it is null, onCreateView closes the dialog.
     */
    private Builder builder;

    /**
     * Applies style 0 with the dialog_bottom theme before the parent builds the dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.setStyle(0, R.style.dialog_bottom);
        return super.onCreateDialog(savedInstanceState);
    }

    private int edtIndex = 0;

    /**
     * Each non-null entry whose customerMobile fits one of the two patterns becomes one inflated
     * row, tagged with that entry. Entries that fit neither pattern get no row, so the OK handler
     * never sees them and drops them from the result. A null or empty list leaves the container
     * empty.
     */
    private void updateHintRecord(final Builder builder, final Window window, final LinearLayout ll, final ArrayList<HintRecordCustomerEntity> list) {
        // Clearing first means calling this again rebuilds the rows instead of adding duplicates
        // below the old ones.
        ll.removeAllViews();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == null) { //跳过数据集合里面的null
                    continue;
                }

                final HintRecordCustomerEntity entity = list.get(i);
                // The two patterns differ in length, so at most one can match. Checking the
                // nine-character pattern first does not change the result.
                if (entity.customerMobile.matches(PHONE_WITH_NINE)) {
                    View view = LayoutInflater.from(builder.context).inflate(R.layout.item_fill_hint_num, null);
                    final TextView tv_num_nine = view.findViewById(R.id.tv_num_nine);
                    final TextView tv_unsupport_property = view.findViewById(R.id.tv_unsupport_property);
                    final EditText edt_num = view.findViewById(R.id.edt_num);
                    final EditText edt_num_1 = view.findViewById(R.id.edt_num_1);
                    tv_num_nine.setText(entity.customerMobile);
                    // This chain is the same as the one in the seven-character branch below. A
                    // change to the tip text has to be made in both places.
                    if (builder.type == TYPE_RECORD) {
                        tv_unsupport_property.setText(builder.context.getResources().getString(R.string.alert_property_hint_record_tip, entity.projectName));
                    } else if (builder.type == TYPE_GUIDE) {
                        tv_unsupport_property.setText(builder.context.getResources().getString(R.string.alert_property_hint_guide_tip));
                    } else if (builder.type == TYPE_ADD_SELF_CUST) {
                        tv_unsupport_property.setText(builder.context.getResources().getString(R.string.alert_property_hint_add_self_cust_tip));
                    } else if (builder.type == TYPE_INITIATIVE_FILL_PHONE) {
                        tv_unsupport_property.setText(builder.context.getResources().getString(R.string.alert_initiative_fill_phone_tip));
                    } else if (builder.type == TYPE_UNSUPPORT_HINT_GUIDE) {
                        tv_unsupport_property.setText(builder.context.getResources().getString(R.string.alert_unsupport_hint_guide_tip));
                    }

                    // Each new row asks for focus on its first box as it is built.
                    edt_num.requestFocus();
                    //默认第一个Edittext获取焦点
                    edt_num.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Focus moves only when the length is exactly 1. Pasting two
                            // characters at once therefore leaves focus in the first box.
                            int length = s.toString().length();
                            if (length == 1) {
                                edt_num_1.requestFocus();
                            }
                        }
                    });
                    // A delete key-down in an empty second box moves focus back to the first box
                    // and clears it, so one backspace removes the digit typed before. Returning
                    // false lets the key event continue to the box's normal handling.
                    edt_num_1.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                if (keyCode == KeyEvent.KEYCODE_DEL) { //KeyEvent.KEYCODE_DEL输入框是否删除
                                    if (TextUtils.isEmpty(edt_num_1.getText()) && !TextUtils.isEmpty(edt_num.getText())) {
                                        edt_num.requestFocus();
                                        edt_num.setText("");
                                    }
                                }
                            }
                            return false;
                        }
                    });
                    // The OK handler reads this tag back to find the entry, its pattern, and the
                    // object it must update.
                    view.setTag(entity);
                    ll.addView(view);
                } else if (entity.customerMobile.matches(PHONE_WITH_SEVEN)) {
                    View view = LayoutInflater.from(builder.context).inflate(R.layout.item_fill_mid_four_hint_num, null);
                    final TextView tv_num_first_three = view.findViewById(R.id.tv_num_first_three);
                    final TextView tv_num_last_four = view.findViewById(R.id.tv_num_last_four);
                    final TextView tv_unsupport_property = view.findViewById(R.id.tv_unsupport_property);
                    final EditText edt_mid_num_a = view.findViewById(R.id.edt_mid_num_a);
                    final EditText edt_mid_num_b = view.findViewById(R.id.edt_mid_num_b);
                    final EditText edt_mid_num_c = view.findViewById(R.id.edt_mid_num_c);
                    final EditText edt_mid_num_d = view.findViewById(R.id.edt_mid_num_d);

                    // The pattern guarantees exactly seven characters, so both substrings are in
                    // range. For "1381234" the row shows "138" and "1234".
                    tv_num_first_three.setText(entity.customerMobile.substring(0, 3));
                    tv_num_last_four.setText(entity.customerMobile.substring(3, 7));

                    if (builder.type == TYPE_RECORD) {
                        tv_unsupport_property.setText(builder.context.getResources().getString(R.string.alert_property_hint_record_tip, entity.projectName));
                    } else if (builder.type == TYPE_GUIDE) {
                        tv_unsupport_property.setText(builder.context.getResources().getString(R.string.alert_property_hint_guide_tip));
                    } else if (builder.type == TYPE_ADD_SELF_CUST) {
                        tv_unsupport_property.setText(builder.context.getResources().getString(R.string.alert_property_hint_add_self_cust_tip));
                    } else if (builder.type == TYPE_INITIATIVE_FILL_PHONE) {
                        tv_unsupport_property.setText(builder.context.getResources().getString(R.string.alert_initiative_fill_phone_tip));
                    } else if (builder.type == TYPE_UNSUPPORT_HINT_GUIDE) {
                        tv_unsupport_property.setText(builder.context.getResources().getString(R.string.alert_unsupport_hint_guide_tip));
                    }

                    // The first middle box asks for focus, which matches the two-box row.
                    edt_mid_num_a.requestFocus();
                    //默认第一个Edittext获取焦点
                    edt_mid_num_a.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The underline shows whether the box is filled: an empty box gets the
                            // _black line and a filled box gets the other line. The bounds are set
                            // by hand, 1000 px wide and DensityUtil.dip2px(getContext(), 1) high,
                            // because setCompoundDrawables draws with the bounds it is given and
                            // does not compute them.
                            int length = s.toString().length();
                            if (length == 0) {
                                Drawable drawable = getResources().getDrawable(R.drawable.agent_edit_bottom_line_black);
                                /// 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, 1000, DensityUtil.dip2px(getContext(), 1));
                                edt_mid_num_a.setCompoundDrawables(null, null, null, drawable);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.drawable.agent_edit_bottom_line);
                                /// 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, 1000, DensityUtil.dip2px(getContext(), 1));
                                edt_mid_num_a.setCompoundDrawables(null, null, null, drawable);
                            }
                            // Together with the watchers on b and c, this moves focus a→b→c→d as
                            // each box receives one character.
                            if (length == 1) {
                                edt_mid_num_b.requestFocus();
                            }
                        }
                    });
                    // Same underline and focus-advance logic as box a, moving on to c.
                    edt_mid_num_b.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            int length = s.toString().length();
                            if (length == 0) {
                                Drawable drawable = getResources().getDrawable(R.drawable.agent_edit_bottom_line_black);
                                /// 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, 1000, DensityUtil.dip2px(getContext(), 1));
                                edt_mid_num_b.setCompoundDrawables(null, null, null, drawable);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.drawable.agent_edit_bottom_line);
                                /// 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, 1000, DensityUtil.dip2px(getContext(), 1));
                                edt_mid_num_b.setCompoundDrawables(null, null, null, drawable);
                            }
                            if (length == 1) {
                                edt_mid_num_c.requestFocus();
                            }
                        }
                    });
                    // Same logic again, moving on to d.
                    edt_mid_num_c.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            int length = s.toString().length();
                            if (length == 0) {
                                Drawable drawable = getResources().getDrawable(R.drawable.agent_edit_bottom_line_black);
                                /// 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, 1000, DensityUtil.dip2px(getContext(), 1));
                                edt_mid_num_c.setCompoundDrawables(null, null, null, drawable);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.drawable.agent_edit_bottom_line);
                                /// 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, 1000, DensityUtil.dip2px(getContext(), 1));
                                edt_mid_num_c.setCompoundDrawables(null, null, null, drawable);
                            }
                            if (length == 1) {
                                edt_mid_num_d.requestFocus();
                            }
                        }
                    });
                    // The last box only swaps its underline, because there is no later box to move
                    // to.
                    edt_mid_num_d.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            int length = s.toString().length();
                            if (length == 0) {
                                Drawable drawable = getResources().getDrawable(R.drawable.agent_edit_bottom_line_black);
                                /// 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, 1000, DensityUtil.dip2px(getContext(), 1));
                                edt_mid_num_d.setCompoundDrawables(null, null, null, drawable);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.drawable.agent_edit_bottom_line);
                                /// 这一步必须要做,否则不会显示.
                                drawable.setBounds(0, 0, 1000, DensityUtil.dip2px(getContext(), 1));
                                edt_mid_num_d.setCompoundDrawables(null, null, null, drawable);
                            }
                            //不需要再次获取焦点
                        }
                    });

                    // One key-listener body is attached to all four boxes and branches on
                    // v.getId(). Delete in an empty b clears a, in c clears b, and in d clears c.
                    // Box a has no earlier box, so nothing happens there. Rows repeat the same
                    // ids, but each listener works on the boxes it captured, so rows do not affect
                    // each other.
                    List<EditText> midNumList = new ArrayList<>();  //第一步：定义集合对象
                    midNumList.add(edt_mid_num_a);  //第二步：添加范围内的对象
                    midNumList.add(edt_mid_num_b);
                    midNumList.add(edt_mid_num_c);
                    midNumList.add(edt_mid_num_d);
                    for (int ii = 0; ii < midNumList.size(); ii++) {  //第三步：遍历所有添加的对象
                        final EditText bean = midNumList.get(ii);
                        bean.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                    if (keyCode == KeyEvent.KEYCODE_DEL) { //KeyEvent.KEYCODE_DEL输入框是否删除
                                        if (v.getId() == R.id.edt_mid_num_b) {
                                            if (TextUtils.isEmpty(edt_mid_num_b.getText()) && !TextUtils.isEmpty(edt_mid_num_a.getText())) {
                                                edt_mid_num_a.requestFocus();
                                                edt_mid_num_a.setText("");
                                            }
                                        } else if (v.getId() == R.id.edt_mid_num_c) {
                                            if (TextUtils.isEmpty(edt_mid_num_c.getText()) && !TextUtils.isEmpty(edt_mid_num_b.getText())) {
                                                edt_mid_num_b.requestFocus();
                                                edt_mid_num_b.setText("");
                                            }
                                        } else if (v.getId() == R.id.edt_mid_num_d) {
                                            if (TextUtils.isEmpty(edt_mid_num_d.getText()) && !TextUtils.isEmpty(edt_mid_num_c.getText())) {
                                                edt_mid_num_c.requestFocus();
                                                edt_mid_num_c.setText("");
                                            }
                                        }
                                    }
                                }
                                // Returning false keeps the normal delete behaviour inside the box
                                // itself.
                                return false;
                            }
                        });
                    }
                    // The tag ties this row to its entry for the OK handler, as in the
                    // nine-character branch.
                    view.setTag(entity);
                    ll.addView(view);
                }
            }
        }
    }

    /**
     * The window is stretched to full width and height with bottom gravity, and then the rows are
     * built from the Builder's current list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (builder == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_fill_hint_num, container, false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        // copyFrom keeps the window's existing attributes, and only the size and gravity are
        // overridden afterwards.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        final LinearLayout ll_hint_record = view.findViewById(R.id.ll_hint_record);

        // The rows are built once per view creation, so whatever list the Builder holds at this
        // point is what the user sees.
        updateHintRecord(builder, window, ll_hint_record, builder.baobeiCustomerList);

        // Validation and rewriting happen in two passes. The first pass collects the entries and
        // their completed numbers. If any row has an empty box, a toast is shown and the handler
        // returns before any entry or the Builder is touched.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //每次提交的数据都要清零重新添加
                ArrayList<HintRecordCustomerEntity> list = new ArrayList<HintRecordCustomerEntity>();
                ArrayList<String> mobiles = new ArrayList<String>();
                if (!list.isEmpty()) {
                    list.clear();
                }
                int childCount = ll_hint_record.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (ll_hint_record.getChildAt(i) != null) {
                        View childView = ll_hint_record.getChildAt(i);//子View只含其中部分输入框，找不到的为null
                        // Each row holds only one of the two sets of boxes, so the other set comes
                        // back null. Only the set that matches the entry's pattern is read below.
                        final EditText edt_num = childView.findViewById(R.id.edt_num);
                        final EditText edt_num_1 = childView.findViewById(R.id.edt_num_1);
                        final EditText edt_mid_num_a = childView.findViewById(R.id.edt_mid_num_a);
                        final EditText edt_mid_num_b = childView.findViewById(R.id.edt_mid_num_b);
                        final EditText edt_mid_num_c = childView.findViewById(R.id.edt_mid_num_c);
                        final EditText edt_mid_num_d = childView.findViewById(R.id.edt_mid_num_d);

                        // Each row carries its own entry as the view tag.
                        HintRecordCustomerEntity entity = (HintRecordCustomerEntity) childView.getTag();
                        if (entity != null) {
                            // customerMobile still holds the masked value here, because rewriting
                            // happens after this loop. That is why the pattern still matches the
                            // row's layout.
                            if (entity.customerMobile.matches(PHONE_WITH_NINE)) {
                                if (TextUtils.isEmpty(edt_num.getText()) || TextUtils.isEmpty(edt_num_1.getText())) {
                                    Toast.makeText(builder.context, "您还有号码没有补全哦!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (entity.customerMobile.length() > 9) {
                                    mobiles.add(entity.customerMobile.substring(0, 9) + edt_num.getText().toString().toString() + edt_num_1.getText().toString().toString());
                                } else {
                                    // For a nine-character entry the two typed digits are
                                    // appended. For example, "138123456" with "7" and "8" becomes
                                    // "13812345678".
                                    mobiles.add(entity.customerMobile + edt_num.getText().toString().toString() + edt_num_1.getText().toString().toString());
                                }
                                list.add(entity);
                            } else if (entity.customerMobile.matches(PHONE_WITH_SEVEN)) {
                                if (TextUtils.isEmpty(edt_mid_num_a.getText()) || TextUtils.isEmpty(edt_mid_num_b.getText())
                                        || TextUtils.isEmpty(edt_mid_num_c.getText()) || TextUtils.isEmpty(edt_mid_num_d.getText())) {
                                    Toast.makeText(builder.context, "您还有号码没有补全哦!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The typed digits go between the kept prefix and suffix. For
                                // example, "1381234" with 5, 6, 7 and 8 becomes "138" + "5678" +
                                // "1234" = "13856781234".
                                mobiles.add(entity.customerMobile.substring(0, 3) + edt_mid_num_a.getText().toString().toString()
                                        + edt_mid_num_b.getText().toString().toString()
                                        + edt_mid_num_c.getText().toString().toString()
                                        + edt_mid_num_d.getText().toString().toString()
                                        + entity.customerMobile.substring(3, 7));
                                list.add(entity);
                            }
                        }
                    }
                }

                // list and mobiles were filled together, so index j in mobiles belongs to entry j.
                // After this rewrite the entries no longer match either pattern, so a dialog built
                // again from them shows no rows.
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).customerMobile = mobiles.get(j);
                }

                // The builder's list is replaced by only the completed entries, so getData() now
                // returns these. The entity objects themselves were rewritten in place just above,
                // once every row was complete.
                builder.setData(list);

                // This runs after setData, so the listener can read the completed numbers from
                // builder.getData().
                builder.clickListener.onClick(v);
                dismissAllowingStateLoss();
            }
        });

        // Cancel leaves the Builder's list and its entries unchanged, still holding the masked
        // numbers. The cancel listener is optional.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.cancelClickListener != null) {
                    builder.cancelClickListener.onClick(v);
                }
                dismissAllowingStateLoss();
            }
        });

        return view;
    }

    /**
     * The dialog keeps a reference to this same Builder rather than a copy. Changes the dialog
     * makes through setData are therefore seen by the code that holds the Builder.
     */
    public static class Builder {
        View.OnClickListener clickListener;
        View.OnClickListener cancelClickListener;
        Context context;
        int type;

        TextWatcher textWatcher;
        View.OnKeyListener keyListener;
        /**
         * Starts as an empty list, so a dialog created without setData shows no rows.
         */
        ArrayList<HintRecordCustomerEntity> baobeiCustomerList = new ArrayList<>();

        /**
         * This context is used to inflate the rows, load the tip strings and show the toasts.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public int getType() {
            return type;
        }

        /**
         * Read only while the rows are built, so it must be set before the dialog's view is
         * created. The default of 0 equals TYPE_RECORD.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * Before confirmation this is the list passed to setData. After confirmation it is the new
         * list holding only the completed entries.
         */
        public ArrayList<HintRecordCustomerEntity> getData() {
            return baobeiCustomerList;
        }

        /**
         * Stores the reference as given. A null list is allowed and shows no rows.
         */
        public Builder setData(ArrayList<HintRecordCustomerEntity> baobeiCustomerList) {
            this.baobeiCustomerList = baobeiCustomerList;
            return this;
        }

        /**
         * Called on OK only after every row is complete and the data has been replaced.
         */
        public Builder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Called on cancel, before the dialog closes.
         */
        public Builder setCancelClickListener(View.OnClickListener clickListener) {
            this.cancelClickListener = clickListener;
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
         * Each call makes a new dialog, but all of them share this Builder, so they see the same
         * data and listeners.
         */
        public HintBaobeiDialog create() {
            HintBaobeiDialog dialog = new HintBaobeiDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
