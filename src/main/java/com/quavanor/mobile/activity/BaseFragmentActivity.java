package com.quavanor.mobile.activity;

/**
 * Top of the BaseFragmentActivityWith* chain (core hooks, log, state cache, progress dialog): the
 * class that screens and fragments name as their base activity.
 */
public class BaseFragmentActivity extends BaseFragmentActivityWithProgressDialog {
}
