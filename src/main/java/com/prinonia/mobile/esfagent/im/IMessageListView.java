package com.prinonia.mobile.esfagent.im;

import com.prinonia.agent.xf.entity.pojo.im.ImMessage;

import java.util.List;

/**
 * The view of {@link EsfMessageListPresenter}: the list of ESF IM conversations on the message tab.
 * The presenter reports through the first three methods; their default bodies hand the same results
 * on to the second set of names, so a view may implement either set.
 */
public interface IMessageListView {

    /** The first page came in (isOk), or loading failed with errorMsg (null when unknown). */
    default void loadEsfDataFinish(boolean isOk, List<EsfConversationData> list, String errorMsg) {
        onConversationsLoaded(isOk, list);
        if (!isOk && errorMsg != null) {
            onMessageError(errorMsg, -1);
        }
    }

    /** A further page came in: list holds every conversation loaded so far. */
    default void updateListUi(List<EsfConversationData> list) {
        onConversationsAppended(list);
    }

    default void showToast(String toastMsg, int duration) {
        onMessageError(toastMsg, duration);
    }

    default void onConversationsLoaded(boolean success, List<EsfConversationData> conversations) {
    }

    default void onConversationsAppended(List<EsfConversationData> conversations) {
    }

    default void onMessageError(String message, int code) {
    }

    /** A new IM message came in. */
    default void refreshImItem(ImMessage imMessage) {
    }
}
