/*
 * Lists two polyline kinds, each given one of the shared colours.
 */
package com.lorrodex.presentation.map.data

enum class PolylineType(color: Int) {
    START(startColor),
    ANIMATED(animatedColor)
}
