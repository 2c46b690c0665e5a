/*
 * Declares an empty public class with no fields or methods.
 */
package ru.bravania.app.feature.appsettings;

public class DataBindingTriggerClass {
}
