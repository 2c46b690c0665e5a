/*
 * Backs the position screen but adds nothing to what BaseViewModel provides.
 */
package ru.bravania.app.feature.device.position

import ru.bravania.app.mvvm.BaseViewModel

class PositionViewModel: BaseViewModel()
