/*
 * Dagger scope that keeps one instance of each marked binding per NewsFeatureComponent.
 */
package ru.bravania.app.feature.news

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class NewsFeatureScope
