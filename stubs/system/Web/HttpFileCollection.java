// Stand-in for the conversion runtime: the uploaded files of a request, by field name.
package system.Web;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpFileCollection extends system.Object {
    private final Map<String, HttpPostedFile> files = new LinkedHashMap<>();

    void add(String name, HttpPostedFile file) {
        files.put(name, file);
    }

    public String[] get_AllKeys() {
        return files.keySet().toArray(new String[0]);
    }

    public HttpPostedFile get_Item(String name) {
        return files.get(name);
    }
}
