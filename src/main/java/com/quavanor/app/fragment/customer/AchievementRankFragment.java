/*
 * Shows a ranking list of agents for one rank type (1 guide, 2 deal) and one period, with a header
 * summarising the current agent's own rank, count and city average. fetchPage starts a NetJson GET
 * and polls the volatile loaded flag every 100 ms until the callback's showLoading sets it, while
 * onBody parses the JSON into entity and rankList. createAdapter and dismissDialog both rebind the
 * header from entity and pick the list background from data before calling super. createItemView
 * then styles each row, rounding the first and last. rankType and period go into the request URL,
 * so the host must set them before the first fetch.
 */
package com.quavanor.app.fragment.customer;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.bean.AchievementRankEntity;
import com.quavanor.app.bean.AchievementRankEntity.Top20AchievementAgentVo;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.CircleImageView;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 看房榜、成交榜
 */
public class AchievementRankFragment extends BaseListFragment<AchievementRankEntity.Top20AchievementAgentVo> {

    /**
     * 1 means guide and 2 means deal; it chooses the URL segment and which counts the header and
     * rows show.
     */
    private int rankType;

    /**
     * 1 for the previous month and 2 for the current month, as the host fragments set it; it is
     * the last URL segment.
     */
    private int period;

    /**
     * Latest parsed response, written in the network callback and read by bindHeader and
     * createItemView; it stays null until a response parses.
     */
    private AchievementRankEntity entity;



    /**
     * 类型，1带看2成交
     */
    private static final int TYPE_GUIDE = 1;

    private static final int TYPE_DEAL = 2;

