/*
 * Shows a loading spinner or a load-failure page over a screen through one of three LoadingAdapter
 * strategies, picked by which constructor is used. LoadingAdapterIMPL1 is a fragment added hidden
 * into a given container and then shown or hidden in place, switching its cached view between the
 * spinner and the failure page. LoadingAdapterIMPL2 and LoadingAdapterIMPL3 instead build a fresh
 * full-screen, non-cancelable DialogFragment on each show call, dismissing the previous one first.
 * That dialog reads the failure drawable, text and reload runnable back from its adapter when its
 * view is built. The reload runnable is handed to LoadFailLayout as its refresh action.
 */
package com.quavanor.rent.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.rent.R;
import com.quavanor.rent.utils.LogUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 加载控件：加载菊花、加载超时／失败
 */
public class LoadingHelper
{

    /**
     * 加载菊花
     */
    public final static int LOADING = 0;
    /**
     * 加载失败
     */
    public final static int LOADFAIL = 1;

    /**
     * Contract the helper forwards to: showLoading and showLoaderr replace whatever state was on
     * screen, hide removes it, and init and update set the runnable the failure page uses to
     * retry.
     */
    public static interface LoadingAdapter
    {

        public abstract void showLoading();

        public abstract void showLoaderr(int drawableId, String hint);

        public abstract void showNoResult(int drawableId, String hint);

        public abstract void hide();

        public abstract void init(Context context, Runnable reload);

        public abstract void update(Runnable reload);

        /**
         * 获取转圈控件
         */
        public View getLoadingView();
    }

    /**
     * Fragment-based adapter that stays attached after init and is toggled with show and hide
     * transactions; its content view is inflated once and reused when the fragment's view is
     * rebuilt.
     */
    @Instrumented
    public static class LoadingAdapterIMPL1 extends Fragment implements LoadingAdapter, View.OnTouchListener
    {
        /**
         * Cached across onCreateView calls so the inflated layout and its state survive the
         * fragment's view being destroyed and rebuilt.
         */
        protected View rootView = null;

        protected View loadingView;
        protected LoadFailLayout loadfailView;

        /**
         * Either LOADING or LOADFAIL; written by the show methods and read by updateView, which
         * leaves the views unchanged for any other value.
         */
        protected volatile int type = 0;

        protected Runnable reload = null;

        private int noDataDrawableTopId;
        private String noDataText;
        /**
         * Read only when rootView is first inflated, so setUseSurfaceView has to be called before
         * the fragment's view is created.
         */
        private boolean isUseSurfaceView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            // A reused rootView may still be attached to its previous container; a view can have
            // only one parent, so it is detached before being returned again.
            if (rootView != null)
            {
                if (rootView.getParent() instanceof ViewGroup)
                {
                    ((ViewGroup) rootView.getParent()).removeView(rootView);
                }
            }
            else
            {
                if (isUseSurfaceView)
                {
                    rootView = inflater.inflate(R.layout.xf_view_surface_loading, null);
                }
                else
                {
                    rootView = inflater.inflate(R.layout.rent_view_loading_0, null);
                }
            }
            // These lookups run on every call, which also applies the stored reload runnable to
            // the failure layout when update was called while no view existed.
            loadingView = rootView.findViewById(R.id.loadingView);
            loadfailView = ((LoadFailLayout) rootView.findViewById(R.id.noData));
            loadfailView.setRefreshRunnable(reload);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState)
        {
            super.onViewCreated(view, savedInstanceState);
            view.setOnTouchListener(this);
            // Applies whatever state a show call set before the view existed, e.g. showLoaderr
            // called right after init, before the add transaction ran.
            updateView();
        }

        private void updateView()
        {
            // No view yet, so there is nothing to toggle; onViewCreated calls this again once the
            // view exists.
            if (getView() == null)
            {
                return;
            }
            switch (type)
            {
                case LOADING:
                    loadingView.setVisibility(View.VISIBLE);
                    loadfailView.setVisibility(View.GONE);
                    break;
                case LOADFAIL:
                    loadingView.setVisibility(View.GONE);
                    loadfailView.setVisibility(View.VISIBLE);
                    loadfailView.setErrorPage(noDataDrawableTopId, noDataText);
                    break;
                default:

                    break;
            }
        }

        @Override
        public void update(Runnable reload)
        {
            this.reload = reload;
            // Before onCreateView the runnable is only stored, and onCreateView picks it up when
            // the view is built.
            if (loadfailView != null)
            {
                loadfailView.setRefreshRunnable(reload);
            }

        }

