/*
 * Binds the customer fragment's search, filter-tab and empty-state views onto the target's fields,
 * after the parent injector has bound the list views it handles. inject and reset are paired:
 * every field set in inject is set back to null in reset, so the fragment stops holding view
 * references once reset runs.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavanor.app.fddmvp.fragment.FddBaseListFragment$$ViewInjector;
import com.quavanor.app.ui.widget.customizeSelectTab.CustomizeSelectTab;
import com.quavanor.mobile.agent.R;

public class EsfCustomerFragment$$ViewInjector<T extends EsfCustomerFragment> extends FddBaseListFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The parent binding runs first, so inherited fields such as the list view are set before
        // these subclass fields.
        super.inject(finder, target, source);
        // Each binding finds the id under the source and casts it to the field's type; the quoted
        // field name is what ButterKnife reports if the view is missing or of another type.
        target.tv_search = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), R.id.tv_search, "field 'tv_search'");
        target.et_search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
        target.img_search_center = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_search_center, "field 'img_search_center'"), R.id.img_search_center, "field 'img_search_center'");
        target.img_search_left = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_search_left, "field 'img_search_left'"), R.id.img_search_left, "field 'img_search_left'");
        target.tv_baobei = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_baobei, "field 'tv_baobei'"), R.id.tv_baobei, "field 'tv_baobei'");
        target.ctm_select_tab = (CustomizeSelectTab) finder.castView((View) finder.findRequiredView(source, R.id.ctm_select_tab, "field 'ctm_select_tab'"), R.id.ctm_select_tab, "field 'ctm_select_tab'");
        target.ll_search_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_content, "field 'll_search_content'"), R.id.ll_search_content, "field 'll_search_content'");
    }

    @Override
    public void reset(T target) {
        // The parent fields are cleared first, then the same seven fields that inject set.
        super.reset(target);
        target.tv_search = null;
        target.et_search = null;
        target.img_search_center = null;
        target.img_search_left = null;
        target.tv_baobei = null;
        target.ctm_select_tab = null;
        target.ll_search_content = null;
    }
}
