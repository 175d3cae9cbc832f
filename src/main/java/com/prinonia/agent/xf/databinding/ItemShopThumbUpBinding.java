/*
 * Binds one row of a thumbs-up list: it fills an avatar, a composed text line, a time, a name, an
 * optional picture and a summary from a ShopThumbUpItemVM, and passes a tap on the whole row to a
 * ShopThumbUpItemEvent together with that view model. Setters and observed field changes only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits in
 * one synchronized step, then reads and writes only the views whose bits are set. The view model's
 * three ObservableFields are watched under local ids 0 to 2, which onFieldChange maps back to bits
 * 0x1, 0x2 and 0x4.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.agent.xf.entity.pojo.MyReceiveZanVo;
import com.prinonia.agent.xf.shop.event.ShopThumbUpItemEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopThumbUpItemVM;

public class ItemShopThumbUpBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Views are held by their index in the bindings array built in the constructor: 0 is the
     * clickable row, 1 the avatar, 2 the composed text, 3 the update time, 4 the picture, 5 the
     * agent name and 6 the summary.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.prinonia.agent.xf.ui.widget.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * The single click listener for the row, created once with source id 1 and attached only on a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private ShopThumbUpItemEvent mClickEvent;
    @Nullable
    private ShopThumbUpItemVM mViewModel;

    /**
     * Bits of pending work: 0x1, 0x2 and 0x4 for the three observed fields, 0x8 for the click
     * event, 0x10 for the view model and 0x20 for a full rebind; it starts as all ones until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemShopThumbUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // 3 is the number of observable slots this binding may watch, matching local ids 0 to 2
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);

        // Collects the 7 views of the layout into an array indexed 0 to 6; there are no included
        // layouts or id-only views to resolve.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (com.prinonia.agent.xf.ui.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);

        // Stores this binding on the root view so the binding library can find it from the view
        // later.
        setRootTag(root);
        // listeners

        mCallback70 = new OnClickListener(this, 1);

        // Forces the first bind to set every view and attach the row listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {

            // Replaces the bits rather than ORing them in: 0x20 lies in every mask executeBindings
            // tests, so this one bit refreshes all views and reattaches the click listener.
            mDirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Ids other than 98 and 698 return false so the caller can tell this layout has no such
        // variable; a value of the wrong type for a known id fails at the cast.
        if (98 == variableId) {

            setClickEvent((ShopThumbUpItemEvent) variable);
        }else if (698 == variableId) {

            setViewModel((ShopThumbUpItemVM) variable);
        }
        else {

            variableSet = false;
        }

        return variableSet;
    }

    public void setClickEvent(@Nullable ShopThumbUpItemEvent ClickEvent) {

        this.mClickEvent = ClickEvent;

        synchronized(this) {

            // Bit 0x8 is in none of the masks executeBindings checks, so a new click event changes
            // no view; the click callback reads mClickEvent at tap time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Nullable
    public ShopThumbUpItemEvent getClickEvent() {

        return mClickEvent;
    }

    public void setViewModel(@Nullable ShopThumbUpItemVM ViewModel) {

        this.mViewModel = ViewModel;

        synchronized(this) {

            // 0x10 is in every field mask, so swapping the view model rereads all three fields and
            // moves their observers to the new fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }

    @Nullable
    public ShopThumbUpItemVM getViewModel() {

        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {

            case 0 :

                return onChangeViewModelMyReceiveZanVo((ObservableField<MyReceiveZanVo>) object, fieldId);

            case 1 :

                return onChangeViewModelAgentName((ObservableField<String>) object, fieldId);

            case 2 :

                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);

        }

        return false;
    }
    private boolean onChangeViewModelMyReceiveZanVo(ObservableField<MyReceiveZanVo> ViewModelMyReceiveZanVo, int fieldId) {

        // Only id 0, the whole-object change that ObservableField.set reports, marks the field
        // dirty; any other id returns false, so no rebind follows.
        if (fieldId != 0) {

            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelAgentName(ObservableField<String> ViewModelAgentName, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelImageUrlGoneUnlessImageUrl = 0;
        java.lang.String zanText = null;
        ObservableField<MyReceiveZanVo> viewModelMyReceiveZanVo = null;
        ObservableField<String> viewModelAgentName = null;
        ObservableField<String> viewModelImageUrl = null;
        com.prinonia.agent.xf.entity.pojo.MyReceiveZanVo viewModelMyReceiveZanVoGet = null;
        java.lang.String opAvatarUrl = null;
        java.lang.String viewModelMyReceiveZanVoUpdateTime = null;
        java.lang.String viewModelMyReceiveZanVoOpName = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelMyReceiveZanVoSummary = null;
        java.lang.String viewModelAgentNameGet = null;
        boolean viewModelMyReceiveZanVoOpNameIsEmpty = false;
        com.prinonia.agent.xf.shop.event.ShopThumbUpItemEvent clickEvent = mClickEvent;
        com.prinonia.agent.xf.shop.viewmodel.ShopThumbUpItemVM viewModel = mViewModel;



        // 0x37 is the union of the three field masks below. Each mask pairs one field bit with
        // 0x10 and 0x20, so a new view model or a full rebind reads every field, while a single
        // field change reads only that field. For example, a change to agentName alone gives 0x2,
        // so only the 0x32 branch runs and only mboundView5 is updated.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.myReceiveZanVo
                    viewModelMyReceiveZanVo = viewModel.myReceiveZanVo;
                }
                // Points observer slot 0 at the current field, so a later set on it calls
                // onFieldChange with id 0 and sets bit 0x1.
                updateRegistration(0, viewModelMyReceiveZanVo);

                if (viewModelMyReceiveZanVo != null) {
                    viewModelMyReceiveZanVoGet = viewModelMyReceiveZanVo.get();
                }

                // With no view model, field or value, the four strings stay null and the views
                // below are set from those nulls.
                if (viewModelMyReceiveZanVoGet != null) {
                    opAvatarUrl = viewModelMyReceiveZanVoGet.getOpAvatarUrl();
                    viewModelMyReceiveZanVoUpdateTime = viewModelMyReceiveZanVoGet.getUpdateTime();
                    viewModelMyReceiveZanVoOpName = viewModelMyReceiveZanVoGet.getOpName();
                    viewModelMyReceiveZanVoSummary = viewModelMyReceiveZanVoGet.getSummary();
                }

                // read TextUtils.isEmpty(viewModel.myReceiveZanVo.opName)
                viewModelMyReceiveZanVoOpNameIsEmpty = android.text.TextUtils.isEmpty(viewModelMyReceiveZanVoOpName);
                if (viewModelMyReceiveZanVoOpNameIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agentName
                    viewModelAgentName = viewModel.agentName;
                }
                updateRegistration(1, viewModelAgentName);

                if (viewModelAgentName != null) {
                    viewModelAgentNameGet = viewModelAgentName.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
                updateRegistration(2, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }

                // read TextUtils.isEmpty(viewModel.imageUrl.get())
                boolean viewModelImageUrlGetIsEmpty = android.text.TextUtils.isEmpty(viewModelImageUrlGet);
                if(viewModelImageUrlGetIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }


                // read TextUtils.isEmpty(viewModel.imageUrl.get()) ? View.GONE : View.VISIBLE
                viewModelImageUrlGoneUnlessImageUrl = ((viewModelImageUrlGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // This uses the same 0x31 mask as the read block above, so opName and its emptiness flag
        // are always filled in this pass before use; a null or empty opName produces "--" followed
        // by the fixed suffix.
        if ((dirtyFlags & 0x31L) != 0) {
            // "--" stands in for a missing operator name
            zanText = (viewModelMyReceiveZanVoOpNameIsEmpty ? "--" : viewModelMyReceiveZanVoOpName) + "赞了你的广播";
        }
        // Only a full rebind attaches the listener, and it stays on the row through later partial
        // passes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback70);
        }
        // The avatar and the three texts taken from myReceiveZanVo share one mask, so they are
        // always refreshed together.
        if ((dirtyFlags & 0x31L) != 0) {

            com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter.setPotrait(this.mboundView1, opAvatarUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, zanText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMyReceiveZanVoUpdateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMyReceiveZanVoSummary);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView4.setVisibility(viewModelImageUrlGoneUnlessImageUrl);
            com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter.loadPicWithDefault(this.mboundView4, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAgentNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // clickEvent != null
        boolean clickEventJavaLangObjectNull = false;
        // clickEvent
        com.prinonia.agent.xf.shop.event.ShopThumbUpItemEvent clickEvent = mClickEvent;
        // viewModel
        com.prinonia.agent.xf.shop.viewmodel.ShopThumbUpItemVM viewModel = mViewModel;



        // Reading both fields into locals once makes the null check and the call see the same
        // objects. When no event is set, the tap is dropped; a null view model is passed on as it
        // is. sourceId is not read, since mCallback70 is the only callback.
        clickEventJavaLangObjectNull = (clickEvent) != (null);
        if (clickEventJavaLangObjectNull) {




            clickEvent.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static ItemShopThumbUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopThumbUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // Inflation with a parent goes through DataBindingUtil, which builds this binding for the
        // layout.
        return DataBindingUtil.<ItemShopThumbUpBinding>inflate(inflater, R.layout.item_shop_thumb_up, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopThumbUpBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopThumbUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflated without a parent, so no container layout params apply; the view then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_shop_thumb_up, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShopThumbUpBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopThumbUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // Only the root of this layout carries this tag; any other view is refused, and the tag it
        // actually holds goes into the message.
        if (!"layout/item_shop_thumb_up_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopThumbUpBinding(bindingComponent, view);
    }
}
