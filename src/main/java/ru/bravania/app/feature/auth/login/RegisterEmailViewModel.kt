/*
 * Holds the state behind the register-email layout: the email text and a progress flag.
 * onEmailChanged copies typed text into email. onRegisterEmailClick currently only logs the stored
 * email. inProgress starts false, and nothing in this class changes it.
 */
package ru.bravania.app.feature.auth.login

import android.util.Log

import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.auth.AuthFeatureNavigator
import ru.bravania.lib.std.mvvm.BaseViewModel

private const val TAG = "RegisterEmailViewModel"

class RegisterEmailViewModel @Inject constructor(
    private val navigator: AuthFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    val inProgress = MutableLiveData<Boolean>().apply { value = false }

    val email = MutableLiveData<String>().apply { value = "" }

    fun onEmailChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val newEmail = newValue.toString()
        val oldEmail = email.value
        // The value is written only when it differs, so observers are not notified again with the
        // same text.
        if (oldEmail != newEmail) email.value = newEmail
    }

    fun onRegisterEmailClick() {
        Log.d(TAG, "[onRegisterEmailClick] email: \'${email.value}\'")
    }
}
