/*
 * Routes each account call (password checks and changes, profile reads and edits, avatar upload,
 * account removal, auth-contact codes) to demo or origin by reading provider.isDemoEnabled() when
 * the method runs. The selector holds no state of its own and adds no handling, so every Single
 * returned, with its value or error, is the chosen service's own.
 */
package ru.bravania.lib.slid.demo.selector

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.bravania.lib.slid.demo.DemoProvider
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.internal.SlidUserService
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.RemoveAccountResponse
import ru.bravania.lib.slid.model.user.User
import ru.bravania.lib.slid.model.user.UserResponse

/**
 * Similar to base [SlidUserService], but allows changing implementation at runtime.
 *
 * @constructor
 * @param provider demo provider.
 * @param origin origin  service.
 * @param demo demo service.
 */
class SlidUserServiceSelector internal constructor(
    private val provider: DemoProvider,
    private val origin: SlidUserService,
    private val demo: SlidUserService
) : SlidUserService {

    /**
     * The password is forwarded unchanged; unlike the login selector, this file writes nothing to
     * the log.
     */
    override fun checkPassword(password: String): Single<None> =
        if (provider.isDemoEnabled()) demo.checkPassword(password) else origin.checkPassword(password)

    @Throws(SlidDemoException::class)
    override fun changePass(userId: Long, newPass: String): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.changePass(userId, newPass) else origin.changePass(userId, newPass)

    override fun changePassword(userToken: String, currentPassword: String, newPassword: String): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.changePassword(userToken, currentPassword, newPassword)
        else origin.changePassword(userToken, currentPassword, newPassword)

    override fun sendAuthContactId(userId: Long, authContactId: String, authDisableCode: String): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.sendAuthContactId(userId, authContactId, authDisableCode)
        else origin.sendAuthContactId(userId, authContactId, authDisableCode)

    /**
     * userId arrives already wrapped as a RequestBody alongside the file part, and both go through
     * exactly as the caller built them.
     */
    override fun uploadAvatar(userId: RequestBody, fileBody: MultipartBody.Part): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.uploadAvatar(userId, fileBody)
        else origin.uploadAvatar(userId, fileBody)

    /**
     * All five name parts pass through in the same order to either service.
     */
    override fun updateName(
        userId: Long,
        firstName: String,
        middleName: String,
        lastName: String,
        company: String
    ): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.updateName(userId, firstName, middleName, lastName, company)
        else origin.updateName(userId, firstName, middleName, lastName, company)

    /**
     * There are two update overloads, one taking a raw field map whose values may be null and one
     * taking a User; Kotlin picks the overload by argument type, and both route the same way.
     */
    @Throws(SlidDemoException::class)
    override fun update(userFields: Map<String, Any?>): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.update(userFields) else origin.update(userFields)

    @Throws(SlidDemoException::class)
    override fun update(user: User): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.update(user) else origin.update(user)

    override fun profile(userId: Long): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.profile(userId) else origin.profile(userId)

    /**
     * A null expand list is forwarded as null rather than replaced with an empty one.
     */
    override fun profileWithExpand(userId: Long, expand: List<String>?): Single<UserResponse> =
        if (provider.isDemoEnabled()) demo.profileWithExpand(userId, expand) else origin.profileWithExpand(userId, expand)

    override fun removeAccount(): Single<RemoveAccountResponse> =
        if (provider.isDemoEnabled()) demo.removeAccount() else origin.removeAccount()

    override fun sendAuthDisableCode(userId: Long): Single<None> =
        if (provider.isDemoEnabled()) demo.sendAuthDisableCode(userId) else origin.sendAuthDisableCode(userId)
}
