/*
 * Display theme choices: light, dark, or follow the system setting.
 */
package ru.bravania.app.feature.appsettings.theme.model

enum class ItemAppTheme {
  LIGHT, DARK, SYSTEM
}
