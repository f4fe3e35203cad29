package com.lorrodex.presentation.favoriteaddresses

/**
 * A null request counts as not a picker, as does one whose isPicker is not true.
 */
internal fun PickFavoritePlaceRequest?.isPicker(): Boolean {
    return this?.isPicker == true
}
