/*
 * Chains password, repeat-password and captcha checks. Each step publishes its result to its own
 * MutableLiveData and passes control onward only when the checks before it passed. The
 * single-password overload drives the rest: it maps the auth-layer result to the view type, hops
 * to the given scheduler, publishes the result, and emits only PasswordValidationOk. Each wider
 * overload runs its extra check in doOnSuccess and then filters on the LiveData values just
 * written. The returned Maybe therefore completes empty whenever any published value is not Ok.
 */
@file:JvmName("ValidationKt")

package ru.bravania.app.validation

import androidx.lifecycle.MutableLiveData

import io.reactivex.Maybe
import io.reactivex.Scheduler

import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.PasswordValidation as AuthPasswordValidation
import ru.bravania.sdk.auth.domain.model.PasswordValidationEmpty as AuthPasswordValidationEmpty
import ru.bravania.sdk.auth.domain.model.PasswordValidationLength as AuthPasswordValidationLength
import ru.bravania.sdk.auth.domain.model.PasswordValidationOk as AuthPasswordValidationOk
import ru.bravania.sdk.auth.domain.model.PasswordValidationWeak as AuthPasswordValidationWeak

/**
 * LiveData.setValue must run on the main thread, so scheduler has to be that thread, and observeOn
 * must come before doOnSuccess.
 */
fun AuthInteractor.validate(
    password: String,
    scheduler: Scheduler,
    publisher: MutableLiveData<PasswordValidation>,
): Maybe<PasswordValidation> {
    return validatePassword(password)
        .map(AuthPasswordValidation::toView)
        .observeOn(scheduler)
        .doOnSuccess {
            publisher.value = it
        }
        .filter { it is PasswordValidationOk }
}

fun AuthInteractor.validate(
    password: String,
    repeatPassword: String,
    scheduler: Scheduler,
    passwordPublisher: MutableLiveData<PasswordValidation>,
    repeatPasswordPublisher: MutableLiveData<PasswordValidation>,
): Maybe<PasswordValidation> {
    return validate(
        password = password,
        scheduler = scheduler,
        publisher = passwordPublisher,
    ).doOnSuccess {
        // This runs only after the first password passed, because the inner Maybe emits nothing
        // otherwise; on failure repeatPasswordPublisher keeps its previous value.
        comparePasswordsValidation(
            first = password,
            second = repeatPassword,
            publisher = repeatPasswordPublisher,
        )
    }.filter {
        // setValue is synchronous, so these reads see the values written in this same chain.
        passwordPublisher.value == PasswordValidationOk
                && repeatPasswordPublisher.value == PasswordValidationOk
    }
}

fun AuthInteractor.validate(
    password: String,
    repeatPassword: String,
    captchaSid: String,
    captchaCode: String,
    scheduler: Scheduler,
    passwordPublisher: MutableLiveData<PasswordValidation>,
    repeatPasswordPublisher: MutableLiveData<PasswordValidation>,
    captchaPublisher: MutableLiveData<CaptchaValidation>,
): Maybe<PasswordValidation> {
    return validate(
        password = password,
        repeatPassword = repeatPassword,
        scheduler = scheduler,
        passwordPublisher = passwordPublisher,
        repeatPasswordPublisher = repeatPasswordPublisher,
    ).doOnSuccess {
        // The captcha is checked only when both password checks passed.
        validateCaptcha(
            captchaSid = captchaSid,
            captchaCode = captchaCode,
            publisher = captchaPublisher,
        )
    }.filter {
        captchaPublisher.value == CaptchaValidationOk
                && passwordPublisher.value == PasswordValidationOk
                && repeatPasswordPublisher.value == PasswordValidationOk
    }
}

private fun comparePasswordsValidation(
    first: String,
    second: String,
    publisher: MutableLiveData<PasswordValidation>,
) {
    // With first "abc1" and second "", the result is Empty; with second "abc2" it is Differ; with
    // an equal non-empty second it is Ok.
    publisher.value = when {
        second.isEmpty() -> PasswordValidationEmpty
        first != second -> PasswordValidationDiffer
        else -> PasswordValidationOk
    }
}

private fun validateCaptcha(
    captchaSid: String,
    captchaCode: String,
    publisher: MutableLiveData<CaptchaValidation>,
) {
    // A blank sid means no captcha was requested, so an empty code passes; a non-blank sid with
    // code "" gives Empty, and any non-empty code gives Ok.
    if (captchaSid.isNotBlank() && captchaCode.isEmpty()) {
        publisher.value = CaptchaValidationEmpty
    } else {
        publisher.value = CaptchaValidationOk
    }
}

/**
 * This when has no else branch, so it compiles only while these four branches cover every auth
 * subtype; a new auth subtype forces a change here.
 */
private fun AuthPasswordValidation.toView(): PasswordValidation = when (this) {
    is AuthPasswordValidationEmpty -> PasswordValidationEmpty
    is AuthPasswordValidationLength -> PasswordValidationLength(min, max)
    is AuthPasswordValidationWeak -> PasswordValidationWeak
    is AuthPasswordValidationOk -> PasswordValidationOk
}
