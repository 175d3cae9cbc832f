/*
 * Shows loading and load-failure states for a screen in two ways: as a fragment added into a
 * container view and found again by tag, or as a full-screen dialog that cannot be cancelled. Both
 * use the nested DialogImpl, which holds a load view and a fail view and swaps them in updateView.
 * The views come from per-helper setters or, when those are unset, from creators registered
 * statically. A tap on the fail view runs the reload Runnable, which updateReloadRunnable can
 * replace.
 */
package com.quavanor.mobile.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.growingio.android.sdk.agent.VdsAgent;

public class LoadingHelper {

    private static final String TAG = LoadingHelper.class.getSimpleName();
    private Runnable reloadRunnable;
    private FragmentManager fragmentManager;
    private int containerId;
    private View loadView;
    private View failView;
    private DialogImpl loadFragment;
    private DialogImpl fullLoader;

    /**
     * These are static, so a creator registered once serves every LoadingHelper that has no view
     * of its own.
     */
    protected static DefaultLoadViewCreator loadViewCreator;
    protected static DefaultFailViewCreator failViewCreator;
    private OnBackPressedListener backPressedListener;

    public interface DefaultLoadViewCreator {
        View createLoadView();
    }

    public interface DefaultFailViewCreator {
        View createFailView();
    }

    public interface OnBackPressedListener {
        void onBackPressed(boolean isLoading);
    }

