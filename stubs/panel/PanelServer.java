// Stand-in for the account panel (a sign-in and billing service that can't be had here): a small local HTTP server whose answers come from stubs/panel/panel-data.json plus in-memory state.
package panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local stand-in for the panel's VPN API ({@code POST /includes/vpnapi/api.php}).
 * Bound to 127.0.0.1:{@link #PORT} only. Accounts, services and the server list are read
 * from the data file; sign-ups and connection counts live in memory for the life of the instance.
 * Billing is never completed unless a test sets {@link #paid}.
 */
public class PanelServer {

    public static final int PORT = 18080;
    public static final String PATH = "/includes/vpnapi/api.php";
    public static final String DATA_FILE = "stubs/panel/panel-data.json";

    /** Only tests may set this; while false every addorder is refused as unpaid. */
    public static volatile boolean paid = false;

    private static final String SC_SALT = "*Njh0&$@ZH098GP-";
    private static final String PLACEHOLDER_KEY = "API_KEY_PLACEHOLDER";
    private static final String PLACEHOLDER_SALT = "SALT_PLACEHOLDER";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();

    private final String apiKey;
    private final List<Account> accounts = new ArrayList<>();
    private final JsonObject servers;
    private final Map<Integer, Integer> activeConnections = new HashMap<>();
    private int nextId;
    private int nextOrderId = 1000;

    private HttpServer server;

    static final class Service {
        String status;
        String username;
        String password;
        String nextduedate;
        String paymentmethod;
    }

    static final class Account {
        int id;
        String email;
        String password;
        String gpa;
        int maxConnections;
        Service service;
    }

    public PanelServer() {
        File file = new File(DATA_FILE);
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read panel data file " + file.getAbsolutePath(), e);
        }
        apiKey = root.get("apiKey").getAsString();
        int maxId = 0;
        if (root.has("accounts") && root.get("accounts").isJsonArray()) {
            for (JsonElement el : root.getAsJsonArray("accounts")) {
                Account acc = gson.fromJson(el, Account.class);
                accounts.add(acc);
                maxId = Math.max(maxId, acc.id);
            }
        }
        nextId = maxId + 1;
        servers = root.has("servers") && root.get("servers").isJsonObject()
                ? root.getAsJsonObject("servers") : new JsonObject();
    }

    /** Starts listening on 127.0.0.1:{@link #PORT} (the port the app's shipped server_url names) and returns the port. */
    public synchronized int start() throws IOException {
        if (server != null) {
            return getPort();
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
        s.createContext(PATH, this::handle);
        s.start();
        server = s;
        return getPort();
    }

    /** The port listened on, or -1 when stopped. */
    public synchronized int getPort() {
        return server != null ? server.getAddress().getPort() : -1;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            JsonObject answer;
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                answer = error("Invalid request");
            } else {
                Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
                answer = dispatch(form);
            }
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> map = new HashMap<>();
        if (body == null || body.isEmpty()) {
            return map;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                // malformed escape: skip the field, the request will fail its checks
            }
        }
        return map;
    }

    // ---------------------------------------------------------------- API

    private synchronized JsonObject dispatch(Map<String, String> f) {
        String action = f.get("action");
        String a = f.get("a");
        String e = f.get("e");
        String r = f.get("r");
        String sc = f.get("sc");
        if (action == null || a == null || e == null || r == null || sc == null
                || !a.equals(apiKey) || !sc.equals(md5(e + SC_SALT + a + "-" + r + "-"))) {
            return error("Invalid request");
        }
        switch (action) {
            case "ValidateLogin":
                return validateLogin(e, f.get("p"), f.get("g"), r);
            case "signup":
                return signup(e, f.get("p"), r);
            case "validategpa":
                return validateGpa(e, f.get("g"), r);
            case "getvpndetails":
                return vpnDetails(e, f.get("u"), a, r);
            case "connectDisconnect":
                return connectDisconnect(e, f.get("u"), f.get("conDisconStatus"), a, r);
            case "addorder":
                return addOrder(e, f, r);
            case "getservers":
                return getServers(e, f.get("u"), a, r);
            default:
                return error("Unknown action");
        }
    }

    private JsonObject validateLogin(String email, String password, String g, String r) {
        Account acc = findByEmail(email);
        if (acc == null || password == null || !password.equals(acc.password)) {
            return error("Invalid email or password");
        }
        if (acc.gpa != null && !acc.gpa.isEmpty() && g != null && !g.isEmpty() && !g.equals(acc.gpa)) {
            JsonObject o = error("Email mismatch");
            o.addProperty("sc", placeholderCode(r));
            return o;
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.addProperty("userid", acc.id);
        o.addProperty("message", "Login successful");
        o.addProperty("sc", placeholderCode(r));
        return o;
    }

    private JsonObject signup(String email, String password, String r) {
        if (email.trim().isEmpty() || password == null || password.isEmpty()) {
            return error("Email and password are required");
        }
        if (findByEmail(email) != null) {
            return error("Email already registered");
        }
        Account acc = new Account();
        acc.id = nextId++;
        acc.email = email.trim();
        acc.password = password;
        acc.gpa = "";
        acc.maxConnections = 1;
        // a new account has no VPN service until an order is paid
        acc.service = null;
        accounts.add(acc);

        JsonObject data = new JsonObject();
        data.addProperty("clientid", acc.id);
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.addProperty("message", "Account created");
        o.addProperty("sc", placeholderCode(r));
        o.add("data", data);
        return o;
    }

    private JsonObject validateGpa(String email, String g, String r) {
        Account acc = findByEmail(email);
        JsonObject o = new JsonObject();
        boolean ok = acc != null && acc.gpa != null && !acc.gpa.isEmpty() && acc.gpa.equals(g);
        o.addProperty("result", ok ? "success" : "error");
        o.addProperty("message", ok ? "GPA valid" : (acc == null ? "Invalid email" : "GPA mismatch"));
        o.addProperty("sc", placeholderCode(r));
        return o;
    }

    private JsonObject vpnDetails(String email, String u, String a, String r) {
        Account acc = findUser(email, u);
        if (acc == null || acc.service == null) {
            return error("No Service Found");
        }
        Service s = acc.service;
        JsonObject d = new JsonObject();
        d.addProperty("id", String.valueOf(acc.id));
        d.addProperty("clientid", String.valueOf(acc.id));
        d.addProperty("status", s.status);
        d.addProperty("username", s.username);
        d.addProperty("password", s.password);
        d.addProperty("nextduedate", s.nextduedate);
        d.addProperty("paymentmethod", s.paymentmethod);
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.addProperty("sc", md5(a + PLACEHOLDER_SALT + r));
        o.add("data", d);
        return o;
    }

    private JsonObject connectDisconnect(String email, String u, String status, String a, String r) {
        Account acc = findUser(email, u);
        if (acc == null) {
            return error("Invalid user");
        }
        int active = activeConnections.getOrDefault(acc.id, 0);
        if (status != null) {
            if (status.equalsIgnoreCase("connect")) {
                active = Math.min(active + 1, acc.maxConnections);
            } else if (status.equalsIgnoreCase("disconnect")) {
                active = Math.max(active - 1, 0);
            }
        }
        activeConnections.put(acc.id, active);
        JsonObject d = new JsonObject();
        d.addProperty("max", String.valueOf(acc.maxConnections));
        d.addProperty("active", String.valueOf(active));
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.addProperty("sc", md5(a + PLACEHOLDER_SALT + r));
        o.add("data", d);
        return o;
    }

    private JsonObject addOrder(String email, Map<String, String> f, String r) {
        Account acc = findUser(email, f.get("u"));
        if (acc == null) {
            return error("Invalid user");
        }
        if (!paid) {
            return error("Payment not completed");
        }
        Service s = acc.service != null ? acc.service : new Service();
        s.status = "Active";
        if (s.username == null || s.username.isEmpty()) {
            s.username = "vpnuser" + acc.id;
        }
        if (s.password == null || s.password.isEmpty()) {
            s.password = randomToken(12);
        }
        s.nextduedate = java.time.LocalDate.now().plusMonths(1).toString();
        String platform = f.get("platform");
        s.paymentmethod = platform != null && !platform.isEmpty() ? platform : "unknown";
        acc.service = s;

        JsonObject sd = new JsonObject();
        sd.addProperty("id", acc.id);
        sd.addProperty("userid", acc.id);
        sd.addProperty("orderid", nextOrderId++);
        sd.addProperty("paymentmethod", s.paymentmethod);
        sd.addProperty("nextduedate", s.nextduedate);
        sd.addProperty("domainstatus", s.status);
        sd.addProperty("username", s.username);
        sd.addProperty("password", s.password);
        JsonObject data = new JsonObject();
        data.add("servicedata", sd);
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.addProperty("message", "Order completed");
        o.addProperty("sc", placeholderCode(r));
        o.add("data", data);
        return o;
    }

    private JsonObject getServers(String email, String u, String a, String r) {
        Account acc = findUser(email, u);
        if (acc == null) {
            return error("Invalid user");
        }
        if (acc.service == null || acc.service.status == null || !acc.service.status.equalsIgnoreCase("Active")) {
            return error("No Service Found");
        }
        JsonObject data = new JsonObject();
        data.add("Servers", servers.deepCopy());
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.addProperty("sc", md5(a + PLACEHOLDER_SALT + r));
        o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private Account findByEmail(String email) {
        if (email == null) {
            return null;
        }
        String e = email.trim();
        for (Account acc : accounts) {
            if (acc.email != null && acc.email.equalsIgnoreCase(e)) {
                return acc;
            }
        }
        return null;
    }

    /** Account by email; a positive user id, when sent, must belong to it. */
    private Account findUser(String email, String u) {
        Account acc = findByEmail(email);
        if (acc == null || u == null || u.isEmpty()) {
            return acc;
        }
        try {
            int id = Integer.parseInt(u.trim());
            if (id > 0 && id != acc.id) {
                return null;
            }
        } catch (NumberFormatException ignored) {
            // not a number: identify by email alone
        }
        return acc;
    }

    private static String placeholderCode(String r) {
        return md5(PLACEHOLDER_KEY + PLACEHOLDER_SALT + r);
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "error");
        o.addProperty("message", message);
        return o;
    }

    private String randomToken(int len) {
        String chars = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Lowercase, zero-padded hex MD5 of the UTF-8 bytes (same form as the app's Utils.md5). */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : d) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
