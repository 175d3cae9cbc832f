/*
 * A concrete chat fragment that sets up the message list and loads history once both its views and
 * a conversation are available. afterViews configures the RecyclerView with
 * PreCachingLayoutManager, creates EsfMessageAdapter once, and hooks failed-message resends to
 * resendMessage. setConversation accepts the conversation and resets isInit when the conversation
 * ID changes. The check in afterViews and the one in setConversation each call fetchMessages, so
 * whichever of view creation or conversation arrival happens second starts the load.
 */
package com.prinonia.mobile.esfagent.im;

import android.support.v7.widget.OrientationHelper;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfBaseMessageAdapter;
import com.prinonia.mobile.esfagent.adapter.EsfMessageAdapter;
import com.prinonia.mobile.esfagent.adapter.PreCachingLayoutManager;
import com.prinonia.mobile.esfagent.entity.EsfCustomerRequirementAndGuide;

import java.util.List;

public class EsfChatFragment extends EsfBaseChatFragment {

    @Override
    public int getLayoutId() {
        return R.layout.esf_fragment_chat;
    }

    @Override
    public void afterViews() {
        super.afterViews();
        chatContent.setHasFixedSize(true);
        // With no item animator, inserted messages appear without animation.
        chatContent.setItemAnimator(null);
        linearLayoutManager = new PreCachingLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        chatContent.setLayoutManager(linearLayoutManager);
        sendMessage.setOnClickListener(this);
        // The adapter is created only once, so a recreated view reuses the existing adapter.
        if (adapter == null) {
            adapter = new EsfMessageAdapter((EsfBaseChatActivity) getActivity(), this, chatContent);
            adapter.setOnLoadMoreListerner(this);
            chatContent.setAdapter(adapter);
        }
        EsfBaseMessageAdapter.ResendAction resendAction = new EsfBaseMessageAdapter.ResendAction() {
            @Override
            public void doResend(AVIMTypedMessage message) {
                resendMessage(message);
            }
        };
        adapter.setResendAction(resendAction);
        if (!isInit && conversation != null) {
            fetchMessages();
        }
        emojiLayout.addOnLayoutChangeListener(this);
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // Stores a quarter of the screen height in pixels, for example 1920 / 4 = 480, alongside
        // the emojiLayout layout-change listener registered above.
        keyHeight = screenHeight / 4;//液晶屏的1/4

    }

    @Override
    public void setConversation(EsfConversationWrapper conversation) {

        // The IDs are compared ignoring case. A different ID clears isInit so the new
        // conversation's messages are fetched, while the same ID keeps what is loaded.
        if (this.conversation != null && !this.conversation.getConversationData().getConversationId().equalsIgnoreCase(conversation.getConversationData().getConversationId())) {
            isInit = false;
        }

        this.conversation = conversation;

        // chatContent is null until the view exists; in that case afterViews performs the fetch
        // later.
        if (!isInit && chatContent != null) {
            fetchMessages();
        }
    }

    @Override
    public void setRequirementAndGuide(EsfCustomerRequirementAndGuide requirementAndGuide) {
        this.requirementAndGuide = requirementAndGuide;
    }

    public void setRobType(int robType) {
        this.robType = robType;
    }

    public void setRobCellName(List<String> robCellName) {
        this.robCellName = robCellName;
    }
}
