/*
 * Delivers a token; on completion FirebaseManagerImpl marks that token delivered.
 */
package ru.bravania.firebase.domain

import io.reactivex.Completable

interface TokenDeliveryManager {

	fun deliverToken(token: String): Completable

}
