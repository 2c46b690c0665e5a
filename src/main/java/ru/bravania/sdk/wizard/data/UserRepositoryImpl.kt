/*
 * Registers devices of several kinds through the user API of the injected SlnetClient and turns
 * each request into a Completable, so callers learn only success or failure. Every method logs its
 * failure, and all except addTracker pass the error through a mapper for that request kind. The
 * mappers switch on SlnetCodeException.code, using the file-level constants, and turn known codes
 * into domain exceptions. Any code they don't match is passed on unchanged. The three member
 * mappers also report unmatched errors through SLog.report, while the top-level mappers do not.
 */
package ru.bravania.sdk.wizard.data

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.exception.SlnetCodeException
import ru.bravania.lib.slnet.exception.SlnetDeviceNotFoundException
import ru.bravania.lib.slnet.model.user.ActivationCodeData
import ru.bravania.lib.slnet.model.user.BeaconData
import ru.bravania.lib.slnet.model.user.DeviceData
import ru.bravania.lib.slnet.model.user.HereData
import ru.bravania.lib.slnet.model.user.SigmodData
import ru.bravania.lib.slnet.model.user.Tracker
import ru.bravania.lib.slnet.model.user.TrackerData
import ru.bravania.lib.slnet.model.user.TransferDeviceData
import ru.bravania.lib.slnet.model.user.VisionData
import ru.bravania.sdk.wizard.domain.UserRepository
import ru.bravania.sdk.wizard.domain.exception.CodeFormatException
import ru.bravania.sdk.wizard.domain.exception.CodeTriesException
import ru.bravania.sdk.wizard.domain.exception.DeviceAlreadyMineException
import ru.bravania.sdk.wizard.domain.exception.DeviceHasGsmModuleException
import ru.bravania.sdk.wizard.domain.exception.DeviceNotFoundException
import ru.bravania.sdk.wizard.domain.exception.DeviceOccupiedException
import ru.bravania.sdk.wizard.domain.exception.InvalidImeiException
import ru.bravania.sdk.wizard.domain.exception.InvalidSerialFormatException
import ru.bravania.sdk.wizard.domain.exception.LinkToSharedDeviceException
import ru.bravania.sdk.wizard.domain.exception.MaxAttemptsLimitReachedException
import ru.bravania.sdk.wizard.domain.exception.PermissionDeniedException
import ru.bravania.sdk.wizard.domain.exception.PinNotExistsException
import ru.bravania.sdk.wizard.domain.exception.ServerInternalException
import ru.bravania.sdk.wizard.domain.exception.VisionCMSRequestException
import ru.bravania.sdk.wizard.domain.exception.VisionCMSResponseException
import ru.bravania.sdk.wizard.domain.exception.WrongPinException
import ru.bravania.sdk.user.data.UnexpectedErrorType

/**
 * Holds no state besides the client, so concurrent calls do not interfere inside this class.
 */
internal class UserRepositoryImpl(private val slnetClient: SlnetClient) : UserRepository {

    /**
     * The error is mapped while the stream is still a Single, which is why Single.error is used
     * here; ignoreElement then drops the success value.
     */
    override fun addBeacon(name: String, tel: String, type: String, imei: String): Completable {
        return slnetClient.user
            .addBeacon(BeaconData(name, tel, type, imei))
            .doOnError { SLog.e(TAG, "[addBeacon] failed: %s", it) }
            .onErrorResumeNext { Single.error(mapBeaconError(it)) }
            .ignoreElement()
    }

    /**
     * pin.toInt() runs while the arguments are being built, before any Single exists. A
     * non-numeric pin such as "12a4" therefore throws NumberFormatException straight to the
     * caller, outside the Rx chain and the mapper.
     */
    override fun addSigmod(name: String, tel: String, type: String, pin: String): Completable {
        return slnetClient.user
            .addSigmod(SigmodData(name, tel, type, pin.toInt()))
            .doOnError { SLog.e(TAG, "[addSigmod] failed: %s", it) }
            .onErrorResumeNext { Single.error(mapSigmodError(it)) }
            .ignoreElement()
    }

    /**
     * removePrefix strips one leading "+" only, so "+123" becomes "123" and "123" stays as it is.
     * Errors are logged and reported but not mapped, so subscribers get the raw Slnet exception.
     */
    override fun addTracker(name: String, tel: String): Completable {
        return slnetClient.user
            .addTracker(TrackerData(Tracker(tel.removePrefix(PLUS), name)))
            .doOnError { SLog.e(TAG, "[addTracker] failed: %s", it) }
            .doOnError { SLog.report(UnexpectedErrorType("[addTracker] failed: $it", it)) }
            .ignoreElement()
    }

