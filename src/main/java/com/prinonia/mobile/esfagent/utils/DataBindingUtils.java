/*
 * Static data-binding adapters that layout XML attributes resolve to. They cover image loading,
 * sizing relative to screen width, asset fonts, underline, HTML text, src and background
 * overloads, child lists built from items, ripple effects, a one-time item decoration and tag
 * chips. When several adapters share an attribute, data binding picks one by the bound value's
 * type and the view's type. Several adapters ignore some values, such as non-positive resource
 * ids, low ratings or null actions, and leave the view's earlier state in place.
 */
package com.prinonia.mobile.esfagent.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfGetCusAdapterVo;
import com.prinonia.mobile.esfagent.entity.EsfNewHouseReportNodeVo;
import com.prinonia.mobile.esfagent.widget.EsfGetPotentialView;
import com.prinonia.mobile.esfagent.widget.EsfNewHouseGuideRateView;
import com.prinonia.mobile.esfagent.widget.FloatLayout;
import com.prinonia.mobile.esfagent.widget.SimpleRatingBar;

import java.util.List;

public class DataBindingUtils {


    /**
     * With requireAll false, either attribute alone triggers this method, but the bar changes only
     * when both the data object and the listener are non-null.
     */
    @BindingAdapter(requireAll = false, value = {"getCustomerAdapter", "getCustomerClick"})
    public static void bindCustomerAdapter(EsfGetPotentialView getPotentialCustomerBar, EsfGetCusAdapterVo getCusAdapterVo, View.OnClickListener onClickListener) {
        if (getCusAdapterVo != null && onClickListener != null) {
            getPotentialCustomerBar.setData(getCusAdapterVo.title, getCusAdapterVo.count, getCusAdapterVo.unit, getCusAdapterVo.flag, getCusAdapterVo.tips, onClickListener);
        }
    }

    @BindingAdapter(value = {"srb_rating"})
    public static void setRatingBar(SimpleRatingBar ratingBar, float score) {
        // Scores of 0.1 or less leave the earlier rating shown. For example, 0.05 is ignored and
        // 3.5 is applied.
        if (score > 0.1f) {
            ratingBar.setRating(score);
        }
    }

    @BindingAdapter(value = {"image_url"})
    public static void loadImage(ImageView view, String url) {
        // Passes 0 as the default resource, as opposed to loadImageWithDefault, which takes one
        // from the layout.
        ImageUtils.displayImage(view, url, 0);
    }

    @BindingAdapter({"image_url", "width", "height"})
    public static void loadImageSized(ImageView view, String url, int width, int height) {


        // All three attributes must be set for this adapter. The width and height are handed to
        // the image loader along with the URL.
        ImageUtils.displayImage(view, url, 0, width, height, null);
    }

    @BindingAdapter(value = {"scale"}, requireAll = true)
    public static void setScale(View view, double scale) {
        // The view is stretched to the full screen width. On a screen 1080 px wide with scale
        // 0.75, it becomes 1080 by 810.
        Point screen = AndroidUtils.getScreenSize(view.getContext());
        int screenWidth = screen.x;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has no layout params yet is left unsized, because its width cannot be
        // written.
        if (params != null) {
            params.width = screenWidth;
            params.height = (int) ((double) params.width * scale);
            view.setLayoutParams(params);
        }

    }

