/*
 * Payload variant that carries only an ad URI as a plain string.
 */
package ru.bravania.app.pushnotification

data class PayloadAd(
    val adUri: String
) : Payload()
