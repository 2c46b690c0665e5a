/*
 * Second dispatch level for assertions: picks a sub-factory by the assertion's method and forwards
 * the same context and assertion to it. SET and GE are the only mapped methods; any other method
 * ends in a FactoryException naming the assertion.
 */
package ru.bravania.sdk.xmlsettings.data.relation.factory.assertion

import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.relation.RelationEntry
import ru.bravania.sdk.xmlsettings.data.relation.factory.FactoryException
import ru.bravania.sdk.xmlsettings.data.relation.factory.IRelationFactory

class AssertionRelationFactory : IRelationFactory<Assertion> {

    /**
     * Values are shared singletons, so every assertion with the same method goes through one
     * factory instance.
     */
    private val mappings = hashMapOf<Assertion.Method, IRelationFactory<Assertion>>(
        Assertion.Method.SET to SetRelationFactory.INSTANCE,
        Assertion.Method.GE to GERelationFactory.INSTANCE,
    )

    @Throws(FactoryException::class)
    override fun from(context: XmlSettingsContext, `object`: Assertion): Array<RelationEntry> {
        return (mappings[`object`.method] ?: throw FactoryException("No factory for ${`object`}")).from(context, `object`)
    }

    companion object {
        val INSTANCE = AssertionRelationFactory()
    }

}
