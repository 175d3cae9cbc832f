/*
 * Binds a section with a title, a right-hand text, a container of record rows and an empty-state
 * text to one CommentListViewModel. setRecords or setVariable stores the model, registers it for
 * property callbacks and marks bit 0x1, and onFieldChange routes each observed property change
 * through onChangeRecords to its own bit. executeBindings takes and clears the bits under the
 * lock, re-reads only the properties whose masks are hit, and then updates the title, tvRight's
 * visibility, the record container, and the empty-state text and visibility. The static inflate
 * and bind methods build instances and refuse views not tagged for this layout.
 */
package com.prinonia.mobile.esfagent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.viewmodel.CommentListViewModel;
import com.prinonia.mobile.esfagent.viewmodel.CommentViewModel;

public class EsfRadarDetailCommentItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.LinearLayout mboundView3;

    @NonNull
    private final android.widget.TextView mboundView4;

    @NonNull
    public final android.widget.TextView tvRight;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Nullable
    private CommentListViewModel mRecords;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecords((CommentListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bit map: 0x1 means the model was replaced or notified as a whole; 0x2 is the title; 0x4 is
     * rightShow; 0x8 is the record list with its layout and BR ids; 0x10 is the empty-state text;
     * 0x20 is a full invalidation. The value -1 keeps all bits set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EsfRadarDetailCommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        // Five slots, all found by binding tag because sViewsWithIds is null; tvTitle is bound in
        // this layout, so its tag is cleared like the others.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView3 = ((android.widget.LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((android.widget.TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.tvRight = ((android.widget.TextView) bindings[2]);
        this.tvRight.setTag(null);
        this.tvTitle = ((android.widget.TextView) bindings[1]);
        this.tvTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a full invalidation refreshes
            // every bound view.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the records variable is taken; any other id returns false.
        if (539 == variableId) {
            setRecords((CommentListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecords(@Nullable CommentListViewModel Records) {
        // Moves the slot-0 listener from the previous model to this one; passing null just
        // unregisters it.
        updateRegistration(0, Records);
        this.mRecords = Records;
        synchronized (this) {
            // 0x1 sits in every mask, so a new model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(539);
        super.requestRebind();
    }

    @Nullable
    public CommentListViewModel getRecords() {
        return mRecords;
    }

    // field ids are the generated BR ids of the observed properties
    private boolean onChangeRecords(CommentListViewModel Records, int fieldId) {
        // fieldId 0 is a whole-object change and is treated like a replacement. True from any
        // branch makes the base class schedule a rebind; false for any other id avoids one.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 664) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 556) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 353) {
            // Example: a change reported as 353 sets 0x8, which only mask 0x29 contains, so the
            // container and the hint's visibility are refreshed while the title, tvRight and the
            // hint text are not.
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock lets changes that land during this pass set fresh
        // bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int recordsRightShowViewVISIBLEViewINVISIBLE = 0;
        int recordsRecordsEmptyViewVISIBLEViewGONE = 0;
        java.util.List<CommentViewModel> recordsRecords = null;
        boolean recordsRightShow = false;
        CommentListViewModel records = mRecords;
        java.lang.String recordsEmptyString = null;
        int recordsBrId = 0;
        int recordsLayoutId = 0;
        java.lang.String recordsTitle = null;

        // 0x3f covers all six change bits; the reads are skipped when none is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    // A null model leaves rightShow false, which hides tvRight below.
                    if (records != null) {
                        // read records.rightShow
                        recordsRightShow = records.isRightShow();
                    }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (recordsRightShow) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // INVISIBLE keeps tvRight's space, whereas the empty hint further down uses
                    // GONE and gives its space up.
                    recordsRightShowViewVISIBLEViewINVISIBLE = recordsRightShow ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    // The list and its layout and BR ids are read under one mask and passed
                    // together to the container, so all three come from the same read of the
                    // model.
                    if (records != null) {
                        // read records.records
                        recordsRecords = records.getRecords();
                        // read records.layoutId
                        recordsLayoutId = records.getLayoutId();
                        // read records.brId
                        recordsBrId = records.getBrId();
                    }
                // This check is gated by 0x29, so the hint's visibility is recomputed whenever
                // the list is re-read. A null list counts as size 0, so null or 0 records give
                // VISIBLE. With 3 records the hint is GONE and drops out of the layout.
                if ((dirtyFlags & 0x29L) != 0) {
                    // the empty hint shows only when there are no records
                    boolean recordsRecordsEmpty = (recordsRecords != null ? recordsRecords.size() : 0) == 0;
                    if (recordsRecordsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                    recordsRecordsEmptyViewVISIBLEViewGONE = recordsRecordsEmpty ? View.VISIBLE : View.GONE;
                }


            }
            // Mask 0x23 is bit 0x2 plus the replace and invalidate bits; with a null model the
            // title stays null and tvTitle is cleared.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (records != null) {
                        // read records.title
                        recordsTitle = records.getTitle();
                    }


            }
            // The empty-state text follows its own bit 0x10 and is set even while records exist;
            // only the visibility decides whether it is seen.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (records != null) {
                        // read records.emptyString
                        recordsEmptyString = records.getEmptyString();
                    }


            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // With a null model the container receives layout id 0, BR id 0 and a null list.
            com.prinonia.agent.xf.shop.bingingadapter.ShopBindingAdapter.bindViewGroupWithViewModel(this.mboundView3, recordsLayoutId, recordsBrId, recordsRecords);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setText skips the write when the text is unchanged; a null emptyString leaves the
            // hint blank.
            TextViewBindingAdapter.setText(this.mboundView4, recordsEmptyString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView4.setVisibility(recordsRecordsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.tvRight.setVisibility(recordsRightShowViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, recordsTitle);
        }
    }

    @NonNull
    public static EsfRadarDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root when attachToRoot is true.
        return DataBindingUtil.<EsfRadarDetailCommentItemBinding>inflate(inflater, R.layout.esf_radar_detail_comment_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates and binds the root.
        return bind(inflater.inflate(R.layout.esf_radar_detail_comment_item, null, false), bindingComponent);
    }

    @NonNull
    public static EsfRadarDetailCommentItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EsfRadarDetailCommentItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/esf_radar_detail_comment_item_0; otherwise a
        // RuntimeException naming the tag found is thrown, so a view from another layout is never
        // bound here.
        if (!"layout/esf_radar_detail_comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new EsfRadarDetailCommentItemBinding(bindingComponent, view);
    }
}
