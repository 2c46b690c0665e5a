/*
 * Keeps trunk-sharing state for devices. The car description per device and one instruction flag
 * are read and written directly in the cache. Trunk links come from the remote trunk API, and the
 * raw response is cached with expiry times before it is mapped to a domain item, so
 * getTrunkLinkLocal can serve the same link later without a network call. Every chain subscribes
 * on the injected scheduler. TimeProvider.now is converted from milliseconds wherever it meets
 * server expiration ends, which are in seconds.
 */
package ru.bravania.sdk.trunk.data

import android.annotation.SuppressLint
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.exception.SlnetCodeException
import ru.bravania.lib.slnet.model.trunk.TrunkLinkData
import ru.bravania.lib.slnet.model.trunk.TrunkLinkExpiration
import ru.bravania.lib.slnet.model.trunk.TrunkLinkRequest
import ru.bravania.lib.slnet.model.trunk.TrunkLinkResponse
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.trunk.domain.TrunkRepository
import ru.bravania.sdk.trunk.domain.exception.TrunkEmptyCarNameException
import ru.bravania.sdk.trunk.domain.exception.TrunkEndTimeLessThanBeginTimeException
import ru.bravania.sdk.trunk.domain.exception.TrunkUnexpectedError
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLink
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLinkCommon
import ru.bravania.sdk.trunk.domain.model.ItemTrunkLinkEmpty
import ru.bravania.sdk.trunk.domain.model.TrunkInstruction
import ru.bravania.sdk.trunk.domain.model.TrunkLink

/**
 * Combines one cache, one remote client and one clock, and each public method returns a cold Rx
 * source that does nothing until subscribed.
 */
