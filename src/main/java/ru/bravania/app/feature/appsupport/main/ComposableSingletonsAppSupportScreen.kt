package ru.bravania.app.feature.appsupport.main

import androidx.compose.runtime.Composable
import ru.bravania.app.feature.appsupport.model.ItemAction
import ru.bravania.app.feature.appsupport.model.ItemAppSupportLink
import ru.bravania.app.feature.appsupport.model.ItemDescription
import ru.bravania.app.feature.appsupport.model.ItemIcon
import ru.bravania.app.feature.appsupport.model.ItemTitle

/**
 * Мокированные данные для превью [AppSupportScreenContent]
 */
internal object ComposableSingletonsAppSupportScreen {
    /**
     * Preview of AppSupportScreenContent with two identical enabled, visible items of the
     * ReserveChannel kind. The disabled state and other item kinds are not covered here, so check
     * them separately.
     */
    val reserveChannelScreen: @Composable () -> Unit = {
        AppSupportScreenContent(
            links = listOf(
                ItemAppSupportLink(
                    title = ItemTitle.ReserveChannel,
                    description = ItemDescription.ReserveChannel,
                    icon = ItemIcon.ReserveChannel,
                    enabled = true,
                    visible = true,
                    action = ItemAction.ReserveChannel,
                ),
                ItemAppSupportLink(
                    title = ItemTitle.ReserveChannel,
                    description = ItemDescription.ReserveChannel,
                    icon = ItemIcon.ReserveChannel,
                    enabled = true,
                    visible = true,
                    action = ItemAction.ReserveChannel,
                ),
            ),
        )
    }
}
