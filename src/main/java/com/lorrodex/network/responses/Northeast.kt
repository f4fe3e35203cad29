package com.lorrodex.network.responses

/**
 * The north-east corner of Bounds; nothing reads it.
 */
class Northeast
