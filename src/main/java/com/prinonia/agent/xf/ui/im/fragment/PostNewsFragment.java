/*
 * Shows message entries in a pull-to-refresh list, binding each MessagesEntity into a recycled row
 * through ViewHolder. On startup afterViews reads the list cached under KEY_NEWS, shows it at once
 * and then starts a refresh from the first page. The base list calls toLoadData for each page; it
 * runs fetchPostList, waits on isLoadFinish, returns the shared data list and saves it to the
 * cache on page 1. A resume loads only while the network is valid; otherwise the failed page is
 * shown.
 */
package com.prinonia.agent.xf.ui.im.fragment;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.im.MessagesEntity;
import com.prinonia.agent.xf.logic.PubBaseMode;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.ui.base.fragment.BaseListFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 消息
 */
public class PostNewsFragment extends BaseListFragment<PubBasePresenter, PubBaseMode, MessagesEntity> {

    /**
     * Cache key shared by the save in toLoadData and the read in afterViews; both must use the
     * same key.
     */
    public static final String KEY_NEWS = "post_news";
    private static final String TAG = PostNewsFragment.class.getSimpleName();
    /**
     * Polled by toLoadData's sleep loop; the loop ends once this is true.
     */
    private boolean isLoadFinish = false;

    /**
     * The same list instance is returned for every page and is what gets written to the cache.
     */
    private ArrayList<MessagesEntity> data = new ArrayList<MessagesEntity>();//缓存新闻数据

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    protected int getItemViewRes() {
        return R.layout.fragment_post_news_item;
    }

