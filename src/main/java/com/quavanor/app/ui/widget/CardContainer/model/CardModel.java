package com.quavanor.app.ui.widget.CardContainer.model;

/**
 * One card of a {@link com.quavanor.app.ui.widget.CardContainer.view.CardContainer}: an intention
 * customer's name, mobile, match rate, purchase intent, latest action (HTML), intention rate and
 * level, and an avatar picture; with the listeners for a tap and for the card being swiped away.
 */
public class CardModel {

    /** A tap on the card: opens the customer's detail. */
    public interface OnClickListener {
        void openCustomerDetail();
    }

    public interface OnCardDismissedListener {
        void onDismissLeft();

        void onDismissRight();
    }

    private final String name;
    private final String mobile;
    private final String matchingRate;
    private final String purchaseIntent;
    private final String latestAction;
    private final String intentionRate;
    private final String intentionLevel;
    private final int avatarResId;
    private OnClickListener onClickListener;
    private OnCardDismissedListener onCardDismissedListener;

    public CardModel(String name, String mobile, String matchingRate, String purchaseIntent,
                     String latestAction, String intentionRate, String intentionLevel, int avatarResId) {
        this.name = name;
        this.mobile = mobile;
        this.matchingRate = matchingRate;
        this.purchaseIntent = purchaseIntent;
        this.latestAction = latestAction;
        this.intentionRate = intentionRate;
        this.intentionLevel = intentionLevel;
        this.avatarResId = avatarResId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMatchingRate() {
        return matchingRate;
    }

    public String getPurchaseIntent() {
        return purchaseIntent;
    }

    public String getLatestAction() {
        return latestAction;
    }

    public String getIntentionRate() {
        return intentionRate;
    }

    public String getIntentionLevel() {
        return intentionLevel;
    }

    public int getAvatarResId() {
        return avatarResId;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public OnCardDismissedListener getOnCardDismissedListener() {
        return onCardDismissedListener;
    }

    public void setOnCardDismissedListener(OnCardDismissedListener onCardDismissedListener) {
        this.onCardDismissedListener = onCardDismissedListener;
    }
}
