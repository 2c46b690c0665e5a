/*
 * Pairs a name with an SmsFallbackImpl instance in one immutable value.
 */
package ru.bravania.app.feature.device.commands

import ru.bravania.sdk.cmd.domain.exception.SmsFallbackImpl

data class CmdFallback(val name: String, val smsFallback: SmsFallbackImpl)
