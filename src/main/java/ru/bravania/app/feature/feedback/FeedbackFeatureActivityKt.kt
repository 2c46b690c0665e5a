@file:JvmName("FeedbackFeatureActivityKt")

package ru.bravania.app.feature.feedback

import androidx.fragment.app.FragmentActivity
import ru.bravania.app.feature.feedback.di.FeedbackFeatureComponent

/**
 * Casts the host activity, so this throws ClassCastException when read from any other activity.
 */
val FragmentActivity.feedbackFeatureComponent: FeedbackFeatureComponent
    get() = (this as FeedbackFeatureActivity).featureComponent

/**
 * The same component as [feedbackFeatureComponent], for callers that use the function form.
 */
@JvmName("feedbackFeatureComponentOf")
fun FragmentActivity.getFeedbackFeatureComponent(): FeedbackFeatureComponent = feedbackFeatureComponent
