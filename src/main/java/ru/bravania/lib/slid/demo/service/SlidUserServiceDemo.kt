/*
 * Demo SlidUserService that answers profile lookups with a UserResponse built from the shared
 * SlidDataHolder's appLogin, and rejects every other operation with SlidDemoException. The
 * rejections fail in two different ways: checkPassword fails through the returned Single, while
 * the rest throw as soon as they are called. Callers therefore need both a try/catch and an
 * onError handler.
 */
package ru.bravania.lib.slid.demo.service

import io.reactivex.Single
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.bravania.lib.slid.demo.data.SlidDataHolder
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.internal.SlidUserService
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.RemoveAccountResponse
import ru.bravania.lib.slid.model.user.User
import ru.bravania.lib.slid.model.user.UserResponse

class SlidUserServiceDemo @Inject constructor(
    private val dataHolder: SlidDataHolder
) : SlidUserService {

    /**
     * The throw sits inside fromCallable, so the SlidDemoException reaches subscribers as an
     * onError signal instead of escaping from the call.
     */
    override fun checkPassword(password: String): Single<None> =
        Single.fromCallable {
            throw SlidDemoException("SlidUserService.checkPassword not supported")
        }

    /**
     * Unlike checkPassword, this method and the other unsupported ones throw as soon as they are
     * invoked, before any Single exists, so only a synchronous catch sees the error.
     */
    override fun changePass(userId: Long, newPass: String): Single<UserResponse> =
        throw SlidDemoException("SlidUserService.changePass not supported")

    override fun changePassword(userToken: String, currentPassword: String, newPassword: String): Single<UserResponse> =
        throw SlidDemoException("SlidUserService.changePassword not supported")

    override fun sendAuthContactId(userId: Long, authContactId: String, authDisableCode: String): Single<UserResponse> =
        throw SlidDemoException("SlidUserService.sendAuthContactId not supported")

    override fun uploadAvatar(userId: RequestBody, fileBody: MultipartBody.Part): Single<UserResponse> =
        throw SlidDemoException("SlidUserService.uploadAvatar not supported")

    override fun updateName(userId: Long, firstName: String, middleName: String, lastName: String, company: String): Single<UserResponse> =
        throw SlidDemoException("SlidUserService.updateName not supported")

    override fun update(userFields: Map<String, Any?>): Single<UserResponse> =
        throw SlidDemoException("SlidUserService.update not supported")

    override fun update(user: User): Single<UserResponse> =
        throw SlidDemoException("SlidUserService.update not supported")

    /**
     * userId is ignored. appLogin is read when the Single is subscribed, not when profile is
     * called, so each new subscriber sees the holder's current value.
     */
    override fun profile(userId: Long): Single<UserResponse> =
        Single.fromCallable { UserResponse(dataHolder.appLogin) }

    /**
     * Returns the same response as profile; neither userId nor expand has any effect.
     */
    override fun profileWithExpand(userId: Long, expand: List<String>?): Single<UserResponse> =
        Single.fromCallable { UserResponse(dataHolder.appLogin) }

    override fun removeAccount(): Single<RemoveAccountResponse> =
        throw SlidDemoException("SlidUserService.removeAccount not supported")

    override fun sendAuthDisableCode(userId: Long): Single<None> =
        throw SlidDemoException("SlidUserService.sendAuthDisableCode not supported")
}
