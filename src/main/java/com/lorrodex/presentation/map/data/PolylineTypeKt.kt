/*
 * Defines two colours and two shared PolylineOptions templates, one black and one grey. Both are
 * 10 pixels wide with square caps and round joints, so they differ only in colour.
 */
@file:JvmName("PolylineTypeKt")

package com.lorrodex.presentation.map.data

import android.graphics.Color
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.SquareCap

const val startColor = Color.BLACK
const val animatedColor = Color.GRAY

val polylineOptions = PolylineOptions().apply {
    width(10f)
    color(startColor)
    startCap(SquareCap())
    endCap(SquareCap())
    jointType(JointType.ROUND)
}

val greyOptions = PolylineOptions().apply {
    width(10f)
    color(animatedColor)
    startCap(SquareCap())
    endCap(SquareCap())
    jointType(JointType.ROUND)
}
