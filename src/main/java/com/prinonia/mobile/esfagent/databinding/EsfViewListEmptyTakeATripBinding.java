/*
 * Binds an EsfTakeATripEmptyVm view model to a four-view empty-state layout, putting its image
 * resource on the ImageView and its text on the TextView. The Button gets one fixed listener,
 * created in the constructor, that forwards clicks to the current view model's onAddGuide. Dirty
 * bits in mDirtyFlags record a new view model, an imageRes change, a text change or a full
 * refresh. executeBindings takes and clears them and writes only the affected views. The static
 * inflate and bind methods create instances after checking the root tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripEmptyVm;
import com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils;

public class EsfViewListEmptyTakeATripBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.prinonia.mobile.esfagent.dashboard.widget.EsfTakeATripEmptyLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * The one click listener for the button is fixed for the life of the binding, so swapping the
     * view model never requires rebinding it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    // variables
    @Nullable
    private EsfTakeATripEmptyVm mEmpty;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaLangStringEmptyImageResImageView1 = 0;
        com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripEmptyVm empty = mEmpty;
        java.lang.String imageOperateVmText = null;

        // 0xf covers 0x1 for a new view model, 0x2 for imageRes, 0x4 for text and 0x8 for a full
        // refresh.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is 0x8 plus 0x1 plus 0x2. An imageRes change alone sets 0x2, which 0xd
                // lacks, so only the image is reread and written.
                if (((dirtyFlags & 0xbL) != 0) && (empty != null)) {
                    // read empty.imageRes
                    javaLangStringEmptyImageResImageView1 = empty.getImageRes();
                }
                if (((dirtyFlags & 0xdL) != 0) && (empty != null)) {
                    // read empty.text
                    imageOperateVmText = empty.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // The resource id, 0 when there is no view model, is passed to
            // CustomDataBindingUtils.setSrc.
            CustomDataBindingUtils.setSrc(this.mboundView1, javaLangStringEmptyImageResImageView1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, imageOperateVmText);
        }
        // Only invalidateAll sets 0x8, so the listener is attached in the pass that follows it;
        // changes to the view model do not reattach it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback127);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // empty != null
        boolean emptyJavaLangObjectNull = false;
        // empty
        com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripEmptyVm empty = mEmpty;



        // mEmpty is read at click time, so a click reaches whichever view model is current, and
        // with none set the click does nothing. sourceId is not checked because the single
        // callback here uses id 1.
        emptyJavaLangObjectNull = (empty) != (null);
        if (emptyJavaLangObjectNull) {


            // onAddGuide receives the clicked button as its view.
            empty.onAddGuide(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * super reserves one observed slot, which setEmpty uses as slot 0. mapBindings returns the
     * four views by binding index.
     */
    public EsfViewListEmptyTakeATripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.prinonia.mobile.esfagent.dashboard.widget.EsfTakeATripEmptyLayout) bindings[0];
        // Binding tags are cleared once collected, and setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback127 = new OnClickListener(this, 1);
        // The callback is assigned above, before invalidateAll requests the first pass that
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x8 is in both read masks and the listener mask, so the next
                // pass writes image, text and button listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 179, the empty variable, is handled. Other ids return false.
        boolean variableSet = true;
        // variable id of "empty"
        if (179 == variableId) {
            setEmpty((EsfTakeATripEmptyVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmpty(@Nullable com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripEmptyVm Empty) {
        // Moves slot 0's observation to the new view model, so its imageRes and text notifications
        // reach onFieldChange.
        updateRegistration(0, Empty);
        this.mEmpty = Empty;
        synchronized(this) {
            // 0x1 is in both read masks, so a new view model rereads image and text but leaves the
            // listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripEmptyVm getEmpty() {
        return mEmpty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // True marks the binding dirty and leads to a rebind; any slot other than 0 is
                // ignored.
                return onChangeEmpty((EsfTakeATripEmptyVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(EsfTakeATripEmptyVm Empty, int fieldId) {
        // Bits: 0x2 imageRes, 0x4 text. Field id 0 sets 0x1 like setEmpty, and any other id
        // returns false without setting a bit.
        switch (fieldId) {
            case 0: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 301: { // imageRes
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 651: { // text
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyTakeATripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyTakeATripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfViewListEmptyTakeATripBinding>inflate(inflater, R.layout.esf_view_list_empty_take_a_trip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyTakeATripBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyTakeATripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.esf_view_list_empty_take_a_trip, null, false), bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyTakeATripBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyTakeATripBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged layout/esf_view_list_empty_take_a_trip_0, null included, makes bind
        // throw a RuntimeException naming the tag it found.
        if (!"layout/esf_view_list_empty_take_a_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinonia.mobile.esfagent.databinding.EsfViewListEmptyTakeATripBinding(bindingComponent, view);
    }
}
