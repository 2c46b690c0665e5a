package ru.bravania.sdk.cmd.data.engine.worker

@Suppress("MagicNumber", "unused")
private object DiagDataGuardState {
    const val DIAG_GUARD_STATE_UNK: Byte = 0 //не определено состояние (например инициализация)
    const val DIAG_GUARD_STATE_ARM: Byte = 1 //поставлено на охрану
    const val DIAG_GUARD_STATE_WAITING_AUTH: Byte = 2 //предстартовая подготовка, ожидание авторизации ключа
    const val DIAG_GUARD_STATE_IMMO: Byte = 3 //запущен двигатель, иммобилайзер отключен
    const val DIAG_GUARD_STATE_DISARM: Byte = 4 //снялись с охраны (иммобилайзер включается по таймауту)
    const val DIAG_GUARD_STATE_REG: Byte = 5 //идет регистрация маяка
    const val DIAG_GUARD_STATE_SERVICE: Byte = 6 //сервисный режим
    const val DIAG_GUARD_STATE_ALERT: Byte = 7 //подамем, режим тревоги
    const val DIAG_GUARD_STATE_ARM_TRUNK: Byte = 9 //поставлен на охрану режим багажника
}
