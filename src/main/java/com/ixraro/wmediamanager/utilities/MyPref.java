/*
 * Declares an empty class with no members.
 */
package com.ixraro.wmediamanager.utilities;

public class MyPref {
}
