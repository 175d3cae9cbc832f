/*
 * Binds one text-input row to an observable input view model in both directions. The model's
 * category name fills a TextView, and its hint, max length and text fill an
 * EsfLinearlayoutItemView5 input. When the user edits the input, the inverse listener reads the
 * view's text back into the model through setText. Setting the model or any watched property
 * raises bits in mDirtyFlags, and requestRebind schedules executeBindings, which refreshes only
 * the views whose masks match. Bit 0x20 marks a full pass.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseTextInputVM;

public class ZfPopularizeHouseInputTextViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id alone; all three slots come from layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView5 inputView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseTextInputVM mCategory;
    // dirty flags
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputViewitem5TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 获取EsfLinearlayoutItemView5控件的值
            String categoryText = com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView5.getText(inputView);

            // 获取 Category
            ZfPopularizeHouseTextInputVM category = mCategory;


            // 判断Category不为null的时候，把控件的新值赋值给Category
            boolean categoryJavaLangObjectNull = false;


            categoryJavaLangObjectNull = (category) != (null);
            // With no model, the edited text stays in the view but is not stored anywhere.
            if (categoryJavaLangObjectNull) {


                category.setText(((java.lang.String) (categoryText)));
            }
        }
    };

    public ZfPopularizeHouseInputTextViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field 0, holds the category model. mapBindings fills three
        // slots from the layout tags.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inputView = (com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView5) bindings[2];
        this.inputView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first full pass fills the views and also attaches the text watcher that drives the
        // inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setCategory((com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseTextInputVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the property listener to the new model, or drops it on null, before
     * the field is stored. Bit 0x1 is in every mask, so the next pass refreshes every
     * category-derived view.
     */
    public void setCategory(@Nullable com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseTextInputVM Category) {
        updateRegistration(0, Category);
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseTextInputVM getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseTextInputVM) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 means the whole model changed and sets 0x1. Each other listed id sets one bit for the
     * property named in the flag-mapping block. An unknown id returns false, so no pass is
     * requested.
     */
    private boolean onChangeCategory(com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseTextInputVM Category, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 402) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 651) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change raised while views are being
        // updated sets bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryHint = null;
        int categoryMaxLength = 0;
        java.lang.String categoryText = null;
        java.lang.String categoryCategoryName = null;
        // With a null model all reads are skipped. The views then receive a null name, hint and
        // text, and a max length of 0.
        com.prinonia.mobile.esfagent.renthouse.viewmodel.ZfPopularizeHouseTextInputVM category = mCategory;

        if ((dirtyFlags & 0x23L) != 0) {

                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (category != null) {
                    // read category.hint
                    categoryHint = category.getHint();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (category != null) {
                    // read category.maxLength
                    categoryMaxLength = category.getMaxLength();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (category != null) {
                    // read category.text
                    categoryText = category.getText();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView5.setHint(this.inputView, categoryHint);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView5.setMaxLength(this.inputView, categoryMaxLength);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView5.setText(this.inputView, categoryText);
        }
        // The watcher is installed only on a full pass. The three text callbacks are passed as
        // null, so only the inverse listener is wired in.
        if ((dirtyFlags & 0x20L) != 0) {

            com.prinonia.mobile.esfagent.widget.EsfLinearlayoutItemView5.setTextWatcher(this.inputView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputViewitem5TextAttrChanged);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryCategoryName);
        }
    }

    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding>inflate(inflater, R.layout.zf_popularize_house_input_text_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check and wrapping.
        return bind(inflater.inflate(R.layout.zf_popularize_house_input_text_view, null, false), bindingComponent);
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/zf_popularize_house_input_text_view_0.
        // Any other view, or one with no tag, makes this throw a RuntimeException.
        if (!"layout/zf_popularize_house_input_text_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.prinonia.mobile.esfagent.databinding.ZfPopularizeHouseInputTextViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): category.categoryName
        flag 2 (0x4L): category.hint
        flag 3 (0x8L): category.maxLength
        flag 4 (0x10L): category.text
        flag 5 (0x20L): null
    flag mapping end*/
}
