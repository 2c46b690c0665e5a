package ru.bravania.app.feature.device.settings.ble.util;

import android.os.Build;

/**
 * Класс для работы с HID-устройствами
 */
public class HidUtil {

    private static final String MANUFACTURER_SAMSUNG = "Samsung";
    private static final String MANUFACTURER_XIAOMI = "Xiaomi";

    /**
     * True only on Samsung devices running Android 7.0 (API 24) or later; see isBuggySamsung.
     */
    public static boolean hasConnectionRecoveryIssues() {
        return isBuggySamsung();
    }

    /**
     * Samsung Android 7.0 и более высокие версии имеют проблемы в механизме восстановления соединений HID
     */
    private static boolean isBuggySamsung() {
        // The manufacturer match ignores case, so "SAMSUNG" and "samsung" both count.
        return Build.MANUFACTURER.equalsIgnoreCase(MANUFACTURER_SAMSUNG) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    private static boolean isBuggyXiaomi() {
        return Build.MANUFACTURER.equalsIgnoreCase(MANUFACTURER_XIAOMI) && Build.VERSION.SDK_INT == Build.VERSION_CODES.M;
    }
}
