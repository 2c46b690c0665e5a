/*
 * Dagger scope that keeps one instance of each scoped binding per ChatwootComponent.
 */
package ru.bravania.lib.chatwoot

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatwootScope
