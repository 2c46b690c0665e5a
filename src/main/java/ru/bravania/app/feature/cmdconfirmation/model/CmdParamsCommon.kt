/*
 * Defined command parameters holding a key, name and action, with no device.
 */
package ru.bravania.app.feature.cmdconfirmation.model

data class CmdParamsCommon(
    override val cmdKey: String,
    override val cmdName: String,
    override val action: String,
): CmdParamsDefined(cmdKey, cmdName, action)
