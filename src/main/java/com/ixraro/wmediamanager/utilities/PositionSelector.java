/*
 * Callback taking an index and the FileData matched at it.
 */
package com.ixraro.wmediamanager.utilities;

import com.ixraro.wmediamanager.pojo.FileData;

public interface PositionSelector {
    void setMatchedPosition(int index, FileData data);
}
