package v8;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Mobile Ads SDK's internal ad request (machine-made name). */
public final class vn {

    public final List<String> testDeviceIds;

    public vn(un builder) {
        this.testDeviceIds = new ArrayList<>(builder.d);
    }
}
