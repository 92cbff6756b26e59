/*
 * Sorts a FileData list in place with a comparator picked by a SortParams key, through one lazily
 * created shared instance. Unknown keys fall back to oldest first.
 */
package com.ixraro.wmediamanager.utilities;

import com.ixraro.wmediamanager.pojo.FileData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortData {
    private static SortData INSTANCE = null;
    private SortData() {

    }

    public static SortData getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new SortData();
        }
        return INSTANCE;
    }

    /**
     * Collections.sort is stable, so equal keys keep their earlier order. With modified times 5,
     * 9, 7, LATEST gives 9, 7, 5 and OLDEST 5, 7, 9; TYPE and PHOTOS give the same ascending
     * getFileType order, VIDEOS the reverse.
     */
    public void sortList(List<FileData> fileDataList, final String params) {
        Collections.sort(fileDataList, new Comparator<FileData>() {
            @Override
            public int compare(FileData lhs, FileData rhs) {
                // A String switch compares with equals, so "latest" in lower case takes the
                // default branch.
                switch (params) {
                    case SortParams.LATEST: {
                        return  Long.compare( rhs.getLastModified(), lhs.getLastModified());
                    }
                    case SortParams.OLDEST: {
                        return Long.compare(lhs.getLastModified(), rhs.getLastModified());
                    }
                    case SortParams.LARGE: {
                        return Long.compare(rhs.getLength(), lhs.getLength());
                    }
                    case SortParams.SMALL: {
                        return Long.compare(lhs.getLength(), rhs.getLength());
                    }
                    case SortParams.TYPE: {
                        return lhs.getFileType().compareTo(rhs.getFileType());
                    }
                    case SortParams.VIDEOS: {
                        return rhs.getFileType().compareTo(lhs.getFileType());
                    }
                    case SortParams.PHOTOS: {
                        return lhs.getFileType().compareTo(rhs.getFileType());
                    }
                    default:
                        return Long.compare(lhs.getLastModified(), rhs.getLastModified());
                }
            }
        });
    }
}
