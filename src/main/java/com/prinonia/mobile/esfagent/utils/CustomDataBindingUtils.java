package com.prinonia.mobile.esfagent.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfGetCusAdapterVo;
import com.prinonia.mobile.esfagent.widget.EsfGetPotentialView;
import com.prinonia.mobile.esfagent.widget.EsfNewHouseGuideRateView;
import com.prinonia.mobile.esfagent.widget.FloatLayout;
import com.prinonia.mobile.esfagent.widget.SimpleRatingBar;
import com.prinonia.mobile.esfagent.widget.SlideView;

import java.util.List;

/**
 * The binding adapters that the generated *Binding classes of this module call by name.
 */
public class CustomDataBindingUtils {

    private static Typeface dinFont;

    private CustomDataBindingUtils() {
    }

    public static void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (layoutManager != null && recyclerView.getLayoutManager() != layoutManager) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    public static void setItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        DataBindingUtils.addItemDecoration(recyclerView, decoration);
    }

    public static void setRipple(View view, boolean isRipple) {
        DataBindingUtils.setRipple(view, isRipple);
    }

    /** The audio ring of a follow record: max and the part played (a max of 0 is kept at 1). */
    public static void setDonutProgress(DonutProgress donutProgress, int max, int progress) {
        donutProgress.setMax(Math.max(1, max));
        donutProgress.setProgress(progress);
    }

    public static void setSrc(ImageView imageView, int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }

    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, 0);
    }

    /** Loads url; without one the placeholder resource is shown. */
    public static void loadImage(ImageView imageView, String url, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            setSrc(imageView, placeholder);
        } else {
            ImageUtils.displayImage(imageView, url, placeholder);
        }
    }

    /** A colour such as "#FFF5F5" as the background; an unparsable one is ignored. */
    public static void setBackground(View view, String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                view.setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // not a colour
            }
        }
    }

    /** The DIN digits font from assets/fonts/DIN-Regular.ttf. */
    public static void setUseDinFont(TextView textView, boolean use) {
        if (!use) {
            return;
        }
        try {
            if (dinFont == null) {
                dinFont = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/DIN-Regular.ttf");
            }
            textView.setTypeface(dinFont);
        } catch (Exception e) {
            // font not packed: keep the default one
        }
    }

    public static void setFddHouseTagList(FloatLayout floatLayout, List<String> tags) {
        DataBindingUtils.bindTagList(floatLayout, tags);
    }

    public static void setFddTagNormalList(FloatLayout floatLayout, List<String> tags) {
        DataBindingUtils.bindTagList(floatLayout, tags);
    }

    public static void setFddTagListWithSp(FloatLayout floatLayout, List<String> tags, List<String> specialTags) {
        DataBindingUtils.bindTagLists(floatLayout, tags, specialTags);
    }

    /** One "label value" text per pair. */
    public static void setBasicInfoLabelList(FloatLayout floatLayout, List<Pair<String, String>> pairs) {
        floatLayout.removeAllViews();
        if (pairs == null) {
            return;
        }
        for (Pair<String, String> pair : pairs) {
            TextView tv = new TextView(floatLayout.getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            tv.setText(pair.first + "  " + (pair.second == null ? "" : pair.second));
            floatLayout.addView(tv);
        }
    }

    public static void setHouseConfigList(FloatLayout floatLayout, List<Pair<String, String>> pairs) {
        setBasicInfoLabelList(floatLayout, pairs);
    }

    @SuppressWarnings("unchecked")
    public static void bindViewGroupWithSimpleListAdapter(ViewGroup parent, List items, ViewUtils.ViewGroupHandler handler) {
        ViewUtils.recycleViewGroup(parent, items, handler);
    }

    public static void setNewHouseReportRateView(EsfNewHouseGuideRateView view, List nodes) {
        DataBindingUtils.setNodes(view, nodes);
    }

    public static void setBannerData(SlideView slideView, List banners) {
        if (banners != null) {
            slideView.setData(banners);
        }
    }

    public static void setCustomerInfo(EsfGetPotentialView view, EsfGetCusAdapterVo vo, View.OnClickListener click) {
        DataBindingUtils.bindCustomerAdapter(view, vo, click);
    }

    public static void setRating(SimpleRatingBar ratingBar, float rating) {
        DataBindingUtils.setRatingBar(ratingBar, rating);
    }

    /**
     * The frame holds the avatar image and a name badge: the avatar when there is one, else (when
     * showName) the first character of the name.
     */
    public static void setCustomerHeadImage(ViewGroup frame, boolean showName, String avatar, String name) {
        ImageView image = null;
        TextView badge = null;
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (image == null && child instanceof ImageView) {
                image = (ImageView) child;
            } else if (badge == null && child instanceof TextView) {
                badge = (TextView) child;
            }
        }
        boolean hasAvatar = !TextUtils.isEmpty(avatar);
        if (image != null && hasAvatar) {
            ImageUtils.displayImage(image, avatar, 0);
        } else if (image != null) {
            image.setImageDrawable(null);
            image.setTag(R.raw.tag_image_load, null);
        }
        if (badge != null) {
            boolean show = !hasAvatar && showName && !TextUtils.isEmpty(name);
            badge.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                badge.setText(name.substring(0, 1));
            }
        }
    }
}
