package com.lorrodex.network.responses

/**
 * The south-west corner of Bounds; nothing reads it.
 */
class Southwest
