/*
 * Ad payload that carries just the common fields, with actions defaulting to empty.
 */
package ru.bravania.app.pushnotification.model

data class PayloadAd(
    override val uri: String?,
    override val actions: List<Action> = emptyList(),
    override val text: String?,
    override val deviceId: Long?,
    override val deviceName: String?,
): Payload()
