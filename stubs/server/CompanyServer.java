/*
 * Stand-in for the company's REST server, with its OAuth token service and its door service, which
 * can't be had here. A small HTTP server on 127.0.0.1 that does that server's work for every call
 * the app makes (../shared/map/SERVER-API.md): it checks sign-ins against its seed
 * (stubs/server/seed.json, read from the class path as /server/seed.json), issues session keys,
 * stores what the app sends and computes every answer from the seed plus what it has stored.
 *
 * Use: CompanyServer s = CompanyServer.start();   // a free port P; start(seconds) sets the access token lifetime
 *   s.url()            http://127.0.0.1:P/api/                      the server_url preference
 *   s.tokenUrl()       http://127.0.0.1:P/auth/connect/token        OAuth token URL (POST, form)
 *   s.doorServiceUrl() http://127.0.0.1:P/doors/v1/actions/{company_guid}
 *                      GET lists the doors, POST sends a door command; both need
 *                      "Authorization: Bearer <access_token>" (unknown or expired: HTTP 401, ErrorMsg "401").
 *   s.port(), s.stop()
 * From server_url ".../api/": token URL = server_url less "api/" plus "auth/connect/token", door URL =
 * server_url less "api/" plus "doors/v1/actions/{company_guid}". Files (payslip PDFs, images) are
 * served without auth under http://127.0.0.1:P/files/ at the URLs that the answers hold.
 *
 * Every /api/ call but Individual/login needs the header "AccessToken: <KeyId from the login>"; an
 * unknown or invalidated key is answered HTTP 401 {"ErrorID":401,"ErrorMsg":"..."}. Successes are
 * {"Error":false,"data":...}; refusals are {"ErrorID":n,"ErrorMsg":"..."} with HTTP status n.
 * The token URL takes grant_type=password with MobileToken=<session key>, or grant_type=refresh_token
 * with MobileToken (or refresh_token) = a refresh token it issued (used once); Token/invalidate also
 * revokes the tokens issued from that session.
 *
 * Seed sign-ins (company id DEMO): mtan / Harbour#1 (Morgan Tan, the leave approver of the others,
 * superuser), alee / Alex#1234 (Alex Lee), jwong / Jamie#1234 (Jamie Wong).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Every session, token, stored file and door command lives only in this object's maps and lists,
 * so stop() or a second start() forgets them all; nothing is written to disk.
 */
public final class CompanyServer {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Seed seed;
    final Leaves leaves;
    final Work work;
    final People people;
    private final HttpServer http;
    private final long accessTokenSeconds;
    private final Map<String, String> sessions = new HashMap<>();          // session key -> user guid
    private final Map<String, Grant> accessTokens = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Stored> files = new HashMap<>();             // path under /files/
    private final List<DoorCommand> doorCommands = new ArrayList<>();

    private record Grant(String user, String sessionKey, Instant expires) {}
    private record Stored(String type, byte[] bytes) {}
    private record DoorCommand(Seed.Door door, Seed.Staff by, Instant at) {}

    record Reply(int status, String type, byte[] body) {
        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler { Object handle(Req r); }

    /** A refusal: answered with HTTP status {@code status} and {"ErrorID":status,"ErrorMsg":message}. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its headers, form fields or JSON body, and the signed-in staff. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final List<String> path;   // after the first segment (api, auth, doors, files)
        final byte[] body;
        Seed.Staff user;
        private Map<String, String> form;

        Req(HttpExchange ex, byte[] body, List<String> path) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            this.body = body;
            this.path = path;
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        String field(String name) {
            if (form == null) {
                form = new HashMap<>();
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                    try {
                        form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                    } catch (IllegalArgumentException e) {
                        throw new Fail(400, "The form body is not URL-encoded.");
                    }
                }
            }
            String v = form.get(name);
            return v == null ? "" : v.trim();
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = JsonParser.parseString(e.getAsString());
                if (!e.isJsonObject()) throw new Fail(400, "The request body must be a JSON object.");
                return e.getAsJsonObject();
            } catch (com.google.gson.JsonParseException e) {
                throw new Fail(400, "The request body is not valid JSON.");
            }
        }

        String last() { return path.get(path.size() - 1); }
    }

    private CompanyServer(long accessTokenSeconds) throws IOException {
        this.accessTokenSeconds = accessTokenSeconds;
        seed = Seed.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        leaves = new Leaves(this);
        work = new Work(this);
        people = new People(this);
        routes();
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on a free port of 127.0.0.1; OAuth access tokens live one hour. */
    public static CompanyServer start() { return start(3600); }

