/*
 * Contract shared by the factories: turn one object of type T, read against the settings context,
 * into relation entries, or throw FactoryException.
 */
package ru.bravania.sdk.xmlsettings.data.relation.factory

import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.relation.RelationEntry

interface IRelationFactory<T> {

    @Throws(FactoryException::class)
    fun from(context: XmlSettingsContext, `object`: T): Array<RelationEntry>

}
