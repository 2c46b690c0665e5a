/*
 * Lets code that holds a FragmentActivity reach the feature component that
 * SecuritySettingsFeatureActivity builds in onCreate. The property getter and both functions
 * compile to static methods that take a FragmentActivity, so the functions carry distinct JvmNames
 * to avoid clashing JVM signatures.
 */
@file:JvmName("SecuritySettingsFeatureActivityKt")

package ru.bravania.app.feature.securitysettings

import androidx.fragment.app.FragmentActivity
import ru.bravania.app.feature.securitysettings.di.SecuritySettingsFeatureComponent

/**
 * The unchecked cast throws ClassCastException for any other activity type.
 */
internal val FragmentActivity.securitySettingsFeatureComponent: SecuritySettingsFeatureComponent
    get() = (this as SecuritySettingsFeatureActivity).securitySettingsFeatureComponent

/**
 * The same component for callers that use the getter form: activity.getSecuritySettingsFeatureComponent() and getSecuritySettingsFeatureComponent(activity).
 */
@JvmName("getSecuritySettingsFeatureComponentOf")
internal fun FragmentActivity.getSecuritySettingsFeatureComponent(): SecuritySettingsFeatureComponent = securitySettingsFeatureComponent

@JvmName("getSecuritySettingsFeatureComponentFor")
internal fun getSecuritySettingsFeatureComponent(activity: FragmentActivity): SecuritySettingsFeatureComponent = activity.securitySettingsFeatureComponent
