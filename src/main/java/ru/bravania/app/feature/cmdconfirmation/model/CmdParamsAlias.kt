/*
 * Names a command by an alias string plus an action, with no key or name.
 */
package ru.bravania.app.feature.cmdconfirmation.model

data class CmdParamsAlias(val alias: String, val action: String): CmdParams
