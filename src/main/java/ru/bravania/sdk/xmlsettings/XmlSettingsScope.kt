/*
 * Dagger scope: scoped bindings live as long as one XmlSettingsComponent instance.
 */
package ru.bravania.sdk.xmlsettings

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class XmlSettingsScope
