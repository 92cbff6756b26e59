/*
 * Holds one shared generic error message string.
 */
package com.ixraro.wmediamanager.utilities;

public class Messages {
    public static final String WRONG_MSG = "Something Went Wrong!!!";

}
