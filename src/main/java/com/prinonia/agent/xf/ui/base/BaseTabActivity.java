package com.prinonia.agent.xf.ui.base;

/**
 * Base of the new-house screens that hold tab pages under the common title bar; the title bar's
 * parts are set up through BaseActivity's initLeftArea, initCenterArea and initRightArea.
 */
public abstract class BaseTabActivity extends BaseActivity {
}
