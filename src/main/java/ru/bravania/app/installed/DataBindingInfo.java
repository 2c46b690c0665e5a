/*
 * Declares an empty public class with no fields or methods.
 */
package ru.bravania.app.installed;

public class DataBindingInfo {
}
