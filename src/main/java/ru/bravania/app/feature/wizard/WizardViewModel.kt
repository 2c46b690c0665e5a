/*
 * Declares an empty view model built on the app's BaseViewModel.
 */
package ru.bravania.app.feature.wizard

import ru.bravania.app.mvvm.BaseViewModel

class WizardViewModel : BaseViewModel() {
}
