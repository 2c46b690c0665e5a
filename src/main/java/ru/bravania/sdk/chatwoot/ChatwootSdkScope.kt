/*
 * Dagger scope annotation, kept at runtime, that ties scoped bindings to ChatwootSdkComponent.
 */
package ru.bravania.sdk.chatwoot

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ChatwootSdkScope
