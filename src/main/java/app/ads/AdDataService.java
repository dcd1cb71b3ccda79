package app.ads;

import apps.pellavik.screenmirroring.chromecast.model.AdData;

import gg.s_2;

/**
 * Fills the packageName parameter into the path. For example, "a.b" requests "a.b.json".
 */
public interface AdDataService {
    @gg.f_2("{packageName}.json")
    eg.b_2<AdData> fetchAdData(@s_2("packageName") String packageName);
}
