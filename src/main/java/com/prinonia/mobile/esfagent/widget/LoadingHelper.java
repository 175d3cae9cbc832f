/*
 * Shows a loading indicator or a tap-to-retry failure view for a screen behind one facade that
 * forwards showLoading, showLaderr and hide to a LoadingAdapter. LoadingAdapterIMPL1 is a Fragment
 * added hidden into a container and later shown or hidden, switching between its loading and
 * failure panes from its type field. LoadingAdapterIMPL2 and LoadingAdapterIMPL3 instead create a
 * fresh non-cancelable, frameless DialogFragment on each show call, dismissing the previous one
 * first. In each adapter a touch ending on the failure view runs the reload Runnable when one is
 * set, and the network state at display time picks which failure layout or pane appears.
 */
package com.prinonia.mobile.esfagent.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.Logger;
import com.prinonia.mobile.esfagent.utils.Toolkit;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LoadingHelper {

    /**
     * State values shared by LoadingAdapterIMPL1's type field and the dialogs' mType to choose
     * between the loading view and the failure view.
     */
    public static final int LOADING = 0;
    public static final int LOADFAIL = 1;

    /**
     * Null-checked by showLoading, showLaderr and hide, but not by update.
     */
    private LoadingAdapter mAdapter = null;

    /**
     * Reuses a LoadingAdapterIMPL1 already sitting in the container, only swapping its reload
     * callback, so repeated construction does not stack overlays. The container must hold such a
     * fragment or none, otherwise the cast throws.
     */
    public LoadingHelper(FragmentManager fm, int containerId, Runnable reload) {
        LoadingAdapterIMPL1 loadingHelper = (LoadingAdapterIMPL1) fm.findFragmentById(containerId);
        if (loadingHelper == null) {
            loadingHelper = new LoadingAdapterIMPL1();
            loadingHelper.init(fm, containerId, reload, "loadingHelper");
        } else {
            loadingHelper.update(reload);
        }
        mAdapter = loadingHelper;
    }

    /**
     * Looks the fragment up by tag instead of container, falling back to the tag "loadingHelper"
     * when the tag is null or empty; distinct tags let several overlays live in one
     * FragmentManager.
     */
    public LoadingHelper(FragmentManager fm, int containerId, Runnable reload, String fragment_tag) {
        LoadingAdapterIMPL1 loadingHelper;
        boolean isEmptyFragmentTag =  TextUtils.isEmpty(fragment_tag);
        if (!isEmptyFragmentTag) {
            loadingHelper = (LoadingAdapterIMPL1) fm.findFragmentByTag(fragment_tag);
        } else {
            loadingHelper = (LoadingAdapterIMPL1) fm.findFragmentByTag("loadingHelper");
        }
        if (loadingHelper == null) {
            loadingHelper = new LoadingAdapterIMPL1();
            if(!isEmptyFragmentTag) {
                loadingHelper.init(fm, containerId, reload, fragment_tag);
            }else{
                loadingHelper.init(fm, containerId, reload, "loadingHelper");
            }
        } else {
            loadingHelper.update(reload);
        }
        mAdapter = loadingHelper;
    }

    /**
     * Dialog-based variant whose full-screen view is painted with the given background colour.
     */
    @Deprecated
    public LoadingHelper(FragmentManager fm, Runnable reload, int backgroudColor) {
        LoadingAdapterIMPL2 impl = new LoadingAdapterIMPL2();
        mAdapter = impl;
        impl.init(fm, reload, backgroudColor);
    }

    /**
     * Dialog-based variant whose label visibility is driven by textType, where "1" hides the
     * label.
     */
    @Deprecated
    public LoadingHelper(FragmentManager fm, Runnable reload, String textType) {
        LoadingAdapterIMPL3 impl = new LoadingAdapterIMPL3();
        mAdapter = impl;
        impl.init(fm, reload, textType);
    }

    @Deprecated
    public LoadingHelper(FragmentManager fm, Runnable reload, String textType,String loadingText) {
        LoadingAdapterIMPL3 impl = new LoadingAdapterIMPL3();
        mAdapter = impl;
        impl.init(fm, reload, textType,loadingText);
    }

    /**
     * Wraps a caller-supplied adapter as is; init is not called on it here.
     */
    public LoadingHelper(LoadingAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Only Fragment adapters are removed; commitAllowingStateLoss lets this run even after the
     * FragmentManager has saved its state, and any other failure is logged rather than thrown.
     */
    public void removeLoadingHelper(FragmentManager fm){
        if(mAdapter instanceof Fragment){
            try{
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove((Fragment) mAdapter);
                ft.commitAllowingStateLoss();
            }catch (Exception ex){
                Logger.e(ex);
            }
        }
    }

    /**
     * Unlike the show and hide methods, this neither checks mAdapter for null nor catches
     * exceptions.
     */
    public void update(Runnable reload) {
        mAdapter.update(reload);
    }

    /**
     * Exceptions from the adapter are logged and swallowed, so a call arriving while the fragment
     * or dialog cannot be shown does not crash the caller.
     */
    public void showLoading() {
        try {
            if (mAdapter != null) mAdapter.showLoading();
        } catch (Exception e) {
            Logger.e(e, false);
        }
    }

    /**
     * Forwards to the adapter's showLoaderr.
     */
    public void showLaderr() {
        try {
            if (mAdapter != null) mAdapter.showLoaderr();
        } catch (Exception e) {
            Logger.e(e, false);
        }
    }

    public void hide() {
        try {
            if (mAdapter != null) mAdapter.hide();
        } catch (Exception e) {
            Logger.e(e, false);
        }
    }

    public interface LoadingAdapter {

        void update(Runnable reload);

        /**
         * LoadingAdapterIMPL1 ignores the context argument and keeps its previous reload when
         * given null.
         */
        void init(Context context, Runnable reload);

        void showLoading();

        void showLoaderr();

        void hide();
    }

    /**
     * An overlay Fragment that holds both panes in one inflated view and is toggled by hide/show
     * transactions rather than added and removed. The onHiddenChanged, onPause, onResume and
     * setUserVisibleHint overrides only forward those events to the GrowingIO VdsAgent after the
     * normal Fragment handling.
     */
    @Instrumented
    public static class LoadingAdapterIMPL1 extends Fragment implements LoadingAdapter {

        protected View rootView = null;
        protected View loadingView;
        protected View loadfailView;
        protected View loadingViewItem1;
        protected View loadingViewItem2;
        /**
         * Set by showLoading and showLoaderr before the view is updated, and read by updateView to
         * pick the visible pane.
         */
        protected volatile int type = LOADING;
        /**
         * Read at touch time by the listener installed in onViewCreated, so a later update()
         * changes what that listener runs.
         */
        protected Runnable reload = null;

        public LoadingAdapterIMPL1() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
            // The inflated root is kept across view re-creation; a reused root is first detached
            // from its old parent, because adding a View that already has a parent throws
            // IllegalStateException.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.view_loading_0, null);
            }else{
                if(rootView.getParent() instanceof  ViewGroup){
                    ((ViewGroup)rootView.getParent()).removeView(rootView);
                }
            }
            rootView.setOnTouchListener(new Toolkit.DisableViewTouchMask());
            loadingView = rootView.findViewById(R.id.loadingView);
            loadfailView = rootView.findViewById(R.id.loadfailView);
            // From updateView: loadingViewItem1 is the failure message shown when the network is
            // usable, loadingViewItem2 the one shown without network.
            loadingViewItem1=rootView.findViewById(R.id.loadFailedItem);
            loadingViewItem2=rootView.findViewById(R.id.loadFailedItemNoNet);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Applies a state chosen before the view existed, for example when showLoaderr was
            // called right after the fragment was added.
            updateView();
            // The listener returns true for every event so touches on the failure view never reach
            // views underneath, and it retries only when the finger lifts.
            loadfailView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (reload != null) reload.run();
                            }
                            return true;
                        }
                    });

        }

        private void updateView() {
            // getView() is null before onCreateView and after the view is destroyed, when the pane
            // fields may not be set, so nothing is touched then.
            if (!(LoadingAdapterIMPL1.this.getView() instanceof View)) return;

            switch (type) {
                case LOADING:
                    loadingView.setVisibility(View.VISIBLE);
                    loadfailView.setVisibility(View.GONE);
                    break;
                case LOADFAIL:
                    loadingView.setVisibility(View.GONE);
                    loadfailView.setVisibility(View.VISIBLE);
                    // Network state is checked on each update, so the same failure can show either
                    // message depending on connectivity at that moment.
                    if(!AndroidUtils.isNetworkValid(getActivity())){
                        loadingViewItem1.setVisibility(View.GONE);
                        loadingViewItem2.setVisibility(View.VISIBLE);
                    }else{
                        loadingViewItem1.setVisibility(View.VISIBLE);
                        loadingViewItem2.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public void update(Runnable reload) {
            this.reload = reload;
        }

        @Override
        public void init(Context context, Runnable reload) {
            // A null reload leaves the earlier callback in place.
            if (reload != null)
                this.reload = reload;
            // Only acts when the view already exists; from init(FragmentManager, ...) the view
            // does not exist yet, so onViewCreated installs the listener instead. The listener
            // built here runs the reload passed to this call, not the field.
            if(LoadingAdapterIMPL1.this.getView() instanceof View) {
                loadfailView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (reload != null) reload.run();
                        }
                        return true;
                    }
                });
            }
        }

        /**
         * The show transaction is committed asynchronously while updateView switches panes at
         * once; a NullPointerException, as when the fragment is not attached and
         * getFragmentManager returns null, is silently ignored and updateView then returns early
         * if no view exists.
         */
        private void show() {
            try {
                getFragmentManager().beginTransaction()
                        .show(this)
                        .commitAllowingStateLoss();
            }catch (NullPointerException e){

            }catch (Exception e){
                Logger.e(e);
            }
            updateView();
        }

        /**
         * Adds the fragment and hides it within one transaction, so nothing appears until
         * showLoading or showLoaderr. It uses commit(), which throws if the FragmentManager has
         * already saved its state.
         */
        public LoadingAdapter init(FragmentManager fm, int containerId, Runnable reload, String tag) {
            init(null, reload);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(containerId, this, tag).hide(this).commit();
            return this;
        }

        @Override
        public void showLoading() {
            // The type must be set before show() because show() calls updateView, which reads it.
            type = LOADING;
            show();
        }

        @Override
        public void showLoaderr() {
            type = LOADFAIL;
            show();
        }

        @Override
        public void hide() {
            // As in show(), a NullPointerException from an unattached fragment is ignored and
            // other failures are logged.
            try {
                getFragmentManager()
                        .beginTransaction()
                        .hide(this)
                        .commitAllowingStateLoss();
            }catch (NullPointerException e){
            }catch (Exception e){
                Logger.e(e);
            }
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            VdsAgent.onFragmentHiddenChanged(this, hidden);
        }

        @Override
        public void onPause() {
            super.onPause();
            VdsAgent.onFragmentPause(this);
        }

        @Override
        public void onResume() {
            super.onResume();
            VdsAgent.onFragmentResume(this);
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        }
    }

    /**
     * Each show call dismisses the last dialog and creates a new DialogIMPL2 with the adapter's
     * colour and reload copied in, so a later update() does not reach a dialog that is already
     * showing.
     */
    public static class LoadingAdapterIMPL2 implements LoadingAdapter {

        /**
         * Bundle keys under which DialogIMPL2 saves colour, layout and state so a system-recreated
         * dialog rebuilds the same view.
         */
        static final String EX_COLOR = "backgroud_color";
        static final String EX_LAYOUT = "layout_id";
        static final String EX_TYPE = "type";
        protected FragmentManager manager;
        protected Runnable reload;
        protected Context context;
        /**
         * The most recently shown dialog; hide() dismisses it, and it stays referenced afterwards.
         */
        protected DialogFragment dialog = null;
        /**
         * A value of 0 is a fully transparent colour.
         */
        protected int backgroundColor = 0;

        public LoadingAdapterIMPL2() {
        }

        private DialogFragment preDialogFragment(int layout_id, int type) {
            return new DialogIMPL2().init(this, layout_id, type);
        }

        public static class DialogIMPL2 extends DialogFragment {

            Runnable reload;
            int backgroundColor;
            int mLayoutId;
            int mType;

            public DialogIMPL2 init(LoadingAdapterIMPL2 impl, int layout_id, int type) {
                this.mLayoutId = layout_id;
                this.mType = type;
                backgroundColor = impl.backgroundColor;
                reload = impl.reload;
                return this;
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {
                super.onSaveInstanceState(outState);
                outState.putInt(EX_COLOR, backgroundColor);
                outState.putInt(EX_LAYOUT, mLayoutId);
                outState.putInt(EX_TYPE, mType);
            }

            @NonNull
            @Override
            public Dialog onCreateDialog(Bundle savedInstanceState) {
                // Cancelable false keeps the back key from closing the dialog; the style must be
                // set before super.onCreateDialog builds the dialog from it.
                super.setCancelable(false);
                super.setStyle(STYLE_NO_FRAME, 0);

                return super.onCreateDialog(savedInstanceState);
            }

            @Override
            public void onDestroy() {
                // dismissAllowingStateLoss lets the dialog close while its host is being torn down
                // after state was saved.
                dismissAllowingStateLoss();
                super.onDestroy();
            }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                // Restored values win; the current fields serve only as defaults for missing keys.
                if (savedInstanceState != null) {
                    backgroundColor = savedInstanceState.getInt(EX_COLOR, backgroundColor);
                    mLayoutId = savedInstanceState.getInt(EX_LAYOUT, mLayoutId);
                    mType = savedInstanceState.getInt(EX_TYPE, mType);
                }
                View rootView = null;
                try {
                    // Inflated without a parent, so the root's own layout parameters are dropped;
                    // the minimum size set from the display metrics below is what makes the view
                    // fill the screen.
                    rootView = inflater.inflate(mLayoutId, null);
                    rootView.setBackgroundColor(backgroundColor);

                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    rootView.setMinimumWidth(metrics.widthPixels);
                    rootView.setMinimumHeight(metrics.heightPixels);

                    // Only failure dialogs react to touch: lifting the finger runs reload, or
                    // dismisses the dialog when there is none.
                    if (mType == LOADFAIL) {
                        rootView.setOnTouchListener(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    if (reload != null) reload.run();
                                    else dismissAllowingStateLoss();
                                }
                                return true;
                            }
                        });
                    }
                } catch (Exception e) {

                    // On a failure rootView may stay null and is returned as is.
                    Logger.e(e,false);
                }
                return rootView;
            }
        }

        @Override
        public void update(Runnable reload) {
            this.reload = reload;
        }

        @Override
        public void init(Context context, Runnable reload) {
            this.context = context;
            this.reload = reload;
        }

        /**
         * The FragmentManager stored here is the one every later show call uses.
         */
        public void init(FragmentManager manager, Runnable reload, int color) {
            this.context = null;
            this.manager = manager;
            this.reload = reload;
            this.backgroundColor = color;
        }

        @Override
        public void showLoading() {
            // Hiding first keeps at most one dialog from this adapter on screen.
            hide();
            dialog = preDialogFragment(R.layout.view_loading_1, LOADING);

            // preDialogFragment always returns a new DialogIMPL2, so it is shown through
            // VdsAgent.showDialogFragment under the tag alert_loading.
            if (!(dialog instanceof DialogFragment))
                dialog.show(manager, "alert_loading");
            else
                VdsAgent.showDialogFragment(dialog, manager, "alert_loading");
        }

        @Override
        public void showLoaderr() {
            hide();
            // Connectivity at call time picks the layout: view_loadfail_1 when the network is
            // usable, view_loadfail_2 when it is not.
            boolean res = AndroidUtils.isNetworkValid(AgentApplication.getAppContext());
            int layout = res ? R.layout.view_loadfail_1 : R.layout.view_loadfail_2;
            dialog = preDialogFragment(layout, LOADFAIL);

            if (!(dialog instanceof DialogFragment))
                dialog.show(manager, "alert_loadfail");
            else
                VdsAgent.showDialogFragment(dialog, manager, "alert_loadfail");
        }

        @Override
        public void hide() {
            if (dialog != null)
                dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Works like LoadingAdapterIMPL2 without a background colour, but its dialog keeps a live
     * reference to this adapter, so update() still reaches a dialog already on screen, and a text
     * label is shown or hidden from the static type and loadingText.
     */
    public static class LoadingAdapterIMPL3 implements LoadingAdapter {


        protected FragmentManager manager;
        protected Runnable reload;
        protected Context context;
        protected DialogFragment dialog = null;
        protected TextView tvLoadingText;
        /**
         * When null or empty, the label keeps its layout text.
         */
        protected String loadingText = null;
        /**
         * Static, so it is shared by every LoadingAdapterIMPL3 and the last init call wins. If it
         * is null, equalsIgnoreCase throws inside the try in onCreateView, and the inflated view
         * is returned without its label setup or minimum size.
         */
        public static String type;

        public LoadingAdapterIMPL3() {
        }

        private DialogFragment preDialogFragment(int layout_id, int type) {
            return new DialogIMPL3().init(this, layout_id, type);
        }

        public static class DialogIMPL3 extends DialogFragment {

            /**
             * Not saved across recreation, so a system-recreated dialog has 0 here, inflation
             * fails and the fallback view below dismisses it.
             */
            int mLayoutId;
            int mType;
            /**
             * Also not saved, so it is null in a dialog recreated by the system.
             */
            LoadingAdapterIMPL3 adapterIMPL3;

            public DialogIMPL3 init(LoadingAdapterIMPL3 impl, int layout_id, int type) {
                this.mLayoutId = layout_id;
                this.mType = type;
                this.adapterIMPL3 = impl;
                return this;
            }

            @NonNull
            @Override
            public Dialog onCreateDialog(Bundle savedInstanceState) {
                super.setCancelable(false);
                super.setStyle(STYLE_NO_FRAME, 0);
                return super.onCreateDialog(savedInstanceState);
            }

            @Override
            public void onDestroy() {
                // Exceptions raised while dismissing during destruction are logged instead of
                // propagated.
                try {
                    dismissAllowingStateLoss();
                    super.onDestroy();
                } catch (Exception ex) {
                    Logger.e(ex, false);
                }
            }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View rootView = null;
                try {
                    rootView = inflater.inflate(mLayoutId, null);
                    // The label view is stored on the adapter, not on the dialog.
                    adapterIMPL3.tvLoadingText = (TextView) rootView.findViewById(R.id.tv_loading_text);
                    // A type of "1" hides the label; any other type shows loadingText only when it
                    // is non-empty.
                    if (LoadingAdapterIMPL3.type.equalsIgnoreCase("1")) {
                        adapterIMPL3.tvLoadingText.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(adapterIMPL3.loadingText)) {
                            adapterIMPL3.tvLoadingText.setText(adapterIMPL3.loadingText);
                            adapterIMPL3.tvLoadingText.setVisibility(View.VISIBLE);
                        }

                    }

                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    rootView.setMinimumWidth(metrics.widthPixels);
                    rootView.setMinimumHeight(metrics.heightPixels);


                } catch (Exception e) {
                    Logger.e(e);
                }
                // Outside the try, so the retry listener is attached whenever some view was
                // inflated, even if the label setup after it failed.
                if (mType == LOADFAIL && rootView != null) {
                    rootView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (adapterIMPL3.reload != null)
                                    adapterIMPL3.reload.run();
                            }
                            return true;
                        }
                    });
                }
                // Fall back to an empty view that closes itself when inflation failed
                if(rootView==null){
                    rootView = inflater.inflate(R.layout.empty_view, null);
                    // Dismissal is posted to run after onCreateView has returned instead of during
                    // view creation.
                    rootView.post(new Runnable() {
                        @Override public void run() {
                            dismissAllowingStateLoss();
                        }
                    });
                }
                return rootView;
            }
        }

        @Override
        public void update(Runnable reload) {
            this.reload = reload;
        }

        @Override
        public void init(Context context, Runnable reload) {
            this.context = context;
            this.reload = reload;
        }

        /**
         * Leaves any loadingText from an earlier call unchanged.
         */
        public void init(FragmentManager manager, Runnable reload, String textType) {
            this.context = null;
            this.manager = manager;
            this.reload = reload;
            LoadingAdapterIMPL3.type = textType;

        }

        public void init(FragmentManager manager, Runnable reload, String textType,String loadingText) {
            this.context = null;
            this.manager = manager;
            this.reload = reload;
            LoadingAdapterIMPL3.type = textType;
            this.loadingText=loadingText;
        }


        @Override
        public void showLoading() {
            hide();
            // Uses view_loading_2, which holds the tv_loading_text label the dialog configures.
            dialog = preDialogFragment(R.layout.view_loading_2, LOADING);
            if (!(dialog instanceof DialogFragment)) dialog.show(manager, "alert_loading");
            else{
                VdsAgent.showDialogFragment(dialog, manager, "alert_loading");
            }
        }

        @Override
        public void showLoaderr() {
            hide();
            // Same connectivity rule as LoadingAdapterIMPL2: view_loadfail_1 with a usable
            // network, view_loadfail_2 without.
            boolean res = AndroidUtils.isNetworkValid(AgentApplication.getAppContext());
            int layout = res ? R.layout.view_loadfail_1 : R.layout.view_loadfail_2;
            dialog = preDialogFragment(layout, LOADFAIL);

            if (!(dialog instanceof DialogFragment))
                dialog.show(manager, "alert_loadfail");
            else
                VdsAgent.showDialogFragment(dialog, manager, "alert_loadfail");
        }

        @Override
        public void hide() {
            if (dialog != null)
                dialog.dismissAllowingStateLoss();
        }
    }
}
