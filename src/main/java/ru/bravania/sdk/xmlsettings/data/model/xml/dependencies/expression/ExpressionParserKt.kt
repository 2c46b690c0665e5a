/*
 * Holds a file-private log tag taken from the simple class name of ExpressionParser.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression

private val TAG = ExpressionParser::class.java.simpleName
