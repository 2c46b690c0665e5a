package ru.bravania.app.feature.devices;

/**
 * Marker class that triggers data binding processing for this module.
 */
public class DataBindingTriggerClass {
}
