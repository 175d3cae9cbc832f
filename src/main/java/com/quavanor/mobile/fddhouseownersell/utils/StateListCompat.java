/*
 * Builds background drawables and ColorStateLists whose colors follow the disabled, selected,
 * checked and pressed states. ColorBuilder turns up to four state colors plus a normal color into
 * a ColorStateList. DrawableBuilder collects fill and stroke color lists, a stroke width and four
 * corner radii (sizes converted to pixels with the display metrics), then builds a
 * StateListDrawable. On API 21 and later, one GradientDrawable takes the color lists directly;
 * below that, one GradientDrawable is made per STATE entry. A color of 0 always means "not set"
 * and is skipped, so fully transparent black cannot serve as a state color.
 */
package com.quavanor.mobile.fddhouseownersell.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.util.Pair;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.StateSet;
import android.util.TypedValue;

public class StateListCompat {
    /**
     * Entries are checked in this order. The first matches when the view is not enabled. When used
     * as an addState spec, the empty last entry matches any state.
     */
    private final static int[][] STATE = {
            new int[]{-android.R.attr.state_enabled},
            new int[]{android.R.attr.state_selected},
            new int[]{android.R.attr.state_checked},
            new int[]{android.R.attr.state_pressed},
            new int[0]
    };

    /**
     * If the state has no color, falls back to the list's default color. Returns 0 when the list
     * or state is null or both colors are 0.
     */
    private static int getColor(ColorStateList list, int[] state) {
        if (list != null && state != null) {
            int select = list.getColorForState(state, 0);
            if (select != 0) return select;
            int normal = list.getDefaultColor();
            if (normal != 0) return normal;
        }
        return 0;
    }

    public static Drawable buildDrawable(int textColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(textColor);
        return drawable;
    }

    public static Drawable buildDrawable(int textColor, float r) {
        GradientDrawable stateDrawable = new GradientDrawable();
        stateDrawable.setColor(textColor);
        stateDrawable.setCornerRadius(r);
        return stateDrawable;
    }

    public static Drawable buildDrawable(int strokeWidth, int strokesColor, int fillColor, float r) {
        GradientDrawable stateDrawable = new GradientDrawable();
        stateDrawable.setColor(fillColor);
        stateDrawable.setStroke(strokeWidth, strokesColor);
        stateDrawable.setCornerRadius(r);
        return stateDrawable;
    }

    public static Drawable buildDrawable(int strokeWidth, int strokesColor, int fillColor,
                                         float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable stateDrawable = new GradientDrawable();
        stateDrawable.setColor(fillColor);
        stateDrawable.setStroke(strokeWidth, strokesColor);
        // GradientDrawable takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value is written twice.
        stateDrawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return stateDrawable;
    }

    /**
     * <p>Build a ColorStateList.</p>
     *
     * @param pressed  color when pressed
     * @param normal   defalut color.
     * @return ColorStateList getColorForState
     */
    public static ColorStateList buildColorPressed(int pressed, int normal) {
        // Example: buildColorPressed(red, gray) gives states {pressed} and the wildcard with
        // colors red and gray. A pressed view shows red; any other shows gray.
        return new ColorBuilder(normal).build(0, 0, 0, pressed);
    }

    public static ColorStateList buildColorChecked(int checked, int normal) {
        return new ColorBuilder(normal).build(0, 0, checked, 0);
    }

    public static ColorStateList buildColorSelected(int selected, int normal) {
        return new ColorBuilder(normal).build(0, selected, 0, 0);
    }

    private StateListCompat() {
    }

    public static class DrawableBuilder {
        private ColorStateList strokeColors;
        private ColorStateList fillColors;
        private final DisplayMetrics metrics;
        private int strokeWidth;
        private float topLeft,
                topRight,
                bottomLeft,
                bottomRight;

        public DrawableBuilder(Context context) {
            metrics = context.getResources().getDisplayMetrics();
        }

        /**
         * DEFAULT UNIT : PX
         */
        public DrawableBuilder setStrokeWidth(float strokeWidth) {
            // In px the value passes through unchanged. Other
            // units are converted and rounded. For example, 1.5dp at density 2.0 becomes 3px.
            return setStrokeWidth(TypedValue.COMPLEX_UNIT_PX, strokeWidth);
        }

        public DrawableBuilder setStrokeWidth(int unit, float strokeWidth) {
            this.strokeWidth = Math.round(TypedValue.applyDimension(unit, strokeWidth, metrics));
            return this;
        }

        /**
         * DEFAULT UNIT : PX
         */
        public DrawableBuilder setRadius(float radius) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the radius is taken as pixels.
            return setRadius(0, radius, radius, radius, radius);
        }

        public DrawableBuilder setRadius(int unit, float radius) {
            return setRadius(unit, radius, radius, radius, radius);
        }

        /**
         * Arguments come in the order top-left, top-right, bottom-left, bottom-right. The
         * seven-argument buildDrawable takes bottom-right before bottom-left, and build passes
         * them in that order.
         */
        public DrawableBuilder setRadius(int unit, float topLeft, float topRight, float bottomLeft, float bottomRight) {
            this.topLeft = TypedValue.applyDimension(unit, topLeft, metrics);
            this.topRight = TypedValue.applyDimension(unit, topRight, metrics);
            this.bottomLeft = TypedValue.applyDimension(unit, bottomLeft, metrics);
            this.bottomRight = TypedValue.applyDimension(unit, bottomRight, metrics);
            return this;
        }

