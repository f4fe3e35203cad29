/*
 * Declares the screen-key navigation operations that RoutingManager implements and that
 * BaseRoutableViewModel exposes through delegation.
 */
package com.lorrodex.presentation.base

import be.multimedium.ciceron_3_to_x.cicerone.result.ResultListener

interface Routable {

    fun getCurrentScreen(): String?

    fun navigateTo(screenKey: String)

    fun navigateTo(screenKey: String, data: Any?)

    fun navigateForResult(screenKey: String, resultCode: Int, listener: ResultListener)

    fun navigateForResult(screenKey: String, data: Any?, resultCode: Int, listener: ResultListener)

    fun replaceWith(screenKey: String)

    fun exitWithResult(resultCode: Int, data: Any?)

    fun back()

    fun backToWithResult(screen: String, resultCode: Int, result: Any?)

    fun backTo(screenKey: String)

    fun setAsRoot(screenKey: String)

    fun setAsRoot(screenKey: String, data: Any?)

    /**
     * Compares against the currentScreen the caller passes in, not a value read from the router,
     * and sets the root only when it differs from screenKey.
     */
    fun setAsRootIfNotSet(currentScreen: String?, screenKey: String)

    fun removeListener(resultCode: Int)
}
