/*
 * Intro page for a tab whose feature is not open yet. It lists title and content pairs from
 * Constants chosen by kddType and offers a guide button and a submit button. kddType must be set
 * with setKddType before the view is built. It is saved to the state bundle so a recreated
 * fragment keeps it. Submit opens a web form for the rent type and otherwise routes to the
 * purchase screen.
 */
package com.prinonia.agent.xf.ui.kdd.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.constant.Constants;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.fragment.FddBaseFragment;
import com.prinonia.agent.xf.ui.house.NewHouseListActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class KddPageFragment extends FddBaseFragment {

    public static final int TYPE_NEW_HOUSE = 0;
    public static final int TYPE_SECOND_HOUSE = 1;
    public static final int TYPE_RENT_HOUSE = 2;

    LinearLayout ll_introduce_content;
    LinearLayout ll_submit;

    TextView btn_guide;
    TextView btn_submit;

    private static final String KEY_KDD_TYPE = "kdd_type";

    private int kddType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is the default, so a bundle without the key changes nothing.
            kddType = savedInstanceState.getInt(KEY_KDD_TYPE, kddType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_KDD_TYPE, kddType);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_new_house_kdd;
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        ll_introduce_content = (LinearLayout) findViewById(R.id.ll_introduce_content);
        ll_submit = (LinearLayout) findViewById(R.id.ll_submit);
        btn_guide = (TextView) findViewById(R.id.btn_guide);
        btn_submit = (TextView) findViewById(R.id.btn_submit);

        buildKDDIntroduceByType();

        // The guide button is shown only for the new-house type.
        if(kddType != TYPE_NEW_HOUSE) {
            btn_guide.setVisibility(View.GONE);
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A type of 2 or higher opens the web form. Lower types route with type kddType +
                // 1, so new house 0 sends 1 and second-hand 1 sends 2.
                if(kddType >= TYPE_RENT_HOUSE) {
                    JsBridgeWebViewActivity.toHere(getContext(), "https://jinshuju.net/f/tAe2O2", "租房客多多", true);
                }else {
                    ARouter.getInstance().build("/kdd/vip/buy").withInt("type", kddType + 1).navigation();
                }
            }
        });

        btn_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the new-house list for this feature, with false as the flag argument.
                NewHouseListActivity.toHereFromKDD(getContext(), false);
            }
        });
    }

    /**
     * Kept only through the setter and getter shown here.
     */
    private boolean isAlreadLoad;

    private boolean isUserVisiable;

    @Override
    public void setUserVisibleHint(boolean isUserVisiable) {
        super.setUserVisibleHint(isUserVisiable);
        this.isUserVisiable = isUserVisiable;
    }

    public int getKddType() {
        return kddType;
    }

    public void setKddType(int kddType) {
        this.kddType = kddType;
    }

    protected void setUserVisiable(boolean userVisiable) {
        isUserVisiable = userVisiable;
    }

    public void setAlreadLoad(boolean alreadLoad) {
        isAlreadLoad = alreadLoad;
    }

    public boolean isAlreadLoad() {
        return isAlreadLoad;
    }

    /**
     * A type other than 0, 1 or 2 builds nothing and leaves the container as it was inflated.
     */
    public void buildKDDIntroduceByType() {
        if (kddType == TYPE_NEW_HOUSE) {
            buildKDDIntroduce(Constants.NEW_HOUSE_KDD_INTRO_TITLE,Constants.NEW_HOUSE_KDD_INTRO_CONTENT);
        }else if (TYPE_SECOND_HOUSE == kddType) {
            buildKDDIntroduce(Constants.SECOND_HOUSE_KDD_INTRO_TITLE,Constants.SECOND_HOUSE_KDD_INTRO_CONTENT);
        }else if (TYPE_RENT_HOUSE == kddType) {
            buildKDDIntroduce(Constants.RENT_HOUSE_KDD_INTRO_TITLE,Constants.RENT_HOUSE_KDD_INTRO_CONTENT);
        }
    }

    /**
     * 设置介绍模块
     */
    private void buildKDDIntroduce(String[] titles, String[] contents) {
        // A null or empty array of either kind returns before any existing rows are removed.
        if (titles == null) {
            return;
        }
        if (contents == null) {
            return;
        }
        if (titles.length == 0) {
            return;
        }
        if (contents.length == 0) {
            return;
        }
        // Only complete pairs are shown. Four titles and three contents give three rows.
        int size = titles.length >= contents.length ? contents.length : titles.length;
        // Old rows are removed first, so calling this again does not stack duplicates.
        ll_introduce_content.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(getActivity(), R.layout.item_kdd_introduction, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_title.setText(titles[i]);
            tv_content.setText(contents[i]);
            ll_introduce_content.addView(view);
        }
    }
}
