/*
 * Builds and launches androidx BiometricPrompt dialogs from a Fragment or FragmentActivity, and
 * checks whether biometric authentication is available. Each show function wraps its three lambdas
 * in an AuthenticationCallback that runs on the main-thread executor, calls authenticate at once
 * and returns the prompt. Prompt settings come from one of two sources: the private default
 * builders, which always set a cancel button, or createDeviceCodesPromptInfo, which may allow the
 * device screen lock instead.
 */
package ru.bravania.app.biometric

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor
import ru.bravania.app.R
import ru.bravania.lib.log.SLog

private const val TAG = "BiometricManager"
/**
 * Used in place of an empty title and, in the fragment builder, a missing cancel label, so that
 * both values passed to PromptInfo.Builder stay non-empty.
 */
private const val DEFAULT_TITLE = " "

/**
 * Checks for a context first, because reading resources from a detached fragment throws. Its
 * callbacks only log.
 */
fun Fragment.showDefaultBiometricPrompt(): BiometricPrompt? {
    return if (context != null) showBiometricPrompt(
        title = resources.getString(R.string.fingerprint_enter_to_app),
        promptInfo = createDefaultPromptInfo(resources.getString(R.string.fingerprint_enter_to_app)),
        onAuthenticationSucceeded = {
            SLog.i(TAG, "[onAuthenticationSucceeded] result: %s", it)
        },
        onAuthenticationFailed = {
            SLog.e(TAG, "[onAuthenticationFailed] failed")
        },
        onAuthenticationError = { errorCode: Int, errorMessage: CharSequence ->
            SLog.e(
                TAG,
                "[onAuthenticationError] errorCode: %s, errorMessage: %s",
                errorCode,
                errorMessage,
            )
        },
    ) else null
}

/**
 * The default promptInfo is evaluated at the call site before the executor check, so it is built
 * even when the function then returns null.
 */
fun Fragment.showBiometricPrompt(
    title: String,
    promptInfo: BiometricPrompt.PromptInfo = createDefaultPromptInfo(title),
    onAuthenticationSucceeded: (BiometricPrompt.AuthenticationResult) -> Unit = {},
    onAuthenticationFailed: () -> Unit = {},
    onAuthenticationError: (Int, CharSequence) -> Unit = { _, _ -> },
): BiometricPrompt? {
    // Without a context there is no main executor, so nothing is created or shown.
    val executor = context?.mainExecutor() ?: run {
        SLog.w(TAG, "[showBiometricPrompt] rejected (context is null)")
        return null
    }
    // Each callback passes its arguments through unchanged. The prompt is returned after
    // authenticate so the caller can keep it, for example to cancel it.
    return BiometricPrompt(
        this,
        executor,
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onAuthenticationSucceeded(result)
            }

            override fun onAuthenticationFailed() {
                onAuthenticationFailed()
            }

            override fun onAuthenticationError(errorCode: Int, errorString: CharSequence) {
                onAuthenticationError(errorCode, errorString)
            }
        }
    ).also {
        it.authenticate(promptInfo)
    }
}

/**
 * An activity always has a context, so this variant never returns null. Its default info adds the
 * description as a subtitle.
 */
fun FragmentActivity.showBiometricPrompt(
    title: String,
    description: String,
    promptInfo: BiometricPrompt.PromptInfo = createDefaultPromptInfo(title, description),
    onAuthenticationSucceeded: (BiometricPrompt.AuthenticationResult) -> Unit = {},
    onAuthenticationFailed: () -> Unit = {},
    onAuthenticationError: (Int, CharSequence) -> Unit = { _, _ -> },
): BiometricPrompt {
    return BiometricPrompt(
        this,
        mainExecutor(),
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onAuthenticationSucceeded(result)
            }

            override fun onAuthenticationFailed() {
                onAuthenticationFailed()
            }

            override fun onAuthenticationError(errorCode: Int, errorString: CharSequence) {
                onAuthenticationError(errorCode, errorString)
            }
        }
    ).also {
        it.authenticate(promptInfo)
    }
}

/**
 * requireContext throws when the fragment is detached, unlike the show functions, which return
 * null.
 */
fun Fragment.canAuthenticate(): Boolean {
    return requireContext().canAuthenticate()
}

/**
 * Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, yields false.
 */
fun Context.canAuthenticate(): Boolean {
    return BiometricManager.from(applicationContext)
        .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
}

private fun Context.mainExecutor(): Executor {
    return ContextCompat.getMainExecutor(this)
}

private fun Fragment.createDefaultPromptInfo(
    title: String,
)
: BiometricPrompt.PromptInfo =
    BiometricPrompt.PromptInfo.Builder()
    .setTitle(title.ifEmpty { DEFAULT_TITLE })
    // A detached fragment has no resources; showBiometricPrompt then returns null without showing this.
    .setNegativeButtonText(context?.getString(R.string.cancel) ?: DEFAULT_TITLE)
    .build()

private fun Activity.createDefaultPromptInfo(
    title: String,
    description: String,
): BiometricPrompt.PromptInfo =
    BiometricPrompt.PromptInfo.Builder()
        .setTitle(title.ifEmpty { DEFAULT_TITLE })
        .setSubtitle(description)
        .setNegativeButtonText(resources.getString(R.string.cancel))
        .build()

fun Fragment.createDeviceCodesPromptInfo(
    title: String
): BiometricPrompt.PromptInfo? {
    // Yields null when there is no context or no KeyguardManager. The return inside run then
    // leaves the whole function.
    return (context?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.let {
        val builder = BiometricPrompt.PromptInfo.Builder()
        builder.setTitle(title)
        when {
            // Without a screen lock only biometrics can be offered, so a cancel button is set.
            // With a screen lock, no negative button is set because the library rejects one
            // alongside device credentials.
            !it.isDeviceSecure -> builder.setNegativeButtonText(resources.getString(R.string.cancel))
            else -> {
                // The authenticator bitmask exists from API 30. Older versions use the deprecated
                // flag instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    builder.setAllowedAuthenticators(
                        (BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                    )
                } else {
                    @Suppress("DEPRECATION")
                    builder.setDeviceCredentialAllowed(true)
                }
            }
        }
        builder.build()
    } ?: run {
        SLog.w(TAG, "[createDeviceCodesPromptInfo] rejected (context is null)")
        return null
    }
}
