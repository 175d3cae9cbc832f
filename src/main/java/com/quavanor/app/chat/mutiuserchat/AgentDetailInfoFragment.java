/*
 * Shows one agent's profile as a list header above the groups that agent belongs to, and opens a
 * group chat when a row is tapped. For page 0, fetchPage starts the profile request and polls
 * until the request's showLoading callback sets dataLoaded, then returns the groups that onBody
 * parsed. The createAdapter and dismissDialog hooks both call bindHeader, which fills the header
 * from the shared detailInfo and privileges fields. openGroup is static and package-visible, so
 * other list fragments can reuse it.
 */
package com.quavanor.app.chat.mutiuserchat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.AppContext;
import com.prinonia.agent.xf.ui.house.PostPicBrowserActivity;
import com.quavanor.app.activity.my.ACT_AgentLevel;
import com.quavanor.app.bean.AgentDetailInfoEntity;
import com.quavanor.app.bean.ImUserEntity;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AgentDetailInfoFragment extends BaseListFragment<AgentDetailInfoEntity.GroupEntity> {

    private View headerView;//头部View

    // 该经纪人详细资料
    private AgentDetailInfoEntity detailInfo;

    /**
     * Group rows from the latest profile response. Stays null until onBody parses a body, and
     * fetchPage returns it as page 0.
     */
    private List<AgentDetailInfoEntity.GroupEntity> groups;
    /**
     * Starts as an empty list but is replaced with the response's value, which may be null, so
     * bindHeader checks for both null and empty.
     */
    private List<String> privileges = new ArrayList<String>();

    /**
     * Set to false at the start of each fetchPage and to true only by showLoading. It is volatile
     * because the request callback writes it while fetchPage's polling loop reads it.
     */
    private volatile boolean dataLoaded = false;

    // 标题

    // 尊贵身份
    private static final String TITLE_RANK = "尊贵身份";

    // 年终奖金
    private static final String TITLE_YEAR_REWARD = "年终奖金";

    // 成交奖励
    private static final String TITLE_DEAL_REWARD = "成交奖励";

    // 推客特权
    private static final String TITLE_PROMOTION = "推客特权";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_agent_detail_info;
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** 经纪人ID */
    private int getAgentId() {
        // Casts the host activity, so this fragment only works inside Act_AgentDetailInfo; any
        // other host throws ClassCastException.
        return ((Act_AgentDetailInfo) getActivity()).agentId;
    }

    @Override
    protected int getPageSize() {
        // All groups arrive in one response, so one page is treated as holding everything.
        // fetchPage returns an empty list for any page index other than 0.
        return Integer.MAX_VALUE;
    }

    private void loadProfile(int agentId) {
        // The path combines getCacheKeyId() with the viewed agent's id, e.g. cache key 7 and agent
        // 42 give /agents/7/profiles/42.
        String path = "/agents/" + getCacheKeyId() + "/profiles/" + agentId;

        NetJson.getInstance(getActivity()).get(path, null, new I_OnAttachJson() {

            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String body) {
                  Log.d("info detail",body);
                // If Gson maps the body to null, detailInfo stays null, groups and privileges keep
                // their previous values, and bindHeader returns early.
                detailInfo = new Gson().fromJson(body, AgentDetailInfoEntity.class);
                if (null != detailInfo) {
                    groups = detailInfo.groups;
                    privileges = detailInfo.privileges;

                    // Copies the id, portrait, rank and name into an ImUserEntity and hands it to
                    // ImSingleton.saveUser.
                    ImUserEntity entity = new ImUserEntity();
                    entity.agentId = detailInfo.agentId;
                    entity.portrait = detailInfo.portrait;
                    entity.rank = detailInfo.rank;
                    entity.name = detailInfo.name;
                    ImSingleton.getInstance().saveUser(entity);
                }
            }

            @Override
            public boolean handleError(int errno, String errmsg) {
                return false;
            }

            // This is the only place that sets dataLoaded to true, so fetchPage's loop ends only
            // once NetJson calls showLoading.
            @Override
            public void showLoading(boolean isShow) {
                // 请求结束，唤醒等待中的 fetchPage
                dataLoaded = true;
            }
        });
    }

    @Override
    protected List<AgentDetailInfoEntity.GroupEntity> fetchPage(int pageIndex) {
        List<AgentDetailInfoEntity.GroupEntity> list ;
        // 单页
        dataLoaded = false;
        if (pageIndex != 0) {
            list = new ArrayList<AgentDetailInfoEntity.GroupEntity>();
        } else {
            // loadProfile returns before the response arrives. The loop below sleeps in 100 ms
            // steps, blocking the calling thread, until dataLoaded turns true.
            loadProfile(getAgentId());

            do {
                SystemClock.sleep(100);
            } while (!dataLoaded);
            // Returns the groups field as onBody left it, which is null if no body was parsed on
            // the first load.
            list = groups;
        }
        return list;
    }

    @Override
    protected void createAdapter() {
        // Binds the header before the base adapter is created. detailInfo may still be null here,
        // and then only the empty header is added.
        bindHeader(detailInfo);
        super.createAdapter();
    }

    @Override
    public void dismissDialog() {
        // Rebinds after loading ends so the header shows the profile fetched by fetchPage.
        bindHeader(detailInfo);
        super.dismissDialog();
    }

    private void setRightDrawable(TextView tv, int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are sized to the
        // drawable's minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    private void bindHeader(final AgentDetailInfoEntity info) {
        // The header is inflated and added to the list once; later calls reuse the same view and
        // only rebind its contents.
        if (null == headerView) {
            headerView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.list_header_agent_info_detail, null);
            addHeader(headerView);
        }

        ImageView logoView = (ImageView) headerView.findViewById(R.id.img_agent_touxiang);
        TextView nameView = (TextView) headerView.findViewById(R.id.tv_agent_name);// 姓名
        TextView storeNameView = (TextView) headerView.findViewById(R.id.tv_store_name);// 公司
        TextView nobleStatusView = (TextView) headerView.findViewById(R.id.tv_noble_status);
        TextView dealRewardView = (TextView) headerView.findViewById(R.id.tv_deal_reward);

        TextView yearRewardView = (TextView) headerView.findViewById(R.id.tv_end_year_reward);
        TextView earlyCommissionView = (TextView) headerView.findViewById(R.id.tv_early_commission);

        LinearLayout privilegesLayout = (LinearLayout) headerView
                .findViewById(R.id.ll_privileges);

        View privilegeLine=headerView.findViewById(R.id.privilege_line);
        LinearLayout myPrivilegeLayout= (LinearLayout)headerView.findViewById(R.id.ll_my_privilege);

        // 前往我的推客特权
        myPrivilegeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                /** 前往我的推客特权页面 */
                ACT_AgentLevel.start(getActivity());

            }
        });

        // The header and the privilege click listener are set up even when info is null; only the
        // profile fields are skipped.
        if (null == info) {
            return;
        } else {

            // The header shows a copy of the URL with "100s100" swapped for "200s200", e.g.
            // x_100s100.jpg becomes x_200s200.jpg. The unchanged URL is kept as the view's tag,
            // and an "800s800" version opens on tap.
            if (!TextUtils.isEmpty(info.portrait)) {
                // 加载缩略图
                String pTh = info.portrait.replace("100s100", "200s200");
                ImageUtils.displayImage(pTh, logoView, getAppContext().imageOptions);// 头像

                // 记录原图
                logoView.setTag(info.portrait);

                // 大图
                logoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a one-element list so the picture browser opens at index 0 on the
                        // enlarged portrait.
                        List<String> imagePaths = new ArrayList<>();
                        String oName = info.portrait.replace("100s100",
                                "800s800");
                        imagePaths.add(oName);
                        PostPicBrowserActivity.toHere(getActivity(), imagePaths, 0);
                    }
                });

            }
            nameView.setText(info.name);
            storeNameView.setText(info.storeName);// 公司

            // 名字旁边的身份标识
            if (info.rank == 1) {
                // 金经纪人
                setRightDrawable(nameView, R.drawable.icon_jin2);
            } else if (info.rank == 2) {
                // 银经纪人
                setRightDrawable(nameView, R.drawable.icon_yin2);

            } else if (info.rank == 3) {
                // 铜经纪人
                setRightDrawable(nameView, R.drawable.icon_tong2);

            } else if (info.rank == 4) {
                // This is rank 4's icon. Ranks outside 1 to 4 set no icon and leave the name's
                // existing compound drawables as they are.
                setRightDrawable(nameView, R.drawable.icon_pu2);

            }


            // The privileges list is always hidden. Whether the "my privileges" entry and its
            // divider line show depends only on the privileges field from the last response, not
            // on info.
            privilegesLayout.setVisibility(View.GONE);
            if (privileges != null && !privileges.isEmpty()) {
                myPrivilegeLayout.setVisibility(View.VISIBLE);
                privilegeLine.setVisibility(View.VISIBLE);
            }
            else{
                myPrivilegeLayout.setVisibility(View.GONE);
                privilegeLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected View createItemView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are recycled. A new view stores its lookups and original divider margin in a
        // ViewHolder tag, and reused views read them back.
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.item_agent_detail_group_list, null);

            holder = new ViewHolder();
            holder.logoView = (ImageView) convertView
                    .findViewById(R.id.img_logo);// 群组logo图
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);// 群组名称
            holder.dividerView = convertView.findViewById(R.id.line);
            // Saved once per inflated row, so a recycled row that was previously the last one can
            // get its original margin back.
            holder.dividerLeftMargin = ((LinearLayout.LayoutParams) holder.dividerView.getLayoutParams()).leftMargin;

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AgentDetailInfoEntity.GroupEntity item = getItem(index);
        if (null != item) {

            // Types 1 and 2 use bundled icons. Any other type loads item.icon with "100s100"
            // replaced by "180s180", which requires icon to be non-null.
            if (item.type == 1) {
                // 聚乐部
                holder.logoView.setImageResource(R.drawable.icon_julebu);
            } else if (item.type == 2) {
                // 大讲堂
                holder.logoView.setImageResource(R.drawable.icon_dajiangtang);
            } else {
                // 自定义群组,加载缩略图
                String pTh = item.icon.replace("100s100", "180s180");
                ImageUtils.displayImage(pTh, holder.logoView, AppContext.instance.loadingImage);
            }

            holder.nameView.setText(item.name);
        }

        // Only the last row's divider spans the full width. Every other row restores the saved
        // margin, because a recycled view may have been the last row before.
        if (index == getItemCount() - 1) {
            // 去除分割线左边距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.dividerView.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dpToPx(getActivity(), 0.0F), 0, 0, 0);
            holder.dividerView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.dividerView.getLayoutParams();
            layoutParams.leftMargin = holder.dividerLeftMargin;
            holder.dividerView.setLayoutParams(layoutParams);
        }

        // A listener is set on every bind so that a recycled row opens the group it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != item) {
                    // 打开群聊界面，判断是否加入该群
                    openGroup(AgentDetailInfoFragment.this, item);
                }
            }
        });
        return convertView;
    }

    /**
     * 打开一个群 (also the circle screen's, ChatCircleFragment)
     */
    static void openGroup(BaseListFragment<?> from, AgentDetailInfoEntity.GroupEntity item) {
        // 非类型1的群需已加入才能打开
        if (item.type != 1 && !item.joined) {
            Toast.makeText(from.getActivity(), "您还不是该圈子的成员哦~", Toast.LENGTH_SHORT).show();
        } else {
            // Extras for the chat screen: groupId as a string, and a title made of the name plus
            // the member count, e.g. name Club with 12 members gives "Club (12)".
            Intent intent = new Intent(from.getActivity(), ACT_MutiChat.class);
            intent.putExtra("groupId", item.groupId + "");
            intent.putExtra("title", item.name + " (" + item.memberCnt + ")");
            intent.putExtra("titleName",item.name);
            intent.putExtra("accessible", item.joined);
            intent.putExtra("type", item.type);
            intent.putExtra("projectId", item.projectId);
            from.startActivity(intent);
        }
    }

    /**
     * Holds a row's views and the original left margin of its divider from the layout.
     */
    class ViewHolder {
        ImageView logoView;// 群组LOGO
        TextView nameView; // 群组名称
        View dividerView;
        int dividerLeftMargin;
    }
}
