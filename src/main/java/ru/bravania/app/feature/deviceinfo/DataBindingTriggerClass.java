/*
 * Declares an empty public class with no fields or methods.
 */
package ru.bravania.app.feature.deviceinfo;

public class DataBindingTriggerClass {
}
