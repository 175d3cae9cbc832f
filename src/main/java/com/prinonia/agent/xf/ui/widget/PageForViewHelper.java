/*
 * Finds a set of page views inside a given parent view so PageHelper can switch between them.
 */
package com.prinonia.agent.xf.ui.widget;

import android.view.View;

public class PageForViewHelper extends PageHelper{

    private View parentView;

    public static PageForViewHelper getInstance(View parentView,int... resIds){
        PageForViewHelper pageHelper=new PageForViewHelper(resIds);
        // The parent must be set before init, since init looks up every id through findViewById on
        // it.
        pageHelper.setParentView(parentView);
        pageHelper.init();
        return pageHelper;
    }

    private PageForViewHelper(int... resIds) {
        super(resIds);
    }

    @Override
    protected View findViewById(int id) {
        return parentView.findViewById(id);
    }


    public void setParentView(View parentView) {
        this.parentView = parentView;
    }
}
