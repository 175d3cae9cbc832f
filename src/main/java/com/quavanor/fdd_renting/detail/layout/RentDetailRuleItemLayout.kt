/*
 * Hosts a rule panel for a rental detail screen: it inflates a row layout into itself, then fills
 * its list from a GuideRule when the owner calls updateViews. Construction inflates the content
 * and onFinishInflate wires the show-all text. Each updateViews call rebuilds the list and
 * replaces that text's click handler with one that logs an event with the house id and opens the
 * rule's detailSkipUrl in a web view. The Activity taken from the context is kept for the layout
 * manager and the web-view launch.
 */
package com.quavanor.fdd_renting.detail.layout

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.adapter.RentDetailTakeRuleListAdapter
import com.quavanor.fdd_renting.analytics.RentEventLog
import com.quavanor.fdd_renting.ui.RentActivityWebView
import com.quavanor.nh.ddxf.center.GuideRule
import com.rentfangdd.adapter.base.BaseQuickAdapter
import com.rentfangdd.adapter.base.listener.OnItemClickListener

class RentDetailRuleItemLayout : LinearLayout, View.OnClickListener {
    internal var mLayoutInflater: LayoutInflater? = null
    private var mActivity: Activity? = null
    private var mItemTouchListener: OnItemClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        // The context must be an Activity, since it is cast directly; any other Context makes this
        // cast throw.
        mActivity = context as Activity
        mLayoutInflater = mActivity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot false and then adding the view lets the row take layout
        // params generated by this LinearLayout.
        val contentLayout = mLayoutInflater?.inflate(R.layout.rent_detail_rule_item, this, false) as LinearLayout

        addView(contentLayout)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs only when the view is inflated from XML, so instances built in code get the
        // show-all listener only from updateViews.
        initViews()
    }

    private fun initViews() {
        (findViewById<View>(R.id.tv_show_all) as TextView).setOnClickListener(this)
    }

    /**
     * Each call builds a new layout manager and adapter from rule.guideNodes. It also replaces
     * the item touch listener on the same RecyclerView.
     */
    fun updateViews(rule: GuideRule, houseId: Long) {
        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        (findViewById<View>(R.id.recyclerView) as RecyclerView).setHasFixedSize(true)
        (findViewById<View>(R.id.recyclerView) as RecyclerView).isNestedScrollingEnabled = false
        (findViewById<View>(R.id.recyclerView) as RecyclerView).layoutManager = layoutManager
        val takeRuleListAdapter = RentDetailTakeRuleListAdapter(rule.guideNodes)
        (findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = takeRuleListAdapter
        // Removing the previous listener before adding a new one keeps repeated updateViews calls
        // from stacking touch listeners on the same RecyclerView.
        mItemTouchListener?.let { findViewById<RecyclerView>(R.id.recyclerView)?.removeOnItemTouchListener(it) }
        val itemTouchListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        }
        mItemTouchListener = itemTouchListener
        findViewById<RecyclerView>(R.id.recyclerView)?.addOnItemTouchListener(itemTouchListener)
        (findViewById<View>(R.id.tv_show_all) as TextView).setOnClickListener(View.OnClickListener {
            // The house id goes into the event as its decimal string, so 1024L is logged as
            // "1024".
            RentEventLog.allOnEvent("\u70b9\u51fb\u79df\u623f\u5206\u9500\u8be6\u60c5\u9875\u5bfc\u5ba2\u7ec6\u5219", "\u623f\u6e90ID", houseId.toString())
            RentActivityWebView.toHere(mActivity!!, rule.detailSkipUrl, "")
        })
    }

    override fun onClick(v: View) {

    }
}
