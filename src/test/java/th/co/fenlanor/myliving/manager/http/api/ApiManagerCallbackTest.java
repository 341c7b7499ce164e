/*
 * Checks how ApiManager turns HTTP replies into calls on a CallbackListener. Each call hands an
 * Outcome listener to ApiManager, and await pumps the main looper until one of its three fields is
 * set. answer picks a reply by request path and records each request's Authorization header and
 * query string in seen, so tests can assert on what was sent as well as on what came back. setUp
 * initialises Contextor with the application, then opens only the tested route prefixes.
 */
package th.co.fenlanor.myliving.manager.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;

/**
 * MyCallback, JuristicCallback and ChatBotCallback dispatch through ApiManager, against a small
 * server on the configured address (127.0.0.1:18765) that answers each case.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiManagerCallbackTest {

    /**
     * Recreated for each test, and rpcDispatchAndWire restarts it after stopping it so tearDown
     * still has a server to stop.
     */
    private HttpServer server;
    /**
     * Keys are "<path> auth" and "<path> query". The map is concurrent because the server thread
     * writes while the test thread reads.
     */
    private final Map<String, String> seen = new ConcurrentHashMap<>();

    /** What one call delivered to its listener. */
    private static class Outcome implements CallbackListener {
        /**
         * A call has delivered once any one of these is non-null.
         */
        String success, error;
        Throwable failure;

        @Override public void onSuccess(String data) { success = data; }
        @Override public void onError(String e) { error = e; }
        @Override public void onFailure(Throwable t) { failure = t; }
        boolean done() { return success != null || error != null || failure != null; }
    }

    @Before
    public void setUp() throws IOException {
        Contextor.getInstance().init(RuntimeEnvironment.getApplication());
        // A backlog of 0 lets the system choose its default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18765), 0);
        // Only the routes under test: Firebase listeners left from earlier tests get a 404.
        for (String route : new String[] {"/api/", "/juristic/", "/backend/", "/chat/", "/chatbot/"}) {
            server.createContext(route, this::answer);
        }
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = read(ex.getRequestBody());
        // String.valueOf turns a missing header or query into the text "null" rather than a null
        // value.
        seen.put(path + " auth", String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
        seen.put(path + " query", String.valueOf(ex.getRequestURI().getQuery()));
        int http = 200;
        String out;
        switch (path) {
            case "/api/v1/ok": out = "{\"status_code\":200,\"message\":\"done\",\"data\":{\"member_id\":7}}"; break;
            // HTTP 200 with status_code 400 in the body is the case that should reach onError.
            case "/api/v1/refused": out = "{\"status_code\":400,\"message\":\"refused\"}"; break;
            case "/api/v1/broken": http = 500; out = "server broke"; break;
            // Closing without sending headers drops the connection, which should reach onFailure.
            case "/api/v1/drop": ex.close(); return;
            case "/chatbot/message": out = "{\"status\":\"OK\"}"; break;
            default:
                // Every other route is treated as an RPC: a body containing "good" succeeds, and
                // any other body gets success false with an errorMsg.
                boolean ok = body.contains("\"good\"");
                out = ok ? "{\"success\":true,\"listData\":[]}" : "{\"success\":false,\"errorMsg\":\"no such room\"}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // read returns -1 at end of stream, so the loop stops there.
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toString("UTF-8");
    }

    /** Runs the main looper until the call has delivered (or 10 s passed). */
    private static Outcome await(Outcome o) throws InterruptedException {
        // 500 polls of 20 ms bound the wait at about 10 s; the Outcome is returned even when
        // nothing arrived.
        for (int i = 0; i < 500 && !o.done(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return o;
    }

    private Outcome post(String path) throws InterruptedException {
        Outcome o = new Outcome();
        ApiManager.getInstance().postRequest(path, "{\"email\":\"a@b.c\"}", o);
        return await(o);
    }

    @Test
    public void myCallbackDispatch() throws Exception {
        // On success the listener gets only the data object, so member_id is read at the top
        // level.
        assertEquals(7, new JSONObject(post("api/v1/ok").success).getInt("member_id"));

        Outcome refused = post("api/v1/refused");
        // For a refused call, error carries the whole body JSON, with its message.
        assertEquals("refused", new JSONObject(refused.error).getString("message"));

        // For a non-2xx reply, error is the raw body text.
        assertEquals("server broke", post("api/v1/broken").error);

        assertNotNull(post("api/v1/drop").failure);
    }

    @Test
    public void rpcDispatchAndWire() throws Exception {
        Outcome ok = new Outcome();
        // The second argument is sent as the juristicId query parameter on /juristic/rpc.
        ApiManager.getInstance().postJuristic("{\"functionName\":\"good\"}", "P1", ok);
        assertTrue(new JSONObject(await(ok).success).getBoolean("success"));
        assertEquals("juristicId=P1", seen.get("/juristic/rpc query"));

        Outcome bad = new Outcome();
        ApiManager.getInstance().getRoomByUser("{\"functionName\":\"bad\"}", "P2", bad);
        // success false in an RPC reply routes errorMsg to onError, and onSuccess is not called.
        assertEquals("no such room", await(bad).error);
        assertNull(bad.success);
        assertEquals("projectId=P2", seen.get("/juristic/room query"));

        Outcome chat = new Outcome();
        // The chat token is sent verbatim as the Authorization header.
        ApiManager.getInstance().postChat("{\"functionName\":\"good\"}", "chat-token", chat);
        assertNotNull(await(chat).success);
        assertEquals("chat-token", seen.get("/chat/rpc auth"));

        Outcome bot = new Outcome();
        ApiManager.getInstance().postChatBot("{}", bot);
        // The chatbot reply reaches onSuccess as the whole body, unwrapped.
        assertEquals("{\"status\":\"OK\"}", await(bot).success);

        // With the server stopped the connection is refused, which must reach onFailure.
        server.stop(0);
        Outcome down = new Outcome();
        ApiManager.getInstance().postBackend("{\"functionName\":\"good\"}", down);
        assertNotNull(await(down).failure);
        // Rebinding the port gives tearDown a running server to stop.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18765), 0);
        server.start();
    }
}
