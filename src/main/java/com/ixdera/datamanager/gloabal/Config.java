/*
 * Shared static defaults; none is final, so any code may reassign them.
 */
package com.ixdera.datamanager.gloabal;

public class Config {
    public static int rows = 500;
    public static String initModifyDateTime = "0";
    public static int total = 30;
    public static String reFresh = "onboxs";
}
