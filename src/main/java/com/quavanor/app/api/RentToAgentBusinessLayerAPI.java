/*
 * Implements the renting module's callbacks into the agent app, registering itself with
 * RentHouseAPIMananger when constructed. Each method forwards to an app screen, a permission
 * request or an event logger. The request codes it uses are fixed in this class rather than taken
 * from callers.
 */
package com.quavanor.app.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import application.AppContext;

import com.quavanor.fdd_renting.manage.IRentToAgentBusinessLayerAPI;
import com.quavanor.fdd_renting.manage.RentHouseAPIMananger;
import com.quavanor.mobile.permission.Acp;
import com.quavanor.mobile.permission.AcpListener;
import com.quavanor.mobile.permission.AcpOptions;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.xf.ui.customer.Act_addCustomerByPhone;
import com.prinonia.agent.xf.ui.map.HousePropertyDetailMapActivity;
import com.prinonia.mobile.esfagent.activity.EsfCustomerProfileActivityV2;

import java.util.List;

public class RentToAgentBusinessLayerAPI implements IRentToAgentBusinessLayerAPI {

    /**
     * Result code used when the add-by-phone screen opens after permissions are granted; the
     * caller's requestCode is not passed on.
     */
    public static final int REQUEST_CODE_ADD_BY_CONTACT = 19;
    public static final int REQUEST_CODE_ADD_BY_CUSTOMER_LIST = 20;

    public RentToAgentBusinessLayerAPI(){
        RentHouseAPIMananger.initAPI(this);
    }

    @Override
    public void toRentBookDetail(Context context, Long orderId) {
    }

    @Override
    public void toDetailMapByLocation(Context context, String type, String keyWord, String latitude,String longitude) {

        HousePropertyDetailMapActivity.toHere(context,0,type,keyWord,latitude,longitude);

    }

    @Override
    public void toCustomerDetailById(Context context, long id, long houseId, String type) {
        // type is not passed on; only the customer and house ids reach the profile screen.
        EsfCustomerProfileActivityV2.startActivity(context, id,houseId);
    }


    @Override
    public void toCustomerPhoneRecorder(final Activity context, int requestCode) {
        // Both reading contacts and writing the call log must be granted before the add-by-phone
        // screen opens; on denial nothing happens.
        String[] mPermissionList = {Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CALL_LOG};


        Acp.getInstance(context).request(
                new AcpOptions.Builder()
                        .setPermissions(mPermissionList)
                        .build(),new AcpListener() {
                    @Override
                    public void onGranted() {
                        Act_addCustomerByPhone.toHere(context, REQUEST_CODE_ADD_BY_CONTACT);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });


    }


    @Override
    public void toPrivateCustomerRecorder(Activity context, int requestCode) {
        // Opens private customer selection with the fixed value 2; the caller's requestCode is not
        // used.
        EsfHouseImpi.getInstance().getIEsfHouseAPI().gotoSelectPrivateCustomerFromNewHouseReport(context, 2);
    }

    @Override
    public void onEvent(String eventId, String... keyValuesStr) {
        StringBuilder builder = new StringBuilder();
        // Arguments are read as key, value pairs, so keyValuesStr must have an even length. For
        // example, event e with ("a","1","b","2") is logged as e?a=1&b=2.
        for (int i = 0; i < keyValuesStr.length; i+=2) {

            // The first pair starts the query with ? and later pairs add &; with no pairs, the
            // event id is logged alone.
            if(TextUtils.isEmpty(builder.toString()))
                builder.append("?");
            else
                builder.append("&");
            builder.append(keyValuesStr[i]).append("=").append(keyValuesStr[i+1]);
        }

        FddEvent.onEvent(eventId+builder.toString());
    }

    @Override
    public void uMOnEvent(String event, String... contents) {
        // Forwards to EventLog with the application context from AppContext rather than any
        // Activity.
        EventLog.onEvent(AppContext.getInstance(),event, contents);
    }
}
