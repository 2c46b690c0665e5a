/*
 * Holds the state of a password-restore confirmation screen: the new password, its repeat, the
 * captcha and the typed captcha code, each with a validation result published as read-only
 * LiveData. Text-change handlers store what the user types and clear a shown error once the field
 * is non-empty again. onConfirmClick trims the values and runs validate; only when that completes
 * does confirm send the restore code and new password through authInteractor.restore. Failures of
 * restore are sorted by type into navigation, a new captcha or a one-shot error event, and refresh
 * swaps the captcha on request.
 */
package ru.bravania.app.feature.auth.restore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.auth.captcha.Captcha
import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.app.validation.CaptchaValidation
import ru.bravania.app.validation.CaptchaValidationIncorrectCaptcha
import ru.bravania.app.validation.CaptchaValidationOk
import ru.bravania.app.validation.CaptchaValidationWrongCredentials
import ru.bravania.app.validation.PasswordValidation
import ru.bravania.app.validation.PasswordValidationOk
import ru.bravania.app.validation.validate
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.exception.CaptchaErrorException
import ru.bravania.sdk.auth.domain.exception.CaptchaIncorrectException
import ru.bravania.sdk.auth.domain.exception.CaptchaNeededException
import ru.bravania.sdk.auth.domain.exception.CaptchaWrongCredentialsException
import ru.bravania.sdk.auth.domain.exception.ConfirmationNeededException
import ru.bravania.sdk.auth.domain.exception.WrongConfirmationCodeException

// Keys of the subscriptions held by the view model
private const val ID_VALIDATE_PASSWORD = 3

private const val ID_REFRESH = 2

private const val ID_CONFIRM = 1

private const val EMPTY_STRING = ""

private const val TAG = "RestoreConfirmViewModel"

/**
 * The restore code is fixed for the whole view model and sent on every confirm; uiScheduler is
 * where all result handling is observed.
 */
