package com.prinonia.mobile.esfagent.sdk;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.prinonia.mobile.esfagent.utils.EsfUriPageUtils;
import com.quavanor.app.api.JumpToEsfApi;

/**
 * Opens the second-hand pages that EsfUriPageUtils names (app://com.prinonia.mobile.esfagent/{page}, as the
 * new-house bridge starts them for pushes, system messages and web pages) the way JumpToEsfApi opens the
 * same pages by their action: the house list, the customer list, the second-hand tab; then it closes itself.
 */
public class EsfUriPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String page = uri == null ? "" : uri.getLastPathSegment();
        if (EsfUriPageUtils.PAGE_ESF_HOUSE_LIST.equals(page)) {
            JumpToEsfApi.toEsfPage(this, "to_esf_house_list");
        } else if (EsfUriPageUtils.PAGE_ESF_CUSTOMER_LIST.equals(page)) {
            JumpToEsfApi.toEsfPage(this, "to_esf_customer_list");
        } else if (EsfUriPageUtils.PAGE_ESF_MAIN.equals(page)) {
            JumpToEsfApi.toEsfPage(this, "to_esf_main");
        } else if (EsfUriPageUtils.PAGE_ESF_PUBLISH_HOUSE.equals(page)) {
            JumpToEsfApi.toEsfPage(this, "to_esf_publish_house");
        }
        finish();
    }
}
