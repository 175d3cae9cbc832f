package com.prinonia.mobile.esfagent.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavanor.mobile.basecore.ijk.XibaMediaPlayerListManager;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.widget.ZoomableImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public class EsfHouseVideoFragment extends Fragment {

    static String GROWINGIONAME = "com/prinonia/mobile/esfagent/fragment/EsfHouseVideoFragment";

    public ZoomableImageView imageView;

    private static final String EXTRA_VIDEO_URL = "extra_video_url";

    private String videoUrl;
    private FrameLayout mMediaContainer;
    private int video_position;
    private int video_count;

    private boolean firstCreated = false;

    /**
     * Position and count travel in the arguments under "pos" and "count", next to the URL.
     */
    public static EsfHouseVideoFragment newInstance(String videoUrl, int position, int count) {
        EsfHouseVideoFragment fragment = new EsfHouseVideoFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_VIDEO_URL, videoUrl);
        args.putInt("pos", position);
        args.putInt("count", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the URL falls back to "" and both numbers to 0.
        videoUrl = args != null ? args.getString(EXTRA_VIDEO_URL) : "";
        video_position = args != null ? args.getInt("pos") :0;
        video_count = args != null ? args.getInt("count") :0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.esf_fragemnt_house_video, container, false);
        mMediaContainer = (FrameLayout) rootView.findViewById(com.prinonia.agent.mobile.xf.R.id.fl_container);
        return rootView;
    }



    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();

        // Playback restarts on every resume, filling the container, and any screen click listener
        // is cleared.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT );
        XibaMediaPlayerListManager.getInstance(getActivity()).start(videoUrl,0,mMediaContainer,params,0);
        XibaMediaPlayerListManager.getInstance(getActivity()).setScreenClickListener(null);
        XibaMediaPlayerListManager.getInstance(getActivity()).play();
    }



    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        // Pausing only suspends playback. Release waits for onDestroy, so the next onResume starts
        // the same URL again.
        XibaMediaPlayerListManager.getInstance(getActivity()).pause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The player is released first, then its play/pause callback is cleared.
        XibaMediaPlayerListManager.getInstance(getActivity()).release();
        XibaMediaPlayerListManager.getInstance(getActivity()).setPlayPauseCallback(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}
