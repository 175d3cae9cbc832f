/*
 * Button built on a base icon button. It fills in a default text size, a white text color and a
 * padded selector background only where the layout leaves them unset, then centers its content.
 * Views built in code without attributes get all three defaults.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.prinonia.mobile.esfagent.R;
import com.quavanor.mobile.base.widgets.IconButton;

public class RedButton extends IconButton {



        public RedButton(Context context) {
            super(context);
            initView(context, null);
        }

        public RedButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context, attrs);
        }

        public RedButton(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context, attrs);
        }

        private void initView(Context context, AttributeSet attrs) {
            if (attrs != null) {
                // Indexes 0, 1 and 2 below refer to textSize, textColor and background, in the
                // order of this array; reordering it changes which default is applied where.
                TypedArray a = context.obtainStyledAttributes(attrs,
                        new int[]{
                                android.R.attr.textSize,
                                android.R.attr.textColor,
                                android.R.attr.background
                        });
                if (!a.hasValue(0)) {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                }

                if (!a.hasValue(1)) {
                    setTextColor(context.getResources().getColor(R.color.esf_text_white));
                }

                if (!a.hasValue(2)) {
                    setBackgroundDrawable(getResources().getDrawable(R.drawable.esf_selector_widget_padding_btn));
                }

                // Recycle the TypedArray once it has been read so its storage goes back to the
                // pool.
                a.recycle();
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                setTextColor(context.getResources().getColor(R.color.esf_text_white));
                setBackgroundDrawable(getResources().getDrawable(R.drawable.esf_selector_widget_padding_btn));
            }
            setGravity(Gravity.CENTER);

            // From Lollipop on, remove the state list animator so pressing does not animate
            // elevation, and snap drawables to the current state so no transition shows on first
            // draw.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewCompat.jumpDrawablesToCurrentState(this);
                setStateListAnimator(null);
            }
        }

}
