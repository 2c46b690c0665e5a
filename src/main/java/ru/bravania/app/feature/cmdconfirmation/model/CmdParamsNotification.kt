/*
 * Defined command parameters that also carry a numeric device id alongside the key, name and
 * action.
 */
package ru.bravania.app.feature.cmdconfirmation.model

data class CmdParamsNotification(
    val deviceId: Long,
    override val cmdKey: String,
    override val cmdName: String,
    override val action: String,
): CmdParamsDefined(cmdKey, cmdName, action)
