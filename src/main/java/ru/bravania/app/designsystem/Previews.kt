package ru.bravania.app.designsystem

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Preview of a single design-system component on a background. */
@Preview(showBackground = true)
annotation class SLPreview

/** Shows the preview once in light and once in dark UI mode. */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class MultiUiModePreview

/** Previews of a component under the app theme, light and dark. */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class AppThemePreviews

/** Previews of a screen part under the app theme, light and dark. */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class AppPreviews
