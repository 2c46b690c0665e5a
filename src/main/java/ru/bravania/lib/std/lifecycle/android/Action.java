/*
 * Single-method callback that takes one argument of type T and returns nothing.
 */
package ru.bravania.lib.std.lifecycle.android;

public interface Action <T> {

    void perform(T arg);
}
