/*
 * Declares a dialog fragment that adds nothing to BaseDialogFragment.
 */
package com.prinonia.mobile.esfagent.renthouse.fragment;

import com.prinonia.mobile.esfagent.base.BaseDialogFragment;

public class ZfIntroductionDialogFragment extends BaseDialogFragment {
}
