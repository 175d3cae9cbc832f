package com.quavanor.house.tools.ui.widget.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Picks one option from each of up to three lists shown as side-by-side wheels. Confirm hands the
 * chosen positions (0 for a missing list) to the listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private NumberPicker[] pickers = new NumberPicker[0];

    private OptionsPickerView(Builder b) {
        super(b.context, b.titleText, b.titleColor, b.cancelColor, b.submitColor);
        this.listener = b.listener;
    }

    public void setPicker(List<T> options1) {
        setPickers(options1);
    }

    public void setPicker(List<T> options1, List<T> options2, List<T> options3) {
        setPickers(options1, options2, options3);
    }

    @SafeVarargs
    private final void setPickers(List<T>... lists) {
        wheels.removeAllViews();
        pickers = new NumberPicker[lists.length];
        for (int i = 0; i < lists.length; i++) {
            List<T> list = lists[i];
            int n = list == null ? 0 : list.size();
            String[] texts = new String[n];
            for (int j = 0; j < n; j++) {
                texts[j] = String.valueOf(list.get(j));
            }
            pickers[i] = addWheel(texts);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            int[] p = new int[3];
            for (int i = 0; i < pickers.length && i < 3; i++) {
                p[i] = pickers[i].getValue();
            }
            listener.onOptionsSelect(p[0], p[1], p[2], v);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int titleColor, submitColor, cancelColor, contentTextSize = 17;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
