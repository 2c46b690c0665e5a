/*
 * Handles Dependence objects but builds no relations: from always throws FactoryException naming
 * the object, so every caller must expect that exception.
 */
package ru.bravania.sdk.xmlsettings.data.relation.factory.dependence

import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Dependence
import ru.bravania.sdk.xmlsettings.data.relation.RelationEntry
import ru.bravania.sdk.xmlsettings.data.relation.factory.FactoryException
import ru.bravania.sdk.xmlsettings.data.relation.factory.IRelationFactory

internal class DependenceRelationFactory : IRelationFactory<Dependence> {

	override fun from(context: XmlSettingsContext, `object`: Dependence): Array<RelationEntry> {
		throw FactoryException("No factory for ${`object`}")
	}

	companion object {
		val INSTANCE = DependenceRelationFactory()
	}
}
