package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.app.chat.mutiuserchat.ImSingleton;
import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.app.fddimageloader.FddImageLoader;
import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.app.fddmvp.base.recyclerview.MyViewHolder;
import com.quavanor.app.fddmvp.bean.MessageTabListEntity;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.holder.EsfMessageListItemHolder;
import com.prinonia.mobile.esfagent.im.EsfConversationData;
import com.prinonia.mobile.esfagent.sdk.EsfAPI;

/**
 * Header rows are MessageTabListEntity groups; body rows are EsfConversationData bound by
 * EsfMessageListItemHolder.
 */
public class TotalMessageAdapter extends BaseRecyclerViewWithHeaderAndFooterAdapter<EsfConversationData, MessageTabListEntity> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    protected boolean editMode = false;
    /**
     * STATE_GROUP has the same value as STATE_THREE.
     */
    public static final int STATE_GROUP = 3;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;

    public static final int MODE_NORMAL = 0;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_ONE = 1;

    public TotalMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        // Every body row returns the same layout id as its view type, and createItemViewHolder
        // inflates that id directly.
        return EsfMessageListItemHolder.getHolderLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new EsfMessageListItemHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EsfMessageListItemHolder holder = (EsfMessageListItemHolder) viewHolder;
        // Null or empty data skips binding; otherwise position indexes getDataList directly.
        if (getDataList() == null || getDataList().size() <= 0) {
            return;
        }
        EsfConversationData item = getDataList().get(position);
        holder.bindData(item);
    }

    @Override
    public void onBindHeaderItem(RecyclerView.ViewHolder viewHolder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        MessageTabListEntity entity = getHeaderItems().get(position);
        // Edit mode sets only the name, last message and dot, with no time or icon. Type 7 uses
        // the stored count from UserSpManager instead of the entity's count.
        if (editMode) {
            myViewHolder.setText(R.id.tv_group_name, entity.name);
            myViewHolder.setText(R.id.tv_last_msg, entity.lastMessage);
            if (entity.type == 7) {
                myViewHolder.setText(R.id.red_dot, "");
                if (UserSpManager.getInstance(context).getUnreadCount() > 0) {
                    myViewHolder.setVisible(R.id.red_dot, true);
                } else {
                    myViewHolder.setVisible(R.id.red_dot, false);
                }
            } else {
                if (entity.unreadMsgCnt > 0) {
                    // Counts above 99 are capped: 150 shows "99+", 42 shows "42".
                    if (entity.unreadMsgCnt > 99) {
                        myViewHolder.setText(R.id.red_dot, "99+");
                    } else {
                        myViewHolder.setText(R.id.red_dot, entity.unreadMsgCnt + "");
                    }
                    myViewHolder.setVisible(R.id.red_dot, true);
                } else {
                    myViewHolder.setText(R.id.red_dot, "");
                    myViewHolder.setVisible(R.id.red_dot, false);
                }
            }
        } else {
            myViewHolder.setText(R.id.tv_group_name, entity.name);
            // A lastTime of 0 or less shows a blank time.
            if (entity.lastTime > 0) {
                myViewHolder.setText(R.id.tv_time, DateUtils.formatTime(entity.lastTime));
            } else {
                myViewHolder.setText(R.id.tv_time, " ");
            }

            if (!TextUtils.isEmpty(entity.lastMessage)) {
                // Type 2 text is parsed by ImSingleton. If parsing returns null, the view keeps
                // its previous text.
                if (entity.type == 2) {
                    ImMessage msgObj = ImSingleton.getInstance().parseMessage(entity.lastMessage);
                    if (msgObj != null) {
                        myViewHolder.setText(R.id.tv_last_msg, msgObj.content);
                    }
                } else {
                    myViewHolder.setText(R.id.tv_last_msg, entity.lastMessage);
                }
            } else {
                // With no lastMessage, falls back to imMessage's content or the no-new-messages
                // text.
                if (entity.imMessage == null) {
                    myViewHolder.setText(R.id.tv_last_msg, "暂无新消息");
                } else {
                    myViewHolder.setText(R.id.tv_last_msg, entity.imMessage.content);
                }
            }

            // Type 4 overwrites the last-message text set above, so this must come after it.
            // EsfAPI.getUnreadState() of 0 means nothing unread, and hasUnread is updated to
            // match.
            if (entity.type == 4) {

                int state = EsfAPI.getUnreadState();
                if (state == 0) {
                    entity.hasUnread = false;
                    myViewHolder.setText(R.id.tv_last_msg, "暂无新消息");
                } else {
                    entity.hasUnread = true;
                    myViewHolder.setText(R.id.tv_last_msg, "您有未读消息");
                }

            }
            // Type 2 shows a dot without a number; other types show the capped count.
            if (entity.type == 2) {
                if (entity.unreadMsgCnt > 0) {
                    myViewHolder.setText(R.id.red_dot, "");
                    myViewHolder.setVisible(R.id.red_dot, true);
                } else {
                    myViewHolder.setText(R.id.red_dot, "");
                    myViewHolder.setVisible(R.id.red_dot, false);
                }
            } else {
                if (entity.unreadMsgCnt > 0) {
                    if (entity.unreadMsgCnt > 99) {
                        myViewHolder.setText(R.id.red_dot, "99+");
                    } else {
                        myViewHolder.setText(R.id.red_dot, entity.unreadMsgCnt + "");
                    }
                    myViewHolder.setVisible(R.id.red_dot, true);
                } else {
                    myViewHolder.setText(R.id.red_dot, "");
                    myViewHolder.setVisible(R.id.red_dot, false);
                }
            }
            RoundedImageView avatarView = (RoundedImageView) myViewHolder.findView(R.id.iv_group_icon);
            // The icon loads only when the view exists and entity.icon is non-empty; otherwise a
            // recycled row keeps its previous image.
            if (avatarView != null) {
                avatarView.setImageAsCircle(false);
                if (!TextUtils.isEmpty(entity.icon)) {
                    FddImageLoader.loadeImage(avatarView, entity.icon)
                            .placeHolder(R.mipmap.esf_house_noimage_holder_1)
                            .execute();
                }
            }
        }

    }

    @Override
    public void onBindHeaderClick(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            // The header position is fixed at bind time; headerClickListener is checked when the
            // click happens, not when the row is bound.
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void bindItemClick(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            final EsfMessageListItemHolder holder = (EsfMessageListItemHolder) viewHolder;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // itemClickListener is checked at click time, so one set after binding still
                    // receives clicks.
                    if (itemClickListener != null) {
                        itemClickListener.onContentItemClick(position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Nothing is refreshed here; the mode applies the next time header rows are bound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
