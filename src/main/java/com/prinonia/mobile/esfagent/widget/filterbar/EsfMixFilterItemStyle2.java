/*
 * A filter row pairs two numeric inputs (min and max) with a range seekbar and keeps them in step,
 * storing the chosen bounds in the first two sub-items of the bound filter. updateData hides the
 * row unless the filter is style 2 and has two non-null sub-items. Otherwise it sets units, hints
 * and the seekbar range from additionalField, then seeds the seekbar and the inputs. Moving a
 * thumb writes text into an input, and the text watchers feed each edit to onInputChanged. Paired
 * flags stop each side from echoing the other's change back. Every input change restarts a 500 ms
 * delayed callback to the listener, whose runnable setOnItemClickListener builds from the data
 * bound at that moment.
 */
package com.prinonia.mobile.esfagent.widget.filterbar;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSearchFilterVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;

import java.lang.ref.WeakReference;

/**
 * The row lays itself out from the inflated layout, so it is built directly in code or XML and
 * then bound with updateData.
 */
public class EsfMixFilterItemStyle2 extends LinearLayout implements EsfMixFilterItem {

    private TextView tvFilterName;
    private TextView tvMinUnit;
    private TextView tvMaxUnit;
    private TextView tvMinSeekbarHint;
    private TextView tvMaxSeekbarHint;
    private EditText etMin;
    private EditText etMax;
    private CrystalRangeSeekbar rangeSeekbar;
    private View divider;


    private EsfSearchFilterVo mFilterData;


    /**
     * Sub-item 0 holds the lower bound and sub-item 1 the upper bound, and a null filter value
     * means that side is unlimited.
     */
    private EsfSearchFilterVo minFilter;
    private EsfSearchFilterVo maxFilter;

    //是否正拖动seekbar,如果拖动,就忽略input的change
    private boolean leftSeekBarMoving = false;
    /**
     * These flags are set just before a drag writes into an input, so that the resulting
     * onInputChanged call does not push the value back onto the seekbar.
     */
    private boolean rightSeekBarMoving = false;
    //是否正在输入
    private boolean minInputting = false;
    /**
     * Both flags are true from beforeTextChanged until afterTextChanged finishes, for either
     * input.
     */
    private boolean maxInputting = false;

    /**
     * These bounds change only when additionalField is present, so without it both stay 0.
     */
    long minValueThatCanInput = 0;
    long maxValueThatCanInput = 0;

    private OnFilterItemClickListener onItemClickListener;


    /**
     * The handler and runnable debounce input changes before the listener is notified.
     */
    private Handler delayTextChangedHandler;
    private DelayTextChangedRunnable delayTextChangedRunnable;

    public EsfMixFilterItemStyle2(Context context) {
        super(context);
        initView(context);
    }

