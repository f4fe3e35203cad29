package com.lorrodex.common

/**
 * The server setting: when the JVM system property `lorrodex.server` is set (for example
 * `http://127.0.0.1:18080`), it replaces the scheme, host and port of [url]; the path stays.
 * Unset, [url] is returned as it is.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("lorrodex.server")?.trimEnd('/')
    if (server.isNullOrEmpty()) return url
    return url.replaceFirst(Regex("^[A-Za-z][A-Za-z0-9+.-]*://[^/]*"), server)
}
