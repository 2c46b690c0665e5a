/*
 * Gives code holding a FragmentActivity the wizard feature component, as a property or a function,
 * with fixed JVM names for Java callers.
 */
@file:JvmName("WizardFeatureActivityKt")

package ru.bravania.app.feature.wizard

import androidx.fragment.app.FragmentActivity
import ru.bravania.app.feature.wizard.di.WizardFeatureComponent

/**
 * Casting means any other activity type throws ClassCastException.
 */
internal val FragmentActivity.wizardFeatureComponent: WizardFeatureComponent
    get() = (this as WizardFeatureActivity).featureComponent

/**
 * The same component as [wizardFeatureComponent], for callers that use the function form.
 */
@JvmName("wizardFeatureComponentOf")
internal fun FragmentActivity.getWizardFeatureComponent(): WizardFeatureComponent = wizardFeatureComponent

@JvmName("wizardFeatureComponentFor")
internal fun getWizardFeatureComponent(activity: FragmentActivity): WizardFeatureComponent =
    activity.wizardFeatureComponent