    /** As {@link #start()}, with access tokens that expire after the given number of seconds. */
    public static CompanyServer start(long accessTokenSeconds) {
        try {
            return new CompanyServer(accessTokenSeconds);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the company server stand-in", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String url() { return root() + "api/"; }
    public String tokenUrl() { return root() + "auth/connect/token"; }
    /** Holds the literal "{company_guid}", which the app replaces with the session's company GUID. */
    public String doorServiceUrl() { return root() + "doors/v1/actions/{company_guid}"; }
    public void stop() { http.stop(0); }
    String root() { return "http://127.0.0.1:" + port() + "/"; }

    // ---------------------------------------------------------------- routing

    private void route(String method, String path, Handler h) { routes.put(method + " " + path.toLowerCase(Locale.ROOT), h); }

    private void routes() {
        route("POST", "Individual/login", this::login);
        route("GET", "Token/invalidate", this::invalidate);
        route("GET", "Configuration/all", people::configuration);
        route("GET", "User/all", people::allUsers);
        route("POST", "Staff/other", people::otherStaff);
        route("GET", "Staff/self", people::self);
        route("GET", "User/ccList", people::ccList);
        route("POST", "User/allimages", people::allImages);
        route("POST", "User/upload", people::upload);
        route("GET", "Notification", people::notifications);
        route("POST", "Payroll/details", people::payrollDetails);
        route("GET", "Payroll/latest", people::payrollLatest);
        route("GET", "Payroll/payslips", people::payslips);
        route("GET", "Payroll/*", people::payrollByRoute);
        route("POST", "TimeClock/insertmany", work::insertMany);
        route("GET", "TimeClock/day", work::day);
        route("GET", "Timeclock/group", work::group);
        route("GET", "Timeclock/Get", work::records);
        route("GET", "TimeClock/clockot", work::overtime);
        route("POST", "TimeClock/safeentry", work::safeEntry);
        route("GET", "GeoFence/geofenceindividual", work::geofences);
        route("GET", "Project", work::projects);
        route("GET", "Roster/upcomingshift", work::upcomingShift);
        route("GET", "Roster/*", work::roster);
        route("POST", "Leave/LeaveTypeDetail", leaves::typeDetail);
        route("POST", "Leave/expiryInfo", leaves::expiryInfo);
        route("POST", "Leave/LeaveInfoDetail/*", leaves::infoDetail);
        route("POST", "Leave/Apply", leaves::apply);
        route("POST", "Leave/approveReject", leaves::approveReject);
        route("POST", "Leave/process", leaves::process);
        route("GET", "Leave/details", leaves::details);
        route("POST", "Leave/history", leaves::history);
        route("GET", "Leave/approvalhistory", leaves::approvalHistory);
        route("GET", "Leave/pending", leaves::pending);
        route("POST", "Leave/myCalendar", leaves::myCalendar);
        route("POST", "Leave/staffcalendar/*", leaves::staffCalendar);
    }

    private void serve(HttpExchange ex) {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Reply reply;
            try {
                // One lock covers every handler, so the maps here and the Leaves, Work and People
                // state are changed by one request at a time; the request body is read before the
                // lock is taken.
                synchronized (this) {
                    reply = dispatch(ex, body);
                }
            } catch (Fail f) {
                reply = Reply.json(f.status, error(f.status, f.getMessage()));
            } catch (RuntimeException e) {
                reply = Reply.json(500, error(500, "Internal error: " + e));
            }
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            if (reply.body().length > 0) ex.getResponseBody().write(reply.body());
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex, byte[] body) {
        String p = ex.getRequestURI().getPath();
        List<String> segs = new ArrayList<>();
        for (String s : p.split("/")) if (!s.isEmpty()) segs.add(s);         // getPath() is already decoded
        if (segs.isEmpty()) throw new Fail(404, "Not found.");
        Req r = new Req(ex, body, segs.subList(1, segs.size()));
        String rest = String.join("/", r.path);
        if (segs.get(0).equals("api")) return api(r);
        if (p.equals("/auth/connect/token")) {
            if (!r.method.equals("POST")) throw new Fail(405, "Use POST.");
            return token(r);
        }
        if (segs.get(0).equals("doors") && r.path.size() == 3 && rest.startsWith("v1/actions/")) return doors(r, r.path.get(2));
        if (segs.get(0).equals("files")) return file(rest);
        throw new Fail(404, "Not found.");
    }

    private Reply api(Req r) {
        if (r.path.isEmpty()) throw new Fail(404, "Not found.");
        String exact = String.join("/", r.path).toLowerCase(Locale.ROOT);
        String wild = String.join("/", r.path.subList(0, r.path.size() - 1)).toLowerCase(Locale.ROOT) + "/*";
        Handler h = routes.getOrDefault(r.method + " " + exact, routes.get(r.method + " " + wild));
        if (h == null) {
            boolean other = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + exact) || k.endsWith(" " + wild));
            throw other ? new Fail(405, "Method not allowed.") : new Fail(404, "No such endpoint: " + String.join("/", r.path));
        }
        if (!exact.equals("individual/login")) {
            String user = sessions.get(r.header("AccessToken"));
            if (user == null) throw new Fail(401, "Your session has expired. Please sign in again.");
            r.user = seed.staff(user);
        }
        return Reply.json(200, obj("Error", false, "data", h.handle(r)));
    }

