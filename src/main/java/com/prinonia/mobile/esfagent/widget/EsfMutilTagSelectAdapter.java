/*
 * Renders a flat list of filter items in a RecyclerView, where each item is either a section title
 * or a tappable tag depending on its depth. A tap toggles the item's selected flag in place. When
 * the item's parent allows only one choice, the siblings are cleared first. The adapter then
 * reports the whole current selection and rebinds every row. The data object reaches the click
 * handler through the view tag set during binding, and mContents is shared with the caller and
 * changed directly.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.utils.EsfSelectUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class EsfMutilTagSelectAdapter extends RecyclerView.Adapter {
    private ArrayList<EsfSelectFilterVo> mContents;
    private Context mContext;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_TAG = 2;
    /**
     * Items whose depth equals this value are titles, and every other depth becomes a tag. With a
     * value of 1, a depth-1 item is a title and a depth-2 item is a tag.
     */
    private int mTitleDapth;
    private EsfSelectTagPagePresenter.ITagOnSelectCallBack mITagOnSelectCallBack;

    public EsfMutilTagSelectAdapter(Context context, ArrayList<EsfSelectFilterVo> contents,
                                    EsfSelectTagPagePresenter.ITagOnSelectCallBack iTagOnSelectCallBack,
                                    int titleDapth) {
        mContext = context;
        mContents = contents;
        mITagOnSelectCallBack = iTagOnSelectCallBack;
        mTitleDapth = titleDapth;
    }

    @Override
    public int getItemViewType(int position) {
        if (mContents.get(position).getDepth() == mTitleDapth) {
            return TYPE_TITLE;
        } else {
            return TYPE_TAG;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleVH(createTitleView(mContext));
        } else {
            // All tag holders share one listener, and the tapped row is identified only by the tag
            // set in bindData.
            return new TagVH(createTagView(mContext), mTagOnClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleVH) {
            ((TitleVH) holder).bindData(mContents.get(position));
        } else if (holder instanceof TagVH) {
            ((TagVH) holder).bindData(mContents.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mContents.size();
    }

    private TextView createTitleView(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(context.getResources().getColor(R.color.esf_text_title));
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        int pad = AndroidUtils.dip2px(context, 5);
        int bottom = AndroidUtils.dip2px(context, 2);
        int top = AndroidUtils.dip2px(context, 13);
        tv.setPadding(pad, top, pad, bottom);

        return tv;
    }

    private View createTagView(Context context) {
        int height = AndroidUtils.dip2px(context, 32);

        TextView tv = new TextView(context);
        // This id lets TagVH find the text view inside its wrapper layout.
        tv.setId(R.id.esf_multi_tag_select_checkbox);
        tv.setTextColor(context.getResources().getColor(R.color.esf_text_base_new));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_pop_tv_filter));
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));

        // The wrapper adds 5dp of padding on every side of the tag, which spaces neighbouring tags
        // apart.
        LinearLayout llRoot = new LinearLayout(context);
        int pad = AndroidUtils.dip2px(context, 5);
        llRoot.setPadding(pad, pad, pad, pad);
        llRoot.addView(tv);

        return llRoot;
    }

    private View.OnClickListener mTagOnClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Object object = v.getTag();
            // Views that have not been bound yet carry no EsfSelectFilterVo tag and are ignored.
            if (object != null && object instanceof EsfSelectFilterVo) {
                EsfSelectFilterVo esfSelectFilterVo = (EsfSelectFilterVo) object;
                // Clearing happens only when the item is being selected. For a single-choice
                // parent with A selected, tapping B clears both A and B, and the toggle below then
                // sets B. Tapping a selected item skips the clearing and simply deselects it.
                if (!esfSelectFilterVo.isDefaultSelect()) {
                    // The parent is looked up by full filter key within mContents. If it is not
                    // found, no siblings are cleared.
                    EsfSelectFilterVo parent = EsfSelectUtils.getDataByFullFilterKey(mContents, EsfSelectUtils.getParentFullFilterKey(esfSelectFilterVo.getFullFilterKey()));
                    if (parent != null && !parent.isMultiple()) {
                        ArrayList<EsfSelectFilterVo> res = parent.getSubItems();
                        if (!CollectionUtils.isEmpty(res)) {
                            for (EsfSelectFilterVo multRes : res) {
                                multRes.setDefaultSelect(false);
                            }
                        }

                    }
                }
                esfSelectFilterVo.setDefaultSelect(!esfSelectFilterVo.isDefaultSelect());
                if (mITagOnSelectCallBack != null) {
                    // The callback receives a selection list computed from all of mContents after
                    // the change.
                    mITagOnSelectCallBack.onSelect(EsfSelectUtils.getSelectList(mContents));
                }
                // A full refresh is needed because sibling rows elsewhere in the list may have
                // changed too.
                notifyDataSetChanged();
            }
        }
    };

    private static class TitleVH extends RecyclerView.ViewHolder {
        private TextView mTitleView;

        public TitleVH(TextView titleView) {
            super(titleView);
            mTitleView = titleView;
        }

        public void bindData(EsfSelectFilterVo data) {
            mTitleView.setText(data.getDisplayText());
        }
    }

    private static class TagVH extends RecyclerView.ViewHolder {
        private Context mContext;
        private TextView mTv;

        public TagVH(View view, View.OnClickListener onClickListener) {
            super(view);
            mContext = view.getContext();
            mTv = (TextView) view.findViewById(R.id.esf_multi_tag_select_checkbox);
            mTv.setOnClickListener(onClickListener);
        }

        /**
         * Both states are set explicitly because holders are recycled between items. The tag is
         * reset to the bound item so that clicks act on the correct data.
         */
        public void bindData(EsfSelectFilterVo data) {
            mTv.setText(data.getDisplayText());
            if (data.isDefaultSelect()) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.esf_text_red2));
                mTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_pop_tv_filter_selected));
            } else {
                mTv.setTextColor(mContext.getResources().getColor(R.color.esf_text_base_new));
                mTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_pop_tv_filter));
            }
            mTv.setTag(data);
        }
    }
}
