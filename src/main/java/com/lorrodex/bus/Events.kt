package com.lorrodex.bus

/** The device's GPS was turned on or off. */
class GpsEvent(val isEnabled: Boolean)

/** The user's language changed to [languageCode] (a Languages code). */
class LanguageSwitchEvent(val languageCode: Int)

/** A push of type [typeId] (a PushType id) arrived. */
class PushEvent(val typeId: Int)

/** The app must restart in the language now chosen. */
class RecreateLocaleEvent

/** The map screen goes back to its start. */
class ResetMapScreenEvent

/** The push service gave this device a new [token]. */
class UpdateFirebaseTokenEvent(val token: String)

/** The user's profile must be fetched again. */
class UpdateUserInfoEvent