    private static final int PERIOD_PREVIOUS = 1;
    private static final int PERIOD_CURRENT = 2;
    public static final String TAG = "PerformanceRankFragment";
    private static final String CLASS_NAME = AchievementRankFragment.class.getName();
    private static final String CLASS_NAME_VO = AchievementRankFragment.class.getName() + "VO";
    private static final int NO_PAGE_LIMIT = Integer.MAX_VALUE;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achievement_rank;
    }

    /**
     * @param rankType 类型，1带看2成交
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        listView.setBackgroundResource(R.drawable.bg_me);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Over-scroll is turned off on both the wrapper and the inner list view.
        listView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // 业绩榜不分页，全部显示
    @Override
    protected int getPageSize() {
        // A page size of Integer.MAX_VALUE puts every row on page 0.
        return NO_PAGE_LIMIT;
    }

    @Override
    protected List<Top20AchievementAgentVo> fetchPage(int page) {
        // Reset before the request so the loop below waits for this request, not an earlier one.
        loaded = false;
        // 显示全部
        if (page != 0) {
            // Pages after 0 return an empty list without a request, since page 0 already brought
            // every row.
            return new ArrayList<>();
        }
        fetchRankData(rankType, period);
        // 等待网络请求结束
        while (true) {
            // Blocks the caller, checking every 100 ms, until loaded becomes true.
            SystemClock.sleep(100);
            if (loaded) {
                break;
            }
        }
        // If the response parsed to null, this is still the previous list; if the parsed entity
        // has no list, it is null.
        return rankList;
    }

    List<Top20AchievementAgentVo> rankList = new ArrayList<>();

    /**
     * Volatile so the polling thread sees the write made by the network callback.
     */
    private volatile boolean loaded = false;

    /**
     * 获取业绩榜
     *
     * @param rankType
     *            类型，1带看2成交
     */
    private void fetchRankData(int rankType, int period) {
        // Example: rankType 2 and period 1 give "/agents/" + getCacheKeyId() +
        // "/achievement/2/info/1".
        String url = "/agents/" + getCacheKeyId() + "/achievement/" + rankType + "/info/" + period;
        NetJson.getInstance(getActivity()).get(url, null, new I_OnAttachJson() {
            @Override
            public void showLoading(boolean show) {
                // Any showLoading call sets loaded, whatever show is, and that releases the wait
                // in fetchPage.
                loaded = true;
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String result) {
                Gson gson = new Gson();
                entity = gson.fromJson(result, AchievementRankEntity.class);
                // A null parse result leaves rankList as it was.
                if (entity != null) {
                    rankList = entity.top20AchievementAgentList;
                }
            }

            @Override
            public boolean handleError(int code, String msg) {
                return false;
            }
        });
    }

    @Override
    protected void createAdapter() {
        // The header is bound before super builds the adapter; a null or empty data list gets the
        // plain color, and any rows get the drawable.
        bindHeader(entity);
        if (data != null) {
            if (data.isEmpty()) {
                listView.setBackgroundColor(getResources().getColor(R.color.trend_list_bg));
            } else {
                listView.setBackgroundResource(R.drawable.bg_me);
            }
        } else {
            listView.setBackgroundColor(getResources().getColor(R.color.trend_list_bg));

        }
        super.createAdapter();
    }

    @Override
    public void dismissDialog() {
        // Repeats the header and background binding so they also refresh when the loading dialog
        // closes.
        bindHeader(entity);
        if (data != null) {
            if (data.isEmpty()) {
                listView.setBackgroundColor(getResources().getColor(R.color.trend_list_bg));
            } else {
                listView.setBackgroundResource(R.drawable.bg_me);
            }
        } else {
            listView.setBackgroundColor(getResources().getColor(R.color.trend_list_bg));

        }
        super.dismissDialog();
    }

    private View headerView;

    private void bindHeader(AchievementRankEntity entity) {
        // The header is inflated and added only once; later calls just rebind its views.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_achieve_rank_item, null);
            addHeader(headerView);
        }
        LinearLayout llRank = (LinearLayout) headerView.findViewById(R.id.ll_rank);
        CircleImageView imgHead = (CircleImageView) headerView.findViewById(R.id.img_circle_photo);
        TextView tvRank = (TextView) headerView.findViewById(R.id.tv_agent_rank);
        TextView tvName = (TextView) headerView.findViewById(R.id.tv_agent_name);
        ImageView imgLevel = (ImageView) headerView.findViewById(R.id.img_icon_level);
        TextView tvNum = (TextView) headerView.findViewById(R.id.tv_agent_daikan_num);
        TextView tvAvgNum = (TextView) headerView.findViewById(R.id.tv_agent_average_num);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_rank_title);
        TextView tvGotoWeb = (TextView) headerView.findViewById(R.id.tv_goto_web);
        // With a null entity the header views keep whatever they showed before.
        if (entity != null) {
            tvRank.setText(Html.fromHtml(buildRankLabel("排名", entity.agentRank)));
            tvName.setText(entity.agentName);
            String headUrl = UserSpManager.getInstance(getActivity()).getHeadUrl();
            if (!TextUtils.isEmpty(headUrl)) {
                // The tag remembers the loaded URL so an unchanged image is not reloaded; it is
                // cleared when there is no URL so that a later URL loads again.
                if (imgHead.getTag() == null || !imgHead.getTag().toString().equals(headUrl)) {
                    ImageUtils.displayImage(headUrl, imgHead, getAppContext().headImageOptions);
                    imgHead.setTag(headUrl);
                }
            } else {
                imgHead.setImageResource(R.drawable.setting_head);
                imgHead.setTag(null);
            }
            // Any other rankType leaves both count views unchanged.
            if (rankType == TYPE_GUIDE) {
                tvNum.setText(Html.fromHtml(buildRankLabel("带看量", entity.guideNum)));
                tvAvgNum.setText(Html.fromHtml(buildRankLabel("全城人均", entity.wholeCityGuideAvgNum)));
            } else if (rankType == TYPE_DEAL) {
                tvNum.setText(Html.fromHtml(buildRankLabel("成交量", entity.dealNum)));
                tvAvgNum.setText(Html.fromHtml(buildRankLabel("全城人均", entity.wholeCityDealAvgNum)));
            }

            if (rankList != null) {
                // Example: monthNum 5 with 20 rows gives "5月城市排行榜top20".
                tvTitle.setText(entity.monthNum + "月城市排行榜top" + rankList.size());
            }

            setLevelIcon(entity.agentLevel, imgLevel);

        }
    }

    /**
     * 生成两行的 HTML 文本：标题和数值
     */
    private String buildRankLabel(String type, int value) {
        // Example: ("排名", 3) gives "<font color='#EFEFEF'>排名<br/></font><font
        // color='#ffffff'>3</font>", two lines once passed through Html.fromHtml.
        StringBuilder sb = new StringBuilder();
        sb.append("<font color='#EFEFEF'>" + type + "<br/></font>").append("<font color='#ffffff'>" + value + "</font>");
        return sb.toString();
    }


    /**
     * Levels 1 to 4 map to four drawables; any other value leaves the view's current image, which
     * on a recycled row is the previous item's icon.
     */
    private void setLevelIcon(int agentLevel, ImageView imgIconLevel) {
        if (agentLevel == 1) {
            imgIconLevel.setImageResource(R.drawable.icon_jin2);
        } else if (agentLevel == 2) {
            imgIconLevel.setImageResource(R.drawable.icon_yin2);
        } else if (agentLevel == 3) {
            imgIconLevel.setImageResource(R.drawable.icon_tong2);
        } else if (agentLevel == 4) {
            imgIconLevel.setImageResource(R.drawable.icon_pu2);
        }
    }

    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        Top20AchievementAgentVo item = getItem(position);
       if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_achievement_rank_list, parent, false);
            holder = new ViewHolder();
            holder.tvRank = (TextView) convertView.findViewById(R.id.tv_agent_rank);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_agent_name);
            holder.imgLevel = (ImageView) convertView.findViewById(R.id.img_icon_level);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_agent_num);
            holder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_item_content);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_rank_title);
            holder.lineTop = convertView.findViewById(R.id.line_top);
            // The inflated background and margins are recorded so each bind can restore them
            // before applying first or last row styling; otherwise a recycled view would keep the
            // last row's rounded bottom and margins.
            holder.defaultBg = holder.llContent.getBackground();
            LinearLayout.LayoutParams defaultLp = (LinearLayout.LayoutParams) holder.llContent.getLayoutParams();
            holder.defaultMargins = new int[] { defaultLp.leftMargin, defaultLp.topMargin, defaultLp.rightMargin, defaultLp.bottomMargin };
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            holder.tvRank.setText(item.agentRank + "");
            holder.tvName.setText(item.agentName);
            setLevelIcon(item.agentLevel, holder.imgLevel);
            if (rankType == TYPE_GUIDE) {
                holder.tvNum.setText(item.guideNum + "人");
            } else {
                holder.tvNum.setText(item.dealNum + "套");
            }
            // The row count comes from rankList, and it decides which position counts as the last
            // row.
            int total = rankList.size();
            // 设置标题
            if (position == 0) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.lineTop.setVisibility(View.VISIBLE);
                // A null entity gives an empty month prefix, e.g. "月城市排行榜top20".
                holder.tvTitle.setText((entity != null ? entity.monthNum : "") + "月城市排行榜top" + total);
            } else {
                holder.tvTitle.setVisibility(View.GONE);
                holder.lineTop.setVisibility(View.GONE);
            }
            holder.llContent.setBackgroundDrawable(holder.defaultBg);
            LinearLayout.LayoutParams itemLp = (LinearLayout.LayoutParams) holder.llContent.getLayoutParams();
            itemLp.setMargins(holder.defaultMargins[0], holder.defaultMargins[1], holder.defaultMargins[2], holder.defaultMargins[3]);
            // With a single row, position 0 is both first and last, and the bottom styling applied
            // next replaces this top background.
            if (position == 0) {
                holder.llContent.setBackgroundResource(R.drawable.agent_bg_top_circle_white);
            }
            if (position == total - 1) {
                holder.llContent.setBackgroundResource(R.drawable.agent_bg_bottom_circle_white);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.llContent.getLayoutParams();
                // The last row gets side and bottom margins of this dimension and no top margin.
                int margin = getActivity().getResources().getDimensionPixelOffset(R.dimen.item_margin_left_right_10);
                lp.setMargins(margin, 0, margin, margin);
            }
        }
        return convertView;
    }

    /**
     * Caches a row's views plus its original background and margins, so recycled rows can be
     * reset.
     */
    class ViewHolder {
        TextView tvRank;// 排名
        TextView tvName;// 人名
        ImageView imgLevel;// 等级
        TextView tvNum;// 成交数量或带看数量
        LinearLayout llContent;

        TextView tvTitle;// 标题
        View lineTop;
        Drawable defaultBg;
        int[] defaultMargins;

    }

    private int getDefaultPeriod() {
        Calendar.getInstance();
        return 3;
    }
}
