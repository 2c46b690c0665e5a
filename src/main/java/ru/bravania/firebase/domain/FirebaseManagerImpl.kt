package ru.bravania.firebase.domain

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.firebase.domain.exception.NoTokenDeliveryFoundException
import ru.bravania.firebase.domain.model.TokenDelivery
import ru.bravania.lib.log.SLog

private const val TAG = "FirebaseManager"

class FirebaseManagerImpl(
	private val firebase: Firebase,
	private val deliveryStorage: TokenDeliveryStorage,
	private val deliveryManager: TokenDeliveryManager,
	private val scheduler: Scheduler
) : FirebaseManager {

	/**
	 * This subscription lives as long as this instance. Every undelivered entry the storage emits
	 * is sent, including the one saved by deliverToken.
	 */
	init {
		/*
		 * Пытаемся доставить недоставленные ранее токены.
		 */
		deliveryStorage.observeUndelivered()
			.observeOn(scheduler)
			.subscribe { delivery ->
				SLog.v(TAG, "[observeUndelivered] undelivered: %s", delivery)
				// deliver never errors because of onErrorComplete, so a failed send cannot
				// terminate this observer. The entry stays undelivered.
				deliver(delivery).subscribe()
			}
	}

	override fun getToken(): Single<String> {
		return deliveryStorage.load()
			.observeOn(scheduler)
			.flatMap {
				// Returns the stored token, not a fresh one from Firebase. Fails with
				// NoTokenDeliveryFoundException when nothing has been saved.
				Single.just(it.token)
			}
	}

	override fun deliverToken(): Completable {
		return deliveryStorage.load()
			.observeOn(scheduler)
			.flatMapCompletable { delivery ->
				/*
				 * Загружаем сохранённую сущность [TokenDelivery].
				 * Пытаемся её доставить на сервер.
				 */
				deliver(delivery)
			}.onErrorResumeNext {
				/*
				 * Если не нашли сохранённую сущность, то
				 * создаём и сохраняем её здесь со статусом
				 * [delivered] равным false -- и сработает подписка
				 * на [deliveryStorage.observeUndelivered] для
				 * её доставки.
				 */
				if (it is NoTokenDeliveryFoundException) {
					// This completes once the entry is saved. Sending happens later, through the
					// observeUndelivered subscription.
					firebase.getToken()
						.observeOn(scheduler)
						.flatMapCompletable { token ->
							deliveryStorage.save(TokenDelivery(
								token = token,
								delivered = false
							))
						}
				} else {
					Completable.error(it)
				}
			}
	}

	override fun deleteToken(): Completable {
		// Storage is cleared first, so it is empty even if deleting the Firebase token fails.
		return deliveryStorage.clear()
			.andThen(firebase.deleteToken())
			.doOnSubscribe { SLog.v(TAG, "[deleteToken] no args") }
			.doOnError { SLog.e(TAG, "[deleteToken] failed: %s", it) }
			.doOnComplete { SLog.v(TAG, "[deleteToken] completed") }
			.subscribeOn(scheduler)
			.observeOn(scheduler)
	}

	/**
	 * Errors are logged and dropped, so callers complete even when the server rejects the token.
	 */
	private fun deliver(delivery: TokenDelivery) = Completable.defer {
		SLog.v(TAG, "[deliver] delivery: %s", delivery)
		if (delivery.delivered) {
			SLog.w(TAG, "[deliver] rejected (already delivered): %s", delivery)
			Completable.complete()
		} else {
			// The entry is marked delivered only after the server call completes. Otherwise a
			// failed send would never be retried.
			deliveryManager.deliverToken(delivery.token)
				.observeOn(scheduler)
				.andThen(
					/*
					 * Сохраняем в хранилище, что [delivery] доставлен,
					 * чтобы эта же сущность не пыталась доставиться повторно
					 * из [TokenDeliveryStorage.observeUndelivered].
					 */
					deliveryStorage.save(delivery.copy(delivered = true))
				)
				.doOnError { SLog.e(TAG, "[deliver] failed: %s", it) }
				.doOnComplete { SLog.v(TAG, "[deliver] completed") }
		}
	}.onErrorComplete()
}
