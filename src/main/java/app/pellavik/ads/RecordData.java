/*
 * Mutable holder grouping a value list, a callback key and a name.
 */
package app.pellavik.ads;

import java.util.List;

public final class RecordData implements t1.f_2 {
    public List<Object> values;
    public DatabaseHost.Callback key;
    public String name;
}
