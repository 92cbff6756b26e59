/*
 * Fixed set of entry categories: a directory, media kinds, and OTHER.
 */
package com.ixraro.wmediamanager.utilities;

public enum Constants {
    DIRECTORY,
    PHOTO,
    VIDEO,
    DOCUMENTS,
    VOICE,
    GIF,
    AUDIO,
    STICKERS,
    OTHER
}
