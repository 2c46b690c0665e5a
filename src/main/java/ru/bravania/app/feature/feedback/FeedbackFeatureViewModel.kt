/*
 * An empty BaseViewModel subclass, which the activity binds to its layout.
 */
package ru.bravania.app.feature.feedback

import ru.bravania.lib.std.mvvm.BaseViewModel

class FeedbackFeatureViewModel : BaseViewModel()
