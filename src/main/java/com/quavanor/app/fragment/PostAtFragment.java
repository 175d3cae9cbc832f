/*
 * Lists users who can be picked for an @ mention, allowing at most MAX_SELECT_COUNT picks.
 * loadUsers queries a page of users for the host activity's project, removes the current user, and
 * marks users already in the activity's selected list. getView draws the avatar, name, admin
 * badge, role, checkbox and level icons. onItemClick toggles a pick and keeps each
 * UserBaseVo.isSelect flag, the activity's selected list and its done button in step.
 */
package com.quavanor.app.fragment;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.PostAtActivity;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.vo.UserBaseVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 「@」人员列表页
 */
public class PostAtFragment extends BaseGenericListFragment<UserBaseVo> {

    /**
     * Cap checked in onItemClick against the size of the activity's selected list.
     */
    public static final int MAX_SELECT_COUNT = 10;

    @Override
    public List<UserBaseVo> loadItems(int startPage) {
        return loadUsers(startPage);
    }

    @Override
    protected String getEmptyText() {
        return "暂无圈友";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    protected int getItemLayoutId() {
        return R.layout.fragment_post_at_item;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        PostAtViewHolder holder;
        if (contentView == null) {
            contentView = getInflater().inflate(getItemLayoutId(), null);
            holder = new PostAtViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (PostAtViewHolder) contentView.getTag();
        }
        UserBaseVo dataItem = getItem(position);
        if (dataItem != null) {
            // The user-type icon is set first; Glide then loads the avatar URL into the same view,
            // or the type icon when the URL is empty.
            holder.iconView.setImageResource(dataItem.getUserTypeRes());

            holder.nameView.setText(dataItem.userName);
            if (!TextUtils.isEmpty(dataItem.image)) {
                Glide.with(getActivity()).load(dataItem.image).into(holder.iconView);
            } else {
                Glide.with(getActivity()).load(dataItem.getUserTypeRes()).into(holder.iconView);
            }

            holder.jobView.setText(dataItem.roleName);
            // Users with userType above 2 get the admin badge drawn to the right of the name.
            if (dataItem.userType > 2) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_guanliyuan);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.nameView.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Cleared explicitly so a recycled row does not keep a badge from a previous user.
                holder.nameView.setCompoundDrawables(null, null, null, null);
            }
            if (dataItem.isSelect) {
                holder.selectView.setImageResource(R.drawable.cb_section_1_1);
            } else {
                holder.selectView.setImageResource(R.drawable.cb_section_1_0);
            }
            showLevelIcons(holder.vipLayout, dataItem.level);
        }
        return contentView;
    }

    class PostAtViewHolder {
        View lineView;
        TextView jobView;
        LinearLayout vipLayout;
        TextView nameView;
        ImageView selectView;
        ImageView iconView;

        public PostAtViewHolder(View view) {
            lineView = view.findViewById(R.id.line);
            jobView = (TextView) view.findViewById(R.id.job);
            vipLayout = (LinearLayout) view.findViewById(R.id.vip);
            nameView = (TextView) view.findViewById(R.id.name);
            selectView = (ImageView) view.findViewById(R.id.select);
            iconView = (ImageView) view.findViewById(R.id.icon);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        findView(R.id.root_view).setBackgroundResource(R.color.white);
    }

    /**
     * The list position is one ahead of the item index, so position 1 maps to item 0. A pick is
     * allowed while fewer than 10 users are selected; a deselect is always allowed. With 10
     * selected, tapping a selected user deselects it, and tapping another user shows the limit
     * toast.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        super.onItemClick(parent, view, position, id);
        UserBaseVo user = getItem(position - 1);
        if (user.isSelect || getPostAtActivity().getSelectedUsers().size() < MAX_SELECT_COUNT) {
            user.isSelect = !user.isSelect;
            if (user.isSelect) {
                // A pick adds the object itself, while an unpick removes by userId through the
                // activity. After either change, the done button gets the new count and the list
                // is redrawn to update the checkbox.
                getPostAtActivity().getSelectedUsers().add(user);
            } else {
                getPostAtActivity().removeUser(user.userId);
            }
            getPostAtActivity().updateDoneButton(getPostAtActivity().getSelectedUsers().size());
            refreshAdapter();
        } else {
            showToast("最多选择" + MAX_SELECT_COUNT + "人");
        }
    }

    /**
     * Builds a full-width ImageView that center-crops the image Glide loads from the URL.
     */
    public View createPhotoView(String url) {
        ImageView img = new ImageView(getActivity());
        img.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getActivity()).load(url).into(img);
        return img;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When canLoadMore reports no more pages, the base load is skipped and onLoadMoreDisabled runs
     * instead.
     */
    @Override
    public void onLoadMore() {
        if (canLoadMore()) {
            super.onLoadMore();
        } else {
            onLoadMoreDisabled();
        }
    }

    /**
     * The loaded page is marked before it is returned, so earlier picks show as checked when a
     * page is loaded again.
     */
    public ArrayList<UserBaseVo> loadUsers(int start) {

        DataRepository loader = DataRepository.getRepository(getActivity());
        ArrayList<UserBaseVo> results = loader.queryUsers(start, getPageSize(),
                getPostAtActivity().getProjectId(), getCityId(), getUserId());
        markSelected(results);
        return results;
    }

    /**
     * 标记选择状态
     *
     * @param users 用户列表
     */
    private void markSelected(ArrayList<UserBaseVo> users) {
        // Removing through the iterator drops the current user from the page without a
        // ConcurrentModificationException.
        Iterator<UserBaseVo> it = users.iterator();
        while (it.hasNext()) {
            UserBaseVo info = it.next();
            if (info.userId == getUserId().intValue()) {
                // 移除自己
                it.remove();
            }
            // Each query returns new objects, so picks are restored here from the activity's list
            // by userId.
            if (!getPostAtActivity().getSelectedUsers().isEmpty()) {
                if (getPostAtActivity().containsUser(info.userId)) {
                    info.isSelect = true;
                }
            }
        }

    }

    /**
     * The host must be a PostAtActivity, or the cast throws ClassCastException.
     */
    protected PostAtActivity getPostAtActivity() {
        return (PostAtActivity) getActivity();
    }

}
