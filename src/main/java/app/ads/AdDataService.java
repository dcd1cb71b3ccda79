/*
 * Retrofit service: its GET fetches AdData from the JSON file named after the package.
 */
package app.ads;

import apps.casttv.screenmirroring.chromecast.model.AdData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AdDataService {
    @GET("{packageName}.json")
    Call<AdData> fetchAdData(@Path("packageName") String packageName);
}
