/*
 * Empty class with no members or behaviour of its own.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator

class Else
