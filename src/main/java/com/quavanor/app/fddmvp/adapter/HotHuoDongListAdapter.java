/*
 * Shows one row per event entity: a thumbnail, a date range built from its start and end strings,
 * and a label for expired entries. getView reuses recycled rows through a ViewHolder kept in the
 * view tag, fills them via bindItem, and installs a click listener that logs an analytics event
 * and opens either a web page or the property screen depending on enterType.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.house.Act_property;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.fddmvp.bean.HotHuoDongEntity;
import com.quavanor.app.ui.widget.LabelRectTextView;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.image.util.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 热门活动ListView Adapter
 *
 */
public class HotHuoDongListAdapter extends FddBaseAdapter<HotHuoDongEntity>
{
    /**
     * Intent extra key under which the entity's houseId is passed to Act_property.
     */
    public static final String PROJECT_ID_KEY = "projectId";
    private static final String TAG = HotHuoDongListAdapter.class.getSimpleName();

    public HotHuoDongListAdapter(Context context)
    {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is offered; storing its holder as the tag
        // lets later recycles skip findViewById.
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.list_item_hot_huo_dong, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }


        final HotHuoDongEntity entity = getItem(position);
        if(entity != null)
        {
            bindItem(holder, entity);
            // Only the final row shows the bottom divider; recycled rows are reset to GONE because
            // they may have been last before.
            if (position == (getCount() - 1))
            {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.bottomLine.setVisibility(View.GONE);
            }


            // A new listener replaces the recycled row's old one on every bind, so a click refers
            // to the entity captured for this position.
            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EventLog.trackEvent(context,"首页_热门活动_活动");
                    if(entity.enterType == 0)
                    {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", entity.url);
                        intent.putExtra("title", "");
                        intent.putExtra("useWebTtitle", true);
                        context.startActivity(intent);
                    }
                    else
                    {
                        Intent intent = new Intent(context, Act_property.class);
                        intent.putExtra(PROJECT_ID_KEY, entity.houseId);
                        context.startActivity(intent);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Turns a yyyy-MM-dd string into year.month.day without zero padding; Calendar months are
     * zero-based, hence the +1, so a month written 05 prints as 5. A parse failure is logged and
     * yields an empty string, leaving only the label prefix.
     */
    private String formatDate(String date)
    {
        String dateStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            Date createDate = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(createDate);
            dateStr = new StringBuilder().append(c.get(Calendar.YEAR)).append(".")
                    .append(c.get(Calendar.MONTH) + 1).append(".").append(c.get(Calendar.DATE)).toString();
        }
        catch (Exception e)
        {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        return dateStr;
    }

    private void bindItem(ViewHolder holder, HotHuoDongEntity entity)
    {
        if (!TextUtils.isEmpty(entity.image))
        {
            // Thumbnail is requested at 351 by 160 dp, converted to pixels for the screen density.
            String url = ImageUtils.getThumbImageUrl(entity.image, DensityUtil.dip2px(context, 351f), DensityUtil.dip2px(context, 160f), false);
            Glide.with(context).load(url).placeholder(R.drawable.noimages).into(holder.activityImage);
        }
        else
        {
            // Loading null still goes through Glide, so a recycled ImageView gets the placeholder
            // instead of keeping the previous row's picture.
            Glide.with(context).load((String) null).placeholder(R.drawable.noimages).into(holder.activityImage);
        }

        //设置活动时间
        holder.dateText.setText("活动时间: " + formatDate(entity.startTime));

        // The end part is appended only when endTime is non-empty; startTime is formatted without
        // such a check.
        if(!TextUtils.isEmpty(entity.endTime))
        {
            holder.dateText.append(" - " + formatDate(entity.endTime));
        }
        //过期
        if (entity.expired)
        {
            holder.labelView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.labelView.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the four child views of one inflated row so they are looked up once per view, not
     * once per bind.
     */
    public class ViewHolder
    {
        LabelRectTextView labelView;
        ImageView activityImage;
        TextView dateText;
        View bottomLine;

        public ViewHolder(View convertView)
        {
            labelView = (LabelRectTextView) convertView.findViewById(R.id.labelView);
            activityImage = (ImageView) convertView.findViewById(R.id.img_activity_url);
            dateText = (TextView) convertView.findViewById(R.id.tv_activity_date);
            bottomLine = convertView.findViewById(R.id.view_line_bottom);
        }
    }


}
