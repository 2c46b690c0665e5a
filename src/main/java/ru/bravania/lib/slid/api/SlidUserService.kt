/*
 * Profile operations for the signed-in user: read, update, avatar upload, password change and
 * check, account removal, and the auth-contact setting. Unlike the Retrofit interfaces here, it
 * carries no HTTP annotations, so each implementation decides how every call is made.
 */
package ru.bravania.lib.slid.api

import io.reactivex.Single
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.RemoveAccountResponse
import ru.bravania.lib.slid.model.user.User
import ru.bravania.lib.slid.model.user.UserResponse

/**
 * Filename that uploadAvatar uses when the caller passes none.
 */
private const val DEFAULT_AVATAR_NAME = "avatar.jpg"

interface SlidUserService {

    fun profile(forceRemote: Boolean = false): Single<UserResponse>

    @Deprecated("use profile()")
    fun profileWithExpand(expand: List<String>? = null): Single<UserResponse>

    /**
     * Two update overloads exist: one takes a whole User, the other a map from field names to
     * values, in which a value may be null.
     */
    @Throws(SlidDemoException::class)
    fun update(user: User): Single<UserResponse>

    /**
     * Позволяет обновить несколько полей аккаунта.
     */
    @Throws(SlidDemoException::class)
    fun update(userFields: Map<String, Any?>): Single<UserResponse>

    fun updateProfile(
        firstName: String,
        middleName: String,
        lastName: String,
        company: String
    ): Single<UserResponse>

    fun uploadAvatar(
        payload: ByteArray,
        filename: String = DEFAULT_AVATAR_NAME
    ): Single<UserResponse>

    fun changePass(oldPass: String, newPass: String): Single<UserResponse>

    /**
     * Определить совпадения пароля
     */
    fun checkPassword(password: String): Single<None>

    fun removeAccount(): Single<RemoveAccountResponse>

    /**
     * authContactId may be null, while the disable code is always required.
     */
    fun sendAuthContactId(authContactId: Long?, authDisableCode: String): Single<UserResponse>

    fun sendAuthDisableCode(): Single<None>

}
