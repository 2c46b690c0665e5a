package ru.bravania.sdk.auth.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.auth.domain.model.Authentication
import ru.bravania.sdk.auth.domain.model.Captcha
import ru.bravania.sdk.auth.domain.model.OneTimePassword
import ru.bravania.sdk.auth.domain.model.PasswordValidation
import ru.bravania.sdk.auth.domain.model.UserSession

/**
 * Интерактор для работы с авторизацией.
 */
interface AuthInteractor {
    /**
     * Authentication state as a stream. Unlike the other members, which return Single or
     * Completable, this Flowable can emit more than one Authentication over one subscription, so a
     * subscriber should treat each emission as the latest state rather than a single result.
     */
    val state: Flowable<Authentication>

    /**
     * Авторизация по имени пользователя и паролю.
     *
     * @param[username] Имя пользователя.
     * @param[password] Пароль.
     * @param[captchaSid] Идентификатор капчи, если она была запрошена.
     * @param[captchaCode] Код с капчи, если она была запрошена.
     * @param[asyncTfaEnabled] Флаг асинхронной двухфакторной авторизации.
     */
    fun login(
        username: String,
        password: String,
        captchaSid: String? = null,
        captchaCode: String? = null,
        asyncTfaEnabled: Boolean = false
    ): Completable

    /**
     * Новая капча.
     */
    fun refreshCaptcha(captchaSid: String): Single<Captcha>

    /**
     * Дерегистрация.
     */
    fun logout(): Completable

    /**
     * Список активных сессий.
     */
    fun getSessions(): Single<List<UserSession>>

    /**
     * При регистрации через email.
     */
    fun registerByEmail(email: String, password: String, captchaSid: String?, captchaCode: String?): Completable

    /**
     * Подтверждение регистрации кодом.
     */
    fun confirmRegistration(code: String, captchaSid: String?, captchaCode: String?): Completable

    /**
     * Забыли пароль.
     */
    fun forget(contact: String, captchaSid: String?, captchaCode: String?): Completable

    /**
     * Восстановление пароля.
     */
    fun restore(code: String, password: String, captchaSid: String?, captchaCode: String?): Completable

    /**
     * Генерация OTP.
     */
    fun generateOtp(): Single<OneTimePassword>

    /**
     * Вход с OTP кодом.
     */
    fun loginWithOtp(otp: String): Completable

    /**
     * Валидация пароля.
     */
    fun validatePassword(password: String): Single<PasswordValidation>

    /**
     * Сверка пароля.
     */
    fun checkPassword(password: String): Completable

    /**
     * Запрос кода.
     */
    fun sendCode(): Completable

    /**
     * Ввод кода.
     */
    fun confirmCode(code: String): Completable

    /**
     * Запрос кода на выбранный контакт.
     */
    fun sendCode(contactId: Long): Completable

    /**
     * Ввод кода, отправленного на выбранный контакт.
     */
    fun confirmCode(contactId: Long, code: String): Completable
}
