/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package ru.bravania.app.feature.locksettings;

public class DataBindingTriggerClass {
}
