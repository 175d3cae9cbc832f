// Stand-in for the GuideView library (com.blog.www.guideview, not served by any registry): only the
// members this project calls.
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown by a guide next to the highlighted target: where it anchors (ANCHOR_*), how it lines
 * up along that side (FIT_*), and its offsets in dp.
 */
public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
