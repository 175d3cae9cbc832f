package com.quavanor.app;

/**
 * The app-wide state of the share in progress: what it is of (AppContext's share type: 3 album,
 * 5 web page, 6 report record) and the id of the share whose content is loading.
 */
public class ShareController {

    private static final ShareController INSTANCE = new ShareController();

    /** The share id whose content is being fetched; 0 when none. */
    public int pendingShareId;

    private int state;

    public static ShareController getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
        if (AppContext.getInstance() != null) {
            AppContext.getInstance().setShareType(state);
        }
    }

    public int getState() {
        return state;
    }
}
