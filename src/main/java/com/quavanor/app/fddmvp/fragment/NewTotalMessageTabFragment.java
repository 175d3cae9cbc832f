package com.quavanor.app.fddmvp.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.chat.mutiuserchat.ACT_PostsDynamic;
import com.quavanor.app.chat.mutiuserchat.ChatCircleActivity;
import com.quavanor.app.chat.mutiuserchat.SystemMessageActivity;
import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.MessageCenterActivity;
import com.quavanor.app.fddmvp.adapter.BaseRecylerViewAdapter;
import com.quavanor.app.fddmvp.adapter.TotalMessageAdapter;
import com.quavanor.app.fddmvp.base.recyclerview.BaseRecyclerWithHeaderAndFooterFragment;
import com.quavanor.app.fddmvp.base.recyclerview.OnContentItemClickListener;
import com.quavanor.app.fddmvp.base.recyclerview.OnHeaderItemClickListener;
import com.quavanor.app.fddmvp.bean.MessageTabListEntity;
import com.quavanor.app.fddmvp.presenter.MessageTabHeaderListPresenter;
import com.quavanor.app.fddmvp.view.ListLoadHeaderView;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.EsfRouterJumper;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.SystemStatusManager;
import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.im.EsfConversationData;
import com.prinonia.mobile.esfagent.im.EsfMessageListPresenter;
import com.prinonia.mobile.esfagent.im.IMessageListView;
import com.prinonia.mobile.esfagent.sdk.EsfAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Message tab with two layouts chosen by esfMode. In esf mode it shows two headers (message
 * center, platform customers) and a paged list of ESF conversations. Otherwise it shows four tab
 * headers, and no conversations are loaded.
 */
