package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.base.widgets.VerificationCodeView;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.login.viewmodel.PageInputVCodeVM;

/**
 * Binding of fragment_page_input_v_code: the phone the code went to (binding_1), the code input
 * (vc_view), the resend text (binding_2: viewmodel.sendVCodeText, enabled by canSendVCode, click
 * sends again) and the voice-code text (binding_3, click asks for a voice code).
 */
public class FragmentPageInputVCodeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vc_view, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSendVCode;
    @NonNull
    public final TextView tvSoundVCode;
    @NonNull
    public final VerificationCodeView vcView;
    @Nullable
    private PageInputVCodeVM mViewmodel;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPageInputVCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // observable slots: 0 phone, 1 sendVCodeText, 2 canSendVCode
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhone = (TextView) bindings[1];
        this.tvPhone.setTag(null);
        this.tvSendVCode = (TextView) bindings[2];
        this.tvSendVCode.setTag(null);
        this.tvSoundVCode = (TextView) bindings[3];
        this.tvSoundVCode.setTag(null);
        this.vcView = (VerificationCodeView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (700 == variableId) {
            setViewmodel((PageInputVCodeVM) variable);
            return true;
        }
        return false;
    }

    public void setViewmodel(@Nullable PageInputVCodeVM viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(700);
        super.requestRebind();
    }

    @Nullable
    public PageInputVCodeVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PageInputVCodeVM viewmodel = mViewmodel;
        ObservableField<String> phone = viewmodel != null ? viewmodel.phone : null;
        ObservableField<String> sendText = viewmodel != null ? viewmodel.sendVCodeText : null;
        ObservableBoolean canSend = viewmodel != null ? viewmodel.canSendVCode : null;
        if ((dirtyFlags & 0x19L) != 0) {
            updateRegistration(0, phone);
            String p = phone != null ? phone.get() : null;
            tvPhone.setText(p == null ? "" : "验证码已发送至 " + p);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, sendText);
            tvSendVCode.setText(sendText != null ? sendText.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, canSend);
            tvSendVCode.setEnabled(canSend != null && canSend.get());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            tvSendVCode.setOnClickListener(viewmodel == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewmodel.sendVCode();
                }
            });
            tvSoundVCode.setOnClickListener(viewmodel == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewmodel.sendSoundVCode();
                }
            });
        }
    }

    @NonNull
    public static FragmentPageInputVCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_page_input_v_code, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentPageInputVCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPageInputVCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_page_input_v_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPageInputVCodeBinding(bindingComponent, view);
    }
}
