package ru.bravania.sdk.cmd.domain.model

/**
 * touchProtectionNeeded is declared in the body, so equals, hashCode, toString and copy ignore it.
 */
data class Cmd(
    val key: String,
    val name: String,
    val affected: Property,
    val noReply: Boolean,
    val sms: Sms,
    val ble: Ble,
    val params: List<Variable>,
    val url: Url,
    val position: Position
) {
    /**
     * Touch protection is needed unless [url] is a [UrlImpl].
     */
    val touchProtectionNeeded = url !is UrlImpl
}
