/*
 * SMS fallback holding a phone string, an Sms and a CmdTargetValue; equality compares all three.
 */
package ru.bravania.sdk.cmd.domain.exception

import ru.bravania.sdk.cmd.domain.engine.CmdTargetValue
import ru.bravania.sdk.cmd.domain.model.Sms

data class SmsFallbackImpl(
    val phone: String,
    val sms: Sms,
    val targetValue: CmdTargetValue
) : SmsFallback()
