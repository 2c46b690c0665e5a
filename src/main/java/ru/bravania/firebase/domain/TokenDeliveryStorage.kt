package ru.bravania.firebase.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.firebase.domain.model.TokenDelivery

/**
 * Saving an entry with delivered = false must make observeUndelivered emit it. FirebaseManagerImpl
 * relies on this to send new tokens.
 */
interface TokenDeliveryStorage {

	/**
	 * Загрузить [TokenDelivery].
	 *
	 * Всегда возвращает сохранённую ранее сущность,
	 * либо выбрасывает ошибку [NoTokenDeliveryFoundException],
	 * если сущность не была найдена.
	 */
	fun load(): Single<TokenDelivery>

	/**
	 * Сохранить [TokenDelivery].
	 *
	 * @param tokenStatus Сущность для сохранения.
	 */
	fun save(tokenStatus: TokenDelivery): Completable

	/**
	 * Очистить хранилище.
	 */
	fun clear(): Completable

	/**
	 * Отслеживать появление недоставленного токена.
	 */
	fun observeUndelivered(): Flowable<TokenDelivery>
}
