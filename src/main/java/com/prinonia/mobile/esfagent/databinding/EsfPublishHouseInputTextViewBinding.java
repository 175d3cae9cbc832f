/*
 * Binds an EsfPublishTextInputVM to a layout holding a title TextView and an
 * EsfLinearlayoutItemView5 input, with data moving both ways. setCategory and property changes on
 * the view model only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and pushes only the matching values into the views. Text typed into the
 * input flows back through an InverseBindingListener that calls setText on whichever view model is
 * bound. The static inflate and bind methods create the instance, and bind first checks the root
 * view's layout tag.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.publishhouse.viewmodel.EsfPublishTextInputVM;
import com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView5;

public class EsfPublishHouseInputTextViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EsfLinearlayoutItemView5 inputView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Reads the input's current text and writes it into the view model bound at the time of the
     * edit; with no view model bound the edit is dropped. It is attached to the input only on a
     * full refresh in executeBindings.
     */
    private InverseBindingListener inputViewitem5TextAttrChanged;
    @Nullable
    private EsfPublishTextInputVM mCategory;
    /**
     * Bit set of pending work: 1 view model replaced or wholly changed, 2 category name, 4 hint, 8
     * text, 16 max length, 32 full refresh that also attaches the text watcher; guarded by this
     * object's lock.
     */
    private long mDirtyFlags;

    public EsfPublishHouseInputTextViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.inputViewitem5TextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String inputViewitem5Text = EsfLinearlayoutItemView5.getText(EsfPublishHouseInputTextViewBinding.this.inputView);
                EsfPublishTextInputVM category = EsfPublishHouseInputTextViewBinding.this.mCategory;
                if ((category != null) ? true : false) {
                    category.setText(inputViewitem5Text);
                }
            }
        };
        // All bits are set until invalidateAll below narrows the value to the single full-refresh
        // bit.
        this.mDirtyFlags = -1;
        // Collects the three tagged views of the layout into slots 0 to 2, matching the casts
        // below; no view is looked up by id because sViewsWithIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inputView = (EsfLinearlayoutItemView5) bindings[2];
        this.inputView.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        setRootTag(root);
        // Schedules the first executeBindings so the views are filled and the text watcher
        // attached before any edit can arrive.
        invalidateAll();
    }

    /**
     * Sets only bit 32, which every mask in executeBindings includes, so the next pass rereads
     * every property and reattaches the text watcher.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * True while any change has been flagged but not yet consumed by executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 79 and returns false for any other id, so the caller knows the
     * value was not taken; a value of another type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (79 != variableId) {
            return false;
        }
        setCategory((EsfPublishTextInputVM) variable);
        return true;
    }

    public void setCategory(@Nullable EsfPublishTextInputVM Category) {
        // Observes the new view model under local field id 0, the id onFieldChange switches on, so
        // its later property changes reach onChangeCategory.
        updateRegistration(0, Category);
        this.mCategory = Category;
        // Bit 1 is in all four read masks, so the next pass rereads every property of the new view
        // model.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Nullable
    public EsfPublishTextInputVM getCategory() {
        return this.mCategory;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCategory((EsfPublishTextInputVM) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a property id from the view model to one dirty bit and returns true so a rebind
     * follows; id 0 means the whole object changed. For example, id 256 sets bit 4, and among the
     * write masks only 37 holds bit 4, so just the hint is refreshed. Unknown ids return false and
     * cause no work.
     */
    private boolean onChangeCategory(EsfPublishTextInputVM Category, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 256) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 651) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 402) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, then reads and writes only what those bits
     * require; a change flagged during the pass waits for the next one.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String hint2 = null;
        String categoryName2 = null;
        int maxLenght2 = 0;
        String text2 = null;
        EsfPublishTextInputVM category = this.mCategory;
        // 63 covers every bit. Each inner mask joins bit 1, bit 32 and one property bit, e.g. 35 =
        // 1 + 2 + 32 for the category name. With a null view model the locals stay null or 0, and
        // those values are written to the views.
        if ((63 & dirtyFlags) != 0) {
            if ((35 & dirtyFlags) != 0 && category != null) {
                categoryName2 = category.getCategoryName();
            }
            if ((37 & dirtyFlags) != 0 && category != null) {
                hint2 = category.getHint();
            }
            if ((49 & dirtyFlags) != 0 && category != null) {
                maxLenght2 = category.getMaxLength();
            }
            if ((41 & dirtyFlags) != 0 && category != null) {
                text2 = category.getText();
            }
        }
        if ((37 & dirtyFlags) != 0) {
            EsfLinearlayoutItemView5.setHint(this.inputView, hint2);
        }
        if ((41 & dirtyFlags) != 0) {
            EsfLinearlayoutItemView5.setText(this.inputView, text2);
        }
        if ((49 & dirtyFlags) != 0) {
            EsfLinearlayoutItemView5.setMaxLength(this.inputView, maxLenght2);
        }
        if ((32 & dirtyFlags) != 0) {
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            // Attached only on a full refresh, so the listener is not reinstalled on every pass.
            EsfLinearlayoutItemView5.setTextWatcher(this.inputView, beforeTextChanged, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.inputViewitem5TextAttrChanged);
        }
        if ((35 & dirtyFlags) != 0) {
            // The title TextView shows the category name.
            TextViewBindingAdapter.setText(this.mboundView1, categoryName2);
        }
    }

    @NonNull
    public static EsfPublishHouseInputTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseInputTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with this layout and returns the binding it builds.
        return (EsfPublishHouseInputTextViewBinding) DataBindingUtil.inflate(inflater, R.layout.esf_publish_house_input_text_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfPublishHouseInputTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseInputTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag before
        // constructing.
        return bind(inflater.inflate(R.layout.esf_publish_house_input_text_view, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static EsfPublishHouseInputTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfPublishHouseInputTextViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, raises
        // a RuntimeException that names the tag found.
        if ("layout/esf_publish_house_input_text_view_0".equals(view.getTag())) {
            return new EsfPublishHouseInputTextViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
