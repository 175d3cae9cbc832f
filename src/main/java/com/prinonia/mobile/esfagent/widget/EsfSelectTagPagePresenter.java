/*
 * Builds a multi-select tag page inside a supplied parent view. Each filter entry and its
 * sub-items are flattened into one list. That list is shown in a three-column grid where title
 * entries take a full row. On submit, the selection is read back from the original entry list and
 * handed to the popup's callback. setContentView must run first, because notifyUi does nothing
 * until it has created the adapter.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.EsfSelectUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class EsfSelectTagPagePresenter implements IEsfSelectListPage {

    /**
     * Top-level entries as given by the caller; submit reads the selection from this list, not
     * from the flattened copy shown in the grid.
     */
    private ArrayList<EsfSelectFilterVo> mContentList;

    private Context mContext;

    private SelectPopupWindowV2.SelectCallBack mSelectCallBack;

    private ViewGroup mParentView;

    /**
     * Created in setContentView and null before it, which is why notifyUi checks it.
     */
    EsfMutilTagSelectAdapter mAdapter;

    public EsfSelectTagPagePresenter(Context context, ArrayList<EsfSelectFilterVo> contentList,
                                     SelectPopupWindowV2.SelectCallBack selectCallBack, ViewGroup parentView) {
        this.mContext = context;
        this.mContentList = contentList;
        this.mSelectCallBack = selectCallBack;
        this.mParentView = parentView;
    }

    @Override
    public void setContentView() {
        // Inflated without a parent and then attached by hand to the supplied container.
        View tagRootView = LayoutInflater.from(mContext).inflate(R.layout.esf_select_mutil_tag, null);
        mParentView.addView(tagRootView);
        RecyclerView recyclerView = tagRootView.findViewById(R.id.esf_select_content_rv);
        EsfWidgetRedPaddingButton submitButton = tagRootView.findViewById(R.id.esf_select_submit);

        ArrayList<EsfSelectFilterVo> tagData = new ArrayList<>();

        // Flattening keeps each entry directly before its own sub-items, e.g. A with sub-items a1,
        // a2 and B with none give [A, a1, a2, B]; entries whose sub-item list is empty add only
        // themselves.
        for (EsfSelectFilterVo vo: mContentList) {
            tagData.add(vo);
            if (!CollectionUtils.isEmpty(vo.getSubItems())) {
                tagData.addAll(vo.getSubItems());
            }
        }

        mAdapter = new EsfMutilTagSelectAdapter(
                mContext, tagData, null, 1);

        final GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        // Captured once for the lookup; the bound check keeps positions past the list from
        // reaching tagData.get.
        final int size = tagData.size();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title entries span all three columns so each starts its own row; every other
                // item takes one column, three to a row.
                if (size > position && EsfSelectUtils.isTagTitle(tagData.get(position))) {
                    return 3;
                }

                return 1;
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The selection is gathered at click time, so it reflects whatever state the
                // entries hold when submit is pressed.
                mSelectCallBack.onSubmit(EsfSelectUtils.getSelectList(mContentList));
            }
        });
    }

    @Override
    public void notifyUi() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Callback shape for passing a list of selected entries to a listener.
     */
    public interface ITagOnSelectCallBack {
        void onSelect(ArrayList<EsfSelectFilterVo> selectList);
    }
}
