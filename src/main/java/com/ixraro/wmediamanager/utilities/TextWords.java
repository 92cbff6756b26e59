/*
 * String constants shared across screens: a fragment tag, keys for passing values such as a path
 * or hidden flag, store identifiers, and the labels shown for sort choices.
 */
package com.ixraro.wmediamanager.utilities;

public class TextWords {
    public static final String statusFragmentTAG = "ShowFilesFragment";
    /**
     * Package id that shareAppUrl appends to the store link.
     */
    public static final String wManagerPlayStore = "com.ixraro.wmediamanager";
    public static final String pre2PostLabsStore = "Pre2Post+Labs";
    public static final String path = "PATH";
    public static final String isHidden = "ISHIDDEN";

    public static final String newestFirst = "Newest First";
    public static final String oldestFirst = "Oldest First";
    public static final String largeFirst = "Large Files";
    public static final String smallFirst = "Small Files";
    public static final String byType = "By Type";
    public static final String videosFirst = "Videos First";
    public static final String photosFirst = "Photos First";
    public static final String SHOW_MOVE_FLAG = "SHOW_MOVE_FLAG";
    public static final String MOVE_FLAG = "MOVE_FLAG";
}