        @Override
        public void init(Context context, Runnable reload)
        {
            // The context is not used; only the runnable is stored.
            this.update(reload);
        }

        private void show()
        {
            try
            {
                // commitAllowingStateLoss lets this run even after the host has saved its state;
                // any failure here is logged and the view is still updated below.
                getFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            }
            catch (Exception e)
            {
                LogUtils.logException(e);
            }
            updateView();
        }

        public LoadingAdapter init(FragmentManager manager, int layoutId, Runnable reload)
        {
            init(null, reload);
            // Adds the fragment into container layoutId under the tag "loadingHelper" and hides it
            // in the same transaction, so nothing is visible until showLoading or showLoaderr
            // runs.
            manager.beginTransaction().add(layoutId, this, "loadingHelper").hide(this).commitAllowingStateLoss();
            return this;
        }

        @Override
        public void showLoading()
        {
            type = LOADING;
            show();
        }

        @Override
        public void showLoaderr(int noDataDrawableTopId, String noDataText)
        {
            type = LOADFAIL;
            // Stored before show so updateView can pass them to the failure page; they stay in
            // place for later updateView calls, such as after the view is rebuilt.
            this.noDataDrawableTopId = noDataDrawableTopId;
            this.noDataText = noDataText;
            show();
        }

        @Override
        public void hide()
        {
            try
            {
                getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
            }
            catch (Exception e)
            {
                LogUtils.logException(e);
            }
        }

        @Override
        public View getLoadingView()
        {
            return loadingView;
        }

        public void setUseSurfaceView(boolean isUseSurfaceView)
        {
            this.isUseSurfaceView = isUseSurfaceView;
        }

        /**
         * These lifecycle overrides only add VdsAgent reporting on top of the default fragment
         * behaviour.
         */
        @Override
        public void onHiddenChanged(boolean hidden)
        {
            super.onHiddenChanged(hidden);
            VdsAgent.onFragmentHiddenChanged(this, hidden);
        }

        @Override
        public void onPause()
        {
            super.onPause();
            VdsAgent.onFragmentPause(this);
        }

        @Override
        public void onResume()
        {
            super.onResume();
            VdsAgent.onFragmentResume(this);
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser)
        {
            super.setUserVisibleHint(isVisibleToUser);
            VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        }

