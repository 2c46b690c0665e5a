/*
 * Holds an editable server connection form as LiveData: two URIs, an app id and a secret, plus a
 * validation state for each. The form is first filled from the stored config, or from PROD when
 * none is stored. Text-change callbacks copy input into the fields. onApply validates all four
 * fields and publishes each result. Only when every field passes does it save a new
 * ServerConfigImpl and fire onApplyConfig. Profile choices refill the form, and onReset clears
 * storage, shows PROD and fires onApplyConfig.
 */
package ru.bravania.app.feature.auth.config

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.bravania.app.network.ServerConfig
import ru.bravania.app.network.ServerConfigImpl
import ru.bravania.app.network.ServerConfigStorage
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

class ConfigureServerViewModel(private val configStorage: ServerConfigStorage) : BaseViewModel() {

    /**
     * The app id is kept as text, so non-numeric input can be flagged on apply rather than refused
     * while typing.
     */
    private val slidUriInternal = MutableLiveData("")
    private val slnetUriInternal = MutableLiveData("")
    private val appIdInternal = MutableLiveData("")
    private val appSecretInternal = MutableLiveData("")

    /**
     * Every state starts as Ok, so no error shows before the first onApply.
     */
    private val slidUriValidationInternal = MutableLiveData<UriValidation>(UriValidationOk)
    private val slnetUriValidationInternal = MutableLiveData<UriValidation>(UriValidationOk)
    private val appIdValidationInternal = MutableLiveData<AppIdValidation>(AppIdValidationOk)
    private val appSecretValidationInternal = MutableLiveData<AppSecretValidation>(AppSecretValidationOk)

    val slidUri: LiveData<String> = slidUriInternal
    val slnetUri: LiveData<String> = slnetUriInternal
    val appId: LiveData<String> = appIdInternal
    val appSecret: LiveData<String> = appSecretInternal

    val slidUriValidation: LiveData<UriValidation> = slidUriValidationInternal
    val slnetUriValidation: LiveData<UriValidation> = slnetUriValidationInternal
    val appIdValidation: LiveData<AppIdValidation> = appIdValidationInternal
    val appSecretValidation: LiveData<AppSecretValidation> = appSecretValidationInternal


    val onExpandMenu = SingleLiveEvent<Unit>()
    val onApplyConfig = SingleLiveEvent<Unit>()

    init {
        // A missing config, or one of any type other than ServerConfigImpl, falls back to PROD,
        // because fillForm reads the concrete fields.
        fillForm((configStorage.getServerConfig() as? ServerConfigImpl) ?: ServerConfig.PROD)
    }

    fun onExpandMenuClick() {
        onExpandMenu.call()
    }

    fun onProdProfileSelected() = fillForm(ServerConfig.PROD)
    fun onBranchProfileSelected() = fillForm(ServerConfig.BRANCH_X96)

    private fun fillForm(serverConfig: ServerConfigImpl) {
        slidUriInternal.value = serverConfig.slidUri
        slnetUriInternal.value = serverConfig.slnetUri
        // The config holds the app id as a number, and it is turned to text for the input field.
        appIdInternal.value = serverConfig.appId.toString()
        appSecretInternal.value = serverConfig.appSecret
    }

    /**
     * Only the full new text is used; start, before and count are ignored, as in the other change
     * callbacks.
     */
    fun onSlidAddressChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        slidUriInternal.value = newValue.toString()
    }

    fun onSlnetAddressChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        slnetUriInternal.value = newValue.toString()
    }

    fun onAppIdChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        appIdInternal.value = newValue.toString()
    }

    fun onAppSecretChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        appSecretInternal.value = newValue.toString()
    }

    fun onApply() {
        val slidUri = slidUriInternal.value?.appendSlash()
        val slnetUri = slnetUriInternal.value?.appendSlash()
        val appId = appIdInternal.value
        val appSecret = appSecretInternal.value

        // matches() needs the whole string to fit Android's WEB_URL pattern, not just a part of
        // it.
        val webUrlRegex = Patterns.WEB_URL.toRegex()

        slidUriValidationInternal.value = when {
            slidUri.isNullOrBlank() -> UriValidationEmpty
            webUrlRegex.matches(slidUri) -> UriValidationOk
            else -> UriValidationWrongFormat
        }
        slnetUriValidationInternal.value = when {
            slnetUri.isNullOrBlank() -> UriValidationEmpty
            webUrlRegex.matches(slnetUri) -> UriValidationOk
            else -> UriValidationWrongFormat
        }
        // For example, "12" is Ok, "12a" is WrongFormat and "  " is Empty. A number outside the
        // Long range also fails toLongOrNull, so it counts as WrongFormat.
        appIdValidationInternal.value = when {
            appId.isNullOrBlank() -> AppIdValidationEmpty
            appId.toLongOrNull() != null -> AppIdValidationOk
            else -> AppIdValidationWrongFormat
        }
        // The secret only has to be non-blank; its content is not checked.
        appSecretValidationInternal.value = when {
            appSecret.isNullOrBlank() -> AppSecretValidationEmpty
            else -> AppSecretValidationOk
        }

        // All four results are published before this check, so every faulty field shows its error
        // at once instead of stopping at the first.
        if (slidUriValidationInternal.value is UriValidationOk
            && slnetUriValidationInternal.value is UriValidationOk
            && appIdValidationInternal.value is AppIdValidationOk
            && appSecretValidationInternal.value is AppSecretValidationOk
        ) {
            // Passing validation means the URIs are non-blank with a trailing slash and the app id
            // parses, so these are the values saved.
            configStorage.setServerConfig(
                ServerConfigImpl(
                    slidUri = slidUri.toString(),
                    slnetUri = slnetUri.toString(),
                    appId = appId?.toLongOrNull() ?: DEFAULT_APP_ID,
                    appSecret = appSecret.toString()
                )
            )
            // Fires only after the new config has been stored.
            onApplyConfig.call()
        }
    }

    // Empty input stays empty so that validation reports it as missing
    private fun String.appendSlash() = if (isEmpty() || last() == '/') this else "$this/"

    /**
     * Storage is cleared before the form shows PROD, and the event fires with no validation.
     * Validation states keep their last values.
     */
    fun onReset() {
        configStorage.reset()
        onProdProfileSelected()
        onApplyConfig.call()
    }
}

private const val EMPTY = ""
private const val DEFAULT_APP_ID = 4L
