/*
 * Empty marker class that declares no members and holds no state.
 */
package ru.bravania.app.feature.auth;

public class DataBindingTriggerClass {
}
