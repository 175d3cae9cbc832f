/*
 * Binds an EsfListEmptyVm view model to a four-view empty-state layout. The root EmptyLayout gets
 * top padding and minimum height, the ImageView an image resource, the TextView a text, and the
 * Button a label, click listener and visibility. Each observable property maps to one bit of
 * mDirtyFlags. setEmpty and onChangeEmpty set bits under the lock; executeBindings later takes and
 * clears them, reads only the properties whose bits are set and writes them to the matching views.
 * The static inflate and bind methods create instances, and the constructor runs only after the
 * root tag check passes.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;

public class EsfViewEmptyNewBinding extends ViewDataBinding {
    /**
     * Both tables are null, so mapBindings is given no included layouts and no id-only views to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.prinonia.mobile.esfagent.widget.EmptyLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    @Nullable
    private EsfListEmptyVm mEmpty;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A property change that arrives while
        // this pass runs then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When empty is null, these defaults are what gets applied: image resource 0, null texts,
        // no click listener, a hidden button, zero top padding and zero minimum height.
        String imageOperateVmOperaText = null;
        int javaLangStringEmptyImageResImageView1 = 0;
        int androidVisibilityImageOperateVmIsOperateVisible3Visible0 = 0;
        int emptyPaddingTop = 0;
        int emptyMinimunHeight = 0;
        View.OnClickListener emptyOnOperaClickListener = null;
        boolean operateVisible = false;
        com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm empty = mEmpty;
        String imageOperateVmText = null;

        // 0x1ff is the union of the whole-model bit 0x1, the seven property bits 0x2 to 0x80 and
        // the full-refresh bit 0x100. With none of them set, no getter runs.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Each read mask is 0x100 plus 0x1 plus one property bit. A full refresh or a new view
            // model rereads everything, while one property change rereads only its own getter. For
            // example, a paddingTop change sets 0x2; 0x2 & 0x103 is nonzero but 0x2 & 0x105 is
            // zero, so only getPaddingTop runs.
            if (((dirtyFlags & 0x109L) != 0) && (empty != null)) {
                // read empty.imageRes
                javaLangStringEmptyImageResImageView1 = empty.getImageRes();
            }
            if (((dirtyFlags & 0x181L) != 0) && (empty != null)) {
                // read empty.operaText
                imageOperateVmOperaText = empty.getOperaText();
            }
            if (((dirtyFlags & 0x141L) != 0) && (empty != null)) {
                // read empty.operateVisible
                operateVisible = empty.isOperateVisible();
            }
            if (((dirtyFlags & 0x103L) != 0) && (empty != null)) {
                // read empty.paddingTop
                emptyPaddingTop = empty.getPaddingTop();
            }
            if (((dirtyFlags & 0x105L) != 0) && (empty != null)) {
                // read empty.minimunHeight
                emptyMinimunHeight = empty.getMinimunHeight();
            }
            if (((dirtyFlags & 0x121L) != 0) && (empty != null)) {
                // read empty.onOperaClickListener
                emptyOnOperaClickListener = empty.getOnOperaClickListener();
            }
            if (((dirtyFlags & 0x111L) != 0) && (empty != null)) {
                // read empty.text
                imageOperateVmText = empty.getText();
            }

            if((dirtyFlags & 0x141L) != 0) {
                if(operateVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read empty.operateVisible ? View.VISIBLE : View.GONE
                androidVisibilityImageOperateVmIsOperateVisible3Visible0 = ((operateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {
            // Each apply mask equals its read mask, so a view is written only when its value was
            // just reread. In the paddingTop example, only this call runs.
            this.mboundView0.setPaddingTop(emptyPaddingTop);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.mboundView0.setMinimumHeight(emptyMinimunHeight);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The image resource id, 0 when the view model is null, is handed to
            // CustomDataBindingUtils.setSrc.
            CustomDataBindingUtils.setSrc(this.mboundView1, javaLangStringEmptyImageResImageView1);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, imageOperateVmText);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.mboundView3.setOnClickListener(emptyOnOperaClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // GONE hides the button and also removes it from layout, so the empty state does not
            // reserve space for it.
            this.mboundView3.setVisibility(androidVisibilityImageOperateVmIsOperateVisible3Visible0);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, imageOperateVmOperaText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observed slot, which setEmpty fills as slot 0.
     * mapBindings returns the 4 bound views by binding index, and the casts rely on the layout
     * declaring these view types.
     */
    public EsfViewEmptyNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.prinonia.mobile.esfagent.widget.EmptyLayout) bindings[0];
        // Each view's binding tag is cleared once it has been collected. setRootTag then attaches
        // this binding to the root so it can be found from that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass runs with the full-refresh bit set, so it writes every view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. 0x100 appears in all seven read and apply
                // masks, so the next pass refreshes padding, minimum height, image, text,
                // listener, visibility and button label.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change has not yet been written to the views; this includes the
        // full-refresh bit from the constructor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 179, the empty variable, is accepted. Any other id returns false and changes
        // nothing, and a value of the wrong type for 179 fails the cast.
        boolean variableSet = true;
        // variable id of "empty"
        if (179 == variableId) {
            setEmpty((com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmpty(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm Empty) {
        // Registering in slot 0 observes the new view model, so its property notifications reach
        // onFieldChange with local id 0.
        updateRegistration(0, Empty);
        this.mEmpty = Empty;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so swapping the view model rereads all of its
            // properties on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that the empty variable changed, and then a rebind is
        // requested to run executeBindings.
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm getEmpty() {
        return mEmpty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot. True tells the base class the flags changed and a
        // rebind is needed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id is mapped to its bit: 0x2 paddingTop, 0x4 minimunHeight, 0x8 imageRes, 0x10
     * text, 0x20 onOperaClickListener, 0x40 operateVisible, 0x80 operaText. Field id 0 sets 0x1,
     * the same as setEmpty.
     */
    private boolean onChangeEmpty(com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm Empty, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 492: { // paddingTop
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 413: { // minimunHeight
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 301: { // imageRes
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 651: { // text
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 460: { // onOperaClickListener
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 476: { // operateVisible
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 475: { // operaText
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        // Unrecognised property ids leave the flags alone and return false, so no rebind follows.
        return false;
    }

    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates esf_view_empty_new under root, attaching it only when
        // attachToRoot is true, and returns its binding.
        return android.databinding.DataBindingUtil.<EsfViewEmptyNewBinding>inflate(inflater, R.layout.esf_view_empty_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.esf_view_empty_new, null, false), bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/esf_view_empty_new_0. Any other tag, including null,
        // fails with a RuntimeException that names the tag found.
        if (!"layout/esf_view_empty_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinonia.mobile.esfagent.databinding.EsfViewEmptyNewBinding(bindingComponent, view);
    }
}
