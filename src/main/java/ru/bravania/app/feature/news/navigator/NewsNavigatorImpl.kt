/*
 * Navigates the news feature's graph: from the news list it opens the full-info screen for an
 * item, and it can move up.
 */
package ru.bravania.app.feature.news.navigator

import android.content.Context
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.news.NewsFeatureNavigator
import ru.bravania.app.feature.news.R
import ru.bravania.app.feature.news.model.ItemNewsFullInfo
import ru.bravania.app.feature.news.newslist.NewsFragmentDirections
import ru.bravania.lib.log.SLog

class NewsNavigatorImpl(
        context: Context,
        @IdRes viewId: Int
) : BaseFeatureNavigator(context, viewId), NewsFeatureNavigator {

    override fun navigateToNewsFullInfo(item: ItemNewsFullInfo) {
        withNavController {
            // Only the news list defines this action, so any other current destination, including
            // null, is logged and skipped.
            if (currentDestination?.id != R.id.newsListFragment) {
                SLog.e(TAG, "[navigateToNewsFullInfo] unexpected destination: $currentDestination")
                return@withNavController
            }

            val action: NavDirections = NewsFragmentDirections.actionNewsListFragmentToNewsFullInfoFragment(item)
            // A second guard through the base class's exists check; when it fails, the call logs
            // instead of calling navigate.
            if (this@NewsNavigatorImpl.exists(action)) {
                navigate(action)
            } else {
                SLog.e(TAG, "[navigateToNewsFullInfo] unexpected current destination: %s", currentDestination)
            }
        }
    }

    override fun navigateUp() {
        withNavController {
            // Here `this` is the block's receiver, not the navigator, so the call goes to the
            // receiver's navigateUp rather than recursing.
            this.navigateUp()
        }
    }

    companion object {

        private const val TAG = "NewsNavigatorImpl"
    }
}
