/*
 * Shows a paged list of activity messages about topics (likes, comments and follow invitations)
 * and opens a topic's detail screen when a row is tapped. loadPage hands each page request to
 * fetchPosts, which asks DataRepository for it and saves page 0 to CacheUtils under CACHE_KEY.
 * When that cache holds a list, onRestore shows it at once and then starts a refresh for fresh
 * data. getView binds each PostVo onto a recycled row through the PostNewsHolder kept in the row's
 * tag.
 */
package com.quavanor.app.fragment;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.api.protocol.HouseResponse;
import com.quavanor.app.analytics.Analytics;
import com.quavanor.app.activity.dynamic.Act_dynamicDetail;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.vo.PostVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.List;

public class PostNewsFragment extends BaseGenericListFragment<PostVo> {

    /**
     * Shared by fetchPosts, which writes the first page here, and onRestore, which reads it back.
     */
    public static final String CACHE_KEY = "post_news";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    protected int getItemLayoutId() {
        return R.layout.fragment_post_news_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so the tag must always hold a PostNewsHolder; it is set when a row is
        // first inflated and cast back on reuse.
        PostNewsHolder holder = null;
        if (convertView == null) {
            convertView = this.getInflater().inflate(getItemLayoutId(), null);
            holder = new PostNewsHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PostNewsHolder) convertView.getTag();
        }

        PostVo post = getItem(position);

        // With no avatar URL, any pending Glide request on the view is cancelled and the drawable
        // emptied, so a recycled row does not show the previous post's avatar.
        if (!TextUtils.isEmpty(post.image)) {
            Glide.with(getActivity())
                    .load(post.image)
                    .into(holder.iconView);
        } else {
            Glide.clear(holder.iconView);
            holder.iconView.setImageDrawable(null);
        }

        // Thumbnail and brief take the same slot: a thumbnail URL wins, otherwise the brief text
        // is shown. Both visibilities are set every time because the row may come from either
        // case.
        if (!TextUtils.isEmpty(post.topicThumbUrl)) {
            holder.thumbView.setVisibility(View.VISIBLE);
            holder.briefView.setVisibility(View.GONE);
            Glide.with(getActivity())
                    .load(post.topicThumbUrl)
                    .into(holder.thumbView);
        } else {
            holder.thumbView.setVisibility(View.GONE);
            holder.briefView.setVisibility(View.VISIBLE);
            holder.briefView.setText(post.topicBrief);
        }

        holder.nameView.setText(post.userName);
        // A relativeTime of "5 min ago" and a projectName of "Garden" give "5 min ago · Garden".
        holder.timeView.setText(post.relativeTime + " · " + post.projectName);

        // A like shows only the thumbs-up icon with empty text; a comment shows its content; a new
        // post shows a fixed invitation to follow it. setCompoundDrawables draws with the
        // drawable's own bounds, so the bounds are set to its minimum size first.
        if (post.msgType == HouseResponse.HouseResult.MessageType.COMMEND_TOPIC_MSG.getNumber()) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_zan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.contentView.setCompoundDrawables(drawable, null, null, null);
            holder.contentView.setText("");
        } else if (post.msgType == HouseResponse.HouseResult.MessageType.COMMENT_TOPIC_MSG.getNumber()) {
            holder.contentView.setText(post.content);
            holder.contentView.setCompoundDrawables(null, null, null, null);
        } else if (post.msgType == HouseResponse.HouseResult.MessageType.POST_TOPIC_MSG.getNumber()) {
            holder.contentView.setText("邀请你关注此帖");
            holder.contentView.setCompoundDrawables(null, null, null, null);
        }

        // User type 1 is labelled as an agent, with the store name appended when present (store
        // "East" gives " /经纪人·East"). Other types show their role name, or nothing.
        if (post.userType == 1) {
            if (TextUtils.isEmpty(post.storeName)) {
                holder.jobView.setText(" /经纪人");
            } else {
                holder.jobView.setText(" /经纪人·" + post.storeName);
            }
        } else {
            if (!TextUtils.isEmpty(post.roleName)) {
                holder.jobView.setText(" /" + post.roleName);
            } else {
                holder.jobView.setText("");
            }
        }

        // User types above 2 get a badge icon to the right of the job text; other types clear it,
        // so a recycled row does not keep it.
        if (post.userType > 2) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_guanliyuan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.jobView.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.jobView.setCompoundDrawables(null, null, null, null);
        }

        return convertView;
    }

    /**
     * Caches the row's child views so getView does not look them up on every bind.
     */
    class PostNewsHolder {

        ImageView thumbView;
        TextView briefView;
        ImageView iconView;
        TextView nameView;
        TextView jobView;
        TextView timeView;
        TextView proNameView;
        TextView contentView;

        public PostNewsHolder(View view) {
            thumbView = (ImageView) view.findViewById(R.id.topic_thumbUrl);
            briefView = (TextView) view.findViewById(R.id.topic_brief);
            iconView = (ImageView) view.findViewById(R.id.icon);
            nameView = (TextView) view.findViewById(R.id.name);
            jobView = (TextView) view.findViewById(R.id.job);
            timeView = (TextView) view.findViewById(R.id.time);
            proNameView = (TextView) view.findViewById(R.id.pro_name);
            contentView = (TextView) view.findViewById(R.id.content);
        }

    }

    @Override
    public List loadPage(int page) {
        return fetchPosts(page);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        listView.setClickable(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        super.onItemClick(parent, view, position, id);
        // The tapped list position is shifted down by one before the item lookup, so position 1
        // maps to the first PostVo.
        PostVo post = getItem(position - 1);
        // Passes the topic id with a fixed 18.
        Act_dynamicDetail.launch(getActivity(), post.topicId, 18);
    }

    /**
     * Builds a full-width image view of wrapped height with a centre crop, and loads the path into
     * it with Glide.
     */
    public View createImageView(String path) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getActivity())
                .load(path)
                .into(imageView);
        return imageView;
    }

    @Override
    protected void loadData() {

        // When canLoad refuses, the fragment goes straight to its empty-state handling instead of
        // loading.
        if(canLoad()){

            super.loadData();
        }else{
            finishOnEmpty();
        }
    }

    public ArrayList<PostVo> fetchPosts(int page) {

        // Logged on every fetch, later pages included.
        Analytics.onEvent(getActivity(), "动态_刷新");
        ArrayList<PostVo> posts = DataRepository.getInstance(getActivity()).getPostNews(
                page, getMaxItems(),getRequestOwner(),getRequestListener());

        // Only the first page is cached, so a restore shows the newest page and later pages are
        // not kept.
        if (page == 0) {
            CacheUtils.save(getActivity(), CACHE_KEY, posts);
        }
        return posts;
    }

    @Override
    protected String getEmptyText() {
        return "暂无消息列表";
    }

    @Override
    public void onRestore() {
        super.onRestore();
        // The cached list replaces dataList and is shown at once. startRefresh then fetches page 0
        // again, and fetchPosts overwrites the cache with the new result.
        if (CacheUtils.load(getActivity(), CACHE_KEY) != null) {
            dataList = (ArrayList) CacheUtils.load(getActivity(), CACHE_KEY);
            refreshAdapter();
            showContent();
            startRefresh();
        }
    }

    /**
     * Public entry point that lets other code start the same refresh.
     */
    public void refresh(){
        startRefresh();
    }
}
