/*
 * Implements Routable by forwarding each call to an injected HubRouter, mostly one to one. back
 * maps to exit and setAsRoot to newRootScreen. The two navigateForResult variants each combine a
 * navigation with a result-listener registration.
 */
package com.lorrodex.presentation.base

import be.multimedium.ciceron_3_to_x.cicerone.result.ResultListener

import com.lorrodex.common.HubRouter

import javax.inject.Inject

class RoutingManager @Inject constructor(
        private val router: HubRouter
) : Routable {

    override fun backTo(screenKey: String) {
        router.backTo(screenKey)
    }

    override fun replaceWith(screenKey: String) {
        router.replaceScreen(screenKey)
    }

    override fun navigateTo(screenKey: String) {
        router.navigateTo(screenKey)
    }

    /**
     * data is passed to the router untouched, and its type is not checked here.
     */
    override fun navigateTo(screenKey: String, data: Any?) {
        router.navigateTo(screenKey, data)
    }

    override fun exitWithResult(resultCode: Int, data: Any?) {
        router.exitWithResult(resultCode, data)
    }

    override fun setAsRoot(screenKey: String) {
        router.newRootScreen(screenKey)
    }

    override fun setAsRoot(screenKey: String, data: Any?) {
        router.newRootScreen(screenKey, data)
    }

    /**
     * Example: a current screen of auth_screen with key auth_screen does nothing, while key
     * debt_screen replaces the root.
     */
    override fun setAsRootIfNotSet(currentScreen: String?, screenKey: String) {
        if (screenKey != currentScreen)
            setAsRoot(screenKey)
    }

    override fun backToWithResult(screen: String, resultCode: Int, result: Any?) {
        router.backToWithResult(screen, resultCode, result)
    }

    /**
     * Navigates before registering the listener under resultCode. Calling removeListener with the
     * same code unregisters it.
     */
    override fun navigateForResult(screenKey: String, resultCode: Int, listener: ResultListener) {
        router.navigateTo(screenKey)
        router.setResultListener(resultCode, listener)
    }

    override fun navigateForResult(screenKey: String, data: Any?, resultCode: Int, listener: ResultListener) {
        router.navigateTo(screenKey, data)
        router.setResultListener(resultCode, listener)
    }

    override fun back() {
        router.exit()
    }


    override fun removeListener(resultCode: Int) {
        router.removeResultListener(resultCode)
    }

    /**
     * Read from the router on each call rather than cached here.
     */
    override fun getCurrentScreen() = router.currentScreenKey
}
