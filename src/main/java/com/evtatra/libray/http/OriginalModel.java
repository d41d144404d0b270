package com.evtatra.libray.http;

/**
 * The envelope of every answer from the app's server: a status code (200 is success), a message,
 * and the payload left as JSON text for the caller to parse into its own type.
 */
public class OriginalModel {
    public int code;
    public String msg;
    public String result;
}
