package v8;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Mobile Ads SDK's internal request builder (machine-made name). */
public final class un {

    /** Test device ids. */
    public final List<String> d = new ArrayList<>();
}
