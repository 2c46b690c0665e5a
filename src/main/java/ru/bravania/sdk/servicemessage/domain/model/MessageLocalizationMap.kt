/*
 * Map type from language code to text that the message JSON is parsed into.
 */
package ru.bravania.sdk.servicemessage.domain.model

object MessageLocalizationMap : HashMap<String, String>()
