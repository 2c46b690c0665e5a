/*
 * Public aliases; each read returns a freshly built base scheme.
 */
package ru.bravania.app.designsystem.theme

val LightAppColors: AppColors
    get() = BaseLightAppColors

val DarkAppColors: AppColors
    get() = BaseDarkAppColors
