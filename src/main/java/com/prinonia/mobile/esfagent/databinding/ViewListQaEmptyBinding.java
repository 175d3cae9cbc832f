/*
 * Binds a question-list empty-state layout (a frame, an image and a text) to an
 * EsfQAQuestionListEmptyVm, so the image source and the text follow the model. Setting the model,
 * or a property change reported by it, sets bits in mDirtyFlags. executeBindings later reads and
 * clears those bits and pushes only the affected values to the views. The static inflate and bind
 * methods check the root view's layout tag before the constructor maps the three views and
 * requests a full refresh.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAQuestionListEmptyVm;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;

public class ViewListQaEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    private EsfQAQuestionListEmptyVm mEmpty;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the start. Bit 0x1
     * means a new model, 0x2 its image, 0x4 its text and 0x8 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ViewListQaEmptyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree and fills a three-slot array by binding index. With
        // no included layouts and no id-only views, slots 0 to 2 hold the frame, the image and the
        // text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each mapped view's tag is set to null, while the root gets this binding's tag through
        // setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes both views even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing, because 0x8 alone passes both the 0xd and 0xb masks
                // in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // empty
        if (179 == variableId) {
            setEmpty((EsfQAQuestionListEmptyVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmpty(@Nullable EsfQAQuestionListEmptyVm Empty) {
        // Slot 0 moves property-change listening from the old model to the new one, so its
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Empty);
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the empty variable changed, then schedules a
        // rebind.
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Nullable
    public EsfQAQuestionListEmptyVm getEmpty() {
        return mEmpty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((EsfQAQuestionListEmptyVm) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is data binding's id for all properties, so it sets the model bit, which refreshes
     * both views. 301 and 651 set only the image or the text bit. Returning true asks the base
     * class for a rebind, and any other id returns false.
     */
    private boolean onChangeEmpty(EsfQAQuestionListEmptyVm Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // empty.imageRes
        else if (fieldId == 301) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // empty.text
        else if (fieldId == 651) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EsfQAQuestionListEmptyVm empty = mEmpty;
        int emptyImageRes = 0;
        String emptyText = null;
        // 0xf covers all four bits, so no getter is called when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the text is read when the model, its text or a full refresh
            // is pending. For example, a text change alone gives 0x4, which passes 0xd but not
            // 0xb, so only the text view is set.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (empty != null) {
                        // read empty.text
                        emptyText = empty.getText();
                    }
            }

            // 0xb is 0x1|0x2|0x8, for the image. With a null model the image stays 0 and the text
            // stays null, and these defaults are still written to the views below.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (empty != null) {
                        // read empty.imageRes
                        emptyImageRes = empty.getImageRes();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            CustomDataBindingUtils.setSrc(this.mboundView1, emptyImageRes);
        }

        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, emptyText);
        }

    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static ViewListQaEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewListQaEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewListQaEmptyBinding)DataBindingUtil.<ViewListQaEmptyBinding>inflate(inflater, R.layout.view_list_qa_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewListQaEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewListQaEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check also applies on
        // this path.
        return bind(inflater.inflate(R.layout.view_list_qa_empty, null, false), bindingComponent);
    }
    @NonNull
    public static ViewListQaEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewListQaEmptyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout fails here with a
        // RuntimeException instead of a bad cast later.
        if (!"layout/view_list_qa_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewListQaEmptyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): empty.imageRes
        flag 2 (0x4L): empty.text
        flag 3 (0x8L): null
    flag mapping end*/
}
