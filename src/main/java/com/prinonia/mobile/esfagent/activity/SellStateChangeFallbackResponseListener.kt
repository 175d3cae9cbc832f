/*
 * Handles a Volley reply for a sell state change. A true response reloads the detail page through
 * requestData, a failure shows the server's rspMsg as a toast, and a Volley error shows a fixed
 * network message.
 */
package com.prinonia.mobile.esfagent.activity

import com.android.volley.VolleyError
import com.prinonia.mobile.esfagent.net.volley.UIDataListener

class SellStateChangeFallbackResponseListener(private val owner : SellStateChangeCallback) : UIDataListener<Boolean> {
    override fun onResponse(response: Boolean?, rspCode: String, rspMsg: String) {
        // A null or false response changes nothing on screen.
        if(response!=null&&response){
            owner.activity.requestData()
        }
    }

    override fun onFail(response: Boolean?, rspCode: String, rspMsg: String): Boolean {
        owner.activity.showToast(rspMsg)
        return false
    }

    override fun onError(error: VolleyError?): Boolean {
        owner.activity.showToast("网络异常")
        return false
    }

    /**
     * Neither onFinished nor onPreExecute acts, so no progress state is shown or cleared here.
     */
    override fun onFinished(isSuccess: Boolean) {
    }

    override fun onPreExecute() {
    }
}
