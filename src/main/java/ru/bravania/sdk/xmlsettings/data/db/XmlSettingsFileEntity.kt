/*
 * Describes a stored settings file: its device, firmware version, file type, content hash and
 * path; id defaults to null.
 */
package ru.bravania.sdk.xmlsettings.data.db

import ru.bravania.sdk.xmlsettings.domain.model.XmlSettingsFile

data class XmlSettingsFileEntity(
  val id: Long? = null,
  val deviceId: Long,
  val firmwareVersion: String,
  val type: XmlSettingsFile.Type,
  val hash: String,
  val path: String
)
