/*
 * Callback for a dialog's OK button; code identifies which dialog fired.
 */
package com.ixraro.wmediamanager.utilities;

public interface DialogEvents {
    void onOkClickListener(int code);
}
