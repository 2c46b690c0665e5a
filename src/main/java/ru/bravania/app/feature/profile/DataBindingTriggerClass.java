/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package ru.bravania.app.feature.profile;

public class DataBindingTriggerClass {
}
