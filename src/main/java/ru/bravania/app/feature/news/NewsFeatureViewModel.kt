/*
 * An empty feature-level view model; everything it does comes from BaseViewModel.
 */
package ru.bravania.app.feature.news

import ru.bravania.lib.std.mvvm.BaseViewModel

class NewsFeatureViewModel : BaseViewModel()
