/*
 * Lists the agent's push-library listings in a paged recycler, lets the user tick listings, and
 * sends the ticked house ids either to a delete request or to ChannelPushActivity. Intent extras
 * read in beforeInitView choose normal or search mode, and initViewValue turns search mode into
 * keyword and cell filters on one PortPropertyRequest that toLoad pages through. The presenter
 * answers through loadSuccess and loadFailed, keyed by requestType: the page list, two Boolean
 * results, and the quota figures shown in tv_tip. Adapter clicks arrive in onItemClick, which
 * keeps deletePropertyIds in step with each item's isSelect flag.
 */
package com.quavanor.house.tools.ui.property;

import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.dialog.AlertDialogFragment;
import com.quavanor.house.tools.base.fragment.BaseRecyclerFragment;
import com.quavanor.house.tools.bean.PortPropertyDetailEntity;
import com.quavanor.house.tools.bean.ToolInfoEntity;
import com.quavanor.house.tools.bean.request.AddToPortPropertyRequest;
import com.quavanor.house.tools.bean.request.PortPropertyRequest;
import com.quavanor.house.tools.db.ToolsDbMg;
import com.quavanor.house.tools.event.HouseRefreshEvent;
import com.quavanor.house.tools.ui.channel.ChannelPushActivity;
import com.quavanor.house.tools.ui.house.HmHouseAddOrEditactivity;
import com.quavanor.house.tools.ui.house.SendHouseSearchActivity;
import com.quavanor.house.tools.ui.widget.DialogHelp;
import com.quavanor.house.tools.util.StringUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PortPropertyDetailFragment extends BaseRecyclerFragment<OwnerPropertyPresenter, OwnerPropertyModel, PortPropertyDetailAdapter, PortPropertyDetailEntity>
        implements OwnerPropertyDetailContract.View, PortPropertyDetailAdapter.ItemAddListener {

    /**
     * Set to the list from the most recent successful requestType 1 result and handed straight to
     * notifyDataSetChanged.
     */
    private List<PortPropertyDetailEntity> propertyDetailEntities;

    /**
     * Intent extra key for the mode; TYPE_NORMAL is used when the extra is missing, and
     * TYPE_SEARCH turns on the keyword and cell filters in initViewValue.
     */
    public static String TYPE = "TYPE";
    public static int TYPE_NORMAL = 0x100;
    public static int TYPE_SEARCH = 0x101;

    public static String PROPERTYNAME = "PROPERTYNAME";
    public static String CELLID = "CELLID";
    public int fragmentType = TYPE_NORMAL;
    public String propertyName;
    /**
     * Only values above zero become a cell filter, so both the field default of 0 and the
     * missing-extra value of -1 mean no cell filter.
     */
    public long cellId;
    /**
     * Created in initViewValue and reused for every page; toLoad advances its pageNo, so it must
     * exist before the first load.
     */
    PortPropertyRequest request;
    TextView tv_tip;
    TextView tv_submit;
    TextView tv_delete;

    @Nullable
    @BindView(R.id.add_more)
    public ImageView add_more;

    /**
     * House ids of the ticked items, kept free of duplicates by onItemClick and cleared whenever
     * toLoad starts again from page 0, so the delete and push buttons act only on ticks made since
     * the last first-page load.
     */
    List<Long> deletePropertyIds=new ArrayList<>();
    AddToPortPropertyRequest deleteRequest=new AddToPortPropertyRequest();
    /**
     * Any HouseRefreshEvent, delivered on the main thread, reloads as a refresh, which puts pageNo
     * back to 0 and clears the selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HouseRefreshEvent event) {
        toLoad(pageIndex,loadType_refresh);
    }

    @Override
    protected boolean isEventBusEnable() {
        return true;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.port_property_detail_fragment;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // Without an activity or intent the fields keep their defaults: normal mode, no name and
        // cellId 0.
        if (getActivity() == null || getActivity().getIntent() == null) {
            return;
        }
        fragmentType = getActivity().getIntent().getIntExtra(TYPE, TYPE_NORMAL);
        propertyName = getActivity().getIntent().getStringExtra(PROPERTYNAME);
        // -1 marks a missing cell; initViewValue only filters on positive ids.
        cellId = getActivity().getIntent().getLongExtra(CELLID, -1);
    }


    @Override
    protected void initViewValue() {
        super.initViewValue();
        tv_tip=(TextView) findViewById(R.id.tv_tip);
        tv_submit=(TextView) findViewById(R.id.tv_submit);
        tv_delete=(TextView) findViewById(R.id.tv_delete);
        // The request is built here, after beforeInitView has set fragmentType, so the search
        // filters below are in place before toLoad first uses it.
        request = new PortPropertyRequest();
        // tv_tip stays hidden until a requestType 258 result fills it, and is hidden again if that
        // load fails.
        tv_tip.setVisibility(View.GONE);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast; otherwise the dialog gets the number of
                // ticked ids for its message.
                if(deletePropertyIds!=null&&deletePropertyIds.size()>0){
                    showDeleteDialog(deletePropertyIds.size());
                }else{
                    toShowToast("请先选择房源");
                }

            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deletePropertyIds!=null&&deletePropertyIds.size()>0) {
                    // Reads the cached account info for this agent from the local database as a
                    // JSON string.
                    String value= ToolsDbMg.getInstance(getActivity()).getToolsAccontDB().findMyInfo(getAgentId());
                    // When nothing is cached the push goes ahead without the status check.
                    if(!StringUtils.isNull(value)){
                        ToolInfoEntity toolInfoEntity=new Gson().fromJson(value,ToolInfoEntity.class);
                        // Any parsed status other than 1 blocks the push: the dialog's right
                        // button opens the entity's tfExchangeUrl through the web page route, and
                        // the return below skips ChannelPushActivity.
                        if(toolInfoEntity!=null&&toolInfoEntity.status!=1){
                            DialogHelp.showCancelDialog(getActivity(),"","您未开通会员，不支持推送房源","取消", "去开通", new DialogHelp.DialogClickResut() {
                                @Override
                                public void dialogBack(TextView view, String text) {

                                }

                                @Override
                                public void onClickLeft() {

                                }

                                @Override
                                public void onClickRight() {
                                    if(toolInfoEntity!=null) {
                                        ARouter.getInstance().build("/xf/page/jsbridgeweb")
                                                .withBoolean("useWebTitle", true)
                                                .withString("url", toolInfoEntity.tfExchangeUrl)
                                                .navigation();
                                    }
                                }
                            });
                            return;
                        }
                    }
                    // Passes the selection list to the push screen.
                    ChannelPushActivity.toHere(getActivity(),deletePropertyIds);
                }else{
                    toShowToast("请先选择房源");
                }
            }
        });
        // Search mode narrows the request: a positive cellId becomes a one-element cellIds list
        // and a non-empty propertyName becomes keyWord; for example cellId -1 with a name sends
        // only the keyword.
        if(fragmentType==TYPE_SEARCH){
            if (cellId > 0) {
                request.cellIds=new ArrayList<>();
                request.cellIds.add(cellId);
            }
            if (!TextUtils.isEmpty(propertyName)) {
                request.keyWord=propertyName;
            }
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Tapping the title opens the rules dialog.
        if(tvTitle!=null){
            tvTitle.setText("推房库");
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showIntroduceDialog();
                }
            });
        }
        if (title_search != null) {
            // Only normal mode shows the search and add buttons; search mode hides both but still
            // sets their click listeners.
            if(fragmentType==TYPE_NORMAL) {
                title_search.setVisibility(View.VISIBLE);
            }else{
                title_search.setVisibility(View.GONE);
            }
            title_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendHouseSearchActivity.toHere(getActivity(),1,"");
                }
            });
        }
        if (add_more != null) {

            if(fragmentType==TYPE_NORMAL) {
                add_more.setVisibility(View.VISIBLE);
            }else {
                add_more.setVisibility(View.GONE);
            }
            add_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   HmHouseAddOrEditactivity.toHere(getActivity());
                }
            });
        }
        if(iv_introduce!=null){
            iv_introduce.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        return false;
    }

    @Override
    protected PortPropertyDetailAdapter constructListAdapter() {
        // Registers this fragment as the item listener so ticks reach onItemClick.
        PortPropertyDetailAdapter adapter = new PortPropertyDetailAdapter(getActivity());
        adapter.setItemAddListener(this);
        return adapter;
    }


    /**
     * Paging uses request.pageNo, not the pageNo argument: a refresh sets it to 0 and any other
     * load type adds one, so a refresh followed by two more loads asks for page 2.
     */
    @Override
    protected void toLoad(int pageNo, int loadType) {
        this.loadType = loadType;
        if (loadType == loadType_refresh) {
            request.pageNo = 0;
        } else {
            request.pageNo++;
        }
        // Only the first page clears the selection and re-fetches the quota info shown in tv_tip.
        if(request.pageNo==0){
            deletePropertyIds.clear();
            mPresenter.getToolInfo(MyXfContext.get().getUserId_2());
        }
        mPresenter.getPortProperty(request);
    }

    @Override
    public void loadFinish(int requestType) {
    }

    @Override
    public void showLoadingPage() {
        showLoadingLayout();
    }

    @Override
    public void loadSuccess(Object obj, int requestType) {
        // A requestType 1 result counts as data only when it is a non-empty list whose first
        // element is a PortPropertyDetailEntity; later elements are not checked.
        if (requestType == 1) {
            if (obj != null && obj instanceof List) {
                List<Object> objs = (List<Object>) obj;
                if (objs.size() > 0 && objs.get(0) instanceof PortPropertyDetailEntity) {
                    propertyDetailEntities = (List<PortPropertyDetailEntity>) obj;
                    showContent();
                    notifyDataSetChanged(propertyDetailEntities);
                    return;
                }
            }
            // An empty or unrecognised result shows the empty layout only on page 0; on later
            // pages the current list stays on screen.
            if (request.pageNo == 0) {
                showLoadEmptyLayout();
            }
        }else if(requestType == 3){
            // Types 3 and 4 both expect a Boolean; only true shows its toast and calls onRefresh,
            // while false or another type does nothing.
            if(obj!=null&&obj instanceof Boolean){
               boolean isSuceess=(boolean)obj;
               if(isSuceess){
                   toShowToast("删除成功");
                   onRefresh();
               }
            }
        }else if(requestType == 4){
            if(obj!=null&&obj instanceof Boolean){
                boolean isSuceess=(boolean)obj;
                if(isSuceess){
                    toShowToast("已提交发布");
                    onRefresh();
                }
            }
        }else if(requestType==258){
            // The quota line alternates grey text with three counts in orange: the daily total,
            // the number sent today and the number remaining.
            if(obj!=null&&obj instanceof ToolInfoEntity) {
                tv_tip.setVisibility(View.VISIBLE);
                SpannableStringBuilder stringBuilder=new SpannableStringBuilder();
                ToolInfoEntity toolInfoEntity=(ToolInfoEntity)obj;
                stringBuilder.append(Html.fromHtml("<font color='#666666'>您每天可发布</font>" +
                        "<font color='#ff6340'>"+toolInfoEntity.deliverTotal+"</font>"+
                        "<font color='#666666'>条房源，今天已发布</font>"+
                        "<font color='#ff6340'>"+toolInfoEntity.deliveredCount+"</font>"+
                        "<font color='#666666'>条，剩余</font>"+
                        "<font color='#ff6340'>"+toolInfoEntity.canDeliverCount+"</font>"+
                        "<font color='#666666'>条</font>"));
                tv_tip.setText(stringBuilder);
            }
        }
    }

    @Override
    public void showCountToast(String msg) {

    }

    @Override
    public void loadFailed(int i, String msg, int requestType) {
        // Every failure shows the message; type 1 also shows the failed page, and type 258 hides
        // the quota line so old figures do not stay on screen.
        toShowToast(msg);
        if (requestType == 1) {
            showPageLoadFailed(i);
        }else if(requestType == 258){
            tv_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(PortPropertyDetailEntity item) {
        // Adds the house id when the item is ticked and removes it when unticked; the contains
        // checks keep the list free of duplicates.
        if(item.isSelect){
            if(!deletePropertyIds.contains(item.houseId)){
                deletePropertyIds.add(item.houseId);
            }
        }else{
            if(deletePropertyIds.contains(item.houseId)){
                deletePropertyIds.remove(item.houseId);
            }
        }
    }
    /**
     * num is used only in the confirmation message.
     */
    private void showDeleteDialog(int num) {
        if (getActivity() != null) {
            AlertDialogFragment dialog = new AlertDialogFragment.Builder(getActivity())
                    .setContentGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                    .setMessage("确认删除所选中的" + num + "套房源吗？")
                    .setButtonTxtSize(18)
                    .setPositiveButton("确认", 0xffdf4919, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Puts the selection list itself, not a copy, into the reused request
                            // just before sending it.
                            deleteRequest.houseIds=deletePropertyIds;
                            mPresenter.deletePortProperty(deleteRequest);
                        }
                    })
                    .setNegativeButton("取消", 0xff808080, null)
                    .setCancelable(true)
                    .create();
            FragmentManager fm = getActivity().getSupportFragmentManager();

            // Both branches show the same dialog; the DialogFragment branch routes the show call
            // through the GrowingIO VdsAgent.
            if (dialog instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) dialog;
                VdsAgent.showDialogFragment(dialogFragment, fm, "");
            } else {
                dialog.show(fm, "");
            }
        }
    }
    /**
     * Shows the rules layout in a cancelable dialog whose only button has an empty listener.
     */
    private void showIntroduceDialog() {
        if (getActivity() != null) {
            AlertDialogFragment dialog = new AlertDialogFragment.Builder(getActivity())
                    .setContentGravity(Gravity.LEFT)
                    .setTitle("推房库规则介绍")
                    .setContentView(R.layout.hm_layout_push_property_lib_introduce)
                    .setButtonTxtSize(16)
                    .setTitleTextSize(18)
                    .setPositiveButton("我知道了", 0xffff6340, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setCancelable(true)
                    .create();
            FragmentManager fm = getActivity().getSupportFragmentManager();

            if (dialog instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) dialog;
                VdsAgent.showDialogFragment(dialogFragment, fm, "");
            } else {
                dialog.show(fm, "");
            }
        }
    }
}
