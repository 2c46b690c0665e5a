/*
 * Qualifier names that keep same-typed injected values apart in Dagger.
 */
package ru.bravania.lib.slnet

internal object Name {

    const val ENDPOINT = "endpoint"
    const val USER_AGENT = "userAgent"
    const val LOGGING_ENABLED = "loggingEnabled"
    const val DEMO_ENABLED = "demoEnabled"
}
