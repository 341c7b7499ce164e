package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the app's servers (its REST API, the juristic/backend/chat RPCs, the chat bot,
 * link previews, the QR payment image host, Firebase's server side, and Facebook's sign-in and Graph "me"). It listens on
 * 127.0.0.1 and keeps one state in memory, loaded at start from stubs/server/seed.json.
 */
public class StandInServer {

    public static final int PORT = 18765;

    private final HttpServer http;

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server on 127.0.0.1 at the port with a fresh state from the seed file. */
    public static StandInServer start(int port) throws IOException {
        JsonObject seed = loadSeed();
        HttpServer http = bind(port);
        FirebaseBackend firebase = FirebaseBackend.register(http, seed);
        State state = new State(seed);
        Rest.register(http, state, firebase);
        JuristicRpc.register(http, state);
        BackendRpc.register(http, state);
        ChatRpc.register(http, state);
        Misc.register(http, state);
        http.start();
        return new StandInServer(http);
    }

    /** Binds the port, waiting (up to two minutes) while another test run on this machine holds it. */
    private static HttpServer bind(int port) throws IOException {
        for (int tries = 0; ; tries++) {
            try {
                return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (BindException busy) {
                if (tries >= 1200) throw busy;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw busy;
                }
            }
        }
    }

    static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("standin.seed", "stubs/server/seed.json");
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/");
    }
}
