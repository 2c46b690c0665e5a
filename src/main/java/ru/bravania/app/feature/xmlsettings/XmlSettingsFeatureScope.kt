/*
 * Dagger scope: bindings marked with it exist once per feature component.
 */
package ru.bravania.app.feature.xmlsettings

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
public annotation class XmlSettingsFeatureScope
