/*
 * Receives row clicks from the form and group view holders.
 */
package ru.bravania.app.feature.xmlsettings.forms

interface SettingsListener {

    fun onGroupItemClick(item: GroupWrapperItem)

    fun onFormItemClick(item: FormItem)
}
