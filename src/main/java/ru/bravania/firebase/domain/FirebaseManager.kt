package ru.bravania.firebase.domain

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Менеджер для работы с токеном
 * авторизации Firebase.
 */
interface FirebaseManager {

	/**
	 * Получить токен.
	 */
	fun getToken(): Single<String>

	/**
	 * Доставить токен инстансу сервера.
	 */
	fun deliverToken(): Completable

	/**
	 * Удалить токен.
	 */
	fun deleteToken(): Completable

}