class TrunkRepositoryImpl(
        private val cacheStorage: CacheStorage,
        private val slnetClient: SlnetClient,
        private val timeProvider: TimeProvider,
        private val scheduler: Scheduler
) : TrunkRepository {

    /**
     * fromAction delays the cache write until subscription, so the write runs on the scheduler and
     * replaces any earlier description for that device.
     */
    override fun setDescription(deviceId: Long, description: String): Completable {
        return Completable.fromAction {
                    SLog.v(TAG, "[setDescription] deviceId: %s, description: %s", deviceId, description)
                    cacheStorage.putDescriptionEntry(deviceId, description)
                }
                .subscribeOn(scheduler)
    }

    /**
     * There is no default description: a device with nothing stored gets
     * TrunkEmptyCarNameException instead of an empty string.
     */
    override fun getDescription(deviceId: Long): Single<String> {
        return Single
                .create<String> { emitter ->
                    cacheStorage.getDescriptionEntry(deviceId)
                            ?.let {
                                SLog.v(TAG, "[getDescription] deviceId: %s, description: %s", deviceId, it)
                                emitter.onSuccess(it)
                            }
                            ?: emitter.onError(TrunkEmptyCarNameException("The result of carDescription is null"))

                }
                .subscribeOn(scheduler)
    }

    /**
     * The instruction flag is not keyed by device, so this value applies to every device.
     */
    override fun setInstructionStatus(status: TrunkInstruction): Completable {
        return Completable.fromAction {
            SLog.v(TAG, "[setInstructionStatus] instruction: %s", status)
            cacheStorage.putInstructionEntry(status)
        }.subscribeOn(scheduler)
    }


    /**
     * Unlike getDescription, a missing value is not an error here and falls back to
     * TrunkInstruction.SHOW.
     */
    override fun getInstructionStatus(): Single<TrunkInstruction> {
        return Single
                .create<TrunkInstruction> { emitter ->
                    cacheStorage.getInstructionEntry()
                            ?.let {
                                SLog.v(TAG, "[getInstructionStatus] instruction: %s", it)
                                emitter.onSuccess(it)
                            }
                            ?: emitter.onSuccess(TrunkInstruction.SHOW)

                }
                .subscribeOn(scheduler)
    }

    /**
     * The cache write comes before both maps, so the raw response is stored even when mapToDomain
     * turns it into ItemTrunkLinkEmpty. doOnError sits before onErrorResumeNext, so it logs the
     * original error and not the mapped one.
     */
    override fun generateLink(deviceId: Long, trunkLink: TrunkLink): Single<ItemTrunkLink> {
        return slnetClient.trunk.generateLink(deviceId, mapLink(trunkLink))
                .subscribeOn(scheduler)
                .doOnSuccess { cacheStorage.putTrunkLinkEntry(deviceId, createEntry(it)) }
                .map { it.trunk }
                .map { mapToDomain(it) }
                .doOnSubscribe {
                    SLog.v(TAG, "[generateLink] deviceId: %s, trunkLink: %s", deviceId, trunkLink)
                }
                .doOnSuccess {
                    SLog.v(TAG, "[generateLink] succeed: %s", it)
                }
                .doOnError {
                    SLog.e(TAG, "[generateLink] failed: %s", it)
                }
                .onErrorResumeNext { error -> Single.error(mapTrunkException(error)) }
    }

    /**
     * defer moves the cache read to subscription time on the scheduler. refreshNeeded is only
     * logged here and triggers no reload. A missing or hard-expired entry yields
     * ItemTrunkLinkEmpty instead of an error.
     */
    @SuppressLint("CheckResult")
    override fun getTrunkLinkLocal(deviceId: Long): Single<ItemTrunkLink> {
        return Single
                .defer {
                    SLog.v(TAG, "[getTrunkLinkLocal] deviceId: %s", deviceId)
                    val entry = cacheStorage.getTrunkLinkEntry(deviceId)
                    when {
                        entry != null && !entry.isExpired() -> Single
                                .just(entry.data)
                                .map { mapToDomain(it.trunk) }
                                .also { SLog.d(TAG, "[getTrunkLinkLocal] succeed(refreshNeeded=%s): %s", entry.refreshNeeded(), entry) }
                        else -> Single
                                .just(ItemTrunkLinkEmpty)
                                .also { SLog.w(TAG, "[getTrunkLinkLocal] rejected (expired or null): %s", entry) }
                    }
                }
                .subscribeOn(scheduler)
                .doOnError {
                    SLog.e(TAG, "[getTrunkLinkLocal] failed: %s", it)
                }
    }

    /**
     * Only SlnetCodeException with code 400 is translated into a domain exception. Any other code
     * is reported through a TrunkUnexpectedError but then passed on unchanged, and non-Slnet
     * errors pass through untouched.
     */
    private fun mapTrunkException(error: Throwable): Throwable {
        return if (error is SlnetCodeException) {
            when {
                error.code == CODE_400 -> TrunkEndTimeLessThanBeginTimeException(error.description)
                else -> {
                    val trunkException = TrunkUnexpectedError("[mapTrunkException] unexpected error: $error")
                    SLog.report(trunkException)
                    SLog.e(TAG, "[mapTrunkException] unexpected error: %s", error)
                    error
                }
            }
        } else {
            error
        }
    }

    /**
     * Caches the response the same way generateLink does, but it has no mapTrunkException step, so
     * server errors reach the caller as they were raised.
     */
    override fun getExistingLink(deviceId: Long): Single<ItemTrunkLink> {
        return slnetClient.trunk.getExistingLink(deviceId)
                .subscribeOn(scheduler)
                .doOnSuccess { cacheStorage.putTrunkLinkEntry(deviceId, createEntry(it)) }
                .map { it.trunk }
                .map { mapToDomain(it) }
                .doOnSubscribe {
                    SLog.v(TAG, "[getExistingLink] deviceId: %s", deviceId)
                }
                .doOnSuccess {
                    SLog.v(TAG, "[getExistingLink] succeed: %s", it)
                }
                .doOnError {
                    SLog.e(TAG, "[getExistingLink] failed: %s", it)
                }
    }

    /**
     * The cache is cleared only in doOnComplete, so a failed delete leaves the previously cached
     * link in place.
     */
    override fun deleteLink(deviceId: Long): Completable {
        return slnetClient.trunk.deleteLink(deviceId)
                .subscribeOn(scheduler)
                .doOnSubscribe {
                    SLog.v(TAG, "[deleteLink] deviceId: %s", deviceId)
                }
                .doOnComplete {
                    SLog.v(TAG, "[deleteLink] completed")
                }
                .doOnComplete {
                    clearCachedTrunkLinkEntry(deviceId)
                }
                .doOnError {
                    SLog.e(TAG, "[deleteLink] failed: %s", it)
                }
    }

    /**
     * begin is the current time truncated to seconds, for example now = 5_999 ms gives begin = 5.
     * end is passed through as is, so the caller's expiration must already be in seconds.
     */
    private fun mapLink(trunkLink: TrunkLink): TrunkLinkRequest {
        val begin = timeProvider.now.let { now -> TimeUnit.MILLISECONDS.toSeconds(now) }
        return TrunkLinkRequest(
                TrunkLinkExpiration(
                        begin = begin,
                        end = trunkLink.expiration
                ),
                description = trunkLink.description
        )
    }

    // A link whose end time (in seconds) is already in the past is treated as empty
    private fun mapToDomain(item: TrunkLinkData): ItemTrunkLink {
        // The comparison truncates now to seconds and uses >=. With now = 10_500 ms, an end of 10
        // is kept and an end of 9 is dropped. A missing end becomes EXPIRATION_DEFAULT, which is
        // below any non-negative now, so a link without an end time also maps to
        // ItemTrunkLinkEmpty.
        return item.link
                ?.let { link ->
                    val expiration = item.expiration?.end ?: EXPIRATION_DEFAULT
                    expiration
                            .takeIf { it >= timeProvider.now.let { now -> TimeUnit.MILLISECONDS.toSeconds(now) } }
                            ?.let { exp ->
                                ItemTrunkLinkCommon(
                                        link = link,
                                        expiration = exp,
                                        description = item.description ?: EMPTY
                                )
                            }
                            ?: ItemTrunkLinkEmpty
                } ?: ItemTrunkLinkEmpty
    }

    private companion object {
        /**
         * Description and link keys get the device id appended by trunkDescKey and trunkLinkKey,
         * while the instruction key is used as is.
         */
        const val KEY_TRUNK_DESC = "trunkDesc"
        const val KEY_TRUNK_LINK = "trunkLink"
        const val KEY_SHOW_INSTRUCTION = "instruction"

        /**
         * Two minutes in milliseconds, added to the creation time to give softTtl.
         */
        const val SOFT_EXPIRED = 2 * 60 * 1000L

        const val TAG = "TrunkRepository"
        /**
         * Stands in for a missing expiration end, so the check in mapToDomain rejects the link.
         */
        const val EXPIRATION_DEFAULT = -1L
        const val EMPTY = ""

        const val CODE_400 = 400
    }

    private fun CacheStorage.getInstructionEntry(): TrunkInstruction? {
        return getTyped(KEY_SHOW_INSTRUCTION, TrunkInstruction::class.java)
    }

    private fun CacheStorage.putInstructionEntry(entry: TrunkInstruction) {
        return putTyped(KEY_SHOW_INSTRUCTION, entry)
    }

    private fun CacheStorage.putDescriptionEntry(deviceId: Long, entry: String) {
        return putTyped(trunkDescKey(deviceId), entry)
    }

    private fun CacheStorage.getDescriptionEntry(deviceId: Long): String? {
        return getTyped(trunkDescKey(deviceId), String::class.java)
    }

    /**
     * Link entries go through put with a full TypedEntry, so they carry ttl and softTtl, which the
     * description and instruction values stored with putTyped do not.
     */
    private fun CacheStorage.putTrunkLinkEntry(deviceId: Long, entry: TypedEntry<TrunkLinkResponse>) {
        put(trunkLinkKey(deviceId), entry)
    }

    private fun CacheStorage.getTrunkLinkEntry(deviceId: Long): TypedEntry<TrunkLinkResponse>? {
        return get(trunkLinkKey(deviceId), TrunkLinkResponse::class.java)
    }

    /**
     * Overwrites the entry instead of removing it. createEntry gives an entry with no expiration a
     * ttl equal to the write time, so it expires as soon as the clock moves past that time. Before
     * then, its null link still maps to ItemTrunkLinkEmpty.
     */
    private fun clearCachedTrunkLinkEntry(deviceId: Long) {
        return with(cacheStorage) {
            val emptyTrunkLinkResponse = createEntry(TrunkLinkResponse(TrunkLinkData(null, null, null)))
            putTrunkLinkEntry(deviceId, emptyTrunkLinkResponse)
        }
    }

    private fun trunkDescKey(deviceId: Long) = "${KEY_TRUNK_DESC}_$deviceId"

    private fun trunkLinkKey(deviceId: Long) = "${KEY_TRUNK_LINK}_$deviceId"

    /**
     * The comparison is strict, so an entry whose ttl equals now still counts as live.
     */
    private fun <T> TypedEntry<T>.isExpired(): Boolean {
        return ttl < timeProvider.now
    }

    /**
     * Compares against softTtl, which createEntry always sets to creation time plus SOFT_EXPIRED.
     */
    private fun <T> TypedEntry<T>.refreshNeeded(): Boolean {
        return softTtl < timeProvider.now
    }

    /**
     * The hard ttl follows the server's end time converted to milliseconds, and softTtl follows
     * the local clock. For example, with now = 1_000 ms and end = 61 s, ttl = 61_000 and softTtl =
     * 121_000. With no end, ttl = now.
     */
    private fun createEntry(data: TrunkLinkResponse): TypedEntry<TrunkLinkResponse> {
        return timeProvider.now.let { now ->
            val expiration = data.trunk.expiration?.end
            TypedEntry(
                    data = data,
                    created = now,
                    ttl = expiration?.let { TimeUnit.SECONDS.toMillis(it) } ?: now,
                    softTtl = SOFT_EXPIRED + now
            )
        }
    }

}
