package payserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Billing stand-in for the pay server, started in-process by a test or an example, on 127.0.0.1
 * (the hosts file stubs/hosts points the pay host there). The create call on port 80 opens a new
 * order for each request that names a price; the socket on port 9501 answers login packets with
 * "L" and heartbeats with "H". Nothing is paid: a payment notice goes out only for an order that
 * the caller's own markPaid marks paid.
 */
public class PayServer {

    public static final int SOCKET_PORT = 9501;
    public static PayServer running;

    public HttpServer http;
    public ServerSocket socketServer;
    public int orders;
    public Map<String, OutputStream> loggedIn = new HashMap<>();
    public Set<String> paid = new HashSet<>();

    /** The one server of this process, started on first use. */
    public static synchronized PayServer start() throws IOException {
        if (running == null) {
            PayServer server = new PayServer();
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            server.http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            server.http.createContext("/jx/create", server::create);
            server.http.start();
            server.socketServer = new ServerSocket(SOCKET_PORT, 50, loopback);
            daemon(server::accept);
            running = server;
        }
        return running;
    }

    static void daemon(Runnable work) {
        Thread thread = new Thread(work, "pay-server");
        thread.setDaemon(true);
        thread.start();
    }

    void create(HttpExchange exchange) throws IOException {
        JsonObject fields = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement price = fields.get("price");
        JsonObject answer = new JsonObject();
        if (price == null || price.isJsonNull() || price.getAsString().isEmpty()) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "goods price is missing");
        } else {
            JsonObject order = new JsonObject();
            synchronized (this) {
                order.addProperty("orderid", "QR" + (++orders));
            }
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            answer.add("data", order);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    void accept() {
        try {
            while (true) {
                Socket client = socketServer.accept();
                daemon(() -> serve(client));
            }
        } catch (IOException e) {
            // the server was closed
        }
    }

    void serve(Socket client) {
        try (Socket socket = client;
             BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            OutputStream out = socket.getOutputStream();
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject pack = JsonParser.parseString(line).getAsJsonObject();
                synchronized (this) {
                    if (pack.get("type").getAsString().equals("L")) {
                        String order = pack.get("body").getAsString();
                        loggedIn.put(order, out);
                        send(out, "L");
                        if (paid.contains(order)) {
                            send(out, notice(order));
                        }
                    } else {
                        send(out, "H");
                    }
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** Marks the order paid: its notice goes out on the order's socket, now or when it logs in. */
    public synchronized void markPaid(String order) throws IOException {
        paid.add(order);
        OutputStream out = loggedIn.get(order);
        if (out != null) {
            send(out, notice(order));
        }
    }

    static String notice(String order) {
        return "{\"type\":\"P\",\"body\":\"" + order + "\"}";
    }

    static void send(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
