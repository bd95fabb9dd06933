/*
 * Starts a local HTTP server on a free port, points a ServiceFactory at it and sends one login
 * through the AuthApi. The handler records the method and path, decodes the form body into a map
 * and answers with a fixed JSON success. The test then checks the route, the form fields and that
 * the reply's data object reaches the caller.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.response.ApiResponse;
import com.google.gson.internal.LinkedTreeMap;
import com.quavorio.individual.data.remote.request.Metadata;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

/** The sign-in form that ServiceFactory's AuthApi sends, answered by a server inside the test. */
public class AuthApiTest {
    private HttpServer server;

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void loginPostsTheFormAndReadsTheSessionKey() throws Exception {
        Map<String, String> form = new HashMap<>();
        // A one-element array lets the handler lambda, running on the server's thread, hand the
        // path back, since lambdas capture only effectively final locals.
        String[] path = new String[1];
        // Port 0 asks the operating system for any free port, which is read back after start to
        // build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path[0] = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
                    // A limit of 2 splits only at the first '=', so a decoded value keeps any
                    // later '=' characters.
                    String[] kv = pair.split("=", 2);
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            byte[] reply = "{\"Error\":false,\"data\":{\"KeyId\":\"k-1\",\"UserGUID\":\"u-1\"}}".getBytes(StandardCharsets.UTF_8);
            // The exact byte count is sent as the content length.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";

        // blockingFirst waits for the reply, so the handler has already filled path and form
        // before the assertions read them.
        ApiResponse response = new ServiceFactory(url).createAuthApi(false)
                .login("ACME", "alice", "secret", "dev-1", "1.2.2", 49, new Metadata("m", "x", "1"))
                .blockingFirst();

        assertEquals("POST /api/Individual/login", path[0]);
        assertEquals("ACME", form.get("CompanyId"));
        assertEquals("alice", form.get("UserId"));
        assertEquals("secret", form.get("Password"));
        assertEquals("dev-1", form.get("DeviceId"));
        assertEquals("49", form.get("VersionCode"));
        assertTrue(form.containsKey("Metadata"));
        // Gson reads the untyped data field into a LinkedTreeMap, hence the cast.
        assertEquals("k-1", ((LinkedTreeMap<?, ?>) response.data).get("KeyId"));
    }
}