        public DrawableBuilder setFillColor(ColorStateList fillColor) {
            this.fillColors = fillColor;
            return this;
        }

        /**
         * Any state given 0 is left out, and normal becomes the color for every other state.
         */
        public DrawableBuilder setFillColor(int disabled, int selected, int checked, int pressed, int normal) {
            this.fillColors = new ColorBuilder(normal).build(disabled, selected, checked, pressed);
            return this;
        }

        public DrawableBuilder setStrokeColor(ColorStateList strokeColor) {
            this.strokeColors = strokeColor;
            return this;
        }

        public DrawableBuilder setStrokeColor(int disabled, int selected, int checked, int pressed, int normal) {
            this.strokeColors = new ColorBuilder(normal).build(disabled, selected, checked, pressed);
            return this;
        }

        /**
         * On API 21+ a single GradientDrawable with color state lists is used,
         * otherwise one GradientDrawable per state is added.
         */
        @SuppressLint("NewApi")
        public Drawable build() {
            StateListDrawable drawable = new StateListDrawable();
            // GradientDrawable accepts ColorStateList fill and stroke only from API 21, which is
            // what the NewApi suppression covers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                GradientDrawable stateDrawable = new GradientDrawable();
                stateDrawable.setColor(fillColors);
                stateDrawable.setStroke(strokeWidth, strokeColors);
                stateDrawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
                drawable.addState(StateSet.WILD_CARD, stateDrawable);
            } else {
                if (fillColors == null && strokeColors == null) {
                    // With no colors set at all, the drawable is transparent in every state.
                    drawable.addState(StateSet.WILD_CARD, new ColorDrawable(0));
                } else {
                    for (final int[] state : STATE) {
                        if (fillColors != null) {
                            // If the fill list has a nonzero color for this state, a filled
                            // drawable is added and the loop moves on. Its stroke uses the stroke
                            // list's color for the state, or that list's default.
                            int color = fillColors.getColorForState(state, 0);
                            if (color != 0) {
                                drawable.addState(state, buildDrawable(strokeWidth,
                                        getColor(strokeColors, state),
                                        color,
                                        topLeft, topRight, bottomRight, bottomLeft));
                                continue;
                            }
                        }
                        // With no fill color for the state, a stroke-only drawable with a
                        // transparent fill is added if the stroke list has a color. A state with
                        // neither is skipped.
                        if (strokeColors != null) {
                            int color = strokeColors.getColorForState(state, 0);
                            if (color != 0) {
                                drawable.addState(state, buildDrawable(strokeWidth,
                                        color, 0, topLeft, topRight, bottomRight, bottomLeft));
                            }
                        }
                    }
                }
            }
            return drawable;
        }
    }

    public static class ColorBuilder {
        private int normal = 0;
        /**
         * Keys are the append positions 0, 1, 2 and so on, so reading by key follows the order in
         * which states were added.
         */
        private SparseArray<Pair<int[], Integer>> mState;

        public ColorBuilder(int normal) {
            mState = new SparseArray<>();
            this.normal = normal;
            mState.clear();
        }

        /**
         * States are appended in the fixed order disabled, selected, checked, pressed.
         * ColorStateList uses the first entry that matches, so earlier states win. Example:
         * build(0, 0, blue, red) gives checked then pressed, so a view that is both checked and
         * pressed is blue, pressed alone is red, and anything else gets normal.
         */
        public ColorStateList build(int disabled, int selected, int checked, int pressed) {
            mState.clear();
            if (disabled != 0) {
                mState.append(mState.size(), new Pair<int[], Integer>(STATE[0], disabled));
            }
            if (selected != 0) {
                mState.append(mState.size(), new Pair<int[], Integer>(STATE[1], selected));
            }
            if (checked != 0) {
                mState.append(mState.size(), new Pair<int[], Integer>(STATE[2], checked));
            }

            if (pressed != 0) {
                mState.append(mState.size(), new Pair<int[], Integer>(STATE[3], pressed));
            }

            return build();
        }

        public ColorStateList build() {
            int length = mState.size();
            // The loop stops above index 0, so the first entry is never removed. The four-argument
            // build only appends nonzero colors, so this removes nothing on that path.
            for (int index = length - 1; index > 0; index--) {
                if (mState.get(index).second == 0) {
                    mState.delete(index);
                }
            }

            length = mState.size();

            // The extra slot holds the wildcard entry with the normal color, used when no earlier
            // state matches.
            final int[] colors = new int[length + 1];
            final int[][] states = new int[length + 1][];

            for (int index = 0; index < length; index++) {
                Pair<int[], Integer> pair = mState.get(index);
                states[index] = pair.first;
                colors[index] = pair.second;
            }

            states[length] = StateSet.WILD_CARD;
            colors[length] = normal;

            return new ColorStateList(states, colors);
        }
    }
}
