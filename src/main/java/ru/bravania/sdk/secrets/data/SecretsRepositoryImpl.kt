/*
 * Encrypts a device's emergency and service codes with CryptographyManager and stores each result
 * in CacheStorage as two byte arrays, ciphertext and IV, under keys built from a prefix and the
 * device id; reading decrypts them the same way. Each public call returns a cold Rx source whose
 * storage and crypto work runs on the injected scheduler once subscribed. Library security
 * exceptions become the domain exceptions of the same names, and some failures first clear both
 * codes through resetDeviceCodes. The private extension pairs are the only code that touches these
 * keys.
 */
package ru.bravania.sdk.secrets.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.lib.security.CryptographyManager
import ru.bravania.lib.security.models.AuthenticationRequiredException
import ru.bravania.lib.security.models.EncryptedData
import ru.bravania.lib.security.models.InitializationException
import ru.bravania.lib.security.models.OperationFailedException
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.secrets.domain.SecretsRepository
import ru.bravania.sdk.secrets.domain.model.DeviceCodes

private const val TAG = "SecretsRepository"

/**
 * Each code takes two entries per device; for device 42 the emergency code lives under
 * emergencyCode_42 and emergencyCodeIv_42. Changing a prefix orphans values already stored under
 * the old key.
 */
private const val EMERGENCY_CODE_KEY_PREFIX = "emergencyCode_"
private const val EMERGENCY_CODE_IV_KEY_PREFIX = "emergencyCodeIv_"
private const val SERVICE_CODE_KEY_PREFIX = "serviceCode_"
private const val SERVICE_CODE_IV_KEY_PREFIX = "serviceCodeIv_"

