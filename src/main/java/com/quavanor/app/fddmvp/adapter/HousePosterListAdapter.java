/*
 * Lays out a poster grid with three view types: a header at position 0, a button row at the last
 * position, and poster items in between. onAttachedToRecyclerView makes the header and bottom rows
 * span three grid columns while each poster takes one, so posters fall into rows of three from
 * position 1. Binding sizes each poster from the screen width, picks margins by column, and
 * forwards poster and button taps to the inherited itemClickListener; the header's tip dismissal
 * is persisted through AppSpManager.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.poster.PosterThemeCollectActivity;
import com.quavanor.app.fddmvp.bean.PosterCountEntity;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;

/**
 * @Fuction 楼盘海报适配器
 */
public class HousePosterListAdapter extends BaseRecyclerAdapter<PosterCountEntity>
{
    /**
     * Type codes returned by getItemViewType and switched on in onCreateItemViewHolder and the
     * span lookup.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_BOTTOM = 2;
    private static final int TYPE_HEADER = 0;

    public HousePosterListAdapter(Context context)
    {
        super(context);
    }


    @Override
    public int getItemViewType(int position)
    {
        super.getItemViewType(position);
        int posterId = items.get(position).posterId;
        int itemType;
        // Position alone decides the type: with 5 entries, 0 is the header, 4 the bottom row and 1
        // to 3 posters, so the entities at both ends are never drawn as posters.
        if(position == 0)
        {
            itemType = TYPE_HEADER;
        }
        else if(position == getItemCount() - 1)
        {
            itemType = TYPE_BOTTOM;
        }
        else
        {
            itemType = TYPE_ITEM;
        }
        return itemType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Header and bottom rows get a span of 3 so they fill a whole row of the grid.
        if(manager instanceof GridLayoutManager)
        {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize(int position)
                {
                    return (getItemViewType(position) == TYPE_BOTTOM || getItemViewType(position) == TYPE_HEADER) ? 3 : 1;
                }
            });
        }
    }

    /**
     * Refreshed on every onCreateItemViewHolder call and read when binding posters; RecyclerView
     * creates a holder before binding it, so they are set by the time a poster is laid out.
     */
    int couponItemMargin;
    int topSpacing;
    int itemMargin4;
    int itemMargin8;

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int type)
    {
        couponItemMargin = context.getResources().getDimensionPixelOffset(R.dimen.coupon_item_margin_left_right);
        topSpacing = DensityUtil.dip2px(context, 30);
        itemMargin4 = context.getResources().getDimensionPixelOffset(R.dimen.item_margin_left_right_4);
        itemMargin8 = context.getResources().getDimensionPixelOffset(R.dimen.item_margin_left_right_8);
        BaseViewHolder holder;
        if(type == TYPE_BOTTOM)
        {
            View view = inflater.inflate(R.layout.list_item_poster_button, null);
            holder = new BottomViewHolder(view);
        }
        else if(type == TYPE_HEADER)
        {
            View view = inflater.inflate(R.layout.recycler_header_house_poster, null);
            holder = new HeaderViewHolder(view);
        }
        else
        {
            View view = inflater.inflate(R.layout.list_item_house_poster, null);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, final int position)
    {
        if(holder instanceof HeaderViewHolder)
        {
            final HeaderViewHolder header = (HeaderViewHolder)holder;
            // The tip and its divider show until the stored flag becomes true; the hide button
            // sets it, so the tip stays hidden on later binds.
            if(!AppSpManager.getInstance(context).getIsFirstShowPosterPhotSaveTip())
            {
                header.savedTipLayout.setVisibility(View.VISIBLE);
                header.headerLine.setVisibility(View.VISIBLE);
            }
            else
            {
                header.savedTipLayout.setVisibility(View.GONE);
                header.headerLine.setVisibility(View.GONE);
            }

            header.hideTipImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    AppSpManager.getInstance(context).setIsFirstShowPosterPhotSaveTip(true);
                    header.savedTipLayout.setVisibility(View.GONE);
                    header.headerLine.setVisibility(View.GONE);
                }
            });

            header.reasonLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EventLog.trackEvent(context, "楼盘海报_五大理由H5");
                    WebViewActivity.start(context, "http://e.example/page/actives/reason/html/index.html", "选择海报营销的理由", true);
                }
            });
        }
        else if(holder instanceof BottomViewHolder)
        {
            BottomViewHolder bottomHolder = (BottomViewHolder)holder;
            // Logs to both EventLog and FddEvent before opening the theme collection screen.
            bottomHolder.themeButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EventLog.trackEvent(context, "楼盘海报_想要新模板");
                    FddEvent.onEvent("wantOtherPoster");
                    PosterThemeCollectActivity.start(context);
                }
            });
        }
        else
        {
            ItemViewHolder itemVH = (ItemViewHolder) holder;
            final PosterCountEntity entity = items.get(position);
            if (entity != null)
            {
                // resImgId is used as a drawable resource id, so poster images come from bundled
                // resources.
                itemVH.posterImage.setImageResource(entity.resImgId);

                // From position 7 on, the new badge is hidden. Positions 1 to 6 show it.
                if (position >= 7)
                {
                    itemVH.newBadge.setVisibility(View.GONE);
                }
                else
                {
                    itemVH.newBadge.setVisibility(View.VISIBLE);
                }
                // Image and make button report the same position and entity; the listener null
                // check runs at tap time, so a listener set after binding still gets the click.
                itemVH.posterImage.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                            if (itemClickListener != null)
                            {
                                itemClickListener.onItemClick(position, entity);
                            }
                    }
                });

                itemVH.makeButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (itemClickListener != null)
                        {
                            itemClickListener.onItemClick(position, entity);
                        }
                    }
                });

                LinearLayout.LayoutParams ivLP = (LinearLayout.LayoutParams) itemVH.posterImage.getLayoutParams();

                //控件宽度
                int imgWidth = ViewUtil.getScreenWidth(context) / 3 - DensityUtil.dip2px(context, 16);
                ivLP.width = imgWidth;
                //控件高度
                int imgHeight = (imgWidth * 181) / 102;
                // With a 1080 px screen at density 3 the width is 1080 / 3 - 48 = 312 px and the
                // height 312 * 181 / 102 = 553 px after integer truncation.
                ivLP.height = imgHeight;
                //设置控件
                itemVH.posterImage.setLayoutParams(ivLP);


                //顶部间距
                int spacing;
                // Positions 1 to 3 form the first poster row under the header and get a 12 dp top
                // gap; later rows get topSpacing.
                if(position < 4)
                {
                    spacing = DensityUtil.dip2px(context, 12);
                }
                else
                {
                    spacing = topSpacing;
                }

                // Position 1 is the first poster, so 1, 4, 7 are left column, 2, 5, 8 middle and
                // 3, 6, 9 right. Outer columns put couponItemMargin on their outer edge and
                // itemMargin4 inward; middle ones use itemMargin8 on both sides.
                LinearLayout.LayoutParams contLP = (LinearLayout.LayoutParams) itemVH.container.getLayoutParams();
                //第一列
                if (position > 0 && (position - 1) % 3 == 0)
                {

                    contLP.setMargins(couponItemMargin, spacing, itemMargin4, 0);
                }
                else if(position % 3 == 0)
                {
                    contLP.setMargins(itemMargin4, spacing, couponItemMargin, 0);
                }
                else
                {
                    contLP.setMargins(itemMargin8, spacing, itemMargin8, 0);
                }
            }
        }
    }

    /**
     * Holds the dismissible tip with its divider and the layout that opens the reasons page.
     */
    public class HeaderViewHolder extends BaseViewHolder
    {
        LinearLayout savedTipLayout;
        LinearLayout reasonLayout;
        ImageView hideTipImage;
        View headerLine;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
            savedTipLayout = (LinearLayout)findView(R.id.ll_photo_saved_tip);
            reasonLayout = (LinearLayout)findView(R.id.ll_poster_reason);
            hideTipImage = (ImageView)findView(R.id.img_hide_tip);
            headerLine = findView(R.id.view_line);
        }
    }

    public class BottomViewHolder extends BaseViewHolder
    {
        Button themeButton;

        public BottomViewHolder(View itemView)
        {
            super(itemView);
            themeButton = (Button)findView(R.id.btn_poster_theme);
        }
    }

    /**
     * One poster cell: container carries the column margins, posterImage the computed size.
     */
    public class ItemViewHolder extends BaseViewHolder
    {
        FrameLayout container;
        LinearLayout itemLayout;
        ImageView posterImage;
        Button makeButton;
        ImageView newBadge;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            container = (FrameLayout)findView(R.id.fl_container);
            itemLayout = (LinearLayout)findView(R.id.ll_item);
            posterImage = (ImageView)findView(R.id.img_poster);
            makeButton = (Button)findView(R.id.btn_make);
            newBadge = (ImageView)findView(R.id.img_new);
        }
    }
}