    /**
     * ignoreElement comes first here, so the later operators work on a Completable. This is why
     * the mapper's result is wrapped in Completable.error, and why doOnComplete logs only on
     * success.
     */
    override fun addDeviceBySerial(serial: String): Completable {
        return slnetClient.user
            .addDevice(DeviceData(serial))
            .ignoreElement()
            .doOnComplete { SLog.v(TAG, "[addDeviceBySerial] completed") }
            .doOnError { SLog.e(TAG, "[addDeviceBySerial] failed: %s", it) }
            .onErrorResumeNext { Completable.error(mapDeviceSerialError(it)) }
    }

    override fun addHere(name: String, targetPhone: String, type: String, ownerPhone: String): Completable {
        return slnetClient.user
            .addHere(HereData(name, targetPhone, type, ownerPhone))
            .ignoreElement()
            .doOnComplete { SLog.v(TAG, "[addHere] completed") }
            .doOnError { SLog.e(TAG, it, "[addHere] failed: %s", it) }
            .onErrorResumeNext { Completable.error(mapHereError(it)) }
    }

    /**
     * name and masterDeviceId may be null and go into VisionData unchanged.
     */
    override fun addVision(imei: String, name: String?, masterDeviceId: Long?): Completable {
        return slnetClient.user
            .addVision(VisionData(imei, name, masterDeviceId))
            .ignoreElement()
            .doOnComplete { SLog.v(TAG, "[addVision] completed") }
            .doOnError { SLog.e(TAG, it, "[addVision] failed: %s", it) }
            .onErrorResumeNext { Completable.error(mapVisionError(it)) }
    }

    /**
     * Like addSigmod, a code that is not an integer throws NumberFormatException before the
     * request is made, so it is never turned into CodeFormatException.
     */
    override fun transferDevice(code: String): Completable {
        return slnetClient.user
            .transferDevice(TransferDeviceData(code.toInt()))
            .doOnError { SLog.e(TAG, "[transferDevice] failed: %s", it) }
            .onErrorResumeNext { Single.error(mapTransferDeviceError(it)) }
            .ignoreElement()
    }

    /**
     * The activation code stays a String, so it is never converted locally; server-side rejections
     * still go through the transfer mapper.
     */
    override fun addDeviceByActivationCode(code: String): Completable {
        return slnetClient.user
            .addDeviceByActivationCode(ActivationCodeData(code))
            .doOnError { SLog.e(TAG, "[addDeviceByActivationCode] failed: %s", it) }
            .onErrorResumeNext { Single.error(mapTransferDeviceError(it)) }
            .ignoreElement()
    }

    /**
     * Known codes become domain exceptions that keep the original as their cause; for example,
     * code 1006 becomes PinNotExistsException(error). Both fallback branches report, log and
     * return the original error, so subscribers still see it.
     */
    private fun mapSigmodError(error: Throwable): Throwable =
        when (error) {
            is SlnetCodeException -> when (error.code) {
                CODE_500 -> ServerInternalException(error)
                CODE_201 -> DeviceAlreadyMineException(error)
                CODE_404 -> WrongPinException(error)
                CODE_1006 -> PinNotExistsException(error)
                CODE_409 -> DeviceOccupiedException(error)
                else -> {
                    SLog.report(UnexpectedErrorType("[mapSigmodError] unexpected error: $error", error))
                    SLog.e(TAG, "[mapSigmodError] unexpected error: %s", error)
                    error
                }
            }
            else -> {
                SLog.report(UnexpectedErrorType("[mapSigmodError] unexpected error: $error", error))
                SLog.e(TAG, "[mapSigmodError] unexpected error: %s", error)
                error
            }
        }

    /**
     * Codes 1001 and 1008 both become CodeTriesException, so callers cannot tell them apart by
     * type.
     */
    private fun mapTransferDeviceError(error: Throwable): Throwable =
        when (error) {
            is SlnetCodeException -> when (error.code) {
                CODE_500 -> ServerInternalException(error)
                CODE_1001 -> CodeTriesException(error)
                CODE_1007 -> CodeFormatException(error)
                CODE_1008 -> CodeTriesException(error)
                CODE_403 -> PermissionDeniedException(error)
                CODE_404 -> WrongPinException(error)
                else -> {
                    SLog.report(UnexpectedErrorType("[mapTransferDeviceError] unexpected error: $error", error))
                    SLog.e(TAG, "[mapTransferDeviceError] unexpected error: %s", error)
                    error
                }
            }
            else -> {
                SLog.report(UnexpectedErrorType("[mapTransferDeviceError] unexpected error: $error", error))
                SLog.e(TAG, "[mapTransferDeviceError] unexpected error: %s", error)
                error
            }
        }

