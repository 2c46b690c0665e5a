package ru.bravania.app.feature.widgetconfig;

// Empty marker class.
public class DataBindingTriggerClass {
}
