/*
 * Holds no state or logic beyond what BaseViewModel provides.
 */
package ru.bravania.app.feature.device.rank

import ru.bravania.lib.std.mvvm.BaseViewModel

internal class RankViewModel : BaseViewModel()
