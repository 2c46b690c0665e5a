package ru.bravania.app.feature.xmlsettings

import androidx.fragment.app.FragmentActivity

/**
 * Throws ClassCastException for any other activity, and fails before onCreate has set the
 * component.
 */
internal val FragmentActivity.featureComponent: XmlSettingsFeatureComponent
    get() = (this as XmlSettingsFeatureActivity).featureComponent
