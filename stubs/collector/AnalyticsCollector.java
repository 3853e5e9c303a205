// Stand-in for the analytics collector server that the analytics client (net.valmedex.EventTracker)
// uploads to: a loopback HTTP receiver (JDK com.sun.net.httpserver) that keeps every request body
// it receives and answers 200.
package collector;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AnalyticsCollector {

    private final HttpServer server;
    private final List<String> received = new ArrayList<>();

    /** Starts listening on a free loopback port. */
    public AnalyticsCollector() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                synchronized (received) {
                    received.add(body);
                    received.notifyAll();
                }
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    /** The URL to upload events to. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
    }

    /** Waits up to timeoutMs until at least count bodies arrived; returns all received so far. */
    public List<String> await(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (received) {
            while (received.size() < count && System.currentTimeMillis() < end) {
                received.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
