/*
 * Holds web links and support chat handles as compile-time string constants; HELP_URL and FAQ_URL
 * hold the same address.
 */
package com.lorrodex.common

const val HELP_URL = "https://acmeride.example/faq-group/dlya-passazhirov"
const val USER_AGREEMENT_URL = "https://acmeride.example/usloviya-polzovaniya"
const val PRIVACY_POLICY_URL = "https://acmeride.example/politika-konfidentsialnosti"
const val FAQ_URL = "https://acmeride.example/faq-group/dlya-passazhirov"
const val DRIVER_APP_STORE_URL = "https://play.google.com/store/apps/details?id=DRIVER_APP_ID_PLACEHOLDER"

/**
 * These two carry no scheme, and TELEGRAM_URL is a handle rather than a web address.
 */
const val VIBER_URL = "www.viber.com/acmeride_support_bot"
const val TELEGRAM_URL = "@Acmeride_Support_Bot"
const val FACEBOOK_URL = " http://m.me/acmeride.example"
