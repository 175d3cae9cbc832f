/*
 * Shows a stack of swipeable customer cards that an agent can grab or give up. On start it
 * requests one page of customers, wraps each profile in a RobCustomerCardItem inside a
 * CardAdapter, and copies the front card's timer text, button text, remaining time and point cost
 * into a bound view model. The field index marks the front card. Each successful give-up or grab
 * moves it forward and either removes the cover card and refreshes the view model, or switches to
 * the empty state once index reaches the item count. A grab either calls the grab endpoint
 * directly (card type 1) or first fetches a price and shows a confirm dialog that grabs in mode 2;
 * a successful grab opens the chat screen. Two other requests run alongside: one fills the
 * missed-customer count and one fills the scrolling banner text.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.VolleyError;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.databinding.EsfActivityRobCustomerCardBinding;
import com.prinonia.mobile.esfagent.dialog.EsfRobCustomerDialog;
import com.prinonia.mobile.esfagent.dialog.EsfUserGuideDialog;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchResultVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerSearchVo;
import com.prinonia.mobile.esfagent.entity.EsfTradePriceVo;
import com.prinonia.mobile.esfagent.entity.RobCustomerResponseVo;
import com.prinonia.mobile.esfagent.helper.EmptyViewModelHelper;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.sp.EsfLocalSp;
import com.prinonia.mobile.esfagent.viewmodel.EsfCardItemRobCustomerVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;
import com.prinonia.mobile.esfagent.viewmodel.EsfRobCustomerCardViewModel;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingDataDialog;
import com.prinonia.mobile.esfagent.widget.cardview.BaseCardItem;
import com.prinonia.mobile.esfagent.widget.cardview.CardAdapter;
import com.prinonia.mobile.esfagent.widget.cardview.RobCustomerCardItem;
import com.prinonia.mobile.esfagent.widget.cardview.StackCardsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers the screen under a route path; the launch helpers near the end start it by explicit
 * class instead.
 */
