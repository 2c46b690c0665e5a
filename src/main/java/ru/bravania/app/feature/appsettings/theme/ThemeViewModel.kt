/*
 * Holds the theme dialog's state as two LiveData values: the accepted theme and the currently
 * selected one. Both start as LIGHT until setCurrentTheme seeds them. onChangeTheme moves only the
 * selection. onAccept commits the selection and emits onThemeAccept, while onCancel sets the
 * selection back to the accepted theme. Both then fire onDismissDialog.
 */
package ru.bravania.app.feature.appsettings.theme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.bravania.app.AppConfig
import ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

internal class ThemeViewModel(
    val appConfig: AppConfig,
) : BaseViewModel() {

    private val acceptedThemeInternal = MutableLiveData<ItemAppTheme>().apply { value = ItemAppTheme.LIGHT }
    private val selectedThemeInternal = MutableLiveData<ItemAppTheme>().apply { value = ItemAppTheme.LIGHT }

    val acceptedTheme: LiveData<ItemAppTheme> = acceptedThemeInternal

    val selectedTheme: LiveData<ItemAppTheme> = selectedThemeInternal

    val onThemeAccept = SingleLiveEvent<ItemAppTheme>()
    val onDismissDialog = SingleLiveEvent<Unit>()

    fun setCurrentTheme(theme: ItemAppTheme) {
        acceptedThemeInternal.value = theme
        selectedThemeInternal.value = theme
    }

    fun onChangeTheme(theme: ItemAppTheme) {
        selectedThemeInternal.value = theme
    }

    fun onAccept() {
        // The selection starts non-null and the setters here take only non-null themes, so this
        // block runs on every accept.
        selectedThemeInternal.value?.let { selectedTheme ->
            acceptedThemeInternal.value = selectedTheme
            onThemeAccept.value = selectedTheme
        }
        // The dismiss event fires whether or not a theme was emitted.
        onDismissDialog.call()
    }

    fun onCancel() {
        selectedThemeInternal.value = acceptedThemeInternal.value
        onDismissDialog.call()
    }
}
