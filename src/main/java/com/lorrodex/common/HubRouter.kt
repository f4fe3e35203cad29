package com.lorrodex.common

import be.multimedium.ciceron_3_to_x.cicerone.Router
import timber.log.Timber

/**
 * Used to store current previous screen to control Activities, Fragment navigation
 */
class HubRouter : Router() {

    /**
     * The keys of the screens in the chain, root first, as the navigator holds them.
     */
    private val screenKeys = mutableListOf<String?>()
    /**
     * The public setter lets callers change the current key without touching the chain.
     */
    var currentScreenKey: String? = null

    private fun updateScreens(change: MutableList<String?>.() -> Unit) {
        screenKeys.change()
        currentScreenKey = screenKeys.lastOrNull()
        Timber.d("New current screen: $currentScreenKey")
    }

    fun backToWithResult(screen: String, resultCode: Int, result: Any?) {
        backTo(screen)
        sendResult(resultCode, result)
    }

    override fun newScreenChain(screenKey: String?, data: Any?) {
        super.newScreenChain(screenKey, data)
        updateScreens { subList(minOf(1, size), size).clear(); add(screenKey) }
    }

    override fun exit() {
        super.exit()
        updateScreens { removeLastOrNull() }
    }

    override fun navigateTo(screenKey: String?, data: Any?) {
        super.navigateTo(screenKey, data)
        updateScreens { add(screenKey) }
    }

    override fun exitWithMessage(message: String?) {
        super.exitWithMessage(message)
        updateScreens { removeLastOrNull() }
    }

    override fun finishChain() {
        super.finishChain()
        // Finishing the chain leaves no current screen.
        updateScreens { clear() }
    }

    override fun backTo(screenKey: String?) {
        super.backTo(screenKey)
        // A key not in the chain goes back to the root, as the navigator does.
        updateScreens { subList(lastIndexOf(screenKey).let { if (it < 0) minOf(1, size) else it + 1 }, size).clear() }
    }

    override fun replaceScreen(screenKey: String?, data: Any?) {
        super.replaceScreen(screenKey, data)
        updateScreens { removeLastOrNull(); add(screenKey) }
    }

    override fun newRootScreen(screenKey: String?, data: Any?) {
        super.newRootScreen(screenKey, data)
        updateScreens { clear(); add(screenKey) }
    }
}
