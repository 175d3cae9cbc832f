/*
 * Adds a stored showHeader flag to the base adapter and replaces setItems with a version that logs
 * an error for a null list, then clears and refills the rows as the base does.
 */
package com.quavanor.app.fddmvp.adapter;

import android.content.Context;

import com.quavanor.app.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class FddBaseHeaderAdapter<T> extends FddBaseAdapter<T>
{
    protected boolean showHeader = false;
    public final static String TAG = FddBaseHeaderAdapter.class.getSimpleName();

    public FddBaseHeaderAdapter(Context context)
    {
        super(context);
    }

    @Override
    public void setItems(List<T> list)
    {
        // A null list is not rejected: the exception is thrown and caught at once just to log its
        // message, and the adapter still ends up empty.
        if (list == null)
        {
            try
            {
                throw new Exception("list must have at least one item to show headerView");
            }
            catch (Exception e)
            {
                LogUtils.logError(TAG, e.getMessage());
            }
        }

        if (items == null)
        {
            items = new ArrayList<T>();
        }

        items.clear();
        if (list != null && list.size() > 0)
        {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public boolean isShowHeader()
    {
        return showHeader;
    }

    /**
     * Only stores the flag; nothing here reads it besides isShowHeader, and no redraw is
     * triggered.
     */
    public void setShowHeader(boolean showHeader)
    {
        this.showHeader = showHeader;
    }
}
