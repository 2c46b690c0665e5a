/*
 * Answers authentication from the demo data holder rather than the network; the passed AuthData
 * plays no part, and the canned response's user id is stored before the response is emitted.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.internal.SlnetAuthService
import ru.bravania.lib.slnet.model.auth.AuthData
import ru.bravania.lib.slnet.model.user.UserIdResponse

class SlnetAuthServiceDemo @Inject constructor(
        private val userIdStorage: UserIdStorage,
        private val dataHolder: SlnetDataHolder
) : SlnetAuthService {

    override fun authenticate(data: AuthData): Single<UserIdResponse> {
        return Single.fromCallable {
            dataHolder.getUserIdResponse().apply {
                // A null demo user id makes checkNotNull throw IllegalStateException inside
                // fromCallable, so the Single fails and userIdStorage is left unchanged.
                userIdStorage.userId =
                        checkNotNull(userId) {
                            "no demo user id provided"
                        }
            }
        }
    }
}
