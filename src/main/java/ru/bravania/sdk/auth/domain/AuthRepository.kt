/*
 * Declares the authentication contract as RxJava types. Steps that can change the signed-in state
 * return a Single of Authentication, while steps that only trigger a server action return
 * Completable. getEvents offers a Flowable stream of Authentication values, and getLast a single
 * one. Captcha sid and code pairs pass through the calls that accept them, and refreshCaptcha
 * returns a new Captcha for a given sid.
 */
package ru.bravania.sdk.auth.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.auth.domain.model.Authentication
import ru.bravania.sdk.auth.domain.model.Captcha
import ru.bravania.sdk.auth.domain.model.OneTimePassword
import ru.bravania.sdk.auth.domain.model.PasswordValidation
import ru.bravania.sdk.auth.domain.model.UserSession

interface AuthRepository {
    fun getEvents(): Flowable<Authentication>

    fun getLast(): Single<Authentication>

    fun getSessions(): Single<List<UserSession>>

    /**
     * The captcha fields default to null and asyncTfaEnabled to false, so a plain attempt can pass
     * only the username and password.
     */
    fun login(username: String, password: String, captchaSid: String? = null, captchaCode: String? = null, asyncTfaEnabled: Boolean = false): Single<Authentication>

    fun validatePassword(password: String): Single<List<PasswordValidation>>

    fun generateOtp(): Single<OneTimePassword>

    fun loginWithOtp(otp: String): Single<Authentication>

    fun logout(): Single<Authentication>

    fun registerByEmail(email: String, password: String, captchaSid: String?, captchaCode: String?): Completable

    fun confirmRegistration(code: String, captchaSid: String?, captchaCode: String?): Single<Authentication>

    /**
     * This overload targets the given contact id; the one below takes no contact.
     */
    fun sendCode(contactId: Long): Completable

    fun sendCode(): Completable

    fun forget(contact: String, captchaSid: String?, captchaCode: String?): Completable

    fun restore(code: String, password: String, captchaSid: String?, captchaCode: String?): Single<Authentication>

    fun checkPassword(password: String): Completable

    fun refreshCaptcha(captchaSid: String): Single<Captcha>

    fun confirmCode(code: String): Single<Authentication>

    fun confirmCode(contactId: Long, code: String): Single<Authentication>
}