    public EsfMixFilterItemStyle2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfMixFilterItemStyle2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfMixFilterItemStyle2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.esf_item_mix_filter_style_2, this);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int paddingHorizontal = AndroidUtils.dip2px(context, 15);
        int paddingTop = AndroidUtils.dip2px(context, 30);
        setPadding(paddingHorizontal, paddingTop, paddingHorizontal, 0);

        tvFilterName = findViewById(R.id.filter_name);


        divider = findViewById(R.id.divider);

        tvMinUnit = findViewById(R.id.tv_min_unit);
        tvMaxUnit = findViewById(R.id.tv_max_unit);
        tvMinSeekbarHint = findViewById(R.id.tv_min_seekbar_hint);
        tvMaxSeekbarHint = findViewById(R.id.tv_max_seekbar_hint);

        rangeSeekbar = findViewById(R.id.range_seekbar);
        etMin = findViewById(R.id.et_min);
        etMax = findViewById(R.id.et_max);
        etMin.clearFocus();
        etMax.clearFocus();

        delayTextChangedHandler = new Handler();

        etMin.addTextChangedListener(new InputTextWatcher(true));
        etMax.addTextChangedListener(new InputTextWatcher(false));

        // Each setText below runs the text watcher synchronously, so onInputChanged stores the
        // value and clears the moving flag before the next statement runs.
        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {

                //正在input，就不用修改input的值
                if (minInputting || maxInputting) {
                    return;
                }

                // A thumb at 0 or below the allowed minimum clears the text, which reads as no
                // lower bound.
                if (minValue.longValue() != 0 && minValue.longValue() >= minValueThatCanInput) {
                    leftSeekBarMoving = true;
                    etMin.setText(String.valueOf(minValue));
                } else {
                    leftSeekBarMoving = true;
                    etMin.setText(""); //重置为最小值
                }

                // With a maximum of 9999 the seekbar ends at 10000, and a right thumb at 10000 is
                // above 9999, so the max input empties to mean unlimited.
                if (maxValue.longValue() > maxValueThatCanInput ) {
                    rightSeekBarMoving = true;
                    etMax.setText(""); //超过上限就是不限
                } else {
                    rightSeekBarMoving = true;
                    etMax.setText(String.valueOf(maxValue));
                }

            }
        });

    }

    /**
     * update data
     * 本 itemView的数据都保存于 subItems 之中,目前该 itemView 使用了 [0]和[1]两个 subItem
     */
    @Override
    public void updateData(EsfSearchFilterVo vo, boolean showDivider) {


        // Any failed check hides the row and leaves the earlier sub-items and bounds in place.
        if (vo == null || vo.getFilterItemStyle() != 2 ||
                vo.getSubItems() == null || vo.getSubItems().size() < 2 ||
                vo.getSubItems().get(0) == null || vo.getSubItems().get(1) == null) {
            setVisibility(GONE);
            return;
        }

        //使用subItems而不是自身的filterValue

        minFilter = vo.getSubItems().get(0);
        maxFilter = vo.getSubItems().get(1);

        setVisibility(VISIBLE);

        this.mFilterData = vo;

        tvFilterName.setText(mFilterData.getName());
        divider.setVisibility(showDivider ? VISIBLE : INVISIBLE);

        //根据additionalField 更新输入框内单位和其他信息
        if (vo.getAdditionalField() != null) {
            tvMinUnit.setText(vo.getAdditionalField().getDesc());
            tvMaxUnit.setText(vo.getAdditionalField().getDesc());

            tvMinSeekbarHint.setText(vo.getAdditionalField().getMinDesc());
            tvMaxSeekbarHint.setText(vo.getAdditionalField().getMaxDesc());

            // The bounds go through intValue before widening to long, and default to 0 and 9999.
            minValueThatCanInput = vo.getAdditionalField().getMin() != null ? vo.getAdditionalField().getMin().intValue() : 0;  //可输入的最小值
            maxValueThatCanInput = vo.getAdditionalField().getMax() != null ? vo.getAdditionalField().getMax().intValue() : 9999; //可输入的最大值

            rangeSeekbar.setMinValue(minValueThatCanInput);
            // The extra step past the allowed maximum is the seekbar position that stands for "no
            // upper limit".
            rangeSeekbar.setMaxValue(maxValueThatCanInput + 1);
        }

        // For example, with bounds 100..5000 a stored minimum of 50 becomes 0, so it shows as
        // empty with the thumb at 100.
        long minValue = (minFilter.getFilterValue() != null && minFilter.getFilterValue() >= minValueThatCanInput && minFilter.getFilterValue() <= maxValueThatCanInput) ? minFilter.getFilterValue() : 0;
        // The upper value is checked only against the minimum, and 0 or null puts the thumb at the
        // unlimited end.
        long maxValue = (maxFilter.getFilterValue() != null && maxFilter.getFilterValue() >= minValueThatCanInput) ? maxFilter.getFilterValue() : 0;

        rangeSeekbar.setMinStartValue(minValue != 0 ? minValue : minValueThatCanInput);
        rangeSeekbar.setMaxStartValue(maxValue != 0 ? maxValue : (maxValueThatCanInput + 1));

        rangeSeekbar.apply();

        //also update values
        etMin.setText(minValue != 0 ? String.valueOf(minValue) : "");
        etMax.setText(maxValue != 0 ? String.valueOf(maxValue) : "");
    }


    /**
     * The method parses the text, clamps it, stores it in the matching sub-item, and then resyncs
     * the seekbar unless a drag caused the change.
     */
    private void onInputChanged(String newString, boolean isOnMinEditText) {
        //无论哪一端数值有改动, 都会走一次这个方法  isOnMinEditText 用于标记当前正在输入中的 editText

        long value; //当前改动的值
        //当变动的edittext 是 mininput
        if (isOnMinEditText) {

            // An empty field parses as 0, and 0 means unlimited.
            value = (TextUtils.isEmpty(newString) ) ? 0 : Long.parseLong(String.valueOf(newString));

            //范围限制
            value = (value < minValueThatCanInput) ? 0 : value; //输入值比有效最小值小, 就默认为 不受限
            // With a maximum of 9999, typing 12000 stores 9999, while the field still shows 12000.
            value = (value > maxValueThatCanInput) ? maxValueThatCanInput : value; //输入值比有效最大值大, 就默认为最大值

            //处理seekbar
            if (minFilter != null) {
                //只需要更新 filtervalue,seekbar会利用这个值进行初始化, 输入值0为不受限
                if (value == 0) {
                    // Clearing the value also unselects the sub-item, so an emptied field drops
                    // the bound.
                    minFilter.setFilterValue(null);
                    minFilter.setSelected(false);
                } else {
                    minFilter.setFilterValue(value);
                    //因为input输入导致的改变,表示filter应当自动选中了
                    minFilter.setSelected(true);
                }

                //更新 seekbar
                if (!leftSeekBarMoving) {

                    // Both thumbs are re-placed from the stored values, with null or 0 mapping to
                    // the range ends.
                    long seekBarMin = ((minFilter.getFilterValue() == null || minFilter.getFilterValue() == 0) ? minValueThatCanInput : minFilter.getFilterValue());
                    rangeSeekbar.setMinStartValue(seekBarMin);
                    long seekBarMax = (maxFilter.getFilterValue() == null || maxFilter.getFilterValue() == 0) ? (maxValueThatCanInput+1) : maxFilter.getFilterValue();
                    rangeSeekbar.setMaxStartValue(seekBarMax);
                    rangeSeekbar.apply();
                }
            }

            //restore flag
            if (leftSeekBarMoving) {
                // The flag is cleared here because this is the only place that consumes the drag
                // marker.
                leftSeekBarMoving = false;
            }



        } else {
            //右边输入框的值改变了


            value = (TextUtils.isEmpty(newString)) ? 0 : Integer.parseInt(String.valueOf(newString));

            // There is no upper clamp here. An empty field stays 0, which means unlimited.
            value = (value != 0 && value < minValueThatCanInput) ? minValueThatCanInput : value; //输入值比有效最小值小, 就默认为有效最小值

            //处理seekbar
            if (maxFilter != null) {
                //只需要更新 filtervalue,seekbar会利用这个值进行初始化, 输入值0为不受限
                if (value == 0) {
                    maxFilter.setFilterValue(null);
                    maxFilter.setSelected(false);
                } else {
                    maxFilter.setFilterValue(value);
                    //因为input输入导致的改变,表示filter应当自动选中了
                    maxFilter.setSelected(true);
                }

                //更新 seekbar
                if (!rightSeekBarMoving) {

                    // The same resync as on the min side, so both thumbs are applied together.
                    long seekBarMin = ((minFilter.getFilterValue() == null || minFilter.getFilterValue() == 0) ? minValueThatCanInput : minFilter.getFilterValue());
                    rangeSeekbar.setMinStartValue(seekBarMin);
                    long seekBarMax = (maxFilter.getFilterValue() == null || maxFilter.getFilterValue() == 0) ? (maxValueThatCanInput+1) : maxFilter.getFilterValue();
                    rangeSeekbar.setMaxStartValue(seekBarMax);
                    rangeSeekbar.apply();

                }
            }

            //restore flag
            if (rightSeekBarMoving) {
                rightSeekBarMoving = false;
            }
        }

        //开始delay 触发 onItemClicked
        if (delayTextChangedHandler == null || delayTextChangedRunnable == null) {
            // Until setOnItemClickListener has run there is no runnable, so edits update the
            // sub-items silently.
            return;
        }

        delayTextChangedHandler.removeCallbacks(delayTextChangedRunnable);
        // Each change cancels the pending post and posts again, so typing "1500" quickly notifies
        // the listener once, 500 ms after the last key.
        delayTextChangedHandler.postDelayed(delayTextChangedRunnable, 500L);

    }

    @Override
    public void resetWithoutTrigger() {
        // These setText calls still reach onInputChanged and post the callback, so the
        // removeCallbacks that follows is what keeps the reset silent. It must come after them.
        etMin.setText("");
        etMax.setText("");
        delayTextChangedHandler.removeCallbacks(delayTextChangedRunnable);
        // Requires a successful updateData first, because minFilter and maxFilter are only
        // assigned there.
        minFilter.setFilterValue(null);
        maxFilter.setFilterValue(null);
    }

    @Override
    public EsfSearchFilterVo getFilterData() {
        return mFilterData;
    }

    @Override
    public void setOnItemClickListener(OnFilterItemClickListener listener) {
        this.onItemClickListener = listener;
        // The runnable captures mFilterData now, so calling this before updateData binds null and
        // the callback will never fire.
        delayTextChangedRunnable = new DelayTextChangedRunnable(mFilterData, onItemClickListener);
    }


    /**
     * The runnable holds the filter and listener only weakly, and skips the call if either has
     * been collected.
     */
    public static class DelayTextChangedRunnable implements Runnable {

        WeakReference<EsfSearchFilterVo> refFilterVo;
        WeakReference<OnFilterItemClickListener> refListener;

        public DelayTextChangedRunnable(EsfSearchFilterVo vo, OnFilterItemClickListener listener) {
            refFilterVo = new WeakReference<>(vo);
            refListener = new WeakReference<>(listener);
        }

        @Override
        public void run() {

            //没有监听器或数据时不触发
            if (refListener.get() == null || refFilterVo.get() == null) {
                return;
            }

            refListener.get().onItemClick(refFilterVo.get()); //触发回调
        }
    }

    /**
     * One watcher is created per input, and the flag it carries tells onInputChanged which side
     * changed.
     */
    public class InputTextWatcher implements TextWatcher {

        boolean isEditingMin = false;

        public InputTextWatcher(boolean isEditingMin) {
            this.isEditingMin = isEditingMin;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Both flags are raised whichever field is edited, so the seekbar listener ignores any
            // text change.
            minInputting = true; //edit text 正在编辑
            maxInputting = true; //edit text 正在编辑
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            //触发更新seekbar回调
            onInputChanged(s.toString(), isEditingMin);

            // The flags drop only after onInputChanged has applied the seekbar, so thumb moves
            // made there are not written back into the inputs.
            minInputting = false; //edit text 编辑完毕
            maxInputting = false; //edit text 编辑完毕
        }
    }
}
