/*
 * Lists the endpoint, user agent and demo flag an implementer must supply.
 */
package ru.bravania.sdk

interface SlnetConfig {

    val endpoint: String
    val userAgent: String
    val demoEnabled: Boolean
}