class RestoreConfirmViewModel(
  private val code: String,
  private val authInteractor: AuthInteractor,
  private val navigator: AuthFeatureNavigator,
  private val uiScheduler: Scheduler
) : BaseViewModel() {

  /**
   * False until a restore request is subscribed, and false again once it ends or is disposed.
   */
  private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also {
    it.value = false
  }
  val inProgress: LiveData<Boolean> = inProgressInternal

  /**
   * Has no value until a captcha-related restore failure or a refresh sets one, so the view shows
   * no captcha at first.
   */
  private val captchaInternal: MutableLiveData<Captcha> = MutableLiveData()
  val captcha: LiveData<Captcha> = captchaInternal

  private val captchaCodeInternal: MutableLiveData<String> = MutableLiveData<String>().also {
    it.value = EMPTY_STRING
  }
  val captchaCode: LiveData<String> = captchaCodeInternal

  private val passwordInternal: MutableLiveData<String> = MutableLiveData<String>().also {
    it.value = EMPTY_STRING
  }
  private val repeatInternal: MutableLiveData<String> = MutableLiveData<String>().also {
    it.value = EMPTY_STRING
  }

  /**
   * All three validations start as Ok, so no error shows before the first confirm.
   */
  private val captchaCodeValidationInternal = MutableLiveData<CaptchaValidation>().also {
    it.value = CaptchaValidationOk
  }
  val captchaCodeValidation: LiveData<CaptchaValidation> = captchaCodeValidationInternal

  private val passwordValidationInternal = MutableLiveData<PasswordValidation>().also {
    it.value = PasswordValidationOk
  }
  val passwordValidation: LiveData<PasswordValidation> = passwordValidationInternal

  private val repeatValidationInternal = MutableLiveData<PasswordValidation>().also {
    it.value = PasswordValidationOk
  }
  val repeatValidation: LiveData<PasswordValidation> = repeatValidationInternal

  val errors: SingleLiveEvent<Error> = SingleLiveEvent()

  fun onUpdateCaptchaClick() {
    SLog.d(TAG, "[onUpdateCaptchaClick] no args")
    // The code is cleared before refreshing so a code typed for the old image is not kept for the
    // new sid.
    captchaCodeInternal.value = EMPTY_STRING
    refresh()
  }

  fun onCaptchaCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
    val newCode = newValue.toString()
    SLog.d(TAG, "[onCaptchaCodeChanged] newCode: '%s'", newCode)
    // Setting only on change avoids notifying observers again when the view echoes back the same
    // text.
    if (captchaCodeInternal.value != newCode) captchaCodeInternal.value = newCode
    // An emptied field does not bring an error back; after CaptchaValidationIncorrectCaptcha,
    // typing "a" resets the result to Ok, while deleting back to "" leaves it as is.
    if (newCode.isNotEmpty()) {
      if (captchaCodeValidationInternal.value != CaptchaValidationOk) {
        captchaCodeValidationInternal.value = CaptchaValidationOk
      }
    }
  }

  fun onPasswordChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
    val newPassword = newValue.toString()
    if (passwordInternal.value != newPassword) passwordInternal.value = newPassword
    if (newPassword.isNotEmpty()) {
      if (passwordValidationInternal.value != PasswordValidationOk) {
        passwordValidationInternal.value = PasswordValidationOk
      }
    }
  }

  fun onRepeatChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
    val newRepeat = newValue.toString()
    if (repeatInternal.value != newRepeat) repeatInternal.value = newRepeat
    if (newRepeat.isNotEmpty()) {
      if (repeatValidationInternal.value != PasswordValidationOk) {
        repeatValidationInternal.value = PasswordValidationOk
      }
    }
  }

  fun onConfirmClick() {
    // A null value counts as empty, and surrounding spaces are dropped, so " abc " is sent as
    // "abc".
    val password: String = passwordInternal.value?.trim() ?: EMPTY_STRING
    val repeat: String = repeatInternal.value?.trim() ?: EMPTY_STRING
    // Stays empty until some captcha has been received.
    val sidCaptcha: String = captchaInternal.value?.sid ?: EMPTY_STRING
    val captchaCode: String = captchaCodeInternal.value?.trim() ?: EMPTY_STRING

    // validate is handed the three validation LiveData along with the trimmed values.
    add(ID_VALIDATE_PASSWORD, authInteractor.validate(
      password, repeat, sidCaptcha, captchaCode, uiScheduler,
      passwordValidationInternal, repeatValidationInternal, captchaCodeValidationInternal
    ).subscribe({
      // Restore runs only after validation completes; a validation error is just logged.
      confirm(code, password, sidCaptcha, captchaCode)
    }) { e: Throwable ->
      SLog.e(TAG, "[onConfirmClick] failed: %s", e)
    })
  }

  /**
   * Both captcha arguments default to null, but the only caller passes strings, which may be
   * empty.
   */
  private fun confirm(
    restoreCode: String,
    newPassword: String,
    capSid: String? = null,
    capCode: String? = null
  ) {
    add(ID_CONFIRM, authInteractor.restore(restoreCode, newPassword, capSid, capCode)
      .observeOn(uiScheduler)
      .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
      .doFinally { inProgressInternal.setDistinctValue(false) }
      .subscribe({
        SLog.d(TAG, "[confirm] completed")
      }) { e: Throwable ->
        SLog.e(TAG, "[confirm] failed: %s", e)
        // Each captcha case stores the new image and sid so the next confirm sends them.
        when (e) {
          is ConfirmationNeededException -> {
            navigator.navigateToConfirm(e.phone, e.contactId, e.ttl)
          }
          is CaptchaWrongCredentialsException -> {
            // Unlike the other captcha cases, the typed code is kept here.
            captchaCodeValidationInternal.value = CaptchaValidationWrongCredentials
            captchaInternal.value = Captcha(e.captchaImg, e.captchaSid)
          }
          is CaptchaIncorrectException -> {
            captchaCodeValidationInternal.value = CaptchaValidationIncorrectCaptcha
            captchaInternal.value = Captcha(e.captchaImg,e.captchaSid)
            captchaCodeInternal.value = EMPTY_STRING
          }
          is CaptchaErrorException -> {
            captchaCodeValidationInternal.value = CaptchaValidationIncorrectCaptcha
            captchaInternal.value = Captcha(e.captchaImg, e.captchaSid)
            captchaCodeInternal.value = EMPTY_STRING
          }
          is CaptchaNeededException -> {
            captchaCodeValidationInternal.value = CaptchaValidationIncorrectCaptcha
            captchaInternal.value = Captcha(e.captchaImg, e.captchaSid)
            captchaCodeInternal.value = EMPTY_STRING
          }
          is WrongConfirmationCodeException -> {
            // Sent through the single-shot event so the error is handled once rather than
            // replayed.
            errors.value = Error.WRONG_CONFIRM_CODE
          }
          else -> {
            errors.value = Error.UNEXPECTED
            // Any other failure is shown as unexpected and also reported.
            SLog.report(e)
          }
        }
      })
  }

  private fun refresh() {
    // Requires that a captcha has already been set; with none, this throws NullPointerException
    // before any request starts.
    val sid: String = captchaInternal.value!!.sid
    add(ID_REFRESH, authInteractor.refreshCaptcha(sid)
      .observeOn(uiScheduler)
      .doOnSubscribe { SLog.d(TAG, "[refresh] sid: %s", sid) }
      .subscribe({ captcha ->
        SLog.v(TAG, "[refresh] succeed: %s", captcha)
        // The captcha is rebuilt from the returned uri and sid, and the code is cleared again once
        // the new image arrives.
        captchaInternal.value = Captcha(captcha.uri, captcha.sid)
        captchaCodeInternal.value = EMPTY_STRING
      }) { e ->
        SLog.e(TAG, "[refresh] failed: %s", e)
      })
  }
}
