/*
 * Base for parameters that name a command by key and name plus an action; data subclasses override
 * all three.
 */
package ru.bravania.app.feature.cmdconfirmation.model

abstract class CmdParamsDefined(
    open val cmdKey: String,
    open val cmdName: String,
    open val action: String,
) : CmdParams
