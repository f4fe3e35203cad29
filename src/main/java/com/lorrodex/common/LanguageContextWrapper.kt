/*
 * Builds a context whose resources use a chosen language. It sets the default locale, writes that
 * locale into the configuration and stores the matching numeric language code in default shared
 * preferences. It then derives a context from the configuration. It picks the Nougat or pre-Nougat
 * configuration API by SDK level.
 */
package com.lorrodex.common

import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

class LanguageContextWrapper(context: Context) : ContextWrapper(context) {

    companion object {
        fun wrap(context: Context, language: String?): ContextWrapper {
            var ctx = context

            val res = ctx.getResources()
            val configuration = res.getConfiguration()
            val prefer = PreferenceManager.getDefaultSharedPreferences(ctx)
            // A null or empty language skips every change and only wraps the given context.
            if (!language.isNullOrEmpty()) {
                val newLocale = Locale(language)
                Locale.setDefault(newLocale)

                // setLocale is used from Nougat on; older levels assign the locale field directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setSystemLocale(configuration, newLocale)
                } else {
                    setSystemLocaleLegacy(configuration, newLocale)
                }

                // Stores the numeric code from Languages; an unrecognised tag such as "de" falls
                // back to the Russian code 0.
                prefer.edit()
                        .putInt("current_language_v2", Languages.getApiCodeByIsoCode(language) ?: Languages.RUSSIAN.code)
                        .apply()

                // Resources of the returned wrapper come from this derived context, which carries
                // the edited locale.
                ctx = ctx.createConfigurationContext(configuration)

            }
            return LanguageContextWrapper(ctx)
        }

        @TargetApi(Build.VERSION_CODES.N)
        private fun getSystemLocale(config: Configuration): Locale? {
            return config.locales.get(0)
        }

        @Deprecated("Deprecated in Nougat", ReplaceWith("getSystemLocale(config: Configuration)"))
        @Suppress("DEPRECATION")
        private fun getSystemLocaleLegacy(config: Configuration): Locale {
            return config.locale
        }

        @Deprecated("Deprecated in Nougat", ReplaceWith("setSystemLocale(config: Configuration, locale: Locale)"))
        @Suppress("DEPRECATION")
        private fun setSystemLocaleLegacy(config: Configuration, locale: Locale) {
            config.locale = locale
        }

        @TargetApi(Build.VERSION_CODES.N)
        private fun setSystemLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }
    }
}
