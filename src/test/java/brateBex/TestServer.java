/*
 * Tests create one server, add definitions and data with with(), report() or withDatabase(), and
 * add servlets if needed. They then call get() or post(), which target the port Jetty picked when
 * it started. Every write goes to the temporary copy the constructor makes, so the source tree is
 * left as it is. close() stops Jetty and releases the database connection.
 */
package brateBex;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web application as it ships (src/main/webapp and its web.xml) in embedded Jetty on a free
 * loopback port, with the definitions a test adds to a copy of its folder.
 */
public class TestServer implements AutoCloseable {
    /**
     * The temporary copy of src/main/webapp that Jetty serves and every write goes into.
     */
    private final Path root;
    private final Server server;
    private final HttpClient client = HttpClient.newHttpClient();
    private final WebAppContext context;
    /**
     * Set by withDatabase() and closed by close(); it stays null when no database was made.
     */
    private java.sql.Connection database;

    public TestServer() throws Exception {
        root = Files.createTempDirectory("brateBex");
        // This relative path is resolved against the working directory, so tests need the project
        // root as that directory.
        Path webapp = Paths.get("src/main/webapp");
        try (Stream<Path> files = Files.walk(webapp)) {
            // The method reference turns the stream into an Iterable for the loop, while
            // try-with-resources still closes the walk. Files.walk yields a directory before its
            // contents, so each directory exists before files are copied into it. The first path
            // is webapp itself, which relativizes to an empty path and maps to root.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = root.resolve(webapp.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    // No replace option is needed because root starts as a new, empty directory.
                    Files.copy(file, target);
                }
            }
        }
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets the system pick a free port; uri() reads the real port once the server has
        // started.
        connector.setPort(0);
        server.addConnector(connector);
        context = new WebAppContext(root.toString(), "/");
        // The web application looks in the test classpath first, so it uses the same classes the
        // tests use.
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
    }

    /** Writes a file of the web application, such as _Definitions/_Reports/NAME.lgx. */
    public TestServer with(String path, String content) {
        try {
            Path file = root.resolve(path);
            // Creates missing folders such as _Definitions/_Templates. Files.write replaces an
            // existing file, so a test can redefine a definition.
            Files.createDirectories(file.getParent());
            Files.write(file, content.getBytes(StandardCharsets.UTF_8));
            return this;
        } catch (IOException e) {
            // Rethrown unchecked so with() can be chained without a throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** An H2 database in memory, made by the statements, as the connection "db" of the settings. */
    public TestServer withDatabase(String name, String... statements) throws java.sql.SQLException {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive with no connection open, so
        // connections the application opens to this URL see the tables made here.
        String url = "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1";
        database = java.sql.DriverManager.getConnection(url);
        try (java.sql.Statement statement = database.createStatement()) {
            for (String sql : statements) {
                // Statements run in order on one Statement, so later ones can use tables made by
                // earlier ones.
                statement.execute(sql);
            }
        }
        // Writes the whole settings file, so it replaces any settings written earlier and defines
        // only the connection db.
        return with("_Definitions/_Settings.lgx", "<Setting><Connections><Connection ID=\"db\" ConnectionString=\"" + url + "\"/></Connections></Setting>");
    }

    /** Adds a servlet of a test to the application. */
    public TestServer servlet(String path, javax.servlet.http.HttpServlet servlet) {
        context.addServlet(new org.eclipse.jetty.servlet.ServletHolder(servlet), path);
        return this;
    }

    public Path file(String path) {
        return root.resolve(path);
    }

    public TestServer report(String name, String xml) {
        return with("_Definitions/_Reports/" + name + ".lgx", xml);
    }

    public URI uri(String pathAndQuery) {
        // Always uses the first connector, the one the constructor added; pathAndQuery is appended
        // after a slash without encoding.
        return URI.create("http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/" + pathAndQuery);
    }

    public HttpResponse<String> get(String pathAndQuery) throws Exception {
        return client.send(HttpRequest.newBuilder(uri(pathAndQuery)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * The form body is sent as given, so the caller must encode it.
     */
    public HttpResponse<String> post(String path, String form) throws Exception {
        return client.send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }

    @Override
    public void close() throws Exception {
        // Jetty is stopped before the database connection is closed.
        server.stop();
        if (database != null) {
            database.close();
        }
    }
}
