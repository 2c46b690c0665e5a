/*
 * Sealed IOException base for structure errors; the IOException constructor receives no message,
 * so message comes only from the override.
 */
package ru.bravania.sdk.xmlsettings.domain

import java.io.IOException

sealed class XmlStructureException(override val message: String) : IOException()
