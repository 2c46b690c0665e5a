package ru.bravania.app.feature.feedback.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * [FeedbackFeatureComponent] scope
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FeedbackFeatureScope
