/*
 * Holds the UI configuration for the support numbers screen and passes a register action on to the
 * auth feature navigator.
 */
package ru.bravania.app.feature.auth.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.UiConfig
import ru.bravania.app.feature.auth.AuthFeatureNavigator
import ru.bravania.lib.std.mvvm.BaseViewModel

class HelpSimViewModel @Inject constructor(
    private val navigator: AuthFeatureNavigator,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    val config: LiveData<UiConfig>

    /**
     * The config is read once, when the view model is built. Later changes in AppConfig do not
     * reach observers until a new instance is created.
     */
    init {
        val uiConfig = MutableLiveData<UiConfig>()
        uiConfig.value = appConfig.getUiConfig()
        config = uiConfig
    }

    fun onRegisterClick() {
        navigator.navigateToRegister()
    }
}
