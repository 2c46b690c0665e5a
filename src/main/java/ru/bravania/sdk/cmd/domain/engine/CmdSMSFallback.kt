/*
 * Works out which state a command task aims for from the property its command affects, and builds
 * an SMS fallback from a phone number, an SMS description and a target value; a blank phone or an
 * empty SMS gives the empty fallback.
 */
package ru.bravania.sdk.cmd.domain.engine

import ru.bravania.sdk.cmd.domain.exception.SmsFallback
import ru.bravania.sdk.cmd.domain.exception.SmsFallbackEmpty
import ru.bravania.sdk.cmd.domain.exception.SmsFallbackImpl
import ru.bravania.sdk.cmd.domain.model.PropertyDependant
import ru.bravania.sdk.cmd.domain.model.PropertyEmpty
import ru.bravania.sdk.cmd.domain.model.PropertyIntended
import ru.bravania.sdk.cmd.domain.model.Sms
import ru.bravania.sdk.cmd.domain.model.SmsCodes
import ru.bravania.sdk.cmd.domain.model.SmsEmpty
import ru.bravania.sdk.cmd.domain.model.SmsSingle

/** Определяет целевое состояние устройства на основе текущего состояния и типа команды. */
internal fun getTargetValueLocal(task: CmdTask): CmdTargetValue {
    // Intended properties always aim for On. For dependant ones, a toggle with currentValue true
    // aims for Off and false aims for On; an unknown state gives None.
    return when(task.cmd.affected) {
        is PropertyEmpty -> CmdTargetValueNone
        is PropertyIntended -> CmdTargetValueOn
        is PropertyDependant -> when (val state = task.cmdStateType) {
            is CmdStateTypeSingle -> CmdTargetValueOn
            is CmdStateTypeToggle -> if (state.currentValue) CmdTargetValueOff else CmdTargetValueOn
            else -> CmdTargetValueNone
        }
    }
}

internal fun composeFallback(phone: String?, sms: Sms, targetValue: CmdTargetValue): SmsFallback {
    return when {
        // A null, empty or whitespace-only phone gives SmsFallbackEmpty before the SMS is checked,
        // and past this branch phone is smart-cast to a non-null String.
        phone.isNullOrBlank() -> SmsFallbackEmpty
        else -> when (sms) {
            is SmsEmpty -> SmsFallbackEmpty
            is SmsSingle -> SmsFallbackImpl(phone, sms, targetValue)
            is SmsCodes -> SmsFallbackImpl(phone, sms, targetValue)
        }
    }
}
