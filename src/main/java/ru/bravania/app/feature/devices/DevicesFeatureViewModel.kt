/*
 * Activity-level view model with no state or behavior beyond BaseViewModel.
 */
package ru.bravania.app.feature.devices

import ru.bravania.lib.std.mvvm.BaseViewModel

class DevicesFeatureViewModel : BaseViewModel()
