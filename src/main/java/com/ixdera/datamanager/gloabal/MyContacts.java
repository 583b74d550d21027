/*
 * Shared static string values; non-final, so any caller may change them.
 */
package com.ixdera.datamanager.gloabal;

public class MyContacts {
    public static String token = "token";
    public static String isException = "execption";
}
