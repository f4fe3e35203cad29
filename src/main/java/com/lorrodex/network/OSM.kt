/*
 * Qualifier that selects the OSMService binding, as used in MixedApiManager's constructor.
 */
package com.lorrodex.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class OSM
