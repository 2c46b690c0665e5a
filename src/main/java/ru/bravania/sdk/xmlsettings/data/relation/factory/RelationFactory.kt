/*
 * Top-level dispatcher that converts any Dependency into relation entries by handing it to a
 * sub-factory chosen by the object's runtime class. Assertions and Dependence objects each go to
 * their own singleton factory, and the private constructor leaves INSTANCE as the only
 * RelationFactory.
 */
package ru.bravania.sdk.xmlsettings.data.relation.factory

import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Dependence
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Dependency
import ru.bravania.sdk.xmlsettings.data.relation.RelationEntry
import ru.bravania.sdk.xmlsettings.data.relation.factory.assertion.AssertionRelationFactory
import ru.bravania.sdk.xmlsettings.data.relation.factory.dependence.DependenceRelationFactory

class RelationFactory private constructor() : IRelationFactory<Dependency> {

    /**
     * Keys are exact classes, so an object whose runtime class is a subclass of Assertion or
     * Dependence finds no entry here.
     */
    private val mappings = hashMapOf<Class<*>, IRelationFactory<out Dependency>>(
        Assertion::class.java to AssertionRelationFactory.INSTANCE,
        Dependence::class.java to DependenceRelationFactory.INSTANCE
    )

    @Throws(FactoryException::class)
    override fun from(context: XmlSettingsContext, `object`: Dependency): Array<RelationEntry> {
        // The unchecked cast lets the wildcard-typed factory accept the object. A class with no
        // entry makes the lookup null, so the cast itself fails instead of a FactoryException
        // being thrown.
        return (mappings[`object`::class.java] as IRelationFactory<Dependency>)
            .run {
                from(context, `object`)
            }
    }

    companion object {
        val INSTANCE = RelationFactory()
    }

}