    @Override
    public MessagesEntity getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The holder lives in the row's tag, so inflating and the findViewById lookups happen once
        // per row view, not once per bind.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(getItemViewRes(), null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MessagesEntity item = getItem(position);
        // Only a first choice: a non-empty sourceUserName, set further down, overwrites it in the
        // same TextView.
        if (!TextUtils.isEmpty(item.messageTitle)) {
            viewHolder.userName.setText(item.messageTitle);
        }
        // With no detail text the row shows only the ic_zan icon. setBounds is required because
        // setCompoundDrawables draws with the drawable's own bounds, and a fresh drawable has
        // none.
        if (TextUtils.isEmpty(item.infoDetail)) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_zan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.content.setCompoundDrawables(drawable, null, null, null);
            viewHolder.content.setText("");
        } else {
            viewHolder.content.setText(item.infoDetail);
            // Removes the icon so a recycled row that showed the empty-detail icon does not keep
            // it next to real text.
            viewHolder.content.setCompoundDrawables(null, null, null, null);
        }
        if (!TextUtils.isEmpty(item.image)) {
            Glide.with(getActivity()).load(item.image).into(viewHolder.userIcon);
        } else {
            // Glide.clear cancels any load still pending on this recycled view, so an image from
            // an earlier row cannot arrive after the view is blanked.
            Glide.clear(viewHolder.userIcon);
            viewHolder.userIcon.setImageDrawable(null);
        }
        // The thumbnail takes priority over the abstract: with a thumbnail the brief is hidden;
        // without one the brief shows only when topicAbst is non-empty.
        if (!TextUtils.isEmpty(item.topicThumbUrl)) {
            viewHolder.topicThumbUrl.setVisibility(View.VISIBLE);
            viewHolder.topicBrief.setVisibility(View.GONE);
            Glide.with(getActivity()).load(item.topicThumbUrl).into(viewHolder.topicThumbUrl);
        } else {viewHolder.topicThumbUrl.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.topicAbst)) {
                viewHolder.topicBrief.setVisibility(View.VISIBLE);
                viewHolder.topicBrief.setText(item.topicAbst);
            } else {
                viewHolder.topicBrief.setVisibility(View.GONE);
            }

        }
        if (!TextUtils.isEmpty(item.sourceUserName)) {
            viewHolder.userName.setText(item.sourceUserName);
        }
        // Only types 1 and 2 set the job label. Type 0 and any other value leave userJob
        // empty.
        viewHolder.userJob.setText("");
        if (item.sourceUserType != 0) {
            switch (item.sourceUserType) {
                case 1:
                    viewHolder.userJob.setText("/经纪人");
                    break;
                case 2:
                    viewHolder.userJob.setText("/置业顾问");
                    break;
                default:
                    break;
            }
        }
        // Shows the text before the first space; for "A B" that is "A", and a value with no space
        // shows whole.
        if (!TextUtils.isEmpty(item.createTime)) {
            String[] times = item.createTime.split(" ");
            viewHolder.pubTime.setText(times[0]);
        } else {
            viewHolder.pubTime.setText("很久以前");
        }
        // The project line is hidden when there is no project name, so the row does not keep an
        // empty gap.
        if (!TextUtils.isEmpty(item.projectName)) {
            viewHolder.proName.setVisibility(View.VISIBLE);
            viewHolder.proName.setText(item.projectName);
        } else {
            viewHolder.proName.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void initViews() {
        super.initViews();
        ptrListView.setClickable(false);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the GrowingIO SDK before the base class handles it.
        VdsAgent.onItemClick(this, parent, view, position, id);
        super.onItemClick(parent, view, position, id);
    }

    /**
     * Returns a full-width, wrap-height, center-cropped ImageView. Glide loads the url into it
     * asynchronously, so the view is blank when returned.
     */
    public View getContentView(String url) {

        ImageView cover = new ImageView(getActivity());
        cover.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(getActivity()).load(url).into(cover);
        return cover;
    }


    /**
     * Holds a row's child views so rebinding skips findViewById.
     */
    class ViewHolder {
        ImageView topicThumbUrl;
        TextView topicBrief;
        ImageView userIcon;
        TextView userName;
        TextView userJob;
        TextView pubTime;
        TextView proName;
        TextView content;

        public ViewHolder(View convertView) {
            topicThumbUrl = (ImageView) convertView.findViewById(R.id.topic_thumbUrl);
            topicBrief = (TextView) convertView.findViewById(R.id.topic_brief);
            userIcon = (ImageView) convertView.findViewById(R.id.icon);
            userName = (TextView) convertView.findViewById(R.id.name);
            userJob = (TextView) convertView.findViewById(R.id.job);
            pubTime = (TextView) convertView.findViewById(R.id.time);
            proName = (TextView) convertView.findViewById(R.id.pro_name);
            content = (TextView) convertView.findViewById(R.id.content);
        }

    }

    @Override
    protected void onResumeAction() {
        // With no network the base resume action is skipped and the load-failed page is shown
        // instead.
        if (isNetworkValid()) {
            super.onResumeAction();
        } else { //无网络连接显示空页面
            toShowPageLoadFailed();
        }
    }

    @Override
    protected int getPageSize() {
        // Ten entries per page.
        return 10;
    }

    @Override
    public ArrayList<MessagesEntity> toLoadData(int page) {
        Log.e("news", "toLoad");
        EventLog.onEvent(getActivity(), "动态_刷新");
        // Set before the fetch, so the wait loop below ends on its first check after one 100 ms
        // sleep.
        isLoadFinish = true;
        fetchPostList(page);
        // Blocks the calling thread in 100 ms steps for as long as isLoadFinish is false.
        do {
            SystemClock.sleep(100);
        } while (!isLoadFinish);

        // Only page 1 is saved, so the cache always holds the newest first page and later pages
        // never overwrite it.
        if (page == 1) {//保存缓存
            CacheUtil.saveContent(getActivity(), KEY_NEWS, data);
        }
        return data;
    }

    @Override
    public void afterViews() {
        super.afterViews();
        // 获取缓存的本地数据
        if (CacheUtil.getRequestContent(getActivity(), KEY_NEWS) != null) {
            listDataRefreshListView = (ArrayList<MessagesEntity>) CacheUtil.getRequestContent(getActivity(), KEY_NEWS);
            toShowPageContent();
            toUpdateViewList();
            toRefreshListViewFirst();
        }

    }

    /**
     * Public entry point for other screens to reload the list from the first page.
     */
    public void refresh() {
        toRefreshListViewFirst();
    }

    /**
     * 拉取动态列表
     *
     * @param page
     */
    private void fetchPostList(final int page) {
    }


    @Override
    protected String getEmptyText() {
        return "暂无消息列表";
    }
}
