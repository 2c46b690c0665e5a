/*
 * Declares the moves between the XML settings screens (forms list, single form, groups,
 * multi-select box) plus stepping back.
 */
package ru.bravania.app.feature.xmlsettings.navigator

interface XmlSettingsFeatureNavigator {
    fun navigateToForm(formName: String, singleForm: Boolean = false)

    fun navigateToGroup(groupName: String)

    fun navigateToMultiSelectBox(
        fieldId: String,
        groupName: String,
    )

    fun navigateUp()
}
