/*
 * Lists the RentPayMethod rent plans passed in through the intent. toHere puts the list under
 * EXTRA_LIST as a Serializable. initExtras reads it back and closes the screen when it is absent
 * or empty. initViews then binds it to a RentStrategyAdapter in a vertical RecyclerView.
 */
package com.quavanor.fdd_renting.ui

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager

import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.adapter.RentStrategyAdapter
import com.quavanor.nh.ddxf.center.RentPayMethod
import com.quavanor.rent.base.BaseTitleBarActivity
import com.quavanor.rent.utils.isNullOrEmpty

import java.io.Serializable

// Views of the layout by id (in place of the Kotlin Android Extensions' synthetic properties).
private val android.app.Activity.rvList: android.support.v7.widget.RecyclerView get() = findViewById(R.id.rvList)

class RentStrategyListActivity:BaseTitleBarActivity(){
    // Set in initExtras, which comes before initViews reads it.
    private lateinit var mData:List<RentPayMethod>

    override fun getViewById(): Int {
        return R.layout.rent_activity_simple_list
    }

    override fun initExtras() {
        super.initExtras()
        // A missing extra gives an empty list, which leads to finish below.
        mData = getExtras(EXTRA_LIST,emptyList())
        if(mData.isNullOrEmpty()){
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        mTitleBar.setTitleText("更多租金方案")
        rvList.isNestedScrollingEnabled = false
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = RentStrategyAdapter(mData)
    }

    companion object {
        val EXTRA_LIST :String ="data"

        /**
         * A null list adds no extra, so the started activity finishes at once in initExtras.
         */
        fun toHere(mContext: Context, list: List<RentPayMethod>?) {
            val intent = Intent()
            intent.setClass(mContext, RentStrategyListActivity::class.java)
            // The cast lets the list use putExtra's Serializable overload under the key that
            // initExtras reads.
            if (list != null) intent.putExtra(EXTRA_LIST,list as Serializable)
            mContext.startActivity(intent)
        }
    }
}
