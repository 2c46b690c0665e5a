/*
 * Declares an empty public class with no members or behavior.
 */
package ru.bravania.app.feature.cmdconfirmation;

public class DataBindingTriggerClass {
}
