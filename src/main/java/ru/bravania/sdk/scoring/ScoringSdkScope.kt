/*
 * Runtime scope annotation that ties provided objects to one component instance.
 */
package ru.bravania.sdk.scoring

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ScoringSdkScope
