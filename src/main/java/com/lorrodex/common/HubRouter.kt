package com.lorrodex.common

import be.multimedium.ciceron_3_to_x.cicerone.Router
import timber.log.Timber

/**
 * Used to store current previous screen to control Activities, Fragment navigation
 */
class HubRouter : Router() {

    private var previousScreenKey: String? = null
    /**
     * The public setter lets callers change the current key without touching the previous one.
     */
    var currentScreenKey: String? = null

    private fun setNewCurrentScreen(screenKey: String?) {
        // Only one previous key is kept, so after exit() the previous key becomes the screen just
        // left.
        previousScreenKey = currentScreenKey
        currentScreenKey = screenKey
        Timber.d("New current screen: $currentScreenKey")
    }

    fun backToWithResult(screen: String, resultCode: Int, result: Any?) {
        backTo(screen)
        sendResult(resultCode, result)
        // backTo already records screen, so this call leaves previous and current both equal to
        // screen.
        setNewCurrentScreen(screen)
    }

    override fun newScreenChain(screenKey: String?, data: Any?) {
        super.newScreenChain(screenKey, data)
        setNewCurrentScreen(screenKey)
    }

    override fun exit() {
        super.exit()
        setNewCurrentScreen(previousScreenKey)
    }

    override fun navigateTo(screenKey: String?, data: Any?) {
        super.navigateTo(screenKey, data)
        setNewCurrentScreen(screenKey)
    }

    override fun exitWithMessage(message: String?) {
        super.exitWithMessage(message)
        setNewCurrentScreen(previousScreenKey)
    }

    override fun finishChain() {
        super.finishChain()
        // Finishing the chain leaves no current screen, while previous keeps the last one.
        setNewCurrentScreen(null)
    }

    override fun backTo(screenKey: String?) {
        super.backTo(screenKey)
        setNewCurrentScreen(screenKey)
    }

    override fun replaceScreen(screenKey: String?, data: Any?) {
        super.replaceScreen(screenKey, data)
        setNewCurrentScreen(screenKey)
    }

    override fun newRootScreen(screenKey: String?, data: Any?) {
        super.newRootScreen(screenKey, data)
        setNewCurrentScreen(screenKey)
    }
}
