package ru.bravania.app.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this without a provider that supplies AppColors throws immediately.
 */
val LocalAppColors = staticCompositionLocalOf<AppColors> {
    error("AppColors not provided")
}
