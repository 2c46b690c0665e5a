/*
 * Declares an empty public class in the root app package, with no members.
 */
package ru.bravania.app;

public class DataBindingInfo {
}
