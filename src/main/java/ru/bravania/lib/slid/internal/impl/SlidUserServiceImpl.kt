/*
 * Implements SlidUserService on top of the internal SlidUserService and SlidAuthenticationManager.
 * Most calls run through invoke or invokeToken with the manager, and the value those hand to the
 * lambda is passed to the delegate as its first argument. profile goes through a ProfileManager
 * built from the same delegate and manager. checkPassword, both update overloads and removeAccount
 * call the delegate directly. checkPassword hashes the password with sha1 first, while changePass
 * forwards both passwords as given.
 */
package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.bravania.lib.slid.api.SlidUserService
import ru.bravania.lib.slid.auth.SlidAuthenticationManager
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.RemoveAccountResponse
import ru.bravania.lib.slid.model.user.User
import ru.bravania.lib.slid.model.user.UserResponse
import ru.bravania.lib.std.strings.sha1

/**
 * Реализация [SlidUserService]
 */
internal class SlidUserServiceImpl(
        private val delegate: ru.bravania.lib.slid.internal.SlidUserService,
        private val manager: SlidAuthenticationManager
) : SlidUserService {

    /** Менеджер кэширования профиля */
    private val profileManager = ProfileManager(delegate, manager)

    /**
     * Проверить пароль
     */
    override fun checkPassword(password: String): Single<None> =
            delegate.checkPassword(password.sha1)

    /**
     * Сменить пароль
     */
    override fun changePass(oldPass: String, newPass: String): Single<UserResponse> =
            invokeToken(manager) { delegate.changePassword(it, oldPass, newPass) }

    /**
     * Отправить данные об аккаунте для проверки кода авторизации
     */
    override fun sendAuthContactId(authContactId: Long?, authDisableCode: String): Single<UserResponse> =
            invoke(manager) { delegate.sendAuthContactId(it, authContactId?.toString().orEmpty(), authDisableCode) }

    /**
     * Загрузить аватар
     */
    override fun uploadAvatar(payload: ByteArray, filename: String): Single<UserResponse> =
            invoke(manager) {
                // The value invoke supplies is sent in its string form as a text/plain part; for
                // example, a value of 42 becomes the text "42".
                val uidReq = it.toString().toRequestBody("text/plain".toMediaType())
                val avatarBody = payload.toRequestBody("image/*".toMediaType())
                // Builds a form-data part named avatar with filename attached, so the request
                // carries a file upload rather than a plain field.
                val avatarReq = MultipartBody.Part.createFormData("avatar", filename, avatarBody)
                // The two parts go to the delegate in this order, text part first and avatar part
                // second.
                delegate.uploadAvatar(uidReq, avatarReq)
            }

    /**
     * Обновить данные профиля пользователя
     */
    override fun updateProfile(
            firstName: String,
            middleName: String,
            lastName: String,
            company: String
    ): Single<UserResponse> =
            invoke(manager) { delegate.updateName(it, firstName, middleName, lastName, company) }

    /**
     * Обновить данные профиля пользователя
     */
    @Throws(SlidDemoException::class)
    override fun update(userFields: Map<String, Any?>): Single<UserResponse> =
            delegate.update(userFields)

    /**
     * Обновить данные профиля пользователя
     */
    @Throws(SlidDemoException::class)
    override fun update(user: User): Single<UserResponse> =
            delegate.update(user)

    /**
     * Получить профиль и кэшировать
     */
    override fun profile(forceRemote: Boolean): Single<UserResponse> =
        profileManager.getProfile(forceRemote)

    /**
     * Получить информацию об аккаунте с раскрытием данных
     */
    override fun profileWithExpand(expand: List<String>?): Single<UserResponse> =
            invoke(manager) { delegate.profileWithExpand(it, expand) }

    /**
     * Отправить код отключения кода авторизации, если он включен
     */
    override fun sendAuthDisableCode(): Single<None> =
            invoke(manager) { delegate.sendAuthDisableCode(it) }

    /**
     * Calls the delegate directly, without invoke and the manager, so no value from the manager
     * reaches this request.
     */
    override fun removeAccount(): Single<RemoveAccountResponse> = delegate.removeAccount()

}
