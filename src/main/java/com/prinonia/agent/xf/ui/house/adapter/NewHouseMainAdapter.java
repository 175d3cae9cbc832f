/*
 * Binds each HouseListView into one row of a BaseQuickAdapter list built from
 * item_new_house_recommend, through the convert callback that runs once per bound row. Each call
 * fills the row from top to bottom: the name, a cover image through Glide, the watched tip, a
 * scope or agent-count line, the price in a DIN typeface, a location line, the distance, the
 * commission and up to four tags. Most fields set both their shown and their hidden state, because
 * rows are reused between items and a value left over from an earlier item would otherwise stay
 * visible. The context passed in is cast to Activity, so it must be one.
 */
package com.prinonia.agent.xf.ui.house.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.utils.ToolUtil;

import java.util.List;

public class NewHouseMainAdapter extends BaseQuickAdapter<HouseListView, BaseViewHolder> {

    /**
     * The row layout is fixed. mContext, a field of the base class, is overwritten with the given
     * context, which convert then uses for Glide, assets, colors and the Activity cast.
     */
    public NewHouseMainAdapter(Context mContext, @Nullable List<HouseListView> datas) {
        super(R.layout.item_new_house_recommend, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseListView item) {
        // Checked on every bind. When the host activity is finishing, AppUtils.reStartApp is
        // called, and binding still carries on below.
        if (((Activity) mContext).isFinishing()) {
            AppUtils.reStartApp();
        }

        // An empty name still sets empty text instead of skipping, so a reused row does not keep
        // the previous project's name.
        if (!TextUtils.isEmpty(item.getProjectName())) {
            helper.setText(R.id.tv_project_name, item.getProjectName());
        } else {
            helper.setText(R.id.tv_project_name, "");
        }

        // With a photo URL, Glide caches the image on disk with DiskCacheStrategy.ALL and shows
        // home_bg_pic until loading ends. Without one, home_bg_pic is loaded directly, so the
        // reused ImageView drops the old picture.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            ImageView imgView = helper.getView(R.id.iv_project_image);

            Glide.with(mContext).load(item.getPhoto())
                    .dontAnimate()//防止闪烁
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.home_bg_pic)
                    .into(imgView);
        } else {
            ImageView imgView = helper.getView(R.id.iv_project_image);
            Glide.with(mContext).load(R.drawable.home_bg_pic).into(imgView);
        }


        if (item.isWatched) {
            helper.setVisible(R.id.tv_hold_tip, true);
        } else {
            helper.setVisible(R.id.tv_hold_tip, false);
        }

        // 全网楼盘
        TextView tv_project_price_unit = helper.getView(R.id.tv_project_price_unit);
        // houseOpenScope 2 takes precedence over the agent count: an item with scope 2 and
        // agentGuideNum 5 shows the fixed label. The count appears only when it is positive, and
        // the line is hidden otherwise.
        if (item.houseOpenScope == 2) {
            tv_project_price_unit.setVisibility(View.VISIBLE);
            tv_project_price_unit.setText("全网楼盘");
        } else if (item.agentGuideNum > 0) {
            tv_project_price_unit.setVisibility(View.VISIBLE);
            tv_project_price_unit.setText("带看经纪人: " + item.agentGuideNum);
        } else {
            tv_project_price_unit.setVisibility(View.GONE);
        }

        Typeface mFontDIN = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Regular.ttf");
        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.setTypeface(mFontDIN);
        if (!TextUtils.isEmpty(item.getPrice())) {
            String price = item.getPrice();
            price += "元/m²";
            // i marks where the unit suffix starts. For price "12000" the text becomes "12000元/m²"
            // and i is 5. That index is passed to ToolUtil.getDiffSizeText with sizes 16 and 12.
            int i = price.indexOf("元");
            tv_price.setText(ToolUtil.getDiffSizeText(price, 16, 12, i));
        } else {
            // The empty case uses fixed text set at size 14.
            helper.setText(R.id.tv_price, "售价待定");
            tv_price.setTextSize(14);
        }

