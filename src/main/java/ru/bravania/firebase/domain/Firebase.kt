package ru.bravania.firebase.domain

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Интерфейс для работы с Firebase.
 */
interface Firebase {

	/**
	 * Получить Firebase-токен.
	 */
	fun getToken(): Single<String>

	/**
	 * Удалить Firebase-токен.
	 */
	fun deleteToken(): Completable

}
