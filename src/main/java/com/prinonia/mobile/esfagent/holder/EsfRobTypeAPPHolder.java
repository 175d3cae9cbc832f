/*
 * Builds a list of quick-reply lines for a chat item whose from field is TYPEROBTYPEAPP. Each
 * string in the message's context list becomes one inflated text row. Tapping a row sends that
 * string through the handler and logs an analytics event carrying the row's position.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.AVIMSelfMessage;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EsfRobTypeAPPHolder extends RecyclerView.ViewHolder{

    LinearLayout ll_content_text;
    public EsfRobTypeAPPHolder(View itemView) {
        super(itemView);
        ll_content_text=(LinearLayout) itemView.findViewById(R.id.ll_content_text);


    }

    public void bindData(final IEsfMsgHolderHandler handler, final AVIMSelfMessage avimSelfMessage)
    {

        Context context=ll_content_text.getContext();
        // Clearing first is needed because the holder is reused; without it, rows from an earlier
        // message would stay above the new ones.
        ll_content_text.removeAllViews();
        if(avimSelfMessage.getFrom().equals("TYPEROBTYPEAPP"))
        {
            // Positions are 1-based, so the third string is logged with type "1-3".
            int count=1;
            for(final String tpye:avimSelfMessage.getContextList())
            {
                View view= View.inflate(context, R.layout.item_textwithline,null);
                TextView tv_content=(TextView)view.findViewById(R.id.tv_content);
                tv_content.setText(tpye);
                // Copied into a final local so each listener keeps its own position instead of the
                // loop counter.
                final int c=count;
                tv_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        handler.sentText(tpye);
                        AnalysisUtil.onEvent("ESF_V9_9_ESF_Event_QuickRelay_Click","type","1-"+c);
                    }
                });
                ll_content_text.addView(view);
                count++;
            }
        }
    }
}