    static Map<String, Object> error(int id, String message) { return obj("ErrorID", id, "ErrorMsg", message); }

    // ---------------------------------------------------------------- sign-in, sign-out, OAuth

    private Object login(Req r) {
        String company = r.field("CompanyId"), userId = r.field("UserId"), password = r.field("Password");
        if (company.isEmpty() || userId.isEmpty() || password.isEmpty())
            throw new Fail(400, "Please enter your company ID, user ID and password.");
        if (!company.equalsIgnoreCase(seed.company.id)) throw new Fail(400, "The company ID is not recognised.");
        Seed.Staff who = null;
        for (Seed.Staff s : seed.staff) if (s.userId.equalsIgnoreCase(userId)) who = s;
        // Passwords are compared as plain text with the seed, and an unknown user and a wrong
        // password get the same refusal.
        if (who == null || !who.password.equals(password))
            throw new Fail(400, "The user ID or password is incorrect.");
        int version = r.field("VersionCode").matches("\\d+") ? Integer.parseInt(r.field("VersionCode")) : 0;
        if (version < seed.company.minVersionCode)
            throw new Fail(400, "This version of the app is no longer supported. Please update it.");
        // Session keys are random UUIDs with no expiry; only Token/invalidate removes one.
        String key = newId();
        sessions.put(key, who.guid);
        return obj("CompanyGUID", seed.company.guid, "UserGUID", who.guid, "KeyId", key, "enabled", who.superuser);
    }

    private Object invalidate(Req r) {
        String key = r.header("AccessToken");
        sessions.remove(key);
        accessTokens.values().removeIf(g -> g.sessionKey().equals(key));
        refreshTokens.values().removeIf(g -> g.sessionKey().equals(key));
        return obj("Success", true);
    }

    private Reply token(Req r) {
        String grant = r.field("grant_type"), presented = r.field("MobileToken");
        String user, sessionKey;
        if (grant.equals("password")) {
            user = sessions.get(presented);
            if (user == null) return oauthError("invalid_grant", "The mobile token is not a valid session key.");
            sessionKey = presented;
        } else if (grant.equals("refresh_token")) {
            if (presented.isEmpty()) presented = r.field("refresh_token");
            // The token is removed before it is checked, which makes each refresh token single
            // use, even when the refusal is for a session that was invalidated.
            Grant g = refreshTokens.remove(presented);
            if (g == null || !sessions.containsKey(g.sessionKey()))
                return oauthError("invalid_grant", "The refresh token is unknown, used or revoked.");
            user = g.user();
            sessionKey = g.sessionKey();
        } else {
            return oauthError("unsupported_grant_type", "grant_type must be password or refresh_token.");
        }
        String access = newId(), refresh = newId();
        Instant now = Instant.now();
        accessTokens.put(access, new Grant(user, sessionKey, now.plusSeconds(accessTokenSeconds)));
        // Refresh tokens are stored with a null expiry and never lapse; doors() reads expires()
        // only from access tokens, so the null is never compared.
        refreshTokens.put(refresh, new Grant(user, sessionKey, null));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The id_token is an unsecured JWT: its header says alg none and nothing follows the last
        // dot, so it carries no signature.
        String idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(GSON.toJson(obj("sub", user, "name", seed.staff(user).fullName, "company", seed.company.guid,
                "iat", now.getEpochSecond(), "exp", now.getEpochSecond() + accessTokenSeconds)).getBytes(StandardCharsets.UTF_8)) + ".";
        return Reply.json(200, obj("access_token", access, "token_type", "Bearer", "expires_in", accessTokenSeconds,
                "refresh_token", refresh, "id_token", idToken, "Token_Provider", "company"));
    }

