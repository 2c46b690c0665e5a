@file:JvmName("WizardFeatureActivityKt")

package ru.bravania.app.feature.wizard

import androidx.fragment.app.FragmentActivity
import ru.bravania.app.feature.wizard.di.WizardFeatureComponent

/**
 * Throws unless called on a WizardFeatureActivity after its onCreate.
 */
internal val FragmentActivity.wizardFeatureComponent: WizardFeatureComponent
    get() = (this as WizardFeatureActivity).featureComponent
