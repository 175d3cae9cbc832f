package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.base.widgets.refresh.FddRecyclerRefreshLayout;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.video.viewmodel.ShootCourseVM;

/**
 * Binding of fragment_shoot_course: the shooting lessons, a refreshable grid
 * (refresh_layout) and the empty hint (empty_layout); the fragment fills and shows them itself.
 */
public class FragmentShootCourseBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
    }
    @NonNull
    public final FddRecyclerRefreshLayout refreshLayout;
    @NonNull
    public final View emptyLayout;
    @Nullable
    private ShootCourseVM mViewmodel;

    public FragmentShootCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.refreshLayout = (FddRecyclerRefreshLayout) bindings[1];
        this.emptyLayout = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof ShootCourseVM) {
            setViewmodel((ShootCourseVM) variable);
            return true;
        }
        return false;
    }

    public void setViewmodel(@Nullable ShootCourseVM viewmodel) {
        this.mViewmodel = viewmodel;
    }

    @Nullable
    public ShootCourseVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static FragmentShootCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_shoot_course, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentShootCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShootCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shoot_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShootCourseBinding(bindingComponent, view);
    }
}
