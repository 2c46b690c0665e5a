/*
 * Empty class with no members; nothing here runs or holds state.
 */
package ru.bravania.app.feature.feedback;

public class DataBindingTriggerClass {
}
