/*
 * Marks whether a picked place is the origin or a destination.
 */
package com.lorrodex.presentation.pickplace.data

enum class PlaceType {
    DESTINATION, ORIGIN
}
