/*
 * Flattens a list of items and a parallel list of tag strings into rows for one vlayout section. A
 * TAG row is inserted in front of each run of adjacent items that share a tag. Three parallel
 * lists, data, type and tag, always grow together, so index i in each describes display row i.
 * onCreateViewHolder and onBindViewHolder read type to choose between the item layout and the tag
 * layout, and the matching variable id. For example, items a, b, c with tags x, x, y become the
 * rows TAG(a), MAIN(a), MAIN(b), TAG(c), MAIN(c).
 */
package com.prinonia.mobile.esfagent.databindingutils;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 对于纯展示类的多布局支持
 * 略区别是否相同的tag 展示在顶部
 * 1.这里的type == 0  为main 展示布局
 * 1.这里的type == 1  为Tag 展示布局
 *
 * @param <T>
 */
public class DataBindingSub2Adapter<T> extends DelegateAdapter.Adapter<DataBindingSub2Adapter<T>
        .DataBindingSub2Holder> {
    private Context context;
    private LayoutHelper layoutHelper;

    /**
     * One entry per display row; a TAG row holds the same element as the MAIN row that follows it.
     */
    private List<T> data;
    /**
     * Holds ViewType values, one per display row.
     */
    private List<Integer> type;
    /**
     * The tag string of each display row; only its last entry is read, to decide whether a new
     * header is needed.
     */
    private List<String> tag;

    private int layoutId;
    private int BRId;

    private int layoutTagId;
    private int TagBRId;

    /**
     * These values are both the RecyclerView view types and the entries stored in the type list.
     */
    static class ViewType {
        public final static int MAIN = 0;
        public final static int TAG = 1;
    }

    //在构造方法中 传入必要的信息
    //其中layoutId 为 子布局的id resource.xml
    //BRId 为 对应Bean的绑定ID 由 BR 生成的 id
    public DataBindingSub2Adapter(Context context,LayoutHelper layoutHelper,int layoutId,int BRId,
                                int layoutTagId,int TagBRId) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.BRId = BRId;

        this.layoutTagId= layoutTagId;
        this.TagBRId= TagBRId;
    }

    /**
     * Returns the helper given at construction, so vlayout lays out this section with it.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //由于指定的 layoutHelper
        return layoutHelper;
    }

    @Override
    public DataBindingSub2Adapter.DataBindingSub2Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建 DataBinding 的 view
        ViewDataBinding viewDataBinding;
        LayoutInflater from = LayoutInflater.from(context);

        // MAIN rows use layoutId; any other view type uses layoutTagId.
        if(viewType==ViewType.MAIN){
            viewDataBinding = DataBindingUtil.inflate(from,layoutId,parent,false);
        } else{
            viewDataBinding = DataBindingUtil.inflate(from,layoutTagId,parent,false);
        }

        DataBindingSub2Holder dataBindingHolder = new DataBindingSub2Holder(viewDataBinding
                .getRoot());
        dataBindingHolder.setDataBinding(viewDataBinding);
        return dataBindingHolder;
    }

    @Override
    public void onBindViewHolder(DataBindingSub2Holder holder, int position) {
        if (data == null || data.isEmpty()) return;
        //获取适配的 holder
        if(getItemViewType(position)==ViewType.MAIN) {
            // Item rows get their element under BRId.
            holder.getDataBinding().setVariable(BRId, data.get(position));
        }else{
            // A tag row is bound to the first element of its run, under TagBRId.
            holder.getDataBinding().setVariable(TagBRId, data.get(position));
        }
        //立即绑定
        holder.getDataBinding().executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a stored 0 yields MAIN; every other value is treated as TAG.
        return type.get(position)==0?ViewType.MAIN:ViewType.TAG;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    // 第一次 重新setData时 需要对时间 按照tag进行排序(非有序无法显示tag)
    public void setData(List<T> data, List<String> tag) {
        // Nulling all three lists makes addData start fresh, so the first element always gets its
        // own tag row.
        this.data =null;
        this.tag = null;
        this.type =null;
        addData(data,tag);
    }

    // 在setData之前 如果知道对应的数据是按照tag(值相同)进行分类排序的 这里可以无限添加
    // 任何 tag 相连的数据 不会造成影响
    public void addData(List<T> data, List<String> tag) {
        // All three lists are created together, which keeps their sizes equal.
        if(this.data== null) {
            this.data = new ArrayList<>();
            this.tag =new ArrayList<>();
            this.type =new ArrayList<>();
        }
        // The first element is handled apart from the loop, because reading the last stored tag
        // would fail on an empty list; the size check short-circuits before that read. The tag
        // list must be at least as long as data.
        if(data.size()>0) {
            // A header is added when nothing is stored yet or the incoming first tag differs from
            // the last stored one. A batch that continues the previous tag therefore adds no
            // duplicate header. TextUtils.equals treats two nulls as equal.
            if (this.data.size() == 0 || !TextUtils.equals(this.tag.get(this.tag.size() - 1),tag.get(0))) {
                this.type.add(ViewType.TAG);
                this.tag.add(tag.get(0));
                this.data.add(data.get(0));
            }
            this.type.add(ViewType.MAIN);
            this.tag.add(tag.get(0));
            this.data.add(data.get(0));
        }
        // Each tag is compared only with the previous row's tag. Unsorted input such as x, y, x
        // therefore produces three headers, not two.
        for(int i=1;i<data.size();i++){
            if(!TextUtils.equals(this.tag.get(this.tag.size()-1),tag.get(i))){
                this.type.add(ViewType.TAG);
                this.tag.add(tag.get(i));
                this.data.add(data.get(i));
            }
            this.type.add(ViewType.MAIN);
            this.tag.add(tag.get(i));
            this.data.add(data.get(i));
        }
        // The whole list is redrawn, because rows may have been inserted anywhere among the new
        // ones.
        this.notifyDataSetChanged();
    }

    class DataBindingSub2Holder extends RecyclerView.ViewHolder {
        private ViewDataBinding dataBinding;

        public DataBindingSub2Holder(View itemView) {
            super(itemView);
        }

        public ViewDataBinding getDataBinding() {
            return dataBinding;
        }

        public void setDataBinding(ViewDataBinding dataBinding) {
            this.dataBinding = dataBinding;
        }
    }


}
