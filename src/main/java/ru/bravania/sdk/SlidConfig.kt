/*
 * Lists the endpoint, client identity, app credentials and feature flags an implementer must
 * supply.
 */
package ru.bravania.sdk

interface SlidConfig {

    val endpoint: String
    val userAgent: String
    val appId: Long
    val appPassword: String
    val demoEnabled: Boolean
    val asyncTfaEnabled: Boolean
}
