/*
 * Fixed set of listing modes, from statuses to hidden and manager files.
 */
package com.ixraro.wmediamanager.utilities;

public enum ShowType {
    STATUS,
    SAVEDSTATUS,
    ANIMATEDGIF,
    AUDIO,
    DOCUMENTS,
    IMAGES,
    PROFILEPHOTOS,
    STICKERS,
    VIDEOS,
    VOICE,
    W_HIDDEN,
    W_FILES
}
