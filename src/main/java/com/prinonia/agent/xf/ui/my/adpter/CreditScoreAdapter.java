/*
 * Fills list rows for credit-score history entries, showing source type, time, remark, a signed
 * and coloured score, and a label chosen by the entry's tag. getView reuses or inflates a row,
 * caches its views in a ViewHolder kept as the row's tag, and passes each non-null item to
 * toUpdateViewItem.
 */
package com.prinonia.agent.xf.ui.my.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.ScoreDetailEntity;
import com.prinonia.agent.xf.ui.base.adpter.FddBaseAdapter;

public class CreditScoreAdapter extends FddBaseAdapter<ScoreDetailEntity> {

    public CreditScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_credit_score, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item leaves a recycled row showing its previous entry.
        final ScoreDetailEntity item = getItem(position);

        if (item != null) {
            toUpdateViewItem(holder, item, position);
        }
        return convertView;
    }

    private void toUpdateViewItem(ViewHolder baseHolder, final ScoreDetailEntity entity, int position) {
        baseHolder.tv_score_orign.setText(entity.scoreType);
        baseHolder.tv_time.setText(entity.createTime);
        baseHolder.tv_name_project.setText(entity.remark);
        // Zero counts as a gain. 5 shows "+5" and 0 shows "+0" in quavanor_red, while -3 shows
        // "-3" in color_score_green, with the minus taken from the number itself.
        if (entity.score >= 0) {
            baseHolder.tv_score.setText("+" + entity.score);
            baseHolder.tv_score.setTextColor(mContext.getResources().getColor(R.color.quavanor_red));
        } else {
            baseHolder.tv_score.setText("" + entity.score);
            baseHolder.tv_score.setTextColor(mContext.getResources().getColor(R.color.color_score_green));
        }
        // Tag 1 blanks the label, tag 2 shows "返还积分", and any other value, including 0, shows
        // "追回积分". Blanking rather than hiding still overwrites an old label on a recycled row.
        if (entity.tag == 1) {
            baseHolder.tv_back.setText("");
        } else if (entity.tag == 2) {
            baseHolder.tv_back.setText("返还积分");
        } else {
            baseHolder.tv_back.setText("追回积分");
        }

    }

    /**
     * Caches the five text views, found once for each inflated row.
     */
    class ViewHolder {
        TextView tv_score_orign;
        TextView tv_time;
        TextView tv_name_project;
        TextView tv_back;
        TextView tv_score;

        public ViewHolder(View itemView) {
            tv_score_orign = itemView.findViewById(R.id.tv_score_orign);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name_project = itemView.findViewById(R.id.tv_name_project);
            tv_back = itemView.findViewById(R.id.tv_back);
            tv_score = itemView.findViewById(R.id.tv_score);
        }
    }
}
