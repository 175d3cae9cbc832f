/*
 * Holds a house id and name, plus a pageEnum int that defaults to 0.
 */
package com.quavanor.rent.event

data class UpdateHouseId(val houseId: Int, val houseName: String,val pageEnum:Int=0)
