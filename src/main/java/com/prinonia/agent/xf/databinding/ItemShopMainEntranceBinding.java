/*
 * Binds a shop entrance row of nine tappable tiles to a ShopMainEntranceVM and sends their taps to
 * a ShopMainEntranceEvent. Setting either variable, or a change in one of the model's 24
 * observable fields, sets bits in a shared long of dirty flags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the dirty fields, re-registers
 * listeners on them and pushes the values into the tile widgets. Tiles one to four get a count, a
 * new count and a label; tiles five to nine get an icon and a label, and tile five also a
 * notification flag. The root's visibility follows modelVisible, and each click listener carries a
 * fixed source id that _internalCallbackOnClick maps to one event method.
 */
package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.shop.event.ShopMainEntranceEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainEntranceVM;

/**
 * Implements OnClickListener.Listener so that the nine per-tile listeners built in the constructor
 * all call back into this object's _internalCallbackOnClick, each with its own source id.
 */
public class ItemShopMainEntranceBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null here means the layout has no included sub-layouts, so mapBindings collects only the
     * tagged views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Also null, so no view is found by id alone; all ten bound views are located through their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Tiles one to four are ShopMainItemOneLayout widgets fed a total count, a new count and a
     * label. mboundView0 is the root LinearLayout, and its visibility tracks
     * viewModel.modelVisible.
     */
    @NonNull
    private final com.prinonia.agent.xf.ui.widget.ShopMainItemOneLayout mboundView1;
    @NonNull
    private final com.prinonia.agent.xf.ui.widget.ShopMainItemOneLayout mboundView2;
    @NonNull
    private final com.prinonia.agent.xf.ui.widget.ShopMainItemOneLayout mboundView3;
    @NonNull
    private final com.prinonia.agent.xf.ui.widget.ShopMainItemOneLayout mboundView4;
    /**
     * Tiles five to nine are ShopMainItemTwoLayout widgets fed an icon value and a label; tile
     * five additionally receives broadcastNotification through setNotification.
     */
    @NonNull
    private final com.prinonia.agent.xf.ui.widget.ShopMainItemTwoLayout mboundView5;
    @NonNull
    private final com.prinonia.agent.xf.ui.widget.ShopMainItemTwoLayout mboundView6;
    @NonNull
    private final com.prinonia.agent.xf.ui.widget.ShopMainItemTwoLayout mboundView7;
    @NonNull
    private final com.prinonia.agent.xf.ui.widget.ShopMainItemTwoLayout mboundView8;
    @NonNull
    private final com.prinonia.agent.xf.ui.widget.ShopMainItemTwoLayout mboundView9;
    // variables
    @Nullable
    private ShopMainEntranceEvent mClickEvent;
    /**
     * Both variables are nullable. With a null model every tile gets 0, null or false and the root
     * is set to GONE; with a null click event every tap is dropped.
     */
    @Nullable
    private ShopMainEntranceVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each listener wraps a source id from 1 to 9. executeBindings attaches mCallback4 to tile one
     * through mCallback12 to tile nine, so callback N+3 carries id N for tile N. Names and ids
     * differ, and the id, not the field name, decides which event method a tap reaches.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Runs when bind, or an inflate variant that ends in bind, wraps a root view that carries the
     * expected layout tag.
     */
    public ItemShopMainEntranceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 passed to the base class is the number of observable slots this binding can
        // register, which matches the localFieldId cases 0 to 23 in onFieldChange.
        super(bindingComponent, root, 24);
        // Collects the ten tagged views into an array indexed 0 to 9 by their binding tag numbers.
        // The casts below rely on the layout putting the LinearLayout at 0, the ItemOne widgets at
        // 1 to 4 and the ItemTwo widgets at 5 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag once the view has been found; the same step is repeated for every
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prinonia.agent.xf.ui.widget.ShopMainItemOneLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.prinonia.agent.xf.ui.widget.ShopMainItemOneLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prinonia.agent.xf.ui.widget.ShopMainItemOneLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.prinonia.agent.xf.ui.widget.ShopMainItemOneLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.prinonia.agent.xf.ui.widget.ShopMainItemTwoLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.prinonia.agent.xf.ui.widget.ShopMainItemTwoLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.prinonia.agent.xf.ui.widget.ShopMainItemTwoLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.prinonia.agent.xf.ui.widget.ShopMainItemTwoLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.prinonia.agent.xf.ui.widget.ShopMainItemTwoLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 6);
        mCallback8 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 7);
        // Arms the first full bind. Flag 26 makes executeBindings read every field and attach the
        // click listeners; before this call mDirtyFlags still holds its all-ones initial value,
        // which this call replaces.
        invalidateAll();
    }

    /**
     * Assigns flag 26 (0x4000000) instead of OR-ing it in, so any bits already pending are
     * dropped. Flag 26 alone is enough, because every read block and every view update in
     * executeBindings tests a mask that includes it.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the setters and observable callbacks write while
        // executeBindings may be taking its snapshot.
        synchronized (this) {
                mDirtyFlags = 0x4000000L;
        }
        // Only schedules the pass; the views change when executeBindings later runs.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings. No included layouts
     * exist whose pending state would also have to be checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including flag 24 from setClickEvent, even though that flag changes
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know variable ids. Id 98 goes to setClickEvent and 698
     * to setViewModel; any other id is left alone and false is returned, so the caller learns that
     * this layout has no such variable. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setClickEvent((ShopMainEntranceEvent) variable);
        }
        else if (698 == variableId) {
            setViewModel((ShopMainEntranceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable ShopMainEntranceEvent ClickEvent) {
        // The field is stored before the flag is set, so a pass started by that flag already sees
        // the new value.
        this.mClickEvent = ClickEvent;
        // Sets flag 24 and schedules a rebind. No block in executeBindings tests flag 24, because
        // the outer mask 0x6ffffff leaves it out, so a new click event changes no view. It takes
        // effect anyway, because the click callback reads mClickEvent at tap time.
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Tells callbacks registered on this binding that the clickEvent property changed.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Nullable
    public ShopMainEntranceEvent getClickEvent() {
        return mClickEvent;
    }

    /**
     * Sets flag 25 (0x2000000). Every read mask in executeBindings includes it, so a new model
     * causes all 24 fields to be re-read and their listener slots moved from the old model's
     * observables to the new model's.
     */
    public void setViewModel(@Nullable ShopMainEntranceVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Notifies property listeners before the rebind, so they see the new model while the views
        // still show the old values until executeBindings runs.
        notifyPropertyChanged(698);
        super.requestRebind();
    }
    @Nullable
    public ShopMainEntranceVM getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot number given
     * to updateRegistration in executeBindings, which is what makes each cast valid. Returning
     * true asks the base class to schedule a rebind, and false ignores the event. Example: a
     * change on slot 19 (visitorNum) sets 0x80000, so only tile one's count is written on the next
     * pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots and cases must stay in step: if a registration index in executeBindings moves, the
        // case here casts the wrong observable type. An id outside 0 to 23 falls through and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBroadcastTag((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisitorTag((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCallNum((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelVoteTag((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelVisitorNewNum((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelFanNewNum((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelFanNum((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelBroadcastIcon((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelVoteNum((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelVoteNewNum((ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelVillageTag((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelModelVisible((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelCallTag((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelBroadcastNotification((ObservableField<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelXfIcon((ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelFanTag((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelVillageIcon((ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelCallNewNum((ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelCusTag((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelVisitorNum((ObservableInt) object, fieldId);
            case 20 :
                return onChangeViewModelEsfIcon((ObservableInt) object, fieldId);
            case 21 :
                return onChangeViewModelXfTag((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeViewModelEsfTag((ObservableField<String>) object, fieldId);
            case 23 :
                return onChangeViewModelCusIcon((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that an observable's set() reports. Only that id marks
     * flag 0 (broadcastTag) dirty; any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelBroadcastTag(ObservableField<String> ViewModelBroadcastTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, marking 0x2 for visitorTag. Each handler that follows owns one
     * distinct bit, from 0x4 up to 0x800000, matching its slot number as listed in the flag
     * mapping at the end.
     */
    private boolean onChangeViewModelVisitorTag(ObservableField<String> ViewModelVisitorTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallNum(ObservableInt ViewModelCallNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoteTag(ObservableField<String> ViewModelVoteTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisitorNewNum(ObservableInt ViewModelVisitorNewNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFanNewNum(ObservableInt ViewModelFanNewNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFanNum(ObservableInt ViewModelFanNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBroadcastIcon(ObservableInt ViewModelBroadcastIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoteNum(ObservableInt ViewModelVoteNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoteNewNum(ObservableInt ViewModelVoteNewNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVillageTag(ObservableField<String> ViewModelVillageTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * modelVisible is an ObservableBoolean, and its flag 0x800 drives the root view's visibility
     * rather than a tile.
     */
    private boolean onChangeViewModelModelVisible(ObservableBoolean ViewModelModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallTag(ObservableField<String> ViewModelCallTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This field is an ObservableField<Boolean>, so its value can be null; executeBindings unboxes
     * it with false as the default.
     */
    private boolean onChangeViewModelBroadcastNotification(ObservableField<Boolean> ViewModelBroadcastNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelXfIcon(ObservableInt ViewModelXfIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFanTag(ObservableField<String> ViewModelFanTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVillageIcon(ObservableInt ViewModelVillageIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallNewNum(ObservableInt ViewModelCallNewNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCusTag(ObservableField<String> ViewModelCusTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisitorNum(ObservableInt ViewModelVisitorNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEsfIcon(ObservableInt ViewModelEsfIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelXfTag(ObservableField<String> ViewModelXfTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEsfTag(ObservableField<String> ViewModelEsfTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 sets 0x800000, the highest per-field bit; bits 24 to 26 belong to the two variables
     * and to invalidate-all.
     */
    private boolean onChangeViewModelCusIcon(ObservableInt ViewModelCusIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Only the values whose flags are set are read and
     * written, so a single changed count costs one read and one setter call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, null or false, and these defaults are what reach the widgets when the
        // model, or one of its fields, is null.
        int viewModelModelVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBroadcastTag = null;
        // The variables are read once into locals, so the whole pass works with one consistent
        // pair even if a setter runs meanwhile.
        com.prinonia.agent.xf.shop.event.ShopMainEntranceEvent clickEvent = mClickEvent;
        com.prinonia.agent.xf.shop.viewmodel.ShopMainEntranceVM viewModel = mViewModel;
        int viewModelCallNum = 0;
        java.lang.String viewModelVisitorTag = null;
        int viewModelVisitorNewNum = 0;
        boolean viewModelBroadcastNotification = false;
        int viewModelXfIcon = 0;
        java.lang.String viewModelVoteTag = null;
        int viewModelFanNewNum = 0;
        java.lang.String viewModelFanTag = null;
        int viewModelVillageIcon = 0;
        int viewModelFanNum = 0;
        int viewModelCallNewNum = 0;
        java.lang.String viewModelCallTag = null;
        int viewModelBroadcastIcon = 0;
        int viewModelVoteNum = 0;
        int viewModelVoteNewNum = 0;
        java.lang.String viewModelXfTag = null;
        int viewModelCusIcon = 0;
        java.lang.String viewModelCusTag = null;
        java.lang.String viewModelEsfTag = null;
        java.lang.String viewModelVillageTag = null;
        int viewModelVisitorNum = 0;
        int viewModelEsfIcon = 0;

        // 0x6ffffff covers the 24 field bits plus flags 25 and 26. A pass set off only by
        // setClickEvent (flag 24) skips every read and every view write.
        if ((dirtyFlags & 0x6ffffffL) != 0) {

            // Each block's mask is one field bit OR-ed with 0x6000000, so the block runs when that
            // field changed, when the model was replaced, or when everything was invalidated.
            // Example: if only visitorTag changed, dirtyFlags is 0x2, and only the 0x6000002 block
            // runs.
            if ((dirtyFlags & 0x6000001L) != 0) {
                ObservableField<String> viewModelBroadcastTagField = null;
                // The field reference is taken from the model each time the block runs, so after a
                // model swap the new model's observable is the one read and registered.
                if (viewModel != null) {
                    // read viewModel.broadcastTag
                    viewModelBroadcastTagField = viewModel.broadcastTag;
                }
                // Registering in slot 0 moves the listener to the current observable, or drops it
                // when there is no model or no field. Changes on a replaced model therefore stop
                // reaching this binding.
                updateRegistration(0, viewModelBroadcastTagField);
                // get() is called only after the null check; with no field the label stays null
                // and is passed on as null.
                if (viewModelBroadcastTagField != null) {
                    viewModelBroadcastTag = viewModelBroadcastTagField.get();
                }
            }
            if ((dirtyFlags & 0x6000002L) != 0) {
                ObservableField<String> viewModelVisitorTagField = null;
                if (viewModel != null) {
                    // read viewModel.visitorTag
                    viewModelVisitorTagField = viewModel.visitorTag;
                }
                updateRegistration(1, viewModelVisitorTagField);
                if (viewModelVisitorTagField != null) {
                    viewModelVisitorTag = viewModelVisitorTagField.get();
                }
            }
            if ((dirtyFlags & 0x6000004L) != 0) {
                ObservableInt viewModelCallNumField = null;
                if (viewModel != null) {
                    // read viewModel.callNum
                    viewModelCallNumField = viewModel.callNum;
                }
                // Int slots follow the same steps. With no model or field the count stays 0, and
                // tile two's setNum receives 0 instead of keeping its earlier value.
                updateRegistration(2, viewModelCallNumField);
                if (viewModelCallNumField != null) {
                    viewModelCallNum = viewModelCallNumField.get();
                }
            }
            if ((dirtyFlags & 0x6000008L) != 0) {
                ObservableField<String> viewModelVoteTagField = null;
                if (viewModel != null) {
                    // read viewModel.voteTag
                    viewModelVoteTagField = viewModel.voteTag;
                }
                updateRegistration(3, viewModelVoteTagField);
                if (viewModelVoteTagField != null) {
                    viewModelVoteTag = viewModelVoteTagField.get();
                }
            }
            if ((dirtyFlags & 0x6000010L) != 0) {
                ObservableInt viewModelVisitorNewNumField = null;
                if (viewModel != null) {
                    // read viewModel.visitorNewNum
                    viewModelVisitorNewNumField = viewModel.visitorNewNum;
                }
                updateRegistration(4, viewModelVisitorNewNumField);
                if (viewModelVisitorNewNumField != null) {
                    viewModelVisitorNewNum = viewModelVisitorNewNumField.get();
                }
            }
            if ((dirtyFlags & 0x6000020L) != 0) {
                ObservableInt viewModelFanNewNumField = null;
                if (viewModel != null) {
                    // read viewModel.fanNewNum
                    viewModelFanNewNumField = viewModel.fanNewNum;
                }
                updateRegistration(5, viewModelFanNewNumField);
                if (viewModelFanNewNumField != null) {
                    viewModelFanNewNum = viewModelFanNewNumField.get();
                }
            }
            if ((dirtyFlags & 0x6000040L) != 0) {
                ObservableInt viewModelFanNumField = null;
                if (viewModel != null) {
                    // read viewModel.fanNum
                    viewModelFanNumField = viewModel.fanNum;
                }
                updateRegistration(6, viewModelFanNumField);
                if (viewModelFanNumField != null) {
                    viewModelFanNum = viewModelFanNumField.get();
                }
            }
            if ((dirtyFlags & 0x6000080L) != 0) {
                ObservableInt viewModelBroadcastIconField = null;
                if (viewModel != null) {
                    // read viewModel.broadcastIcon
                    viewModelBroadcastIconField = viewModel.broadcastIcon;
                }
                // Icon values come from ObservableInt slots and reach setImg as plain ints; with
                // no model they are 0.
                updateRegistration(7, viewModelBroadcastIconField);
                if (viewModelBroadcastIconField != null) {
                    viewModelBroadcastIcon = viewModelBroadcastIconField.get();
                }
            }
            if ((dirtyFlags & 0x6000100L) != 0) {
                ObservableInt viewModelVoteNumField = null;
                if (viewModel != null) {
                    // read viewModel.voteNum
                    viewModelVoteNumField = viewModel.voteNum;
                }
                updateRegistration(8, viewModelVoteNumField);
                if (viewModelVoteNumField != null) {
                    viewModelVoteNum = viewModelVoteNumField.get();
                }
            }
            if ((dirtyFlags & 0x6000200L) != 0) {
                ObservableInt viewModelVoteNewNumField = null;
                if (viewModel != null) {
                    // read viewModel.voteNewNum
                    viewModelVoteNewNumField = viewModel.voteNewNum;
                }
                updateRegistration(9, viewModelVoteNewNumField);
                if (viewModelVoteNewNumField != null) {
                    viewModelVoteNewNum = viewModelVoteNewNumField.get();
                }
            }
            if ((dirtyFlags & 0x6000400L) != 0) {
                ObservableField<String> viewModelVillageTagField = null;
                if (viewModel != null) {
                    // read viewModel.villageTag
                    viewModelVillageTagField = viewModel.villageTag;
                }
                updateRegistration(10, viewModelVillageTagField);
                if (viewModelVillageTagField != null) {
                    viewModelVillageTag = viewModelVillageTagField.get();
                }
            }
            // Visibility block. When the model or its modelVisible field is null, the value stays
            // false and the root is set to GONE.
            if((dirtyFlags & 0x6000800L) != 0) {
                ObservableBoolean viewModelModelVisible = null;
                boolean viewModelModelVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.modelVisible
                    viewModelModelVisible = viewModel.modelVisible;
                }
                // Slot 11 holds the ObservableBoolean itself, so toggling it later sets flag 0x800
                // through onChangeViewModelModelVisible.
                updateRegistration(11, viewModelModelVisible);
                if(viewModelModelVisible != null) {
                    // read viewModel.modelVisible.get()
                    viewModelModelVisibleGet = viewModelModelVisible.get();
                }
                if((dirtyFlags & 0x6000800L) != 0) {
                    if(viewModelModelVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // read viewModel.modelVisible.get() ? View.VISIBLE : View.GONE
                viewModelModelVisibleViewVISIBLEViewGONE = viewModelModelVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6001000L) != 0) {
                ObservableField<String> viewModelCallTagField = null;
                if (viewModel != null) {
                    // read viewModel.callTag
                    viewModelCallTagField = viewModel.callTag;
                }
                updateRegistration(12, viewModelCallTagField);
                if (viewModelCallTagField != null) {
                    viewModelCallTag = viewModelCallTagField.get();
                }
            }
            // broadcastNotification block, registered in slot 13.
            if ((dirtyFlags & 0x6002000L) != 0) {
                ObservableField<Boolean> viewModelBroadcastNotificationField = null;
                if (viewModel != null) {
                    // read viewModel.broadcastNotification
                    viewModelBroadcastNotificationField = viewModel.broadcastNotification;
                }
                // After registering, DynamicUtil.safeUnbox turns a null Boolean, or a missing
                // field, into false, so setNotification always receives a primitive.
                updateRegistration(13, viewModelBroadcastNotificationField);
                // read viewModel.broadcastNotification.get()
                viewModelBroadcastNotification = DynamicUtil.safeUnbox(viewModelBroadcastNotificationField != null ? viewModelBroadcastNotificationField.get() : null);
            }
            if ((dirtyFlags & 0x6004000L) != 0) {
                ObservableInt viewModelXfIconField = null;
                if (viewModel != null) {
                    // read viewModel.xfIcon
                    viewModelXfIconField = viewModel.xfIcon;
                }
                updateRegistration(14, viewModelXfIconField);
                if (viewModelXfIconField != null) {
                    viewModelXfIcon = viewModelXfIconField.get();
                }
            }
            if ((dirtyFlags & 0x6008000L) != 0) {
                ObservableField<String> viewModelFanTagField = null;
                if (viewModel != null) {
                    // read viewModel.fanTag
                    viewModelFanTagField = viewModel.fanTag;
                }
                updateRegistration(15, viewModelFanTagField);
                if (viewModelFanTagField != null) {
                    viewModelFanTag = viewModelFanTagField.get();
                }
            }
            if ((dirtyFlags & 0x6010000L) != 0) {
                ObservableInt viewModelVillageIconField = null;
                if (viewModel != null) {
                    // read viewModel.villageIcon
                    viewModelVillageIconField = viewModel.villageIcon;
                }
                updateRegistration(16, viewModelVillageIconField);
                if (viewModelVillageIconField != null) {
                    viewModelVillageIcon = viewModelVillageIconField.get();
                }
            }
            if ((dirtyFlags & 0x6020000L) != 0) {
                ObservableInt viewModelCallNewNumField = null;
                if (viewModel != null) {
                    // read viewModel.callNewNum
                    viewModelCallNewNumField = viewModel.callNewNum;
                }
                updateRegistration(17, viewModelCallNewNumField);
                if (viewModelCallNewNumField != null) {
                    viewModelCallNewNum = viewModelCallNewNumField.get();
                }
            }
            if ((dirtyFlags & 0x6040000L) != 0) {
                ObservableField<String> viewModelCusTagField = null;
                if (viewModel != null) {
                    // read viewModel.cusTag
                    viewModelCusTagField = viewModel.cusTag;
                }
                updateRegistration(18, viewModelCusTagField);
                if (viewModelCusTagField != null) {
                    viewModelCusTag = viewModelCusTagField.get();
                }
            }
            if ((dirtyFlags & 0x6080000L) != 0) {
                ObservableInt viewModelVisitorNumField = null;
                if (viewModel != null) {
                    // read viewModel.visitorNum
                    viewModelVisitorNumField = viewModel.visitorNum;
                }
                updateRegistration(19, viewModelVisitorNumField);
                if (viewModelVisitorNumField != null) {
                    viewModelVisitorNum = viewModelVisitorNumField.get();
                }
            }
            if ((dirtyFlags & 0x6100000L) != 0) {
                ObservableInt viewModelEsfIconField = null;
                if (viewModel != null) {
                    // read viewModel.esfIcon
                    viewModelEsfIconField = viewModel.esfIcon;
                }
                updateRegistration(20, viewModelEsfIconField);
                if (viewModelEsfIconField != null) {
                    viewModelEsfIcon = viewModelEsfIconField.get();
                }
            }
            if ((dirtyFlags & 0x6200000L) != 0) {
                ObservableField<String> viewModelXfTagField = null;
                if (viewModel != null) {
                    // read viewModel.xfTag
                    viewModelXfTagField = viewModel.xfTag;
                }
                updateRegistration(21, viewModelXfTagField);
                if (viewModelXfTagField != null) {
                    viewModelXfTag = viewModelXfTagField.get();
                }
            }
            if ((dirtyFlags & 0x6400000L) != 0) {
                ObservableField<String> viewModelEsfTagField = null;
                if (viewModel != null) {
                    // read viewModel.esfTag
                    viewModelEsfTagField = viewModel.esfTag;
                }
                updateRegistration(22, viewModelEsfTagField);
                if (viewModelEsfTagField != null) {
                    viewModelEsfTag = viewModelEsfTagField.get();
                }
            }
            if ((dirtyFlags & 0x6800000L) != 0) {
                ObservableInt viewModelCusIconField = null;
                if (viewModel != null) {
                    // read viewModel.cusIcon
                    viewModelCusIconField = viewModel.cusIcon;
                }
                updateRegistration(23, viewModelCusIconField);
                if (viewModelCusIconField != null) {
                    viewModelCusIcon = viewModelCusIconField.get();
                }
            }
        }
        // Root visibility is written only when modelVisible, the model or invalidate-all is dirty.
        // Example: true gives View.VISIBLE; false, or no model, gives View.GONE.
        if ((dirtyFlags & 0x6000800L) != 0) {
            this.mboundView0.setVisibility(viewModelModelVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on an invalidate-all pass, since they never change.
        // Replacing the model or the click event does not reattach them, because each tap reads
        // both variables fresh.
        if ((dirtyFlags & 0x4000000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback9);
            this.mboundView7.setOnClickListener(mCallback10);
            this.mboundView8.setOnClickListener(mCallback11);
            this.mboundView9.setOnClickListener(mCallback12);
        }
        // Tile one, visitor data. Each setter below runs only when its field bit, the model bit or
        // invalidate-all is set, which is exactly the mask of the block that read the value. If
        // the masks differed, a local default of 0 or null would overwrite the value the widget
        // already shows.
        if ((dirtyFlags & 0x6000010L) != 0) {
            this.mboundView1.setNewNum(viewModelVisitorNewNum);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            this.mboundView1.setNum(viewModelVisitorNum);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
            this.mboundView1.setTag(viewModelVisitorTag);
        }
        // Tile two, call data: new count, total count and callTag.
        if ((dirtyFlags & 0x6020000L) != 0) {
            this.mboundView2.setNewNum(viewModelCallNewNum);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            this.mboundView2.setNum(viewModelCallNum);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            this.mboundView2.setTag(viewModelCallTag);
        }
        // Tile three, fan data: new count, total count and fanTag.
        if ((dirtyFlags & 0x6000020L) != 0) {
            this.mboundView3.setNewNum(viewModelFanNewNum);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            this.mboundView3.setNum(viewModelFanNum);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {
            this.mboundView3.setTag(viewModelFanTag);
        }
        // Tile four, vote data: new count, total count and voteTag.
        if ((dirtyFlags & 0x6000200L) != 0) {
            this.mboundView4.setNewNum(viewModelVoteNewNum);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {
            this.mboundView4.setNum(viewModelVoteNum);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            this.mboundView4.setTag(viewModelVoteTag);
        }
        // Tile five, broadcast data: icon, notification flag and label.
        if ((dirtyFlags & 0x6000080L) != 0) {
            this.mboundView5.setImg(viewModelBroadcastIcon);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {
            this.mboundView5.setNotification(viewModelBroadcastNotification);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            this.mboundView5.setTag(viewModelBroadcastTag);
        }
        // Tile six receives the xfIcon and xfTag values.
        if ((dirtyFlags & 0x6004000L) != 0) {
            this.mboundView6.setImg(viewModelXfIcon);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            this.mboundView6.setTag(viewModelXfTag);
        }
        // Tile seven receives the esfIcon and esfTag values.
        if ((dirtyFlags & 0x6100000L) != 0) {
            this.mboundView7.setImg(viewModelEsfIcon);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {
            this.mboundView7.setTag(viewModelEsfTag);
        }
        // Tile eight receives the cusIcon and cusTag values.
        if ((dirtyFlags & 0x6800000L) != 0) {
            this.mboundView8.setImg(viewModelCusIcon);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {
            this.mboundView8.setTag(viewModelCusTag);
        }
        // Tile nine receives the villageIcon and villageTag values.
        if ((dirtyFlags & 0x6010000L) != 0) {
            this.mboundView9.setImg(viewModelVillageIcon);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            this.mboundView9.setTag(viewModelVillageTag);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickEvent
        com.prinonia.agent.xf.shop.event.ShopMainEntranceEvent clickEvent = mClickEvent;
        // clickEvent != null
        boolean clickEventJavaLangObjectNull = false;
        // viewModel
        com.prinonia.agent.xf.shop.viewmodel.ShopMainEntranceVM viewModel = mViewModel;

        // sourceId is the id fixed in the constructor: 1 calls onClick, 2 gotoCallCus, 3 gotoFan,
        // 4 gotoThumbUp, 5 gotoBroadcast, 6 gotoXf, 7 gotoEsf, 8 gotoCus and 9 gotoVillage. Both
        // variables are read at tap time, so the latest setter values apply without waiting for a
        // rebind. The tapped widget and the current model, which may be null, are passed on as
        // they are, and an id outside 1 to 9 does nothing.
        switch(sourceId) {
            case 6: {
                // A null click event means the tap is dropped; every case repeats this same check.
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {
                    clickEvent.gotoXf(callbackArg_0, viewModel);
                }
                break;
            }
            case 5: {
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {
                    clickEvent.gotoBroadcast(callbackArg_0, viewModel);
                }
                break;
            }
            case 4: {
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {
                    clickEvent.gotoThumbUp(callbackArg_0, viewModel);
                }
                break;
            }
            case 8: {
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {
                    clickEvent.gotoCus(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {
                    clickEvent.gotoFan(callbackArg_0, viewModel);
                }
                break;
            }
            case 9: {
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {
                    clickEvent.gotoVillage(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {
                    clickEvent.gotoCallCus(callbackArg_0, viewModel);
                }
                break;
            }
            case 7: {
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {
                    clickEvent.gotoEsf(callbackArg_0, viewModel);
                }
                break;
            }
            // Tile one, the visitor tile, calls the event's onClick rather than one of its goto
            // methods.
            case 1: {
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {
                    clickEvent.onClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }

    /**
     * Inflates item_shop_main_entrance with the default binding component. attachToRoot decides
     * whether the row is added to root, or whether root only supplies layout params.
     */
    @NonNull
    public static ItemShopMainEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate builds the binding itself, so its result only needs the cast to this
     * class.
     */
    @NonNull
    public static ItemShopMainEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopMainEntranceBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_main_entrance, root, attachToRoot, bindingComponent);
    }
    /**
     * Parentless inflate that uses the default binding component.
     */
    @NonNull
    public static ItemShopMainEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the result directly, so the root view gets no LayoutParams
     * from a parent until it is added to one.
     */
    @NonNull
    public static ItemShopMainEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_shop_main_entrance, null, false), bindingComponent);
    }
    /**
     * Wraps a view that is already inflated, using the default binding component.
     */
    @NonNull
    public static ItemShopMainEntranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Checks the root tag before constructing anything. A view from another layout, or one whose
     * tag has been replaced, throws a RuntimeException naming the tag found, instead of failing
     * later on a cast in the constructor.
     */
    @NonNull
    public static ItemShopMainEntranceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_shop_main_entrance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopMainEntranceBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.broadcastTag
        flag 1 (0x2L): viewModel.visitorTag
        flag 2 (0x4L): viewModel.callNum
        flag 3 (0x8L): viewModel.voteTag
        flag 4 (0x10L): viewModel.visitorNewNum
        flag 5 (0x20L): viewModel.fanNewNum
        flag 6 (0x40L): viewModel.fanNum
        flag 7 (0x80L): viewModel.broadcastIcon
        flag 8 (0x100L): viewModel.voteNum
        flag 9 (0x200L): viewModel.voteNewNum
        flag 10 (0x400L): viewModel.villageTag
        flag 11 (0x800L): viewModel.modelVisible
        flag 12 (0x1000L): viewModel.callTag
        flag 13 (0x2000L): viewModel.broadcastNotification
        flag 14 (0x4000L): viewModel.xfIcon
        flag 15 (0x8000L): viewModel.fanTag
        flag 16 (0x10000L): viewModel.villageIcon
        flag 17 (0x20000L): viewModel.callNewNum
        flag 18 (0x40000L): viewModel.cusTag
        flag 19 (0x80000L): viewModel.visitorNum
        flag 20 (0x100000L): viewModel.esfIcon
        flag 21 (0x200000L): viewModel.xfTag
        flag 22 (0x400000L): viewModel.esfTag
        flag 23 (0x800000L): viewModel.cusIcon
        flag 24 (0x1000000L): clickEvent
        flag 25 (0x2000000L): viewModel
        flag 26 (0x4000000L): invalidate all
        flag 27 (0x8000000L): viewModel.modelVisible.get() == false
        flag 28 (0x10000000L): viewModel.modelVisible.get() == true
    flag mapping end*/
}
