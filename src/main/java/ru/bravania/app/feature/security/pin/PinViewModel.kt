/*
 * An empty view model with no state, obtained by PinFragment through ViewModelProvider.
 */
package ru.bravania.app.feature.security.pin

import androidx.lifecycle.ViewModel

class PinViewModel : ViewModel()
