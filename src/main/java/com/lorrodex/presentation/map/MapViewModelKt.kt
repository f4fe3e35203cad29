@file:JvmName("MapViewModelKt")

package com.lorrodex.presentation.map

/**
 * Both keys are private to this file; JvmName fixes the generated class name as MapViewModelKt.
 */
private const val TARIFF_ID = "tariff_key"
private const val ICON_URL = "icon_key"
