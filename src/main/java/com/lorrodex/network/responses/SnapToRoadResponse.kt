package com.lorrodex.network.responses

/**
 * The reply of the roads service's snapToRoads; nothing reads it.
 */
class SnapToRoadResponse
