/*
 * Declares an empty public class with only the implicit default constructor.
 */
package ru.bravania.app.feature.alarmsettings;

public class DataBindingTriggerClass {
}
