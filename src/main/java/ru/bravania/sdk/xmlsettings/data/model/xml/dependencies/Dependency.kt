/*
 * Empty marker interface, implemented by Assertion, that groups the dependency types.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies

interface Dependency
