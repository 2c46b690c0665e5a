package ru.bravania.app.feature.appsettings.widget

/**
 * The refresh modes offered as items through ItemUpdateReason.reason.
 */
enum class UpdateReason {
  /**
   * При каждом открытии виджета
   */
  PERIODICALLY,

  /**
   * По требованию - нажатием кнопки
   */
  MANUALLY,

  /**
   * Обновление при наступлении событий
   */
  BY_EVENTS,

  /**
   * Все из перечисленного
   */
  COMBINED,
}