    private static Reply oauthError(String code, String text) {
        return Reply.json(400, obj("error", code, "error_description", text, "ErrorID", 400, "ErrorMsg", text));
    }

    // ---------------------------------------------------------------- door service

    private Reply doors(Req r, String companyGuid) {
        String auth = r.header("Authorization");
        // The Bearer prefix is matched without regard to case. An expired token is removed only
        // when it is presented again; other expired tokens stay in the map.
        Grant g = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? accessTokens.get(auth.substring(7).trim()) : null;
        if (g == null || Instant.now().isAfter(g.expires())) {
            if (g != null) accessTokens.values().remove(g);
            return Reply.json(401, error(401, "401"));
        }
        // The company is checked after the token, so a wrong company GUID sent with an expired
        // token still gets 401 rather than 404.
        if (!companyGuid.equalsIgnoreCase(seed.company.guid)) throw new Fail(404, "Unknown company.");
        Seed.Staff me = seed.staff(g.user());
        if (r.method.equals("GET")) {
            List<Object> devices = new ArrayList<>();
            for (Seed.Door d : seed.doors) {
                DoorCommand lastCmd = null;
                for (DoorCommand c : doorCommands) if (c.door() == d) lastCmd = c;
                List<Object> commands = new ArrayList<>();
                for (Seed.Command c : d.commands) commands.add(obj("command", c.command, "args", c.args));
                devices.add(obj("deviceID", d.deviceID, "name", d.name, "commands", commands,
                        "lastActionByName", lastCmd == null ? "" : lastCmd.by().fullName,
                        "lastActionByUserGuid", lastCmd == null ? "" : lastCmd.by().guid,
                        "lastActionByTimestamp", lastCmd == null ? "" : utc(lastCmd.at())));
            }
            return Reply.json(200, obj("Error", false, "data", obj("devices", devices)));
        }
        if (!r.method.equals("POST")) throw new Fail(405, "Method not allowed.");
        JsonObject body = r.json();
        Seed.Door door = seed.door(str(body, "deviceID"));
        if (door == null) throw new Fail(404, "Unknown device.");
        if (!body.has("actions") || !body.get("actions").isJsonArray() || body.getAsJsonArray("actions").size() == 0)
            throw new Fail(400, "No action was given.");
        // Only the first action is carried out; any further entries in the array are ignored.
        JsonObject action = body.getAsJsonArray("actions").get(0).getAsJsonObject();
        Seed.Command known = null;
        for (Seed.Command c : door.commands) if (c.command.equalsIgnoreCase(str(action, "command"))) known = c;
        if (known == null) throw new Fail(400, door.name + " does not accept the command " + str(action, "command") + ".");
        List<String> args = new ArrayList<>();
        if (action.has("args") && action.get("args").isJsonArray())
            for (JsonElement a : action.getAsJsonArray("args")) if (!a.isJsonNull()) args.add(a.getAsString());
        for (String a : args) if (!known.args.contains(a)) throw new Fail(400, "Unknown door " + a + " on " + door.name + ".");
        String actionId = str(body, "actionId").isEmpty() ? newId() : str(body, "actionId");
        // No device is contacted: the command is recorded and answered ACKNOWLEDGED at once, so
        // sentOn and acknowledgeOn are the same instant, and a later GET names this staff member
        // as the last actor.
        DoorCommand cmd = new DoorCommand(door, me, Instant.now());
        doorCommands.add(cmd);
        String at = utc(cmd.at());
        return Reply.json(200, obj("Error", false, "data", obj("actionId", actionId, "companyGuid", seed.company.guid,
                "deviceId", door.deviceID, "command", known.command, "userGuid", me.guid, "sentOn", at, "acknowledgeOn", at,
                "status", "ACKNOWLEDGED", "message", door.name + ": " + known.command + " done",
                "commandDtls", obj("name", known.command, "command", known.command, "args", args),
                "deviceDtls", obj("id", door.deviceID, "name", door.name), "userDtls", obj("id", me.guid, "name", me.fullName),
                "lastModifiedByName", me.fullName, "lastModifiedByGuid", me.guid, "lastModifiedTimestamp", at)));
    }

    private static String utc(Instant t) { return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(t); }

    // ---------------------------------------------------------------- files

