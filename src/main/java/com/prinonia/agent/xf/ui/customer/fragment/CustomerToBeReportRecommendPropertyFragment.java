/*
 * Shows one customer's recommended properties for one stage (type 0, 1 or 2), with a header
 * holding the customer's details and a row per property. The base list calls toLoadData, which
 * asks the presenter for the list and polls until fetchRecommendPropertyListResult stores the
 * response and raises isLoadDataFinish. toUpdateViewList then redraws the header before the rows
 * are rebound. Tapping a row's report button opens a date wheel, and the chosen time feeds
 * baobeiAndGuideRequest, which fills presenter state. The intention link opens an editor, and its
 * result is written back into the stored response and sent on through customerRecommend.
 */
package com.prinonia.agent.xf.ui.customer.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.DateUtils;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.CustomerEntity;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerBaseInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FillPhoneListEntity;
import com.prinonia.agent.xf.entity.pojo.customer.RecommendPropertyEntity;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.customer.CustomerModel;
import com.prinonia.agent.xf.logic.customer.CustomerPresenter;
import com.prinonia.agent.xf.logic.customer.ICustomerContract;
import com.prinonia.agent.xf.ui.base.fragment.BaseListFragment;
import com.prinonia.agent.xf.ui.customer.ACT_CustomerReportBuyHouseIntention;
import com.prinonia.agent.xf.ui.customer.Act_ReportResult;
import com.prinonia.agent.xf.ui.house.NewPropertyDetailActivity;
import com.prinonia.agent.xf.ui.widget.LabelView;
import com.prinonia.agent.xf.ui.widget.dialog.WheelSelectDateDialog;
import com.prinonia.agent.xf.utils.ToolUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerToBeReportRecommendPropertyFragment extends BaseListFragment<CustomerPresenter, CustomerModel, RecommendPropertyEntity.MostMatchCustHouse> implements View.OnClickListener, ICustomerContract.View, PubBasePresenter.FillPhoneCallBack {
    /**
     * onActivityResult refreshes the list for this request code only when the returned intent
     * carries is_refresh set to true.
     */
    public static final int REQUEST_CUSTOMER_EDIT = 52;
    /**
     * Request code for the intention editor opened from the 去完善 link; its result is copied into
     * custInfoDto and sent through customerRecommend.
     */
    public static final int REQUEST_BUY_HOUSE_INTENTION = 17;

    /**
     * Stage values compared with type: stage 0 shows the intention-completion block in the header,
     * and the other stages show purchase intent plus one property line; each stage also picks its
     * own event-log names.
     */
    private static final int TYPE_DAI_BAOBEI = 0;
    private static final int TYPE_DAI_DAIKAN = 1;
    private static final int TYPE_DAI_CHENGJIAO = 2;
    //匹配度都为0
    private static final int TYPE_MATCH_RATE_ZERO = -1;
    //匹配度存在不为0
    private static final int TYPE_MATCH_RATE_NOT_ZERO = -2;

    /**
     * Passed to the presenter on every fetch and read on every header update and click, so
     * changing it affects the next load and the next logged event.
     */
    private int type = TYPE_DAI_BAOBEI;
    /**
     * Copied to mPresenter.mobile in initViews, so it must be set before the views are
     * initialized.
     */
    private String custMobile = "";
    private int propertyMatchRate;
    /**
     * Shown in the header only for stage 1; when it is empty or null the header shows 无.
     */
    private String houseName;
    /**
     * Inflated and added as a list header on the first header update only; later updates reuse it.
     */
    private View headView;
    /**
     * Last successful response, null until the first one arrives; the header, the call and message
     * buttons, the intention editor and report preparation all read from it.
     */
    private RecommendPropertyEntity recommendPropertyEntity;
    private Button btn_customer_call;
    private Button btn_customer_message;

    public void setType(int type) {
        this.type = type;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public void setPropertyMatchRate(int propertyMatchRate){
        this.propertyMatchRate = propertyMatchRate;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dai_baobei_recommend_property;
    }

    public int getItemView() {
        return R.layout.item_dai_baobei_recommend_property_list;
    }

    /**
     * Hands the customer mobile to the presenter, then requests city regions only when the
     * app-wide cache has none.
     */
    @Override
    public void initViews() {
        super.initViews();
        mPresenter.mobile = custMobile;

        if (MyXfContext.getMyInstance().getCityAreas() == null) {
            if (mPresenter != null) {
                mPresenter.requestCityRegion(getCityId(), null);
            }
        }
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Both ids default to 0 when the host activity's intent lacks the extra.
        if(getActivity().getIntent() != null){
            isPlatformCust = getActivity().getIntent().getIntExtra("cust_platform",0);
            saasCustId  = getActivity().getIntent().getIntExtra("cust_saas_id",0);
        }
    }

    /**
     * The hint-stripping step runs only for a non-empty mobile; an empty or null value goes to the
     * presenter as it is.
     */
    private void fetchRecommendPropertyList(){
        String mobile = custMobile;
        if (!TextUtils.isEmpty(custMobile)) {
            mobile = getMobileWithoutHint(custMobile);
        }
        mPresenter.fetchRecommendPropertyList(mobile, type);
    }

    /**
     * Volatile, so the write made in fetchRecommendPropertyListResult is seen by the polling loop
     * in toLoadData.
     */
    private volatile boolean isLoadDataFinish = false;
    /**
     * Backs the rows. A successful response replaces it with houseList, and getItemView indexes
     * into it directly by position.
     */
    private List<RecommendPropertyEntity.MostMatchCustHouse> intentPropertyList = new ArrayList<>();
    private int isPlatformCust = 0;
    private int saasCustId = 0;
    @Override
    protected List<RecommendPropertyEntity.MostMatchCustHouse> toLoadData(int page) {
        // Cleared before each load so that a completion left over from an earlier load cannot end
        // this wait.
        isLoadDataFinish = false;
        // Only page 0 fetches. Because getPageSize returns Integer.MAX_VALUE, the whole list comes
        // back in one page, and any later page gets an empty list.
        if (page != 0) {
            return new ArrayList<>();
        }
        fetchRecommendPropertyList();
        // Checks every 100 ms and blocks the calling thread. The wait ends only when
        // fetchRecommendPropertyListResult runs, whether or not the request succeeded.
        while (true) {
            SystemClock.sleep(100);
            if (isLoadDataFinish) {
                break;
            }
        }
        // When the request fails, the list from the previous load is returned unchanged.
        return intentPropertyList;
    }

    @Override
    protected void toUpdateViewList() {
        // Runs before super so the header shows the same response as the rows about to be rebound.
        updateListHeader(recommendPropertyEntity);
        super.toUpdateViewList();
    }

    /**
     * Set when a date is picked in the wheel dialog; later passed to ToolUtil when building the
     * project list and to Act_ReportResult.
     */
    private String datetime;

    /**
     * Views are looked up and click listeners reattached on every call. Gender is hidden first and
     * shown only for codes 1 or 2, so any other code leaves it hidden. A null entity leaves the
     * other header views as they were.
     */
    private void updateListHeader(RecommendPropertyEntity recommendPropertyEntity) {
        if (headView == null) {
            headView = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_dai_baobei_recommend_property, null);
            addHeaderView(headView);
        }
        TextView tv_customer_name = (TextView) headView.findViewById(R.id.tv_customer_name);
        TextView tv_customer_mobile = (TextView) headView.findViewById(R.id.tv_customer_mobile);
        TextView tv_customer_gender = (TextView) headView.findViewById(R.id.tv_customer_gender);
        tv_customer_gender.setVisibility(View.GONE);
        btn_customer_message = (Button) headView.findViewById(R.id.btn_customer_message);
        btn_customer_call = (Button) headView.findViewById(R.id.btn_customer_call);
        btn_customer_message.setOnClickListener(this);
        btn_customer_call.setOnClickListener(this);
        LinearLayout ll_guide_or_deal = (LinearLayout) headView.findViewById(R.id.ll_guide_or_deal);
        TextView tv_purchase_intent = (TextView) headView.findViewById(R.id.tv_purchase_intent);
        TextView tv_property_name = (TextView) headView.findViewById(R.id.tv_property_name);
        LinearLayout ll_baobei = (LinearLayout) headView.findViewById(R.id.ll_baobei);
        TextView tv_intent_tip = (TextView) headView.findViewById(R.id.tv_intent_tip);
        ProgressBar progress_intent = (ProgressBar) headView.findViewById(R.id.progress_intent);

        if (recommendPropertyEntity != null) {
            if (recommendPropertyEntity.custGender == 2) {
                tv_customer_gender.setVisibility(View.VISIBLE);
                tv_customer_gender.setText("女士");
            } else if (recommendPropertyEntity.custGender == 1) {
                tv_customer_gender.setVisibility(View.VISIBLE);
                tv_customer_gender.setText("先生");
            }
            tv_customer_name.setText(recommendPropertyEntity.custName);
            tv_customer_mobile.setText(recommendPropertyEntity.custMobile);
            if (type == TYPE_DAI_BAOBEI) {
                ll_baobei.setVisibility(View.VISIBLE);
                ll_guide_or_deal.setVisibility(View.GONE);
                setTvIntentText(tv_intent_tip);
                // Expects the rate as digits followed by one trailing character. For example,
                // "75%" loses its last character and sets progress to 75; text that is not numeric
                // once that character is dropped throws NumberFormatException.
                String rate = recommendPropertyEntity.intentFinishRate.trim();
                if (!TextUtils.isEmpty(rate)) {
                    progress_intent.setProgress(Integer.parseInt(rate.substring(0, rate.length() - 1)));
                }
            } else {
                ll_baobei.setVisibility(View.GONE);
                ll_guide_or_deal.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(recommendPropertyEntity.purchaseIntent)) {
                    tv_purchase_intent.setText(setTextViewColor("购房意向: ", recommendPropertyEntity.purchaseIntent, "#212121"));
                } else {
                    tv_purchase_intent.setText(setTextViewColor("购房意向: ", "未填写", "#212121"));
                }
                // Stage 1 takes the property line from houseName, given through the setter, and
                // stage 2 from latestHouseInfo in the response; both fall back to 无.
                if (type == TYPE_DAI_DAIKAN) {
                    if (!TextUtils.isEmpty(houseName)) {
                        tv_property_name.setText(setTextViewColor("报备楼盘: ", houseName, "#212121"));
                    } else {
                        tv_property_name.setText(setTextViewColor("报备楼盘: ", "无", "#212121"));
                    }
                } else if (type == TYPE_DAI_CHENGJIAO) {
                    if (!TextUtils.isEmpty(recommendPropertyEntity.latestHouseInfo)) {
                        tv_property_name.setText(setTextViewColor("最近带看: ", recommendPropertyEntity.latestHouseInfo, "#212121"));
                    } else {
                        tv_property_name.setText(setTextViewColor("最近带看: ", "无", "#212121"));
                    }
                }
            }
        }
    }

    /**
     * Sets the tip as HTML with the rate coloured, then appends a clickable 去完善 link. The
     * LinkMovementMethod is needed so taps reach the ClickableSpan.
     */
    private void setTvIntentText(TextView tvIntent) {
        //设置下部(点击跳转到意向推荐页)
        tvIntent.setText(Html.fromHtml("意向完成" + "<font color='#00CEB8'>" + recommendPropertyEntity.intentFinishRate + "</font>, 完善客户意向推荐更多楼盘"));
        String tips = "去完善";
        // Converting the fromHtml result to a String drops the font markup, so the link colour
        // comes from updateDrawState instead.
        String myStrYY = Html.fromHtml("<font color='#52A1B2'>" + tips + "</font>").toString();
        SpannableString clickStr = new SpannableString(myStrYY);
        clickStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_52A1B2));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                CustomerInfoEntity infoEntity = getCustPurchaseIntent();
                Intent intent = new Intent(getActivity(), ACT_CustomerReportBuyHouseIntention.class);
                intent.putExtra("cbie", infoEntity);
                intent.putExtra("intent_from_where", 1);
                startActivityForResult(intent, REQUEST_BUY_HOUSE_INTENTION);
            }
        }, 0, myStrYY.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvIntent.append(clickStr);
        tvIntent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //服务端接口返回的参数信息
    private CustomerInfoEntity getCustPurchaseIntent(){
        // When custInfoDto is null the result is an entity with no fields copied. The district,
        // type and room lists are assigned by reference, so the new entity and the response share
        // them.
        CustomerInfoEntity infoEntity = new CustomerInfoEntity();
        if(recommendPropertyEntity.custInfoDto != null){

            infoEntity.agentId = recommendPropertyEntity.custInfoDto.agentId;
            infoEntity.custMobile = recommendPropertyEntity.custInfoDto.custMobile;
            infoEntity.custName = recommendPropertyEntity.custInfoDto.custName;
            infoEntity.custGender = recommendPropertyEntity.custInfoDto.custGender;

            infoEntity.cityId = recommendPropertyEntity.custInfoDto.cityId;
            //预算
            infoEntity.custPriceMin = recommendPropertyEntity.custInfoDto.priceMin;
            infoEntity.custPriceMax = recommendPropertyEntity.custInfoDto.priceMax;
            //面积
            infoEntity.areaMin = recommendPropertyEntity.custInfoDto.areaMin;
            infoEntity.areaMax = recommendPropertyEntity.custInfoDto.areaMax;
            //区域
            infoEntity.wholeCity = recommendPropertyEntity.custInfoDto.wholeCity;
            infoEntity.districtIds = recommendPropertyEntity.custInfoDto.districtIdList;
            //类型
            infoEntity.types = recommendPropertyEntity.custInfoDto.typesList;
            //居室
            infoEntity.rooms = recommendPropertyEntity.custInfoDto.roomsList;
            infoEntity.isHideNumber = recommendPropertyEntity.custInfoDto.isHideNumber;
        }
        return infoEntity;
    }

    /**
     * For screen widths up to 720 the limit is 4. From 721 to 1080 it is 8 when the argument
     * equals TYPE_MATCH_RATE_ZERO (-1) and 6 otherwise, and wider screens get 8. getItemView
     * passes 0, so a width of 1080 gives 6.
     */
    private int getLimitedDataLength(int isMatchRate) {
        int length;
        int screenSize = ViewUtil.getScreenWidth(getActivity());
        if (screenSize <= 1080) {
            if (screenSize <= 720) {
                length = 4;
            } else {
                if (isMatchRate == TYPE_MATCH_RATE_ZERO) {
                    length = 8;
                } else {
                    length = 6;
                }
            }
        } else {
            length = 8;
        }
        return length;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its views cached in a ViewHolder tag only when no recycled
        // view is offered; recycled rows reuse the cached lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dai_baobei_recommend_property_list, null);
            viewHolder = new ViewHolder();
            viewHolder.labelView = (LabelView) convertView.findViewById(R.id.labelView);
            viewHolder.tv_city_name = (TextView) convertView.findViewById(R.id.tv_city_name);
            viewHolder.tv_district = (TextView) convertView.findViewById(R.id.tv_district);
            viewHolder.tv_match_percent = (TextView) convertView.findViewById(R.id.tv_match_percent);
            viewHolder.tv_customer_intent = (TextView) convertView.findViewById(R.id.tv_customer_intent);
            viewHolder.tv_baobei_daikan = (TextView) convertView.findViewById(R.id.tv_baobei_daikan);
            viewHolder.tv_label_new = (TextView) convertView.findViewById(R.id.tv_label_new);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reads from intentPropertyList rather than the base adapter, so position must lie within
        // that list.
        final RecommendPropertyEntity.MostMatchCustHouse intentProperty = intentPropertyList.get(position);
        if (intentProperty != null) {
            int houseNameLengthLimited = getLimitedDataLength(0);
            // Example with a limit of 6: a ten-character name becomes its first six characters
            // followed by "...".
            if (intentProperty.houseName.length() > houseNameLengthLimited) {
                viewHolder.tv_city_name.setText(intentProperty.houseName.substring(0, houseNameLengthLimited));
                viewHolder.tv_city_name.append("...");
            } else {
                viewHolder.tv_city_name.setText(intentProperty.houseName);
            }

            if (!TextUtils.isEmpty(intentProperty.district)) {
                viewHolder.tv_district.setText("[" + intentProperty.district + "]");
            } else {
                viewHolder.tv_district.setText("");
            }
            // A rate of 50 or more shows 匹配度 with the percentage. Below 50 the text is cleared and
            // the name is cut again at a fixed 8 characters, replacing the screen-based cut made
            // above.
            if (intentProperty.matchRate >= 50) {
                viewHolder.tv_match_percent.setText(setTextViewColor("匹配度", intentProperty.matchRate + "%", "#00CEB8"));
            } else {
                viewHolder.tv_match_percent.setText("");
                if (intentProperty.houseName.length() > 8) {
                    viewHolder.tv_city_name.setText(intentProperty.houseName.substring(0, 8));
                    viewHolder.tv_city_name.append("...");
                } else {
                    viewHolder.tv_city_name.setText(intentProperty.houseName);
                }
            }

            if (TextUtils.isEmpty(intentProperty.matchedIntent)) {
                viewHolder.tv_customer_intent.setText("匹配意向: 系统推荐");
            } else {
                viewHolder.tv_customer_intent.setText("匹配意向: " + intentProperty.matchedIntent);
            }

            viewHolder.labelView.setText("" + (position + 1));
            // A rate of -1 shows the new label in place of the match text.
            if(intentProperty.matchRate==-1){
                viewHolder.tv_label_new.setVisibility(View.VISIBLE);
                viewHolder.tv_match_percent.setVisibility(View.GONE);
            } else {
                viewHolder.tv_label_new.setVisibility(View.GONE);
                viewHolder.tv_match_percent.setVisibility(View.VISIBLE);
            }
            // This runs after the branch above, so the match view ends up hidden on every row
            // whichever branch ran.
            viewHolder.tv_match_percent.setVisibility(View.GONE);
            // Rebound on every bind so the listener captures this row's property; it logs the
            // stage's event and then opens the date wheel for that property.
            viewHolder.tv_baobei_daikan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == TYPE_DAI_BAOBEI) {
                        EventLog.onEvent(getActivity(), "待报备_发现匹配楼盘_报备带看");
                    } else if (type == TYPE_DAI_DAIKAN) {
                        EventLog.onEvent(getActivity(), "未带看_发现匹配楼盘_报备带看");
                    } else {
                        EventLog.onEvent(getActivity(), "待成交_发现匹配楼盘_报备带看");
                    }
                    toShowSelectDateDialog(v, intentProperty);
                }
            });
        }

        // Set even when the row's property is null; in that case the tap does nothing. Otherwise
        // it logs the stage's event and opens the property detail by projectId.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intentProperty != null) {
                    if (type == TYPE_DAI_BAOBEI) {
                        EventLog.onEvent(getActivity(), "待报备_发现匹配楼盘_楼盘详情");
                    } else if (type == TYPE_DAI_DAIKAN) {
                        EventLog.onEvent(getActivity(), "未带看_发现匹配楼盘_楼盘详情");
                    } else {
                        EventLog.onEvent(getActivity(), "待成交_发现匹配楼盘_楼盘详情");
                    }
                    NewPropertyDetailActivity.toHere(getActivity(), intentProperty.projectId);
                }
            }
        });
        return convertView;
    }

    /**
     * Builds a type-2 wheel starting at the current time. Picking a time stores it in datetime
     * before baobeiAndGuideRequest runs, which reads that field. The reopen callback shows a new
     * dialog for the same view and property.
     */
    private void toShowSelectDateDialog(final View view, final RecommendPropertyEntity.MostMatchCustHouse intentProperty) {
        WheelSelectDateDialog wheelSelectDateDialog = new WheelSelectDateDialog.Builder(getActivity())
                .setType(2)
                .setTitle("选择带看时间")
                .setTip("")
                .setCurrentDate(DateUtils.getCurrentTimeStr())
                .setSelectDateListener(new WheelSelectDateDialog.ISelectDateListener() {
                    @Override
                    public void onSelectCompletedListener(String dateTime) {
                        datetime = dateTime;
                        baobeiAndGuideRequest(view,intentProperty);
                    }

                    @Override
                    public void onShowWheelSelectDateDialog() {
                        toShowSelectDateDialog(view,intentProperty);
                    }
                })
                .create();
        wheelSelectDateDialog.show(getChildFragmentManager(), "choose_date_alert");
    }

    /**
     * Copies the customer intention into the presenter's cbie the same way getCustPurchaseIntent
     * does, and rebuilds the presenter's projectIds from the selected project and datetime. It
     * builds a one-project, one-mobile entity and sets the two hidden-number flags from
     * isHideNumber and fullNumberReport.
     */
    private void baobeiAndGuideRequest(View view, RecommendPropertyEntity.MostMatchCustHouse intentProperty) {
        List<Integer> projectIdList = new ArrayList<>();
        projectIdList.add(intentProperty.projectId);

        CustomerInfoEntity infoEntity = new CustomerInfoEntity();
        if(recommendPropertyEntity.custInfoDto != null){

            infoEntity.agentId = recommendPropertyEntity.custInfoDto.agentId;
            infoEntity.custMobile = recommendPropertyEntity.custInfoDto.custMobile;
            infoEntity.custName = recommendPropertyEntity.custInfoDto.custName;
            infoEntity.custGender = recommendPropertyEntity.custInfoDto.custGender;

            infoEntity.cityId = recommendPropertyEntity.custInfoDto.cityId;
            //预算
            infoEntity.custPriceMin = recommendPropertyEntity.custInfoDto.priceMin;
            infoEntity.custPriceMax = recommendPropertyEntity.custInfoDto.priceMax;
            //面积
            infoEntity.areaMin = recommendPropertyEntity.custInfoDto.areaMin;
            infoEntity.areaMax = recommendPropertyEntity.custInfoDto.areaMax;
            //区域
            infoEntity.wholeCity = recommendPropertyEntity.custInfoDto.wholeCity;
            infoEntity.districtIds = recommendPropertyEntity.custInfoDto.districtIdList;
            //类型
            infoEntity.types = recommendPropertyEntity.custInfoDto.typesList;
            //居室
            infoEntity.rooms = recommendPropertyEntity.custInfoDto.roomsList;
            infoEntity.isHideNumber = recommendPropertyEntity.custInfoDto.isHideNumber;
        }
        //构造projectIds 和 intent
        mPresenter.cbie = infoEntity;
        List<SelectProjectEntity> list = ToolUtil.buildSelectProjectWithExcepetTime(projectIdList, datetime);
        // Cleared first so projectIds holds only this report's project and not those from earlier
        // selections.
        mPresenter.projectIds.clear();
        for (SelectProjectEntity each : list) {
            mPresenter.projectIds.add(each.projectId);
        }

        CustomerInfoEntity customerEntity = new CustomerInfoEntity();
        customerEntity.custMobile =recommendPropertyEntity.custMobile;
        customerEntity.projectName = intentProperty.houseName;
        List<Integer> projectId = new ArrayList<>();
        projectId.add(intentProperty.projectId);
        customerEntity.projectIds = projectId;
        List<String> mobiles = new ArrayList<>();
        mobiles.add(customerEntity.custMobile);
        customerEntity.mobiles = mobiles;
        //带看前，要拨打电话，则在带看时也要把号码隐藏进行到底
        if (recommendPropertyEntity.custInfoDto != null) {
            if (recommendPropertyEntity.custInfoDto.isHideNumber == 1) {
                isCustSupportHintRecord = true;
            } else {
                //正常提交
                isCustSupportHintRecord = false;
            }
        }
        //正式提交前，isHouseSupportHintRecord=false；则进行正常的提交报备，如果是true，则进行隐号提交报备【此处有待商榷】。
        if (intentProperty.fullNumberReport == 1) {
            isHouseSupportHintRecord = true;
        } else {
            //正式提交
            isHouseSupportHintRecord = false;
        }
    }

    @Override
    public void record(View view, CustomerInfoEntity customer) {
        mPresenter.recordHouse(customer);
    }

    /**
     * Only the value is wrapped in a font tag; the title keeps the default colour. Example:
     * ("匹配度", "80%", "#00CEB8") gives 匹配度 followed by 80% in that colour.
     */
    private Spanned setTextViewColor(String title, String namerateRate, String color) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(title + "<font color='" + color + "'>").append(namerateRate).append("</font>");
        return Html.fromHtml(buffer.toString());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_customer_message) {
            if (type == TYPE_DAI_BAOBEI) {
                EventLog.onEvent(getActivity(), "待报备_发现匹配楼盘_短信");
            } else if (type == TYPE_DAI_DAIKAN) {
                EventLog.onEvent(getActivity(), "未带看_发现匹配楼盘_短信");
            } else {
                EventLog.onEvent(getActivity(), "待成交_发现匹配楼盘_短信");
            }
            if (recommendPropertyEntity == null) {
                return;
            }
            // A number ending in ** or matching 1, a digit 3–9, one digit, four asterisks and four
            // digits (for example 138****1234) is treated as masked and goes to the hint-call
            // dialog; other numbers open the SMS app directly.
            if (!recommendPropertyEntity.custMobile.endsWith("**")  && !recommendPropertyEntity.custMobile.matches("^[1][3-9][0-9]\\*{4}\\d{4}$")) {
                AndroidUtils.sendMsg(getActivity(), recommendPropertyEntity.custMobile, "");
            }else{
                showHintCallTipDialog(recommendPropertyEntity.custMobile);
            }
        } else if (id == R.id.btn_customer_call) {
            if (type == TYPE_DAI_BAOBEI) {
                EventLog.onEvent(getActivity(), "待报备_发现匹配楼盘_电话");
            } else if (type == TYPE_DAI_DAIKAN) {
                EventLog.onEvent(getActivity(), "未带看_发现匹配楼盘_电话");
            } else {
                EventLog.onEvent(getActivity(), "待成交_发现匹配楼盘_电话");
            }
            // The call branch checks the number inside runOnUiThreadSafety and stores a plain
            // number in the inherited mobile field before dialing by name.
            runOnUiThreadSafety(new Runnable() {
                @Override
                public void run() {

                    if (recommendPropertyEntity == null) {
                        return;
                    }
                    if (!recommendPropertyEntity.custMobile.endsWith("**")&&!recommendPropertyEntity.custMobile.matches("^[1][3-9][0-9]\\*{4}\\d{4}$")){
                        mobile = recommendPropertyEntity.custMobile;
                        AppUtils.callWithName(getActivity(), getChildFragmentManager(), recommendPropertyEntity.custName, mobile);
                    }else{
                        showHintCallTipDialog(recommendPropertyEntity.custMobile);
                    }
                }
            });
        }
    }

    private CustomerBaseInfoEntity newCustomerIntent;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CUSTOMER_EDIT:
                if (data != null) {
                    boolean isChange = data.getBooleanExtra("is_refresh", false);
                    if (isChange) {
                        toRefreshListView();
                    }
                }
                break;
            // 34 is the request code recordHouseSuc passes to Act_ReportResult; its result needs
            // no handling here.
            case 34:
                break;
            case REQUEST_BUY_HOUSE_INTENTION:
                if (data != null) {
                    // Saved in a field as well, so fetchRecommendPropertyListResult puts the same
                    // intention back onto later responses. The current response is patched here,
                    // then the edited intention is sent with the hint-stripped mobile.
                    newCustomerIntent = (CustomerBaseInfoEntity) data.getSerializableExtra("cbie");
                    //回填客户意向
                    if (recommendPropertyEntity.custInfoDto != null) {
                        recommendPropertyEntity.custInfoDto.priceMin = newCustomerIntent.custPriceMin;
                        recommendPropertyEntity.custInfoDto.priceMax = newCustomerIntent.custPriceMax;
                        //面积
                        recommendPropertyEntity.custInfoDto.areaMin = newCustomerIntent.areaMin;
                        recommendPropertyEntity.custInfoDto.areaMax = newCustomerIntent.areaMax;
                        //区域
                        recommendPropertyEntity.custInfoDto.wholeCity = newCustomerIntent.wholeCity;
                        recommendPropertyEntity.custInfoDto.districtIdList = newCustomerIntent.districtIds;
                        //类型
                        recommendPropertyEntity.custInfoDto.typesList = newCustomerIntent.types;
                        //居室
                        recommendPropertyEntity.custInfoDto.roomsList = newCustomerIntent.rooms;
                    }
                    String mobile = recommendPropertyEntity.custMobile;
                    if (!TextUtils.isEmpty(mobile)) {
                        mobile = getMobileWithoutHint(mobile);
                    }
                    mPresenter.customerRecommend(mobile, newCustomerIntent);
                }
                break;
        }
    }

    @Override
    public void getCusotmerListByKeyResult(boolean flag, List<CustomerEntity> customer) {

    }

    @Override
    public void recordHouseSuc(CustomerInfoEntity customer) {
        if (customer != null) {
            customer.from = 1;
            Act_ReportResult.toHere(getActivity(), mPresenter.cbie, customer, 34, datetime);
        }
        toCloseProgressMsg();
        toRefreshListViewSlient();
    }

    @Override
    public void initCustomerInfo() {

    }

    @Override
    public EditText getEtCustomerDesc() {
        return null;
    }

    @Override
    public Button getBtnSave() {
        return null;
    }

    @Override
    public void gradeBrokerSuc() {

    }

    @Override
    public void fetchRecommendPropertyListResult(boolean flag, RecommendPropertyEntity recommendPropertyEntity) {
        if(flag){
            this.recommendPropertyEntity = recommendPropertyEntity;
            if(this.recommendPropertyEntity != null){
                intentPropertyList = this.recommendPropertyEntity.houseList;
                if(newCustomerIntent != null && this.recommendPropertyEntity.custInfoDto != null){
                    this.recommendPropertyEntity.custInfoDto.priceMin = newCustomerIntent.custPriceMin;
                    this.recommendPropertyEntity.custInfoDto.priceMax = newCustomerIntent.custPriceMax;
                    //面积
                    this.recommendPropertyEntity.custInfoDto.areaMin = newCustomerIntent.areaMin;
                    this.recommendPropertyEntity.custInfoDto.areaMax = newCustomerIntent.areaMax;
                    //区域
                    this.recommendPropertyEntity.custInfoDto.wholeCity = newCustomerIntent.wholeCity;
                    this.recommendPropertyEntity.custInfoDto.districtIdList = newCustomerIntent.districtIds;
                    //类型
                    this.recommendPropertyEntity.custInfoDto.typesList = newCustomerIntent.types;
                    //居室
                    this.recommendPropertyEntity.custInfoDto.roomsList = newCustomerIntent.rooms;
                }
            }
        }
        // Set last, after the fields are assigned, so the polling loop in toLoadData sees complete
        // state; it is set on failure too so the loop still ends.
        isLoadDataFinish = true;
    }

    @Override
    protected int getPageSize() {
        // Integer.MAX_VALUE keeps the whole recommendation list in one page, matching toLoadData,
        // which fetches only for page 0.
        return Integer.MAX_VALUE;
    }

    /**
     * Caches a row's view lookups; it is stored as the row's tag and read back when the row is
     * recycled.
     */
    public class ViewHolder {
        LabelView labelView;
        TextView tv_city_name;
        TextView tv_district;
        TextView tv_match_percent;
        TextView tv_customer_intent;
        TextView tv_baobei_daikan;
        TextView tv_label_new;
    }

    @Override
    public void intiativeFillPhoneResult(String reference, FillPhoneListEntity entity) {

    }
}
