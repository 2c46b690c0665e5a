/*
 * Fetches OBD readings and diagnostic errors for a device through the slnet client, converts the
 * network DTOs into domain models, and asks the backend to refresh the error list. Mileage, fuel
 * and error-count readings become Defined when both value and timestamp arrive, Pending when only
 * the value does, and Empty otherwise; single errors are Defined or Pending by their timestamp.
 * Timestamps are read as seconds and stored as milliseconds. Each call logs subscription, success
 * and failure with the device id.
 */
package ru.bravania.sdk.obd.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.sdk.obd.domain.ObdGateway
import ru.bravania.sdk.obd.domain.model.Obd
import ru.bravania.sdk.obd.domain.model.ObdErrors
import java.util.Locale
import ru.bravania.lib.slnet.model.obd.Errors
import ru.bravania.lib.slnet.model.obd.Fuel
import ru.bravania.lib.slnet.model.obd.Mileage
import ru.bravania.lib.slnet.model.obd.ObdError
import ru.bravania.lib.slnet.model.obd.Params
import ru.bravania.sdk.obd.domain.model.ErrorsCount
import ru.bravania.sdk.obd.domain.model.ErrorsCountDefined
import ru.bravania.sdk.obd.domain.model.ErrorsCountEmpty
import ru.bravania.sdk.obd.domain.model.ErrorsCountPending
import ru.bravania.sdk.obd.domain.model.FuelDefined
import ru.bravania.sdk.obd.domain.model.FuelEmpty
import ru.bravania.sdk.obd.domain.model.FuelPending
import ru.bravania.sdk.obd.domain.model.MileageDefined
import ru.bravania.sdk.obd.domain.model.MileageEmpty
import ru.bravania.sdk.obd.domain.model.MileagePending
import ru.bravania.sdk.obd.domain.model.ObdErrorDefined
import ru.bravania.sdk.obd.domain.model.ObdErrorPending
import ru.bravania.sdk.obd.domain.model.ObdInfo
import ru.bravania.sdk.obd.domain.model.ObdInfoDefined
import ru.bravania.sdk.obd.domain.model.ObdInfoEmpty

internal class ObdGatewayImpl(private val slnetClient: SlnetClient,
                              private val scheduler: Scheduler) : ObdGateway {

    /**
     * Results are moved onto the injected scheduler before mapping, so the mapping and the success
     * and error logs run there; a missing minVersion becomes an empty string.
     */
    override fun getObd(deviceId: Long): Single<Obd> {
        val TAG = "ObdGateway"
        return slnetClient.obd.getObdParams(deviceId)
                .observeOn(scheduler)
                .map { response ->
                    Obd(
                            info = mapToDomain(response.obdParams),
                            minVersion = response.requirements?.minVersion ?: ""
                    )
                }
                .doOnSubscribe { SLog.v(TAG, "[getObd] deviceId: %s", deviceId) }
                .doOnSuccess { success -> SLog.v(TAG, "[getObd] succeed[%s]: %s", deviceId, success) }
                .doOnError { error -> SLog.e(TAG, "[getObd] failed[%s]: %s", deviceId, error) }
    }

    /**
     * A null errors list in the response is delivered as an empty list, so subscribers never
     * receive null.
     */
    override fun getObdErrors(deviceId: Long): Single<ObdErrors> {
        val TAG = "ObdGateway"
        return slnetClient.obd.getObdErrors(deviceId)
                .observeOn(scheduler)
                .map { response ->
                    ObdErrors(
                            errors = (response.errors?.let { responseItems -> mapToDomain(responseItems) })
                                    ?: emptyList()
                    )
                }
                .doOnSubscribe { SLog.v(TAG, "[getObdErrors] deviceId: %s", deviceId) }
                .doOnSuccess { success -> SLog.v(TAG, "[getObdErrors] succeed[%s]: %s", deviceId, success) }
                .doOnError { error -> SLog.e(TAG, "[getObdErrors] failed[%s]: %s", deviceId, error) }
    }

    /**
     * The response is only logged and then dropped by ignoreElement, so callers learn only whether
     * the request completed or failed.
     */
    override fun requestObdErrorsUpdate(deviceId: Long): Completable {
        val TAG = "ObdGateway"
        return slnetClient.obd.requestObdErrors(deviceId)
                .doOnSubscribe { SLog.v(TAG, "[requestObdErrorsUpdate] deviceId: %s", deviceId) }
                .doOnSuccess { success -> SLog.v(TAG, "[requestObdErrorsUpdate] succeed[%s]: %s", deviceId, success) }
                .doOnError { error -> SLog.e(TAG, "[requestObdErrorsUpdate] failed[%s]: %s", deviceId, error) }
                .ignoreElement()
    }

}

