package ru.bravania.app.feature.news

import androidx.fragment.app.FragmentActivity

/**
 * Throws ClassCastException when called on any activity other than NewsFeatureActivity.
 */
val FragmentActivity.newsFeatureComponent: NewsFeatureComponent
    get() = (this as NewsFeatureActivity).newsFeatureComponent
