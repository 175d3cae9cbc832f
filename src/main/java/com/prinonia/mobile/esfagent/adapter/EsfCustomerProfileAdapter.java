/*
 * Builds and shows the rows of a customer profile screen in a RecyclerView: one mixed list of
 * objects holds section titles and entity rows, and each row's class, plus a type code for guide
 * and report entries, picks a view type, a layout and a view holder. setCustomerProfile stores the
 * profile and rebuilds the list in a fixed section order, while setHistoryList and
 * setGuideAndReportList replace the whole list with one kind of entry. Most holders wrap a
 * data-binding object, make a fresh view model on each bind and pass it the click listener given
 * to the constructor. The history holder instead looks up its views and fills them directly.
 * ContactViewHolder reads the customer type from the stored profile, so contact rows rely on
 * setCustomerProfile having run first.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.FddImageLoader;
import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;
import com.prinonia.agent.xf.entity.pojo.EsfGuideHouseVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripHouseItemVm;
import com.prinonia.mobile.esfagent.entity.CustomerContractVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportVo;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileCommentVo;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistorySubscribeVo;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistoryVo;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileSimpleHouseVo;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileBaseInfoVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileContractVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileFollowVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileGuideVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileNewHouseReportVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfCustomerProfileTitleVM;
import com.prinonia.mobile.esfagent.viewmodel.EsfRobCustomerProfileBaseInfoVM;
import com.prinonia.mobile.esfagent.viewmodel.ZfCustomerProfileGuideVm;
import com.prinonia.mobile.esfagent.widget.EsfHouseDetailCommentView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so holders are cast by instanceof checks in
 * onBindViewHolder rather than typed by a generic parameter.
 */
