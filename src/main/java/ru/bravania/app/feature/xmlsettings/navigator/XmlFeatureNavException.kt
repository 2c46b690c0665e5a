/*
 * Message-only throwable used to report unexpected navigation states in this feature.
 */
package ru.bravania.app.feature.xmlsettings.navigator

internal class XmlFeatureNavException(message: String) : Throwable(message)
