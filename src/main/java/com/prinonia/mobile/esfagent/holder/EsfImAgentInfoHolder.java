/*
 * Binds a chat message that carries an agent's profile card. The message content is parsed as
 * JSON, and the fields under _lcattrs fill the name, company, description and footer views. The
 * tags field is itself a JSON array stored as a string; Gson parses it into a list, and one
 * rounded, colored tag view is inflated per entry. Time display and the sender's portrait go
 * through the base holder's `setTime`, `hideTime` and `setPortrait`, with the member looked up
 * through the handler by the sender id.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONObject;

public class EsfImAgentInfoHolder extends EsfImBaseMessageHolder {

    private static final String TAG = "EsfImAgentInfoHolder";
    private static final String LCATTRS = "_lcattrs";
    private TextView tvContent;
    private TextView tvName;
    private TextView tvCompany;
    private TextView tvFlag;
    private LinearLayout llAgentTagContainer;
    private LinearLayout llAgentDetail;
    int leftOrRight;
    private Context context;

    public EsfImAgentInfoHolder(View itemView, int leftOrRight) {
        super(itemView);
        this.context = itemView.getContext();
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        // This view is looked up by the `tv_chat_message_time` id and receives the card's desc
        // field, not a time.
        tvContent = (TextView) itemView.findViewById(R.id.tv_chat_message_time);
        tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
        tvFlag = (TextView) itemView.findViewById(R.id.tv_flag);
        llAgentTagContainer = (LinearLayout) itemView.findViewById(R.id.ll_agent_tag_container);
        llAgentDetail = (LinearLayout) itemView.findViewById(R.id.ll_agent_detail);
        this.leftOrRight = leftOrRight;
    }

    /**
     * `showTime` chooses between showing the message timestamp and hiding the time. Both paths run
     * on every bind, so a recycled row never keeps the previous message's time state.
     */
    public void bindData(IEsfMsgHolderHandler handler, AVIMMessage avimMessage, boolean showTime) {
        if (showTime) {
            setTime(avimMessage.getTimestamp());
        } else {
            hideTime();
        }

        // A fresh listener is set on every bind, replacing the one left from the previous message.
        llAgentDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

        // Tags and text left over from a recycled row are removed before the new ones are added.
        llAgentTagContainer.removeAllViews();
        tvName.setText("");
        tvCompany.setText("");
        tvFlag.setText("");

        String temp = avimMessage.getContent();
        try {
            // The portrait is set before the card is parsed, so a parse error does not skip it.
            setPortrait(handler.getMember(avimMessage.getFrom()));
            JSONObject json = new JSONObject(temp);

            // If _lcattrs is absent, optJSONObject returns null and this line throws. The catch
            // logs it, and the remaining views stay blank.
            tvName.setText(json.optJSONObject(LCATTRS).optString("name"));
            // The company is wrapped in parentheses. An absent company_name gives "()", because
            // `optString` returns an empty string for a missing key.
            tvCompany.setText("(" + json.optJSONObject(LCATTRS).optString("company_name") + ")");
            tvContent.setText(json.optJSONObject(LCATTRS).optString("desc"));
            tvFlag.setText(json.optJSONObject(LCATTRS).optString("footer"));

            // The value is a string holding a JSON array. For example, a string containing an
            // array of two names yields two tag views, added in array order.
            String tags = json.optJSONObject(LCATTRS).optString("tags");
            Gson gson = new Gson();
            List<String> tagList = gson.fromJson(tags, new TypeToken<List<String>>(){}.getType());

            // A null or empty list adds no views, so the container stays empty after the reset
            // above.
            if (tagList != null && !tagList.isEmpty()) {
                for (int i = 0; i < tagList.size(); i++) {
                    String rsp = tagList.get(i);
                    View view = View.inflate(context, R.layout.esf_item_chat_message_agent_tag, null);
                    TextView textView =  (TextView) view.findViewById(R.id.tv_tag);
                    textView.setText(rsp);
                    // Colors are picked by position: the first tag uses index 0 for both the text
                    // and background lookups, the second uses index 1, and so on.
                    textView.setTextColor(ContextCompat.getColor(context, BusinessUtils.getAgentProfileTagTextColor(i)));
                    // A new drawable is built per tag so each view gets its own 4dp rounded
                    // background in its own color.
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(AndroidUtils.dip2px(context, 4));
                    drawable.setColor(ContextCompat.getColor(context, BusinessUtils.getAgentProfileTagBgColor(i)));

                    view.setBackgroundDrawable(drawable);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // A 5dp right margin only spaces the tags apart, with no margin on the other
                    // sides.
                    params.setMargins(0, 0, AndroidUtils.dip2px(context, 5), 0);
                    llAgentTagContainer.addView(view, params);
                }
            }

        } catch (Exception e) {
            // Any failure, whether bad JSON, a missing _lcattrs or a Gson parse error, is only
            // logged. Views set before the failure keep their values.
            AgentLog.e(TAG, "e:", e);
        }
    }

}