@Route(path = "/esf/page/esf_rob_customer_list")
public class EsfRobCustomerCardActivity extends BaseActivity
    implements Handler.Callback, StackCardsView.OnCardSwipedListener, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
  /**
   * Set only by loadMissRobCustomer and used only to build the missed-customer text.
   */
  private int missRobCustomerCount;

  private EsfRobCustomerCardViewModel viewModel;
  private EsfActivityRobCustomerCardBinding  binding;

  /**
   * Holds every loaded card; index and all the view-model refreshes read items from getmItems() by
   * position.
   */
  private CardAdapter mAdapter;
  private static final int PAGE_COUNT = 10;
  private volatile int mStartIndex;
  /**
   * Static, so it is shared by every instance; its only use is the one-second delay for the first
   * banner text in setTopBarText.
   */
  private static android.os.Handler handler = new android.os.Handler();
  EsfListEmptyVm emptyVm;
  /**
   * Stays 0 until the first non-empty banner text arrives; after that, setTopBarText applies text
   * immediately instead of delaying it.
   */
  private int count = 0;

  StackCardsView cards;

  /**
   * Position of the front card in mAdapter's items. It starts at 0 to match loadData, which seeds
   * the view model from item 0, and both action buttons read the card at this position.
   */
  private int index = 0;

  /**
   * Opened by the "earn points" button of showNotEnough, and only when it is not empty.
   */
  private String ruleUrl = "http://points.example/page/actives/agent-rule/html/pointRule.html";

  @Override
  protected int getLayoutId() {
    return R.layout.esf_activity_rob_customer_card;
  }

  @Override
  public void initViews() {
    cards = (StackCardsView) findViewById(R.id.cards);
    cards.addOnCardSwipedListener(this);
    // The launch helpers set this extra: launch leaves it at the default 0, and launchWithIntent
    // sets it to 1. A value of 1 suppresses the "customer already taken" toast when the list comes
    // back empty.
    type = getIntent().getIntExtra(ROB_FROM_TYPE, 0);
    mAdapter = new CardAdapter();
    // Starts the customer-list request. Its callbacks read viewModel and binding, which this
    // method assigns further down.
    loadData(mStartIndex);

    // The give-up button asks for confirmation first; only the right button sends the abandon
    // request for the front card.
    findViewById(R.id.tv_fq).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalysisUtil.onEvent("ESF_V9_8_KH_Event_GrabGuestGiveUp");
        //放弃客户
        final CommonDialog dialog = new CommonDialog(EsfRobCustomerCardActivity.this);
        dialog.hideTitle();
        dialog.setContentTxt("确定放弃这个客户吗？");
        dialog.setLeftBtn("取消", new View.OnClickListener() {
          @Override public void onClick(View v) {
            AnalysisUtil.onEvent("ESF_V9_8_KH_Event_GrabGuestGiveUp_Cancel");
            dialog.dismiss();
          }
        });
        dialog.setRightBtn("确定", new View.OnClickListener() {
          @Override public void onClick(View v) {
            AnalysisUtil.onEvent("ESF_V9_8_KH_Event_GrabGuestGiveUp_Enter");
            // Captures the front card when the user confirms. Its customer id, batch id and card
            // type go to the abandon call unchanged.
            EsfCardItemRobCustomerVm esfItemRobCustomerVm =
                ((RobCustomerCardItem) mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm();
            RetrofitApiManager.abandonRobCustomer(esfItemRobCustomerVm.getCustomerId(),
                esfItemRobCustomerVm.getBatchId(), esfItemRobCustomerVm.getType(),
                new EsfNetworkResponseListener<RobCustomerResponseVo>() {

                  @Override
                  protected void onFinished() {
                    Log.e("gtt", "FINISH");
                  }

                  @Override protected void onSucceeded(RobCustomerResponseVo vo, int code, String msg) {
                    Log.e("gtt", "SUCCEED");
                    // Advance past the abandoned card. With three items and index 2, index becomes
                    // 3, which equals the size, so only the empty state is shown and no cover is
                    // removed. With index 0, index becomes 1, and item 1's values are copied into
                    // the view model.
                    index++;
                    if(index == mAdapter.getmItems().size()){
                      viewModel.setEmpty(true);
                    }else{
                      viewModel.setEmpty(false);
                      // The give-up path passes 1 to removeCover, while both grab paths pass 2.
                      cards.removeCover(1);
                      viewModel.setTv_rob_bottom(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm().getTimeCount());
                      viewModel.setTv_rob_head(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm().getButtonTex());
                      viewModel.setTimeLong(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm()
                              .getMillisUntilFinished());
                      viewModel.setRobPoint(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm()
                              .getRobPoint());
                    }
                  }

                  @Override protected void onFailed(int code, String msg) {
                    Log.e("gtt","FAiled"+msg);
                    if (!TextUtils.isEmpty(msg)) {
                      showToast(msg);
                    }
                  }
                });
            // Closes the confirm dialog right after the request is sent, without waiting for the
            // reply.
            dialog.dismiss();
          }
        });
        dialog.show();
      }
    });

    findViewById(R.id.tv_qiang).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Reads the front card at click time. The callbacks below keep this reference, so they
        // still see the grabbed card after index moves on.
        EsfCardItemRobCustomerVm esfItemRobCustomerVm = ((RobCustomerCardItem)mAdapter.getmItems().get(index))
            .getEsfItemRobCustomerVm();
        // Type 1 cards are grabbed at once with mode 1. Any other type first fetches a trade
        // price, then goes through the confirm dialog in showRobDialog.
        if(esfItemRobCustomerVm.getType() == 1){
          final LoadingDataDialog dialog = new LoadingDataDialog(EsfRobCustomerCardActivity.this,
              "抢客中..");
          dialog.show();
          RetrofitApiManager.getRobCustomer(esfItemRobCustomerVm.getCustomerId(),
              esfItemRobCustomerVm.getBatchId(), 1,
              new EsfNetworkResponseListener<RobCustomerResponseVo>() {
                @Override protected void onSucceeded(RobCustomerResponseVo vo, int code, String msg) {

                  // A null reply does nothing: the card stays and no message is shown. The loading
                  // dialog is still closed in onFinished.
                  if(vo == null ){
                    return;
                  }
                  // On success the card advances exactly as in the give-up path, except that
                  // removeCover gets 2. The chat screen is then opened for the reply's IM id.
                  if(vo.isSuccess()){
                    index++;
                    if(index == mAdapter.getmItems().size()){
                      viewModel.setEmpty(true);

                    }else{
                      viewModel.setEmpty(false);
                      cards.removeCover(2);
                      viewModel.setTv_rob_bottom(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm().getTimeCount());
                      viewModel.setTv_rob_head(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm().getButtonTex());
                      viewModel.setTimeLong(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm()
                              .getMillisUntilFinished());
                      viewModel.setRobPoint(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm()
                              .getRobPoint());
                    }
                    //进入会话页
                    int connectChatType =0;
                    // Chat type 2 means the card asks to connect after the grab, and 1 means it
                    // does not. This value and the card's guidance go into the chat intent.
                    if(esfItemRobCustomerVm.isConnectAfterRob()){
                      connectChatType = 2;
                    }else{
                      connectChatType = 1;

                    }
                    startActivity(
                        EsfCommonChatActivity.createFromRobIntent(EsfRobCustomerCardActivity.this, vo.getImId(), 0,connectChatType,esfItemRobCustomerVm.getGuidance()));
                    Toast.makeText(getActivity(), " 抢客成功，自我介绍后推荐房源，能吸引客户回复", Toast.LENGTH_SHORT).show();
                  }else{
                    // A reply that is not a success becomes a price offer. Its score and score
                    // cost fill an EsfTradePriceVo with prime user off, and the same confirm
                    // dialog as the non-type-1 path is shown.
                    EsfTradePriceVo priceVo = new EsfTradePriceVo();
                    priceVo.setScore(vo.getScore());
                    priceVo.setGoodTradePrice(vo.getScoreCost());
                    priceVo.setPrimeUser(false);
                    showRobDialog(priceVo,esfItemRobCustomerVm.getCustomerId(),esfItemRobCustomerVm.getBatchId(),esfItemRobCustomerVm);
                  }


                }

                @Override protected void onFailed(int code, String msg) {
                  if(code == 13024){
                    //余额不足
                    showNotEnough();
                  }else{
                    // Failures other than the balance code show the server message only when it is
                    // non-empty; otherwise they stay silent.
                    if (!TextUtils.isEmpty(msg)) {
                      showToast(msg);
                    }
                  }
                }

                // The loading dialog is closed here, so every branch above leaves it to this
                // callback.
                @Override protected void onFinished() {
                  if (dialog != null) {
                    dialog.dismiss();
                  }
                }


              });
        }else{
          // Other card types first ask for a trade price, passing 0L and mode 2 together with the
          // customer id. A non-null result opens the confirm dialog.
          LoadingDataDialog dialog = new LoadingDataDialog(EsfRobCustomerCardActivity.this, "处理中..");
          dialog.show();
          RetrofitApiManager.requestTradePrice(0L, esfItemRobCustomerVm.getCustomerId(),2,new EsfNetworkResponseListener<EsfTradePriceVo>() {
            @Override
            protected void onFinished() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            protected void onSucceeded(EsfTradePriceVo result, int code, String msg) {
                if (result == null) {
                    return;
                }
                showRobDialog(result,esfItemRobCustomerVm.getCustomerId(),esfItemRobCustomerVm.getBatchId(),esfItemRobCustomerVm);
            }

            @Override
            protected void onFailed(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                } else {
                    // Falls back to a fixed message when the server sends no text.
                    showToast("获取客户积分失败~");
                }
            }
        });
        }
      }
    });
    // Binds to the content view that is already set, rather than inflating a new layout.
    binding = DataBindingUtil.bind(getContentView());
    viewModel = new EsfRobCustomerCardViewModel();
    // The button starts hidden here; loadData only changes the empty, error and card fields.
    viewModel.setShowButton(false);
    binding.setObj(viewModel);
    // This is the default empty view. The customer-list failure path replaces it with one built
    // from the error code.
    binding.vvEmpty.setEmpty(emptyVm = createEmptyVm());
    initTitleBar();
    initMarqueeText();
    // This is the boolean overload: it loads the banner text, not the customer list.
    loadData(true);
    loadMissRobCustomer();
  }

  /**
   * A null result leaves the missed-count text unchanged, and failures are ignored. Whether the
   * text is visible is decided by loadData.
   */
  private void loadMissRobCustomer() {
    RetrofitApiManager.getMissRobCustCount(new EsfNetworkResponseListener<Integer>() {

      @Override
      protected void onSucceeded(Integer result, int code, String msg) {
        if (result == null) {
          return;
        }
        missRobCustomerCount = result;
        binding.tvMissCount.setText("最近3天错过了" + missRobCustomerCount + "个客户\n别再让成交溜走哦~");
      }

      @Override
      protected void onFailed(int code, String msg) {

      }

      @Override
      protected void onFinished() {

      }
    });
  }


  /**
   * Rebuilt on every loadData(int) call.
   */
  EsfCustomerSearchVo searchVo;

  /**
   * Builds the cards inside the network callback, so the method itself always returns null. The
   * request is fixed at type 8, page 1 and page size 20, whatever value startIndex has.
   */
  private List<BaseCardItem> loadData(int startIndex) {
    searchVo = new EsfCustomerSearchVo();
    searchVo.setType(8);
    searchVo.setPageNo(1);
    searchVo.setPageSize(20);
    RetrofitApiManager.getCustomerList(searchVo.getType(), searchVo,
        new EsfNetworkResponseListener<EsfCustomerSearchResultVo>() {
          @Override
          protected void onSucceeded(EsfCustomerSearchResultVo vo, int code, String msg) {
            viewModel.setError(false);
            // The missed-customer line is hidden first and shown again only on the two empty
            // outcomes below.
            binding.tvMissCount.setVisibility(View.GONE);
            if (vo == null) {
              AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList", "type", "0");
              viewModel.setEmpty(true);
              binding.tvMissCount.setVisibility(View.VISIBLE);
              if(type != 1){
                showToast("您来晚了，客户已经被别人抢走啦\n下次要早点下手哦~");
              }
              return;
            }
            List<BaseCardItem> list = new ArrayList<BaseCardItem>();

            List<EsfCustomerProfileVo> new_list = vo.getResults();
            List<EsfCardItemRobCustomerVm> itemVOList = new ArrayList<>();
            if (new_list != null && new_list.size() > 0) {
              // The guide image shows until it is dismissed once, because the flag is stored only
              // in the dismiss callback.
              if (!EsfLocalSp.getInstance().isRobDetailPageGuide()) {
                final EsfUserGuideDialog guideDialog = new EsfUserGuideDialog(true);
                guideDialog.setGuideImage(R.mipmap.esf_rob_guide);
                guideDialog.setDismissCallBack(new EsfUserGuideDialog.DismissCallBack() {
                  @Override public void onDismiss() {
                    guideDialog.dismiss();
                    EsfLocalSp.getInstance().setRobDetailPageGuide();
                  }
                });
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                guideDialog.show(supportFragmentManager, "guide");
              }
              AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList", "type", String.valueOf(new_list.size()));
              for (EsfCustomerProfileVo customer : new_list) {
                // Each card's view model is parsed from the profile's detail object. The recommend
                // reason is copied from the outer profile.
                EsfCardItemRobCustomerVm esfItemRobCustomerVm = new EsfCardItemRobCustomerVm().parseEntity(customer.getCustomerDetailVo());
                esfItemRobCustomerVm.setRecommendReason(customer.getRecommendReason());
                itemVOList.add(esfItemRobCustomerVm);
                list.add(new RobCustomerCardItem(getActivity(), esfItemRobCustomerVm));

              }
              // Items are appended to what the adapter already holds, and the adapter is then set
              // on the stack again.
              mAdapter.appendItems(list);
              cards.setAdapter(mAdapter);
              // The view model is seeded from item 0, matching the starting value of index.
              viewModel.setTv_rob_bottom(((RobCustomerCardItem)mAdapter.getmItems().get(0)).getEsfItemRobCustomerVm().getTimeCount());
              viewModel.setTv_rob_head(((RobCustomerCardItem)mAdapter.getmItems().get(0)).getEsfItemRobCustomerVm().getButtonTex());
              viewModel.setTimeLong(((RobCustomerCardItem)mAdapter.getmItems().get(0)).getEsfItemRobCustomerVm()
                      .getMillisUntilFinished());
              viewModel.setRobPoint(((RobCustomerCardItem)mAdapter.getmItems().get(0)).getEsfItemRobCustomerVm()
                      .getRobPoint());
              viewModel.setEmpty(false);
            } else {
              AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList", "type", "0");
              viewModel.setEmpty(true);
              binding.tvMissCount.setVisibility(View.VISIBLE);
              if(type != 1){
                showToast("您来晚了，客户已经被别人抢走啦\n下次要早点下手哦~");
              }
            }
          }

          // A transport error shows the empty state before the base listener handles the error.
          @Override
          public void onError(Throwable e) {
            viewModel.setEmpty(true);
            super.onError(e);
          }

          @Override
          protected void onFailed(int code, String msg) {
            // Only a live activity with a non-empty message changes anything. The empty view is
            // then rebuilt from the error code, given as text, and the page content height, and
            // the error flag is set. An empty message leaves the screen as it was.
            if (getActivity() != null && !TextUtils.isEmpty(msg)) {
              Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
              viewModel.setEmpty(true);
              emptyVm = EmptyViewModelHelper.createCommentEmptyVm(getActivity(),
                  code + "", "customer_list", 0,
                  AndroidUtils.getPageContentHeight(getActivity()));
              binding.vvEmpty.setEmpty(emptyVm);
              viewModel.setError(true);
            }
          }

          @Override
          protected void onFinished() {
          }

        });
    return null;
  }


  @Override
  public void onCardDismiss(int pos) {
    cards.removeOnCardSwipedListener(EsfRobCustomerCardActivity.this);
    mStartIndex = 0;
  }

  @Override
  public void onCardScrolled(View view, float progress, int index) {
    Object tag = view.getTag();
    if (tag instanceof RobCustomerCardItem.ViewHolder) {
      RobCustomerCardItem.ViewHolder holder = (RobCustomerCardItem.ViewHolder) tag;

    }
  }

  /**
   * 初始化标题栏
   */
  private void initTitleBar() {
    EsfCommonTitleBar titleBar = binding.titleBar;
    titleBar.setTitle("抢客");
    titleBar.setLeftImage(R.mipmap.esf_icon_titlebar_back);
    titleBar.setLeftVisible(true);
    titleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    titleBar.setRightText("抢客历史", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalysisUtil.onEvent("ESF_V10_1_ESF_Event_GrabGuest_History");
        EsfRobCustomerHistoryListActivity.launch(getActivity());
      }
    });
    binding.titleBar.setRightImage1Visible(false);
  }

  /**
   * 设置顶部活动栏文案
   *
   * @param text 文案
   */
  private void setTopBarText(final String text) {
    // The first non-empty text makes the bar visible at once, but the text itself appears only
    // after 1000 ms; count then becomes 1, so a second call sets its text immediately. Null or
    // empty text hides the bar.
    if (!TextUtils.isEmpty(text)) {
      binding.tvMarquee.setVisibility(View.VISIBLE);
      if (count == 0) {
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            binding.tvMarquee.setText(text);
          }
        }, 1000);
        count++;
      } else {
        binding.tvMarquee.setText(text);
      }
    } else {
      binding.tvMarquee.setVisibility(View.GONE);
    }
  }

  /**
   * 请求顶部轮播栏文案
   *
   * @param isNeedLoginDefaultRequest 为 false 时不请求
   */
  private void loadData(boolean isNeedLoginDefaultRequest) {
    // Passing false skips the request entirely; initViews passes true.
    if (!isNeedLoginDefaultRequest) {
      return;
    }

    // Requests the banner through the Volley-based manager with argument 7. The response string
    // goes straight to setTopBarText, and the failure and error handlers take no action and return
    // false.
    RestfulNetworkManager.getInstance()
        .getRobListTopbar(7,
            new UIDataListener<String>() {
              @Override
              public void onFinished(boolean isSuccess) {
                Log.d("gtt", "抢客列表----请求顶部轮播bar完成");
              }

              @Override
              public void onPreExecute() {

              }

              @Override
              public boolean onFail(String jsonResult, String code,
                  String msg) {
                return false;
              }

              @Override
              public boolean onError(VolleyError error) {
                return false;
              }

              @Override
              public void onResponse(String recommendInfo, String code, String msg) {
                setTopBarText(recommendInfo);
              }
            });
  }

  private void initMarqueeText() {
    // Returns early if the layout has no marquee view.
    TextView tvMarquee = binding.tvMarquee;
    if (tvMarquee == null) {
      return;
    }
    // A TextView scrolls a MARQUEE only while it is single-line and selected, so these settings
    // together start the scrolling; selection is set again after the focus flags.
    tvMarquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    //設置單行
    tvMarquee.setSingleLine(true);
    //設置選中
    tvMarquee.setSelected(true);
    //設置焦點
    tvMarquee.setFocusable(true);
    tvMarquee.setFocusableInTouchMode(true);
    tvMarquee.setSelected(true);
  }

  private void showRobDialog(EsfTradePriceVo result, final Long  customerId, final String batchId
          ,final EsfCardItemRobCustomerVm esfItemRobCustomerVm){
    // The dialog's price, score, original price and prime-user flag all come from the given
    // trade-price object.
    final EsfRobCustomerDialog robCustomerDialog =
        EsfRobCustomerDialog.createFragment(result.getGoodTradePrice(), result.getScore(), result.getGoodOriginPrice(), result.getPrimeUser());

    robCustomerDialog.setOnDialogClickListener(new EsfRobCustomerDialog.OnDialogClickListener(){

      // Grabs in mode 2 using the ids passed in, not the current front card. This is why the card
      // view model is passed separately: it supplies the chat settings after the grab.
      @Override public void onRobClick(View v) {
        final LoadingDataDialog dialog = new LoadingDataDialog(EsfRobCustomerCardActivity.this,
            "抢客中..");
        dialog.show();
        RetrofitApiManager.getRobCustomer(customerId, batchId, 2,
            new EsfNetworkResponseListener<RobCustomerResponseVo>() {
              @Override protected void onSucceeded(RobCustomerResponseVo vo, int code, String msg) {

                  if(vo == null ){
                    return;
                  }
                // As on the mode-1 path, a reply that is not a success leaves the card in place.
                if (!vo.isSuccess()) {
                  if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                  }
                  return;
                }
                // Same advance as the other grab path: the empty state once index reaches the item
                // count, otherwise removeCover(2) and a refresh from the new front item.
                index++;
                if(index == mAdapter.getmItems().size()){
                  viewModel.setEmpty(true);

                }else{
                  viewModel.setEmpty(false);
                  cards.removeCover(2);
                  viewModel.setTv_rob_bottom(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm().getTimeCount());
                  viewModel.setTv_rob_head(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm().getButtonTex());
                  viewModel.setTimeLong(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm()
                          .getMillisUntilFinished());
                  viewModel.setRobPoint(((RobCustomerCardItem)mAdapter.getmItems().get(index)).getEsfItemRobCustomerVm()
                          .getRobPoint());
                }
                //进入会话页
                int connectChatType =0;
                // As in the direct grab, 2 means connect after the grab, otherwise 1.
                if(esfItemRobCustomerVm.isConnectAfterRob()){
                  connectChatType = 2;

                }else{
                  connectChatType = 1;

                }
                startActivity(
                    EsfCommonChatActivity.createFromRobIntent(EsfRobCustomerCardActivity.this, vo.getImId(), 0,connectChatType,esfItemRobCustomerVm.getGuidance()));
                Toast.makeText(getActivity(), " 抢客成功，自我介绍后推荐房源，能吸引客户回复", Toast.LENGTH_SHORT).show();

              }

              @Override protected void onFailed(int code, String msg) {
                // The balance code opens showNotEnough; any other failure shows the message only
                // if it is non-empty.
                if(code == 13024){
                  //余额不足
                  showNotEnough();
                }else{
                  if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                  }
                }

              }

              @Override protected void onFinished() {
                if (dialog != null) {
                  dialog.dismiss();
                }
              }

            });

        // The price dialog is closed as soon as the request is sent, and a submit event of type 1
        // is logged.
        if (robCustomerDialog != null) {
          robCustomerDialog.dismiss();

        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("type", "1");
        AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList_Score_Submit", maps);
      }

      @Override public void onCancelClick(View v) {
        // Cancel only logs an event; it sends no request.
        AnalysisUtil.onEvent("ESF_V9_3_KH_Event_GrabGuestList_Score_Cancel");

      }
    });
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    robCustomerDialog.show(supportFragmentManager, "EsfRobCustomerDialog");
  }

  private void showNotEnough(){
    // Offers two ways out: closing, or closing and opening the points rules page in a web view.
    final CommonDialog dialog = new CommonDialog(getActivity());
    dialog.setTitle("抢客失败");
    dialog.setContentTxt("积分余额不足");
    dialog.setLeftBtn("关闭", new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.setRightBtn("赚取积分", new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        if (!TextUtils.isEmpty(ruleUrl)) {
          NewHouseAPIImpl.gotoWebviewPage(getActivity(), ruleUrl, "", false);
        }
      }
    });
    dialog.show();
  }

  @Override
  public void afterViews() {

  }

  /**
   * Returning false tells the Handler that this callback did not handle the message.
   */
  @Override
  public boolean handleMessage(Message msg) {
    return false;
  }
  /**
   * Intent extra key written by launchWithIntent and read in initViews.
   */
  public static String ROB_FROM_TYPE = "TYPE";

  /**
   * 0 when started through launch or with no extra, and 1 through launchWithIntent.
   */
  int type;

  /**
   * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag is
   * added only in that case.
   */
  public static void launch(Context context) {
    Intent intent = new Intent(context, EsfRobCustomerCardActivity.class);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
  /**
   * Same as launch, but it also puts 1 under ROB_FROM_TYPE, which mutes the empty-list toast.
   */
  public static void launchWithIntent(Context context) {
    Intent intent = new Intent(context, EsfRobCustomerCardActivity.class);
    intent.putExtra(ROB_FROM_TYPE,1);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
  }

  /**
   * Builds the default empty view shown before any list failure replaces it.
   */
  private EsfListEmptyVm createEmptyVm() {
    return EmptyViewModelHelper.createRobCustomerEmptyVm(20);
  }
}
