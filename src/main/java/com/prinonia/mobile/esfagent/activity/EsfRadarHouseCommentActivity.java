/*
 * Shows an agent's comments on a house: either one comment handed over at launch, or the full list
 * fetched by houseId and type. ARouter injection in initViews fills the fields, with a
 * Serializable fallback for the comment, before afterViews builds the title, loader and list and
 * then loads data. Each comment becomes a row view model whose action button opens the editor when
 * getOwner() is true and a report dialog otherwise. An EventBus subscription, registered in
 * initViews and removed in onDestroy, reloads the page after an edit.
 */
package com.prinonia.mobile.esfagent.activity;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.quavanor.mobile.base.utils.refreshmanager.FddRefreshVLayoutManager;
import com.quavanor.mobile.base.widgets.refresh.FddRefreshLayout;
import com.quavanor.mobile.base.widgets.refresh.listener.OnFddRefreshLoadMoreListener;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.databinding.EsfActivityCommentListBinding;
import com.prinonia.mobile.esfagent.databindingutils.DataBindingSubAdapter;
import com.prinonia.mobile.esfagent.entity.AgentCommentVo;
import com.prinonia.mobile.esfagent.event.AgentCommentRefreshEvent;
import com.prinonia.mobile.esfagent.house.viewmodel.EsfCommonHouseListViewModel;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.ScreenUtils;
import com.prinonia.mobile.esfagent.viewmodel.ESFHouseDetailCommentListItemVM;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/esf/page/esf_house_agent_comment_list")
public class EsfRadarHouseCommentActivity extends BaseActivityWithTitle implements OnFddRefreshLoadMoreListener {
    /**
     * Sent both to the list request and to every editor route; stays 0 when the extra is absent.
     */
    @Autowired(name = "houseId")
    long houseId = 0;

    /**
     * A non-null value selects single-comment mode for the title, loadData and receiveEvent.
     */
    @Autowired(name = "comment")
    HouseDetailVo.AgentCommentDto agentCommentDto;

    /**
     * Together with canAdd, decides whether the title bar offers the action that opens the editor
     * with empty content.
     */
    @Autowired(name = "esf_house_agent_comment_list_add_visible")
    boolean mIsAddVisible = true;

    /**
     * Passed unchanged to getAgentCommentList; defaults to 0.
     */
    @Autowired(name = "type")
    int type;

