/*
 * An empty public class with no fields, methods or behaviour of its own.
 */
package ru.bravania.alarmwidget.configuration;

public class DataBindingTriggerClass {
}
