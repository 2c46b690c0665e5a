package ru.bravania.lib.security;

public final class R {
    private R() {}
}
