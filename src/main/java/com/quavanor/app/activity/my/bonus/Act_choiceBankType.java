/*
 * Lets the user pick a bank from a list of CityVo items and hands the chosen name and id back to
 * the caller through setResult before finishing. initView wires the list, a letter side bar and a
 * header view, then fetchBanks starts the loading task. loadCities gives each item a sort letter,
 * sorts the list in place, fills the header with a three-column grid of buttons for a fixed set of
 * popular banks, and refreshes the list. The cities list and the adapter are shared by these
 * steps, and the header is dropped when no popular bank matches.
 */
package com.quavanor.app.activity.my.bonus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.city.CityPinyinHelper;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.ui.widget.SideBar;
import com.quavanor.app.utils.DensityUtils;
import com.quavanor.app.vo.CityVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.task.AsyncTaskBase;
import com.quavanor.mobile.util.TaskUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Act_choiceBankType extends BaseActivity2 {

    private View headerView;
    ListView contentList;
    ImageView loadingImage;
    View    loadingView;
    int     pendingHeaderCount = 0;
    View    loadFailedView;
    private View            reloadButton;
    private SideBar sideBar;
    private TextView toastText;
    private CityPinyinHelper pinyinHelper;
    BaseAdapter             adapter;
    List<CityVo> cities;
    private AsyncTaskBase loadTask = null;
    /**
     * One listener is shared by every popular-bank button; each button carries its CityVo in its
     * tag.
     */
    private View.OnClickListener chipClickListener = new ChipClickListener(this);

    /**
     * Opens the screen for a result under reqCode; the chosen bank comes back as the bankName and
     * bankId extras set in finishWithBank.
     */
    public static void start(Activity owner, int reqCode, Serializable... objs) {
        Intent intent = new Intent(owner, Act_choiceBankType.class);
        owner.startActivityForResult(intent, reqCode);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.agent_app_bank_choice_city;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("开户行");
        titleRightView.setVisibility(View.GONE);
        loadingView = findViewById(R.id.loading);
        loadingImage = (ImageView) findViewById(R.id.pbLoading);
        loadFailedView = findViewById(R.id.loadFailed);
        reloadButton = findViewById(R.id.btnReLoad);
        reloadButton.setOnTouchListener(new ReloadTouchListener(this));
        pinyinHelper = CityPinyinHelper.getInstance();
        contentList = (ListView) findViewById(R.id.conent_list);
        contentList.setDividerHeight(1);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        toastText = (TextView) findViewById(R.id.txt_toast);
        sideBar.setTextView(toastText);
        sideBar.setOnTouchingLetterChangedListener(new SideBarListener(this));
        contentList.setOnItemClickListener(new ItemClickListener(this));
        headerView = View.inflate(getActivity(), R.layout.agent_view_bind_chooser_head, null);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        contentList.addHeaderView(headerView);
        pendingHeaderCount --;
        adapter = new CityAdapter(this);
        contentList.setAdapter(adapter);
        fetchBanks(true);
    }

    void loadCities(List<CityVo> cities) {
        assignSortLetters(cities);
        // The passed list itself is kept and sorted in place, so the caller's list is reordered
        // too.
        this.cities = cities;
        Collections.sort(this.cities, new CityComparator(this));
        // Buttons are built from the sorted list, so matches for one popular name appear in list
        // order.
        buildBankButtons(cities);
        // Jumps back to the top, where the header grid sits.
        contentList.setSelection(0);
        contentList.setDividerHeight(1);
        adapter.notifyDataSetChanged();
        contentList.requestLayout();
        contentList.postInvalidate();
    }


    /**
     * Only the item's name and id go back; RESULT_OK is set before finish so the caller receives
     * it.
     */
    void finishWithBank(CityVo cityVo) {
        setResult(RESULT_OK, new Intent()
                .putExtra("bankName", cityVo.getName())
                .putExtra("bankId", cityVo.getId())
                );
        finish();
    }

    /**
     * For each popular name in its fixed order, every item whose name contains that name gets a
     * button, so one name can yield several buttons or none. Buttons are placed by margins in a
     * FrameLayout: realIndex / 3 is the row and realIndex % 3 the column.
     */
    private void buildBankButtons(List<CityVo> cities) {
        final String[] populars = new String[] {
                "招商银行",
                "中国银行",
                "中国建设银行",
                "邮政储蓄",
                "中国工商银行",
                "中国农业银行",
                "交通银行",
                "浦发银行",
        };
        FrameLayout group = (FrameLayout) headerView.findViewById(R.id.content_layout);
        // Clears buttons from any earlier load so a reload does not stack duplicates.
        group.removeAllViewsInLayout();
        final int count = populars.length;
        final int leftMargin = DensityUtils.dipToPx(getActivity(), 15.0F);
        final int gap = DensityUtils.dipToPx(getActivity(), 14.0F);
        final int padding = DensityUtils.dipToPx(getActivity(), 63.0F);
        // Three columns share the screen width less 63dp. Example at 1080px and density 3: padding
        // 189, w 297, gap 42, h 126; the fifth button (realIndex 4, row 1, column 1) gets left
        // (297+42)*1+42 = 381 and top 168+42 = 210.
        final int w = (getResources().getDisplayMetrics().widthPixels - padding) / 3;
        final int h = DensityUtils.dipToPx(getActivity(), 42.0F);
        int realIndex = 0;
        for (int i = 0; i < count; i++) {
            int size = cities.size();
            for (int j = 0; j < size; j ++) {
                CityVo v = cities.get(j);
                if (v.getName().contains(populars[i])) {
                    Button btn = (Button) View.inflate(getActivity(), R.layout.agent_view_bind_chooser_head_item, null);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
                    int topMargin = (gap + h) * (realIndex / 3);
                    if (realIndex % 3 == 0) {
                        lp.setMargins(leftMargin, topMargin + gap, 0, gap);
                    } else {
                        lp.setMargins((w + gap) * (realIndex % 3) + gap, topMargin + gap, 0, gap);
                    }
                    group.addView(btn, lp);
                    btn.setText(populars[i]);
                    btn.setTag(v);
                    btn.setOnClickListener(chipClickListener);
                    realIndex ++;
                }
            }

        }
        // With no matching bank the empty header is removed and the adapter told, so the list
        // starts with the first bank.
        if (group.getChildCount() == 0) {
            contentList.removeHeaderView(headerView);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The sort letter is the upper-cased first pinyin letter, or "#" when that is not A–Z; the
     * name 重庆市 is given a fixed pinyin so it files under C.
     */
    private void assignSortLetters(List<CityVo> cities) {
        for (CityVo city : cities) {
            String pinyin = pinyinHelper.getPinyin(city.getName());
            if ("重庆市".equals(city.getName())) {
                pinyin = "chongqingshi";
            }
            String sortString = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());
            if (sortString.matches("[A-Z]")) {
                city.setSortLetters(sortString.toUpperCase(Locale.getDefault()));
            } else {
                city.setSortLetters("#");
            }
        }
    }

    void fetchBanks(boolean showLoading) {
        // Any earlier load task is cancelled first, so loadTask only refers to the newest one.
        TaskUtils.cancel(loadTask);
        loadTask = new ChatService(this, getActivity(), showLoading);
        loadTask.execute();
    }

}
