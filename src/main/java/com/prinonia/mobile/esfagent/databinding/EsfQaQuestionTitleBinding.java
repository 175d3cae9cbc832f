/*
 * Binds a question-list header view model to a layout with a row of three tabs and a row of four
 * tag chips. Assigning the model through setTitle registers this binding for the model's property
 * changes. Each change ORs one bit into mDirtyFlags, and executeBindings later takes a snapshot of
 * those bits and updates only the views whose mask includes a set bit. Tab and tag highlighting
 * come from the model's chooseTab and chooseTag integers, and seven click listeners send taps on
 * the tabs and chips back to the model's choose methods. Every read and write of mDirtyFlags
 * happens inside synchronized(this), so flag updates and the snapshot taken in executeBindings
 * never interleave.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAQuestionListTitleVm;

/**
 * Implements Listener so that each OnClickListener field can forward its click here with a numeric
 * source id, which _internalCallbackOnClick then dispatches on.
 */
public class EsfQaQuestionTitleBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    /**
     * The layout includes no other layouts, so mapBindings is given nothing to resolve for
     * includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two view ids that have no binding expression to slots 12 and 13 of the bindings
     * array, so mapBindings puts them where the constructor reads them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_tab_all, 12);
        sViewsWithIds.put(R.id.ll_tab_wait, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1, mboundView3 and mboundView5 are the three clickable tab labels. mboundView2 and
     * mboundView4 are indicators, each visible only under the selected first or second tab.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView6 and mboundView7 share one visibility value and are shown only when chooseTab is
     * 2.
     */
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * mboundView8 to mboundView11 are the tag chips selected by chooseTag values 0, 2, 1 and 3 in
     * that order, matching tagAllStr, tagUserStr, tagGoodStr and tagDeleteStr.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * llTabAll and llTabWait are exposed for callers but have no bound expressions; they come from
     * the id mapping in sViewsWithIds.
     */
    @NonNull
    public final android.widget.RelativeLayout llTabAll;
    @NonNull
    public final android.widget.RelativeLayout llTabWait;
    /**
     * Each listener carries the source id passed to its constructor. The number in the field name
     * is not that id: mCallback28 carries 1 and mCallback34 carries 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Bit 0x1 marks a new or wholly changed model, bits 0x2 to 0x400 mark single properties, and
     * 0x800 requests a full rebind. The initial -1 is replaced by 0x800 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // variables
    @Nullable
    private EsfQAQuestionListTitleVm mTitle;

    /**
     * Captures the bound views, creates the listeners and schedules a first full bind. Callers
     * reach it through bind, which checks the root tag first.
     */
    public EsfQaQuestionTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields; title is local field 0 in setTitle and
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree under root and fills a 14-slot array, with tagged views at their
        // index and the two mapped ids at 12 and 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.llTabAll = (android.widget.RelativeLayout) bindings[12];
        this.llTabWait = (android.widget.RelativeLayout) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view's tag is reset to null, so the tag is not left holding the value
        // mapBindings matched on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so that library lookups from the root can find
        // it.
        setRootTag(root);
        // listeners
        this.mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 7 choose the branch in _internalCallbackOnClick. These listeners are
        // attached to views only inside the 0x800 block of executeBindings.
        this.mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCallback32 = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.mCallback33 = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback34 = new android.databinding.generated.callback.OnClickListener(this, 7);
        // Sets the full-rebind bit, so the first pass fills every view and also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x800 is part of every mask in executeBindings, so a
                // full pass needs no other bit.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x800 before the first pass, means the views may be
            // stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 664: id of the "title" variable
        if (664 == variableId) {
            setTitle((EsfQAQuestionListTitleVm) variable);
        }
        else {
            // An unknown id returns false, which tells the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null because every model read in executeBindings is null-guarded. A null model gives
     * null texts and a hidden wait-tab label. It also leaves tab 0 and tag 0 styled as selected,
     * because chooseTab and chooseTag keep their default of 0.
     */
    public void setTitle(@Nullable EsfQAQuestionListTitleVm Title) {
        // Moves the property-change registration for local field 0 to the new model, so later
        // notifications from that model reach onFieldChange.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 is in every mask except the listener block, so a new model refreshes all
            // bound values. The listeners are not reattached because they already read mTitle at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its title variable, id 664, has changed.
        notifyPropertyChanged(664);
        super.requestRebind();
    }
    @Nullable
    public EsfQAQuestionListTitleVm getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((EsfQAQuestionListTitleVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the model to its dirty bit. Returning true asks the base class to
     * schedule a rebind; returning false leaves the views as they are.
     */
    private boolean onChangeTitle(EsfQAQuestionListTitleVm Title, int fieldId) {
        // Field 0 means every property may have changed, so it sets the same 0x1 bit as setTitle.
        if (fieldId == 0) {
            // whole object
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // allTitle
            synchronized(this) {
                    // Bit 0x2 is read under mask 0x803 (0x800 | 0x2 | 0x1), so a change to
                    // allTitle rebinds only mboundView1's text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 95) {
            // chooseTab
            synchronized(this) {
                    // Bit 0x4 feeds mask 0x805, which restyles all three tabs and their indicators
                    // together, because selecting one tab deselects the other two.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 707) {
            // waitAnswerTitle
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 618) {
            // showWaitQuestion
            synchronized(this) {
                    // Bit 0x10 feeds mask 0x811, which only changes the visibility of mboundView3.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 484) {
            // overAnswerTitle
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 96) {
            // chooseTag
            synchronized(this) {
                    // Bit 0x40 feeds mask 0x841, which recomputes the text color and background of
                    // all four chips at once.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 640) {
            // tagAllStr
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 646) {
            // tagUserStr
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 642) {
            // tagGoodStr
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 641) {
            // tagDeleteStr
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Property ids that this layout does not read return false and cause no rebind.
        return false;
    }

    /**
     * Runs one binding pass. It reads only the model properties whose bits are dirty, derives
     * colors, drawables and visibilities from them, then applies each value to the views whose
     * mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the field under the lock. A change reported during this
        // pass therefore sets fresh bits for the next pass instead of being wiped out by a late
        // reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleOverAnswerTitle = null;
        java.lang.String titleAllTitle = null;
        java.lang.String titleTagDeleteStr = null;
        // mTitle is read once, so every value in this pass comes from the same model even if
        // setTitle runs meanwhile.
        com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAQuestionListTitleVm title = mTitle;
        java.lang.String titleTagGoodStr = null;
        java.lang.String titleTagAllStr = null;
        java.lang.String titleTagUserStr = null;
        java.lang.String titleWaitAnswerTitle = null;
        // These defaults remain when the model is null: false here becomes View.GONE, and 0 for
        // chooseTab and chooseTag selects the first tab and first chip.
        boolean titleShowWaitQuestion = false;
        int titleWaitAnswerVisibility = 0;
        int titleChooseTag = 0;
        boolean titleChooseTagInt0 = false;
        boolean titleChooseTagInt1 = false;
        boolean titleChooseTagInt2 = false;
        boolean titleChooseTagInt3 = false;
        int tagAllTextColor = 0;
        int tagUserTextColor = 0;
        int tagGoodTextColor = 0;
        int tagDeleteTextColor = 0;
        android.graphics.drawable.Drawable tagAllBackground = null;
        android.graphics.drawable.Drawable tagUserBackground = null;
        android.graphics.drawable.Drawable tagGoodBackground = null;
        android.graphics.drawable.Drawable tagDeleteBackground = null;
        int titleChooseTab = 0;
        boolean titleChooseTabInt0 = false;
        boolean titleChooseTabInt1 = false;
        boolean titleChooseTabInt2 = false;
        int tabAllTextColor = 0;
        int tabWaitTextColor = 0;
        int tabOverTextColor = 0;
        int tabAllIndicatorVisibility = 0;
        int tabWaitIndicatorVisibility = 0;
        int tabOverVisibility = 0;

        // 0xfff covers every bit from 0x1 to 0x800, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0x811 is a full rebind, a new model or a change to showWaitQuestion; only
            // mboundView3's visibility depends on it.
            if ((dirtyFlags & 0x811L) != 0) {

                    if (title != null) {
                        // read title.showWaitQuestion
                        titleShowWaitQuestion = title.isShowWaitQuestion();
                    }
                if((dirtyFlags & 0x811L) != 0) {
                    if(titleShowWaitQuestion) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read title.showWaitQuestion ? View.VISIBLE : View.GONE
                    titleWaitAnswerVisibility = ((titleShowWaitQuestion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x841 is a full rebind, a new model or a change to chooseTag. The four equality
            // tests exclude each other, so at most one chip is styled as selected; a value outside
            // 0 to 3 leaves all four gray.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (title != null) {
                        // read title.chooseTag
                        titleChooseTag = title.getChooseTag();
                    }


                    // read title.chooseTag == 0
                    titleChooseTagInt0 = (titleChooseTag) == (0);
                    // read title.chooseTag == 3
                    titleChooseTagInt3 = (titleChooseTag) == (3);
                    // read title.chooseTag == 2
                    titleChooseTagInt2 = (titleChooseTag) == (2);
                    // read title.chooseTag == 1
                    titleChooseTagInt1 = (titleChooseTag) == (1);
                if((dirtyFlags & 0x841L) != 0) {
                    if(titleChooseTagInt0) {
                            dirtyFlags |= 0x2000000L | 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L | 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x841L) != 0) {
                    if(titleChooseTagInt3) {
                            dirtyFlags |= 0x8000L | 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L | 0x10000L;
                    }
                }
                if((dirtyFlags & 0x841L) != 0) {
                    if(titleChooseTagInt2) {
                            dirtyFlags |= 0x800000L | 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L | 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0x841L) != 0) {
                    if(titleChooseTagInt1) {
                            dirtyFlags |= 0x20000000L | 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L | 0x4000000000L;
                    }
                }

                // read title.chooseTag == 0 ? @color/white : @color/esf_new_text_assist
                tagAllTextColor = (titleChooseTagInt0) ? (getColorFromResource(mboundView8, com.quavanor.rent.R.color.white)) : (getColorFromResource(mboundView8, com.prinonia.agent.xf.R.color.esf_new_text_assist));
                // Example: chooseTag 2 gives mboundView9 white text on the
                // esf_bg_rectangle_tag_sunpan_2_radius background. mboundView8, mboundView10 and
                // mboundView11 get the assist color on esf_bg_rectangle_gray_4.
                if(titleChooseTagInt0) {
                            tagAllBackground = getDrawableFromResource(mboundView8, com.quavanor.mobile.agent.R.drawable.esf_bg_rectangle_tag_sunpan_2_radius);
                }
                else {
                            tagAllBackground = getDrawableFromResource(mboundView8, R.drawable.esf_bg_rectangle_gray_4);
                }
                if(titleChooseTagInt3) {
                            tagDeleteBackground = getDrawableFromResource(mboundView11, com.quavanor.mobile.agent.R.drawable.esf_bg_rectangle_tag_sunpan_2_radius);
                }
                else {
                            tagDeleteBackground = getDrawableFromResource(mboundView11, R.drawable.esf_bg_rectangle_gray_4);
                }
                // read title.chooseTag == 3 ? @color/white : @color/esf_new_text_assist
                tagDeleteTextColor = (titleChooseTagInt3) ? (getColorFromResource(mboundView11, com.quavanor.rent.R.color.white)) : (getColorFromResource(mboundView11, com.prinonia.agent.xf.R.color.esf_new_text_assist));
                if(titleChooseTagInt2) {
                            tagUserBackground = getDrawableFromResource(mboundView9, com.quavanor.mobile.agent.R.drawable.esf_bg_rectangle_tag_sunpan_2_radius);
                }
                else {
                            tagUserBackground = getDrawableFromResource(mboundView9, R.drawable.esf_bg_rectangle_gray_4);
                }
                // read title.chooseTag == 2 ? @color/white : @color/esf_new_text_assist
                tagUserTextColor = (titleChooseTagInt2) ? (getColorFromResource(mboundView9, com.quavanor.rent.R.color.white)) : (getColorFromResource(mboundView9, com.prinonia.agent.xf.R.color.esf_new_text_assist));
                // read title.chooseTag == 1 ? @color/white : @color/esf_new_text_assist
                tagGoodTextColor = (titleChooseTagInt1) ? (getColorFromResource(mboundView10, com.quavanor.rent.R.color.white)) : (getColorFromResource(mboundView10, com.prinonia.agent.xf.R.color.esf_new_text_assist));
                if(titleChooseTagInt1) {
                            tagGoodBackground = getDrawableFromResource(mboundView10, com.quavanor.mobile.agent.R.drawable.esf_bg_rectangle_tag_sunpan_2_radius);
                }
                else {
                            tagGoodBackground = getDrawableFromResource(mboundView10, R.drawable.esf_bg_rectangle_gray_4);
                }
            }


            // Each plain-text property below is read only when its own bit, 0x1 or 0x800 is set.
            // For example, overAnswerTitle uses 0x821, which is 0x800 | 0x20 | 0x1.
            if ((dirtyFlags & 0x821L) != 0) {

                    if (title != null) {
                        // read title.overAnswerTitle
                        titleOverAnswerTitle = title.getOverAnswerTitle();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (title != null) {
                        // read title.tagAllStr
                        titleTagAllStr = title.getTagAllStr();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (title != null) {
                        // read title.tagGoodStr
                        titleTagGoodStr = title.getTagGoodStr();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (title != null) {
                        // read title.tagDeleteStr
                        titleTagDeleteStr = title.getTagDeleteStr();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (title != null) {
                        // read title.waitAnswerTitle
                        titleWaitAnswerTitle = title.getWaitAnswerTitle();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (title != null) {
                        // read title.tagUserStr
                        titleTagUserStr = title.getTagUserStr();
                    }
            }
            if ((dirtyFlags & 0x803L) != 0) {

                    if (title != null) {
                        // read title.allTitle
                        titleAllTitle = title.getAllTitle();
                    }
            }


            // Mask 0x805 is a full rebind, a new model or a change to chooseTab. Tab indexes 0, 1
            // and 2 exclude each other; any other value gives every tab the assist color and hides
            // all indicators.
            if ((dirtyFlags & 0x805L) != 0) {

                    if (title != null) {
                        // read title.chooseTab
                        titleChooseTab = title.getChooseTab();
                    }


                    // read title.chooseTab == 2
                    titleChooseTabInt2 = (titleChooseTab) == (2);
                    // read title.chooseTab == 0
                    titleChooseTabInt0 = (titleChooseTab) == (0);
                    // read title.chooseTab == 1
                    titleChooseTabInt1 = (titleChooseTab) == (1);
                // Example: chooseTab 1 gives mboundView3 the major text color and mboundView4
                // visibility 0 (View.VISIBLE). mboundView1 and mboundView5 get the assist color,
                // and mboundView2, mboundView6 and mboundView7 get 8 (View.GONE).
                if((dirtyFlags & 0x805L) != 0) {
                    if(titleChooseTabInt2) {
                            dirtyFlags |= 0x200000L | 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L | 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x805L) != 0) {
                    if(titleChooseTabInt0) {
                            dirtyFlags |= 0x80000L | 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L | 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0x805L) != 0) {
                    if(titleChooseTabInt1) {
                            dirtyFlags |= 0x2000L | 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L | 0x4000000L;
                    }
                }


                    // read title.chooseTab == 2 ? @color/esf_new_text_major : @color/esf_new_text_assist
                    tabOverTextColor = ((titleChooseTabInt2) ? (getColorFromResource(mboundView5, com.prinonia.agent.kdd.R.color.esf_new_text_major)) : (getColorFromResource(mboundView5, com.prinonia.agent.xf.R.color.esf_new_text_assist)));
                    // read title.chooseTab == 2 ? 0 : 8
                    tabOverVisibility = ((titleChooseTabInt2) ? (0) : (8));
                    // read title.chooseTab == 0 ? @color/esf_new_text_major : @color/esf_new_text_assist
                    tabAllTextColor = ((titleChooseTabInt0) ? (getColorFromResource(mboundView1, com.prinonia.agent.kdd.R.color.esf_new_text_major)) : (getColorFromResource(mboundView1, com.prinonia.agent.xf.R.color.esf_new_text_assist)));
                    // read title.chooseTab == 0 ? 0 : 8
                    tabAllIndicatorVisibility = ((titleChooseTabInt0) ? (0) : (8));
                    // read title.chooseTab == 1 ? @color/esf_new_text_major : @color/esf_new_text_assist
                    tabWaitTextColor = ((titleChooseTabInt1) ? (getColorFromResource(mboundView3, com.prinonia.agent.kdd.R.color.esf_new_text_major)) : (getColorFromResource(mboundView3, com.prinonia.agent.xf.R.color.esf_new_text_assist)));
                    // read title.chooseTab == 1 ? 0 : 8
                    tabWaitIndicatorVisibility = ((titleChooseTabInt1) ? (0) : (8));
            }
        }
        // From here on, values are applied under the same masks used to compute them, so a view is
        // touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0x805L) != 0) {

            this.mboundView1.setTextColor(tabAllTextColor);
            this.mboundView3.setTextColor(tabWaitTextColor);
            this.mboundView5.setTextColor(tabOverTextColor);
            // mboundView6 and mboundView7 both follow the third tab, using the single value
            // computed from chooseTab == 2.
            this.mboundView6.setVisibility(tabOverVisibility);
            this.mboundView7.setVisibility(tabOverVisibility);
            this.mboundView2.setVisibility(tabAllIndicatorVisibility);
            this.mboundView4.setVisibility(tabWaitIndicatorVisibility);
        }
        // The four chips are updated as a group so that the old selection loses its highlight in
        // the same pass that the new one gains it.
        if ((dirtyFlags & 0x841L) != 0) {

            this.mboundView10.setTextColor(tagGoodTextColor);
            this.mboundView11.setTextColor(tagDeleteTextColor);
            this.mboundView8.setTextColor(tagAllTextColor);
            this.mboundView9.setTextColor(tagUserTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, tagGoodBackground);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, tagAllBackground);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, tagDeleteBackground);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, tagUserBackground);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, titleTagGoodStr);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, titleTagDeleteStr);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleAllTitle);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, titleOverAnswerTitle);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleWaitAnswerTitle);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, titleTagAllStr);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, titleTagUserStr);
        }
        // mboundView3 is the second tab label. When showWaitQuestion is false it is set to GONE,
        // which also takes that tab's click target out of the layout.
        if ((dirtyFlags & 0x811L) != 0) {

            this.mboundView3.setVisibility(titleWaitAnswerVisibility);
        }
        // Listeners are attached only on a full rebind. Because they read mTitle at click time, a
        // later setTitle does not need to attach them again.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView1.setOnClickListener(mCallback28);
            this.mboundView10.setOnClickListener(mCallback33);
            this.mboundView11.setOnClickListener(mCallback34);
            this.mboundView3.setOnClickListener(mCallback29);
            this.mboundView5.setOnClickListener(mCallback30);
            this.mboundView8.setOnClickListener(mCallback31);
            this.mboundView9.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // title
        com.prinonia.mobile.esfagent.questionanswer.viewmodel.EsfQAQuestionListTitleVm title = mTitle;
        // title != null
        boolean titleJavaLangObjectNull = false;



        // mTitle is read into a local once, so the null check and the call use the same object.
        // With no model set, every click is ignored.
        switch(sourceId) {
            // Ids 1 to 3 are the tabs (mboundView1, mboundView3, mboundView5) and call the model's
            // tab methods with the clicked view.
            case 1: {
                titleJavaLangObjectNull = (title) != (null);
                if(titleJavaLangObjectNull) {
                    title.chooseAll(callbackArg_0);
                }
                break;
            }
            case 2: {
                titleJavaLangObjectNull = (title) != (null);
                if(titleJavaLangObjectNull) {
                    title.chooseWaitAnswer(callbackArg_0);
                }
                break;
            }
            case 3: {
                titleJavaLangObjectNull = (title) != (null);
                if(titleJavaLangObjectNull) {
                    title.chooseOverAnswer(callbackArg_0);
                }
                break;
            }
            // Ids 4 to 7 are the chips mboundView8, mboundView9, mboundView10 and mboundView11,
            // calling chooseAllTAG, chooseUserTAG, chooseGoodTAG and chooseDeleteTAG.
            case 4: {
                titleJavaLangObjectNull = (title) != (null);
                if(titleJavaLangObjectNull) {
                    title.chooseAllTAG(callbackArg_0);
                }
                break;
            }
            case 5: {
                titleJavaLangObjectNull = (title) != (null);
                if(titleJavaLangObjectNull) {
                    title.chooseUserTAG(callbackArg_0);
                }
                break;
            }
            case 6: {
                titleJavaLangObjectNull = (title) != (null);
                if(titleJavaLangObjectNull) {
                    title.chooseGoodTAG(callbackArg_0);
                }
                break;
            }
            case 7: {
                titleJavaLangObjectNull = (title) != (null);
                if(titleJavaLangObjectNull) {
                    title.chooseDeleteTAG(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Inflates with the default binding component, and attaches to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static EsfQaQuestionTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfQaQuestionTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root view.
        return (EsfQaQuestionTitleBinding)android.databinding.DataBindingUtil.<EsfQaQuestionTitleBinding>inflate(inflater, com.quavanor.mobile.agent.R.layout.esf_qa_question_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EsfQaQuestionTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfQaQuestionTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not generated from a
        // parent, then binds the detached view.
        return bind(inflater.inflate(com.quavanor.mobile.agent.R.layout.esf_qa_question_title, null, false), bindingComponent);
    }
    @NonNull
    public static EsfQaQuestionTitleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EsfQaQuestionTitleBinding bind(@NonNull android.view.View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag. Any other view fails at once with a
        // RuntimeException that shows the tag it found, printed as "null" when the tag is missing.
        if (!"layout/esf_qa_question_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EsfQaQuestionTitleBinding(bindingComponent, view);
    }
}
