/*
 * Feeds a chat RecyclerView with instant messages: it picks a view type for each message, builds
 * the matching holder and binds the message to it. getItemViewType derives the type from a sender
 * marker or from the "_lctype" field of the message's JSON content. onCreateViewHolder inflates
 * the layout for that type, and onBindViewHolder casts the holder back and hands it the message
 * plus a flag for showing the time. Subclasses supply the message list through getmData, and null
 * entries in it stand for a loading placeholder that the scroll listener inserts at position 0
 * when the list reaches its top. Holders call back into the adapter through IEsfMsgHolderHandler
 * for click listeners, time text, conversation members and appointment state, while
 * MessageAdatperHandler connects the adapter to the hosting screen.
 */
package com.prinonia.mobile.esfagent.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.AVIMSelfMessage;
import com.prinonia.mobile.esfagent.entity.AppointmentStatusVo;
import com.prinonia.mobile.esfagent.holder.EsfCallHolder;
import com.prinonia.mobile.esfagent.holder.EsfImAgentInfoHolder;
import com.prinonia.mobile.esfagent.holder.EsfImApplyVerifyHolder;
import com.prinonia.mobile.esfagent.holder.EsfImAppointHolder;
import com.prinonia.mobile.esfagent.holder.EsfImCustomizableHolder;
import com.prinonia.mobile.esfagent.holder.EsfImIgnoreHolder;
import com.prinonia.mobile.esfagent.holder.EsfImImageHolder;
import com.prinonia.mobile.esfagent.holder.EsfImPictureAndTextHolder;
import com.prinonia.mobile.esfagent.holder.EsfImRecommendNewHouseListHolder;
import com.prinonia.mobile.esfagent.holder.EsfImRecommendSecondHouseListHolder;
import com.prinonia.mobile.esfagent.holder.EsfImRichTextHolder;
import com.prinonia.mobile.esfagent.holder.EsfImSystemHolder;
import com.prinonia.mobile.esfagent.holder.EsfImTextHolder;
import com.prinonia.mobile.esfagent.holder.EsfImToastAlertHolder;
import com.prinonia.mobile.esfagent.holder.EsfImUnspportHolder;
import com.prinonia.mobile.esfagent.holder.EsfKVLeftHolder;
import com.prinonia.mobile.esfagent.holder.EsfNoResponseHolder;
import com.prinonia.mobile.esfagent.holder.EsfRobTypeAPPHolder;
import com.prinonia.mobile.esfagent.holder.EsfSmallStoreHolder;
import com.prinonia.mobile.esfagent.holder.IEsfMsgHolderHandler;
import com.prinonia.mobile.esfagent.im.EsfConversationWrapper;
import com.prinonia.mobile.esfagent.im.EsfImMember;
import com.prinonia.mobile.esfagent.im.EsfImUtil;
import com.prinonia.mobile.esfagent.im.EsfMessageType;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EsfBaseMessageAdapter extends RecyclerView.Adapter
        implements View.OnClickListener, IEsfMsgHolderHandler {
    /**
     * Tag for every AgentLog error written by this class.
     */
    private static final String                 TAG                      = "EsfBaseMessageAdapter";
    /**
     * Ids from 10000 up are for rows recognised by a marker in the sender field rather than by
     * message content. They sit well above the 1 to 22 content types and away from -99 and
     * Integer.MIN_VALUE, so no two kinds share an id.
     */
    protected static final int TYPE_NORESPONSE = 10000;
    protected static final int TYPE_MUCHRESPONSE = TYPE_NORESPONSE + 1;
    protected static final int TYPE_ROBTYPEAPP = TYPE_NORESPONSE + 2;
    protected static final int TYPE_ROBTYPEPC = TYPE_NORESPONSE + 3;

    /**
     * Callback that receives a typed message to resend; it is stored by setResendAction and is not
     * called anywhere in this class.
     */
    public interface ResendAction {
        void doResend(AVIMTypedMessage message);
    }
    /**
     * Integer.MIN_VALUE lies far from every other id here, so the placeholder type cannot collide
     * with a real message type.
     */
    protected static final int TYPE_IGNORE = Integer.MIN_VALUE;  //加载更多占位，使用EsfImIgnoreHolder

    protected static final int TYPE_TEXT_LEFT = 1;               //左侧文本
    protected static final int TYPE_TEXT_RIGHT = 2;              //右侧文本
    protected static final int TYPE_SYSTEM = 3;                  //系统消息
    protected static final int TYPE_BOOKING = 4;                 //预约
    protected static final int TYPE_EVALUATE=5;                  //评价
    protected static final int TYPE_IMAGE_LEFT = 6;              //左侧图片
    protected static final int TYPE_IMAGE_RIGHT = 7;             //右侧图片
    protected static final int TYPE_RICH_TEXT_LEFT = 8;       //左侧图文消息
    protected static final int TYPE_SECOND_HOUSE_RECOMMEND_RIGHT = 9;       //右侧二手房推荐列表
    protected static final int TYPE_SECOND_HOUSE_RECOMMEND_LEFT = 10;        //左侧二手房推荐列表
    protected static final int TYPE_CUSTOMIZABLE = 11;        //可定制消息
    protected static final int TYPE_PICTURE_AND_TEXT = 12;    //组合消息之图文消息
    protected static final int TYPE_OWNER_APPLY_VERIFY = 13;  //业主申请认证
    protected static final int TYPE_NEW_HOUSE_RECOMMEND_LEFT = 14;//新房推荐左侧图文消息
    protected static final int TYPE_NEW_HOUSE_RECOMMEND_RIGHT = 15;//新房推荐右侧图文消息
    protected static final int TYPE_RICH_TEXT_RIGHT = 16;    //右侧图文消息
    protected static final int TYPE_TOAST_ALERT = 17;    //小灰条消息
    protected static final int TYPE_AGENT_INFO_RIGHT = 18; //经纪人名片
    protected static final int TYPE_KV_LIST_LEFT = 19; //kv列表
    protected static final int TYPE_CALL_LEFT = 20; //左侧通话消息
    protected static final int TYPE_CALL_RIGHT = 21;  //右侧通话消息
    protected static final int TYPE_SMALL_STORE = 22;
    /**
     * Fallback for anything getItemViewType or the mapping cannot classify; the default branch of
     * onCreateViewHolder also builds the unsupported holder, so unknown ids end up with the same
     * layout.
     */
    protected static final int TYPE_UNSUPPORT=-99;              //不支持的消息类型

    protected View                              mHeaderView;
    protected View                              mLoadMoreView;
    /**
     * Called once each time the scroll listener inserts a placeholder at the top. It may be null,
     * in which case the placeholder is still inserted but nothing is requested.
     */
    protected OnLoadMoreListerner               onLoadMoreListerner;
    protected ResendAction                      resendAction;
    protected FragmentActivity                            context;
    /**
     * The scroll listener inserts into this field and getItemViewType reads it, while
     * onBindViewHolder reads getmData() instead. Subclasses need both to refer to the same list,
     * or positions and view types will not line up.
     */
    protected List<AVIMMessage>                 mData                    = null;
    /**
     * Set true by the scroll listener when a load starts and checked there so that a second
     * placeholder is not added; nothing in this class sets it back to false. Because it is
     * volatile, a write from another thread is seen by the scroll callback.
     */
    protected volatile boolean                  isLoadMoring             = false;
    /**
     * While false, the scroll listener never starts a load, however far the list is scrolled.
     */
    boolean                                     needLoadMore             = true;
    /**
     * Link to the hosting screen; it may be null, and getMember and getAppointmentStatusVo check
     * for that before using it.
     */
    protected MessageAdatperHandler                       mMessageAdatperHandler;
    /**
     * Three patterns chosen by getRelativeDays: under one day, under two days, and anything older.
     */
    private SimpleDateFormat                    mTodayDateFormat;
    private SimpleDateFormat                    mYestodayDateFormat;
    private SimpleDateFormat                    mBeforYestodayDateFormat;
    /**
     * Screen width in pixels, read once in the constructor; maxHeight and minHeight are 150dp and
     * 40dp converted to pixels by AndroidUtils.dip2px.
     */
    int mScreenWidth;
    int maxHeight;
    int minHeight;

    public void setResendAction(ResendAction resendAction) {
        this.resendAction = resendAction;
    }

    /**
     * Implemented by the screen to fetch older messages; it is invoked from the scroll listener
     * after the placeholder row is already in the list.
     */
    public interface OnLoadMoreListerner {
        public void loadMore();
    }

    /**
     * Everything the adapter needs from the screen that hosts the chat: conversation data, retry,
     * appointment state, page size, and actions such as calling or recommending houses.
     */
    public interface MessageAdatperHandler {
        EsfConversationWrapper getConversation();
        void sendMessageRetry(AVIMTypedMessage avimTypedMessage);
        void updateAppointmentInfo();
        int getPageSize();
        void callCustomer();
        void toRecommendHouse();
        void sentText(String text);
        void topCallPhone();

        AppointmentStatusVo getAppointmentStatusVo();
    }

    /**
     * Needs a live FragmentActivity because it reads the WindowManager from it at once. It also
     * attaches a scroll listener to scrollView, so each new adapter adds another listener to that
     * list.
     */
    public EsfBaseMessageAdapter(FragmentActivity context, MessageAdatperHandler messageAdatperHandler, RecyclerView scrollView) {
        this.context = context;
        this.mMessageAdatperHandler = messageAdatperHandler;
        // The patterns use the default locale and time zone. The yesterday pattern prefixes the
        // Chinese word for yesterday, and the older one prints month and day with Chinese unit
        // characters.
        mTodayDateFormat = new SimpleDateFormat("HH:mm");
        mYestodayDateFormat = new SimpleDateFormat("昨天 HH:mm");
        mBeforYestodayDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        // Display.getWidth reports the width in pixels at construction time and is not refreshed
        // later, for example after a rotation.
        mScreenWidth = wm.getDefaultDisplay().getWidth();
        // Runs after context and the handler are set; the listener it adds refers back to this
        // adapter for as long as the RecyclerView keeps it.
        setScrollListener(scrollView);

        maxHeight = AndroidUtils.dip2px(this.context, 150.0F);
        minHeight = AndroidUtils.dip2px(this.context, 40.0F);

    }

    public OnLoadMoreListerner getOnLoadMoreListerner() {
        return onLoadMoreListerner;
    }

    public void setOnLoadMoreListerner(OnLoadMoreListerner onLoadMoreListerner) {
        this.onLoadMoreListerner = onLoadMoreListerner;
    }

    /**
     * Basic holder that looks up the RelativeLayout with id rl_container in its item view; the
     * hide flag starts false and is not read in this class.
     */
    class Holder extends RecyclerView.ViewHolder {
        boolean hide = false;
        RelativeLayout rlContainer;

        public Holder(View view) {
            super(view);
            rlContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
        }
    }

    /**
     * Adds an anonymous listener. Only onScrolled does any work, checking after each scroll step
     * whether the list has reached its top.
     */
    private void setScrollListener(RecyclerView scrollView) {
        scrollView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // reached the top: insert a loading placeholder and request older messages
                if (!canScrollUp(recyclerView)) {
                    // These conditions stop double loads: a null or empty list gets no
                    // placeholder, and isLoadMoring blocks repeats while a request is pending.
                    // Example: a list of 20 messages scrolled to the top becomes 21 entries with
                    // null at index 0, which getItemViewType maps to TYPE_IGNORE.
                    if (needLoadMore && !isLoadMoring
                            && getmData() != null && !getmData().isEmpty()) {
                        // The flag is set before the insert and the callback, so a scroll event
                        // fired during notifyItemInserted cannot start a second load.
                        isLoadMoring = true;
                        // Inserts into mData directly after checking getmData(), so this relies on
                        // the two being the same list.
                        mData.add(0, null);
                        notifyItemInserted(0);
                        if (onLoadMoreListerner != null) {
                            onLoadMoreListerner.loadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * All four click getters return the adapter itself, so every click from a holder arrives at
     * one onClick. This abstract class does not define onClick, so each concrete subclass must,
     * and that method has to tell the clicks apart from the view it receives.
     */
    @Override
    public View.OnClickListener getResendOnClickListener() {
        return this;
    }

    @Override
    public View.OnClickListener getBigImagePageOnClickListner() {
        return this;
    }

    @Override
    public View.OnClickListener getAppointAcceptOnClickListener() {
        return this;
    }

    @Override
    public View.OnClickListener getAppointRejectOnClickListener() {
        return this;
    }

    @Override
    public int getItemCount() {
        return 0;
    }



    /**
     * Source list for positions in onBindViewHolder and getLastAppointMessageIndex; null entries
     * in it are treated as the loading placeholder.
     */
    public abstract List<AVIMMessage> getmData();

    public abstract void setmData(List<AVIMMessage> newmData);

    public abstract void setmData(List<AVIMMessage> newmData,boolean isBackFromOtherPage);

    public abstract void addData(AVIMMessage msg);
    public abstract void loadMoreComplate(boolean hasNext);

    /**
     * Works in a fixed order. A null entry is the placeholder; next the sender field is checked
     * for four fixed marker strings; last the content is parsed as JSON and its "_lctype" integer
     * is mapped through EsfMessageType. A failure at any step is logged and gives TYPE_UNSUPPORT
     * rather than throwing. Example: content that is plain text rather than a JSON object fails to
     * parse and gives TYPE_UNSUPPORT.
     */
    @Override
    public int getItemViewType(int position) {
        AVIMMessage item = mData.get(position);
        if (item == null) {
            return TYPE_IGNORE;
        }
        // Rows with these markers are built locally, are bound as AVIMSelfMessage in
        // onBindViewHolder, and skip JSON parsing entirely.
        if (!TextUtils.isEmpty(item.getFrom())) {
            if (item.getFrom().equals("TYPENORESPONSE")) {
                return TYPE_NORESPONSE;
            }
            if (item.getFrom().equals("TYPEMUCHRESPONSE")) {
                return TYPE_NORESPONSE;
            }
            if (item.getFrom().equals("TYPEROBTYPEAPP")) {
                return TYPE_ROBTYPEAPP;
            }
            if (item.getFrom().equals("TYPEROBTYPEPC")) {
                return TYPE_ROBTYPEPC;
            }
        }
        // Content that is null or not a JSON object throws here; the catch logs it and leaves
        // jsonObject null.
        String jsonstr = item.getContent();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonstr);
        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        if (jsonObject != null) {
            EsfMessageType esfMessageType = null;
            try {
                // getInt throws when "_lctype" is missing or not a number; the catch leaves
                // esfMessageType null, so the method falls through to TYPE_UNSUPPORT.
                esfMessageType = EsfMessageType.fromInt(jsonObject.getInt("_lctype"));
            } catch (JSONException e) {
                AgentLog.e(TAG, "e:", e);
            }

            // A null result from fromInt also ends in TYPE_UNSUPPORT.
            if (esfMessageType != null) {
                return mappingMsgTypeToItemType(esfMessageType, item.getFrom());
            }
        }

        return TYPE_UNSUPPORT;

    }

    /**
     * Picks left or right by comparing senderId, ignoring case, with the logged-in IM id from
     * SharedPref. A match means the local user sent the message and it goes on the right; anything
     * else, including a null senderId, goes on the left. Types with only one layout ignore the
     * sender.
     */
    private int mappingMsgTypeToItemType(EsfMessageType msgType, String senderId) {
        switch (msgType) {
            case MESSAGE_TYPE_TEXT://文本
                if (!SharedPref.getInstance().getImId().equalsIgnoreCase(senderId)) {
                    return TYPE_TEXT_LEFT;
                } else {
                    return TYPE_TEXT_RIGHT;
                }
            case MESSAGE_TYPE_IMAGE://图片
                if (!SharedPref.getInstance().getImId().equalsIgnoreCase(senderId)) {
                    return TYPE_IMAGE_LEFT;
                } else {
                    return TYPE_IMAGE_RIGHT;
                }
            case MESSAGE_TYPE_SMALL_STORE://小店客源
                return TYPE_SMALL_STORE;
            case MESSAGE_TYPE_APPOINT://预约
                return TYPE_BOOKING;
            case MESSAGE_TYPE_CUSTOMIZABLE://定制消息类型
                return TYPE_CUSTOMIZABLE;
            case MESSAGE_TYPE_RICH://图文消息

                if (!SharedPref.getInstance().getImId().equalsIgnoreCase(senderId)) {
                    return TYPE_RICH_TEXT_LEFT;
                } else {
                    return TYPE_RICH_TEXT_RIGHT;
                }
            // A single recommended house and a list of them share the second-house layouts.
            case MESSAGE_TYPE_RECOMMEND_HOUSE_LIST:
            case MESSAGE_TYPE_RECOMMEND_HOUSE_ONE:
                if (!SharedPref.getInstance().getImId().equalsIgnoreCase(senderId)) {
                    return TYPE_SECOND_HOUSE_RECOMMEND_LEFT;
                } else {
                    return TYPE_SECOND_HOUSE_RECOMMEND_RIGHT;
                }
            case MESSAGE_TYPE_PICTURE_AND_TEXT:// 自定义组合消息 图文
                return TYPE_PICTURE_AND_TEXT;
            case MESSAGE_TYPE_OWNER_APPLY_VERIFY: //业主申请认证
                return TYPE_OWNER_APPLY_VERIFY;
            case MESSAGE_TYPE_NEW_HOUSE_RECOMMEND:  //新房推荐
                if (!SharedPref.getInstance().getImId().equalsIgnoreCase(senderId)) {
                    return TYPE_NEW_HOUSE_RECOMMEND_LEFT;
                } else {
                    return TYPE_NEW_HOUSE_RECOMMEND_RIGHT;
                }
            case MESSAGE_TYPE_TOAST_ALERT:                    //小灰条消息
                return TYPE_TOAST_ALERT;
            case MESSAGE_TYPE_AGENT_INFO:                    //经纪人信息
                return TYPE_AGENT_INFO_RIGHT;
            // Only key-value messages from others get a row of their own; the local user's own
            // ones fall to TYPE_UNSUPPORT.
            case MESSAGE_TYPE_KV_LIST:
                if (!SharedPref.getInstance().getImId().equalsIgnoreCase(senderId)) {
                    return TYPE_KV_LIST_LEFT;
                }else{
                    return TYPE_UNSUPPORT;//暂时过滤
                }
            case MESSAGE_TYPE_CALL:
                if (!SharedPref.getInstance().getImId().equalsIgnoreCase(senderId)) {
                    return TYPE_CALL_LEFT;
                }else{
                    return TYPE_CALL_RIGHT;
                }
            default:
                return TYPE_UNSUPPORT;
        }
    }

    /**
     * Each cast below relies on onCreateViewHolder having built the holder class that matches the
     * same view type, so a change to one switch needs the matching change in the other.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AVIMMessage message = getmData().get(position);
        // show the time unless the previous message is less than 15 minutes older
        boolean showTime = true;
        // Example: a previous message at 10:00:00 and this one at 10:14:59 differ by 899000 ms,
        // under the 900000 ms limit, so the time is hidden; at 10:15:00 it is shown. Position 0 or
        // a null neighbour such as the placeholder always shows the time, and a negative gap from
        // out-of-order timestamps hides it.
        int prevPosition = position - 1;
        if (prevPosition >= 0 && message != null && getmData().get(prevPosition) != null
                && message.getTimestamp() - getmData().get(prevPosition).getTimestamp() < 15 * 60 * 1000L) {
            showTime = false;
        }
        // The view type is computed again here instead of being read from the holder, so a message
        // must not change type between create and bind.
        switch (getItemViewType(position)) {
            case TYPE_IGNORE:
                ((EsfImIgnoreHolder) holder).bindData(message, showTime);
                break;
            case TYPE_TEXT_LEFT:
            case TYPE_TEXT_RIGHT:
                ((EsfImTextHolder) holder).bindData(this, (AVIMTextMessage) message, showTime);
                break;
            case TYPE_SYSTEM:
                ((EsfImSystemHolder) holder).bindData(this, message, showTime);
                break;
            case TYPE_BOOKING:
                ((EsfImAppointHolder) holder).bindData(this, message, showTime, position);
                break;
            case TYPE_IMAGE_LEFT:
            case TYPE_IMAGE_RIGHT:
                ((EsfImImageHolder) holder).bindData(this, (AVIMImageMessage) message, showTime, position);
                break;
            case TYPE_RICH_TEXT_LEFT:
            case TYPE_RICH_TEXT_RIGHT:
                ((EsfImRichTextHolder) holder).bindData(this, message, showTime);
                break;
            case TYPE_SECOND_HOUSE_RECOMMEND_RIGHT:
            case TYPE_SECOND_HOUSE_RECOMMEND_LEFT:
                ((EsfImRecommendSecondHouseListHolder) holder).bindData(this, message, showTime);
                break;
            case TYPE_CUSTOMIZABLE:
                ((EsfImCustomizableHolder) holder).bindData(this, message, showTime);
                break;
            case TYPE_PICTURE_AND_TEXT:
                ((EsfImPictureAndTextHolder) holder).bindData(this, message, showTime);
                break;
            case TYPE_OWNER_APPLY_VERIFY:
                ((EsfImApplyVerifyHolder) holder).bindData(this, message, showTime);
                break;
            case TYPE_NEW_HOUSE_RECOMMEND_LEFT:
            case TYPE_NEW_HOUSE_RECOMMEND_RIGHT:
                ((EsfImRecommendNewHouseListHolder) holder).bindData(this, message, showTime);
                break;
            case TYPE_TOAST_ALERT:
                ((EsfImToastAlertHolder) holder).bindData(this, message, showTime);
                break;
            case TYPE_AGENT_INFO_RIGHT:
                ((EsfImAgentInfoHolder) holder).bindData(this, message, showTime);
                break;
            case TYPE_KV_LIST_LEFT:
                ((EsfKVLeftHolder) holder).bindData(this, message, showTime);
                break;
            case TYPE_CALL_LEFT:
            case TYPE_CALL_RIGHT:
                ((EsfCallHolder) holder).bindData(this, message, showTime);
                break;
            case TYPE_SMALL_STORE:
                ((EsfSmallStoreHolder) holder).bindData(this, message, showTime);
                break;
            // Marker rows receive the AVIMSelfMessage itself and no time flag.
            case TYPE_NORESPONSE:
            case TYPE_MUCHRESPONSE:
            case TYPE_ROBTYPEPC:
                ((EsfNoResponseHolder) holder).bindData(this, (AVIMSelfMessage) getmData().get(position));
                break;
            case TYPE_ROBTYPEAPP:
                ((EsfRobTypeAPPHolder) holder).bindData(this, (AVIMSelfMessage) getmData().get(position));
                break;
            // Unknown ids are bound only when the holder really is the unsupported kind, so an
            // unexpected holder is left as it is instead of failing a cast.
            default:
                if (holder instanceof EsfImUnspportHolder) {
                    ((EsfImUnspportHolder) holder).bindData(this, message, showTime);
                }
                break;
        }
    }

    /**
     * Maps a send status to -1 for failed, 0 for sending and 1 for receipt. Every other status
     * also gives 1 because type starts at 1, and a null status throws NullPointerException, as any
     * switch on a null enum does.
     */
    public static int getMessageState(AVIMMessage.AVIMMessageStatus status) {
        int type = 1;
        switch (status) {
            case AVIMMessageStatusFailed:
                type = -1;
                break;
            case AVIMMessageStatusSending:
                type = 0;
                break;
            case AVIMMessageStatusReceipt:
                type = 1;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Direction -1 asks whether the view can still scroll toward earlier content, so false means
     * the list is at its top.
     */
    protected boolean canScrollUp(RecyclerView view) {
        return ViewCompat.canScrollVertically(view, -1);
    }


    /**
     * Most layouts are inflated with View.inflate and a null root, so layout parameters on their
     * root elements are dropped and RecyclerView supplies defaults. The recommend layouts are
     * inflated against parent with attachToRoot false, which keeps their own parameters.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        switch(viewType){
            case TYPE_IGNORE:
                // The placeholder is a bare View with nothing inflated into it.
                return new EsfImIgnoreHolder(new View(context));
            case TYPE_TEXT_LEFT:
                itemView = View.inflate(context, R.layout.esf_item_chat_message_text_left, null);
                return new EsfImTextHolder(itemView);
            case TYPE_TEXT_RIGHT:
                itemView = View.inflate(context, R.layout.esf_item_chat_message_text_right, null);
                return new EsfImTextHolder(itemView);
            case TYPE_SYSTEM:
                itemView = View.inflate(context, R.layout.esf_item_chat_message_system, null);
                return new EsfImSystemHolder(itemView);
            case TYPE_BOOKING:
                itemView = View.inflate(context, R.layout.esf_item_chat_message_booking, null);
                return new EsfImAppointHolder(itemView);
            case TYPE_IMAGE_LEFT:
                itemView = View.inflate(context, R.layout.esf_item_chat_message_image_left, null);
                return new EsfImImageHolder(itemView);
            case TYPE_IMAGE_RIGHT:
                itemView = View.inflate(context, R.layout.esf_item_chat_message_image_right, null);
                return new EsfImImageHolder(itemView);
            case TYPE_RICH_TEXT_LEFT:
                // Rich text reuses the plain text layouts. The second argument is 0 for the left
                // layout and 1 for the right, the same pattern the recommend, key-value and call
                // holders use.
                itemView = View.inflate(context, R.layout.esf_item_chat_message_text_left, null);
                return new EsfImRichTextHolder(itemView, 0);
            case TYPE_RICH_TEXT_RIGHT:
                itemView = View.inflate(context, R.layout.esf_item_chat_message_text_right, null);
                return new EsfImRichTextHolder(itemView, 1);
            case TYPE_CUSTOMIZABLE:
                itemView = View.inflate(context, R.layout.esf_item_chat_message_system, null);
                return new EsfImCustomizableHolder(itemView);
            case TYPE_PICTURE_AND_TEXT:
                itemView = View.inflate(context, R.layout.esf_item_chat_message_picture_and_text, null);
                return new EsfImPictureAndTextHolder(itemView);
            case TYPE_OWNER_APPLY_VERIFY:
                itemView = View.inflate(context, R.layout.esf_item_chat_message_verify, null);
                return new EsfImApplyVerifyHolder(itemView);
            case TYPE_SECOND_HOUSE_RECOMMEND_LEFT:
                return new EsfImRecommendSecondHouseListHolder(context, LayoutInflater.from(context).inflate(R.layout.esf_item_chat_message_recommend_second_house_left, parent, false), 0);
            case TYPE_SECOND_HOUSE_RECOMMEND_RIGHT:
                return new EsfImRecommendSecondHouseListHolder(context, LayoutInflater.from(context).inflate(R.layout.esf_item_chat_message_recommend_second_house_right, parent, false), 1);
            case TYPE_NEW_HOUSE_RECOMMEND_LEFT:
                return new EsfImRecommendNewHouseListHolder(LayoutInflater.from(context).inflate(R.layout.esf_item_chat_message_recommend_new_house_left, parent, false), 0);
            case TYPE_NEW_HOUSE_RECOMMEND_RIGHT:
                return new EsfImRecommendNewHouseListHolder(LayoutInflater.from(context).inflate(R.layout.esf_item_chat_message_recommend_new_house_right, parent, false), 1);
            case TYPE_TOAST_ALERT:  //小灰条消息
                itemView = View.inflate(context, R.layout.esf_item_chat_message_toast_alert, null);
                return new EsfImToastAlertHolder(itemView);
            case TYPE_AGENT_INFO_RIGHT:  //经纪人信息
                itemView = View.inflate(context, R.layout.esf_item_chat_message_agent_profile_right, null);
                return new EsfImAgentInfoHolder(itemView,1);
            case TYPE_NORESPONSE:
            case TYPE_MUCHRESPONSE:
            case TYPE_ROBTYPEPC:
                itemView = View.inflate(context, R.layout.esf_im_item_no_response, null);
                return new EsfNoResponseHolder(itemView);
            case TYPE_ROBTYPEAPP:
                itemView = View.inflate(context, R.layout.esf_im_item_robtype_app, null);
                return new EsfRobTypeAPPHolder(itemView);
            case TYPE_KV_LIST_LEFT:
                itemView=View.inflate(context,R.layout.esf_item_chat_message_kv_left,null);
                return new EsfKVLeftHolder(itemView,0);
            case TYPE_CALL_LEFT:
                itemView=View.inflate(context,R.layout.esf_item_chat_message_call_left,null);
                return new EsfCallHolder(itemView,0);
            case TYPE_CALL_RIGHT:
                itemView=View.inflate(context,R.layout.esf_item_chat_message_call_right,null);
                return new EsfCallHolder(itemView,1);
            case TYPE_SMALL_STORE:
                itemView = View.inflate(context, R.layout.esf_item_chat_message_small_store_right, null);
                return new EsfSmallStoreHolder(itemView);
            // Any id without its own case, such as TYPE_EVALUATE, gets the unsupported layout.
            case TYPE_UNSUPPORT:
            default:
                itemView = View.inflate(context, R.layout.esf_item_chat_unsupport, null);
                return new EsfImUnspportHolder(itemView);
        }
    }

    /**
     * Chooses one of the three patterns using getRelativeDays and returns an empty string if
     * formatting throws. Example at 09:00: a message from 08:00 prints as HH:mm, one from 22:00
     * the night before uses the yesterday pattern, and one from 10:00 two days ago uses the month
     * and day pattern.
     */
    public String getChatTimeStr(long mTimestamp) {
        String str = "";
        Date date = new Date(mTimestamp);

        try {
            if (EsfBaseMessageAdapter.getRelativeDays(mTimestamp) < 1) {
                str = mTodayDateFormat.format(date);
            } else if (EsfBaseMessageAdapter.getRelativeDays(mTimestamp) < 2) {
                str = mYestodayDateFormat.format(date);
            } else {
                str = mBeforYestodayDateFormat.format(date);
            }

        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        return str;
    }

    /**
     * Counts calendar days between time and now. days is the number of whole 24-hour periods
     * elapsed, and one more is added when the leftover part of a day is longer than the time
     * passed since midnight, meaning it reaches back past midnight. Example at 09:00: a message
     * from 22:00 yesterday is 11 hours old, so 0 whole days, but 11h exceeds 9h and the result is
     * 1; a message from 08:00 today leaves 1h, under 9h, so it stays 0.
     */
    public static long getRelativeDays(long time) {
        long nowtime = System.currentTimeMillis();
        long count = nowtime - time;
        long days = count / 1000 / 60 / 60 / 24;
        // The divisor is 86400000, one day in milliseconds. For a future timestamp count is
        // negative, so the remainder is zero or negative and never exceeds the time passed today;
        // the result stays below 1 and the today pattern is used.
        long subsec = count % (1000l * 3600 * 24);
        if (subsec > getToadyPassTime()) {
            days++;
        }
        return days;
    }

    /**
     * Milliseconds since local midnight, using the default time zone of Calendar.getInstance.
     */
    public static long getToadyPassTime() {
        Calendar cal = Calendar.getInstance();
        long nowtime = System.currentTimeMillis();
        // Keeps today's year, month and day and sets hour of day, minute and second to zero to get
        // the start of today.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long timemillion = cal.getTimeInMillis();

        return nowtime - timemillion;

    }

    /**
     * Gives the same result as getChatTimeStr; this is the version holders reach through
     * IEsfMsgHolderHandler.
     */
    @Override
    public String formatTime(long mTimestamp) {
        String str = "";
        Date date = new Date(mTimestamp);

        try {
            if (EsfBaseMessageAdapter.getRelativeDays(mTimestamp) < 1) {
                str = mTodayDateFormat.format(date);
            } else if (EsfBaseMessageAdapter.getRelativeDays(mTimestamp) < 2) {
                str = mYestodayDateFormat.format(date);
            } else {
                str = mBeforYestodayDateFormat.format(date);
            }

        } catch (Exception e) {
            AgentLog.e(TAG, "e:", e);
        }
        return str;
    }

    /**
     * Searches back from the newest end of the list, so the latest match wins. A message matches
     * when its content JSON has an "_lcattrs" object whose "status" is "APPOINT"; placeholders and
     * content that is not JSON are skipped. Returns -1 when nothing matches or the list is empty.
     */
    @Override
    public int getLastAppointMessageIndex() {
        List<AVIMMessage> messageList = getmData();
        for (int i = messageList.size() - 1; i >= 0; i--) {
            AVIMMessage message = messageList.get(i);
            if (message == null) {
                continue;
            }
            String jsonstr = message.getContent();
            JSONObject jsonObject = null;
            String status = null;
            try {
                jsonObject = new JSONObject(jsonstr);
                JSONObject json = jsonObject.optJSONObject("_lcattrs");
                if (json != null) {
                    status = json.optString("status");
                }
            } catch (Exception e) {
                AgentLog.e(TAG, "e:", e);
                continue;
            }
            if (!TextUtils.isEmpty(status) && "APPOINT".equals(status)) {
                return i;
            }

        }
        return -1;
    }

    /**
     * Rebuilds the member list from the conversation on every call and returns the first member
     * whose client id equals imClientId exactly, with case mattering, unlike the sender check in
     * the type mapping. Returns null when there is no handler, no member list or no match.
     */
    @Override
    public EsfImMember getMember(String imClientId) {
        List<EsfImMember> members = null;
        members = mMessageAdatperHandler != null ? EsfImUtil.getMembersFromConversationData(mMessageAdatperHandler.getConversation()) : null;
        if (members != null) {
            for (EsfImMember m : members) {
                if (m.getIm_client_id() != null && m.getIm_client_id().equals(imClientId)) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Delegates to the hosting screen and returns null when no handler was given.
     */
    @Override
    public AppointmentStatusVo getAppointmentStatusVo() {
        return mMessageAdatperHandler != null ? mMessageAdatperHandler.getAppointmentStatusVo() : null;
    }
}