    EsfCommonHouseListViewModel viewModel;
    EsfActivityCommentListBinding binding;
    FddRefreshVLayoutManager vLayoutManager;
    DataBindingSubAdapter<ESFHouseDetailCommentListItemVM> houseCommentAdapter;
    private LoadingHelper loadingHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_comment_list;
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // Must run before the null check below and before afterViews reads any injected field.
        ARouter.getInstance().inject(this);
        // The comment rows hand their comment over as a Serializable extra, which the injector,
        // reading a JSON string, leaves null.
        if (agentCommentDto == null) {
            agentCommentDto = (HouseDetailVo.AgentCommentDto) getIntent().getSerializableExtra("comment");
        }
        // binding has to exist here because every later step reaches the title bar and refresh
        // layout through it.
        binding = DataBindingUtil.bind(getContentView());
        viewModel = new EsfCommonHouseListViewModel();
        binding.setViewModel(viewModel);
    }

    @Override
    public void afterViews() {
        // Order matters: loadData calls loadingHelper and houseCommentAdapter, which the two calls
        // before it create.
        initTitlebar();
        initOtherView();
        initRecyclerView();
        loadData();
    }

    private void initTitlebar() {
        if (agentCommentDto != null) {
            binding.titleBar.setTitle("房源点评");
        } else {
            binding.titleBar.setTitle("全部点评");
        }
    }

    private void initOtherView() {
        // The loading view is placed in the fl_loading container.
        this.loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.fl_loading, null);
    }

    private void initRecyclerView() {
        // Wraps the refresh layout's RecyclerView and routes pull-to-refresh and load-more to this
        // activity.
        vLayoutManager = new FddRefreshVLayoutManager(binding.refreshLayout, binding.refreshLayout.getRecyclerView());
        vLayoutManager.setOnFddRefreshLoadmoreListener(this);
        initHouseCommentAdapter();
    }

    private void initHouseCommentAdapter() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // A 10dp gap between rows, converted to pixels for the current screen.
        linearLayoutHelper.setDividerHeight(ScreenUtils.dip2px(getActivity(), 10));
        // Each row inflates the item layout and binds its view model to the BR.vm variable.
        houseCommentAdapter = new DataBindingSubAdapter<>(this, linearLayoutHelper, R.layout.esf_radar_detail_comment_list_item_new2, BR.vm);
        vLayoutManager.addAdapter(houseCommentAdapter);
    }

    private void loadData() {
        loadingHelper.showLoading();
        // A single comment has nothing to fetch, so pull-to-refresh and load-more are switched off
        // and the row is built right away.
        if (agentCommentDto != null) {
            binding.refreshLayout.enableRefresh(false);
            binding.refreshLayout.enableLoadmore(false);
            showOneComment();
        } else {
            loadHouseList();
        }
    }

    /**
     * Builds the one row synchronously from agentCommentDto and hides the loader at once. The name
     * line is the source plus a space, then the agent name. Source "A" with agent "B" gives "A B",
     * and an empty source gives just "B".
     */
    private void showOneComment() {
        loadingHelper.hide();
        final List<ESFHouseDetailCommentListItemVM> list = new ArrayList<>();
        ESFHouseDetailCommentListItemVM vm = new ESFHouseDetailCommentListItemVM();
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(agentCommentDto.getSource())) {
            sb.append(agentCommentDto.getSource() + " ");
        }
        if (!TextUtils.isEmpty(agentCommentDto.getAgentName())) {
            sb.append(agentCommentDto.getAgentName());
        }

        vm.setName(sb.toString());
        final String content = agentCommentDto.getContent();
        vm.setContent(content);
        // Captured as a final local so the click listener below can send it to the editor.
        final Long id = agentCommentDto.getId();

        if (agentCommentDto.getOwner()) {
            vm.setOperation("编辑");
            vm.setOnOperationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/esf/page/esf_house_edit_agent_comment")
                            .withLong("houseId", houseId)
                            .withLong("esf_param_house_agent_comment_id", id)
                            .withString("esf_param_house_agent_comment_content", content)
                            .navigation();
                }
            });
        } else { //举报
            vm.setOperation("举报");
            vm.setOnOperationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the id from the field at click time rather than from the captured
                    // local.
                    reportDialog(agentCommentDto.getId());
                }
            });
        }
        list.add(vm);
        // Replaces the adapter's data with the one-row list.
        houseCommentAdapter.setData(list);
        vLayoutManager.onLoadDataFinish(true, false);
    }

    private void loadHouseList() {
        // The callback turns each returned comment into a row in response order, then configures
        // the title action.
        RetrofitApiManager.getAgentCommentList(houseId, type, new EsfNetworkResponseListener<List<AgentCommentVo>>() {

            @Override
            protected void onSucceeded(List<AgentCommentVo> data, int statusCode, String msg) {
                loadingHelper.hide();
                List<ESFHouseDetailCommentListItemVM> list = new ArrayList<>();
                // Becomes false once any returned comment has getOwner() true, so the add action
                // is hidden if the user already owns a comment on this house.
                boolean canAdd = true;
                for (final AgentCommentVo dto : data) {
                    ESFHouseDetailCommentListItemVM vm = new ESFHouseDetailCommentListItemVM();
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(dto.getSource())) {
                        sb.append(dto.getSource());
                        sb.append(" ");
                    }
                    if (!TextUtils.isEmpty(dto.getAgentName())) {
                        sb.append(dto.getAgentName());
                    }

                    vm.setName(sb.toString());
                    final String content = dto.getContent();
                    vm.setContent(content);
                    final Long id = dto.getId();

                    if (dto.getOwner()) {//编辑
                        vm.setOperation("编辑");
                        vm.setOnOperationClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/esf/page/esf_house_edit_agent_comment")
                                        .withLong("houseId", houseId)
                                        .withLong("esf_param_house_agent_comment_id", id)
                                        .withString("esf_param_house_agent_comment_content", content)
                                        .navigation();

                            }
                        });
                        canAdd = false;
                    } else { //举报
                        vm.setOperation("举报");
                        vm.setOnOperationClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reportDialog(dto.getId());
                            }
                        });
                    }
                    list.add(vm);
                }

                // Both flags must hold to show the add action; otherwise the right-hand title text
                // is hidden.
                if (mIsAddVisible && canAdd) {
                    binding.titleBar.setRightTextColor(getResources().getColor(R.color.esf_new_text_hyperlink));
                    binding.titleBar.setRightText("添加点评", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/esf/page/esf_house_edit_agent_comment")
                                    .withLong("houseId", houseId)
                                    .withString("esf_param_house_agent_comment_content", "")
                                    .navigation();
                        }
                    });
                } else {
                    binding.titleBar.setRightTextVisible(false);
                }
                // The whole list is replaced, so a refresh never duplicates rows.
                houseCommentAdapter.setData(list);
                vLayoutManager.onLoadDataFinish(true, false);
            }

            @Override
            protected void onFailed(int statusCode, String msg) {
                // On failure the rows already shown stay, and only the loader and refresh state
                // are cleared.
                loadingHelper.hide();
                vLayoutManager.onLoadDataFinish(true, false);
            }

            @Override
            protected void onFinished() {
            }
        });
    }

    @Override
    public void onRefresh(FddRefreshLayout ffdRefreshLayout) {
        // Re-fetches the whole list. It is only reachable in list mode, because single-comment
        // mode disables refresh.
        loadHouseList();
    }

    /**
     * The list request sends no paging parameters, so there is no further page to request here.
     */
    @Override
    public void onLoadMore(FddRefreshLayout ffdRefreshLayout) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void receiveEvent(AgentCommentRefreshEvent event) {
        // The one comment came with the launch, so it takes the text its editor saved.
        if (agentCommentDto != null) {
            agentCommentDto.setContent(event.content);
        }
        // Shows the loader again, then either rebuilds the single row or re-fetches the list.
        loadData();
    }


    /**
     * Opens a radio-choice dialog with four reasons plus a free-text field, then sends a report
     * for the given comment id.
     */
    private void reportDialog(final long id) {
        final RadioGroupDialog radioGroupDialog = new RadioGroupDialog();
        radioGroupDialog.title("举报理由");
        radioGroupDialog.highlightOnRight(false);
        String[] contentArray = {"点评内容与该房源无关", "点评内容严重失实", "点评内容复制盗用了此房源其他点评", "其他"};
        radioGroupDialog.setEditTextHint("请简要指出描述不当之处");
        radioGroupDialog.checkLitContentArray(contentArray);
        radioGroupDialog.leftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGroupDialog.dismiss();
            }
        });
        radioGroupDialog.sumbitBtn("确定", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(final RadioGroupDialog dialog, int which, String otherReason) {
                // Maps the chosen index to the reason code sent to the server: 0→10, 1→8, 2→9 and
                // 3→4, with any other index passed through unchanged. Example: choosing the second
                // reason (which = 1) sends 8.
                int reasonType = which;

                if (which == 0) {
                    reasonType = 10;
                } else if (which == 1) {
                    reasonType = 8;
                } else if (which == 2) {
                    reasonType = 9;
                } else if (which == 3) {
                    reasonType = 4;
                }

                // Only the comment id, reason code and free text vary; the other arguments are
                // fixed. Only success dismisses the dialog, so after a failure the toast shows and
                // the choices stay open for another try.
                RetrofitApiManager.reportContent(0L, 0L, 0L, id, 4, reasonType, otherReason, new EsfNetworkResponseListener<Boolean>() {
                    @Override
                    protected void onSucceeded(Boolean data, int statusCode, String msg) {
                        showToast("举报成功");
                        radioGroupDialog.dismiss();
                    }

                    @Override
                    protected void onFailed(int statusCode, String msg) {
                        showToast("网络异常");
                    }

                    @Override
                    protected void onFinished() {
                    }
                });

            }
        });
        // Shown through the activity's fragment manager under the tag "radioGroupDialog".
        radioGroupDialog.show(getSupportFragmentManager(), "radioGroupDialog");
    }
}
