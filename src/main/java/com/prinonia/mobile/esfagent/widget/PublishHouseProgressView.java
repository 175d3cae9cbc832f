/*
 * Shows a four-step progress row of dots, connecting lines and labels inflated from
 * view_publish_house_progress. setPeriod marks how far along the steps are by setting view alpha:
 * reached parts are fully opaque and the rest are dimmed to 0.4. The child views are looked up
 * once in the constructor, so setPeriod can be called any time after construction. Until the first
 * call, alphas are whatever the layout defines.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;

public class PublishHouseProgressView extends FrameLayout {

    private View dot1;
    private View dot2;
    private View dot3;
    private View dot4;
    private View line1;
    private View line2;
    private View line3;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;

    public PublishHouseProgressView(@NonNull Context context) {
        this(context, null);
    }

    public PublishHouseProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout is inflated exactly once per instance.
     */
    public PublishHouseProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaches the layout to this frame; the eleven lookups below cache its children for
        // setPeriod.
        View inflate = inflate(context, R.layout.view_publish_house_progress, this);
        dot1 = inflate.findViewById(R.id.dot1);
        dot2 = inflate.findViewById(R.id.dot2);
        dot3 = inflate.findViewById(R.id.dot3);
        dot4 = inflate.findViewById(R.id.dot4);
        line1 = inflate.findViewById(R.id.line1);
        line2 = inflate.findViewById(R.id.line2);
        line3 = inflate.findViewById(R.id.line3);
        text1 = inflate.findViewById(R.id.text1);
        text2 = inflate.findViewById(R.id.text2);
        text3 = inflate.findViewById(R.id.text3);
        text4 = inflate.findViewById(R.id.text4);
    }

    public void setPeriod(int period) {
        switch (period) {
            // Step 1 lights only the first dot and label, with all three lines dimmed.
            case 1:
                dot1.setAlpha(1f);
                text1.setAlpha(1f);
                dot2.setAlpha(0.4f);
                dot3.setAlpha(0.4f);
                dot4.setAlpha(0.4f);
                text2.setAlpha(0.4f);
                text3.setAlpha(0.4f);
                text4.setAlpha(0.4f);
                line1.setAlpha(0.4f);
                line2.setAlpha(0.4f);
                line3.setAlpha(0.4f);
                break;
            case 2:
                dot1.setAlpha(1f);
                dot2.setAlpha(1f);
                text1.setAlpha(1f);
                text2.setAlpha(1f);
                line1.setAlpha(1f);
                dot3.setAlpha(0.4f);
                dot4.setAlpha(0.4f);
                text3.setAlpha(0.4f);
                text4.setAlpha(0.4f);
                line2.setAlpha(0.4f);
                line3.setAlpha(0.4f);
                break;
            case 3:
                dot1.setAlpha(1f);
                dot2.setAlpha(1f);
                dot3.setAlpha(1f);
                text1.setAlpha(1f);
                text2.setAlpha(1f);
                text3.setAlpha(1f);
                line1.setAlpha(1f);
                line2.setAlpha(1f);
                dot4.setAlpha(0.4f);
                text4.setAlpha(0.4f);
                line3.setAlpha(0.4f);
                break;
            // Final step: every dot, label and line is fully opaque.
            case 4:
                dot1.setAlpha(1f);
                dot2.setAlpha(1f);
                dot3.setAlpha(1f);
                dot4.setAlpha(1f);
                text1.setAlpha(1f);
                text2.setAlpha(1f);
                text3.setAlpha(1f);
                text4.setAlpha(1f);
                line1.setAlpha(1f);
                line2.setAlpha(1f);
                line3.setAlpha(1f);
                break;
            default:
                break;
        }
    }

}
