package com.quavanor.rent.utils

import android.support.annotation.DrawableRes
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quavanor.app.fddimageloader.FddImageLoader
import com.quavanor.rent.R
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * not empty
 * @return Boolean
 */
fun String?.notEmpty(): Boolean {
    return this != null && this != ""
}

fun <T> Collection<T>?.notEmpty(): Boolean {
  return this != null && !this.isEmpty()
}

fun <T> Collection<T>?.isNullOrEmpty(): Boolean{
    return this == null || this.isEmpty()
}

/** True when the collection is null or has no elements, as collection.isNullOrEmpty(). */
@JvmName("isNullOrEmptyOf")
fun <T> isNullOrEmpty(collection: Collection<T>?): Boolean = collection.isNullOrEmpty()
fun View.isVisible(isVisible: Boolean?) {
    // A null argument counts as false and hides the view with GONE, not INVISIBLE.
    if (isVisible ?: false) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

fun View.isVisible(): Boolean {
    return if (this.visibility == View.VISIBLE) {
        true
    } else {
        false
    }
}
/**
 * 时间戳(毫秒)转时间
 * @receiver Long?
 * @param format String?
 * @return String
 */
fun Long?.toDateString(format: String? = ""): String {
    // A null timestamp is formatted as 0 instead of failing.
    return DateUtils.getDateFromTimestamp(this ?: 0, format)
}

/**
 * 时间戳(毫秒)转时间
 * @receiver Long?
 * @param format String?
 * @return String
 */
fun Long?.toFullDateString(format: String? = "yyyy-MM-dd HH:mm"): String {
    return DateUtils.getDateFromTimestamp(this ?: 0, format)
}


/**
 * 显示图片
 * @receiver ImageView
 * @param url String?
 */
fun ImageView.displayImage(url: String?, @DrawableRes res:Int= R.drawable.default_img) {
    if (url.notEmpty()) {
        FddImageLoader.loadeImage(this, url).failImage(res).execute()
    } else
        FddImageLoader.loadeImage(this, res).failImage(res).execute()
}

/**
 * 显示图片: shows the picture at url in imageView, as imageView.displayImage(url) does.
 */
fun displayImage(imageView: ImageView, url: String?) {
    imageView.displayImage(url)
}


/**
 * 显示string
 * @receiver TextView
 * @param text String?
 */
fun TextView.displayText(text: String?) {
    // Whitespace-only text hides the view, but non-blank text is shown untrimmed.
    if (text?.trim().notEmpty()) {
        this.text = text
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}


fun <T> List<T>?.toListString(): String {
    var sb = StringBuilder()
    var size = this?.size ?: 0
    for (i in 0 until size) {
        // A null element is appended as "null".
        sb.append(this?.get(i).toString())
        sb.append(",")
    }
    // Drops the trailing comma, e.g. [1, 2] gives "1,2".
    if (sb.lastIndex >= 0) {
        sb.deleteCharAt(sb.lastIndex)
    }

    return sb.toString()
}

fun Long?.toAmountString(): String {
    // Treats the value as hundredths: 123450 formats as "1,234.5", since trailing zeros are
    // dropped. Null gives "0".
    val grossAmount = BigDecimal((this ?: 0).toString())
    val divideAmount = BigDecimal(100.toString())
    return DecimalFormat("###,###.##").format(grossAmount.divide(divideAmount).toDouble())
}
