package com.lorrodex.presentation.map.list

/**
 * Private to this file.
 */
private const val TRUCK = 7
