package com.prinonia.agent.xf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.shop.event.ShopMainEvent;
import com.prinonia.agent.xf.shop.viewmodel.ShopMainVM;

/**
 * Binding of fragment_shop_main: the open store (store_content, shown while viewModel.storeVisible)
 * with its four included parts, the "open a shop" entry (tv_open_shop, shown otherwise, a click goes
 * to itemEvent) and the loading cover (fl_loading_bg, viewModel.loadingBgVisible).
 */
public class FragmentShopMainBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.store_content, 1);
        sViewsWithIds.put(R.id.tv_open_shop, 2);
        sViewsWithIds.put(R.id.fl_loading_bg, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final View storeContent;
    @NonNull
    public final View tvOpenShop;
    @NonNull
    public final View flLoadingBg;
    @NonNull
    public final ItemShopMainBusinessCardBinding businessCard;
    @NonNull
    public final ItemShopMainWaitToActiveBinding waitToActive;
    @NonNull
    public final ItemShopMainEntranceBinding entrances;
    @NonNull
    public final ItemShopMainShareBinding share;
    @Nullable
    private ShopMainVM mViewModel;
    @Nullable
    private ShopMainEvent mItemEvent;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShopMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // observable slots: 0 storeVisible, 1 loadingBgVisible
        super(bindingComponent, root, 2);
        // The included parts are bound first: their roots then carry their own binding, so the
        // mapping below leaves them (and their binding_N views) alone.
        this.businessCard = ItemShopMainBusinessCardBinding.bind(root.findViewById(R.id.business_card));
        this.waitToActive = ItemShopMainWaitToActiveBinding.bind(root.findViewById(R.id.wait_to_active));
        this.entrances = ItemShopMainEntranceBinding.bind(root.findViewById(R.id.entrances));
        this.share = ItemShopMainShareBinding.bind(root.findViewById(R.id.share));
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeContent = (View) bindings[1];
        this.tvOpenShop = (View) bindings[2];
        this.flLoadingBg = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        businessCard.invalidateAll();
        waitToActive.invalidateAll();
        entrances.invalidateAll();
        share.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return businessCard.hasPendingBindings() || waitToActive.hasPendingBindings()
                || entrances.hasPendingBindings() || share.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof ShopMainVM) {
            setViewModel((ShopMainVM) variable);
            return true;
        }
        if (variable instanceof ShopMainEvent) {
            setItemEvent((ShopMainEvent) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ShopMainVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Nullable
    public ShopMainVM getViewModel() {
        return mViewModel;
    }

    public void setItemEvent(@Nullable ShopMainEvent itemEvent) {
        this.mItemEvent = itemEvent;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Nullable
    public ShopMainEvent getItemEvent() {
        return mItemEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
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
        final ShopMainVM viewModel = mViewModel;
        final ShopMainEvent itemEvent = mItemEvent;
        if ((dirtyFlags & 0x15L) != 0) {
            ObservableBoolean storeVisible = viewModel != null ? viewModel.storeVisible : null;
            updateRegistration(0, storeVisible);
            boolean visible = storeVisible != null && storeVisible.get();
            storeContent.setVisibility(visible ? View.VISIBLE : View.GONE);
            tvOpenShop.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ObservableBoolean loading = viewModel != null ? viewModel.loadingBgVisible : null;
            updateRegistration(1, loading);
            flLoadingBg.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            tvOpenShop.setOnClickListener(itemEvent == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemEvent.onClick(v, viewModel);
                }
            });
        }
        executeBindingsOn(businessCard);
        executeBindingsOn(waitToActive);
        executeBindingsOn(entrances);
        executeBindingsOn(share);
    }

    @NonNull
    public static FragmentShopMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_shop_main, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentShopMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shop_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopMainBinding(bindingComponent, view);
    }
}
