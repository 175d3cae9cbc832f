/*
 * Binds a row of five tappable circles (former, yesterday, today, tomorrow, future) to an
 * EsfTakeATripChooseDateVm. The constructor finds sixteen tagged views, creates five click
 * forwarders and queues a full bind. The view model is observed as local field 0, so each of its
 * property changes reaches onChangeViewModel, which sets one bit in mDirtyFlags. executeBindings
 * later takes and clears those bits under the object lock, calls only the getters whose masks are
 * hit, and writes backgrounds, text colors and number text to the views. A tap on any circle calls
 * the view model's single onDateClick method with the tapped view.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavanor.mobile.agent.R;

/**
 * The class is also the listener behind its own click forwarders. Each forwarder calls
 * _internalCallbackOnClick with the small id it was created with, and the switch there decides
 * what runs.
 */
public class EsfTakeATripChooseDateBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{
    /**
     * Both static tables are null, so mapBindings has no included layouts and no id-only views to
     * find. Every tracked view is found by its binding tag index.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llFormer;
    @NonNull
    public final android.widget.LinearLayout llFuture;
    @NonNull
    public final android.widget.LinearLayout llToday;
    @NonNull
    public final android.widget.LinearLayout llTomorrow;
    @NonNull
    public final android.widget.LinearLayout llYesterday;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripChooseDateVm mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback165;
    /**
     * The five click listeners are built once in the constructor with ids 1 to 5 and attached
     * during the full bind. The field number order does not follow the id order: for example,
     * mCallback168 carries id 4 and is attached to llTomorrow.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    @Nullable
    private final android.view.View.OnClickListener mCallback169;
    @Nullable
    private final android.view.View.OnClickListener mCallback166;
    @Nullable
    private final android.view.View.OnClickListener mCallback167;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Precondition: root must be the inflated layout whose views carry binding tags. The static
     * bind method checks the root tag before calling here. mDirtyFlags starts with every bit set,
     * so hasPendingBindings already reports true before invalidateAll narrows it.
     */
    public EsfTakeATripChooseDateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument tells the base class there is one observable local field, matching the
        // single registration slot 0 that setViewModel uses.
        super(bindingComponent, root, 1);
        // Collects the sixteen tagged views into an array indexed by binding position. The casts
        // below depend on each index holding the expected view type, so reordering the layout's
        // bound views means updating these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.llFormer = (android.widget.LinearLayout) bindings[1];
        // Each lookup tag is cleared once the view is captured, so the binding tags do not stay on
        // the views.
        this.llFormer.setTag(null);
        this.llFuture = (android.widget.LinearLayout) bindings[13];
        this.llFuture.setTag(null);
        this.llToday = (android.widget.LinearLayout) bindings[7];
        this.llToday.setTag(null);
        this.llTomorrow = (android.widget.LinearLayout) bindings[10];
        this.llTomorrow.setTag(null);
        this.llYesterday = (android.widget.LinearLayout) bindings[4];
        this.llYesterday.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view's tag, so the binding can later be found from the
        // root.
        setRootTag(root);
        // listeners
        mCallback165 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ids 1 to 5 are the cases _internalCallbackOnClick switches on. Changing an id here
        // without changing the switch would send a tap to the wrong case or to no case.
        mCallback168 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback169 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback166 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback167 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value with only bit 0x800 and schedules the first bind.
        // That bind is the only pass that attaches listeners and fonts.
        invalidateAll();
    }

    /**
     * Bit 0x800 is the full-refresh bit. It is part of every mask in executeBindings, so one pass
     * rewrites all views, and only this bit triggers listener and font setup. Assigning the value
     * instead of OR-ing it drops other pending bits, which loses nothing because 0x800 already
     * triggers every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting, that is, between a change or invalidateAll and
     * the next executeBindings, which zeros the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 698 is accepted, and it is the same id setViewModel announces. Any other id
     * returns false and changes no state. Passing an object of the wrong type for 698 throws a
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (698 == variableId) {
            setViewModel((com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripChooseDateVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. In that case slot 0 is emptied, bit 0x1 marks every property as stale, and the
     * next bind shows all five circles unselected with null number text. A non-null view model
     * replaces the previously observed one in slot 0.
     */
    public void setViewModel(@Nullable com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripChooseDateVm ViewModel) {
        // Registering in slot 0 routes later property callbacks from the new object to
        // onFieldChange with localFieldId 0, and the previous object stops reporting here.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view model variable changed; the rebind request
        // that follows queues executeBindings.
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripChooseDateVm getViewModel() {
        return mViewModel;
    }

    /**
     * Only local field 0 exists, so any other id is ignored. Returning false tells the base class
     * no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripChooseDateVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each view model property id to its own dirty bit, and a true result asks the base class
     * to rebind. Id 0 stands for the whole object; its bit 0x1 is in every mask in
     * executeBindings, so it refreshes everything. Ids not listed here return false and cause no
     * work.
     */
    private boolean onChangeViewModel(com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripChooseDateVm ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // formerSelected
        else if (fieldId == 221) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // formerNum
        else if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // yesterdaySelected
        else if (fieldId == 721) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // yesterdayNum
        else if (fieldId == 720) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // todaySelected
        else if (fieldId == 672) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // todayNum
        else if (fieldId == 671) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // tomorrowSelected
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // tomorrowNum
        else if (fieldId == 674) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // futureSelected
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // futureNum
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the queued bind. The flags are copied and zeroed under the lock, so a change that
     * arrives during the pass sets fresh bits for the next pass instead of being lost. Each mask
     * is 0x800 | 0x1 | one property bit. Example: a todayNum change sets 0x40, only mask 0x841
     * matches, getTodayNum is called, and only mboundView8 gets new text; colors and backgrounds
     * are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so every getter in this pass runs on the same
        // object even if setViewModel is called meanwhile.
        com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripChooseDateVm viewModel = mViewModel;
        // These defaults remain when the view model is null: every selection is false and every
        // number text is null. The result is the unselected look with empty numbers, not a
        // failure.
        boolean isFormerSelectedViewModel = false;
        boolean isYesterdaySelectedViewModel = false;
        boolean isTodaySelectedViewModel = false;
        boolean isTomorrowSelectedViewModel = false;
        boolean isFutureSelectedViewModel = false;
        String viewModelFormerNum = null;
        String viewModelYesterdayNum = null;
        String viewModelTodayNum = null;
        String viewModelTomorrowNum = null;
        String viewModelFutureNum = null;
        Drawable llFormerBackground = null;
        Drawable llYesterdayBackground = null;
        Drawable llTodayBackground = null;
        Drawable llTomorrowBackground = null;
        Drawable llFutureBackground = null;
        int formerNumColor = 0;
        int formerLabelColor = 0;
        int yesterdayNumColor = 0;
        int yesterdayLabelColor = 0;
        int todayNumColor = 0;
        int todayLabelColor = 0;
        int tomorrowNumColor = 0;
        int tomorrowLabelColor = 0;
        int futureNumColor = 0;
        int futureLabelColor = 0;

        // 0xfff covers bit 0x1, the ten property bits 0x2 to 0x400 and the full-refresh bit 0x800.
        // When none of them is set, no getter runs and no resource is looked up.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x841L) != 0) {
                if (viewModel != null) {
                    // read viewModel.todayNum
                    viewModelTodayNum = viewModel.getTodayNum();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tomorrowNum
                    viewModelTomorrowNum = viewModel.getTomorrowNum();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (viewModel != null) {
                    // read viewModel.formerNum
                    viewModelFormerNum = viewModel.getFormerNum();
                }
            }
            // Future circle. When it is selected, it gets the orange circle and the tag color for
            // both texts. Otherwise it gets the white circle, the major color for the number and
            // the minor color for the label. Yesterday, today, former and tomorrow repeat this
            // pattern below, each under its own selection mask.
            if ((dirtyFlags & 0xa01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFutureSelected
                    isFutureSelectedViewModel = viewModel.isFutureSelected();
                }
            if ((dirtyFlags & 0xa01L) != 0) {
                if(isFutureSelectedViewModel) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x4000000000L;
                }
            }
                // Colors and drawables are resolved through the view they will be applied to, so
                // each lookup uses that view's context.
                futureNumColor = ((isFutureSelectedViewModel) ? (getColorFromResource(mboundView14, R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView14, com.prinonia.agent.kdd.R.color.esf_new_text_major)));
                llFutureBackground = ((isFutureSelectedViewModel) ? (getDrawableFromResource(llFuture, com.prinonia.mobile.esfagent.R.drawable.esf_shape_orange_circle)) : (getDrawableFromResource(llFuture, com.prinonia.mobile.esfagent.R.drawable.esf_shape_white_circle)));
                futureLabelColor = ((isFutureSelectedViewModel) ? (getColorFromResource(mboundView15, R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView15, com.prinonia.agent.xf.R.color.esf_new_text_minor)));
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (viewModel != null) {
                    // read viewModel.yesterdayNum
                    viewModelYesterdayNum = viewModel.getYesterdayNum();
                }
            }
            // Yesterday uses bit 0x8 for selection and 0x10 for its number. Toggling the selection
            // repaints colors and background without re-reading or rewriting the number text.
            if ((dirtyFlags & 0x809L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isYesterdaySelected
                    isYesterdaySelectedViewModel = viewModel.isYesterdaySelected();
                }
            if ((dirtyFlags & 0x809L) != 0) {
                if(isYesterdaySelectedViewModel) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
                yesterdayLabelColor = ((isYesterdaySelectedViewModel) ? (getColorFromResource(mboundView6, R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView6, com.prinonia.agent.xf.R.color.esf_new_text_minor)));
                llYesterdayBackground = ((isYesterdaySelectedViewModel) ? (getDrawableFromResource(llYesterday, com.prinonia.mobile.esfagent.R.drawable.esf_shape_orange_circle)) : (getDrawableFromResource(llYesterday, com.prinonia.mobile.esfagent.R.drawable.esf_shape_white_circle)));
                yesterdayNumColor = ((isYesterdaySelectedViewModel) ? (getColorFromResource(mboundView5, R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView5, com.prinonia.agent.kdd.R.color.esf_new_text_major)));
            }
            // Today uses bit 0x20 for selection (mask 0x821) and 0x40 for its number (mask 0x841),
            // so the two update independently.
            if ((dirtyFlags & 0x821L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTodaySelected
                    isTodaySelectedViewModel = viewModel.isTodaySelected();
                }
            if ((dirtyFlags & 0x821L) != 0) {
                if(isTodaySelectedViewModel) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
                llTodayBackground = ((isTodaySelectedViewModel) ? (getDrawableFromResource(llToday, com.prinonia.mobile.esfagent.R.drawable.esf_shape_orange_circle)) : (getDrawableFromResource(llToday, com.prinonia.mobile.esfagent.R.drawable.esf_shape_white_circle)));
                todayLabelColor = ((isTodaySelectedViewModel) ? (getColorFromResource(mboundView9, R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView9, com.prinonia.agent.xf.R.color.esf_new_text_minor)));
                todayNumColor = ((isTodaySelectedViewModel) ? (getColorFromResource(mboundView8, R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView8, com.prinonia.agent.kdd.R.color.esf_new_text_major)));
            }
            // Former uses bit 0x2 for selection (mask 0x803) and 0x4 for its number (mask 0x805).
            if ((dirtyFlags & 0x803L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFormerSelected
                    isFormerSelectedViewModel = viewModel.isFormerSelected();
                }
            if ((dirtyFlags & 0x803L) != 0) {
                if(isFormerSelectedViewModel) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
                formerNumColor = ((isFormerSelectedViewModel) ? (getColorFromResource(mboundView2, R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView2, com.prinonia.agent.kdd.R.color.esf_new_text_major)));
                llFormerBackground = ((isFormerSelectedViewModel) ? (getDrawableFromResource(llFormer, com.prinonia.mobile.esfagent.R.drawable.esf_shape_orange_circle)) : (getDrawableFromResource(llFormer, com.prinonia.mobile.esfagent.R.drawable.esf_shape_white_circle)));
                formerLabelColor = ((isFormerSelectedViewModel) ? (getColorFromResource(mboundView3, R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView3, com.prinonia.agent.xf.R.color.esf_new_text_minor)));
            }
            // futureNum has its own bit 0x400, separate from the future selection bit 0x200, so
            // mask 0xc01 leaves the future colors alone.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.futureNum
                    viewModelFutureNum = viewModel.getFutureNum();
                }
            }
            // Tomorrow uses bit 0x80 for selection (mask 0x881) and 0x100 for its number (mask
            // 0x901).
            if ((dirtyFlags & 0x881L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTomorrowSelected
                    isTomorrowSelectedViewModel = viewModel.isTomorrowSelected();
                }
            if ((dirtyFlags & 0x881L) != 0) {
                if(isTomorrowSelectedViewModel) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }
                tomorrowNumColor = ((isTomorrowSelectedViewModel) ? (getColorFromResource(mboundView11, R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView11, com.prinonia.agent.kdd.R.color.esf_new_text_major)));
                llTomorrowBackground = ((isTomorrowSelectedViewModel) ? (getDrawableFromResource(llTomorrow, com.prinonia.mobile.esfagent.R.drawable.esf_shape_orange_circle)) : (getDrawableFromResource(llTomorrow, com.prinonia.mobile.esfagent.R.drawable.esf_shape_white_circle)));
                tomorrowLabelColor = ((isTomorrowSelectedViewModel) ? (getColorFromResource(mboundView12, R.color.esf_new_text_tag_sp)) : (getColorFromResource(mboundView12, com.prinonia.agent.xf.R.color.esf_new_text_minor)));
            }
        }
        // Apply phase. Each block repeats the mask that computed its values, so a view is written
        // only when its inputs were computed in this pass. Writing outside the mask would push the
        // zero colors and null drawables left in the defaults.
        if ((dirtyFlags & 0x803L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.llFormer, llFormerBackground);
            this.mboundView2.setTextColor(formerNumColor);
            this.mboundView3.setTextColor(formerLabelColor);
        }
        // Only a full refresh attaches listeners and the font, so property changes do not reapply
        // them. Tap ids by container: llFormer 1, llYesterday 2, llToday 3, llTomorrow 4, llFuture
        // 5.
        if ((dirtyFlags & 0x800L) != 0) {
            this.llFormer.setOnClickListener(mCallback165);
            this.llFuture.setOnClickListener(mCallback169);
            this.llToday.setOnClickListener(mCallback167);
            this.llTomorrow.setOnClickListener(mCallback168);
            this.llYesterday.setOnClickListener(mCallback166);
            // The font helper is applied only to the five number TextViews; the five label views
            // are not passed to it.
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView11, true);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView14, true);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView2, true);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView5, true);
            com.prinonia.mobile.esfagent.utils.CustomDataBindingUtils.setUseDinFont(this.mboundView8, true);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.llFuture, llFutureBackground);
            this.mboundView14.setTextColor(futureNumColor);
            this.mboundView15.setTextColor(futureLabelColor);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.llToday, llTodayBackground);
            this.mboundView8.setTextColor(todayNumColor);
            this.mboundView9.setTextColor(todayLabelColor);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.llTomorrow, llTomorrowBackground);
            this.mboundView11.setTextColor(tomorrowNumColor);
            this.mboundView12.setTextColor(tomorrowLabelColor);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.llYesterday, llYesterdayBackground);
            this.mboundView5.setTextColor(yesterdayNumColor);
            this.mboundView6.setTextColor(yesterdayLabelColor);
        }
        // Each circle's number text is written only when its own number bit, bit 0x1 or bit 0x800
        // is set. With a null view model, null text is written.
        if ((dirtyFlags & 0x901L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelTomorrowNum);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelFutureNum);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFormerNum);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelYesterdayNum);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTodayNum);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prinonia.mobile.esfagent.dashboard.viewmodel.EsfTakeATripChooseDateVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // All five ids take the same path and call onDateClick with the tapped container. The view
        // model must therefore tell the circles apart by that view. If no view model is set when
        // the tap happens, it does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDateClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDateClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDateClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDateClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDateClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Entry points that take a parent go through DataBindingUtil.inflate with the given attach
     * choice. Those without a parent inflate a detached view and then pass it to bind.
     */
    @NonNull
    public static EsfTakeATripChooseDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfTakeATripChooseDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EsfTakeATripChooseDateBinding>inflate(inflater, R.layout.esf_take_a_trip_choose_date, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfTakeATripChooseDateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the root's layout parameters are not
     * resolved against any parent before bind checks its tag.
     */
    @NonNull
    public static EsfTakeATripChooseDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.esf_take_a_trip_choose_date, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component when none is given.
     */
    @NonNull
    public static EsfTakeATripChooseDateBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfTakeATripChooseDateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other view, including one with no tag,
        // causes a RuntimeException that shows the tag found, instead of a binding over the wrong
        // views.
        if (!"layout/esf_take_a_trip_choose_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfTakeATripChooseDateBinding(bindingComponent, view);
    }
}
