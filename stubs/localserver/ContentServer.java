package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the content servers the code names (cdn.example, api.example and the other *.example hosts),
 * which cannot be had here: a plain HTTP server on this machine over a folder (stubs/localserver/files), where
 * GET /<host>/<path> answers with the file <folder>/<host>/<path> and a missing file with 404. A path can be
 * given a handler of its own instead (handle), as the sketch service's is (SketchService). start() points the app's content hosts at it through the setting
 * that app.transform.ContentHosts reads, the system property content.hosts; stop() turns the setting off again.
 */
public final class ContentServer {

    private final HttpServer server;

    private ContentServer(File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> serveFile(folder, exchange));
        handle("/sketch.example/sketch", new SketchService()); // the sketch service's stand-in
        server.start();
    }

    public static ContentServer start(File folder) throws IOException {
        ContentServer contentServer = new ContentServer(folder);
        System.setProperty("content.hosts", "127.0.0.1:" + contentServer.server.getAddress().getPort());
        return contentServer;
    }

    /** Answers requests under path (such as "/sketch.example/v1/") with the handler instead of a file. */
    public void handle(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public void stop() {
        System.clearProperty("content.hosts");
        server.stop(0);
    }

    private static void serveFile(File folder, HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath()).getCanonicalFile();
        boolean found = file.isFile() && file.getPath().startsWith(folder.getCanonicalPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        String name = file.getName();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                : name.endsWith(".ttf") ? "font/ttf" : "application/json");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
