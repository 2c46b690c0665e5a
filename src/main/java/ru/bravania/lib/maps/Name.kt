package ru.bravania.lib.maps

/**
 * Maps client module constant names.
 */
object Name {
    /**
     * Base URL.
     */
    const val BASE_URL = "baseUrl"

    /**
     * User-Agent.
     */
    const val USER_AGENT = "userAgent"

    /**
     * Access token.
     */
    const val ACCESS_TOKEN = "accessToken"

    /**
     * Enable/Disable logging network requests/responses.
     */
    const val LOGGING_ENABLED = "loggingEnabled"
}
