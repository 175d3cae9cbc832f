package com.quavanor.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the rankings (排行榜, {@link PerformanceRankScrollFragment}): this month's agents of the city or of
 * the agent's company, by the customers they reported (报备) or guided (带看); one row each, all on one page.
 */
public abstract class RankPageFragment extends BaseGenericListFragment<JSONObject> {

    /** "city" or "company"; "report" or "guide". */
    private final String scope;
    private final String kind;

    protected RankPageFragment(String scope, String kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected List<JSONObject> loadPage(int page) {
        return page > 0 ? new ArrayList<JSONObject>()
                : DataRepository.getInstance(getActivity()).getRanking(getCacheKeyId(), scope, kind);
    }

    @Override
    protected View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getActivity());
        JSONObject agent = getItem(position);
        row.setText(agent.getIntValue("rank") + ". " + agent.getString("agentName") + "  " + agent.getIntValue("count"));
        return row;
    }
}
