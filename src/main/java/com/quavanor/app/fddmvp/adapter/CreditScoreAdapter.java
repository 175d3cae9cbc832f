/*
 * Renders score-change records, one inflated item_credit_score row per entry, reusing recycled
 * rows through a ViewHolder kept in each row's tag. getView finds or creates the holder, and
 * bindView writes the type, time, remark, signed colored score and a tag label into it.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.app.fddmvp.bean.ScoreDetailEntity;
import com.quavanor.mobile.agent.R;

public class CreditScoreAdapter extends FddBaseAdapter<ScoreDetailEntity> {

    public CreditScoreAdapter(Context context) {
        super(context);
    }

    /**
     * A null convertView means a fresh row is inflated and its holder is stored as the tag.
     * Otherwise the tag holds a holder from an earlier call, so the cast relies on every row made
     * here carrying one. When getItem yields null, binding is skipped and a recycled row keeps its
     * old text.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_credit_score, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ScoreDetailEntity detailEntity = getItem(position);
        if (detailEntity != null) {
            bindView(viewHolder, detailEntity, position);
        }
        return convertView;
    }

    private void bindView(ViewHolder viewHolder, ScoreDetailEntity detailEntity, int position) {
        viewHolder.scoreOriginText.setText(detailEntity.scoreType);
        viewHolder.timeText.setText(detailEntity.createTime);
        viewHolder.projectNameText.setText(detailEntity.remark);
        // Zero and positive scores get a "+" prefix in red, so 0 shows "+0" and 5 shows "+5".
        // Negative scores already carry their sign, so -5 shows "-5" in green.
        if (detailEntity.score>=0){
            viewHolder.scoreText.setText("+" + detailEntity.score);
            viewHolder.scoreText.setTextColor(context.getResources().getColor(R.color.quavanor_red));
        }else{
            viewHolder.scoreText.setText("" + detailEntity.score);
            viewHolder.scoreText.setTextColor(context.getResources().getColor(R.color.color_score_green));
        }
        // Tag 1 sets empty text so a recycled row loses any earlier label. Tag 2 shows one label,
        // and every other value, such as 0 or 3, falls through to the last branch.
        if (detailEntity.tag==1){ //1 无
            viewHolder.backText.setText("");
        }else if (detailEntity.tag==2){ //2 返还积分
            viewHolder.backText.setText("返还积分");
        }else{
            viewHolder.backText.setText("追回积分"); //其余 追回积分
        }
    }

    /**
     * Looks up the five TextViews once per inflated row, so rebinding a recycled row skips the
     * findViewById calls.
     */
    class ViewHolder {
        TextView scoreOriginText;
        TextView timeText;
        TextView projectNameText;
        TextView backText;
        TextView scoreText;

        public ViewHolder(View convertView) {
            scoreOriginText = (TextView) convertView.findViewById(R.id.tv_score_orign);
            timeText = (TextView) convertView.findViewById(R.id.tv_time);
            projectNameText = (TextView) convertView.findViewById(R.id.tv_name_project);
            backText = (TextView) convertView.findViewById(R.id.tv_back);
            scoreText = (TextView) convertView.findViewById(R.id.tv_score);
        }
    }

}
