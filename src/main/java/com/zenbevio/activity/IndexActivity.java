/*
 * Picks the first step of a payment without showing a layout. It looks up the session for
 * callingPid. When the session's extendInfo is non-empty it runs SelectPayStateHandler, and
 * otherwise it runs CardConsumeSuccessHandler. Both get the same pay params, the
 * "ll_verifypattern_msg" string and a single empty argument.
 */
package com.zenbevio.activity;

import android.os.Bundle;

import com.zenbevio.model.PayCallback;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.PayCallbackFactory;
import com.zenbevio.util.ResourceUtil;

public class IndexActivity extends BaseActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		session = PayCallbackFactory.get(callingPid);
		// The return below ensures that exactly one of the two handlers runs.
		if (!DialogUtil.isEmpty(session.getPayParams().extendInfo))
		{
			new SelectPayStateHandler(this, IndexActivity.this, session.getPayParams(), ResourceUtil.getStringId(IndexActivity.this, "ll_verifypattern_msg")).execute(new String[] { "" });
			return;
		}
		new CardConsumeSuccessHandler(this, IndexActivity.this, session.getPayParams(), ResourceUtil.getStringId(IndexActivity.this, "ll_verifypattern_msg")).execute(new String[] { "" });
	}

	PayCallback session;
}
