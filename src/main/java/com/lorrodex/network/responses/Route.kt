package com.lorrodex.network.responses

/**
 * A route of DirectionsResponse; nothing reads it.
 */
class Route
