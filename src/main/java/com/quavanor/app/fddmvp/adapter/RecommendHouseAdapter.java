/*
 * Feeds recommended house entries into a RecyclerView hosted by Act_ReportResult. Callers append
 * data with addHouses and register a click listener. onCreateViewHolder captures the context and
 * inflates a row. onBindViewHolder fills price, address, distance, commission, the project manager
 * block and the tags, makes the row open the property detail, and arms the report text. Tapping
 * report on an unrecorded house opens a date dialog, and the chosen date is stored in selectedDate
 * and passed, with the view and house, to OnClickItemListener.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.app.activity.customer.Act_ReportResult;
import com.quavanor.app.activity.house.Act_property;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.quavanor.app.fragment.dialog.WheelSelectDateDialog;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled lazily from the parent in onCreateViewHolder. RecyclerView creates a holder before it
     * binds one, so onBindViewHolder can rely on this being set.
     */
    private Context context;

    private List<HouseListView> houseList = new ArrayList<>();

    private OnClickItemListener clickListener;
    private OnSelectItemListener selectListener;
    /**
     * Holds the last date picked in the dialog for any row; each new selection overwrites it.
     */
    String selectedDate;
    /**
     * Provides the builder context and the support fragment manager for the date dialog.
     */
    private Act_ReportResult activity;

    public interface OnClickItemListener {
        void onClick(View view, HouseListView houseDetail, String selectedDate);
    }

    public interface OnSelectItemListener {
        void onSelect(View view, HouseListView houseDetail);
    }

    public RecommendHouseAdapter(Act_ReportResult activity) {
        this.activity = activity;
    }

    /**
     * Only appends to the list. It does not notify the RecyclerView, so the caller must trigger a
     * refresh after adding.
     */
    public void addHouses(List<HouseListView> houses) {
        houseList.addAll(houses);
    }

    public void setSelectListener(OnSelectItemListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setClickListener(OnClickItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View convertView = android.view.View
            .inflate(parent.getContext(), R.layout.floor_item_new_house_item, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final HouseListView house = houseList.get(position);
        if (house != null) {
            // Caching every version on disk lets Glide serve rebound rows from its cache, and
            // centerCrop fills the image view.
            Glide.with(context).load(house.photo).centerCrop()
                 .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_bg_pic).into(viewHolder.projectImage);

            // The text size is set to 14 in both branches so a recycled row never keeps a
            // different size.
            if (TextUtils.isEmpty(house.price)) {
                viewHolder.priceUnitText.setText("售价待定");
                viewHolder.priceUnitText.setTextSize(14);
            } else {
                viewHolder.priceUnitText.setVisibility(View.VISIBLE);
                viewHolder.priceUnitText.setTextSize(14);

                viewHolder.priceUnitText.setText(house.price + "元/m²");

            }

            viewHolder.nameText.setText(house.projectName);

            // District and section are joined with no separator, so "A" and "B" give "AB". If both
            // are empty, the address view is hidden.
            StringBuilder addressBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(house.district)) {
                addressBuilder.append(house.district);
            }

            if (!TextUtils.isEmpty(house.section)) {
                addressBuilder.append(house.section);
            }

            if (!TextUtils.isEmpty(addressBuilder.toString())) {
                viewHolder.addressText.setVisibility(View.VISIBLE);
                viewHolder.addressText.setText(addressBuilder);
            } else {
                viewHolder.addressText.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(house.distance)) {
                viewHolder.distanceText.setVisibility(View.GONE);
            } else {
                viewHolder.distanceText.setVisibility(View.VISIBLE);
                viewHolder.distanceText.setText(house.distance + "km");
            }

            if (!TextUtils.isEmpty(house.commission)) {
                StringBuffer stringBuffer = new StringBuffer();
                // Spaces are stripped from the commission, and the scheme count is added only when
                // commissionCnt exceeds 1. For example, "5 000" with 3 gives "5000/套(3个方案)", and
                // with 1 it gives just "5000/套".
                stringBuffer.append(house.commission.replace(" ", "") + "/套");
                if (house.commissionCnt > 1) {
                    stringBuffer.append("(" + house.commissionCnt + "个方案)");
                }
                viewHolder.awardInfoText.setText(stringBuffer);
            } else {
                viewHolder.awardInfoText.setText("暂无佣金方案");
            }


            // Only corePoint decides whether the manager block is shown; the manager name is
            // written whenever the block is visible.
            if (TextUtils.isEmpty(house.corePoint)) {
                viewHolder.managerLayout.setVisibility(View.GONE);
            } else {
                viewHolder.managerLayout.setVisibility(View.VISIBLE);
                viewHolder.managerNameText.setText(house.projectManagerName);
                if (!TextUtils.isEmpty(house.projectManagerImg)) {
                    Glide.with(context).load(house.projectManagerImg).centerCrop()
                         .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_xiangmujinglitouxiang)
                         .into(viewHolder.managerImage);
                } else {
                    // Clearing cancels any Glide load still pending for this recycled image view,
                    // so an older avatar cannot arrive after the default is set.
                    Glide.clear(viewHolder.managerImage);
                    viewHolder.managerImage.setImageResource(R.drawable.icon_xiangmujinglitouxiang);
                }
                viewHolder.corePointText.setText(house.corePoint);
            }

            bindTags(viewHolder, house);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Act_property.startDetailWithType(context, house.getProjectId(), "type_3");
                }
            });

            viewHolder.reportText.setVisibility(View.VISIBLE);

            // A recorded house shows the recorded text and loses its listener. Any other house
            // gets back the layout's default text saved in the holder, because a recycled holder
            // may still show the recorded state.
            if (house.isRecorded) {
                viewHolder.reportText.setText("已报备");
                viewHolder.reportText.setOnClickListener(null);
            } else {
                viewHolder.reportText.setText(viewHolder.reportDefaultText);
                viewHolder.reportText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDatePicker(view, house);
                    }
                });
            }
        }
    }

    /**
     * Hides all four slots first, then shows the first min(size, 4) tags, so six tags show four
     * and two tags show two. With no tags the row becomes INVISIBLE rather than GONE, keeping its
     * space. Tag names are set without any check for empty text.
     */
    private void bindTags(ViewHolder viewHolder, HouseListView house) {
        List<HouseListView.TagDto> tagList = house.houseTagList;
        if (tagList == null || tagList.size() == 0) {
            viewHolder.tipLayout.setVisibility(View.INVISIBLE);
            return;
        }

        viewHolder.tipLayout.setVisibility(View.VISIBLE);
        TextView[] tvTag = viewHolder.tagTexts;
        for (TextView textView : tvTag) {
            textView.setVisibility(View.GONE);
        }

        int tagCount = tagList.size() > tvTag.length ? tvTag.length : tagList.size();
        for (int i = 0; i < tagCount; i++) {
            viewHolder.tagTexts[i].setVisibility(View.VISIBLE);
            viewHolder.tagTexts[i].setText(tagList.get(i).name);
        }
    }

    /**
     * Opens the date dialog with today as the default date. On a selection it stores the date and
     * forwards it, with the tapped view and house, to clickListener when one is set. On an error
     * it opens the dialog again for the same view and house.
     */
    private void showDatePicker(final View view, final HouseListView house) {
        new WheelSelectDateDialog.Builder(activity)
            .setType(2)
            .setTitle("选择带看时间")
            .setTip("")
            .setDefaultDate(DateUtils.getCurrentDate()).setListener(new WheelSelectDateDialog.ISelectDateListener() {
            @Override
            public void onSelected(String date) {
                selectedDate = date;
                if (clickListener != null) {
                    clickListener.onClick(view, house, selectedDate);
                }
            }

            @Override
            public void onError() {
                showDatePicker(view, house);
            }
        }).create().show(activity.getSupportFragmentManager(), "choose_date_alert");
    }

    @Override
    public int getItemCount() {
        return houseList.size();
    }

    /**
     * Looks up every child view once per inflated row. tagTexts keeps the four tip views in layout
     * order for bindTags.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        private LinearLayout tipLayout;
        private TextView tipText1;
        private TextView tipText2;
        private TextView tipText3;
        private TextView tipText4;
        private TextView[] tagTexts = new TextView[4];

        private LinearLayout managerLayout;
        private ImageView managerImage;
        private TextView managerNameText;
        private TextView corePointText;
        public LinearLayout awardLayout;

        public FrameLayout contentLayout;
        public ImageView projectImage;
        public TextView priceUnitText;
        public TextView nameText;
        public TextView addressText;

        public TextView distanceText;
        public TextView awardInfoText;
        public TextView advanceCommissionText;
        public TextView rewardText;
        public TextView advanceCommissionTitle;
        private LinearLayout advanceCommissionTitleLayout;

        public TextView areaText;
        public TextView flatText;
        public TextView dynamicText;

        private LinearLayout commissionInfoLayout;
        private View bottomSmallSpace;
        private View bottomSpace;
        public TextView reportText;
        private CharSequence reportDefaultText;
        private ImageView importCustomerIcon;
        private ImageView advanceCommissionIcon;

        public ViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;

            tipLayout = (LinearLayout) itemView.findViewById(R.id.ll_tip_info);
            tipText1 = (TextView) itemView.findViewById(R.id.tv_tip_1);
            tipText2 = (TextView) itemView.findViewById(R.id.tv_tip_2);
            tipText3 = (TextView) itemView.findViewById(R.id.tv_tip_3);
            tipText4 = (TextView) itemView.findViewById(R.id.tv_tip_4);
            tagTexts[0] = tipText1;
            tagTexts[1] = tipText2;
            tagTexts[2] = tipText3;
            tagTexts[3] = tipText4;

            managerLayout = (LinearLayout) itemView.findViewById(R.id.ll_property_manager_content);
            managerImage = (ImageView) itemView.findViewById(R.id.iv_property_img);
            managerNameText = (TextView) itemView.findViewById(R.id.tv_property_manager_name);
            corePointText = (TextView) itemView.findViewById(R.id.tv_cell_point);

            awardLayout = (LinearLayout) itemView.findViewById(R.id.fl_aaa);
            contentLayout = (FrameLayout) itemView.findViewById(R.id.fl_content);
            projectImage = (ImageView) itemView.findViewById(R.id.iv_project_image);
            priceUnitText = (TextView) itemView.findViewById(R.id.tv_project_price_unit);
            nameText = (TextView) itemView.findViewById(R.id.tv_project_name);
            addressText = (TextView) itemView.findViewById(R.id.tv_project_address);
            distanceText = (TextView) itemView.findViewById(R.id.tv_project_distance);
            awardInfoText = (TextView) itemView.findViewById(R.id.tv_project_award_info);
            advanceCommissionText = (TextView) itemView.findViewById(R.id.tv_project_advance_commission);
            rewardText = (TextView) itemView.findViewById(R.id.tv_project_reward);
            advanceCommissionTitle = (TextView) itemView.findViewById(R.id.tv_advance_commission_title);
            advanceCommissionTitleLayout = (LinearLayout) itemView.findViewById(R.id.ll_advance_commission_title);

            areaText = (TextView) itemView.findViewById(R.id.tv_area);
            flatText = (TextView) itemView.findViewById(R.id.tv_flat);
            dynamicText = (TextView) itemView.findViewById(R.id.tv_project_dynamic);

            commissionInfoLayout = (LinearLayout) itemView.findViewById(R.id.ll_commission_info);

            bottomSmallSpace = itemView.findViewById(R.id.view_bottom_for_small_space);
            bottomSpace = itemView.findViewById(R.id.view_bottom_for_space);
            reportText = (TextView) itemView.findViewById(R.id.tv_new_house_list_report);
            // Captured at creation, before any bind changes it, so an unrecorded house can be
            // restored to the layout's original text.
            reportDefaultText = reportText.getText();
            importCustomerIcon = (ImageView) itemView.findViewById(R.id.iv_super_import_customer);
            advanceCommissionIcon = (ImageView) itemView.findViewById(R.id.iv_advance_commission_title);
        }
    }
}
