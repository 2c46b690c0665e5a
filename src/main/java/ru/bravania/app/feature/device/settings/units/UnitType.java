package ru.bravania.app.feature.device.settings.units;

/*package*/ enum UnitType {
    /**
     * Visible only inside this package, as the enum is package-private.
     */
    KM,  // Метрическая
    ML   // Imperial
}
