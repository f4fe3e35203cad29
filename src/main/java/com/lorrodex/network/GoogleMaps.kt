/*
 * JSR-330 qualifier that tells apart injected bindings tagged GoogleMaps; it is kept at runtime
 * and visible only within its module.
 */
package com.lorrodex.network

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class GoogleMaps