    /**
     * Maps the same five codes to the same exceptions as mapSigmodError; the order of branches
     * does not matter because the constants are distinct.
     */
    private fun mapBeaconError(error: Throwable): Throwable =
        when (error) {
            is SlnetCodeException -> when (error.code) {
                CODE_500 -> ServerInternalException(error)
                CODE_201 -> DeviceAlreadyMineException(error)
                CODE_1006 -> PinNotExistsException(error)
                CODE_404 -> WrongPinException(error)
                CODE_409 -> DeviceOccupiedException(error)
                else -> {
                    SLog.report(UnexpectedErrorType("[mapBeaconError] unexpected error: $error", error))
                    SLog.e(TAG, "[mapBeaconError] unexpected error: %s", error)
                    error
                }
            }
            else -> {
                SLog.report(UnexpectedErrorType("[mapBeaconError] unexpected error: $error", error))
                SLog.e(TAG, "[mapBeaconError] unexpected error: %s", error)
                error
            }
        }
}

private const val TAG = "UserRepository"

/**
 * These values are compared against SlnetCodeException.code. The ones from 400 to 503 follow HTTP
 * status numbering, while the 1000-range ones are specific to this API.
 */
private const val CODE_201 = 201
private const val CODE_400 = 400 // BAD REQUEST
private const val CODE_403 = 403 // FORBIDDEN
private const val CODE_404 = 404 // NOT FOUND
private const val CODE_405 = 405 // METHOD NOT ALLOWED
private const val CODE_409 = 409 // CONFLICT
private const val CODE_410 = 410 // GONE
private const val CODE_424 = 424 // FAILED DEPENDENCY
private const val CODE_500 = 500
private const val CODE_502 = 502
private const val CODE_503 = 503

private const val CODE_1001 = 1001
private const val CODE_1006 = 1006
private const val CODE_1007 = 1007
private const val CODE_1008 = 1008

/**
 * Only one leading occurrence is removed by removePrefix in addTracker.
 */
private const val PLUS = "+"

/**
 * The is-checks run in order, so an SlnetDeviceNotFoundException is handled before the code
 * switch. Both it and code 409 give DeviceHasGsmModuleException. Unlike the member mappers, this
 * one keeps no cause and reports nothing for unmatched errors.
 */
private fun mapDeviceSerialError(e: Throwable): Throwable =
    when (e) {
        is SlnetDeviceNotFoundException ->
            DeviceHasGsmModuleException()
        is SlnetCodeException -> when (e.code) {
            CODE_410 -> DeviceNotFoundException()
            CODE_409 -> DeviceHasGsmModuleException()
            CODE_405 -> MaxAttemptsLimitReachedException()
            CODE_400 -> InvalidSerialFormatException()
            else -> e
        }
        else -> e
    }

/**
 * SlnetDeviceNotFoundException and code 409 both lead to DeviceOccupiedException. Here code 500
 * yields ServerInternalException without the original error attached.
 */
private fun mapHereError(e: Throwable): Throwable =
    when (e) {
        is SlnetDeviceNotFoundException ->
            DeviceOccupiedException()
        is SlnetCodeException -> when (e.code) {
            CODE_500 -> ServerInternalException()
            CODE_409 -> DeviceOccupiedException()
            CODE_201 -> DeviceAlreadyMineException()
            else -> e
        }
        else -> e
    }

/**
 * The same code means different things depending on the request: 409 becomes InvalidImeiException
 * here but DeviceOccupiedException in the Here, beacon and sigmod mappers.
 * SlnetDeviceNotFoundException has no special case and is returned as is.
 */
private fun mapVisionError(e: Throwable): Throwable =
    when (e) {
        is SlnetCodeException -> when (e.code) {
            CODE_409 -> InvalidImeiException()
            CODE_424 -> LinkToSharedDeviceException()
            CODE_502 -> VisionCMSResponseException()
            CODE_503 -> VisionCMSRequestException()
            else -> e
        }
        else -> e
    }
