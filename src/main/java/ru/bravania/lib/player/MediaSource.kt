package ru.bravania.lib.player

/** The media source intended to play in the video player */
public interface MediaSource
