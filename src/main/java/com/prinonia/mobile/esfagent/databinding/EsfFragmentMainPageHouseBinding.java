/*
 * Binds the main-page house layout to a HouseMainPageVo and fills six TextViews with counts from
 * it. The constructor copies every view out of the inflated tree into public fields. setHouseVo
 * stores the object, marks it dirty and asks for a rebind. When the framework later runs
 * executeBindings, it reads six long counts, turns them into strings and writes them into the six
 * TextViews. A long of dirty flags carries changes from the setters to executeBindings, and every
 * access to it synchronizes on the binding: bit 0x1 means houseVo changed and bit 0x2 means a full
 * refresh.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;

/**
 * Holds direct references to the layout's views, so callers never look views up by id.
 */
public class EsfFragmentMainPageHouseBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 7 to 33 are listed here.
        // Slots 0 to 6 (the root and the six text-bound views) are not listed, and the constructor
        // clears their tags once they are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.esf_customer_refreshlayout, 7);
        sViewsWithIds.put(R.id.esf_main_no_empty_v, 8);
        sViewsWithIds.put(R.id.esf_main_banner, 9);
        // The ids come from two R classes, com.prinonia.mobile.esfagent.R and
        // com.quavanor.mobile.agent.R, so the layout must use ids that exist in both resource sets
        // as referenced here.
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_search, 10);
        sViewsWithIds.put(R.id.rl_add_house, 11);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_add_house, 12);
        sViewsWithIds.put(R.id.rl_company_house, 13);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_company_house, 14);
        sViewsWithIds.put(R.id.fl_fdd_house, 15);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_fdd_house, 16);
        sViewsWithIds.put(R.id.rl_my_customer_house, 17);
        sViewsWithIds.put(R.id.tv_my_customer_house_title, 18);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_my_customer_house, 19);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_my_stationed_house, 20);
        sViewsWithIds.put(R.id.tv_my_stationed_house, 21);
        sViewsWithIds.put(R.id.tv_my_stationed_house_hint, 22);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.iv_maintain_house_hint, 23);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_my_company_all_house, 24);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_my_company_opening_house, 25);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_my_company_geoponics_house, 26);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_my_company_varify_refuse_house, 27);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.ll_my_company_not_follow_15days_house, 28);
        sViewsWithIds.put(R.id.blank_view, 29);
        sViewsWithIds.put(R.id.rl_associates, 30);
        sViewsWithIds.put(R.id.tv_detail_title, 31);
        sViewsWithIds.put(R.id.tv_detail_desc, 32);
        sViewsWithIds.put(com.quavanor.mobile.agent.R.id.tv_find_out_detail, 33);
    }
    // views
    @NonNull
    public final android.view.View blankView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout esfCustomerRefreshlayout;
    @NonNull
    public final android.widget.LinearLayout esfFragmentCustomerRoot;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.HouseHomePageSlideView esfMainBanner;
    @NonNull
    public final android.support.v4.widget.NestedScrollView esfMainNoEmptyV;
    @NonNull
    public final android.widget.RelativeLayout flFddHouse;
    @NonNull
    public final android.widget.ImageView ivMaintainHouseHint;
    @NonNull
    public final android.widget.LinearLayout llMyCompanyAllHouse;
    @NonNull
    public final android.widget.LinearLayout llMyCompanyGeoponicsHouse;
    @NonNull
    public final android.widget.LinearLayout llMyCompanyNotFollow15daysHouse;
    @NonNull
    public final android.widget.LinearLayout llMyCompanyOpeningHouse;
    @NonNull
    public final android.widget.LinearLayout llMyCompanyVarifyRefuseHouse;
    @NonNull
    public final android.widget.RelativeLayout llMyCustomerHouse;
    @NonNull
    public final android.widget.RelativeLayout llMyStationedHouse;
    @NonNull
    public final android.widget.RelativeLayout rlAddHouse;
    @NonNull
    public final android.widget.RelativeLayout rlAssociates;
    @NonNull
    public final android.widget.RelativeLayout rlCompanyHouse;
    @NonNull
    public final android.widget.RelativeLayout rlMyCustomerHouse;
    @NonNull
    public final android.widget.TextView tvAddHouse;
    @NonNull
    public final android.widget.TextView tvCompanyHouse;
    @NonNull
    public final android.widget.TextView tvDetailDesc;
    @NonNull
    public final android.widget.TextView tvDetailTitle;
    @NonNull
    public final android.widget.TextView tvFddHouse;
    @NonNull
    public final android.widget.TextView tvFindOutDetail;
    @NonNull
    public final android.widget.TextView tvMyCompanyAllHouse;
    @NonNull
    public final android.widget.TextView tvMyCompanyGeoponicsHouse;
    @NonNull
    public final android.widget.TextView tvMyCompanyNotFollow15daysHouse;
    @NonNull
    public final android.widget.TextView tvMyCompanyOpeningHouse;
    @NonNull
    public final android.widget.TextView tvMyCompanyVarifyRefuseHouse;
    @NonNull
    public final android.widget.TextView tvMyCustomerHouse;
    @NonNull
    public final android.widget.TextView tvMyCustomerHouseTitle;
    @NonNull
    public final android.widget.TextView tvMyStationedHouse;
    @NonNull
    public final android.widget.TextView tvMyStationedHouseHint;
    @NonNull
    public final android.widget.TextView tvSearch;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.entity.HouseMainPageVo mHouseVo;

    public EsfFragmentMainPageHouseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 means no observable fields are tracked, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0);
        // The array size 34 covers slots 0 to 33, and 33 is the highest slot in sViewsWithIds.
        // Adding a view means raising this count along with the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.blankView = (android.view.View) bindings[29];
        this.esfCustomerRefreshlayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[7];
        this.esfFragmentCustomerRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the view's plain tag after mapping, as is also done for each text-bound view
        // below.
        this.esfFragmentCustomerRoot.setTag(null);
        this.esfMainBanner = (com.prinonia.mobile.esfagent.widget.HouseHomePageSlideView) bindings[9];
        this.esfMainNoEmptyV = (android.support.v4.widget.NestedScrollView) bindings[8];
        this.flFddHouse = (android.widget.RelativeLayout) bindings[15];
        this.ivMaintainHouseHint = (android.widget.ImageView) bindings[23];
        this.llMyCompanyAllHouse = (android.widget.LinearLayout) bindings[24];
        this.llMyCompanyGeoponicsHouse = (android.widget.LinearLayout) bindings[26];
        this.llMyCompanyNotFollow15daysHouse = (android.widget.LinearLayout) bindings[28];
        this.llMyCompanyOpeningHouse = (android.widget.LinearLayout) bindings[25];
        this.llMyCompanyVarifyRefuseHouse = (android.widget.LinearLayout) bindings[27];
        this.llMyCustomerHouse = (android.widget.RelativeLayout) bindings[19];
        this.llMyStationedHouse = (android.widget.RelativeLayout) bindings[20];
        this.rlAddHouse = (android.widget.RelativeLayout) bindings[11];
        this.rlAssociates = (android.widget.RelativeLayout) bindings[30];
        this.rlCompanyHouse = (android.widget.RelativeLayout) bindings[13];
        this.rlMyCustomerHouse = (android.widget.RelativeLayout) bindings[17];
        this.tvAddHouse = (android.widget.TextView) bindings[12];
        this.tvCompanyHouse = (android.widget.TextView) bindings[14];
        this.tvDetailDesc = (android.widget.TextView) bindings[32];
        this.tvDetailTitle = (android.widget.TextView) bindings[31];
        this.tvFddHouse = (android.widget.TextView) bindings[16];
        this.tvFindOutDetail = (android.widget.TextView) bindings[33];
        this.tvMyCompanyAllHouse = (android.widget.TextView) bindings[2];
        this.tvMyCompanyAllHouse.setTag(null);
        this.tvMyCompanyGeoponicsHouse = (android.widget.TextView) bindings[4];
        this.tvMyCompanyGeoponicsHouse.setTag(null);
        this.tvMyCompanyNotFollow15daysHouse = (android.widget.TextView) bindings[6];
        this.tvMyCompanyNotFollow15daysHouse.setTag(null);
        this.tvMyCompanyOpeningHouse = (android.widget.TextView) bindings[3];
        this.tvMyCompanyOpeningHouse.setTag(null);
        this.tvMyCompanyVarifyRefuseHouse = (android.widget.TextView) bindings[5];
        this.tvMyCompanyVarifyRefuseHouse.setTag(null);
        this.tvMyCustomerHouse = (android.widget.TextView) bindings[1];
        this.tvMyCustomerHouse.setTag(null);
        this.tvMyCustomerHouseTitle = (android.widget.TextView) bindings[18];
        this.tvMyStationedHouse = (android.widget.TextView) bindings[21];
        this.tvMyStationedHouseHint = (android.widget.TextView) bindings[22];
        this.tvSearch = (android.widget.TextView) bindings[10];
        // Links the root view back to this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // Schedules the first pass. Because flag 0x2 passes the 0x3 check in executeBindings, the
        // six TextViews get text ("0" each) even if no houseVo is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1. That is harmless, because
                // executeBindings handles 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings. The field starts
            // with every bit set, and invalidateAll then sets it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 291. That tells the caller this layout has no such
     * variable, and nothing is stored in that case.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 291: binding id of the houseVo variable
        if (291 == variableId) {
            setHouseVo((com.prinonia.mobile.esfagent.entity.HouseMainPageVo) variable);
        }
        else {
            // An unknown id is ignored rather than rejected, so a wrong id fails quietly.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order is: store the object, set bit 0x1 under the lock, notify listeners of property
     * 291, then request the rebind. The text is written later in executeBindings, not here.
     */
    public void setHouseVo(@Nullable com.prinonia.mobile.esfagent.entity.HouseMainPageVo HouseVo) {
        this.mHouseVo = HouseVo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks registered on this binding that the houseVo property changed.
        notifyPropertyChanged(291);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.entity.HouseMainPageVo getHouseVo() {
        return mHouseVo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside HouseMainPageVo is observed. A changed count inside the same object only
        // shows up after setHouseVo is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock. A setter that runs during
        // this pass then marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every value in this pass comes from the same object.
        com.prinonia.mobile.esfagent.entity.HouseMainPageVo houseVo = mHouseVo;
        // The 0L defaults are what make a null houseVo show "0". For example, if houseVo is null,
        // String.valueOf(0L) gives "0" for each view.
        long houseVoCompanyRelatedHouseCheckRealFailedJavaLangLong = 0L;
        java.lang.String houseVoCompanyRelatedHouseCheckRealFailedJavaLangString = null;
        long houseVoMyRelatedHouseHouseBenefitJavaLangLong = 0L;
        long houseVoCompanyRelatedHouseNotFollowedJavaLangLong = 0L;
        java.lang.String houseVoCompanyRelatedHouseNotFollowedJavaLangString = null;
        java.lang.String houseVoCompanyRelatedHouseJavaLangString = null;
        long houseVoCompanyRelatedHouseJavaLangLong = 0L;
        java.lang.String houseVoMyRelatedHouseHouseBenefitJavaLangString = null;
        java.lang.String houseVoCompanyRelatedHouseCreateByMeJavaLangString = null;
        java.lang.String houseVoCompanyRelatedHouseMatchMyBizJavaLangString = null;
        long houseVoCompanyRelatedHouseMatchMyBizJavaLangLong = 0L;
        long houseVoCompanyRelatedHouseCreateByMeJavaLangLong = 0L;

        // Bit 0x1 (houseVo set) or bit 0x2 (invalidateAll) is enough to recompute all six strings.
        // No finer per-field tracking exists.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null houseVo the getters are skipped, but the String.valueOf calls below
                // still run on the zero defaults.
                if (houseVo != null) {
                    // read houseVo.companyRelatedHouseCheckRealFailed
                    houseVoCompanyRelatedHouseCheckRealFailedJavaLangLong = houseVo.getCompanyRelatedHouseCheckRealFailed();
                    // read houseVo.myRelatedHouseHouseBenefit
                    houseVoMyRelatedHouseHouseBenefitJavaLangLong = houseVo.getMyRelatedHouseHouseBenefit();
                    // read houseVo.companyRelatedHouseNotFollowed
                    houseVoCompanyRelatedHouseNotFollowedJavaLangLong = houseVo.getCompanyRelatedHouseNotFollowed();
                    // read houseVo.companyRelatedHouse
                    houseVoCompanyRelatedHouseJavaLangLong = houseVo.getCompanyRelatedHouse();
                    // read houseVo.companyRelatedHouseCreateByMe
                    houseVoCompanyRelatedHouseCreateByMeJavaLangLong = houseVo.getCompanyRelatedHouseCreateByMe();
                    // read houseVo.companyRelatedHouseMatchMyBiz
                    houseVoCompanyRelatedHouseMatchMyBizJavaLangLong = houseVo.getCompanyRelatedHouseMatchMyBiz();
                }


                // read String.valueOf(houseVo.companyRelatedHouseCheckRealFailed)
                houseVoCompanyRelatedHouseCheckRealFailedJavaLangString = java.lang.String.valueOf(houseVoCompanyRelatedHouseCheckRealFailedJavaLangLong);
                // read String.valueOf(houseVo.myRelatedHouseHouseBenefit)
                houseVoMyRelatedHouseHouseBenefitJavaLangString = java.lang.String.valueOf(houseVoMyRelatedHouseHouseBenefitJavaLangLong);
                // read String.valueOf(houseVo.companyRelatedHouseNotFollowed)
                houseVoCompanyRelatedHouseNotFollowedJavaLangString = java.lang.String.valueOf(houseVoCompanyRelatedHouseNotFollowedJavaLangLong);
                // read String.valueOf(houseVo.companyRelatedHouse)
                houseVoCompanyRelatedHouseJavaLangString = java.lang.String.valueOf(houseVoCompanyRelatedHouseJavaLangLong);
                // read String.valueOf(houseVo.companyRelatedHouseCreateByMe)
                houseVoCompanyRelatedHouseCreateByMeJavaLangString = java.lang.String.valueOf(houseVoCompanyRelatedHouseCreateByMeJavaLangLong);
                // read String.valueOf(houseVo.companyRelatedHouseMatchMyBiz)
                houseVoCompanyRelatedHouseMatchMyBizJavaLangString = java.lang.String.valueOf(houseVoCompanyRelatedHouseMatchMyBizJavaLangLong);


        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing of values and views does not follow the names. companyRelatedHouse fills
            // the all-house view, matchMyBiz the geoponics view, notFollowed the not-followed
            // view, createByMe the opening view, checkRealFailed the verify-refuse view, and
            // myRelatedHouseHouseBenefit the my-customer view.
            TextViewBindingAdapter.setText(this.tvMyCompanyAllHouse, houseVoCompanyRelatedHouseJavaLangString);
            TextViewBindingAdapter.setText(this.tvMyCompanyGeoponicsHouse, houseVoCompanyRelatedHouseMatchMyBizJavaLangString);
            TextViewBindingAdapter.setText(this.tvMyCompanyNotFollow15daysHouse, houseVoCompanyRelatedHouseNotFollowedJavaLangString);
            TextViewBindingAdapter.setText(this.tvMyCompanyOpeningHouse, houseVoCompanyRelatedHouseCreateByMeJavaLangString);
            TextViewBindingAdapter.setText(this.tvMyCompanyVarifyRefuseHouse, houseVoCompanyRelatedHouseCheckRealFailedJavaLangString);
            TextViewBindingAdapter.setText(this.tvMyCustomerHouse, houseVoMyRelatedHouseHouseBenefitJavaLangString);

        }
    }

    @NonNull
    public static EsfFragmentMainPageHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentMainPageHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it when attachToRoot is true and
        // builds this binding. The cast holds only while this layout maps to this class.
        return (EsfFragmentMainPageHouseBinding) DataBindingUtil.inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_fragment_main_page_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfFragmentMainPageHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so layout params that depend on a parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentMainPageHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the root tag check
        // below applies.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_fragment_main_page_house, null, false), bindingComponent);
    }

    @NonNull
    public static EsfFragmentMainPageHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfFragmentMainPageHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout, or a view whose
        // tag was changed or cleared, fails here with the tag shown in the message.
        if (!"layout/esf_fragment_main_page_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfFragmentMainPageHouseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseVo
        flag 1 (0x2L): null
    flag mapping end*/
}