public class EsfCustomerProfileAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to be distinct from each other.
     */
    private static final int TYPE_TITLE = 0X01;
    private static final int TYPE_BASEINFO = 0X02;
    private static final int TYPE_CONTACT = 0X03;
    private static final int TYPE_GUIDE = 0X04;
    private static final int TYPE_GUIDE_NEWHOUSE = 0X05;
    private static final int TYPE_FOLLOW = 0X06;
    private static final int TYPE_HISTORY = 0X07;
    private static final int TYPE_ROBCUSTOMER_BASEINFO = 0X08;
    /**
     * Used for guide and report entries whose type code is neither 1 nor 2.
     */
    private static final int TYPE_GUIDE_ZF = 19;

    private LayoutInflater mInflater;
    /**
     * Holds rows of several unrelated classes in display order; getItemViewType and
     * onBindViewHolder both index into it, so its contents and the counts the RecyclerView was
     * last told about must stay in step.
     */
    private List<Object> mDataList = new ArrayList<Object>();
    /**
     * Handed to every data binding except the grabbed-customer base-info row and the history row,
     * so clicks in those layouts reach the screen.
     */
    private EsfCustomerProfileActivityV2.ICustomerProfileClickListener mListener;

    /**
     * Kept for FollowViewHolder, which passes it to each follow view model it creates.
     */
    private Context context;

    /**
     * Last profile given to setCustomerProfile; ContactViewHolder reads the customer type from it
     * on every bind.
     */
    private EsfCustomerProfileVo mCustomerProfileVo;
    /**
     * One formatter shared by all history rows, using the device's default time zone; rows are
     * bound on the UI thread, so the same instance is reused for each bind.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");

    public EsfCustomerProfileAdapter(Context context, EsfCustomerProfileActivityV2.ICustomerProfileClickListener listener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    /**
     * Replaces the stored profile and rebuilds every row from it; passing null clears the rows and
     * keeps the null profile.
     */
    public void setCustomerProfile(EsfCustomerProfileVo profileVo) {
        mCustomerProfileVo = profileVo;
        updateDataList();
    }

    /**
     * Replaces all rows with bare history entries and no title rows. It sends no change notice, so
     * the caller has to refresh the RecyclerView after calling it.
     */
    public void setHistoryList(List<EsfUserProfileHistoryVo> list) {
        mDataList.clear();
        mDataList.addAll(list);
    }

    /**
     * A null or empty list keeps the current rows, but the adapter is still notified; a non-empty
     * list replaces every row with guide and report entries, whose type codes then pick each row's
     * layout.
     */
    public void setGuideAndReportList(List<EsfGuideAndReportVo> list) {
        if (!CollectionUtils.isEmpty(list)) {
            mDataList.clear();
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order on the row's class; each row class here matches exactly one branch.
        Object obj = mDataList.get(position);
        if (obj instanceof TitleData) {
            return TYPE_TITLE;
        } else if (obj instanceof EsfCustomerDetailVo) {
            return TYPE_BASEINFO;
        } else if (obj instanceof EsfCustomerProfileVo) {
            return TYPE_ROBCUSTOMER_BASEINFO;
        } else if (obj instanceof CustomerContractVo) {
            return TYPE_CONTACT;
        } else if (obj instanceof EsfGuideAndReportVo) {
            EsfGuideAndReportVo guide = (EsfGuideAndReportVo) obj;
            // Type code 1 gives the second-hand guide layout, 2 the new-house report layout, and
            // any other value, such as 0 or 3, falls through to the rental layout.
            if (guide.getType() == 1) {
                return TYPE_GUIDE;
            } else if (guide.getType() == 2) {
                return TYPE_GUIDE_NEWHOUSE;
            }
            return TYPE_GUIDE_ZF;
        } else if (obj instanceof CustomerFollowRecordVo) {
            return TYPE_FOLLOW;
        } else if (obj instanceof EsfUserProfileHistoryVo) {
            return TYPE_HISTORY;
        }
        // Objects of any other class get the base adapter's view type.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates its layout without attaching it to the parent, since the
        // RecyclerView attaches item views itself.
        if (viewType == TYPE_TITLE) {
            ViewDataBinding binding = DataBindingUtil.inflate(mInflater,
                    R.layout.esf_customer_profile_title_layout, parent, false);
            return new TitleViewHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_BASEINFO) {
            ViewDataBinding binding = DataBindingUtil.inflate(mInflater,
                    R.layout.esf_customer_profile_base_info_layout, parent, false);
            return new BaseInfoViewHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_CONTACT) {
            ViewDataBinding binding = DataBindingUtil.inflate(mInflater,
                    R.layout.esf_customer_profile_contract_item_layout, parent, false);
            return new ContactViewHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_GUIDE) {
            ViewDataBinding binding = DataBindingUtil.inflate(mInflater,
                    R.layout.esf_customer_profile_guide_item_layout, parent, false);
            return new GuideViewHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_GUIDE_NEWHOUSE) {
            ViewDataBinding binding = DataBindingUtil.inflate(mInflater,
                    R.layout.esf_customer_profile_report_newhouse_item_layout, parent, false);
            return new NewHouseGuideViewHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_GUIDE_ZF) {
            ViewDataBinding binding = DataBindingUtil.inflate(mInflater,
                    R.layout.zf_customer_profile_guide_item_layout, parent, false);
            return new ZFGuideViewHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_FOLLOW) {
            ViewDataBinding binding = DataBindingUtil.inflate(mInflater,
                    R.layout.esf_customer_profile_follow_item_layout, parent, false);
            return new FollowViewHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_HISTORY) {
            // The history layout is inflated through data binding, but only its root view is kept;
            // the holder finds its child views by id.
            ViewDataBinding binding = DataBindingUtil.inflate(mInflater,
                    R.layout.esf_customer_profile_history_layout, parent, false);
            return new HistoryViewHolder(binding.getRoot());
        } else if (viewType == TYPE_ROBCUSTOMER_BASEINFO) {
            ViewDataBinding binding = DataBindingUtil.inflate(mInflater,
                    R.layout.esf_rob_customer_profile_base_info_layout, parent, false);
            return new RobCustomerBaseInfoViewHolder(binding.getRoot(), binding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // A row is bound only when both the holder class and the row class match one pair below;
        // any other pairing leaves the holder showing what it held before.
        Object obj = mDataList.get(i);
        if (holder != null) {
            if (holder instanceof TitleViewHolder
                    && obj instanceof TitleData) {
                ((TitleViewHolder) holder).bindView((TitleData) obj);
            } else if (holder instanceof BaseInfoViewHolder
                    && obj instanceof EsfCustomerDetailVo) {
                ((BaseInfoViewHolder) holder).bindView((EsfCustomerDetailVo) obj);
            } else if (holder instanceof ContactViewHolder
                    && obj instanceof CustomerContractVo) {
                ((ContactViewHolder) holder).bindView((CustomerContractVo) obj);
            } else if (holder instanceof GuideViewHolder
                    && obj instanceof EsfGuideAndReportVo) {
                ((GuideViewHolder) holder).bindView((EsfGuideAndReportVo) obj);
            } else if (holder instanceof ZFGuideViewHolder
                    && obj instanceof EsfGuideAndReportVo) {
                ((ZFGuideViewHolder) holder).bindView((EsfGuideAndReportVo) obj);
            } else if (holder instanceof NewHouseGuideViewHolder
                    && obj instanceof EsfGuideAndReportVo) {
                ((NewHouseGuideViewHolder) holder).bindView((EsfGuideAndReportVo) obj);
            } else if (holder instanceof FollowViewHolder
                    && obj instanceof CustomerFollowRecordVo) {
                ((FollowViewHolder) holder).bindView((CustomerFollowRecordVo) obj);
            } else if (holder instanceof HistoryViewHolder
                    && obj instanceof EsfUserProfileHistoryVo) {
                ((HistoryViewHolder) holder).bindView((EsfUserProfileHistoryVo) obj);
            } else if (holder instanceof RobCustomerBaseInfoViewHolder
                    && obj instanceof EsfCustomerProfileVo) {
                ((RobCustomerBaseInfoViewHolder) holder).bindView((EsfCustomerProfileVo) obj);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts title rows and entity rows together, for example one base-info row, a contact
        // title and two contacts give 4.
        return mDataList.size();
    }


    /**
     * Row order is the base-info row, then contacts (header plus all entries), guide (header plus
     * first entry), follow (header plus first entry) and history (header plus up to three
     * entries). Each section appears only when its list is non-empty.
     */
    private void updateDataList() {
        // Rows are cleared before the null check, so a null profile leaves an empty list and this
        // method sends no change notice for it.
        mDataList.clear();
        if (mCustomerProfileVo != null) {
            EsfCustomerDetailVo customerDetailVo = mCustomerProfileVo.getCustomerDetailVo();
            // A customer type of 7 makes the whole profile object the first row, which
            // getItemViewType maps to the grabbed-customer layout. Any other type, including null,
            // adds the detail object and the regular base-info layout.
            if (customerDetailVo != null && customerDetailVo.getCustType() != null && customerDetailVo.getCustType() == 7) {
                // 抢客
                mDataList.add(mCustomerProfileVo);
            } else if (customerDetailVo != null) {
                mDataList.add(customerDetailVo);
            }

            List<CustomerContractVo> contactlist = mCustomerProfileVo.getAllContractList();
            // Besides a non-empty list, contact rows need a non-null customer type other than 7.
            // This also ensures that ContactViewHolder finds a non-null type to unbox when it
            // binds these rows.
            if (!CollectionUtils.isEmpty(contactlist) && mCustomerProfileVo.getCustomerDetailVo() != null
                    && mCustomerProfileVo.getCustomerDetailVo().getCustType() != null
                    && mCustomerProfileVo.getCustomerDetailVo().getCustType() != 7) {
                // Title type 1 marks the contacts section; the count is the number of contact rows
                // added just below, so three contacts show a count of 3.
                TitleData contactTitle = new TitleData(1, "联系方式");
                contactTitle.mCount = contactlist.size();
                // Only customer type 3 gets an action image on the contacts title; every other
                // type hides the title's right-hand view.
                if (customerDetailVo.getCustType() == 3) {
                    contactTitle.mActionImageResId = R.mipmap.esf_icon_add_contract;
                } else {
                    contactTitle.mRightViewVisible = false;
                }
                mDataList.add(contactTitle);
                mDataList.addAll(contactlist);
            }


            List<EsfGuideAndReportVo> guidelist = mCustomerProfileVo.getGuideList();
            if (!CollectionUtils.isEmpty(guidelist)) {
                TitleData guideTitle = new TitleData(2, "报备带看");
                // The count comes from the profile's guide total rather than the list size,
                // because only the first guide entry is shown as a row.
                guideTitle.mCount = mCustomerProfileVo.getGuideCount();
                mDataList.add(guideTitle);
                mDataList.add(guidelist.get(0));
            }

            List<CustomerFollowRecordVo> followlist = mCustomerProfileVo.getFollowRecordList();
            if (!CollectionUtils.isEmpty(followlist)) {
                TitleData followTitle = new TitleData(3, "跟进记录");
                // Follow and history titles both use -1 as their count, unlike the contacts and
                // guide titles, which carry real totals.
                followTitle.mCount = -1;
                mDataList.add(followTitle);

                mDataList.add(followlist.get(0));
            }

            List<EsfUserProfileHistoryVo> history = mCustomerProfileVo.getCustomerFootPrintList();
            if (!CollectionUtils.isEmpty(history)) {
                TitleData historyTitle = new TitleData(4, "房源浏览历史");
                historyTitle.mCount = -1;
                mDataList.add(historyTitle);
                // At most three history entries are shown: with five entries, subList(0, 3) adds
                // indexes 0 to 2, and with two entries both are added.
                if (history.size() > 3) {
                    mDataList.addAll(history.subList(0, 3));
                } else {
                    mDataList.addAll(history);
                }

            }

            // Sent once after all sections are built, so the RecyclerView rebinds the whole list
            // in one pass.
            notifyDataSetChanged();
        }
    }

    /**
     * Plain holder for a section header row; updateDataList sets the type to 1 to 4 for the
     * contacts, guide, follow and history sections and fills in the count and right-side settings.
     */
    public static class TitleData {
        public int mType;
        public String mTitle;
        public int mCount;
        /**
         * Stays true unless updateDataList hides it for a contacts title whose customer type is
         * not 3.
         */
        public boolean mRightViewVisible = true;
        /**
         * Stays 0 unless set; only the contacts title for customer type 3 gets an image id.
         */
        public int mActionImageResId;

        public TitleData(int type, String title) {
            mType = type;
            mTitle = title;
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public TitleViewHolder(View view, ViewDataBinding binding) {
            super(view);
            mBinding = binding;
        }

        /**
         * Each bind wraps the title in a new view model, so a recycled holder never shows the
         * previous title's values.
         */
        public void bindView(TitleData data) {
            EsfCustomerProfileTitleVM vm = new EsfCustomerProfileTitleVM(data);

            mBinding.setVariable(BR.customerTitleVM, vm);
            mBinding.setVariable(BR.listener, mListener);
        }
    }

    public class BaseInfoViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public BaseInfoViewHolder(View view, ViewDataBinding binding) {
            super(view);
            mBinding = binding;
        }

        public void bindView(EsfCustomerDetailVo detailVo) {
            EsfCustomerProfileBaseInfoVM vm = new EsfCustomerProfileBaseInfoVM(detailVo);

            mBinding.setVariable(BR.customerBaseInfoVM, vm);
            mBinding.setVariable(BR.listener, mListener);
        }
    }

    public class RobCustomerBaseInfoViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public RobCustomerBaseInfoViewHolder(View view, ViewDataBinding binding) {
            super(view);
            mBinding = binding;
        }

        /**
         * Only the view model is bound here; this layout gets no click listener.
         */
        public void bindView(EsfCustomerProfileVo detailVo) {
            EsfRobCustomerProfileBaseInfoVM vm = new EsfRobCustomerProfileBaseInfoVM(detailVo);

            mBinding.setVariable(BR.customer, vm);
        }
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public ContactViewHolder(View view, ViewDataBinding binding) {
            super(view);
            mBinding = binding;
        }

        public void bindView(CustomerContractVo contractVo) {
            // Reads the type from the stored profile, not the row, so all contact rows share one
            // flag; types 2, 3, 4 and 5 enable the contact actions and any other type, such as 1
            // or 6, disables them.
            int userType = mCustomerProfileVo.getCustomerDetailVo().getCustType();
            boolean exitOperation = (userType == 2 || userType == 3 || userType == 4 || userType == 5);
            EsfCustomerProfileContractVM vm = new EsfCustomerProfileContractVM(contractVo, exitOperation);

            mBinding.setVariable(BR.customerContactVM, vm);
            mBinding.setVariable(BR.listener, mListener);
        }
    }

    public class GuideViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public GuideViewHolder(View view, ViewDataBinding binding) {
            super(view);
            mBinding = binding;
        }

        public void bindView(EsfGuideAndReportVo guideVo) {
            // The view model is bound before its house records are filled, and the records list is
            // built fresh on each bind from the entry's guide houses.
            EsfCustomerProfileGuideVM vm = new EsfCustomerProfileGuideVM(guideVo);

            mBinding.setVariable(BR.customerGuideVM, vm);
            mBinding.setVariable(BR.listener, mListener);

            List<EsfTakeATripHouseItemVm> houseList = new ArrayList<>();
            EsfTakeATripHouseItemVm houseItemVm = null;
            // Converts each guided house into an item view model in list order, so the first house
            // in the entry is the first record shown.
            for (EsfGuideHouseVo esfGuideHouseVo : guideVo.getGuideHouseList()) {
                houseItemVm = new EsfTakeATripHouseItemVm().parseEntity(esfGuideHouseVo);
                houseList.add(houseItemVm);
            }
            vm.setRecords(houseList);

        }
    }


    public class ZFGuideViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public ZFGuideViewHolder(View view, ViewDataBinding binding) {
            super(view);
            mBinding = binding;
        }

        public void bindView(EsfGuideAndReportVo guideVo) {
            // This view model takes no constructor argument; its records and guide entry are set
            // before it is bound.
            ZfCustomerProfileGuideVm vm = new ZfCustomerProfileGuideVm();

            List<EsfTakeATripHouseItemVm> houseList = new ArrayList<>();
            EsfTakeATripHouseItemVm houseItemVm = null;
            // Each rental house summary becomes an item view model through the rental parser, in
            // the same order as the entry's list.
            for (EsfGuideAndReportVo.ZfHouseSimpleVo zfHouseSimpleVo : guideVo.getSzRentHouseSimpleDTOList()) {
                houseItemVm = new EsfTakeATripHouseItemVm().parseZFHouseEntity(zfHouseSimpleVo);
                houseList.add(houseItemVm);
            }
            vm.setRecords(houseList
            );
            vm.setGuideVo(guideVo);
            mBinding.setVariable(BR.customerGuideVM, vm);
            mBinding.setVariable(BR.listener, mListener);
        }
    }

    /**
     * Holds direct view references found once per inflated layout, since this layout's binding
     * object is not kept.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvTimeAndTitle;
        View llAppointmentHouseInfo;
        ImageView ivTimelineHousePhoto;
        TextView tvTimelineHouseName;
        TextView tvTimelineHousePrice;
        TextView tvTimelineHouseType;

        LinearLayout llAppointmentComment;
        TextView tvComment;
        EsfHouseDetailCommentView ownerAttitude;
        EsfHouseDetailCommentView keepTime;

        public HistoryViewHolder(View view) {
            super(view);

            tvTimeAndTitle = (TextView) view.findViewById(R.id.esf_user_profile_timeline_appointment_title);
            llAppointmentHouseInfo = view.findViewById(R.id.ll_appointment_house_info);
            ivTimelineHousePhoto = (ImageView) view.findViewById(R.id.iv_timeline_house_photo);
            tvTimelineHouseName = (TextView) view.findViewById(R.id.tv_timeline_house_name);
            tvTimelineHousePrice = (TextView) view.findViewById(R.id.tv_timeline_house_price);
            tvTimelineHouseType = (TextView) view.findViewById(R.id.tv_timeline_house_type);

            llAppointmentComment = (LinearLayout) view.findViewById(R.id.ll_appointment_owner_comment);
            tvComment = (TextView) view.findViewById(R.id.tv_appointment_owner_comment);
            ownerAttitude = (EsfHouseDetailCommentView) view.findViewById(R.id.owner_attitude);
            keepTime = (EsfHouseDetailCommentView) view.findViewById(R.id.keep_time);
        }

        public void bindView(EsfUserProfileHistoryVo vo) {
            // Resets the photo to the placeholder and clears any earlier image first, so a
            // recycled row does not keep the previous house's picture while a new one loads or
            // when there is none.
            ivTimelineHousePhoto.setBackgroundResource(R.mipmap.esf_house_noimage_holder_1);
            ivTimelineHousePhoto.setImageDrawable(null);
            if (vo != null) {
                // The creation time is taken as epoch milliseconds and shown as year/month/day
                // followed by a space and the event name.
                tvTimeAndTitle.setText(mSimpleDateFormat.format(new Date(vo.getCreateTime())) + " " + vo.getEventName());
                EsfUserProfileHistorySubscribeVo historyDetail = vo.getProfileHistoryDetailDTO();
                // Placeholders are written first so that rows with no detail or no house summary
                // still replace text left from a previous bind.
                tvTimelineHouseName.setText("--");
                tvTimelineHouseType.setText("--");
                tvTimelineHousePrice.setText("--万");
                if (historyDetail != null) {
                    EsfUserProfileSimpleHouseVo esfUserProfileSimpleHouseVo = historyDetail.getHouseSimpleDTO();
                    if (esfUserProfileSimpleHouseVo != null) {
                        if (!TextUtils.isEmpty(esfUserProfileSimpleHouseVo.getCoverPic())) {
                            // An image load starts only for a non-empty cover URL; otherwise the
                            // placeholder set above stays.
                            FddImageLoader.loadeImage(ivTimelineHousePhoto, esfUserProfileSimpleHouseVo.getCoverPic()).execute();
                        }

                        if (!TextUtils.isEmpty(esfUserProfileSimpleHouseVo.getCellName())) {
                            tvTimelineHouseName.setText(esfUserProfileSimpleHouseVo.getCellName());
                        } else {
                            tvTimelineHouseName.setText("--");
                        }
                        // Builds the layout text: with a layout string and an area of 89, it
                        // becomes the layout string, two spaces, then 89 and the area unit. With
                        // no layout string it is the area alone, and with an area of 0 or less the
                        // area is left out.
                        String huxing = esfUserProfileSimpleHouseVo.getHuxing();
                        if (!TextUtils.isEmpty(huxing)) {
                            if (esfUserProfileSimpleHouseVo.getArea() > 0) {
                                huxing += "  " + esfUserProfileSimpleHouseVo.getArea() + "平米";
                            }
                        } else {
                            if (esfUserProfileSimpleHouseVo.getArea() > 0) {
                                huxing = esfUserProfileSimpleHouseVo.getArea() + "平米";
                            }
                        }
                        if (!TextUtils.isEmpty(huxing)) {
                            tvTimelineHouseType.setText(huxing);
                        } else {
                            tvTimelineHouseType.setText("--");
                        }
                        // A negative price shows the placeholder, while zero or more is shown with
                        // the price unit, so a price of 0 shows as 0 followed by the unit.
                        tvTimelineHousePrice.setText(
                                esfUserProfileSimpleHouseVo.getPrice() < 0
                                        ? "--万"
                                        : esfUserProfileSimpleHouseVo.getPrice() + "万");
                    }
                }

                // Only the first comment is used, and only when it exists and is not null;
                // otherwise the whole comment block is hidden.
                if (vo.getProfileHistoryDetailDTO() != null && vo.getProfileHistoryDetailDTO().getCommentList() != null
                        && vo.getProfileHistoryDetailDTO().getCommentList().size() != 0
                        && vo.getProfileHistoryDetailDTO().getCommentList().get(0) != null) {
                    llAppointmentComment.setVisibility(View.VISIBLE);
                    EsfUserProfileCommentVo comment = vo.getProfileHistoryDetailDTO()
                            .getCommentList().get(0);
                    // An empty comment text hides just the text view, while the attitude and
                    // on-time ratings below are still filled in.
                    if (TextUtils.isEmpty(comment.getContent())) {
                        tvComment.setVisibility(View.GONE);
                    } else {
                        tvComment.setVisibility(View.VISIBLE);
                        tvComment.setText(comment.getContent());
                    }

                    ownerAttitude.setData(comment.getAttitude());
                    keepTime.setData(comment.getOntimeDegree());
                } else {
                    llAppointmentComment.setVisibility(View.GONE);
                }
            }
        }
    }

    public class NewHouseGuideViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public NewHouseGuideViewHolder(View view, ViewDataBinding binding) {
            super(view);
            mBinding = binding;
        }

        public void bindView(EsfGuideAndReportVo guideVo) {
            // The whole entry goes into a new report view model on each bind; unlike the
            // second-hand guide holder, no house records are built here.
            EsfCustomerProfileNewHouseReportVM vm = new EsfCustomerProfileNewHouseReportVM(guideVo);

            mBinding.setVariable(BR.customerNewHouseReportVM, vm);
            mBinding.setVariable(BR.listener, mListener);
        }
    }

    public class FollowViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public FollowViewHolder(View view, ViewDataBinding binding) {
            super(view);
            mBinding = binding;
        }

        public void bindView(CustomerFollowRecordVo vo) {
            // The view model is set up with the context before the record is passed in, and a new
            // one is made for each bind.
            EsfCustomerProfileFollowVM vm = new EsfCustomerProfileFollowVM();
            vm.setMediaManager(context);
            vm.setFollowRecordList(vo);

            mBinding.setVariable(BR.customerFollowRecordVM, vm);
            mBinding.setVariable(BR.listener, mListener);
        }
    }
}
