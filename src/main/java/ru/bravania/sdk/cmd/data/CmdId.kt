/*
 * Composite key whose toString joins both fields with an underscore, for example deviceId 42 and
 * cmdKey "a" give "42_a".
 */
package ru.bravania.sdk.cmd.data

data class CmdId(
    val deviceId: Long,
    val cmdKey: String
) {
    override fun toString(): String = "${deviceId}_$cmdKey"
}
