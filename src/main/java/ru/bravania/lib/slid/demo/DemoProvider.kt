package ru.bravania.lib.slid.demo

/**
 * Поставщик состояния демо-режима
 * */
public fun interface DemoProvider {

    /**
     * Declared as a fun interface, so a lambda can implement it.
     */
    public fun isDemoEnabled(): Boolean
}
