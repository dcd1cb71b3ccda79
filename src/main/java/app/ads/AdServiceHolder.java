/*
 * Holds one static Retrofit client that any code can read or replace.
 */
package app.ads;

import retrofit2.Retrofit;

public class AdServiceHolder {
    public static Retrofit client;
}
