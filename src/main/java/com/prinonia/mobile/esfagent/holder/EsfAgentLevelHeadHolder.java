/*
 * Binds the header of an agent level screen from an AgentLevelVo: a level bar that opens a web
 * page when tapped, a grid of rights icons, and a header with the level name and district rank. On
 * each update the grid is rebuilt by removing the old children and adding one EsfRightView per
 * right, using the bright or dark image depending on isBright. Tapping a right does nothing in the
 * holder itself; it posts a Message carrying "name,desc" to the Handler given at construction.
 * Thresholds and rank are only applied when those parts of the vo are non-null.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.AgentLevelVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.AgentLevelHeadView;
import com.prinonia.mobile.esfagent.widget.AgentLevelView;
import com.prinonia.mobile.esfagent.widget.EsfRightView;
import com.prinonia.mobile.esfagent.widget.FloatLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EsfAgentLevelHeadHolder extends RecyclerView.ViewHolder {


    private FloatLayout floatLayout;
    private AgentLevelHeadView headView;
    private AgentLevelView agentLevelView;
    private Context context;
    /**
     * May be null; taps on rights are then ignored.
     */
    private Handler mHandler;

    public EsfAgentLevelHeadHolder(Context context, View itemView, Handler handler) {

        super(itemView);
        mHandler = handler;
        this.context = context;

        floatLayout = (FloatLayout) itemView.findViewById(R.id.fl_content);
        agentLevelView = (AgentLevelView) itemView.findViewById(R.id.agent_level);
        headView = (AgentLevelHeadView) itemView.findViewById(R.id.head);
        // The rights grid lays out four cells per row.
        floatLayout.setColumns(4);
    }


    public void update(@NonNull AgentLevelVo headVo) {

        // Each update installs a new listener in place of the old one, so rebinding does not stack
        // listeners.
        agentLevelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NewHouseAPIImpl.gotoWebviewPage(context, "http://c.xiumi.us/board/v5/2Ilx5/38109937","",false);
            }
        });

        // Clearing first stops rights from piling up when the holder is bound again.
        floatLayout.removeAllViews();

        if (!CollectionUtils.isEmpty(headVo.getRightses())) {
            floatLayout.setVisibility(View.VISIBLE);
            int size = headVo.getRightses().size();
            for (int i = 0; i < size; i++) {
                final AgentLevelVo.rightDetailVo vo = headVo.getRightses().get(i);
                EsfRightView textView = new EsfRightView(context);

                // This is the same as vo.isBright(); it chooses the bright or the dark image URL.
                if (headVo.getRightses().get(i).isBright()) {
                    textView.setData(vo.getName(), vo.getBrightUrl(), vo.isBright());

                } else {
                    textView.setData(vo.getName(), vo.getDarkUrl(), vo.isBright());

                }

                floatLayout.addView(textView);
                // Because vo is final per iteration, each listener captures its own right.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (mHandler != null) {
                            Message msg = Message.obtain();
                            // The receiver gets a single string joined by a comma; for example,
                            // name "A" and desc "B" give "A,B".
                            msg.obj = vo.getName() + "," + vo.getDesc();
                            mHandler.sendMessage(msg);
                        }
                    }
                });
            }
        } else {
            floatLayout.setVisibility(View.GONE);

        }

        if (headVo.getLevelMeta() != null) {
            // Five thresholds in ascending tier order from start-up to diamond; the diamond value
            // is also passed separately along with the current credit and the level index.
            ArrayList<String> mOptions = new ArrayList<String>();
            mOptions.add(String.valueOf(headVo.getLevelMeta().getStartUp()));
            mOptions.add(String.valueOf(headVo.getLevelMeta().getBronze()));
            mOptions.add(String.valueOf(headVo.getLevelMeta().getSilver()));
            mOptions.add(String.valueOf(headVo.getLevelMeta().getGold()));
            mOptions.add(String.valueOf(headVo.getLevelMeta().getDiamond()));
            agentLevelView.setData(headVo.getCredit(), headVo.getLevelMeta().getDiamond(), headVo.getLevel(), mOptions);

        }


        Log.e("level", headVo.getLevel() + "");
        if (headVo.getRankInfo() != null) {

            // An empty district name gives empty rank text; otherwise the text is the district
            // name, the rank label and the rank number. The third argument is level + 1, so level
            // 0 passes 1.
            headView.setData(getAgentLevel(headVo.getLevel()), TextUtils.isEmpty(headVo.getRankInfo().getDistrictName()) ? "" : headVo.getRankInfo().getDistrictName() + " 排名" + headVo.getRankInfo().getRank(), headVo.getLevel() + 1, true);
        }
    }


    /**
     * Maps level indexes 0 to 4 to the five tier names, in the same order as the thresholds; any
     * other value gives an empty string.
     */
    private String getAgentLevel(int level) {
        switch (level) {
            case 0:
                return "普通经纪人";
            case 1:
                return "铜牌经纪人";
            case 2:
                return "银牌经纪人";
            case 3:
                return "金牌经纪人";
            case 4:
                return "钻石经纪人";
            default:
                return "";

        }

    }

}
