/*
 * Rebuilds the inherited type bar with one radio button per image type in positionCache. Each
 * button is labelled from the type of the first image that the type maps to. The method then shows
 * or hides the bar and checks the button for the current type.
 */
package com.quavanor.house.tools.ui.img;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavanor.mobile.image.ImageBrowsingScalableActivity;
import com.quavanor.mobile.image.ImageWithTypeVo;

/**
 * 图片浏览类型
 */

public class HmImageBrowsingWithTypeAct extends ImageBrowsingScalableActivity {
    @Override
    protected void initViewBrowsingTypeBar() {
        super.initViewBrowsingTypeBar();
        int maxCount = 4;
        int screeny = getResources().getDisplayMetrics().widthPixels;

        RadioButton rb;
        ImageWithTypeVo imageVo;
        String typeName = "";
        int imageIndex = 0;
        int size = positionCache.size();
        // Buttons share the screen width, with at most four per width. A 1080 px screen gives 540
        // each for 2 types, and 270 each for 6 types.
        int minWidth = (size >= maxCount) ? screeny / maxCount : screeny / size;
        // Clears any buttons the base method added before the typed ones are built.
        rgTypeBar.removeAllViews();

        for (int imageType : positionCache.keySet()) {
            rb = buildBarItem();
            // The button id is the image type, which lets rgTypeBar.check(type) below select it
            // directly.
            rb.setId(imageType);
            imageIndex = positionCache.get(imageType);
            imageVo = (ImageWithTypeVo) imageVos.get(imageIndex);
            // Codes 1, 2 and 3 get the indoor, floor-plan and estate labels; any other code gets
            // an empty label.
            switch (imageVo.type) {
                case 1:
                    typeName = "室内图";
                    break;
                case 2:
                    typeName = "户型图";
                    break;
                case 3:
                    typeName = "小区图";
                    break;
                default:
                    typeName = "";
                    break;
            }
            rb.setText(typeName);
            rb.setMinWidth(minWidth);
            rb.setTag(imageVo.type);
            rgTypeBar.addView(rb, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        }

        int visibility;
        // The bar is hidden only when type is 284280; any other value shows it.
        if (type == 284280) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        rgTypeBar.setVisibility(visibility);
        rgTypeBar.check(type);

    }
}
