/*
 * Change payload type for groups; its single case, None, carries no data.
 */
package ru.bravania.app.feature.xmlsettings.groups

sealed class XmlGroupsChangePayload {

    object None : XmlGroupsChangePayload()

}