        // City, district and section are joined with no separator and empty parts are skipped. If
        // all three are empty, the address view is hidden.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.getCity())) {
            sb.append(item.getCity());
        }
        if (!TextUtils.isEmpty(item.district)) {
            sb.append(item.district);
        }
        if (!TextUtils.isEmpty(item.getSection())) {
            sb.append("");
            sb.append(item.getSection());
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            helper.getView(R.id.tv_project_address).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_project_address, sb.toString());
        } else {
            helper.getView(R.id.tv_project_address).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getDistance())) {
            helper.getView(R.id.tv_project_distance).setVisibility(View.VISIBLE);
            // Distance is a numeric string in km. "350.5" shows ">200km" and "12.3" shows
            // "12.3km". A non-numeric value makes Float.parseFloat throw NumberFormatException.
            if (Float.parseFloat(item.getDistance()) > 200) {
                helper.setText(R.id.tv_project_distance, ">200km");
            } else {
                helper.setText(R.id.tv_project_distance, item.getDistance() + "km");
            }
        } else {
            helper.getView(R.id.tv_project_distance).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getCommission())) {
            StringBuilder award = new StringBuilder();
            // Spaces are stripped from the commission and "/套" is appended. When getCommissionCnt
            // is above 1, the plan count follows, so "5000 元" with count 3 becomes
            // "5000元/套(3个方案)".
            award.append(item.getCommission().replace(" ", ""));
            award.append("/套");
            if (item.getCommissionCnt() > 1) {
                award.append("(");
                award.append(item.getCommissionCnt());
                award.append("个方案)");
            }
            helper.setVisible(R.id.tv_project_award_info, true);
            helper.setText(R.id.tv_project_award_info, award.toString());
        } else {
            helper.setVisible(R.id.tv_project_award_info, false);
        }


        List<HouseListView.TagDto> tags = item.getHouseTagList();

        if (tags != null && tags.size() != 0) {
            helper.getView(R.id.ll_tip_info).setVisibility(View.VISIBLE);

            TextView[] tvs = new TextView[4];
            tvs[0] = helper.getView(R.id.tv_tip_1);
            tvs[1] = helper.getView(R.id.tv_tip_2);
            tvs[2] = helper.getView(R.id.tv_tip_3);
            tvs[3] = helper.getView(R.id.tv_tip_4);

            // At most four tags are shown because the row has four tag views. All four are hidden
            // first so that a reused row never shows an earlier item's tags. Then, of the first
            // size tags, only those with a non-empty name are shown.
            int size = tags.size() > 4 ? 4 : tags.size();

            for (int i = 0; i < 4; i++) {
                tvs[i].setVisibility(View.GONE);
            }

            for (int i = 0; i < size; i++) {

                if (!TextUtils.isEmpty(tags.get(i).name)) {
                    tvs[i].setVisibility(View.VISIBLE);
                } else {
                    continue;
                }

                String name = tags.get(i).name;
                if (!TextUtils.isEmpty(name)) {
                    tvs[i].setText(name);
                    // tagId 0 or 1 gets the red text and the rect_22f24500_1rad background. Any
                    // other id gets grey text and the rect_22668ae9_1rad background.
                    if (tags.get(i).tagId == 0 || tags.get(i).tagId == 1) {
                        tvs[i].setTextColor(ContextCompat.getColor(mContext, R.color.quavanor_red));
                        tvs[i].setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rect_22f24500_1rad));
                    } else {
                        tvs[i].setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        tvs[i].setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rect_22668ae9_1rad));
                    }
                } else {
                    tvs[i].setVisibility(View.GONE);
                }
            }
        } else {
            // INVISIBLE rather than GONE, so the tag row keeps its space when an item has no tags.
            helper.getView(R.id.ll_tip_info).setVisibility(View.INVISIBLE);
        }

    }
}
