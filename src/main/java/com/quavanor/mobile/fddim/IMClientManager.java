package com.quavanor.mobile.fddim;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SignatureFactory;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationQuery;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.quavanor.mobile.fddim.cache.DeleteConversationCache;
import com.quavanor.mobile.fddim.cache.LCIMConversationItem;
import com.quavanor.mobile.fddim.cache.LCIMConversationItemCache;
import com.quavanor.mobile.fddim.event.ClearUnreadMessageEvent;
import com.quavanor.mobile.fddim.event.ConversationValidationChangeEvent;
import com.quavanor.mobile.fddim.event.LastMessageChangeEvent;
import com.quavanor.mobile.fddim.handler.LCIMClientEventHandler;
import com.quavanor.mobile.fddim.handler.LCIMConversationHandler;
import com.quavanor.mobile.fddim.handler.LCIMMessageHandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全局管理类，用来设置缺省的根据缓存策略等
 */
public final class IMClientManager {

    private static IMClientManager iMClientManager = null;
    private volatile String mImId;
    private AVIMClient mAvimClient;
    private boolean mImListOnForeground = false;
    //当前处于前台的聊天页面的会话 id
    private String mForegroundChatPageConversationId;
    private boolean mImOpened = false;// 聊天是否已经打开

    private IMClientManager() {
    }

    public static synchronized IMClientManager getInstance() {
        if (null == iMClientManager) {
            iMClientManager = new IMClientManager();
            EventBus.getDefault().register(iMClientManager);
        }
        if (!iMClientManager.mImOpened && !TextUtils.isEmpty(iMClientManager.mImId)) {
            iMClientManager.open(iMClientManager.mImId, new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {

                }
            });
        }

