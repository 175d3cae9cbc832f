/*
 * Shows a dialog for editing the price of the house in the owning detail activity and submits the
 * new price. A text watcher checks the field against a price pattern and parses each accepted
 * value into the captured local price. The confirm listener later sends that value, so the two
 * callbacks share the variable. Confirmation re-checks the text for emptiness and range. A
 * successful edit shows a toast and makes the activity request its data again.
 */
package com.prinonia.mobile.esfagent.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.android.volley.VolleyError
import com.prinonia.mobile.esfagent.R
import com.prinonia.mobile.esfagent.entity.EsfSellHouseVo
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager
import com.prinonia.mobile.esfagent.net.volley.UIDataListener
import com.prinonia.mobile.esfagent.utils.AndroidUtils
import com.prinonia.mobile.esfagent.widget.CommonDialog
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ChangePriceClickListener(private val detailActivity: EsfFinalHouseDetailActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        var price = 0.0f
        val dialog = CommonDialog(detailActivity!!.activity)
        dialog!!.hideRightButton()
        dialog!!.setTitle("修改价格")
        dialog!!.setCenterView(R.layout.esf_dialog_edit_price)
        val text = dialog!!.window!!.findViewById<View>(R.id.et_house_price) as EditText
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                detailActivity!!.judgeNumber(s)
                // Accepts up to six integer digits without a leading zero, or a single 0,
                // optionally followed by a dot and at most two decimals: "123456.78" and "12."
                // match, while "0123" and "1234567" do not.
                val pattern = Regex("^(?:[1-9]\\d{0,5}|0)(?:\\.\\d{0,2})?$")
                val temp = s.toString()
                // Empty input fails the pattern but is let through by the next branch, so clearing
                // the field is allowed.
                if (pattern.matches(s.toString()))
                else if (TextUtils.isEmpty(s.toString())) {

                } else {
                    // Clearing the text fires this watcher again with empty input, which then
                    // takes the empty branch.
                    text.setText("")
                    Log.e("get temp----", temp)
                    Log.e("zhaolei", "temp")
                    return
                }
                if (AndroidUtils.getSearchText(text) != null) {
                    try {
                        // If parsing throws, a toast is shown and price keeps its previous value.
                        price = AndroidUtils.subZeroAndDot(AndroidUtils.getSearchText(text))!!.toFloat()
                    } catch (e: Exception) {
                        Toast.makeText(detailActivity!!.activity, "请输入有效价格", Toast.LENGTH_LONG).show()
                        e.printStackTrace()
                        e.printStackTrace()
                        Log.e("zhaolei", Unit.toString())
                        return
                    }

                } else {
                    price = 0f
                    Log.e("zhaolei", "0f")
                }
            }
        })
        // Setting the text fires the watcher, so price is seeded from the current house price
        // before the user types.
        text.setText(detailActivity!!.houseDetailVo.price.toString())
        if (!TextUtils.isEmpty(detailActivity!!.houseDetailVo.price.toString())) {
            text.setSelection(detailActivity!!.houseDetailVo.price.toString().length)
        }
        dialog!!.setLeftBtnText("取消")
        dialog!!.setRightBtn("确认", object : View.OnClickListener {

            @Instrumented
            override fun onClick(v: View?) {
                VdsAgent.onClick(this, v)
                // The dialog closes before validation, so an empty or out-of-range entry dismisses
                // it and only shows a toast.
                dialog!!.dismiss()
                val vo = EsfSellHouseVo()
                vo.houseId = detailActivity!!.houseDetailVo.houseId
                if (TextUtils.isEmpty(AndroidUtils.getSearchText(text))) {

                    detailActivity!!.showToast("请输入价格")
                    return
                }
                // Accepted values are above 0 and at most 10,000,000; for example "0" is rejected
                // and "0.5" passes.
                if (AndroidUtils.subZeroAndDot(AndroidUtils.getSearchText(text))!!.toFloat() <= 0f || AndroidUtils.subZeroAndDot(AndroidUtils.getSearchText(text))!!.toFloat() > 10000000) {
                    detailActivity!!.showToast("请输入合理价格")
                    return
                }
                vo.price = price
                RestfulNetworkManager.getInstance().editHouse(5, vo, object : UIDataListener<Boolean> {
                    override fun onResponse(response: Boolean, rspCode: String?, rspMsg: String?) {
                        // Only a true response triggers the success toast and reload; a false one
                        // shows nothing.
                        if (response) {
                            detailActivity!!.showToastInCenter("房源价格修改成功")
                            detailActivity!!.requestData()
                        }
                    }

                    override fun onError(error: VolleyError?): Boolean {
                        return false
                    }


                    override fun onFinished(isSuccess: Boolean) {

                    }

                    override fun onFail(response: Boolean?, rspCode: String?, rspMsg: String?): Boolean {
                        return false
                    }

                    override fun onPreExecute() {

                    }
                })
            }
        })
        dialog!!.show()
    }
}
