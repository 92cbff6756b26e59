/*
 * String keys that SortData.sortList switches on; any other string sorts oldest first.
 */
package com.ixraro.wmediamanager.utilities;

public class SortParams {
    public static final String LATEST = "LATEST";
    public static final String OLDEST = "OLDEST";
    public static final String LARGE = "LARGE";
    public static final String SMALL = "SMALL";
    public static final String TYPE = "TYPE";
    public static final String VIDEOS = "VIDEOS";
    public static final String PHOTOS = "PHOTOS";
}
