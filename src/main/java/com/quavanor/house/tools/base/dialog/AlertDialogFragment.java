/*
 * Shows an alert dialog fragment configured entirely through a Builder. Callers set a title, a
 * message or a custom content layout, and up to two buttons with colors and listeners, then call
 * create() and show the returned fragment. create() links the fragment to the builder.
 * onCreateView reads the builder's fields to fill the stock dialog_alert layout, and onStart sizes
 * the window and attaches the key listener. A button click runs the caller's listener and then
 * dismisses, and Builder.closeDialog() dismisses the last created fragment from outside.
 */
package com.quavanor.house.tools.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.LayoutInflaterCompat;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.util.OnClickEventCompat;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.DialogFragment;

/**
 * 点击空白不消失
 */
public class AlertDialogFragment extends DialogFragment {

    private TextView mContent;
    private TextView mTitle;
    private TextView mPosBtn;
    private TextView mNegBtn;
    private View mDivider;

    /**
     * Attribute list used by the inflation factory below to read a TextView's android:id from its
     * XML attributes.
     */
    private int[] attrsArray = new int[] {
            android.R.attr.id
    };
    /**
     * Set only by Builder.create(). A dialog re-created by the system without it closes itself in
     * onCreateView.
     */
    Builder builder;

    public AlertDialogFragment() {
        super();
        // Applied in the constructor so the dialog_alert style is set before the dialog is built.
        // The no-argument form is what the system uses when it re-creates the fragment.
        setStyle(STYLE_NORMAL, R.style.dialog_alert);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and the sizing is
        // skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is the value DensityUtil.dip2px returns for 270, and height wraps the content.
            int dialogWidth = DensityUtil.dip2px(getActivity(), 270.0F);
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The key listener is reattached on every start. With no builder or no listener, the
        // dialog keeps its default key handling.
        if (builder != null && builder.onKeyListener != null) {
            getDialog().setOnKeyListener(builder.onKeyListener);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the fragment with no view. dismissAllowingStateLoss lets the
        // dismissal go through even if the activity state has already been saved during
        // re-creation.
        if (builder == null) {
            dismissAllowingStateLoss();
            return null;
        }
        // The factory must be installed before dialog_alert is inflated. When a custom content
        // layout is set, this lets the stock content TextView be swapped for it during inflation.
        LayoutInflaterCompat.setFactory2(inflater, new LayoutInflater.Factory2() {

            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // A TextView is replaced only when contentId is positive and its android:id is
                // dialog_alert_content. Returning null for every other view lets the inflater
                // create it normally.
                if (builder.contentId > 0 && name.equals("TextView")) {
                    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, attrsArray, 0, 0);
                    int id = -1;
                    // getIndexCount() is 1 only when the XML sets android:id. Without one, id
                    // stays -1 and cannot match.
                    if (a.getIndexCount() == 1) {
                        id = a.getResourceId(0, -1);
                    }
                    a.recycle();
                    if (id == R.id.dialog_alert_content) {
                        // The custom layout is inflated against the same parent but not attached,
                        // and the inflater then adds the returned view where the TextView would
                        // have been.
                        return inflater.inflate(builder.contentId, (ViewGroup) parent, false);
                    }
                }
                return null;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return null;
            }
        });
        View view = inflater.inflate(R.layout.dialog_alert, container, false);
        // With a custom content layout, mContent is whichever view inside it carries
        // dialog_alert_content, possibly none. It is only written to when contentId is -1.
        mContent = (TextView) view.findViewById(R.id.dialog_alert_content);
        mTitle = (TextView) view.findViewById(R.id.dialog_alert_title);
        mPosBtn = (TextView) view.findViewById(R.id.dialog_alert_positive);
        mNegBtn = (TextView) view.findViewById(R.id.dialog_alert_negative);
        mDivider = view.findViewById(R.id.dialog_alert_divider);

        // hasTitle becomes true only after setTitle received non-empty text. Otherwise the title
        // is removed with GONE.
        if (builder.hasTitle) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(builder.title);
            // setTextSize(float) takes scaled pixels, so the default of 16 means 16sp.
            mTitle.setTextSize(builder.positiveTitleTextSize);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        // Text and gravity reach the stock TextView only when no custom layout was set. A
        // contentId of 0, or any negative value other than -1, neither replaces the view nor fills
        // it.
        if (builder.contentId == -1) {
            mContent.setText(builder.content);
            mContent.setGravity(builder.contentAlign);
        }

