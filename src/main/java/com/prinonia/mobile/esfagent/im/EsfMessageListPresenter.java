package com.prinonia.mobile.esfagent.im;

import android.content.Context;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.prinonia.agent.xf.entity.pojo.im.ImMessage;
import com.quavanor.mobile.fddim.IMClientManager;
import com.quavanor.mobile.fddim.cache.DeleteConversationCache;
import com.quavanor.mobile.fddim.event.LCIMIMTypeMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the logged-in agent's ESF IM conversations for the message tab, PAGE_SIZE more per page,
 * newest first, through {@link IMClientManager}, and opens or removes a conversation. Each page
 * query returns every conversation up to that page, so the view always gets the whole list. While
 * attached it refreshes the view on each incoming IM message.
 */
public class EsfMessageListPresenter {
    public static final int PAGE_SIZE = 20;

    private final IMessageListView view;
    private Context context;
    private int pageIndex;
    private boolean hasNextPage;
    private int loaded;
    private List<EsfConversationData> conversations = new ArrayList<>();

    public EsfMessageListPresenter(IMessageListView view) {
        this.view = view;
    }

    public void onAttach(Context context) {
        this.context = context;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void attach(Context context) {
        onAttach(context);
    }

    public void onDetach() {
        context = null;
        EventBus.getDefault().unregister(this);
    }

    /** A message came in (LCIMMessageHandler posts one per message): the view refreshes its list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LCIMIMTypeMessageEvent event) {
        ImMessage message = new ImMessage();
        if (event.message != null) {
            message.from = event.message.getFrom();
            message.messageTime = event.message.getTimestamp();
        }
        view.refreshImItem(message);
    }

    public void detach() {
        onDetach();
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }

    public boolean hasMore() {
        return hasNextPage;
    }

    public void getFirstPageData() {
        load(0);
    }

    public void loadConversations() {
        getFirstPageData();
    }

    /** Loads the next page; does nothing once the last page has come in. */
    public void getNextPageData() {
        if (hasNextPage) {
            load(pageIndex + 1);
        }
    }

    public void loadMoreConversations() {
        getNextPageData();
    }

    private void load(final int page) {
        if (IMClientManager.getInstance().getClient() == null) {
            // Not logged in to IM: log in as the chat screen does, then load; a failed login shows the view's "service failed" text.
            EsfImUtil.loginIm(new AVIMClientCallback() {
                @Override
                public void done(AVIMClient client, AVIMException e) {
                    if (e == null) {
                        load(page);
                    } else {
                        hasNextPage = false;
                        view.loadEsfDataFinish(false, null, null);
                    }
                }
            });
            return;
        }
        IMClientManager.getInstance().getAllConversationMyJoinedOnline(PAGE_SIZE, page, new AVIMConversationQueryCallback() {
            @Override
            public void done(List<AVIMConversation> list, AVIMException e) {
                if (e != null) {
                    view.loadEsfDataFinish(false, null, e.getMessage());
                    return;
                }
                pageIndex = page;
                // Deleted conversations are dropped from the answer, so a page may come in short of
                // its limit by them with more behind it: there may be more while a page adds
                // conversations and, with the deleted ones, filled its limit.
                int before = page == 0 ? 0 : loaded;
                loaded = list == null ? 0 : list.size();
                hasNextPage = loaded > before && loaded + DeleteConversationCache.getInstance().size() >= PAGE_SIZE * (page + 1);
                ImUtil.convertAVIMConversation2Conversation(list, new ImUtil.EsfConversationConvertCallback() {
                    @Override
                    public void callBack(List<EsfConversationData> result) {
                        conversations = result;
                        if (page == 0) {
                            view.loadEsfDataFinish(true, result, null);
                        } else {
                            view.updateListUi(result);
                        }
                    }
                });
            }
        });
    }

    /** Opens the chat of the conversation and marks it read. */
    public void onItemClick(EsfConversationData data) {
        if (context == null) {
            return;
        }
        IMClientManager.getInstance().clearUnread(data.getConversationId());
        context.startActivity(EsfCommonChatActivity.createIntent(context, data.getConversationId(), 0));
    }

    public void openConversation(EsfConversationData data) {
        onItemClick(data);
    }

    /** Removes the conversation from the list; its messages stay on the server. */
    public void onItemLongClick(EsfConversationData data) {
        IMClientManager.getInstance().deleteConversation(data.getConversationId());
        conversations.remove(data);
    }
}
