/*
 * Binds an icon and a name to an EsfAgentExpertIconVm and sends icon taps to its clickAgent
 * method. The view model is observed in slot 0, and its notices set bits in mDirtyFlags: 0x1 for a
 * whole object or new view model, 0x2 for field 152, 0x4 for field 298 and 0x8 for field 19, while
 * invalidateAll sets 0x10. executeBindings clears those bits and refreshes the name and the image
 * separately. On a full invalidation it also attaches the click listener and turns on circular
 * drawing. The click path reads the current view model at tap time.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.viewmodel.EsfAgentExpertIconVm;

public class  EsfQaItemAgentIconBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.quavanor.app.fddimageloader.extend.RoundedImageView ivIcon;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    /**
     * Listener with source id 1, created in the constructor and attached to ivIcon only on a full
     * invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback453;
    // variables
    @Nullable
    private EsfAgentExpertIconVm mAgent;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x10.
     */
    private long mDirtyFlags = -1L;

    public  EsfQaItemAgentIconBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the root layout, 1 the icon and 2 the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (com.quavanor.app.fddimageloader.extend.RoundedImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first 0x10 pass has a listener to set.
        mCallback453 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that sets up the click listener and circle mode, and it is
                // in every mask below, so a full pass also loads the image and the name.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setAgent((EsfAgentExpertIconVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAgent(@Nullable EsfAgentExpertIconVm Agent) {
        // Observes the new view model in slot 0 in place of the old one, so its field notices
        // reach onChangeAgent.
        updateRegistration(0, Agent);
        this.mAgent = Agent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public EsfAgentExpertIconVm getAgent() {
        return mAgent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAgent((EsfAgentExpertIconVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgent(EsfAgentExpertIconVm Agent, int fieldId) {
        // Each recognized field id sets its own bit; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 298) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String agentAgentName = null;
        java.lang.String agentIconUrl = null;
        int agentDefaultIconRes = 0;
        // Reading and clearing the flags under one lock keeps any notice that arrives during the
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EsfAgentExpertIconVm agent = mAgent;

        // 0x19 = 0x10 | 0x8 | 0x1, so the name is refreshed on a full invalidation, a new view
        // model or field 19; fields 152 and 298 do not touch it.
        if ((dirtyFlags & 0x19L) != 0) {

                if (agent != null) {
                    // read agent.agentName
                    agentAgentName = agent.getAgentName();
                }
        }
        // 0x17 = 0x10 | 0x4 | 0x2 | 0x1. The url and the default resource are read together
        // because loadImage needs both, and this happens on field 152, field 298 or a broader
        // change.
        if ((dirtyFlags & 0x17L) != 0) {

                // With no view model the url stays null and the resource 0, and those values are
                // still passed to loadImage.
                if (agent != null) {
                    // read agent.iconUrl
                    agentIconUrl = agent.getIconUrl();
                    // read agent.defaultIconRes
                    agentDefaultIconRes = agent.getDefaultIconRes();
                }
        }
        // Runs only on a full invalidation, since neither the listener nor circle mode depends on
        // the view model.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivIcon.setOnClickListener(mCallback453);
            this.ivIcon.setImageAsCircle(true);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.loadImage(this.ivIcon, agentIconUrl, agentDefaultIconRes);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, agentAgentName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean agentJavaLangObjectNull = false;
        EsfAgentExpertIconVm agent = mAgent;

        // A tap before setAgent, or after it was set to null, is ignored.
        agentJavaLangObjectNull = (agent) != (null);
        if (agentJavaLangObjectNull) {
            agent.clickAgent(callbackArg_0);
        }
    }

    @NonNull
    public static EsfQaItemAgentIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfQaItemAgentIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that a parent and attachToRoot are honored; the
        // overloads without a component use the default one.
        return (EsfQaItemAgentIconBinding) DataBindingUtil.inflate(inflater, R.layout.esf_qa_item_agent_icon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfQaItemAgentIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfQaItemAgentIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_qa_item_agent_icon, null, false), bindingComponent);
    }

    @NonNull
    public static EsfQaItemAgentIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfQaItemAgentIconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws a RuntimeException
        // that shows the tag it found.
        if (!"layout/esf_qa_item_agent_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfQaItemAgentIconBinding(bindingComponent, view);
    }
}
