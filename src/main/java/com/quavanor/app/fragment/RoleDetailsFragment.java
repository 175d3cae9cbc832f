/*
 * Shows a person's role details: a HeaderView, an extra 140dp view for tab indexes below 2, and
 * then a list of rated comments. Each loadPage call fetches a UserBaseVo from DataRepository into
 * userInfo and posts RoleDetailsBindRunnable to the UI thread through runOnUi. The comment rows
 * come from userInfo only on the first page and only for tab indexes below 3. The tab index, role
 * id and project id all come from the host, which must be a RoleDetailsActivity because every
 * getter casts to it. Pull-to-refresh is turned off.
 */
package com.quavanor.app.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quavanor.app.RoleDetailsActivity;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.ui.widget.FooterView;
import com.quavanor.app.ui.widget.HeaderView;
import com.quavanor.app.vo.CommentVo;
import com.quavanor.app.vo.UserBaseVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.TaskUtils;

import java.util.List;

public class RoleDetailsFragment extends BaseGenericListFragment<CommentVo> {

    /**
     * Part of the cache key, after the role id.
     */
    public final static String TAG = RoleDetailsFragment.class.getSimpleName();
    /**
     * Replaced on every loadPage call and read by the rebind posted from loadDetails.
     */
    UserBaseVo userInfo;

    HeaderView headerView;

    FooterView footerView;
    @Override
    protected String getEmptyText() {
        return "暂无详细资料";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    protected int getItemLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentHolder holder;
        if (convertView == null) {
            convertView = this.getInflater().inflate(getItemLayoutId(), null);
            holder = new CommentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }

        CommentVo comment = getItem(position);

        // An empty comment hides the content view; otherwise the text is set and the view shown
        // again, since rows are recycled.
        if (TextUtils.isEmpty(comment.content)) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setText(comment.content);
            holder.contentView.setVisibility(View.VISIBLE);
        }
        holder.timeView.setText(comment.time);

        // Level 0 is positive (teal), 1 is neutral (orange), 2 is negative (red-orange); any other
        // value shows a default positive label in teal.
        if (comment.level == 0) {
            holder.commentsView.setText("好评");
            holder.commentsView.setTextColor(0xff06c9b4);
        } else if (comment.level == 1) {
            holder.commentsView.setText("中评");
            holder.commentsView.setTextColor(0xffff9900);
        } else if (comment.level == 2) {
            holder.commentsView.setText("差评 ");
            holder.commentsView.setTextColor(0xffdf4919);
        } else {
            holder.commentsView.setText("默认好评 ");
            holder.commentsView.setTextColor(0xff06c9b4);
        }
        // The first row shows divider1 and every later row shows divider2, so exactly one of the
        // two is visible on each row.
        if (position != 0) {
            holder.divider1.setVisibility(View.GONE);
            holder.divider2.setVisibility(View.VISIBLE);
        } else {
            holder.divider2.setVisibility(View.GONE);
            holder.divider1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class CommentHolder {
        TextView nameView;
        TextView timeView;
        TextView contentView;
        TextView commentsView;
        View divider1, divider2;

        public CommentHolder(View view) {
            // A colour of 0 is fully transparent in ARGB, so the comment container's background is
            // removed.
            view.findViewById(R.id.rl_comment).setBackgroundColor(0);
            nameView = (TextView) view.findViewById(R.id.item_comment_name);
            timeView = (TextView) view.findViewById(R.id.item_comment_time);
            contentView = (TextView) view
                    .findViewById(R.id.item_comment_content);
            commentsView = (TextView) view
                    .findViewById(R.id.item_comment_comments);
            divider1 = view.findViewById(R.id.item_comment_d1);
            divider2 = view.findViewById(R.id.item_comment_d2);

        }
    }

    private void loadDetails() {
        runOnUi(new RoleDetailsBindRunnable(this));
    }

    @Override
    public void setupViews() {
        // Set before the base setup runs, which turns refreshing off for this list.
        refreshEnabled = false;
        super.setupViews();
        headerView = new HeaderView(getActivity());
        addHeaderView(headerView);
        // Only tab indexes below 2 get the second view. It uses AbsListView layout parameters
        // because it becomes a list child, with 140dp converted to pixels.
        if (getTabIndex() < 2) {
            footerView = new FooterView(getActivity());
            android.widget.AbsListView.LayoutParams layoutParams = new android.widget.AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, TaskUtils.dpToPx(
                    getActivity(), 140.0F));
            footerView.setLayoutParams(layoutParams);
            addHeaderView(footerView);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the content layout after the view is destroyed.
        contentLayout = null;
    }

    @Override
    protected List<CommentVo> loadPage(int page) {
        // Every page call replaces userInfo and posts a rebind through runOnUi.
        userInfo = DataRepository.getInstance(getActivity()).getRoleDetails(
                page, getMaxItems(), getProjectCityId(), getRoleId(), getTabIndex(),getRequestOwner(),getRequestListener());
        loadDetails();
        // On later pages, or for tab index 3 and above, null is returned instead of comments.
        return isFirstPage()&&getTabIndex()<3 ? userInfo
                .getCommentVos() : null;
    }

    @Override
    protected int getMaxItems() {
        // The largest int is used as the page size, so a request asks for every item at once.
        return Integer.MAX_VALUE;
    }

    private int getTabIndex() {
        // The tab index is the host's user type.
        return ((RoleDetailsActivity) getActivity()).getUserType();
    }

    private int getRoleId() {
        return ((RoleDetailsActivity) getActivity()).getRoleUserId();
    }

    private int getProjectCityId() {
        return ((RoleDetailsActivity) getActivity()).getProjectId();
    }

    public String getCacheKey() {
        // For example, a role id of 42 gives "42RoleDetailsFragment".
        return getRoleId() + RoleDetailsFragment.TAG;
    }

    @Override
    public void onRestore() {
        super.onRestore();

    }

}
