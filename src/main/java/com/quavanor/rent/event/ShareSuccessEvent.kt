/*
 * Holds a message and an int type, defaulting to an empty string and 1.
 */
package com.quavanor.rent.event

data class ShareSuccessEvent(val msg: String="",val type:Int=1)
