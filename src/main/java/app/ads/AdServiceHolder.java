package app.ads;

import eg.b0_2;

/**
 * One shared client for the process. It stays null until something assigns it.
 */
public class AdServiceHolder {
    public static b0_2 client;
}
