/*
 * Preview-only composable lambdas for AppSupportLink: an enabled sample item with the AppTour icon
 * and fixed texts, wrapped in a surface that AppSupportLinkPreview passes to AppTheme.
 */
package ru.bravania.app.feature.appsupport.main.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.bravania.app.designsystem.SLSurface
import ru.bravania.app.feature.appsupport.model.ItemIcon

/**
 * Превью [AppSupportLink]
 */
internal object ComposableSingletonsAppSupportLink {
    val appSupportLinkSample: @Composable () -> Unit = {
        AppSupportLink(
            icon = ItemIcon.AppTour,
            title = "Title",
            description = "Description",
            isEnabled = true,
        )
    }

    /**
     * Full width with a fixed 100 dp height bounds the item in the preview.
     */
    val surfaceSample: @Composable () -> Unit = {
        SLSurface(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
        ) {
            // Leaves onClick at its default empty lambda, so taps do nothing.
            appSupportLinkSample()
        }
    }
}
