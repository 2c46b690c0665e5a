package ru.bravania.lib.player.android;

public final class R {
    private R() { }

}