/**
 * Params whose three parts are all null is treated like no params; otherwise each missing part
 * falls back to its own Empty variant, e.g. mileage alone gives ObdInfoDefined with FuelEmpty and
 * ErrorsCountEmpty.
 */
private fun mapToDomain(dto: Params?): ObdInfo = when {
    dto == null -> ObdInfoEmpty
    dto.mileage == null && dto.fuel == null && dto.errors == null -> ObdInfoEmpty
    else -> ObdInfoDefined(
        mileage = dto.mileage?.mileage() ?: MileageEmpty,
        fuel = dto.fuel?.fuel() ?: FuelEmpty,
        errorsCount = dto.errors?.errors() ?: ErrorsCountEmpty
    )
}

private fun mapToDomain(dto: List<ObdError>): List<ru.bravania.sdk.obd.domain.model.ObdError> =
    dto.map { mapToDomain(it) }

/**
 * Only errorTs picks the variant: null gives ObdErrorPending, otherwise ObdErrorDefined with the
 * time in milliseconds; a missing code or description becomes an empty string.
 */
private fun mapToDomain(dto: ObdError): ru.bravania.sdk.obd.domain.model.ObdError =
    when (val errorTs = dto.errorTs) {
        null -> ObdErrorPending(
            code = dto.error ?: "",
            description = dto.descriptions?.getDescription() ?: "",
        )
        else -> ObdErrorDefined(
            code = dto.error ?: "",
            description = dto.descriptions?.getDescription() ?: "",
            date = errorTs.toMillis()
        )
    }

/**
 * A timestamp without a value is ignored and yields MileageEmpty; value 12000 with ts null gives
 * MileagePending(12000).
 */
private fun Mileage.mileage(): ru.bravania.sdk.obd.domain.model.Mileage = when {
    value != null && ts != null -> MileageDefined(value!!, ts!!.toMillis())
    value != null -> MileagePending(value!!)
    else -> MileageEmpty
}

/**
 * Same value and timestamp rules as mileage, producing the Fuel variants.
 */
private fun Fuel.fuel(): ru.bravania.sdk.obd.domain.model.Fuel = when {
    value != null && ts != null -> FuelDefined(value!!, ts!!.toMillis())
    value != null -> FuelPending(value!!)
    else -> FuelEmpty
}

/**
 * Same rules again, keyed on count instead of value.
 */
private fun Errors.errors(): ErrorsCount = when {
    count != null && ts != null -> ErrorsCountDefined(count!!, ts!!.toMillis())
    count != null -> ErrorsCountPending(count!!)
    else -> ErrorsCountEmpty
}

// Description in the current language, falling back to English; empty counts as missing
private fun Map<String, String>.getDescription(): String? {
    val currentLang = Locale.getDefault().language
    val global = Locale.ENGLISH.language
    // An empty current-language entry is not replaced by English: being non-null, the elvis keeps
    // it and takeIf turns it into null. With default language de and only an en entry, the en text
    // is returned.
    return (this[currentLang] ?: this[global])?.takeIf { it.isNotEmpty() }
}

/**
 * Seconds to milliseconds, e.g. 1500 becomes 1500000.
 */
private fun Long.toMillis() = this * MILLIS_IN_SECOND

private const val TAG = "ObdGateway"

private const val MILLIS_IN_SECOND = 1000L
