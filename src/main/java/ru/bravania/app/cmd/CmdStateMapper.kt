/*
 * Converts the SDK's failed-command state into the app's parcelable CmdStateFailed, one nesting
 * level per function. The top-level mapper picks the app error class and passes each SMS fallback
 * to the fallback mapper. That mapper in turn converts the SMS codes and the target value with
 * their own private mappers.
 */
package ru.bravania.app.cmd

import ru.bravania.sdk.cmd.domain.exception.CmdLocalBleCompletedWithErrorException
import ru.bravania.sdk.cmd.domain.exception.CmdLocalCallUnsupportedException
import ru.bravania.sdk.cmd.domain.exception.CmdLocalNoInternetException
import ru.bravania.sdk.cmd.domain.exception.CmdRemoteDeviceErrorException
import ru.bravania.sdk.cmd.domain.exception.CmdRemoteDeviceOfflineException
import ru.bravania.sdk.cmd.domain.exception.CmdRemoteDeviceTimeoutException
import ru.bravania.sdk.cmd.domain.exception.CmdRemoteNoDataException
import ru.bravania.sdk.cmd.domain.exception.CmdRemoteUnexpectedStatusException

/**
 * The command name is taken from the failed task. Each recognised SDK exception becomes the app
 * class of the same shape and keeps its mapped SMS fallback. The unsupported-call case carries
 * only the phone. Any other exception falls to CmdUnexpected, so every SDK failure yields some
 * parcelable error.
 */
fun ru.bravania.sdk.cmd.domain.engine.CmdStateFailed.mapToView(): CmdStateFailed =
    CmdStateFailed(
        cmdName = task.cmd.name,
        error = when (val error = error) {
            is CmdRemoteDeviceErrorException -> CmdRemoteDeviceError(fallback = error.fallback.mapToView())
            is CmdRemoteDeviceOfflineException -> CmdRemoteDeviceOffline(fallback = error.fallback.mapToView())
            is CmdRemoteDeviceTimeoutException -> CmdRemoteDeviceTimeout(fallback = error.fallback.mapToView())
            is CmdRemoteNoDataException -> CmdRemoteNoData(fallback = error.fallback.mapToView())
            is CmdRemoteUnexpectedStatusException -> CmdRemoteUnexpectedStatus(fallback = error.fallback.mapToView())
            is CmdLocalNoInternetException -> CmdLocalNoInternet(fallback = error.fallback.mapToView())
            is CmdLocalBleCompletedWithErrorException -> CmdLocalBleCompletedWithError(fallback = error.fallback.mapToView())
            is CmdLocalCallUnsupportedException -> CmdLocalCallUnsupported(phone = error.phone)
            else -> CmdUnexpected
        }
    )

/**
 * There is no else branch, so this compiles only while every subtype of the sealed SDK type is
 * listed here. A new SDK subtype needs its own branch. A real fallback keeps its phone and maps
 * its SMS and target value.
 */
private fun ru.bravania.sdk.cmd.domain.exception.SmsFallback.mapToView(): SmsFallback =
    when (this) {
        is ru.bravania.sdk.cmd.domain.exception.SmsFallbackEmpty -> SmsFallbackEmpty
        is ru.bravania.sdk.cmd.domain.exception.SmsFallbackImpl -> SmsFallbackImpl(
            phone = phone,
            sms = sms.mapToView(),
            targetValue = targetValue.mapToView()
        )
    }

/**
 * The when is exhaustive over the sealed SDK Sms type. Codes are copied as they are, and SmsCodes
 * keeps both the on and off codes.
 */
private fun ru.bravania.sdk.cmd.domain.model.Sms.mapToView(): Sms =
    when (this) {
        is ru.bravania.sdk.cmd.domain.model.SmsEmpty -> SmsEmpty
        is ru.bravania.sdk.cmd.domain.model.SmsAction -> SmsAction(code)
        is ru.bravania.sdk.cmd.domain.model.SmsOn -> SmsOn(code)
        is ru.bravania.sdk.cmd.domain.model.SmsOff -> SmsOff(code)
        is ru.bravania.sdk.cmd.domain.model.SmsCodes -> SmsCodes(on = on, off = off)
    }

/**
 * The when is exhaustive over the SDK target values, each mapped to the matching app singleton.
 */
private fun ru.bravania.sdk.cmd.domain.engine.CmdTargetValue.mapToView(): CmdTargetValue =
    when (this) {
        is ru.bravania.sdk.cmd.domain.engine.CmdTargetValueNone -> CmdTargetValueNone
        is ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOn -> CmdTargetValueOn
        is ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOff -> CmdTargetValueOff
    }
