/*
 * Shows a set of selectable buttons, one per key of a LinkedHashMap, placed by FloatLayout with
 * horizontal and vertical gaps read from XML. setData rebuilds every button from the data and an
 * optional selection map and records each button in btnMap by its key. Click handlers then toggle
 * a button and, in single mode, clear the others. getSelection reads the chosen keys back from the
 * buttons' selected state, so the buttons themselves hold the selection. Two BindingAdapters feed
 * setData from layout data binding.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.base.widgets.FloatLayout;
import com.prinonia.mobile.esfagent.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class EsfLinearlayoutItemView4<T> extends FloatLayout {
    float hGap = 0;
    float vGap = 0;
    boolean multiple = false;

    /**
     * Keys in the order given to setData, each with its button; the map is created by the first
     * setData with data and stays null before that.
     */
    LinkedHashMap<T, EsfMultipleSelectorItemBtn<T>> btnMap;

    public EsfLinearlayoutItemView4(Context context) {
        super(context);
        // With a null AttributeSet there are no XML values to read, so the fallbacks in parseAttrs
        // apply.
        parseAttrs(null);
        initView();
    }

    public EsfLinearlayoutItemView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(attrs);
        initView();
    }

    public EsfLinearlayoutItemView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(attrs);
        initView();
    }

    public EsfLinearlayoutItemView4(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        parseAttrs(attrs);
        initView();
    }


    private void parseAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EsfLinearlayoutItemView4);
        if (ta != null) {
            hGap = ta.getDimension(R.styleable.EsfLinearlayoutItemView4_item4_horizontalGap, 0);
            vGap = ta.getDimension(R.styleable.EsfLinearlayoutItemView4_item4_verticalGap, 0);
            multiple = ta.getBoolean(R.styleable.EsfLinearlayoutItemView4_item4_multiple, false);
            ta.recycle();
        }
    }

    private void initView() {
        setHorizontalSpacing(hGap);
        setVerticalSpacing(vGap);
        // In the layout editor three sample buttons are shown; they get no click handler and are
        // not put in btnMap.
        if (isInEditMode()) {
            removeAllViews();
            addView(EsfMultipleSelectorItemBtn.getButton(getContext(), 0l, "按钮1", false));
            addView(EsfMultipleSelectorItemBtn.getButton(getContext(), 1l, "按钮2", true));
            addView(EsfMultipleSelectorItemBtn.getButton(getContext(), 2l, "按钮3", false));
        }
    }


    /**
     * Read at click time by updateButtonAndData and passed to buttons when setData creates them,
     * so a change after setData alters deselecting but not buttons already made.
     */
    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }


    public void setData(LinkedHashMap<T, String> data, LinkedHashMap<T, Boolean> selection) {
        removeAllViews();
        // buttons of the previous data are gone, so their entries must go too
        if (btnMap != null) {
            btnMap.clear();
        }

        if (data != null && !data.isEmpty()) {
            Iterator<T> iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                T key = iterator.next();
                // A null selection map, or a key missing from it, starts that button unselected.
                EsfMultipleSelectorItemBtn<T> button = EsfMultipleSelectorItemBtn.getButton(
                        getContext(), key, data.get(key),
                        selection != null && selection.get(key) != null ? selection.get(key) : false,
                        multiple
                );
                button.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                if (btnMap == null) {
                    btnMap = new LinkedHashMap<>();
                }
                btnMap.put(key, button);
                setButtonListener(button);
                addView(button);
            }
        }
    }

    private void setButtonListener(EsfMultipleSelectorItemBtn button) {
        button.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The new state is the opposite of the view's current one, so each click toggles.
                updateButtonAndData(!view.isSelected(), (T)((EsfMultipleSelectorItemBtn) view).getBtnValue());
            }
        });
    }

    /**
     * Example in single mode with keys A, B, C and B selected: clicking C passes true, so C turns
     * on and A and B turn off. Clicking C again passes false, and only C turns off, leaving
     * nothing selected. In multiple mode other buttons are never touched. A null value does
     * nothing.
     */
    private void updateButtonAndData(boolean selected, T value) {
        if (value == null) {
            return;
        }
        Iterator<T> iteratorBtn = btnMap.keySet().iterator();
        while (iteratorBtn.hasNext()) {
            T k1 = iteratorBtn.next();
            EsfMultipleSelectorItemBtn<T> btn = btnMap.get(k1);
            if (btn == null) continue;
            if (value.equals(btn.getBtnValue())) {//当前按钮
                btn.setSelected(selected);
            } else {
                if (selected && multiple == false) {//设置当前按钮为选中, 不支持多选, 则其他按钮要取消选中
                    btn.setSelected(false);
                }
            }
        }
    }


    /**
     * Keys come back in data order; the result is null rather than an empty list when no data was
     * set or nothing is selected.
     */
    public List<T> getSelection() {
        List<T> sel = null;
        if (btnMap != null) {
            Iterator<T> iteratorBtn = btnMap.keySet().iterator();
            while (iteratorBtn.hasNext()) {
                T key = iteratorBtn.next();
                EsfMultipleSelectorItemBtn btn = btnMap.get(key);
                if (btn.isSelected()) {
                    if (sel == null) sel = new ArrayList<>();
                    sel.add(key);
                }
            }
        }
        return sel;
    }


    /**
     * Binding with data alone starts every button unselected.
     */
    @BindingAdapter("data")
    public static <T> void setData(EsfLinearlayoutItemView4<T> view, LinkedHashMap<T, String> data) {
        view.setData(data, null);
    }

    /**
     * Used only when both data and selection are bound, since requireAll defaults to true.
     */
    @BindingAdapter({"data", "selection"})
    public static <T> void setData(EsfLinearlayoutItemView4<T> view, LinkedHashMap<T, String> data, LinkedHashMap<T, Boolean> selection) {
        view.setData(data, selection);
    }

}
