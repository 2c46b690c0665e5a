package ru.bravania.app.feature.widgetconfig.model

/**
 * Конфигурация кнопки на виджете.
 *
 * @see Cmd — командная кнопка
 * @see AllCommands — все команды
 * @see Empty — пустая конфигурация
 */
sealed class CustomButtonConfig {

    /** Командная кнопка. */
    data class Cmd(
        /** id команды */
        val cmdKey: String,
        /** Название команды */
        val cmdName: String,
    ) : CustomButtonConfig()

    /**
     * Unlike Cmd, AllCommands and Empty carry no command key or name.
     */
    data object AllCommands : CustomButtonConfig()

    data object Empty : CustomButtonConfig()
}