    @BindingAdapter(value = {"widthPercent", "scale"}, requireAll = true)
    public static void setWidthPercentScale(View view, double widthPercent, double scale) {
        Point screen = AndroidUtils.getScreenSize(view.getContext());
        int screenWidth = screen.x;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // With width 1080, widthPercent 0.5 and scale 0.6, the width is 540 and the height
            // 324. The int casts truncate any fraction.
            params.width = (int) ((double) screenWidth * widthPercent);
            params.height = (int) ((double) params.width * scale);
            view.setLayoutParams(params);
        }

    }

    @BindingAdapter(value = {"widthPercent", "scale", "paddingWidth"}, requireAll = true)
    public static void setWidthPercentScalePadding(View view, double widthPercent, double scale, int paddingWidthDp) {
        Point screen = AndroidUtils.getScreenSize(view.getContext());
        int screenWidth = screen.x;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Padding in dp is converted to px and subtracted before the percent is applied. On
            // 1080 px, if dpToPx gives 90 for the padding, then (1080 − 90) × 0.5 = 495.
            params.width = (int) ((double) (screenWidth - AndroidUtils.dpToPx(view.getContext(), (float) paddingWidthDp)) * widthPercent);
            params.height = (int) ((double) params.width * scale);
            view.setLayoutParams(params);
        }

    }

    @BindingAdapter("typeFace")
    public static void setTypeface(TextView textView, String TypefaceName) {
        try {
            // The font is looked up under the assets "fonts/" folder, so "a.ttf" becomes
            // "fonts/a.ttf". If the font fails to load, the error is logged and the old typeface
            // stays.
            Typeface font = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/" + TypefaceName);
            textView.setTypeface(font);
        } catch (Exception e) {
            com.quavanor.mobile.fddhouseownersell.utils.Logger.e(e, false);
        }

    }

    @BindingAdapter("isUnderline")
    public static void setUnderline(TextView textView, boolean isUnderline) {
        if (isUnderline) {
            // Only the underline flag is changed, so other paint flags are kept.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // Clears only the underline bit and leaves every other paint flag as it was.
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @BindingAdapter("html")
    public static void setHtml(TextView textView, String html) {
        try {
            // Any exception while parsing or setting the HTML leaves the view with empty text
            // rather than stale content.
            textView.setText(Html.fromHtml(html));
        } catch (Exception e) {
            textView.setText("");
        }

    }

    @BindingAdapter({"image_url", "default_id"})
    public static void loadImageWithDefault(ImageView view, String url, int defaultId) {
        // The layout supplies the resource id, which is passed on to the image loader instead of
        // 0.
        ImageUtils.displayImage(view, url, defaultId);
    }


    @BindingAdapter("android:src")
    public static void setBitmapSrc(ImageView imageView, Bitmap bitmap) {
        // Chosen by data binding when the bound src value is a Bitmap. The Drawable and int
        // overloads below cover the other value types.
        imageView.setImageBitmap(bitmap);
    }

    @BindingAdapter("android:src")
    public static void setDrawableSrc(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter("android:src")
    public static void setResourceSrc(ImageView imageView, int resource) {
        // Zero or negative ids are ignored, so the earlier image stays. Data binding often gives 0
        // for an unset int.
        if (resource > 0) {
            imageView.setImageResource(resource);
        }
    }

    @BindingAdapter("android:background")
    public static void setBackgroundResourceId(View view, int resourceId) {
        if (resourceId > 0) {
            // Same rule as src: a non-positive id leaves the current background unchanged.
            view.setBackgroundResource(resourceId);
        }
    }

    @BindingAdapter("android:background")
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        // setBackground exists from API 16 onward. Older devices fall back to the deprecated
        // setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    @BindingAdapter(value = {"items", "handler"})
    public static void bindItems(ViewGroup viewGroup, List items, ViewUtils.ViewGroupHandler viewGroupHandler) {
        // Hands the container, the list and the caller's handler to ViewUtils.recycleViewGroup,
        // which owns the creation and binding of child views.
        ViewUtils.recycleViewGroup(viewGroup, items, viewGroupHandler);
    }

    @BindingAdapter(value = {"layoutId", "brId", "items"})
    public static void bindLayoutItems(final ViewGroup viewGroup, final int layoutId, final int brId, List items) {
        // Child views are inflated from layoutId with no parent. Each item is then bound to the
        // brId variable of the child's binding.
        ViewUtils.recycleViewGroup(viewGroup, items, new ViewUtils.ViewGroupHandler() {
            @Override
            public View onViewCreate() {
                ViewDataBinding db = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, null, false);
                return db.getRoot();
            }

            @Override
            public void bindData(View view, Object item, int position) {
                if (item != null) {
                    // Null items are skipped, so a reused child keeps whatever it showed before.
                    ViewDataBinding db = DataBindingUtil.bind(view);
                    db.setVariable(brId, item);
                    // Applies the variable at once, rather than waiting for the next frame, so the
                    // child is filled before layout.
                    db.executePendingBindings();
                }
            }
        });
    }

    @BindingAdapter("isRipple")
    public static void setRipple(View view, boolean isRipple) {
        if (isRipple) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and later the ripple goes into the view foreground, so the
                    // existing background is kept. The white ColorDrawable acts as the mask that
                    // bounds the ripple, and radius -1 is RippleDrawable.RADIUS_AUTO.
                    RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(0x80999999), null, new ColorDrawable(Color.WHITE));
                    rippleDrawable.setRadius(-1);
                    view.setForeground(rippleDrawable);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // API 21–22 views have no foreground, so the ripple goes into the background
                    // instead. A null or already-rippled background is replaced by the
                    // ripple_default drawable, and any other background is wrapped as the ripple's
                    // content. Below API 21 nothing changes.
                    Drawable background = view.getBackground();
                    if (background == null || background instanceof RippleDrawable) {
                        view.setBackground(ActivityCompat.getDrawable(view.getContext(), R.drawable.ripple_default));
                    } else {
                        view.setBackground(new RippleDrawable(ColorStateList.valueOf(0x80999999), background, new ColorDrawable(Color.WHITE)));
                    }
                }
            } catch (Exception e) {
                // Any failure is logged and the view keeps its earlier look.
                com.quavanor.mobile.fddhouseownersell.utils.Logger.e(e, false);
            }
        }
    }

    @BindingAdapter("isRipple")
    public static void setImageRipple(ImageView imageView, boolean isRipple) {
        if (isRipple) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(0x80999999), null, new ColorDrawable(Color.WHITE));
                rippleDrawable.setRadius(-1);
                imageView.setForeground(rippleDrawable);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // For images the ripple wraps the image drawable itself, which may be null.
                Drawable drawable = imageView.getDrawable();
                // 已是Ripple时不用再设置
                if (!(drawable instanceof RippleDrawable)) {
                    imageView.setImageDrawable(new RippleDrawable(ColorStateList.valueOf(0x80999999), drawable, new ColorDrawable(Color.WHITE)));
                }
            }
        }
    }

    @BindingAdapter("isRipple")
    public static void setGroupRipple(ViewGroup viewGroup, boolean isRipple) {
        if (isRipple) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(0x80999999), null, new ColorDrawable(Color.WHITE));
                rippleDrawable.setRadius(-1);
                viewGroup.setForeground(rippleDrawable);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Unlike the View version, a null background is wrapped as null content rather
                // than replaced by the default ripple drawable.
                Drawable background = viewGroup.getBackground();
                // 已是Ripple时不用再设置
                if (!(background instanceof RippleDrawable)) {
                    viewGroup.setBackground(new RippleDrawable(ColorStateList.valueOf(0x80999999), background, new ColorDrawable(Color.WHITE)));
                }
            }

        }
    }

    @BindingAdapter("itemDecoration")
    public static void addItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        // A boolean tag on the RecyclerView marks that a decoration was added, so repeated
        // bindings add it only once. Any decoration bound later is ignored. A null decoration sets
        // no flag, so a later non-null one is still added.
        if (recyclerView.getTag(R.raw.tag_2) == null || !(boolean) recyclerView.getTag(R.raw.tag_2)) {
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
                recyclerView.setTag(R.raw.tag_2, true);
            }
        }

    }

    @BindingAdapter("isSelected")
    public static void setSelected(View view, boolean isSelect) {
        view.setSelected(isSelect);
    }

    @BindingAdapter("layoutAction")
    public static void applyLayoutAction(ViewGroup viewGroup, ViewUtils.LayoutAction<ViewGroup> layoutAction) {
        // A null action leaves the group as it is.
        if (layoutAction != null) {
            layoutAction.layout(viewGroup);
        }
    }

    @BindingAdapter({"fdd_tag_all_list", "fdd_tag_sp_list"})
    public static void bindTagLists(FloatLayout floatLayout, List<String> tagList, List<String
            > speciallyTagList) {
        // Tags that also appear in the second list get the special colour and background.
        fillTags(floatLayout, tagList, speciallyTagList);
    }

    @BindingAdapter({"fdd_tag_all_list"})
    public static void bindTagList(FloatLayout floatLayout, List<String> tagList) {
        fillTags(floatLayout, tagList, null);
    }

    @BindingAdapter("bind:nodes")
    public static void setNodes(EsfNewHouseGuideRateView guideRateV, List<EsfNewHouseReportNodeVo> nodes) {
        guideRateV.setNodes(nodes);
    }

    /**
     * Rebuilds the chips from scratch on each call. Example: tags [A, B] with special [B] gives A
     * in the normal style and B in the special style.
     */
    private static void fillTags(FloatLayout floatLayout, List<String> tags, List<String
            > speciallyTags) {
        // A null or empty tag list hides the layout with GONE. Its existing children are not
        // removed.
        if (tags != null && !tags.isEmpty()) {
            Context context = floatLayout.getContext();

            floatLayout.setVisibility(View.VISIBLE);
            // Old chips are removed first so that rebinding does not duplicate them.
            floatLayout.removeAllViews();
            floatLayout.setHorizontalSpacing(AndroidUtils.dpToPx(context, 5f));
            floatLayout.setVerticalSpacing(AndroidUtils.dpToPx(context, 10f));
            for (String tag : tags) {
                // Empty strings are skipped, but duplicate tags each get their own chip.
                if (!TextUtils.isEmpty(tag)) {
                    TextView textView = new TextView(context);
                    textView.setText(tag);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(AndroidUtils.dpToPx(context, 4f),
                            AndroidUtils.dpToPx(context, 3f),
                            AndroidUtils.dpToPx(context, 4f),
                            AndroidUtils.dpToPx(context, 3f));

                    // Membership is tested with contains, which compares by equals, so the special
                    // style needs an exact string match.
                    if (speciallyTags != null && !speciallyTags.isEmpty() && speciallyTags.contains(tag)) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.esf_new_text_tag_sp));
                        textView.setBackgroundResource(R.drawable.esf_bg_rectangle_tag_sp_2_radius);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.esf_new_text_tag));
                        textView.setBackgroundResource(R.drawable.esf_bg_rectangle_tag_2_radius);
                    }
                    floatLayout.addView(textView);
                }
            }
        } else {
            floatLayout.setVisibility(View.GONE);
        }
    }
}
