/*
 * Holds one java.util.Objects value as type, compared by value as a data class.
 */
package com.quavanor.rent.event

import java.util.Objects

data class CustomerTabRefresh(val type: Objects)
