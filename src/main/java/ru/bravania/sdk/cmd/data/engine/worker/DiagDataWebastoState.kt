package ru.bravania.sdk.cmd.data.engine.worker

@Suppress("MagicNumber", "unused")
private object DiagDataWebastoState {
    const val DIAG_ENG_HEATER_IDLE: Byte = 0   //webasto выключена
    const val DIAG_ENG_HEATER_INIT: Byte = 1   //webasto в режиме инициализации, после включения зажигания
    const val DIAG_ENG_HEATER_ACTIVE: Byte = 2 //webasto активна
    const val DIAG_ENG_HEATER_UNK: Byte = 3    //неизвестно состояние webasto
}
