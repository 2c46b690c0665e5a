package ru.bravania.app.feature.news

import androidx.fragment.app.FragmentActivity

/**
 * Throws ClassCastException when called on any activity other than NewsFeatureActivity.
 */
val FragmentActivity.newsFeatureComponent: NewsFeatureComponent
    get() = (this as NewsFeatureActivity).newsFeatureComponent

/**
 * The same component as [newsFeatureComponent], for callers that use the function form.
 */
@JvmName("newsFeatureComponentOf")
fun FragmentActivity.getNewsFeatureComponent(): NewsFeatureComponent = newsFeatureComponent
