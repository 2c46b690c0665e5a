/*
 * Tracks a push token's delivery state in storage and sends undelivered tokens to a delivery
 * service. The constructor subscribes to the storage's undelivered-record stream and runs each
 * emitted record through deliver. deliver sends the token and then saves the record as delivered.
 * When fresh provider tokens are obtained (first delivery, forced update, invalid-token error),
 * they are only saved as undelivered and are not sent from those paths. Storage and delivery
 * results are observed on the injected scheduler.
 */
package ru.bravania.pushkit.domain

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.pushkit.domain.delivery.TokenDeliveryErrorManager
import ru.bravania.pushkit.domain.delivery.TokenDeliveryManager
import ru.bravania.pushkit.domain.exception.NoTokenDeliveryFoundException
import ru.bravania.pushkit.domain.model.PushKitProviderName
import ru.bravania.pushkit.domain.model.TokenDelivery
import ru.bravania.pushkit.domain.storage.TokenDeliveryStorage

private const val TAG = "PushKitManager"

class PushKitManagerImpl(
    private val pushKit: PushKit,
    private val deliveryStorage: TokenDeliveryStorage,
    private val deliveryManager: TokenDeliveryManager,
    private val deliveryErrorManager: TokenDeliveryErrorManager,
    private val scheduler: Scheduler
) : PushKitManager {

    /**
     * Runs at construction, so each instance reacts to undelivered records at once; every emitted
     * record starts its own delivery.
     */
    init {
        deliveryStorage
            .observeUndelivered()
            .observeOn(scheduler)
            .subscribe { delivery ->
                SLog.v(TAG, "[observeUndelivered] undelivered: %s", delivery)
                // deliver ends in onErrorComplete, so this subscription never receives an error.
                deliver(delivery).subscribe()
            }
    }

    /**
     * Any load error, including the NoTokenDeliveryFoundException that deliverToken recovers from,
     * reaches the caller unchanged.
     */
    override fun getToken(): Single<String> =
        deliveryStorage.load()
            .observeOn(scheduler)
            .flatMap { Single.just(it.token) }

    /**
     * Deferred so the provider name is read at subscription time. A record already marked
     * delivered is skipped. Otherwise the token is sent with check=true and then saved as
     * delivered. An invalid-token error replaces the token. Any other error is swallowed, and the
     * trailing onErrorComplete means the result never errors.
     */
    private fun deliver(delivery: TokenDelivery): Completable = Completable.defer {
        val providerName = pushKit.getProviderName().providerName
        SLog.v(TAG, "[deliver] delivery: %s, provider: %s", delivery, providerName)
        if (delivery.delivered) {
            SLog.w(TAG, "[deliver] rejected (already delivered): %s", delivery)
            Completable.complete()
        } else {
            // The save runs only after the send completes, so a failed send never marks the record
            // delivered.
            deliveryManager
                .deliverToken(
                    token = delivery.token,
                    check = true,
                    provider = providerName
                )
                .observeOn(scheduler)
                .andThen(deliveryStorage.save(delivery.copy(delivered = true)))
                .doOnError { e -> SLog.e(TAG, "[deliver] failed: %s", e) }
                .doOnComplete { SLog.v(TAG, "[deliver] completed") }
                .onErrorResumeNext { error ->
                    if (deliveryErrorManager.isInvalidTokenError(error)) {
                        // Replaces the rejected token rather than retrying it. The new record is
                        // delivered=false, and valid keeps its constructor default.
                        return@onErrorResumeNext pushKit
                            .getToken()
                            .doOnSubscribe { SLog.v(TAG, "[deliver] generating new token") }
                            .doOnSuccess { token -> SLog.v(TAG, "[deliver] new token succeed: %s", token) }
                            .flatMapCompletable { token ->
                                deliveryStorage.save(TokenDelivery(token = token, delivered = false))
                            }
                            .doOnError { e -> SLog.e(TAG, "[deliver] new token failed: %s", e) }
                    } else {
                        // Other errors end delivery quietly, leaving the record unmarked.
                        return@onErrorResumeNext Completable.complete()
                    }
                }
        }
    }.onErrorComplete()

    /**
     * Delivers the stored record. If no record exists, it fetches a provider token and only saves
     * it as undelivered instead of sending it. Other load errors are passed on.
     */
    override fun deliverToken(): Completable =
        deliveryStorage
            .load()
            .observeOn(scheduler)
            .flatMapCompletable(::deliver)
            .onErrorResumeNext { error ->
                when (error) {
                    is NoTokenDeliveryFoundException -> {
                        SLog.v(TAG, "[deliverToken] get token")
                        pushKit
                            .getToken()
                            .observeOn(scheduler)
                            .doOnSuccess { result -> SLog.v(TAG, "[deliverToken] get token success. %s", result) }
                            .doOnError { e -> SLog.e(TAG, "[deliverToken] get token success. %s", e) }
                            .flatMapCompletable { token ->
                                SLog.v(TAG, "[deliverToken] token received = %s", token)
                                deliveryStorage.save(TokenDelivery(token = token, delivered = false))
                            }
                    }
                    else -> Completable.error(error)
                }
            }

    /**
     * Storage is cleared before the provider token is revoked, so a failed clear leaves the
     * provider token in place.
     */
    override fun deleteToken(): Completable =
        deliveryStorage.clear()
            .andThen(pushKit.deleteToken())
            .doOnSubscribe { SLog.v(TAG, "[deleteToken] no args") }
            .doOnError { e -> SLog.e(TAG, "[deleteToken] failed: %s", e) }
            .doOnComplete { SLog.v(TAG, "[deleteToken] completed") }
            .subscribeOn(scheduler)
            .observeOn(scheduler)

    /**
     * The provider token is revoked first. The stored record is then reset to undelivered and
     * invalid. If the load fails, the whole call fails after the revoke.
     */
    override fun markTokenAsInvalid(): Completable =
        pushKit.deleteToken()
            .andThen(
                deliveryStorage.load()
                    .map { it.copy(delivered = false, valid = false) }
                    .flatMapCompletable { deliveryStorage.save(it) }
            )
            .doOnSubscribe { SLog.v(TAG, "[markTokenAsInvalid] no args") }
            .doOnError { e -> SLog.e(TAG, "[markTokenAsInvalid] failed: %s", e) }
            .doOnComplete { SLog.v(TAG, "[markTokenAsInvalid] completed") }
            .subscribeOn(scheduler)

    /**
     * Ignores the stored record and overwrites it with a fresh provider token marked undelivered.
     * With the dummy provider, this never completes.
     */
    override fun forceUpdateToken(): Completable =
        pushKit.getToken()
            .flatMapCompletable { token ->
                deliveryStorage.save(
                    TokenDelivery(
                        token = token,
                        delivered = false
                    )
                )
            }
            .doOnSubscribe { SLog.v(TAG, "[forceUpdateToken] no args") }
            .doOnError { e -> SLog.e(TAG, "[forceUpdateToken] failed: %s", e) }
            .doOnComplete { SLog.v(TAG, "[forceUpdateToken] completed") }
            .subscribeOn(scheduler)

    /**
     * Writes the given token and provider name straight to storage without contacting the provider
     * or the delivery service.
     */
    override fun renewToken(token: String, provider: PushKitProviderName): Completable =
        deliveryStorage.renewToken(token, provider.providerName)
            .doOnSubscribe { SLog.v(TAG, "[renewToken] token: %s, provider: %s", token, provider) }
            .doOnError { e -> SLog.e(TAG, "[renewToken] failed: %s", e) }
            .doOnComplete { SLog.v(TAG, "[renewToken] completed") }
            .subscribeOn(scheduler)

    /**
     * Synchronous pass-through to storage, unlike the Rx methods, so it runs on the caller's
     * thread.
     */
    override fun setLastPushTs(ts: Long) {
        SLog.v(TAG, "[setLastPushTs] ts: %s", ts)
        deliveryStorage.setLastPushTs(ts)
    }

    override fun getLastPushTs(): Long? =
        deliveryStorage.getLastPushTs()
            .also { ts -> SLog.v(TAG, "[getLastPushTs] succeed: %s", ts) }
}
