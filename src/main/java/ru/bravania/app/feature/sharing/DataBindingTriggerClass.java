package ru.bravania.app.feature.sharing;

/**
 * Dummy class to trigger data binding
 */
public class DataBindingTriggerClass {
}
