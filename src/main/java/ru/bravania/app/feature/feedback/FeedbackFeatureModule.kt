/*
 * An empty Dagger module for the feedback feature that contributes no bindings of its own.
 */
package ru.bravania.app.feature.feedback

import dagger.Module

@Module
class FeedbackFeatureModule
