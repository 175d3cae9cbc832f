/*
 * Binds the esf_fragment_my profile layout to an EsfMyVM view model and one click listener. The
 * constructor maps the inflated views by index, then invalidateAll marks everything dirty and
 * requests a rebind. Setters and view model notifications set bits in dirtyFlags. executeBindings
 * takes and clears those bits under the instance lock and pushes only the affected groups to the
 * views: 0x1 for view model data, 0x2 for the listener, 0x4 for everything. The static inflate and
 * bind methods build the binding from that layout.
 */
package com.quavanor.mobile.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.utils.DataBindingUtils;
import com.prinonia.mobile.esfagent.viewmodel.EsfMyVM;

public class EsfFragmentMyBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	/**
	 * Views with no binding expressions are found by id and given the fixed indexes 19 to 21; the
	 * other indexes come from layout tags, which the constructor clears with setTag(null).
	 */
	private static final SparseIntArray viewIdsToIndex = new SparseIntArray();
	static {
		viewIdsToIndex.put(R.id.esf_my_refreshlayout, 19);
		viewIdsToIndex.put(R.id.esf_main_no_empty_v, 20);
		viewIdsToIndex.put(R.id.esf_my_baseinfo_ll, 21);
	}

	/**
	 * Pending-work bits: 0x1 view model, 0x2 listener, 0x4 set by invalidateAll. It starts at -1,
	 * so hasPendingBindings reports true before the first invalidateAll.
	 */
	private long dirtyFlags = -1;

	public final Button actionButton;
	public final TextView companyView;
	public final RoundedImageView coverImage;
	public final TextView departmentView;
	public final TextView feedbackView;
	public final RelativeLayout headerLayout;
	private final LinearLayout infoLayout;
	public final ImageView levelIcon;
	public final TextView logoutView;
	public final TextView nameView;
	public final TextView phoneView;
	public final LinearLayout rootLayout;
	public final SwipeRefreshLayout refreshLayout;
	public final NestedScrollView scrollView;
	public final TextView settingView;
	public final TextView statFourView;
	public final TextView statOneView;
	public final TextView statThreeView;
	public final TextView statTwoView;
	public final TextView titleView;
	public final ImageView avatarImage;
	public final TextView visitTipView;

    private android.view.View.OnClickListener clickListener;
    private EsfMyVM viewModel;

	public EsfFragmentMyBinding(DataBindingComponent bindingComponent, View root) {
		// The 1 is the count of observed objects; slot 0 is the view model registered in
		// setViewModel.
		super(bindingComponent, root, 1);
		// 22 is the size of the bindings array, covering indexes 0 to 21.
		final Object[] bindings = mapBindings(bindingComponent, root, 22, includedLayouts, viewIdsToIndex);
		this.actionButton = (Button) bindings[2];
		this.actionButton.setTag(null);
		this.companyView = (TextView) bindings[4];
		this.companyView.setTag(null);
		this.coverImage = (RoundedImageView) bindings[3];
		this.coverImage.setTag(null);
		this.departmentView = (TextView) bindings[6];
		this.departmentView.setTag(null);
		this.feedbackView = (TextView) bindings[16];
		this.feedbackView.setTag(null);
		// The id-mapped views at indexes 19 to 21 are not retagged.
		this.headerLayout = (RelativeLayout) bindings[21];
		this.infoLayout = (LinearLayout) bindings[1];
		this.infoLayout.setTag(null);
		this.levelIcon = (ImageView) bindings[5];
		this.levelIcon.setTag(null);
		this.logoutView = (TextView) bindings[12];
		this.logoutView.setTag(null);
		this.nameView = (TextView) bindings[17];
		this.nameView.setTag(null);
		this.phoneView = (TextView) bindings[10];
		this.phoneView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.refreshLayout = (SwipeRefreshLayout) bindings[19];
		this.scrollView = (NestedScrollView) bindings[20];
		this.settingView = (TextView) bindings[18];
		this.settingView.setTag(null);
		this.statFourView = (TextView) bindings[7];
		this.statFourView.setTag(null);
		this.statOneView = (TextView) bindings[14];
		this.statOneView.setTag(null);
		this.statThreeView = (TextView) bindings[13];
		this.statThreeView.setTag(null);
		this.statTwoView = (TextView) bindings[15];
		this.statTwoView.setTag(null);
		this.titleView = (TextView) bindings[11];
		this.titleView.setTag(null);
		this.avatarImage = (ImageView) bindings[9];
		this.avatarImage.setTag(null);
		this.visitTipView = (TextView) bindings[8];
		this.visitTipView.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the first executeBindings fills every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 falls inside both the 0x5 and 0x6 masks, so a full invalidation refreshes view
			// model data and listeners alike.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Ids 168 and 169 select the listener and the view model; any other id returns false to
		// tell the caller it was not handled.
		if (168 == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
		} else if (169 == variableId) {
			setViewModel((EsfMyVM) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setClickListener(android.view.View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(168);
		super.requestRebind();
	}
	public android.view.View.OnClickListener getClickListener() {
		return clickListener;
	}
	public void setViewModel(EsfMyVM viewModel) {
		// Registers the model in slot 0 so its change notifications reach onFieldChange; a new
		// model replaces the earlier registration.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(169);
		super.requestRebind();
	}
	public EsfMyVM getViewModel() {
		return viewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0, the view model, is observed; returning true asks for a rebind.
		switch (localFieldId) {
			case 0 :
				return onViewModelChanged((EsfMyVM) object, fieldId);
		}
		return false;
	}
	private boolean onViewModelChanged(EsfMyVM ViewModel, int fieldId) {
		switch (fieldId) {
			// Only field id 0 marks the view model group dirty; other field ids return false and
			// cause no rebind.
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing under the lock means changes arriving during this pass set
			// fresh bits and schedule another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String viewModelName = null;
		java.lang.String viewModelCompany = null;
		java.lang.String viewModelPortraitUrl = null;
		java.lang.String viewModelDepartment = null;
		boolean viewModelInfoExist = false;
		boolean viewModelIsVisit = false;
		android.view.View.OnClickListener clickListener = this.clickListener;
		EsfMyVM viewModel = this.viewModel;
		int viewModelLevelIcon = 0;
		java.lang.String viewModelPhone = null;
		int viewModelIsVisitViewGONEViewVISIBLE = 0;
		int viewModelInfoExistViewGONEViewVISIBLE = 0;
		int viewModelIsVisitViewVISIBLEViewGONE = 0;

		// Mask 0x5 matches a view model change or a full invalidation. With a null model every
		// value keeps its default: texts become null, levelIcon gets 0, and false flags make
		// visitTip and infoLayout visible and hide the avatar.
		if ((dirtyFlags & 0x5L) != 0) {



				if (viewModel != null) {
					// read viewModel.name
					viewModelName = viewModel.getName();
					// read viewModel.company
					viewModelCompany = viewModel.getCompany();
					// read viewModel.levelIcon
					viewModelLevelIcon = viewModel.getLevelIcon();
					// read viewModel.isVisit
					viewModelIsVisit = viewModel.isVisit();
					// read viewModel.infoExist
					viewModelInfoExist = viewModel.isInfoExist();
					// read viewModel.department
					viewModelDepartment = viewModel.getDepartment();
					// read viewModel.phone
					viewModelPhone = viewModel.getPhone();
					// read viewModel.portraitUrl
					viewModelPortraitUrl = viewModel.getPortraitUrl();
				}
			if ((dirtyFlags & 0x5L) != 0) {
				if(viewModelIsVisit) {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
				}
			}
			if ((dirtyFlags & 0x5L) != 0) {
				if(viewModelInfoExist) {
						dirtyFlags |= 0x100L;
				}
				else {
						dirtyFlags |= 0x80L;
				}
			}


				// read viewModel.isVisit ? View.GONE : View.VISIBLE
				viewModelIsVisitViewGONEViewVISIBLE = ((viewModelIsVisit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
				// read viewModel.isVisit ? View.VISIBLE : View.GONE
				viewModelIsVisitViewVISIBLEViewGONE = ((viewModelIsVisit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
				// read viewModel.infoExist ? View.GONE : View.VISIBLE
				viewModelInfoExistViewGONEViewVISIBLE = ((viewModelInfoExist) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}
		// Visit state is mirrored: when isVisit is true the tip hides and the avatar shows, and
		// the reverse when false; infoLayout shows only when infoExist is false.
		if ((dirtyFlags & 0x5L) != 0) {

			this.visitTipView.setVisibility(viewModelIsVisitViewGONEViewVISIBLE);
			this.avatarImage.setVisibility(viewModelIsVisitViewVISIBLEViewGONE);
			TextViewBindingAdapter.setText(this.phoneView, viewModelPhone);
			TextViewBindingAdapter.setText(this.titleView, viewModelName);
			DataBindingUtils.setResourceSrc(this.levelIcon, viewModelLevelIcon);
			TextViewBindingAdapter.setText(this.companyView, viewModelCompany);
			DataBindingUtils.loadImage(this.coverImage, viewModelPortraitUrl);
			TextViewBindingAdapter.setText(this.departmentView, viewModelDepartment);
			this.infoLayout.setVisibility(viewModelInfoExistViewGONEViewVISIBLE);
		}
		// Mask 0x6 matches a listener change or a full invalidation; the same listener goes to all
		// nine clickable views, so handlers must tell them apart by the view passed in.
		if ((dirtyFlags & 0x6L) != 0) {

			this.actionButton.setOnClickListener(clickListener);
			this.nameView.setOnClickListener(clickListener);
			this.settingView.setOnClickListener(clickListener);
			this.statOneView.setOnClickListener(clickListener);
			this.statTwoView.setOnClickListener(clickListener);
			this.statThreeView.setOnClickListener(clickListener);
			this.statFourView.setOnClickListener(clickListener);
			this.logoutView.setOnClickListener(clickListener);
			this.feedbackView.setOnClickListener(clickListener);
		}
	}
	/**
	 * These overloads use the default binding component. The attach form goes through
	 * DataBindingUtil; the detached form inflates with no parent and binds directly.
	 */
	public static EsfFragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static EsfFragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (EsfFragmentMyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.esf_fragment_my, root, attachToRoot, bindingComponent);
	}
	public static EsfFragmentMyBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static EsfFragmentMyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.esf_fragment_my, null, false), bindingComponent);
	}
	public static EsfFragmentMyBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static EsfFragmentMyBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects a root whose tag does not match this layout's tag, so a binding is never built
		// over a different layout.
		if (!"layout/esf_fragment_my_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new EsfFragmentMyBinding(bindingComponent, view);
	}
}
