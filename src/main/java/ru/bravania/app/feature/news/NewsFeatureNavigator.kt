/*
 * Navigation contract for the news feature: open the full info for one item, or go back up.
 */
package ru.bravania.app.feature.news

import ru.bravania.app.feature.news.model.ItemNewsFullInfo

interface NewsFeatureNavigator {
    fun navigateToNewsFullInfo(item: ItemNewsFullInfo)
    fun navigateUp()
}
