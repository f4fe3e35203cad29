package com.lorrodex.common

import android.content.Context
import android.media.MediaPlayer
import android.preference.PreferenceManager

/**
 * Plays the short sound of a push type, unless the user turned sounds off in the settings.
 */
object BeepUtil {

    private var context: Context? = null

    /**
     * Only the app's main process plays sounds.
     */
    fun init(context: Context, isMainProcess: Boolean) {
        if (isMainProcess) this.context = context.applicationContext
    }

    fun playNewOrder(typeId: Int) {
        PushType.getPushType(typeId)?.let { playNewOrder(it) }
    }

    fun playNewOrder(type: PushType) {
        val context = context ?: return
        val sound = type.sound ?: return
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sound_enabled", true)) return
        MediaPlayer.create(context, sound)?.run {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