        if (builder.hasPositiveBtn) {
            mPosBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.positiveBtnTextSize);
            mPosBtn.setVisibility(View.VISIBLE);
            mPosBtn.setText(builder.posStr);
            mPosBtn.setTextColor(builder.posBtnColor);
            // The caller's listener, if any, runs before the dismissal. A null listener therefore
            // gives a button that just closes the dialog.
            mPosBtn.setOnClickListener(new OnClickEventCompat() {

                @Override
                public void onClickEvent(View v) {
                    if (builder.posListener != null) {
                        builder.posListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            });
        } else {
            mPosBtn.setVisibility(View.GONE);
        }
        if (builder.hasNegativeBtn) {
            mNegBtn.setVisibility(View.VISIBLE);
            mNegBtn.setText(builder.negStr);
            mNegBtn.setTextColor(builder.negBtnColor);
            mNegBtn.setOnClickListener(new OnClickEventCompat() {

                @Override
                public void onClickEvent(View v) {
                    if (builder.negListener != null) {
                        builder.negListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            });
        } else {
            mNegBtn.setVisibility(View.GONE);
        }
        // The divider is shown only when both buttons exist. For example, a dialog with only a
        // positive button has none.
        if (builder.hasNegativeBtn && builder.hasPositiveBtn) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.GONE);
        }
        // setCancelable controls cancelling by the back key, while cancelling by a touch outside
        // is turned off in every case.
        setCancelable(builder.cancelable);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    /**
     * Keeps its settings in package-private fields that the fragment reads directly. Because the
     * fragment holds this builder, changes made after create() and before onCreateView still take
     * effect.
     */
    public static class Builder {
        CharSequence title;
        CharSequence content;
        CharSequence posStr;
        CharSequence negStr;
        View.OnClickListener posListener;
        View.OnClickListener negListener;
        Runnable onCancel;
        DialogInterface.OnKeyListener onKeyListener;

        boolean hasTitle = false;
        boolean hasPositiveBtn = false;
        boolean hasNegativeBtn = false;
        boolean cancelable = true;

        int posBtnColor = 0xff157efb;
        int negBtnColor = 0xff157efb;

        int contentAlign = Gravity.CENTER;
        /**
         * -1 keeps the stock content TextView; a positive layout id replaces it.
         */
        int contentId = -1;

        /**
         * Applied in sp to the positive button only.
         */
        float positiveBtnTextSize = 16;
        /**
         * Applied in sp to the title text.
         */
        float positiveTitleTextSize = 16;

        Context context;

        /**
         * The most recent fragment made by create(); closeDialog() acts on it.
         */
        AlertDialogFragment fragment;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            // title must be non-null because length() is called on it. Empty text is ignored and
            // leaves any earlier title and hasTitle unchanged.
            if (title.length() > 0) {
                this.title = title;
                hasTitle = true;
                return this;
            }
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            this.onKeyListener = onKeyListener;
            return this;
        }

        public Builder setMessage(int strId) {
            // Resolved right away through the builder's context, so strId must be a valid string
            // resource.
            this.content = context.getText(strId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.content = message;
            return this;
        }

        public Builder setMessageSpan(Spannable message) {
            this.content = message;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            this.contentAlign = gravity;
            return this;
        }

        public Builder setContentView(int id) {
            this.contentId = id;
            return this;
        }

        public Builder setButtonTxtSize(float size) {
            this.positiveBtnTextSize = size;
            return this;
        }

        public Builder setTitleTextSize(float size) {
            this.positiveTitleTextSize = size;
            return this;
        }

        /**
         * Overloads without a color leave posBtnColor at its default or at the value from an
         * earlier call. The negative-button overloads behave the same way.
         */
        public Builder setPositiveButton(int textId, View.OnClickListener listener) {
            this.posStr = context.getText(textId);
            this.posListener = listener;
            hasPositiveBtn = true;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            this.posStr = text;
            this.posListener = listener;
            hasPositiveBtn = true;
            return this;
        }

        public Builder setPositiveButton(int textId, int color, View.OnClickListener listener) {
            this.posStr = context.getText(textId);
            this.posListener = listener;
            this.posBtnColor = color;
            hasPositiveBtn = true;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, int color, View.OnClickListener listener) {
            this.posStr = text;
            this.posListener = listener;
            this.posBtnColor = color;
            hasPositiveBtn = true;
            return this;
        }

        public Builder setNegativeButton(int textId, View.OnClickListener listener) {
            this.negStr = context.getText(textId);
            this.negListener = listener;
            hasNegativeBtn = true;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            this.negStr = text;
            this.negListener = listener;
            hasNegativeBtn = true;
            return this;
        }

        public Builder setNegativeButton(int textId, int color, View.OnClickListener listener) {
            this.negStr = context.getText(textId);
            this.negListener = listener;
            this.negBtnColor = color;
            hasNegativeBtn = true;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, int color, View.OnClickListener listener) {
            this.negStr = text;
            this.negListener = listener;
            this.negBtnColor = color;
            hasNegativeBtn = true;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // Default true; onCreateView passes it to the fragment's setCancelable.
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialogFragment create() {
            // Each call makes a new fragment bound to this same builder, and fragment then refers
            // to the newest one.
            fragment = new AlertDialogFragment();
            fragment.builder = this;
            return fragment;
        }
        public void closeDialog(){
            // Does nothing before create() or while the fragment is not added, so it can be called
            // at any time.
            if(fragment != null && fragment.isAdded()){
                fragment.dismissAllowingStateLoss();
            }
        }
    }

}
