/*
 * Declares an empty public class in the alarm settings package, with no members.
 */
package ru.bravania.app.feature.alarmsettings;

public class DataBindingInfo {
}