        //屏蔽点击事件,防止Fragment默认消费Touch事件
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent)
        {
            return true;
        }

        @Override
        public void showNoResult(int noDataDrawableTopId, String noDataText)
        {
        }
    }

    /**
     * Dialog-based adapter: each show call dismisses the current dialog and shows a new
     * full-screen DialogIMPL2 built for the requested state.
     */
    public static class LoadingAdapterIMPL2 implements LoadingAdapter
    {
        protected FragmentManager manager;

        protected DialogFragment dialog = null;
        protected Runnable reload;

        protected int noDataDrawableTopId;
        protected String noDataText;
        /**
         * ARGB colour applied to the dialog's content; 0 is fully transparent, while -1, passed by
         * the two-argument LoadingHelper constructor, is 0xFFFFFFFF, which is opaque white.
         */
        protected int backgroundColor = 0;

        /**
         * Stores the failure drawable and text on the adapter, where the new dialog reads them
         * through its back-reference when its view is created.
         */
        private DialogFragment preDialogFragment(int layoutId, int type, int noDataDrawableTopId, String noDataText)
        {
            this.noDataDrawableTopId = noDataDrawableTopId;
            this.noDataText = noDataText;
            return new DialogIMPL2().init(this, layoutId, type);
        }

        @Override
        public void init(Context context, Runnable reload)
        {
            this.update(reload);
        }

        public void init(FragmentManager manager, Runnable reload, int backgroundColor)
        {
            this.manager = manager;
            this.reload = reload;
            this.backgroundColor = backgroundColor;
        }

        @Override
        public void update(Runnable reload)
        {
            this.reload = reload;
        }

        @Override
        public void showLoading()
        {
            // Dismisses the previous dialog first so loading and failure dialogs do not stack; the
            // -1 and empty text are placeholders, because only LOADFAIL reads them.
            this.hide();
            dialog = preDialogFragment(R.layout.rent_view_loading_1, LOADING, -1, "");
            VdsAgent.showDialogFragment(dialog, manager, "alert_loading");
        }

        @Override
        public void showLoaderr(int noDataDrawableTopId, String noDataText)
        {
            this.hide();
            dialog = preDialogFragment(R.layout.xf_view_loadfail_1, LOADFAIL, noDataDrawableTopId, noDataText);
            VdsAgent.showDialogFragment(dialog, manager, "alert_loadfail");
        }

        @Override
        public void showNoResult(int noDataDrawableTopId, String noDataText)
        {
        }

        @Override
        public void hide()
        {
            // Only the most recently created dialog is dismissed; the field is not cleared, so
            // repeated calls dismiss that same dialog again.
            if (dialog != null)
            {
                dialog.dismissAllowingStateLoss();
            }
        }

        /**
         * Full-screen dialog whose layout and mode are fixed by init before it is shown; it keeps
         * the adapter so it can read the colour, failure text and reload runnable at view
         * creation.
         */
        public static class DialogIMPL2 extends DialogFragment
        {
            int layoutId;
            int type;
            LoadingAdapterIMPL2 adapterIMPL2;

            public DialogIMPL2 init(LoadingAdapterIMPL2 adapterIMPL2, int layoutId, int type)
            {
                this.layoutId = layoutId;
                this.type = type;
                this.adapterIMPL2 = adapterIMPL2;
                return this;
            }

            @Override
            public Dialog onCreateDialog(Bundle savedInstanceState)
            {
                // Not cancelable, so a back press or an outside touch cannot dismiss it; only the
                // adapter's hide removes it.
                super.setCancelable(false);
                super.setStyle(DialogFragment.STYLE_NO_INPUT, 0);
                return super.onCreateDialog(savedInstanceState);
            }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
            {
                View view = inflater.inflate(layoutId, null);
                view.setBackgroundColor(adapterIMPL2.backgroundColor);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // The minimum size equals the screen in pixels, e.g. 1080 by 1920, so the dialog
                // content covers the whole display.
                view.setMinimumWidth(displayMetrics.widthPixels);
                view.setMinimumHeight(displayMetrics.heightPixels);
                // The failure page is filled only in LOADFAIL mode; in loading mode the layout is
                // returned as inflated.
                if (type == LOADFAIL)
                {
                    LoadFailLayout loadfailView = (LoadFailLayout) view.findViewById(R.id.noData);

                    loadfailView.setErrorPage(adapterIMPL2.noDataDrawableTopId, adapterIMPL2.noDataText);
                    loadfailView.setRefreshRunnable(adapterIMPL2.reload);
                }
                return view;
            }

        }

        /**
         * 获取转圈控件
         */
        @Override
        public View getLoadingView()
        {
            return null;
        }

    }

    /**
     * Same dialog approach as LoadingAdapterIMPL2 without a background colour, and with a
     * view-building fallback that closes the dialog if building its view fails.
     */
    public static class LoadingAdapterIMPL3 implements LoadingAdapter
    {
        protected FragmentManager manager;

        protected DialogFragment dialog = null;
        protected Runnable reload;

        protected int noDataDrawableTopId;
        protected String noDataText;
        protected int backgroundColor = 0;
        private String type = null;

        private DialogFragment preDialogFragment(int layoutId, int type, int noDataDrawableTopId, String noDataText)
        {
            this.noDataDrawableTopId = noDataDrawableTopId;
            this.noDataText = noDataText;
            return new DialogIMPL3().init(this, layoutId, type);
        }

        @Override
        public void init(Context context, Runnable reload)
        {
            this.reload = reload;

        }

        public void init(FragmentManager manager, Runnable reload, String type)
        {
            this.manager = manager;
            this.reload = reload;
            this.type = type;
        }

        @Override
        public void update(Runnable reload)
        {
            this.reload = reload;
        }

        @Override
        public void showLoading()
        {
            this.hide();
            dialog = preDialogFragment(R.layout.xf_view_loading_2, LOADING, -1, "");
            VdsAgent.showDialogFragment(dialog, manager, "alert_loading");
        }

        @Override
        public void showLoaderr(int noDataDrawableTopId, String noDataText)
        {
            this.hide();
            dialog = preDialogFragment(R.layout.rent_view_loadfail_1, LOADFAIL, noDataDrawableTopId, noDataText);

            // 创建新的FragmentTransaction实例
            final FragmentTransaction transaction = this.manager.beginTransaction();
            // Added through a plain transaction committed with state loss allowed, so the failure
            // dialog can be posted even after the host has saved its state.
            transaction.add(dialog, "alert_loadfail");
            transaction.commitAllowingStateLoss();
        }

        @Override
        public void showNoResult(int noDataDrawableTopId, String noDataText)
        {
        }

        @Override
        public void hide()
        {
            if (dialog != null)
            {
                dialog.dismissAllowingStateLoss();
            }
        }

        public static class DialogIMPL3 extends DialogFragment
        {
            int layoutId;
            int type;
            LoadingAdapterIMPL3 adapterIMPL3;

            public DialogIMPL3 init(LoadingAdapterIMPL3 adapterIMPL3, int layoutId, int type)
            {
                this.layoutId = layoutId;
                this.type = type;
                this.adapterIMPL3 = adapterIMPL3;
                return this;
            }

            @Override
            public Dialog onCreateDialog(Bundle savedInstanceState)
            {
                super.setCancelable(false);
                super.setStyle(DialogFragment.STYLE_NO_INPUT, 0);
                return super.onCreateDialog(savedInstanceState);
            }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
            {
                View view = null;
                // Any exception while inflating or filling the page is logged instead of thrown;
                // if it occurred after inflation, the partly set-up view is still returned.
                try
                {
                    view = inflater.inflate(layoutId, null);
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    view.setMinimumWidth(displayMetrics.widthPixels);
                    view.setMinimumHeight(displayMetrics.heightPixels);
                    if (type == LOADFAIL)
                    {
                        LoadFailLayout loadfailView = (LoadFailLayout) view.findViewById(R.id.noData);

                        loadfailView.setErrorPage(adapterIMPL3.noDataDrawableTopId, adapterIMPL3.noDataText);
                        loadfailView.setRefreshRunnable(adapterIMPL3.reload);
                    }

                }
                catch (Exception e)
                {
                    LogUtils.logException(e);
                }
                // Inflation failed: an empty view is returned so the dialog can still be created,
                // and a posted dismiss closes the dialog shortly afterwards rather than leaving a
                // blank full-screen dialog.
                if (null == view)
                {
                    view = inflater.inflate(R.layout.empty_view, null);
                    view.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            DialogIMPL3.this.dismissAllowingStateLoss();
                        }
                    });
                }

                return view;
            }

        }

        /**
         * 获取转圈控件
         */
        @Override
        public View getLoadingView()
        {
            return null;
        }

    }

    /**
     * Set by every constructor; the null checks below matter only when null is passed to the
     * adapter constructor, and update is the one facade method without such a check.
     */
    private LoadingAdapter mAdapter = null;

    public LoadingHelper(LoadingAdapter adapter)
    {
        mAdapter = adapter;
    }

    public LoadingHelper(FragmentManager manager, int layoutId, Runnable reload)
    {
        this(manager, layoutId, reload, false);
    }

    public LoadingHelper(FragmentManager manager, int layoutId, Runnable reload, boolean isUseSurfaceView)
    {
        // The surface flag is set before init so it is in place when the fragment's view is first
        // inflated.
        LoadingAdapterIMPL1 impl = new LoadingAdapterIMPL1();
        impl.setUseSurfaceView(isUseSurfaceView);
        mAdapter = impl;
        impl.init(manager, layoutId, reload);
    }

    public LoadingHelper(FragmentManager manager, Runnable reload, int backgroundColor)
    {
        LoadingAdapterIMPL2 impl = new LoadingAdapterIMPL2();
        mAdapter = impl;
        impl.init(manager, reload, backgroundColor);
    }

    public LoadingHelper(FragmentManager manager, Runnable reload)
    {
        // -1 gives the dialog an opaque white background.
        this(manager, reload, -1);
    }

    public LoadingHelper(FragmentManager manager, Runnable reload, boolean isUseSurfaceView)
    {
        // With a surface view requested, the dialog background is transparent (0); otherwise it is
        // opaque white (-1).
        this(manager, reload, isUseSurfaceView ? 0 : -1);
    }

    public LoadingHelper(FragmentManager manager, Runnable reload, String type)
    {
        LoadingAdapterIMPL3 impl = new LoadingAdapterIMPL3();
        mAdapter = impl;
        impl.init(manager, reload, type);
    }

    public void update(Runnable reload)
    {
        mAdapter.update(reload);
    }

    public void showLoading()
    {
        if (mAdapter != null)
        {
            mAdapter.showLoading();

        }
    }

    public void showLaderr(int noDataDrawableTopId, String noDataText)
    {
        if (mAdapter != null)
        {
            mAdapter.showLoaderr(noDataDrawableTopId, noDataText);
        }
    }

    public void hide()
    {
        if (mAdapter != null)
        {
            mAdapter.hide();
        }
    }

    /**
     * 获取转圈控件
     */
    public View getLoadingView()
    {
        if (mAdapter != null)
        {

            // IMPL2 and IMPL3 return null here, and IMPL1 returns null until its view has been
            // created.
            return mAdapter.getLoadingView();
        }
        return null;
    }

}