public class NewTotalMessageTabFragment extends BaseRecyclerWithHeaderAndFooterFragment
        implements OnContentItemClickListener, OnHeaderItemClickListener, ListLoadHeaderView<MessageTabListEntity>, IMessageListView {
  public static final int TYPE_DYNAMIC = 1;
  public static final int TYPE_CUSTOMER_PROGRESS = 2;
  public static final int TYPE_SYSTEM_NOTICE = 3;
  public static final int TYPE_CIRCLE = 4;
  public static final int TYPE_NEW_HOUSE_CUSTOMER = 5;
  public static final int TYPE_CUSTOMER_SERVICE = 6;
  public static final int TYPE_PLATFORM_CUSTOMER = 7;//平台派客

  public static final int TAB_CENTER_INDEX = 0;
  public static final int TAB_ESF_INDEX = 1;

  public static final int TAB_DYNAMIC_INDEX = 0;
  public static final int TAB_SYSTEM_INDEX = 3;
  public static final int TAB_CIRCLE_INDEX = 2;
  public static final int TAB_CUSTOMER_INDEX = 1;

  private static final String TAG = NewTotalMessageTabFragment.class.getSimpleName();

  @InjectView(R.id.loading)
  @Nullable

  FrameLayout loading;
  @InjectView(R.id.pbLoading)
  View pbLoading;
  @InjectView(R.id.loadFailed)
  View loadFailed;
  @InjectView(android.support.design.R.id.left)
  RelativeLayout rl_left;
  @InjectView(R.id.rooftop_view)
  View roofView;
  @InjectView(R.id.tvTitle)
  TextView tvTitle;


  @InjectView(R.id.load_fail_esf_im)
  FrameLayout load_fail_esf_im;
  @InjectView(R.id.load_noData_esf_im)
  FrameLayout load_noData_esf_im;
  @InjectView(R.id.load_fail_esf_im_text)
  TextView load_fail_esf_im_text;

  @InjectView(R.id.load_noData_esf_im_text)
  TextView load_noData_esf_im_text;

  UserSpManager userSpManager;

  MessageTabHeaderListPresenter headerPresenter;
  EsfMessageListPresenter messagePresenter;

  List<Integer> itemLayouts = new ArrayList<>();
  List<Integer> secondaryLayouts = new ArrayList<>();

  List<MessageTabListEntity> tabEntities;
  List<MessageTabListEntity> centerEntities;

  long userId;
  long cityId;

  /**
   * esf消息模式,即esfMode = true
   */
  private boolean esfMode = false;

  public boolean isEsfMode() {
    return esfMode;
  }

  @Override
  protected void initFields() {
    super.initFields();
    userSpManager = UserSpManager.getInstance(getActivity());
    userId = UserSpManager.getInstance(getActivity()).getUserId();
    // esfMode is set only here: agent type 2 or 3 with ESF messages enabled. getHeaderLayouts,
    // createTotalAdapter, requestPage and the click handlers all read it, so they follow whatever
    // value it holds when they run.
    if ((userSpManager.getAgentType() == 2 || userSpManager.getAgentType() == 3) && userSpManager.isEsfMessageEnabled()) {
      esfMode = true;
    }

    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.font_color_normal));
  }

  @Override
  protected void initViews() {
    super.initViews();
    setupStatusBar();
    tvTitle.setText("消息");
    rl_left.setVisibility(View.GONE);
  }

  protected void setupStatusBar() {
    SystemStatusManager.fitRoofView(getActivity(), roofView);
    SystemStatusManager.setStatusBarTransparent(getActivity().getWindow());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The presenters are built in onAttach, so they exist before requestPage or onResume use them.
    // messagePresenter is attached here and detached in onDetach, so the two calls stay paired.
    headerPresenter = new MessageTabHeaderListPresenter(this);
    messagePresenter = new EsfMessageListPresenter(this);
    messagePresenter.attach(context);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    messagePresenter.detach();
  }

  @Override
  protected void loadData() {
    super.loadData();

    swipeRefreshLayout.setRefreshing(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The first resume is skipped because loadData's autoRefresh already requests everything.
    // Later resumes refresh the tab counts. In esf mode they also reload conversations, but only
    // when the adapter list is null or empty.
    if (!isFirstResume) {
      if (headerPresenter != null) {
        headerPresenter.loadMessageTabs(userId);
      }
      if (((TotalMessageAdapter) adapter).getDataList() == null
          || ((TotalMessageAdapter) adapter).getDataList().isEmpty()) {
        isFirstResume = false;
        if (esfMode) {
          messagePresenter.loadConversations();
        }
      }
    } else {
      isFirstResume = false;
    }
  }

  public boolean isFirstResume = true;

  @Override
  protected int getLayoutId() {
    return R.layout.new_total_message_fragment_layout;
  }

  @Override
  protected BaseRecylerViewAdapter createAdapter() {
    return createTotalAdapter();
  }

  @Override
  public List<Integer> getHeaderLayoutIds() {
    // Cleared first so repeated calls do not pile up layouts. The order fixes the header positions
    // that onHeaderItemClick switches on. The kehu layout is always appended last: 3 entries in
    // esf mode, 5 otherwise.
    itemLayouts.clear();
    if (esfMode) {
      itemLayouts.add(R.layout.item_message_tag_list_message_center);
      itemLayouts.add(R.layout.item_message_tab_list_esf_dispatch_customer);
    } else {
      itemLayouts.add(R.layout.item_message_tab_list_new);
      itemLayouts.add(R.layout.item_message_tab_list_new);
      itemLayouts.add(R.layout.item_message_tab_list_new);
      itemLayouts.add(R.layout.item_message_tab_list_new);
    }


    itemLayouts.add(R.layout.item_message_tab_kehu_list);
    return itemLayouts;
  }

  @Override
  public List<Integer> getFooterLayoutIds() {
    return null;
  }

  protected TotalMessageAdapter createTotalAdapter() {
    adapter = new TotalMessageAdapter(getActivity());
    ((TotalMessageAdapter) adapter).setItemClickListener(this);
    ((TotalMessageAdapter) adapter).setHeaderItemClickListener(this);
    ((TotalMessageAdapter) adapter).setEditMode(esfMode);
    return (TotalMessageAdapter) adapter;
  }

  @Override
  protected int getPageSize() {
    return 50;
  }

  @Override
  protected void requestPage(int start, int mode) {
    // The mode is kept in MODE_DEFAULT so showData knows whether to stop the refresh spinner. Tab
    // headers reload only on refresh or on the first page.
    MODE_DEFAULT = mode;
    if (mode == MODE_REFRESH) {
      showLoading3();
    }
    if (mode == MODE_REFRESH || start == 0) {
      headerPresenter.loadMessageTabs(userId);
    }

    if (esfMode) {
      //request esf data
      if (start == 0) {
        messagePresenter.loadConversations();
      } else {
        messagePresenter.loadMoreConversations();
      }
    }

  }

  @Override
  public void hideHeaderLoading() {

  }

  @Override
  public void showHeaderList(List<MessageTabListEntity> list) {
    // A null or empty header list is ignored, and the previous headers stay on screen.
    // buildTabEntities must run before the esf branch, because it also rebuilds centerEntities.
    if (list != null && list.size() > 0) {
      showContent();
      tabEntities = buildTabEntities(list);
      if (esfMode) {
        showHeaderData(centerEntities);
      } else {
        showHeaderData(tabEntities);
        // No conversations load in this mode. Passing null still stops the refresh spinner and
        // updates the load state.
        showData((List) null);
      }
    }
  }

  @Override
  public void onHeaderItemClick(int position) {
    if (esfMode) {
      // Positions follow the order in getHeaderLayouts. The unread counters are reset locally
      // right after navigating.
      switch (position) {
        case 0:
          // 消息中心
          EventLog.trackEvent(getContext(), "tab消息_消息中心");
          MessageCenterActivity.start(getContext());
          break;
        case 1:
          EventLog.trackEvent(getContext(), "消息_平台派客");
          FddEvent.onEvent("消息_平台派客");
          // 平台派客
          new EsfRouterJumper.Builder(getActivity()).setActivity("/esf_potential_customer")
              .build()
              .start();
          userSpManager.setPlatformCustomerUnreadCount(0);
          break;
      }
    } else {
      switch (position) {
        case 0:
          EventLog.trackEvent(getContext(), "消息_楼盘动态");
          FddEvent.onEvent("消息项?id=1");
          ACT_PostsDynamic.start(getContext());
          // The dynamic feed counts as read up to its current total.
          userSpManager.setDynamicMessageRead(userSpManager.getDynamicMessageTotal());
          break;
        case 1:
          EventLog.trackEvent(getContext(), "消息_新房客户进度");
          FddEvent.onEvent("消息项?id=5");

          SystemMessageActivity.launch(getContext(), 5);
          userSpManager.setNewHouseCustomerUnreadCount(0);
          break;
        case 2:
          EventLog.trackEvent(getContext(), "消息_系统通知");
          FddEvent.onEvent("消息项?id=3");
          SystemMessageActivity.launch(getContext(), 3);
          userSpManager.setSystemNoticeUnreadCount(0);
          break;
        case 3:
          EventLog.trackEvent(getContext(), "消息_圈子");
          FddEvent.onEvent("消息项?id=2");
          ChatCircleActivity.start(getContext());
          break;
      }
    }
  }

  @Override
  public void onContentItemClick(int position) {
    // The position must be inside the data list. Items are cast to EsfConversationData, which
    // holds because only conversation lists (or null) are ever passed to showData.
    if (((TotalMessageAdapter) adapter).getDataList() != null && ((TotalMessageAdapter) adapter).getDataList()
        .get(position) != null) {
      messagePresenter.openConversation(((TotalMessageAdapter) adapter).getDataList().get(position));
    }
  }

  @Override
  public void onError(int type, String msg) {
    showToast(msg);
    showLoadFailed();
  }

  @Override
  public void onConversationsLoaded(boolean success, List<EsfConversationData> imConversation) {
    // showContent runs before the success check. On failure, the ESF error panel is shown with the
    // list still visible. A successful load with a null list leaves the old data in place.
    showContent();
    if (success) {
      if (imConversation != null) {
        showData(imConversation);
      }
    } else {
      showEsfError();
    }
  }

  @Override
  public void onConversationsAppended(List<EsfConversationData> imConversation) {
    showData(imConversation);
  }

  @Override
  public void onMessageError(String message, int code) {
    showToast(message);
  }

  @Override
  public void showData(List conversations) {
    // Returns when the views have already been released by reset.
    if (swipeRefreshLayout == null || recyclerView == null) {
      return;
    }
    hasMore = messagePresenter.hasMore();
    if (MODE_DEFAULT == MODE_REFRESH) {
      swipeRefreshLayout.setRefreshing(false);
    }
    ((TotalMessageAdapter) adapter).setData(conversations);

    // Runs once, guarded by emptyShown. The first time the list is empty, the last footer type and
    // the last header type are removed, and in esf mode the no-data panel is shown.
    if (((TotalMessageAdapter) adapter).getDataList() != null && ((TotalMessageAdapter) adapter).getDataList()
        .isEmpty()
        && !emptyShown) {
      ((TotalMessageAdapter) adapter).removeFooterType(((TotalMessageAdapter) adapter).getFooterCount() - 1);
      ((TotalMessageAdapter) adapter).removeHeaderType(((TotalMessageAdapter) adapter).getHeaderCount() - 1);
      emptyShown = true;
      if(esfMode){
        showNoData2();
      }
    }
    // Called when the presenter reports no more pages.
    if (!hasMore) {
      setLoadState(2);
    }
    ((TotalMessageAdapter) adapter).notifyDataChangedDelayed();
  }

  public void refreshTabList() {
    if (headerPresenter != null) {
      headerPresenter.loadMessageTabs(userId);
    }
  }

  /**
   * Overwrites unread counts in place from local storage and returns a new list holding the same
   * objects. Types not listed keep the server count. The message center sums only dynamic, system
   * notice and new-house customer counts: 2 + 1 + 3 gives 6. Customer progress and circle are left
   * out of the sum.
   */
  private List<MessageTabListEntity> buildTabEntities(List<MessageTabListEntity> tabEntities) {
    List<MessageTabListEntity> list = new ArrayList<>();
    UserSpManager userSpManager = UserSpManager.getInstance(getActivity());
    int tempmsgcount = 0;
    for (MessageTabListEntity tabListEntity : tabEntities) {
      switch (tabListEntity.type) {
        case TYPE_DYNAMIC:
          tabListEntity.unreadMsgCnt = userSpManager.getDynamicUnreadCount();
          tempmsgcount += tabListEntity.unreadMsgCnt;
          break;
        case TYPE_CUSTOMER_PROGRESS:
          tabListEntity.unreadMsgCnt = userSpManager.getCustomerProgressUnreadCount();
          break;
        case TYPE_SYSTEM_NOTICE:
          tabListEntity.unreadMsgCnt = userSpManager.getSystemNoticeUnreadCount();
          tempmsgcount += tabListEntity.unreadMsgCnt;
          break;
        case TYPE_CIRCLE:
          tabListEntity.unreadMsgCnt = EsfAPI.getUnreadMessageCount();
          break;
        case TYPE_NEW_HOUSE_CUSTOMER:
          tabListEntity.unreadMsgCnt = userSpManager.getNewHouseCustomerUnreadCount();
          tempmsgcount += tabListEntity.unreadMsgCnt;
          break;
        case TYPE_CUSTOMER_SERVICE:
          break;
      }
      list.add(tabListEntity);
    }

    centerEntities = new ArrayList<>();
    centerEntities.clear();
    MessageTabListEntity centerEntity = new MessageTabListEntity();
    centerEntity.name = "消息中心";
    centerEntity.lastMessage = "";
    centerEntity.unreadMsgCnt = tempmsgcount;
    centerEntities.add(centerEntity);

    MessageTabListEntity customerEntity = new MessageTabListEntity();
    customerEntity.type = TYPE_PLATFORM_CUSTOMER;
    customerEntity.name = "平台派客";
    customerEntity.lastMessage = "派发高意向买房客户，赶紧跟客户聊天吧";
    customerEntity.unreadMsgCnt = EsfAPI.getPlatformCustomerUnreadCount();
    centerEntities.add(customerEntity);
    return list;
  }

  /**
   * Does nothing until the first header list has arrived. Customer-progress tabs take the new
   * message and have their lastMessage cleared before the rebuild.
   */
  public void onNewImMessage(ImMessage imMessage) {
    if (tabEntities != null) {
      for (MessageTabListEntity listEntity : tabEntities) {
        if (listEntity.type == TYPE_CUSTOMER_PROGRESS) {
          listEntity.imMessage = imMessage;
          listEntity.lastMessage = "";
        }
      }

      tabEntities = buildTabEntities(tabEntities);
      if (esfMode) {
        showHeaderData(centerEntities);
      } else {
        showHeaderData(tabEntities);
        showData((List) null);
      }
    }
  }

  /**
   * Hides the list and every status panel while loading. The null check covers only loading and
   * loadFailed, not recyclerView.
   */
  private void showLoading3() {

    if (loading != null && loadFailed != null) {
      recyclerView.setVisibility(View.GONE);
      loading.setVisibility(View.VISIBLE);
      loadFailed.setVisibility(View.GONE);
      load_fail_esf_im.setVisibility(View.GONE);
      load_noData_esf_im.setVisibility(View.GONE);
      showProgress();
    }
  }

  private void showContent() {
    if (loading != null && loadFailed != null) {
      loading.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      loadFailed.setVisibility(View.GONE);
      load_fail_esf_im.setVisibility(View.GONE);
      load_noData_esf_im.setVisibility(View.GONE);
      hideProgress();
    }
  }

  /**
   * The list stays visible behind the no-data panel, so the headers still show.
   */
  private void showNoData2() {
    if (loading != null && loadFailed != null) {
      loading.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      loadFailed.setVisibility(View.GONE);
      load_fail_esf_im.setVisibility(View.GONE);
      load_noData_esf_im.setVisibility(View.VISIBLE);
      hideProgress();
    }
  }

  private void showEsfError() {
    if (loading != null && loadFailed != null) {
      loading.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      loadFailed.setVisibility(View.GONE);
      load_fail_esf_im.setVisibility(View.VISIBLE);
      load_noData_esf_im.setVisibility(View.GONE);
      hideProgress();
    }
  }

  /**
   * Hides the list entirely. The retry listener is rebound on every failure, and it shows loading
   * before calling reload.
   */
  private void showLoadFailed() {
    if (loading != null && loadFailed != null) {
      loading.setVisibility(View.GONE);
      recyclerView.setVisibility(View.GONE);
      loadFailed.setVisibility(View.VISIBLE);
      load_fail_esf_im.setVisibility(View.GONE);
      load_noData_esf_im.setVisibility(View.GONE);
      hideProgress();
      bindRetryListener();
    }
  }

  private void bindRetryListener() {
    if (loadFailed != null) {
      View reloadBtn = loadFailed.findViewById(R.id.btnReLoad);
      if (reloadBtn != null) {
        reloadBtn.setOnClickListener(new OnClickEventCompat() {
          @Override
          public void onClickEvent(View v) {
            showLoading3();
            onRefresh();
          }
        });
      }
    }
  }

  /**
   * pbLoading must be an ImageView in the layout, or the cast throws.
   */
  private void hideProgress() {
    if (pbLoading != null) {
      ImageView iv = (ImageView) pbLoading;
      if (iv.getDrawable() instanceof AnimationDrawable) {
        AnimationDrawable anim = (AnimationDrawable) iv.getDrawable();
        anim.stop();
      }
      pbLoading.setVisibility(View.GONE);
    }
  }

  private void showProgress() {
    if (pbLoading != null) {
      pbLoading.requestFocus();
      ImageView iv = (ImageView) pbLoading;
      iv.setImageResource(R.drawable.loadingbg2);
      Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading);
      iv.startAnimation(anim);
      pbLoading.setVisibility(View.VISIBLE);
    }
  }
}