internal class SecretsRepositoryImpl(
        private val cryptographyManager: CryptographyManager,
        private val cacheStorage: CacheStorage,
        private val scheduler: Scheduler
) : SecretsRepository {

    /**
     * The emergency code is written in full before the service code is processed, so if encrypting
     * the service code throws, a new emergency code is already stored. Only
     * InitializationException then clears both codes; the other mapped errors leave storage as it
     * is, and unlike getDeviceCodes, OperationFailedException does not reset here. Any other
     * throwable passes through unchanged.
     */
    override fun setDeviceCodes(deviceId: Long, codes: DeviceCodes): Completable =
            Completable
                    .fromCallable {
                        // A null, empty or whitespace-only code such as "  " removes any stored
                        // value instead of being encrypted, so passing null clears that code.
                        if (!codes.emergencyCode.isNullOrBlank()) {
                            // toByteArray here and the String constructor in getDeviceCodes both
                            // use UTF-8, so the round trip returns the same text.
                            val emergencyCode = codes.emergencyCode.toByteArray()
                            val encryptedEmergencyCode: EncryptedData = cryptographyManager.encrypt(
                                    bytes = emergencyCode
                            )
                            cacheStorage.setEncryptedEmergencyCode(
                                    deviceId = deviceId,
                                    encryptedData = encryptedEmergencyCode
                            )
                        } else {
                            cacheStorage.removeEncryptedEmergencyCode(
                                    deviceId = deviceId
                            )
                        }

                        if (!codes.serviceCode.isNullOrBlank()) {
                            val serviceCode = codes.serviceCode.toByteArray()
                            val encryptedServiceCode: EncryptedData = cryptographyManager.encrypt(
                                    bytes = serviceCode
                            )
                            cacheStorage.setEncryptedServiceCode(
                                    deviceId = deviceId,
                                    encryptedData = encryptedServiceCode
                            )
                        } else {
                            cacheStorage.removeEncryptedServiceCode(
                                    deviceId = deviceId
                            )
                        }
                    }
                    .onErrorResumeNext { throwable: Throwable ->
                        when (throwable) {
                            is AuthenticationRequiredException -> Completable.error(
                                    ru.bravania.sdk.secrets.domain.exception.AuthenticationRequiredException()
                            )
                            is InitializationException -> resetDeviceCodes(deviceId)
                                    .andThen(Completable.error(ru.bravania.sdk.secrets.domain.exception.InitializationException()))
                            is OperationFailedException -> Completable.error(
                                    ru.bravania.sdk.secrets.domain.exception.OperationFailedException()
                            )
                            else -> Completable.error(throwable)
                        }
                    }
                    .subscribeOn(scheduler)
                    .doOnSubscribe { SLog.v(TAG, "[setDeviceCodes] deviceId: %s", deviceId) }
                    .doOnComplete { SLog.v(TAG, "[setDeviceCodes] succeed") }
                    .doOnError { error: Throwable -> SLog.e(TAG, "[setDeviceCodes] failed: %s", error) }

    /**
     * A code comes back as null when either of its two entries is missing, so a device with
     * nothing stored succeeds with both fields null instead of failing. InitializationException
     * and OperationFailedException both wipe both codes before the mapped error is emitted; if
     * that wipe itself fails, its error is emitted instead.
     */
    override fun getDeviceCodes(deviceId: Long): Single<DeviceCodes> =
            Single
                    .fromCallable {
                        // The emergency code is decrypted before the service code is read, so a
                        // failure here means the service code is never attempted.
                        val emergencyCode: String? = cacheStorage.getEncryptedEmergencyCode(deviceId)
                                ?.let { encryptedEmergencyCode: EncryptedData ->
                                    String(cryptographyManager.decrypt(encryptedEmergencyCode))
                                }
                        val serviceCode: String? = cacheStorage.getEncryptedServiceCode(deviceId)
                                ?.let { encryptedServiceCode: EncryptedData ->
                                    String(cryptographyManager.decrypt(encryptedServiceCode))
                                }

                        DeviceCodes(
                                emergencyCode = emergencyCode,
                                serviceCode = serviceCode
                        )
                    }
                    .onErrorResumeNext { throwable: Throwable ->
                        when (throwable) {
                            is AuthenticationRequiredException -> Single.error(
                                    ru.bravania.sdk.secrets.domain.exception.AuthenticationRequiredException()
                            )
                            is InitializationException -> resetDeviceCodes(deviceId)
                                    .andThen(Single.error(ru.bravania.sdk.secrets.domain.exception.InitializationException()))
                            is OperationFailedException -> resetDeviceCodes(deviceId)
                                    .andThen(Single.error(ru.bravania.sdk.secrets.domain.exception.OperationFailedException()))
                            else -> Single.error(throwable)
                        }
                    }
                    .subscribeOn(scheduler)
                    .doOnSubscribe { SLog.v(TAG, "[getDeviceCodes] deviceId: %s", deviceId) }
                    .doOnSuccess { SLog.v(TAG, "[getDeviceCodes] succeed") }
                    .doOnError { error: Throwable -> SLog.e(TAG, "[getDeviceCodes] failed: %s", error) }

    /**
     * The error branches of setDeviceCodes and getDeviceCodes chain this before re-emitting, so a
     * failure here replaces their mapped error.
     */
    override fun resetDeviceCodes(deviceId: Long): Completable =
            Completable
                    .fromCallable {
                        cacheStorage.removeEncryptedEmergencyCode(deviceId)
                        cacheStorage.removeEncryptedServiceCode(deviceId)
                    }
                    .subscribeOn(scheduler)
                    .doOnSubscribe { SLog.v(TAG, "[resetDeviceCodes] deviceId: %s", deviceId) }
                    .doOnComplete { SLog.v(TAG, "[resetDeviceCodes] succeed") }
                    .doOnError { error: Throwable -> SLog.e(TAG, "[resetDeviceCodes] failed: %s", error) }

    /**
     * Checks presence only and never calls CryptographyManager, so it cannot fail on
     * authentication and cannot tell whether the stored bytes still decrypt.
     */
    override fun areDeviceCodesSaved(deviceId: Long): Single<Boolean> =
            Single
                    .fromCallable {
                        val areEmergencySaved: Boolean =
                                cacheStorage.getEncryptedEmergencyCode(deviceId) != null
                        val areServiceSaved: Boolean =
                                cacheStorage.getEncryptedServiceCode(deviceId) != null
                        // True when at least one code has both its ciphertext and its IV; for
                        // example, emergency ciphertext without its IV and no service code gives
                        // false.
                        areEmergencySaved || areServiceSaved
                    }
                    .subscribeOn(scheduler)
                    .doOnSubscribe { SLog.v(TAG, "[areDevicesCodesSaved] deviceId: %s", deviceId) }
                    .doOnSuccess { saved: Boolean -> SLog.v(TAG, "[areDevicesCodesSaved] codes saved: %s", saved) }
                    .doOnError { error: Throwable -> SLog.e(TAG, "[areDevicesCodesSaved] failed: %s", error) }

    /**
     * Ciphertext and IV are written as two separate puts; the reader needs both, so a pair left
     * half-written reads as absent.
     */
    private fun CacheStorage.setEncryptedEmergencyCode(deviceId: Long,
                                                       encryptedData: EncryptedData) {
        putTyped(
                key = getEmergencyCodeKey(deviceId),
                value = encryptedData.data
        )
        putTyped(
                key = getEmergencyCodeIvKey(deviceId),
                value = encryptedData.iv
        )
    }

    /**
     * Removes both halves so that neither the IV nor the ciphertext outlives its partner.
     */
    private fun CacheStorage.removeEncryptedEmergencyCode(deviceId: Long) {
        remove(getEmergencyCodeKey(deviceId))
        remove(getEmergencyCodeIvKey(deviceId))
    }

    /**
     * Returns null when either entry is missing or holds something other than a ByteArray, because
     * as? then yields null and the elvis returns early; the IV is read only after the ciphertext
     * is found.
     */
    private fun CacheStorage.getEncryptedEmergencyCode(deviceId: Long): EncryptedData? {
        val encryptedDataBytes: ByteArray = getTyped(
                getEmergencyCodeKey(deviceId),
                ByteArray::class.java
        ) as? ByteArray ?: return null
        val ivBytes: ByteArray = getTyped(
                getEmergencyCodeIvKey(deviceId),
                ByteArray::class.java
        ) as? ByteArray ?: return null

        return EncryptedData(
                data = encryptedDataBytes,
                iv = ivBytes
        )
    }

    /**
     * Uses the same two-entry layout as the emergency code, under the service prefixes.
     */
    private fun CacheStorage.setEncryptedServiceCode(deviceId: Long,
                                                     encryptedData: EncryptedData) {
        putTyped(
                key = getServiceCodeKey(deviceId),
                value = encryptedData.data
        )
        putTyped(
                key = getServiceCodeIvKey(deviceId),
                value = encryptedData.iv
        )
    }

    private fun CacheStorage.removeEncryptedServiceCode(deviceId: Long) {
        remove(getServiceCodeKey(deviceId))
        remove(getServiceCodeIvKey(deviceId))
    }

    /**
     * Mirrors getEncryptedEmergencyCode: both service entries must be present ByteArrays,
     * otherwise the result is null.
     */
    private fun CacheStorage.getEncryptedServiceCode(deviceId: Long): EncryptedData? {
        val encryptedDataBytes: ByteArray = getTyped(
                getServiceCodeKey(deviceId),
                ByteArray::class.java
        ) as? ByteArray ?: return null
        val ivBytes: ByteArray = getTyped(
                getServiceCodeIvKey(deviceId),
                ByteArray::class.java
        ) as? ByteArray ?: return null

        return EncryptedData(
                data = encryptedDataBytes,
                iv = ivBytes
        )
    }

    /**
     * Keys are the prefix followed by the decimal device id, for example serviceCode_7; negative
     * ids keep their minus sign, as in serviceCode_-7.
     */
    private fun getEmergencyCodeKey(deviceId: Long): String = "$EMERGENCY_CODE_KEY_PREFIX$deviceId"

    private fun getEmergencyCodeIvKey(deviceId: Long): String = "$EMERGENCY_CODE_IV_KEY_PREFIX$deviceId"

    private fun getServiceCodeKey(deviceId: Long): String = "$SERVICE_CODE_KEY_PREFIX$deviceId"

    private fun getServiceCodeIvKey(deviceId: Long): String = "$SERVICE_CODE_IV_KEY_PREFIX$deviceId"
}
