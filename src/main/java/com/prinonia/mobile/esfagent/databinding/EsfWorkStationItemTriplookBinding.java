/*
 * Binds a strip of cells for an EsfWorkStationTripLookVm. Five TextViews show its former,
 * yesterday, today, tomorrow and future strings in the DIN font, and six LinearLayouts each get
 * their own click listener. Every listener routes through _internalCallbackOnClick, which uses its
 * source id to call the matching onClick method on the view model current at tap time. Property
 * changes set one bit per value in mDirtyFlags, and executeBindings re-reads and rewrites only the
 * TextViews whose bits are pending. Listeners and fonts are applied only on a full invalidate,
 * which is bit 0x40.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EsfWorkStationItemTriplookBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Clickable only: no text is bound to it, and its taps go to onClickGuideRanking.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationTripLookVm mObj;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public EsfWorkStationItemTriplookBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns 12 views indexed by their layout tags. The casts below must match each index's
        // view type, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 4);
        mCallback125 = new OnClickListener(this, 5);
        mCallback122 = new OnClickListener(this, 2);
        mCallback123 = new OnClickListener(this, 3);
        mCallback121 = new OnClickListener(this, 1);
        mCallback126 = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit that re-attaches listeners and fonts. Every text read and
                // write mask also contains 0x40, so a full invalidate refreshes all five texts as
                // well.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; other ids return false and leave mObj unchanged.
        if (436 == variableId) {
            setObj((com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationTripLookVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationTripLookVm Obj) {
        // Moves the change registration to the new view model under local field id 0, so its
        // notifications reach onFieldChange.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x1 is part of all five text masks, so a new obj, or null, refreshes all five
            // texts. Listeners and fonts are not redone, since clicks read mObj when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(436);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationTripLookVm getObj() {
        return mObj;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObj((com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationTripLookVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObj(com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationTripLookVm Obj, int fieldId) {
        // Each handled id sets one bit, whose meaning the flag mapping gives: 219 former 0x2, 719
        // yesterday 0x4, 670 today 0x8, 673 tomorrow 0x10, 223 future 0x20. Id 0 means the whole
        // object changed and sets 0x1, so every text refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 719) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 670) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 673) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other field id is ignored and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The locals start null. A value whose mask misses keeps null, but its setText is skipped
        // too, because each write below tests the same mask as its read. Keep the masks paired, or
        // a TextView would be blanked with null.
        java.lang.String objTomrrow = null;
        java.lang.String objFuture = null;
        java.lang.String objToday = null;
        java.lang.String objYesterday = null;
        java.lang.String objFormer = null;
        synchronized(this) {
            // Copying and clearing under the lock lets bits set during this pass wait for the next
            // one rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationTripLookVm obj = mObj;

        // 0x7f covers all seven bits, so this only skips the reads when nothing is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x51 is obj 0x1, tomorrow 0x10 and full 0x40. Example: only tomorrow changed, so
                // the flags are 0x10. Then 0x10 & 0x51 is nonzero and getTomorrow is read, while
                // 0x10 & 0x61, 0x49, 0x45 and 0x43 are all zero, so the other four getters are
                // skipped.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (obj != null) {
                            // read obj.tomorrow
                            objTomrrow = obj.getTomorrow();
                        }
                }
                // 0x61 is 0x1, future 0x20 and 0x40. The next three checks follow the same pattern
                // with today 0x8, yesterday 0x4 and former 0x2.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (obj != null) {
                            // read obj.future
                            objFuture = obj.getFuture();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        if (obj != null) {
                            // read obj.today
                            objToday = obj.getToday();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {

                        if (obj != null) {
                            // read obj.yesterday
                            objYesterday = obj.getYesterday();
                        }
                }
                if ((dirtyFlags & 0x43L) != 0) {

                        if (obj != null) {
                            // read obj.former
                            objFormer = obj.getFormer();
                        }
                }
        }
        // Neither the listeners nor the font depend on obj, so they are set only on a full pass.
        // mboundView1 gets a listener but no font and no text.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback121);
            this.mboundView10.setOnClickListener(mCallback126);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView11, true);
            this.mboundView2.setOnClickListener(mCallback122);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView3, true);
            this.mboundView4.setOnClickListener(mCallback123);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView5, true);
            this.mboundView6.setOnClickListener(mCallback124);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView7, true);
            this.mboundView8.setOnClickListener(mCallback125);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView9, true);
        }
        // Each write repeats its read mask, so a TextView only receives the value just read above,
        // which is null when obj is null.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, objFuture);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, objFormer);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, objYesterday);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, objToday);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, objTomrrow);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prinonia.mobile.esfagent.viewmodel.EsfWorkStationTripLookVm obj = mObj;
        // Every branch checks the local obj, so a tap with no view model set does nothing; each
        // branch passes the tapped view through unchanged.
        switch(sourceId) {
            case 1: {
                // obj != null
                boolean objJavaLangObjectNull = false;



                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {




                    // Source 1 comes from mboundView1, the clickable view with no bound text.
                    obj.onClickGuideRanking(callbackArg_0);
                }
                break;
            }
            case 2: {
                // obj != null
                boolean objJavaLangObjectNull = false;



                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {




                    // Source 2 comes from mboundView2's listener.
                    obj.onClickFormer(callbackArg_0);
                }
                break;
            }
            case 3: {
                // obj != null
                boolean objJavaLangObjectNull = false;



                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {




                    obj.onClickYesterday(callbackArg_0);
                }
                break;
            }
            case 4: {
                // obj != null
                boolean objJavaLangObjectNull = false;



                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {




                    // Source 4 comes from mboundView6's listener; the target method is named
                    // onClickTodayday.
                    obj.onClickTodayday(callbackArg_0);
                }
                break;
            }
            case 5: {
                // obj != null
                boolean objJavaLangObjectNull = false;



                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {




                    obj.onClickTomorrow(callbackArg_0);
                }
                break;
            }
            case 6: {
                // obj != null
                boolean objJavaLangObjectNull = false;



                objJavaLangObjectNull = (obj) != (null);
                if (objJavaLangObjectNull) {




                    // Source 6 comes from mboundView10's listener.
                    obj.onClickFuture(callbackArg_0);
                }
                break;
            }
        }
    }
    public static EsfWorkStationItemTriplookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EsfWorkStationItemTriplookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EsfWorkStationItemTriplookBinding>inflate(inflater, com.prinonia.mobile.esfagent.R.layout.esf_work_station_item_triplook, root, attachToRoot, bindingComponent);
    }
    public static EsfWorkStationItemTriplookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EsfWorkStationItemTriplookBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.prinonia.mobile.esfagent.R.layout.esf_work_station_item_triplook, null, false), bindingComponent);
    }
    public static EsfWorkStationItemTriplookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EsfWorkStationItemTriplookBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the found tag when the view does not carry this
        // layout's root tag string.
        if (!"layout/esf_work_station_item_triplook_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfWorkStationItemTriplookBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): obj.former
        flag 2 (0x4L): obj.yesterday
        flag 3 (0x8L): obj.today
        flag 4 (0x10L): obj.tomorrow
        flag 5 (0x20L): obj.future
        flag 6 (0x40L): null
    flag mapping end*/
}
