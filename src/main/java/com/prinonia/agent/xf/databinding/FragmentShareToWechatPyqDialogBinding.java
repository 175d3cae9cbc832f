/*
 * Dispatches clicks from the three text views of fragment_share_to_wechat_pyq_dialog; no view
 * property is filled from data. The constructor creates three click relays with source ids 1 to 3,
 * and the first executeBindings attaches them to the views. Each click then goes through
 * _internalCallbackOnClick to the ShareToWechatPYQDialogEvent held as clickEvent, passing the
 * clicked view and the current ShareToWechatPYQDialogVM. Both variables are read on each click, so
 * setting either one after binding takes effect on the next click without reattaching listeners.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.ui.clickevent.ShareToWechatPYQDialogEvent;
import com.prinonia.agent.xf.ui.viewmodel.ShareToWechatPYQDialogVM;

public class FragmentShareToWechatPyqDialogBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private ShareToWechatPYQDialogVM mViewModel;
    @Nullable
    private ShareToWechatPYQDialogEvent mClickEvent;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    /**
     * mCallback183 carries id 1 and goes on mboundView1, 184 carries id 2 and goes on mboundView2,
     * and 185 carries id 3 and goes on mboundView3, as set in the constructor and executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    @Nullable
    private final android.view.View.OnClickListener mCallback183;

    /**
     * Bit 0x1 means clickEvent was set, 0x2 means viewModel was set and 0x4 means a full
     * invalidation; executeBindings tests only 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentShareToWechatPyqDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing in either variable is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four slots: index 0 is the root LinearLayout, and 1 to 3 are the three clickable text
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback184 = new OnClickListener(this, 2);
        mCallback185 = new OnClickListener(this, 3);
        mCallback183 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 98 and 698, so the caller knows this layout has no
        // such variable.
        boolean variableSet = true;
            // 98: clickEvent, 698: viewModel
            if (98 == variableId) {
                setClickEvent((ShareToWechatPYQDialogEvent) variable);
            }
            else if (698 == variableId) {
                setViewModel((ShareToWechatPYQDialogVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Stores the handler that each later click reads, marks bit 0x1 and notifies listeners of
     * property 98.
     */
    public void setClickEvent(@Nullable ShareToWechatPYQDialogEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Nullable
    public ShareToWechatPYQDialogEvent getClickEvent() {
        return mClickEvent;
    }

    /**
     * The stored model is passed as the second argument of every click handler call; it may be
     * null.
     */
    public void setViewModel(@Nullable ShareToWechatPYQDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public ShareToWechatPYQDialogVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a set that arrives during the pass starts
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareToWechatPYQDialogEvent clickEvent = mClickEvent;
        ShareToWechatPYQDialogVM viewModel = mViewModel;
        // The listeners are attached only on a full invalidation, meaning the first bind or an
        // explicit invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback183);
            this.mboundView2.setOnClickListener(mCallback184);
            this.mboundView3.setOnClickListener(mCallback185);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickEvent != null
        boolean clickEventJavaLangObjectNull = false;
        // clickEvent
        ShareToWechatPYQDialogEvent clickEvent = mClickEvent;
        // viewModel
        ShareToWechatPYQDialogVM viewModel = mViewModel;

        // Source id 1 calls shareByPoster, 2 calls shareByLink and 3 calls onClick. A click is
        // dropped only when clickEvent is null; a null viewModel is still passed through. Any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // clickEvent != null
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {

                    clickEvent.shareByPoster(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                // clickEvent != null
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {

                    clickEvent.shareByLink(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                // clickEvent != null
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {

                    clickEvent.onClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
	
	@NonNull
	public static FragmentShareToWechatPyqDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	
	
	@NonNull
    public static FragmentShareToWechatPyqDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding
        // created for its root.
        return (FragmentShareToWechatPyqDialogBinding)DataBindingUtil.<FragmentShareToWechatPyqDialogBinding>inflate(inflater, R.layout.fragment_share_to_wechat_pyq_dialog, root, attachToRoot, bindingComponent);
    }
    
	
	
	@NonNull
	public static FragmentShareToWechatPyqDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	
	@NonNull
    public static FragmentShareToWechatPyqDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return (FragmentShareToWechatPyqDialogBinding)bind(inflater.inflate(R.layout.fragment_share_to_wechat_pyq_dialog, null, false), bindingComponent);
    }

	
	
	@NonNull
	public static FragmentShareToWechatPyqDialogBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	
	
	@SuppressWarnings("unchecked")
    @NonNull
	public static FragmentShareToWechatPyqDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag causes a RuntimeException that shows the
        // actual tag.
        if (!"layout/fragment_share_to_wechat_pyq_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareToWechatPyqDialogBinding(bindingComponent, view);
    }
}