    public LoadingHelper(FragmentManager fragmentManager, int containerId, Runnable runnable) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        reloadRunnable = runnable;
    }

    public static void setLoadViewCreator(DefaultLoadViewCreator creator) {
        loadViewCreator = creator;
    }

    public static void setFailViewCreator(DefaultFailViewCreator creator) {
        failViewCreator = creator;
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        this.backPressedListener = listener;
    }

    /**
     * A null argument is ignored and the previous view is kept.
     */
    public void setLoadView(View loadView) {
        if (loadView != null) {
            this.loadView = loadView;
        }
    }

    /**
     * Inflated with no parent so it can later be attached to the loader's layout.
     */
    public void setLoadView(Context context, int loadViewRes) {
        this.loadView = LayoutInflater.from(context).inflate(loadViewRes, null);
    }

    public void setFailView(View failView) {
        if (failView != null) {
            this.failView = failView;
        }
    }

    public void setFailView(Context context, int failViewRes) {
        this.failView = LayoutInflater.from(context).inflate(failViewRes, null);
    }

    public View getLoadView() {
        return loadView;
    }

    public View getFailView() {
        return failView;
    }

    public void showLoading() {
        // The container id, as text, serves as the default fragment tag, giving each container one
        // loader fragment.
        showLoading(String.valueOf(containerId));
    }

    public void showLoading(String tag) {
        createLoader(tag);
        // Either a view set on this helper or a registered creator must exist here.
        loadFragment.setLoadView(loadView == null ? loadViewCreator.createLoadView() : loadView);
        hide(loadFragment);
        showFragment(loadFragment);
        // Records the loading state. The view swap happens now only if the fragment's layout
        // already exists.
        loadFragment.updateView(true);
    }

    public void showFullLoading() {
        // Any previous full loader is dismissed first, so fullLoader refers to the one now shown.
        hideFullLoader();
        fullLoader = new DialogImpl().newInstance(true);
        fullLoader.setLoadView(loadView == null ? loadViewCreator.createLoadView() : loadView);
        // An empty listener makes the back key do nothing while loading, because DialogImpl
        // dismisses on back only when no listener is set.
        fullLoader.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void onBackPressed(boolean isLoading) {

            }
        });

        // shown through the GrowingIO agent so the dialog is tracked
        if (!(fullLoader instanceof DialogFragment)) {
            fullLoader.show(fragmentManager, "full_loader");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) fullLoader, fragmentManager, "full_loader");
        }
    }

    public void showLoadFail() {
        showLoadFail(String.valueOf(containerId));
    }

    public void showLoadFail(String tag) {
        createLoader(tag);
        loadFragment.setFailView(failView == null ? failViewCreator.createFailView() : failView);
        hide(loadFragment);
        showFragment(loadFragment);
        // The runnable is read when a tap arrives, not when it is set.
        loadFragment.setReloadRunnable(reloadRunnable);
        loadFragment.updateView(false);
    }

    public void showFullLoadFail() {
        hideFullLoader();
        fullLoader = new DialogImpl().newInstance(false);
        fullLoader.setFailView(failView == null ? failViewCreator.createFailView() : failView);
        // Without a listener, back dismisses the failure dialog. With one, the listener decides
        // and the dialog stays up.
        if (backPressedListener != null) {
            fullLoader.setOnBackPressedListener(backPressedListener);
        }
        fullLoader.setReloadRunnable(reloadRunnable);
        // shown through the GrowingIO agent so the dialog is tracked
        if (!(fullLoader instanceof DialogFragment)) {
            fullLoader.show(fragmentManager, "full_loader");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) fullLoader, fragmentManager, "full_loader");
        }
    }

    public void showFragment(Fragment fragment) {
        try {
            // commitAllowingStateLoss lets this run after the activity has saved its state, at the
            // cost that the change may be lost on restore.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } catch (NullPointerException e) {
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void hide(Fragment fragment) {
        try {
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        } catch (NullPointerException e) {

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void hideLoader() {
        hideLoader(String.valueOf(containerId));
    }

    public void hideLoader(String tag) {
        // Re-reads the fragment by tag instead of trusting the field, and overwrites loadFragment
        // with the result, which may be null.
        loadFragment = (DialogImpl) fragmentManager.findFragmentByTag(tag);
        if (loadFragment != null) {
            hide(loadFragment);
        }
    }

    public void hideFullLoader() {
        if (fullLoader != null) {
            // Dismisses without a state check, so it can run after state is saved. The field still
            // refers to the dismissed instance.
            fullLoader.dismissAllowingStateLoss();
        }
    }

    public void updateReloadRunnable(Runnable reloadRunnable) {
        this.reloadRunnable = reloadRunnable;
    }

    private void createLoader(String tag) {
        loadFragment = (DialogImpl) fragmentManager.findFragmentByTag(tag);
        if (loadFragment == null) {
            loadFragment = new DialogImpl();
            // commit is asynchronous, so the fragment's view is created later. updateView calls
            // made before then have no effect until onViewCreated.
            fragmentManager.beginTransaction().add(containerId, loadFragment, tag).commit();
        }
    }

    public static class DialogImpl extends DialogFragment {
        /**
         * This id is given to the root layout in onCreateView and used in onViewCreated to find it
         * again.
         */
        @IdRes
        int PARENT_VIEW_ID = 100;

        private FrameLayout parentLayout;
        private boolean isLoading = true;
        private View loadView;
        private View failView;
        private Runnable reloadRunnable;
        private OnBackPressedListener onBackPressedListener;

        /**
         * Not a factory: it sets the state on this instance and returns it, so the call chains
         * after new DialogImpl().
         */
        public DialogImpl newInstance(boolean isLoading) {
            this.isLoading = isLoading;
            return this;
        }

        public void setReloadRunnable(Runnable reloadRunnable) {
            this.reloadRunnable = reloadRunnable;
        }

        public void setLoadView(View loadView) {
            this.loadView = loadView;
        }

        public void setFailView(View failView) {
            this.failView = failView;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Not cancelable, so outside touches do nothing and the back key is left to the key
            // listener set in onCreateView.
            super.setCancelable(false);
            super.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
            return super.onCreateDialog(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout rootLayout = new FrameLayout(getContext());
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            rootLayout.setId(PARENT_VIEW_ID);
            // getDialog() is null when the fragment is embedded in a container, so only the
            // full-screen loader gets back-key handling.
            if (getDialog() != null) {
                getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (onBackPressedListener != null) {
                                onBackPressedListener.onBackPressed(isLoading);
                            } else {
                                dismissAllowingStateLoss();
                            }
                            // Returning true consumes the back key, so the dialog's own back
                            // handling never runs.
                            return true;
                        }
                        return false;
                    }
                });
            }
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // A minimum size equal to the display makes the frameless dialog cover the screen.
            rootLayout.setMinimumWidth(displayMetrics.widthPixels);
            rootLayout.setMinimumHeight(displayMetrics.heightPixels);
            return rootLayout;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            parentLayout = (FrameLayout) getView().findViewById(PARENT_VIEW_ID);
            // Applies the state chosen before the view existed, such as the flag from newInstance
            // or an earlier updateView call.
            updateView(isLoading);
        }

        @SuppressWarnings("ConstantConditions")
        public void updateView(boolean isLoading) {
            this.isLoading = isLoading;
            if (parentLayout != null) {
                if (parentLayout.getChildCount() > 0) {
                    parentLayout.removeAllViews();
                }
                if (this.isLoading) {
                    // A View can have only one parent, so a load or fail view still attached to
                    // another layout is detached by clearing that parent before addView.
                    if (loadView != null && loadView.getParent() != null) {
                        ((ViewGroup) loadView.getParent()).removeAllViewsInLayout();
                    }
                    if (loadView != null) {
                        parentLayout.addView(loadView);
                    }
                    // Clearing the touch listener stops taps during loading from triggering a
                    // reload.
                    parentLayout.setOnTouchListener(null);
                } else {
                    if (failView != null && failView.getParent() != null) {
                        ((ViewGroup) failView.getParent()).removeAllViewsInLayout();
                    }
                    parentLayout.addView(failView);
                    parentLayout.setOnTouchListener(onFailViewTouchListener);
                }
            }
        }

        private View.OnTouchListener onFailViewTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (reloadRunnable != null) {
                        reloadRunnable.run();
                    }
                }
                // Every touch is consumed, so views behind the fail view get no input; only the
                // finger-up runs the reload.
                return true;
            }
        };

        public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
            this.onBackPressedListener = onBackPressedListener;
        }
    }
}
