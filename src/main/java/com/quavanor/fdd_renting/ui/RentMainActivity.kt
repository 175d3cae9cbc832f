/*
 * Hosts the renting main screen by reading the login token, city and coordinates from shared
 * preferences, plus optional estate, supplier and project extras, then adding a RentMainFragment
 * that receives those extras as arguments. The fragment bundle and title in initViewsValue rely on
 * fields that initExtras fills, so initExtras has to run first. The companion toHere methods build
 * launch intents with the same extra keys that initExtras reads. Clicking the title opens a dialog
 * that rewrites the server base URL, which is stored in preferences and in RentingConstant.
 */
package com.quavanor.fdd_renting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.quavanor.fdd_renting.R
import com.quavanor.fdd_renting.dialog.SetIpDialog
import com.quavanor.rent.RentingConstant
import com.quavanor.rent.base.BaseTitleBarActivity
import com.quavanor.rent.utils.AndroidUtils
import com.quavanor.rent.utils.RegexUtils
import com.quavanor.rent.utils.StringUtils
import com.quavanor.rent.utils.notEmpty

class RentMainActivity : BaseTitleBarActivity() {


    var TOKEN_PARAM = "token_param"
    var CITY_ID_PARAM = "city_id_param"
    var LNG_PARAM = "lng_param"
    var LAT_PARAM = "lat_param"

    var token = ""

    var longitude :String= ""
    var latitude = ""
    var cityId = 0

    //小区名
    var housingEstateName = ""



    /**
     * A value of 0 means no supplier; only values above zero pass the estate and project on to the
     * fragment and replace the title.
     */
    var supplierId = 0

    var projectId = ""

    override fun getViewById(): Int {
        return R.layout.activity_renting_main
    }

    override fun initViews() {
        super.initViews()

        mTitleBar.setTitleText("租房分销")
        mTitleBar.showLeftTv()


    }

    override fun onClickLeftTv() {
        super.onClickLeftTv()
    }

    override fun initExtras() {
        super.initExtras()
        if(intent!=null){
            token = getSpManager().token
            // An empty stored token ends the activity, because this screen needs login
            // information.
            if (token.isEmpty()) {
                showToast("token 不存在，请提供登录信息")
                finish()
            }
            cityId = getSpManager().spfCityId
           longitude = getSpManager().spfLng
           latitude = getSpManager().spfLat
            // The extra is copied only when StringUtils.isNull reports it as present, and the !!
            // relies on that check.
            if (!StringUtils.isNull(intent.getStringExtra("housingEstateName"))) {
                housingEstateName = intent.getStringExtra("housingEstateName")!!
            }
            // A missing extra reads as 0, the no-supplier value.
            supplierId = intent.getIntExtra("supplierId", 0)
            if (!StringUtils.isNull(intent.getStringExtra("projectId"))) {
                projectId = intent.getStringExtra("projectId")!!
            }
        }
    }

    override fun initViewsValue() {
        super.initViewsValue()
        val mRentMainFragment = RentMainFragment()
        val bundle = Bundle()
        // With no supplier the bundle stays empty; for example, toHere(context) sends no
        // supplierId, so the fragment gets empty arguments.
        if (supplierId > 0) {
            bundle.putInt("supplierId", supplierId)
            bundle.putString("housingEstateName", housingEstateName)
            bundle.putString("projectId", projectId)
        }

        mRentMainFragment.arguments = bundle
        supportFragmentManager.beginTransaction().add(R.id.fl_container, mRentMainFragment).commit()

        if (supplierId > 0 && !StringUtils.isNull(housingEstateName)) {
            mTitleBar.setTitleText(housingEstateName)
        }
    }


    companion object {
        @JvmOverloads
        fun toHere(mContext: Context, title: String? = "") {

            val intent = Intent()
            intent.setClass(mContext, RentMainActivity::class.java)
            if (!title.isNullOrEmpty()) {
                intent.putExtra("title_param", title)
            }
            mContext.startActivity(intent)
        }

        @JvmOverloads
        fun toHere(mContext: Context, housingEstateName: String?, supplierId: Int?, projectId:String?) {
            val intent = Intent()
            intent.setClass(mContext, RentMainActivity::class.java)
            if (!housingEstateName.isNullOrEmpty()) {
                intent.putExtra("housingEstateName", housingEstateName)
            }

            if (!projectId.isNullOrEmpty()) {
                intent.putExtra("projectId", projectId)
            }

            // A null supplierId leaves the extra out, and initExtras then reads it as 0.
            if (supplierId != null) {
                intent.putExtra("supplierId", supplierId)
            }
            mContext.startActivity(intent)
        }
    }


    /**
     * Counts title clicks in non-debug builds and is reset each time the dialog opens.
     */
    internal var cntClick = 0

    // Opens the address dialog directly in debug builds, otherwise after more than six title clicks
    override fun onClickTitleTv() {
        super.onClickTitleTv()

        if (AndroidUtils.isDebug(getActivity())) {
            onClickRightTv()

        } else {
            cntClick++
            Log.e("click", "" + cntClick + "--")
            // The check runs after the increment, so the seventh click opens the dialog.
            if (cntClick > 6) {
                cntClick = 0
                onClickRightTv()
            }
        }
    }


    override fun onClickRightTv() {
        super.onClickRightTv()

        // The positive button takes the entered address from the clicked view's tag, while the
        // negative button applies a fixed address.
        val dialog = SetIpDialog.Builder(getActivity())
            .setEditText("https://test.renting.example:11002")
            .setPositiveButton("确定", 0xFFDF4919.toInt(), View.OnClickListener { v ->
                if (v.tag != null && v.tag.toString().notEmpty()) {
                    setIps(v.tag.toString())
                    showToast("成功设置地址:${v.tag.toString()}")
                }
            })
            .setNegativeButton("线上", 0xFF808080.toInt(), View.OnClickListener {
                setIps("https://renting.example:443")
            })
            .create()
        dialog.show(supportFragmentManager, "")

    }


    private fun setIps(ip: String) {
        var url = ip
        if (ip.startsWith("http://")||ip.startsWith("https://")) {
            getSpManager().setIP(ip)

        } else {
            val hostAndPort = ip.split(":")
            if (hostAndPort.size == 1&&RegexUtils.isIP(ip)) {
                url = "http://$ip:80"
                getSpManager().setIP(url)
            } else   if (hostAndPort.size == 2) {
                url = "http://$ip"
                getSpManager().setIP(url)
            }  else {
                toShowToast("URL不合法，请重新设置")
                return
            }
        }

        // The URL saved to preferences is also set as RentingConstant's default, so both hold the
        // same address.
        RentingConstant.getInstance(this).apply {
            setUrlDefault(url)
        }
    }



}