        return iMClientManager;
    }

    public void init(Context context, String appId, String appKey) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId can not be empty!");
        }
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("appKey can not be empty!");
        }
        AVOSCloud.initialize(context.getApplicationContext(), appId, appKey);

        AVIMMessageManager.registerMessageHandler(AVIMMessage.class,
                new LCIMMessageHandler(context));
        AVIMClient.setClientEventHandler(LCIMClientEventHandler.getInstance());
        AVIMMessageManager
                .setConversationEventHandler(LCIMConversationHandler.getInstance());
        // 开启离线消息推送
        AVIMClient.setOfflineMessagePush(true);
    }


    public void setSignatureFactory(final SignatureFactory signatureFactory) {
        AVIMClient.setSignatureFactory(signatureFactory);
    }

    /**
     * 打开 LeanCloud SDK 连接通道： 注册当前用户
     */
    public void open(final String imId, final AVIMClientCallback callback) {
        if (TextUtils.isEmpty(imId)) {
            if (null != callback) {
                callback.internalDone(mAvimClient, new AVException(new IllegalArgumentException(
                        "userId can not be empty!")));
            }
            return;
        }
        mImId = imId;
        final AVIMClient tmpAvimClient = AVIMClient.getInstance(mImId);
        tmpAvimClient.open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
                if (null == e) {
                    mImOpened = true;
                    LCIMClientEventHandler.getInstance().setConnectAndNotify(true, "login_success");
                    mAvimClient = avimClient;
                    //关闭自动登录
                    AVIMClient.setAutoOpen(false);

                    LCIMConversationItemCache.getInstance().initDB(AVOSCloud.applicationContext, imId, new AVCallback() {
                        @Override
                        protected void internalDone0(Object o, AVException avException) {
                            DeleteConversationCache.getInstance().initDB(AVOSCloud.applicationContext, imId, new AVCallback() {
                                @Override
                                protected void internalDone0(Object o, AVException avException) {
                                    if (null != callback) {
                                        callback.internalDone(avimClient, avException);
                                    }
                                }
                            });
                        }
                    });
                } else {

                    LCIMClientEventHandler.getInstance().setConnectAndNotify(false, "login_failed");
                    if (null != callback) {
                        callback.internalDone(avimClient, e);
                    }
                }
            }
        });
    }

    public void close(final AVIMClientCallback callback) {
        if (null != mImId) {
            final AVIMClient client = AVIMClient.getInstance(mImId);
            client.close(new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    LCIMClientEventHandler.getInstance().setConnectAndNotify(false, "logout");
                    mImId = null;
                    mImOpened = false;
                    if (null != callback) {
                        callback.internalDone(avimClient, e);
                    }
                }
            });
        } else {
            if (null != callback) {
                callback.internalDone(null, new AVIMException(999, "no im id"));
            }
        }
    }


    public String getmImId() {
        return mImId;
    }

    @Nullable
    public AVIMClient getClient() {
        if (!TextUtils.isEmpty(mImId)) {
            return AVIMClient.getInstance(mImId);
        }
        return null;
    }

    public synchronized void recoverConversation(String conversationId) {
        if (!TextUtils.isEmpty(conversationId)) {
            DeleteConversationCache.getInstance().recoverConversation(conversationId);
        }
    }

    public synchronized void deleteConversation(String conversationId) {
        if (!TextUtils.isEmpty(conversationId)) {
            DeleteConversationCache.getInstance().deleteConversation(conversationId);
        }
    }

    public boolean isImListOnForeground() {
        return mImListOnForeground;
    }

    public void setImListOnForeground(boolean listOnForeground) {
        mImListOnForeground = listOnForeground;
    }

    @Deprecated
    public AVIMClient getAvimClient() {
        return mAvimClient;
    }

    public boolean isImOpened() {
        return mImOpened;
    }

    /**
     * 发送消息，发送成功后刷新对应的ConversationItem的缓存及最后一条消息
     *
     * @param conversation
     * @param message
     * @param conversationCallback
     */
    public void sendMessage(final AVIMConversation conversation, AVIMMessage message, final AVIMConversationCallback conversationCallback) {

        updateLastMessage(conversation.getConversationId(), message.getFrom(),
                message.getContent(), message.getTimestamp());

        conversation.sendMessage(message, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                conversationCallback.done(e);
                if (e == null) {

                    requestConversation(conversation.getConversationId(), AVQuery.CachePolicy.CACHE_ELSE_NETWORK,
                            new AVIMConversationQueryCallback() {
                                @Override
                                public void done(List<AVIMConversation> list, AVIMException e) {
                                    if (list != null && list.size() > 0) {
                                        EventBus.getDefault().post(new LastMessageChangeEvent(list.get(0)));
                                    }
                                }
                            });

                }
            }
        });
    }

    @Subscribe
    public void onClearUnreadMessageEvent(ClearUnreadMessageEvent event) {
        if (null == event) {
            return;
        }
        clearUnread(event.getConversationId());
    }

    /**
     * 设置当前会话已读（清除会话新消息的状态）
     *
     * @param conversationId
     */
    public void clearUnread(String conversationId) {
        LCIMConversationItemCache.getInstance().clearUnread(conversationId);
    }

    public void increaseUnread(String id, int count) {
        LCIMConversationItemCache.getInstance().increaseUnreadCount(id, count);
    }

    /**
     * 检查对话是否都有效，无效的话要清除
     */
    public void checkConversationsValidation() {
        if (null == getClient()) {
            return;
        }
        final AVIMConversationQueryCallback callback = new AVIMConversationQueryCallback() {
            @Override
            public void done(final List<AVIMConversation> list, AVIMException e) {
                if (null != e || null == list || list.isEmpty()) {
                    return;
                }
                final List<String> cachedList = LCIMConversationItemCache.getInstance()
                        .getSortedConversationList();
                if (cachedList.isEmpty()) {
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean hasInvalidConv = false;
                        for (String id : cachedList) {
                            if (TextUtils.isEmpty(id)) {
                                continue;
                            }
                            boolean isExist = false;
                            for (AVIMConversation avimConversation : list) {
                                if (null == avimConversation
                                        || TextUtils.isEmpty(avimConversation.getConversationId())) {
                                    continue;
                                }
                                if (avimConversation.getConversationId().equalsIgnoreCase(id)) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                LCIMConversationItemCache.getInstance().deleteConversation(id);
                                hasInvalidConv = true;
                            }
                        }
                        if (hasInvalidConv) {
                            EventBus.getDefault().post(new ConversationValidationChangeEvent());
                        }
                    }
                }).start();
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                findConversationsIncludeMe(callback, 500,
                        AVQuery.CachePolicy.NETWORK_ONLY);
            }
        }).start();
    }

    /**
     * 获取对话的未读数
     *
     * @param conversationId
     * @return
     */
    public synchronized int getUnreadCount(String conversationId) {
        if (!iMClientManager.mImOpened) {
            open(getmImId(), new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {

                }
            });
        }
        return LCIMConversationItemCache.getInstance().getUnreadCount(conversationId);
    }

    /**
     * 获取所有对话的未读数之和
     *
     * @return
     */
    public synchronized int getAllUnreadCount() {
        if (!iMClientManager.mImOpened) {
            open(getmImId(), new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {

                }
            });
        }
        return LCIMConversationItemCache.getInstance().getAllUnreadCount();
    }

    /**
     * 更新最后一条消息
     *
     * @param convid
     * @param from
     * @param content
     * @param msgTimestamp
     */
    public void updateLastMessage(String convid, String from, String content,
                                  long msgTimestamp) {

        LCIMConversationItemCache.getInstance().updateLastContent(convid, from, content,
                msgTimestamp);
    }

    @Nullable
    public LCIMConversationItem requestLastMessage(String convid) {
        return LCIMConversationItemCache.getInstance().requestLastContent(convid);
    }

    /** The signed-in client's conversation object for the id; null before the client is open. */
    @Nullable
    public AVIMConversation getConversation(String convid) {
        return null == mAvimClient || TextUtils.isEmpty(convid) ? null : mAvimClient.getConversation(convid);
    }

    @Nullable
    public LCIMConversationItem getConversationItem(String convid) {
        return LCIMConversationItemCache.getInstance().getConversationItem(convid);
    }

    /** Time of the conversation's last message, 0 when none is cached. */
    public long getConversationUpdateTime(String convid) {
        LCIMConversationItem item = getConversationItem(convid);
        return null == item ? 0 : item.updateTime;
    }

    @Nullable
    private String getForegroundConversationId() {
        return mForegroundChatPageConversationId;
    }

    public void setForegroundConversationId(String foregroundConversationId) {
        mForegroundChatPageConversationId = foregroundConversationId;
    }

    /**
     * 判断是否是当前的会话
     *
     * @param conversationId
     * @return
     */
    public boolean isConversationOnForeground(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return true;
        }
        return conversationId.equals(getForegroundConversationId());
    }

    /***
     * 获取包含当前用户的会话
     *
     * @param callback
     * @param limit
     */
    private void findConversationsIncludeMe(@NonNull AVIMConversationQueryCallback callback,
                                            int limit, AVQuery.CachePolicy cachePolicy) {
        AVIMConversationQuery q = IMClientManager.getInstance().getClient()
                .getQuery();
        q.containsMembers(Collections.singletonList(mImId));
        q.whereGreaterThan("lm", new Date(1));
        q.orderByDescending("lm");
        q.setQueryPolicy(cachePolicy);
        q.limit(limit);

        findConversationsByQuery(callback, q);
    }

    private void findConversationsByQuery(@NonNull final AVIMConversationQueryCallback avCallback, final AVIMConversationQuery query) {
        addColumnForConversationQuery("is_activated");
        if (!iMClientManager.mImOpened) {
            open(getmImId(), new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    if (e == null) {
                        query.findInBackground(avCallback);
                    } else {
                        avCallback.internalDone(null, e);
                    }
                }
            });
        } else {
            query.findInBackground(avCallback);
        }
    }

    private void findConversationsByQuery(@NonNull final AVIMConversationQueryCallback avCallback, final AVQuery query) {
        final FindCallback tempCallBack = new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException avException) {
                if (null != avCallback) {
                    List<AVIMConversation> conversationList = new ArrayList<AVIMConversation>();
                    if (null != list) {
                        for (AVObject object : list) {
                            conversationList.add(AVIMConversation.parseFromJson(getClient(), JSON.parseObject(object.toJSONObject().toString())));
                        }
                    }
                    avCallback.done(conversationList, new AVIMException(-1, avException));
                }
            }
        };
        if (!iMClientManager.mImOpened) {
            open(getmImId(), new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    if (e == null) {
                        query.findInBackground(tempCallBack);
                    } else {
                        avCallback.internalDone(null, e);
                    }
                }
            });
        } else {
            query.findInBackground(tempCallBack);
        }
    }

    /***
     * 获取当前用户加入的会话列表
     *
     * @param pageSize
     * @param page
     * @param callback
     */
    public void getAllConversationMyJoinedOnline(final int pageSize, int page,
                                                 @NonNull AVIMConversationQueryCallback callback) {
        int limit = pageSize * (page + 1);
        findConversationsIncludeMe(getAVIMConversationQueryCallback(callback), limit,
                AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
    }

    public void getAllConversationByQuery(AVIMConversationQuery query, @NonNull AVIMConversationQueryCallback callback) {
        findConversationsByQuery(getAVIMConversationQueryCallback(callback), query);
    }

    public void getAllConversationByQuery(AVQuery query, @NonNull AVIMConversationQueryCallback callback) {
        findConversationsByQuery(getAVIMConversationQueryCallback(callback), query);
    }

    public void queryMessage(final AVIMConversation conversation, @NonNull final AVIMMessagesQueryCallback callback) {
        if (!iMClientManager.mImOpened) {
            open(getmImId(), new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    if (e == null) {
                        conversation.queryMessages(callback);
                    } else {
                        callback.internalDone(null, e);
                    }
                }
            });
        } else {
            conversation.queryMessages(callback);
        }
    }

    public void queryMessage(final AVIMConversation conversation, final String msgId, final long timestamp, final int limit, @NonNull final AVIMMessagesQueryCallback callback) {
        if (!iMClientManager.mImOpened) {
            open(getmImId(), new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    if (e == null) {
                        conversation.queryMessages(msgId, timestamp, limit, callback);
                    } else {
                        callback.internalDone(null, e);
                    }
                }
            });
        } else {
            conversation.queryMessages(msgId, timestamp, limit, callback);
        }
    }

    /***
     * 先访问网络，失败时使用缓存
     *
     * @param convId
     * @param callback
     */
    public void requestConversation(String convId, AVIMConversationQueryCallback callback) {
        requestConversation(convId, AVQuery.CachePolicy.NETWORK_ELSE_CACHE, callback);
    }

    /***
     * @param convId
     * @param cachePloicy AVQuery.CachePolicy.CACHE_ELSE_NETWORK，IGNORE_CACHE
     * @param callback
     */
    public void requestConversation(final String convId, final AVQuery.CachePolicy cachePloicy,
                                    @NonNull final AVIMConversationQueryCallback callback) {

        final AVIMConversationQueryCallback conversationQueryCallback = new AVIMConversationQueryCallback() {
            @Override
            public void done(List<AVIMConversation> avimConversations, AVIMException e) {
                if (null != callback) {
                    if (null == e && null != avimConversations && avimConversations.size() > 0) {
                        if (null != avimConversations.get(0)) {
                            avimConversations.get(0).queryMessages(1, new AVIMMessagesQueryCallback() {
                                @Override
                                public void done(List<AVIMMessage> list, AVIMException e) {
                                    if (null == e && null != list && list.size() > 0 && null != list.get(0)) {
                                        IMClientManager.getInstance().updateLastMessage(list.get(0).getConversationId(),
                                                list.get(0).getFrom(), list.get(0).getContent(), list.get(0).getTimestamp());
                                    }
                                }
                            });
                        }
                    }

                    callback.done(avimConversations, e);
                }
            }
        };

        if (!iMClientManager.mImOpened) {
            open(getmImId(), new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    if (e == null) {
                        AVIMConversationQuery q = avimClient
                                .getQuery();
                        q.whereEqualTo("objectId", convId);
                        q.setQueryPolicy(cachePloicy);
                        if (!TextUtils.isEmpty(mImId)) {
                            q.containsMembers(Arrays.asList(mImId));
                        }
                        q.findInBackground(conversationQueryCallback);
                    } else {
                        callback.internalDone(null, e);
                    }
                }
            });
        } else {
            AVIMConversationQuery q = mAvimClient
                    .getQuery();
            q.whereEqualTo("objectId", convId);
            q.setQueryPolicy(cachePloicy);
            if (!TextUtils.isEmpty(mImId)) {
                q.containsMembers(Arrays.asList(mImId));
            }
            q.findInBackground(conversationQueryCallback);
        }
    }

    @NonNull
    private AVIMConversationQueryCallback getAVIMConversationQueryCallback(@NonNull final AVIMConversationQueryCallback callback) {
        return new AVIMConversationQueryCallback() {
            @Override
            public void done(List<AVIMConversation> list, AVIMException e) {
                if (null == e && null != list && list.size() > 0) {
                    final List<String> tmpConversationIds = new ArrayList<String>();
                    for (int index = list.size() - 1; index >= 0; index--) {
                        AVIMConversation conversation = list.get(index);
                        if (null != conversation && null != conversation.getConversationId()
                                && null != conversation.getLastMessageAt() && !DeleteConversationCache.getInstance().getConversationItemFromMap(conversation.getConversationId())) {
                            tmpConversationIds.add(conversation.getConversationId());
                        } else {
                            list.remove(index);
                        }
                    }
                }

                callback.done(list, e);
            }
        };
    }

    public static void addColumnForConversationQuery(String keyName) {
        try {
            Class<?> cls = Class.forName("com.avos.avoscloud.im.v2.AVIMConversation");
            Method method = cls.getDeclaredMethod("addColumnAttr", String.class);
            method.setAccessible(true);
            method.invoke(cls, keyName);
        } catch (Exception exception) {
        }
    }
}
