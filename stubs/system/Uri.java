// Stand-in for the conversion runtime: System.Uri of the requested URL.
package system;

public class Uri extends Object {
    private final java.net.URI uri;

    public Uri(String url) {
        uri = java.net.URI.create(url);
    }

    public String get_PathAndQuery() {
        return uri.getRawPath() + get_Query();
    }

    /** "?" and the query, or "" without one. */
    public String get_Query() {
        return uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
    }

    /** The path's segments, each with its trailing slash: "/a/b.aspx" gives "/", "a/", "b.aspx". */
    public String[] get_Segments() {
        java.util.List<String> segments = new java.util.ArrayList<>();
        segments.add("/");
        String path = uri.getRawPath();
        int start = 1;
        for (int i = 1; i < path.length(); i++) {
            if (path.charAt(i) == '/') {
                segments.add(path.substring(start, i + 1));
                start = i + 1;
            }
        }
        if (start < path.length()) {
            segments.add(path.substring(start));
        }
        return segments.toArray(new String[0]);
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
