package ru.bravania.app.feature.wizard;

/**
 * Class for apps to add anything that may be needed by data binding into the APK - e.g. custom
 * BindingAdapters that the data binding annotation processor may have missed.
 */
public class DataBindingTriggerClass {
}
