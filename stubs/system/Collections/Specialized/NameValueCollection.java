// Stand-in for the conversion runtime: named string values, looked up ignoring case as in .NET.
package system.Collections.Specialized;

import java.util.LinkedHashMap;

public class NameValueCollection extends NameObjectCollectionBase {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public String get_Item(String name) {
        for (java.util.Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public String[] get_AllKeys() {
        return values.keySet().toArray(new String[0]);
    }

    public void set_Item(String name, String value) {
        values.put(name, value);
    }
}
