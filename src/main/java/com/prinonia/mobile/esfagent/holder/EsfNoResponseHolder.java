/*
 * Shows a prompt card in a chat list whose wording and tap action depend on the type string in the
 * message's from field. bindData picks one of three branches: one offers to recommend houses and
 * two offer to call the customer. Each branch wires the whole prompt row to the matching
 * IEsfMsgHolderHandler method: toRecommendHouse or topCallPhone.
 */
package com.prinonia.mobile.esfagent.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.AVIMSelfMessage;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfNoResponseHolder extends RecyclerView.ViewHolder{

    TextView tv_title,tv_sent;
    RelativeLayout rl_sent;
    ImageView iv_phone;
    View chat_message_root;
    public EsfNoResponseHolder(View itemView) {
        super(itemView);
        tv_sent=(TextView)itemView.findViewById(R.id.tv_sent);
        tv_title=(TextView)itemView.findViewById(R.id.tv_title);
        rl_sent=(RelativeLayout) itemView.findViewById(R.id.rl_sent);
        iv_phone=(ImageView)itemView.findViewById(R.id.iv_phone);

        chat_message_root = itemView.findViewById(R.id.chat_message_root);

    }

    public void bindData(final IEsfMsgHolderHandler handler, final AVIMSelfMessage avimSelfMessage)
    {
        // The type is compared with fixed strings, so a null from value throws a
        // NullPointerException. A value that matches none of the three leaves the views as an
        // earlier bind set them, which matters because RecyclerView reuses holders.
        if(avimSelfMessage.getFrom().equals("TYPENORESPONSE"))
        {
            // In the recommend case the text button is shown and the phone icon is hidden.
            iv_phone.setVisibility(View.GONE);
            tv_sent.setVisibility(View.VISIBLE);
            tv_sent.setText("立即推荐");
            tv_title.setText("客户还没回复？试试推荐几套好房源");
            rl_sent.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    handler.toRecommendHouse();
                }
            });
        }

        else if(avimSelfMessage.getFrom().equals("TYPEMUCHRESPONSE"))
        {
            // Both call branches show the phone icon instead of the text button, so the text set
            // on tv_sent is not visible.
            iv_phone.setVisibility(View.VISIBLE);
            tv_sent.setVisibility(View.GONE);
            tv_sent.setText("立即拨打");
            tv_title.setText("客户诚意较高，试试电话联系");
            rl_sent.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    handler.topCallPhone();
                }
            });
        }
        else if(avimSelfMessage.getFrom().equals("TYPEROBTYPEPC"))
        {
            iv_phone.setVisibility(View.VISIBLE);
            tv_sent.setVisibility(View.GONE);
            tv_sent.setText("立即拨打");
            tv_title.setText("客户来自PC，试试电话联系");
            // A non-empty context list replaces the default PC title with its first entry;
            // otherwise the fixed title stays.
            if(avimSelfMessage.getContextList() !=null && avimSelfMessage.getContextList().size()>0)
            {
                tv_title.setText(avimSelfMessage.getContextList().get(0));
            }
            rl_sent.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    handler.topCallPhone();
                }
            });
        }
    }
}
