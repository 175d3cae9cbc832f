/*
 * Wraps the VerticalScrollTextView of a XjjHomePageNewsBinding. The constructor wires its click
 * listener, setDataSource hands it the HouseNewsEntity list, and startPlay starts it, so the view
 * model only forwards calls to the view. It also holds a bindable headline-visibility flag.
 */
package com.prinonia.mobile.esfagent.newagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.databinding.XjjHomePageNewsBinding;
import com.prinonia.mobile.esfagent.newagent.entity.HouseNewsEntity;
import com.prinonia.mobile.esfagent.widget.VerticalScrollTextView;

import java.util.List;

@SuppressWarnings("All")
public class XjjHomePageNewsVM extends BaseObservable {

    XjjHomePageNewsBinding binding;
    /**
     * Starts true, so the headline reads as visible until setHeadLineVisible is called.
     */
    private boolean headLineVisible = true;
    private VerticalScrollTextView.OnClickListener onClickListener;

    /**
     * The listener is attached once here and is not kept in the onClickListener field.
     */
    public XjjHomePageNewsVM(XjjHomePageNewsBinding binding, VerticalScrollTextView.OnClickListener onClickListener) {
        this.binding = binding;
        this.binding.vstNews.setOnClickListener(onClickListener);
    }


    public void setDataSource(List<HouseNewsEntity> dataSource) {
        binding.vstNews.setDataSource(dataSource);
    }


    public void startPlay() {

        binding.vstNews.startPlay();
    }

    @Bindable
    public boolean isHeadLineVisible() {
        return headLineVisible;
    }

    public void setHeadLineVisible(boolean headLineVisible) {
        this.headLineVisible = headLineVisible;
    }
}
