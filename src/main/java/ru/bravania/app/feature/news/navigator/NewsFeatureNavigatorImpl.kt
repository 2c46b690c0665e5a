/*
 * Routes news screen transitions through the navigation controller that the base navigator
 * provides, opening full news info only from the news list and otherwise logging an error.
 */
package ru.bravania.app.feature.news.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.news.NewsFeatureNavigator
import ru.bravania.app.feature.news.R
import ru.bravania.app.feature.news.model.ItemNewsFullInfo
import ru.bravania.app.feature.news.newslist.NewsFragmentDirections
import ru.bravania.lib.log.SLog

private const val TAG = "NewsFeatureNavigator"

/**
 * Реализация [NewsFeatureNavigator].
 */
class NewsFeatureNavigatorImpl(context: Context) : BaseFeatureNavigator(context, TAG), NewsFeatureNavigator {

    override fun navigateToNewsFullInfo(item: ItemNewsFullInfo) {
        withNavController {
            // This is checked first because the action is defined from the news list destination;
            // a null current destination also fails the check.
            if (currentDestination?.id == R.id.newsListFragment) {
                navigateIfExists(
                    NewsFragmentDirections.actionNewsListFragmentToNewsFullInfoFragment(item)
                )
            } else {
                SLog.e(TAG, "[navigateToNewsFullInfo] unexpected destination: $currentDestination")
            }
        }
    }

    override fun navigateUp() {
        withNavController {
            // This calls the controller's own navigateUp, and its Boolean result is discarded.
            this.navigateUp()
        }
    }
}
