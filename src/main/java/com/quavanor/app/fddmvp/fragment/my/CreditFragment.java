/*
 * Lists the user's credit-score records in a paged list, under a header that shows the stored
 * total score. loadPage sends the page number and size to the presenter, which answers through
 * showList or onError5. An empty first page sends the user to a no-credit screen and closes the
 * host activity.
 */
package com.quavanor.app.fddmvp.fragment.my;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.fddmvp.activity.my.NoCreditActivity;
import com.quavanor.app.fddmvp.adapter.CreditScoreAdapter;
import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.fragment.FddBaseListFragment;
import com.quavanor.app.fddmvp.presenter.my.CreditPresenter;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.view.ListLoadView;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.agent.R;

import java.util.List;

/**
 * 信用积分
 */
public class CreditFragment extends FddBaseListFragment implements ListLoadView {

  private CreditPresenter presenter;
  private TextView scoreView;

  @Override protected FddBaseAdapter createAdapter() {
    return new CreditScoreAdapter(getActivity());
  }

  /**
   * The header is added before any data arrives. Pull-to-refresh is turned off, so pages load only
   * through the base list's paging. The presenter is created here, so loadPage depends on
   * initViews having run first.
   */
  @Override protected void initViews() {
    super.initViews();
    View view = View.inflate(getActivity(), R.layout.layout_score_head, null);
    ptrListView.getRefreshableView().addHeaderView(view);
    ptrListView.setPullToRefreshEnabled(false);
    presenter = new CreditPresenter(this);
    scoreView = (TextView)view.findViewById(R.id.tv_score);
  }

  @Override protected void loadPage(int page) {
    PageInfo pageInfo = new PageInfo();
    pageInfo.pageNo = page;
    pageInfo.pageSize = getPageSize();
    presenter.loadCredit(pageInfo);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_list3;
  }

  @Override public void dismissLoading2() {

  }

  @Override public void showList(List list) {
    showContent();
    // The redirect applies only when pageNo is 0 and the list is null or empty. An empty later
    // page goes to showData instead.
    if (pageNo == 0 && (list == null || list.size() == 0)){
      startActivity(new Intent(getActivity(),NoCreditActivity.class));
      getActivity().finish();
    }else{
      showData(list);
      // The score shown comes from UserSpManager, not from the list. The font asset is loaded
      // again on every page that arrives.
      Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(),
          "fonts/arriere_garde.ttf");
      scoreView.setTypeface(font1);
      scoreView.setText(UserSpManager.getInstance(getActivity()).getCreditScore()+"");
    }
  }

  @Override public void onError5(int errorCode, String errorMsg) {
    showLoadFailed();

  }
}
