/*
 * A customer panel using customer_fragment_tab_xf, with three ring views pulsed by a repeating
 * animation. startAnimation builds a scale-and-fade set for each ring, staggers their start times
 * and plays them together under one AnimatorSet kept in a field. stopAnimation cancels that set
 * and drops the reference, and a repeated start replaces the set that is running.
 */
package com.quavanor.app.ui.widget.customer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.quavanor.mobile.agent.R;

public class CustomerXfLinearLayout extends CommonCustomerLinearLayout {

    /**
     * The running animation, or null when it has been stopped or never started.
     */
    private AnimatorSet animatorSet;

    private View ring1;
    private View ring2;
    private View ring3;

    /**
     * Filled in initViews during the base constructor, so neither this array nor the ring fields
     * carry initializers; it has four slots, and the first three are set from the layout.
     */
    private View[] rings;

    public CustomerXfLinearLayout(Context context) {
        super(context);
    }

    public CustomerXfLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerXfLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomerXfLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.customer_fragment_tab_xf;
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        rings = new View[4];
        ring1 = rootView.findViewById(R.id.v_ring_1);
        ring2 = rootView.findViewById(R.id.v_ring_2);
        ring3 = rootView.findViewById(R.id.v_ring_3);

        rings[0] = ring1;
        rings[1] = ring2;
        rings[2] = ring3;
    }

    public void stopAnimation() {
        if (rings == null || rings.length == 0 || animatorSet == null) {
            return;
        }
        // Cancelling ends the endlessly repeating children, and clearing the field makes a second
        // stop call a no-op.
        animatorSet.cancel();
        animatorSet = null;
    }

    public void startAnimation() {
        if (rings == null || rings.length == 0) {
            return;
        }
        if (rings.length < 3) {
            return;
        }

        // Each call cancels and replaces the stored set, so stopAnimation cancels the only running one.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();

        // Each ring scales from 1.0 to 1.5 over 2500 ms while fading; with a 500 ms step, ring 0
        // starts at once, ring 1 after 500 ms and ring 2 after 1000 ms.
        AnimatorSet[] sets = createRingAnimators(rings, 1.0f, 1.5f, 1.0f, 0.0f, 2500, 500);

        // Only the first three sets are combined, matching the three rings found in the layout.
        animatorSet.play(sets[0]).with(sets[1]).with(sets[2]);
        animatorSet.start();
    }

    private AnimatorSet[] createRingAnimators(View[] rings, float scaleFrom, float scaleTo,
                                              float alphaFrom, float alphaTo, int duration, int startDelay) {
        AnimatorSet[] sets = new AnimatorSet[rings.length];
        for (int i = 0; i < rings.length; i++) {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rings[i], "scaleX", scaleFrom, scaleTo);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rings[i], "scaleY", scaleFrom, scaleTo);
            // The end alpha drops by 0.3 for each ring index, so ring 0 fades from 1.0 to 0.0 and
            // later rings end lower.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rings[i],"alpha", alphaFrom,
                    alphaTo - i * 0.3f);
            // Repeat is set on each animator, not on the set, so every property loops forever on
            // its own and only cancel stops it.
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            set.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
            set.setDuration(duration);
            // 每个圆环依次延迟启动
            set.setStartDelay((long) startDelay * i);
            sets[i] = set;
        }
        return sets;
    }
}
