/*
 * Sealed root type shared by the alias and defined command parameter variants.
 */
package ru.bravania.app.feature.cmdconfirmation.model

sealed interface CmdParams
