package ru.bravania.app.feature.xmlsettings

import androidx.fragment.app.FragmentActivity

/**
 * Throws ClassCastException for any other activity, and fails before onCreate has set the
 * component.
 */
internal val FragmentActivity.featureComponent: XmlSettingsFeatureComponent
    get() = (this as XmlSettingsFeatureActivity).featureComponent

/**
 * The same component as [featureComponent], for callers that use the function form.
 */
@JvmName("featureComponentOf")
internal fun FragmentActivity.getFeatureComponent(): XmlSettingsFeatureComponent = featureComponent

@JvmName("featureComponentFor")
internal fun getFeatureComponent(activity: FragmentActivity): XmlSettingsFeatureComponent =
    activity.featureComponent
