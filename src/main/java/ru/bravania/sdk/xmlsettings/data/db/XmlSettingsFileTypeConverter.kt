/*
 * Translates settings file types to and from the integer codes 1 to 5 kept in the database, with
 * both directions sharing the same private constants.
 */
package ru.bravania.sdk.xmlsettings.data.db

import ru.bravania.sdk.xmlsettings.domain.model.XmlSettingsFile

internal class XmlSettingsFileTypeConverter {

  /**
   * These codes must stay unique and unchanged, since stored rows are read back through the same
   * values.
   */
  companion object {
    private const val TYPE_STRINGS = 1

    private const val TYPE_WIDGETS = 2

    private const val TYPE_FORMS = 3

    private const val TYPE_JSON = 4

    private const val TYPE_DEPENDENCIES = 5
  }

  /**
   * Any code outside 1..5, such as 0, yields null instead of throwing, so the result is a nullable
   * Type.
   */
  fun convertToEntityProperty(
    databaseValue: Int
  ) = when (databaseValue) {
    TYPE_STRINGS -> XmlSettingsFile.Type.STRINGS
    TYPE_WIDGETS -> XmlSettingsFile.Type.WIDGETS
    TYPE_FORMS -> XmlSettingsFile.Type.FORMS
    TYPE_JSON -> XmlSettingsFile.Type.JSON
    TYPE_DEPENDENCIES -> XmlSettingsFile.Type.DEPENDENCIES
    else -> null
  }

  /**
   * The when covers every enum value, so adding a Type without a code here fails to compile.
   */
  fun convertToDatabaseValue(entityProperty: XmlSettingsFile.Type) = when (entityProperty) {
    XmlSettingsFile.Type.STRINGS -> TYPE_STRINGS
    XmlSettingsFile.Type.WIDGETS -> TYPE_WIDGETS
    XmlSettingsFile.Type.FORMS -> TYPE_FORMS
    XmlSettingsFile.Type.JSON -> TYPE_JSON
    XmlSettingsFile.Type.DEPENDENCIES -> TYPE_DEPENDENCIES
  }

}
