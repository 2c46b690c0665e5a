/*
 * Callback through which a group row reports a tap on its item.
 */
package ru.bravania.app.feature.xmlsettings.form

import ru.bravania.app.feature.xmlsettings.forms.GroupItem

interface GroupsListener {
    fun onItemClick(item: GroupItem)
}
