/*
 * Maps each supported language between its numeric code, ISO tag and native display name, with
 * lookups in both directions.
 */
package com.lorrodex.common

enum class Languages(val code: Int, val isoCode: String, private val language: String) {
    RUSSIAN(0, "ru", "Русский"),
    UKRAINIAN(1, "uk", "Українська"),
    ENGLISH(2, "en", "English");

    companion object {

        /**
         * Returns the native name for a numeric code, for example 2 gives "English"; unknown codes
         * give an empty string.
         */
        fun getLanguageByCode(code: Int): String {
            return when (code) {
                RUSSIAN.code -> RUSSIAN.language
                UKRAINIAN.code -> UKRAINIAN.language
                ENGLISH.code -> ENGLISH.language

                else -> ""
            }
        }

        fun getIsoCodeByCode(code: Int): String {
            return when (code) {
                RUSSIAN.code -> RUSSIAN.isoCode
                UKRAINIAN.code -> UKRAINIAN.isoCode
                ENGLISH.code -> ENGLISH.isoCode

                else -> ""
            }
        }

        /**
         * Reverse lookup by ISO tag; null or unknown tags give null, so callers choose their own
         * fallback.
         */
        fun getApiCodeByIsoCode(isoCode: String?): Int? =
                when (isoCode) {
                    RUSSIAN.isoCode -> RUSSIAN.code
                    UKRAINIAN.isoCode -> UKRAINIAN.code
                    ENGLISH.isoCode -> ENGLISH.code

                    else -> null
                }
    }
}
