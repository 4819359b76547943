/*
 * A plain stand-in for the robot's service, which is not rebuilt here. It answers
 * GET /api/service/<joint>/moveTo/<value> by keeping that joint's position, printing one line per
 * move, and replying 200 with the value; any other request gets 404. Run it alone with
 * `java stubs/ServiceRobot.java [port]` (8888 when none); the tests start it in-process.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceRobot {
    /** The last position each joint was moved to. */
    public final Map<String, String> positions = new ConcurrentHashMap<>();
    private final HttpServer server;

    public ServiceRobot(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        // "/api/service/<joint>/moveTo/<value>" splits into "", api, service, joint, moveTo, value.
        String[] parts = exchange.getRequestURI().getPath().split("/");
        boolean move = exchange.getRequestMethod().equals("GET") && parts.length == 6
                && parts[1].equals("api") && parts[2].equals("service") && !parts[3].isEmpty()
                && parts[4].equals("moveTo") && !parts[5].isEmpty();
        if (move) {
            positions.put(parts[3], parts[5]);
            System.out.println(parts[3] + " " + parts[5]);
        }
        byte[] body = (move ? parts[5] : "not found").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(move ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        new ServiceRobot(args.length > 0 ? Integer.parseInt(args[0]) : 8888);
    }
}
