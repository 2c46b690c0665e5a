package ru.bravania.app.rateapp;

public final class R {
    private R() { }

    public static final class string {
        public static int no_activity_to_open_link = 0x7f130335;
        private string() { }
    }
}