    /** Stores bytes sent as base64 and returns their URL; a bad encoding is refused. */
    String storeBase64(String folder, String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "The image is not valid base64.");
        }
        if (bytes.length == 0) throw new Fail(400, "The image is empty.");
        // Only the first two PNG signature bytes are checked; anything else is stored and served
        // as JPEG.
        boolean png = bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
        String path = folder + "/" + newId() + (png ? ".png" : ".jpg");
        files.put(path, new Stored(png ? "image/png" : "image/jpeg", bytes));
        return root() + "files/" + path;
    }

    private Reply file(String path) {
        Stored s = files.get(path);
        if (s != null) return new Reply(200, s.type(), s.bytes());
        String[] parts = path.split("/");
        if (parts.length == 2 && parts[1].contains(".")) {
            String id = parts[1].substring(0, parts[1].lastIndexOf('.'));
            switch (parts[0]) {
                case "users": {
                    Seed.Staff u = seed.staff(id);
                    if (u != null) return new Reply(200, "image/png", avatar(u));
                    break;
                }
                case "qr": {
                    if (seed.place(id) != null) {
                        int h = id.hashCode();
                        // A 7 by 7 grid of 12-pixel cells, each black or white from one bit of the
                        // id's rotated hash code; it looks like a code but has no QR finder
                        // patterns or data.
                        return new Reply(200, "image/png", png(84, 84, (x, y) ->
                                ((Integer.rotateLeft(h, x / 12 + 7 * (y / 12)) & 1) == 0) ? 0xFFFFFF : 0x000000));
                    }
                    break;
                }
                case "payslips": {
                    byte[] pdf = people.payslipPdf(id);
                    if (pdf != null) return new Reply(200, "application/pdf", pdf);
                    break;
                }
                default:
            }
        }
        throw new Fail(404, "No such file.");
    }

    private static byte[] avatar(Seed.Staff u) {
        int rgb = Integer.parseInt(u.colour.substring(1), 16);
        // The colour must be "#" followed by six hex digits, or parseInt throws and the request
        // ends as HTTP 500; a white head circle and shoulder block are drawn on that colour.
        return png(64, 64, (x, y) -> (x - 32) * (x - 32) + (y - 24) * (y - 24) < 144 || (y > 42 && Math.abs(x - 32) < 22) ? 0xFFFFFF : rgb);
    }

    /** A plain 8-bit RGB PNG. */
    static byte[] png(int w, int h, IntBinaryOperator rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = rgb.applyAsInt(x, y);
                raw.write(c >> 16 & 255);
                raw.write(c >> 8 & 255);
                raw.write(c & 255);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteBuffer header = ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A one-page PDF that shows the given lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 56 780 Td 16 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            // Offsets come from the string's length, which equals the byte offset because
            // ISO-8859-1 writes one byte per char; the stream /Length uses the same count.
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- small helpers

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static String newId() { return UUID.randomUUID().toString(); }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static String nz(String s) { return s == null ? "" : s; }
    static String iso(LocalDate d) { return d.atStartOfDay().format(ISO); }
    static String iso(LocalDateTime t) { return t.format(ISO); }
    /** "2.5" or "2": day counts as the app shows them. */
    static String num(double d) { return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString(); }
    static String money(double d) { return String.format(Locale.US, "%,.2f", d); }

    private static final Pattern YMD = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})"), DMY = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})");

    /** Reads a date as the app sends it: yyyy-MM-dd or yyyy-M-d (a time after it is ignored), or dd/MM/yyyy. */
    static LocalDate date(String s, String what) {
        Matcher ymd = YMD.matcher(s), dmy = DMY.matcher(s);
        try {
            if (ymd.lookingAt()) return LocalDate.of(Integer.parseInt(ymd.group(1)), Integer.parseInt(ymd.group(2)), Integer.parseInt(ymd.group(3)));
            if (dmy.lookingAt()) return LocalDate.of(Integer.parseInt(dmy.group(3)), Integer.parseInt(dmy.group(2)), Integer.parseInt(dmy.group(1)));
        } catch (DateTimeException ignored) {
            // an impossible date such as 2025-02-30 is refused below
        }
        throw new Fail(400, s.isEmpty() ? "Missing " + what + "." : "Invalid " + what + ": " + s);
    }

    /** Reads yyyy-MM-dd'T'HH:mm[:ss[.fff]] (any zone suffix is ignored), or null. */
    static LocalDateTime dateTime(String s) {
        try {
            String t = s.trim().replace(' ', 'T');
            // Cutting at 19 characters drops fractions and any zone, so yyyy-MM-dd
            // HH:mm:ss.SSS+08:00 keeps only yyyy-MM-ddTHH:mm:ss; a value without seconds, such as
            // yyyy-MM-ddTHH:mm, also parses.
            if (t.length() > 19) t = t.substring(0, 19);
            return LocalDateTime.parse(t);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
