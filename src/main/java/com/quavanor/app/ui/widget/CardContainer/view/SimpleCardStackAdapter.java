package com.quavanor.app.ui.widget.CardContainer.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.ui.widget.CardContainer.model.CardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of a {@link CardContainer}, in the order they were added (the last one is on top).
 * Each card shows the avatar, the name and mobile, and the customer's match rate, purchase intent,
 * latest action and intention rate; a tap asks the card's click listener to open the customer.
 */
public class SimpleCardStackAdapter extends BaseAdapter {

    private final Context context;
    private final List<CardModel> cards = new ArrayList<>();

    public SimpleCardStackAdapter(Context context) {
        this.context = context;
    }

    public void add(CardModel card) {
        cards.add(card);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CardModel getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private TextView line(LinearLayout card, CharSequence text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        card.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CardModel model = getItem(position);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(pad / 2f);
        card.setBackgroundDrawable(bg);
        ImageView avatar = new ImageView(context);
        if (model.getAvatarResId() != 0) {
            avatar.setImageResource(model.getAvatarResId());
        }
        card.addView(avatar, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        line(card, model.getName(), 18, 0xFF212121);
        line(card, model.getMobile(), 14, 0xFF888888);
        line(card, "匹配度：" + model.getMatchingRate(), 14, 0xFF212121);
        line(card, "购房意向：" + model.getPurchaseIntent(), 14, 0xFF212121);
        line(card, Html.fromHtml("最新动态：" + model.getLatestAction()), 14, 0xFF212121);
        line(card, "意向度：" + model.getIntentionRate(), 14, 0xFF212121);
        card.setTag(model);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getOnClickListener() != null) {
                    model.getOnClickListener().openCustomerDetail();
                }
            }
        });
        return card;
    }
}
