package ru.bravania.sdk.xmlsettings.data

/**
 * Empty marker interface with no members; implementers are recognised only by type.
 */
internal interface XmlSettingsHasForceRemote
