@file:JvmName("SecuritySettingsFeatureActivityKt")

package ru.bravania.app.feature.securitysettings

import androidx.fragment.app.FragmentActivity
import ru.bravania.app.feature.securitysettings.di.SecuritySettingsFeatureComponent

/**
 * Casts, so this only works on SecuritySettingsFeatureActivity after its onCreate ran.
 */
internal val FragmentActivity.securitySettingsFeatureComponent: SecuritySettingsFeatureComponent
    get() = (this as SecuritySettingsFeatureActivity).securitySettingsFeatureComponent
