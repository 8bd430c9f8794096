// Stands in for the app's content servers (unreachable here): the XML API catalogue (icat.xml) and every service it lists, computed from the request and the data set in data/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A local HTTP server on 127.0.0.1 answering the catalogue, the JSON services, the player's
 * configuration and media info, the version notice, the web pages, podcast feeds, placeholder
 * images (one solid colour) and silent media files. Sessions, save-for-later lists and view counts
 * live in memory while it runs.
 */
public class ContentServer {

    /**
     * Each service: name, url from the host root, then its mandatory query params "name=value". A
     * {name} in the url is a path param. Every service carries the trait "app" (app.json "trait").
     */
    private static final String[][] SERVICES = {
            {"CRService_status", "json/status"},
            {"CRService_getAppInfo", "json/appinfo"},
            {"CRService_arafem_v2", "json/arafem/v2"},
            {"CRService_arafem_v3", "json/arafem/v3"},
            {"CRService_home", "json/home", "items_pagina=20"},
            {"CRService_featuredLive", "json/directes", "items_pagina=20"},
            {"CRService_getAlertMessageLogin", "json/alertaLogin"},
            {"CRService_getMVP_v7.2", "json/mvp"},
            {"CRService_getAvisVersion_android", "json/avisVersio", "so=android"},
            {"CRService_login", "user/login"},
            {"CRService_CheckToken", "user/checkToken"},
            {"CRService_refreshToken", "user/refreshToken"},
            {"CRService_logout", "user/logout"},
            {"CRService_podcastList", "json/podcasts"},
            {"CRService_TopAudioList_v2", "json/top/audios", "items_pagina=10"},
            {"CRService_TopVideoList_v2", "json/top/videos", "items_pagina=10"},
            {"CRService_azList_enEmissio", "json/programes", "emissio=si"},
            {"CRService_enEmissio_catalunyaRadio", "json/programes", "emissio=si", "canal=cr"},
            {"CRService_enEmissio_catalunyaInformacio", "json/programes", "emissio=si", "canal=ci"},
            {"CRService_enEmissio_catalunyaMusica", "json/programes", "emissio=si", "canal=cm"},
            {"CRService_enEmissio_icat", "json/programes", "emissio=si", "canal=ic"},
            {"CRService_enEmissio_informatius", "json/programes", "emissio=si", "tematica=informatius"},
            {"CRService_enEmissio_entreteniment", "json/programes", "emissio=si", "tematica=entreteniment"},
            {"CRService_enEmissio_esports", "json/programes", "emissio=si", "tematica=esports"},
            {"CRService_enEmissio_divulgacio", "json/programes", "emissio=si", "tematica=divulgacio"},
            {"CRService_enEmissio_cultura", "json/programes", "emissio=si", "tematica=cultura"},
            {"CRService_enEmissio_musica", "json/programes", "emissio=si", "tematica=musica"},
            {"CRService_tots_informatius", "json/programes", "tematica=informatius"},
            {"CRService_tots_entreteniment", "json/programes", "tematica=entreteniment"},
            {"CRService_tots_esports", "json/programes", "tematica=esports"},
            {"CRService_tots_divulgacio", "json/programes", "tematica=divulgacio"},
            {"CRService_tots_cultura", "json/programes", "tematica=cultura"},
            {"CRService_tots_musica", "json/programes", "tematica=musica"},
            {"CRService_azList_destacat", "json/programes/destacats"},
            {"CRService_showInfo_v2", "json/programa/{id}"},
            {"CRService_relatedAudios_v2", "json/audios", "items_pagina=20"},
            {"CRService_relatedSectionAudios", "json/audios", "items_pagina=20"},
            {"CRService_relatedProgramesSencersAudios", "json/audios", "tipus=sencer", "items_pagina=20"},
            {"CRService_relatedMillorsMomentsAudios", "json/audios", "tipus=moment", "items_pagina=20"},
            {"CRService_relatedVideos_v2", "json/videos", "items_pagina=20"},
            {"CRService_showRelatedAudioVideo", "json/programa/media", "items_pagina=20"},
            {"CRService_searchAudios", "json/cerca/audios", "items_pagina=10"},
            {"CRService_searchShows", "json/cerca/programes", "items_pagina=10"},
            {"CRService_audioVideoInfo", "json/info"},
            {"CRService_PerMesTardVideo_isAdded", "json/permestard/isAdded", "tipus=video"},
            {"CRService_PerMesTardAudio_isAdded", "json/permestard/isAdded", "tipus=audio"},
            {"CRService_PerMesTardVideo_add", "json/permestard/add", "tipus=video"},
            {"CRService_PerMesTardAudio_add", "json/permestard/add", "tipus=audio"},
            {"CRService_PerMesTardVideo_remove", "json/permestard/remove", "tipus=video"},
            {"CRService_PerMesTardAudio_remove", "json/permestard/remove", "tipus=audio"},
            {"CRService_PerMesTardEmbed", "web/permestard"},
            {"CRService_ForgotPassword", "web/password"},
            {"CRService_SignUp", "web/signup"},
            {"CRService_ShareShowBaseUrl", "web/programa/"},
            {"CRService_avisLegalPrivacitatCookies", "web/privacitat"},
            {"CRService_avisLegalCookiesAplicacionsMobils", "web/galetes"},
            {"CRService_Participation", "web/participacio"},
            {"CRService_Programs", "web/graella"},
            {"CRService_MobileApps", "web/apps"},
            {"CRService_Support", "web/suport"},
    };

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final DateTimeFormatter SHORT_DATE = DateTimeFormatter.ofPattern("dd/MM/yy");
    private static final DateTimeFormatter LIVE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final String[] SIZES = {"640x360", "672x378", "1600x600", "314x314"};
    private static final int LIST = 0, WRAPPED = 1, INFO = 2;
    private static final String COOKIE = "sessio";

    private final HttpServer server;
    private final ExecutorService executor;
    private final String base;
    private final JsonObject app;
    private final ZoneId zone;
    private final List<JsonObject> channels, programmes, audios, videos, users;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Set<String>> later = new HashMap<>();
    private final Map<String, Integer> visits = new HashMap<>();
    private final List<String> adCalls = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private record Session(String user, String access, String refresh, long accessEnd, long refreshEnd) {
    }

    private record Reply(int code, String type, byte[] body, String cookie) {
        Reply(int code, String type, byte[] body) {
            this(code, type, body, null);
        }
    }

    /** One programme slot of a channel's schedule. */
    private record Slot(ZonedDateTime from, ZonedDateTime to, JsonObject entry) {
        int seconds() {
            return (int) ChronoUnit.SECONDS.between(from, to);
        }
    }

    /**
     * Starts the server on 127.0.0.1; port 0 takes any free port.
     */
    public static ContentServer start(int port) {
        try {
            return new ContentServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.catalogueUrl());
    }

    private ContentServer(int port) throws IOException {
        app = load("app.json");
        zone = ZoneId.of(str(app, "zona"));
        channels = objects(load("channels.json"), "canals");
        programmes = objects(load("programmes.json"), "programes");
        JsonObject media = load("media.json");
        audios = objects(media, "audios");
        videos = objects(media, "videos");
        users = objects(load("users.json"), "usuaris");
        for (JsonObject a : audios) a.addProperty("kind", "audio");
        for (JsonObject v : videos) v.addProperty("kind", "video");
        for (JsonObject m : media()) visits.put(id(m), num(m, "visites"));
        for (JsonObject u : users) {
            Set<String> list = new LinkedHashSet<>();
            for (JsonElement e : u.getAsJsonArray("permestard")) {
                list.add(str(e.getAsJsonObject(), "tipus") + ":" + str(e.getAsJsonObject(), "id"));
            }
            later.put(str(u, "username"), list);
        }
        // Binding to the loopback address means only processes on the same machine can reach these
        // services, whereas the app reaches its real content servers over the network.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The directory holding icat.xml: the value for the app's "catalogue.url" property.
     */
    public String catalogueUrl() {
        return base + "icat/conf/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> q = params(ex);
            // Read from the request line as sent: a path starting "//" (the player's configuration URL
            // is built as base + "/" + url) would otherwise be parsed as a host.
            String path = ex.getRequestURI().toString().split("[?#]", 2)[0].replaceAll("/{2,}", "/").substring(1);
            synchronized (this) {
                reply = route(path, q, cookie(ex));
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        }
        if (reply.cookie() != null) ex.getResponseHeaders().add("Set-Cookie", reply.cookie());
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    /**
     * Query params, then the form body of a POST (login).
     */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            String[] kv = part.split("=", 2);
            q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return q;
    }

    private static String cookie(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
            }
        }
        return null;
    }

    private Reply route(String p, Map<String, String> q, String cookie) {
        if (p.endsWith("icat.xml")) return new Reply(200, "application/xml; charset=utf-8", catalogue().getBytes(UTF_8));
        if (p.startsWith("json/")) return json(p.substring(5), q);
        if (p.startsWith("user/")) return user(p.substring(5), q, cookie);
        if (p.startsWith("web/")) return web(p.substring(4), q, cookie);
        if (p.startsWith("img/")) return image(p.substring(4));
        if (p.startsWith("media/")) return media(p.substring(6));
        if (p.startsWith("subs/")) return subtitles(p.substring(5));
        if (p.startsWith("podcast/")) return podcast(p.substring(8));
        if (p.startsWith("player/")) return player(q);
        if (p.startsWith("ads/")) return ad(p.substring(4), q);
        return notFound();
    }

    private String catalogue() {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<catalogue name=\"")
                .append(esc(str(app, "nom"))).append("\">\n <api baseUrl=\"").append(base).append("\">\n  <traits>\n   <trait name=\"app\">");
        for (Map.Entry<String, JsonElement> e : app.getAsJsonObject("trait").entrySet()) {
            x.append("<param name=\"").append(esc(e.getKey())).append("\" value=\"").append(esc(e.getValue().getAsString())).append("\"/>");
        }
        x.append("</trait>\n  </traits>\n  <services>\n");
        for (String[] s : SERVICES) {
            x.append("   <service name=\"").append(s[0]).append("\" url=\"").append(s[1]).append("\" verb=\"")
                    .append(s[0].equals("CRService_login") ? "POST" : "GET").append("\" traits=\"app\">");
            for (int i = 2; i < s.length; i++) {
                String[] kv = s[i].split("=", 2);
                x.append("<param name=\"").append(kv[0]).append("\" value=\"").append(esc(kv[1])).append("\" type=\"query\" mandatory=\"true\"/>");
            }
            Matcher path = Pattern.compile("\\{(\\w+)}").matcher(s[1]);
            if (path.find()) x.append("<param name=\"").append(path.group(1)).append("\" type=\"path\" mandatory=\"true\"/>");
            x.append("</service>\n");
        }
        return x.append("  </services>\n </api>\n</catalogue>\n").toString();
    }

    // ---------------------------------------------------------------- JSON services

    private Reply json(String p, Map<String, String> q) {
        switch (p) {
            case "status":
                return ok(obj("services", app.get("serveis")));
            case "appinfo":
                return ok(obj("resposta", obj("items", obj("item", arr(obj("desc", str(app, "info") + "<p>" + programmes.size()
                        + " programes, " + audios.size() + " àudios i " + videos.size() + " vídeos.</p>"))))));
            case "arafem/v2":
            case "arafem/v3":
                return ok(obj("canal", all(arafem())));
            case "home": {
                List<JsonElement> home = map(objects(app, "destacats"), this::featuredBanner);
                home.addAll(map(latest(media(), m -> true), this::genericItem));
                return ok(obj("resposta", page(home, q, 20)));
            }
            case "directes":
                return ok(obj("resposta", page(directes(), q, 20)));
            case "alertaLogin": {
                JsonObject texts = app.getAsJsonObject("alertaLogin").deepCopy();
                texts.addProperty("okButtonActionURL_consulta", base + "web/consulta");
                texts.addProperty("okButtonActionURL_login", base + "web/signup");
                return ok(texts);
            }
            case "mvp": {
                JsonObject mvp = app.getAsJsonObject("mvp").deepCopy();
                mvp.addProperty("url", base + "player/index.html?id=$(id)&device=$(device)");
                mvp.addProperty("url_embed", base + "player/index.html?id=$(id)&embed=si");
                mvp.addProperty("chromecast_placeholder", base + "img/mvp/640x360.png");
                return ok(mvp);
            }
            case "avisVersio": {
                JsonElement notice = app.getAsJsonObject("avisVersio").get(q.getOrDefault("so", "android"));
                return notice == null ? notFound() : ok(notice);
            }
            case "podcasts":
                return ok(obj("resposta", obj("items", byLetter(programmes(pr -> bool(pr, "podcast")), this::podcast))));
            case "top/audios":
                return ok(obj("resposta", page(map(popular(audios), a -> audio(a, 3)), q, 10)));
            case "top/videos":
                return ok(obj("resposta", page(map(popular(videos), this::genericItem), q, 10)));
            case "programes":
                return ok(obj("resposta", obj("status", "OK", "message", "", "items", byLetter(programmes(pr ->
                        (!"si".equals(q.get("emissio")) || bool(pr, "emissio"))
                                && (!q.containsKey("canal") || q.get("canal").equals(str(pr, "canal")))
                                && (!q.containsKey("tematica") || q.get("tematica").equals(str(pr, "tematica")))), this::showItem))));
            case "programes/destacats": {
                List<JsonObject> featured = programmes(pr -> bool(pr, "destacat"));
                return ok(obj("resposta", obj("status", "OK", "items", obj("num", featured.size(), "item", all(map(featured, this::featuredShow))))));
            }
            case "programa/media": {
                JsonObject pr = programmeOf(q.get("programaradio_id"));
                String bband = q.get("bbandcr");
                return ok(obj("resposta", page(map(latest(media(), m -> (pr == null || pr == programme(m))
                        && (bband == null || bband.equals("BB" + num(m, "programa")))), this::genericItem), q, 20)));
            }
            case "audios": {
                String prog = q.get("programaradio_id"), section = q.get("seccio"), tipus = q.get("tipus");
                JsonObject pr = prog == null ? null : programmeOf(prog);
                return ok(obj("resposta", page(map(latest(audios, a -> (prog == null || programme(a) == pr)
                        && (section == null || section.equals(str(a, "seccio"))) && (tipus == null || tipus.equals(str(a, "tipus")))),
                        a -> audio(a, 2)), q, 20)));
            }
            case "videos": {
                String prog = q.get("programa_radio_id");
                return ok(obj("resposta", page(map(latest(videos, v -> prog == null || prog.equals(str(v, "programa"))),
                        this::genericItem), q, 20)));
            }
            case "cerca/audios":
                return ok(obj("resposta", page(map(latest(audios, a -> matches(q.get("text"), str(a, "titol"),
                        str(a, "entradeta"), str(programme(a), "titol"))), a -> audio(a, 1)), q, 10)));
            case "cerca/programes":
                return ok(obj("resposta", page(map(programmes(pr -> matches(q.get("text"), str(pr, "titol"),
                        str(pr, "entradeta"), str(pr, "presentador"))), this::showItem), q, 10)));
            case "info":
                return info(q);
            case "permestard/isAdded":
            case "permestard/add":
            case "permestard/remove":
                return perMesTard(p.substring(11), q);
            default:
                if (p.startsWith("programa/")) return showInfo(p.substring(9));
                return notFound();
        }
    }

    /**
     * Each channel on air now: the slot holding the current time (with the song playing on a
     * channel that has a playlist) and the slot after it.
     */
    private List<JsonElement> arafem() {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject ch : channels) {
            List<Slot> slots = slots(ch, ZonedDateTime.now(zone), 2);
            JsonObject now = fem(ch, slots.get(0), true);
            if (now != null) list.add(obj("name", str(ch, "codi"), "ara_fem", now, "despres_fem", fem(ch, slots.get(1), false)));
        }
        return list;
    }

    /**
     * The featured channels' programmes on air now, as live media items.
     */
    private List<JsonElement> directes() {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject ch : channels) {
            if (!bool(ch, "destacat")) continue;
            Slot slot = slots(ch, ZonedDateTime.now(zone), 1).get(0);
            JsonObject fem = fem(ch, slot, false);
            if (fem == null) continue;
            list.add(obj("id", slot.entry.has("programa") ? num(slot.entry, "programa") : num(ch, "id"), "titol", str(fem, "titol_programa"),
                    "entradeta", str(fem, "sinopsi"), "durada", hms(slot.seconds()), "data_emissio", DATE.format(slot.from),
                    "data_publicacio", DATE.format(slot.from), "domini", str(ch, "codi"), "tipologia", "WCR_AUDIO_MM",
                    "pucanal", obj("id", str(ch, "pucanal"), "desc", str(ch, "nom")), "imatges", fem.get("imatges")));
        }
        return list;
    }

    /**
     * The schedule slot of a channel holding the given time and the ones after it. Entries are in
     * order of their "inici" times and repeat every day.
     */
    private List<Slot> slots(JsonObject ch, ZonedDateTime at, int count) {
        JsonArray g = ch.getAsJsonArray("graella");
        int n = g.size(), i = n - 1;
        LocalDate day = at.toLocalDate();
        while (i >= 0 && start(g, i).isAfter(at.toLocalTime())) i--;
        if (i < 0) {
            i = n - 1;
            day = day.minusDays(1);
        }
        ZonedDateTime from = ZonedDateTime.of(day, start(g, i), zone);
        List<Slot> list = new ArrayList<>();
        for (int k = 0; k < count; k++, i = (i + 1) % n) {
            ZonedDateTime to = ZonedDateTime.of(from.toLocalDate(), start(g, (i + 1) % n), zone);
            if (!to.isAfter(from)) to = to.plusDays(1);
            list.add(new Slot(from, to, g.get(i).getAsJsonObject()));
            from = to;
        }
        return list;
    }

    private static LocalTime start(JsonArray g, int i) {
        return LocalTime.parse(str(g.get(i).getAsJsonObject(), "inici"));
    }

    /**
     * A schedule slot in the live form; null when the channel is off air then.
     */
    private JsonObject fem(JsonObject ch, Slot slot, boolean now) {
        JsonObject entry = slot.entry;
        JsonObject pr = entry.has("programa") ? programme(num(entry, "programa")) : null;
        String title = pr != null ? str(pr, "titol") : str(entry, "titol");
        if (title == null) return null;
        JsonObject fem = obj("codi_canal", str(ch, "codi"), "codi_programa", str(pr, "id"), "id_programa", str(pr, "id"),
                "titol_programa", title, "titol_tdt", title, "sinopsi", pr != null ? str(pr, "entradeta") : str(entry, "sinopsi"),
                "presentador", str(pr, "presentador"), "start_time", LIVE.format(slot.from),
                "end_time", LIVE.format(slot.to), "durada", hms(slot.seconds()) + ":00", "drets_cat", "SI",
                "drets_esp", "SI", "drets_mon", "SI", "codi_etic", "TP", "imatges", images(pr != null ? "p" + str(pr, "id") : "c" + str(ch, "codi"), LIST));
        JsonArray songs = ch.getAsJsonArray("cancons");
        if (now && songs != null) {
            int total = 0, i = 0;
            for (JsonElement s : songs) total += num(s.getAsJsonObject(), "durada");
            long at = Instant.now().getEpochSecond() % total;
            while (at >= num(songs.get(i).getAsJsonObject(), "durada")) at -= num(songs.get(i++).getAsJsonObject(), "durada");
            JsonObject song = songs.get(i).getAsJsonObject();
            fem.add("arasona", obj("audio_type", "CRTACAN", "song", str(song, "titol"), "artist", str(song, "artista"),
                    "imatges", images("s" + str(ch, "codi") + i, WRAPPED)));
            fem.add("ara_sona", obj("ccmaarasona", "SI", "title", str(song, "titol"), "artist", str(song, "artista"),
                    "author", str(song, "autor"), "fragment", str(song, "fragment"),
                    "fragment_obra", str(song, "titol") + ": " + str(song, "fragment"), "imatges", images("s" + str(ch, "codi") + i, LIST)));
        }
        return fem;
    }

    /**
     * Info of an audio, a video or a live channel (its code or id in "idint"): the app's detail
     * screens, the audio player's live refresh and the web player's media JSP all read it. Counts a
     * view.
     */
    private Reply info(Map<String, String> q) {
        String idint = q.getOrDefault("idint", "");
        boolean video = "video".equals(q.get("media"));
        JsonObject m = find(video ? videos : audios, idint);
        if (m == null) m = find(video ? audios : videos, idint);
        if (m != null) {
            visits.merge(id(m), 1, Integer::sum);
            JsonObject pr = programme(m);
            LocalDateTime date = LocalDateTime.parse(str(m, "data"), DATE);
            boolean isVideo = "video".equals(str(m, "kind"));
            JsonArray subs = new JsonArray();
            if (bool(m, "subtitols")) subs.add(obj("text", "Català", "format", "vtt", "iso", "ca", "url", base + "subs/" + key(m) + ".vtt"));
            return ok(obj("informacio", obj("id", num(m, "id"), "op", num(m, "id"), "programa_id", num(pr, "id"),
                            "programa_radio_id", num(pr, "id"), "broadband_cr", "BB" + str(pr, "id"), "tipus_contingut", full(m) ? "PPD" : "CLIP",
                            "titol", str(m, "titol"), "titol_complet", str(pr, "titol") + ": " + str(m, "titol"), "programa", str(pr, "titol"),
                            "descripcio", str(m, "entradeta"), "durada", obj("text", hms(num(m, "durada")) + ":00"),
                            "data_emissio", obj("text", SHORT_DATE.format(date)), "codi_etic", arr(obj("id", "TP", "text", "Tots els públics")),
                            "permalink", base + "web/programa/" + str(pr, "nombonic")),
                    "subtitols", subs, "imatges", images(key(m), INFO),
                    "media", arr(obj("format", "WAV", "url", arr(obj("label", "original", "file", base + "media/" + key(m) + ".wav")))),
                    "audiencies", analytics(str(m, "id"), isVideo ? "video" : "audio", str(m, "titol"), num(m, "durada"), false, str(pr, "titol"))));
        }
        JsonObject ch = channels.stream().filter(c -> idint.equals(str(c, "codi")) || idint.equals(str(c, "id"))).findFirst().orElse(null);
        if (ch == null) return notFound();
        Slot slot = slots(ch, ZonedDateTime.now(zone), 1).get(0);
        JsonObject fem = fem(ch, slot, false);
        String title = fem == null ? str(ch, "nom") : str(fem, "titol_programa");
        Instant end = slot.to.toInstant().truncatedTo(ChronoUnit.SECONDS);
        return ok(obj("informacio", obj("id", num(ch, "id"), "titol", title, "programa", title, "descripcio", fem == null ? null : str(fem, "sinopsi"),
                        "arafem", obj("titol", title, "data_caducitat", obj("utc", end.toString()))),
                "subtitols", new JsonArray(), "imatges", images("c" + str(ch, "codi"), INFO),
                "media", arr(obj("format", "WAV", "url", base + "media/c" + str(ch, "codi") + ".wav")),
                "audiencies", analytics(str(ch, "codi"), "audio", title, 0, true, str(ch, "nom"))));
    }

    private static JsonObject analytics(String id, String type, String name, int seconds, boolean live, String programme) {
        return obj("adobe_analytics", obj("compte", "local", "id", id, "mediaType", type, "nom", name, "durada", seconds,
                "reproductor", "local", "directe", live, "tipus", live ? "directe" : "a la carta", "parametres", obj("programa", programme)));
    }

    private Reply showInfo(String id) {
        JsonObject pr = programmes.stream().filter(x -> id.equals(str(x, "id"))).findFirst().orElse(null);
        if (pr == null) return json(404, obj("resposta", obj("status", "KO", "message", "Programa inexistent")));
        boolean hasAudios = audios.stream().anyMatch(a -> programme(a) == pr), hasVideos = videos.stream().anyMatch(v -> programme(v) == pr);
        JsonArray sections = new JsonArray();
        int order = 0;
        for (JsonElement e : pr.getAsJsonArray("seccions")) {
            JsonObject s = e.getAsJsonObject();
            sections.add(obj("id", str(s, "id"), "nom_seccio", str(s, "nom"), "url_goopod", sectionFeed(pr, s),
                    "tipologia", str(s, "tipologia"), "ordre", String.valueOf(++order)));
        }
        return ok(obj("resposta", obj("status", "OK", "item", obj("id", num(pr, "id"), "nom", str(pr, "titol"),
                "nombonic", str(pr, "nombonic"), "entradeta", str(pr, "entradeta"), "url", base + "web/programa/" + str(pr, "nombonic"),
                "url_podcast", bool(pr, "podcast") ? base + "podcast/" + str(pr, "id") + ".xml" : null,
                "audio_pub", hasAudios ? "SI" : "NO", "video_pub", hasVideos ? "SI" : "NO", "mediaprincipal", hasAudios || !hasVideos ? "audio" : "video",
                "imatges", images("p" + str(pr, "id"), LIST), "bbands", arr(obj("id", "BB" + str(pr, "id"), "desc", str(pr, "titol"))),
                "seccions", sections))));
    }

    /**
     * Save-for-later check, add and remove, on the list of the user whose access token is in
     * "usuari_id".
     */
    private Reply perMesTard(String op, Map<String, String> q) {
        Session s = session(q.get("usuari_id"));
        if (s == null) return json(401, obj("resposta", obj("status", "KO", "message", "Sessió no vàlida")));
        Set<String> list = later.get(s.user);
        String item = q.get("tipus") + ":" + q.get("contingut_id");
        boolean done;
        switch (op) {
            case "isAdded":
                return ok(obj("resposta", obj("status", "OK", "items", obj("num", 1, "item", arr(obj("uid", "PERMESTARD",
                        "uid_llista", "PERMESTARD", "tipus_llista", "PERMESTARD", "llista_privada", "SI", "tc", 0,
                        "contingut_id", q.get("contingut_id"), "tipologia", q.get("tipus"), "te_el_contingut", list.contains(item)))))));
            case "add":
                done = find("video".equals(q.get("tipus")) ? videos : audios, q.get("contingut_id")) != null;
                if (done) list.add(item);
                break;
            default:
                done = list.remove(item);
        }
        return ok(obj("resposta", obj("status", done ? "OK" : "KO", "message", done ? "" : "No s'ha pogut " + (op.equals("add") ? "afegir" : "treure"),
                "paginacio", obj("total_items", list.size(), "pagina_actual", 1, "total_pagines", 1, "items_pagina", list.size()))));
    }

    // ---------------------------------------------------------------- users and tokens

    private Reply user(String op, Map<String, String> q, String cookie) {
        switch (op) {
            case "login": {
                String name = q.getOrDefault("username", "");
                JsonObject u = users.stream().filter(x -> (name.equalsIgnoreCase(str(x, "username")) || name.equalsIgnoreCase(str(x, "email")))
                        && str(x, "password").equals(q.get("password"))).findFirst().orElse(null);
                return u == null ? ok(obj("error", "L'usuari o la contrasenya no són correctes")) : userReply(newSession(str(u, "username")));
            }
            case "checkToken": {
                Session s = session(q.get("access_token"));
                return s == null ? json(401, obj("error", "invalid_token")) : userReply(s);
            }
            case "refreshToken": {
                Session s = sessions.get("r:" + q.get("refresh_token"));
                if (s == null || System.currentTimeMillis() > s.refreshEnd) return json(401, obj("error", "invalid_grant"));
                revoke(s);
                return userReply(newSession(s.user));
            }
            case "logout": {
                Session s = sessions.get(q.getOrDefault("access_token", String.valueOf(cookie)));
                if (s != null) revoke(s);
                return new Reply(200, "application/json; charset=utf-8", "{}".getBytes(UTF_8), COOKIE + "=; Path=/; Max-Age=0");
            }
            default:
                return notFound();
        }
    }

    /**
     * The session of a valid, unexpired access token; null otherwise.
     */
    private Session session(String access) {
        Session s = access == null ? null : sessions.get(access);
        return s != null && s.access.equals(access) && System.currentTimeMillis() <= s.accessEnd ? s : null;
    }

    private Session newSession(String user) {
        long now = System.currentTimeMillis();
        Session s = new Session(user, token(), token(), now + 1000L * num(app, "tokenSegons"), now + 1000L * num(app, "refreshSegons"));
        sessions.put(s.access, s);
        sessions.put("r:" + s.refresh, s);
        return s;
    }

    private void revoke(Session s) {
        sessions.remove(s.access);
        sessions.remove("r:" + s.refresh);
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        return t.toString();
    }

    private Reply userReply(Session s) {
        JsonObject u = users.stream().filter(x -> s.user.equals(str(x, "username"))).findFirst().orElseThrow();
        JsonObject user = obj("username", s.user, "email", str(u, "email"), "nom", str(u, "nom"), "cognom", str(u, "cognom"),
                "access_token", s.access, "refresh_token", s.refresh, "i", str(u, "i"), "idint", str(u, "i"), "error", "");
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(user).getBytes(UTF_8), COOKIE + "=" + s.access + "; Path=/; HttpOnly");
    }

    // ---------------------------------------------------------------- item shapes

    /**
     * A media item of the generic list services (home, related videos, programme media, top videos).
     */
    private JsonObject genericItem(JsonObject m) {
        JsonObject pr = programme(m), ch = channel(str(pr, "canal"));
        boolean audio = "audio".equals(str(m, "kind"));
        return obj("id", num(m, "id"), "titol", str(m, "titol"), "entradeta", str(m, "entradeta"), "durada", hms(num(m, "durada")),
                "data_publicacio", str(m, "data"), "data_emissio", str(m, "data"), "domini", "CR",
                "tipologia", audio ? "WCR_AUDIO_MM" : "DTY_VIDEO_MM", "tipus_contingut", full(m) ? "PPD" : "CLIP",
                "programa", str(pr, "titol"), "programes_radio", arr(programa(pr)), "pucanal", obj("id", str(ch, "pucanal"), "desc", str(ch, "nom")),
                "imatges", images(key(m), LIST), "url", base + "web/programa/" + str(pr, "nombonic"), "drets_cat", "SI", "drets_mon", "SI",
                "codi_etic", obj("id", "TP", "desc", "Tots els públics"));
    }

    /**
     * A featured banner of the home (app.json "destacats"): its url is the programme's id (opens the show) or a web
     * page of this server (opens outside the app).
     */
    private JsonObject featuredBanner(JsonObject d) {
        String url = d.has("programa") ? str(d, "programa") : base + "web/" + str(d, "pagina");
        return obj("id", num(d, "id"), "avantitol", str(d, "avantitol"), "titol", str(d, "titol"), "tipologia", "DTY_DESTACAT",
                "finestra", bool(d, "finestra"), "url", url, "domini", "CR", "imatges", images("d" + str(d, "id"), LIST));
    }

    /**
     * An audio in the search form (1: wrapped lists), the related form (2) or the popular form (3).
     */
    private JsonObject audio(JsonObject a, int form) {
        JsonObject pr = programme(a), ch = channel(str(pr, "canal"));
        JsonObject track = obj("id", str(a, "id"), "descripcio", str(a, "titol"), "durada", hms(num(a, "durada")), "text", base + "media/" + key(a) + ".wav",
                "ext_document", "wav", "font", str(ch, "codi"), "canals", "1", "escala_temps", "1", "ordre", "1",
                "longitud", str(a, "durada"), "codec", "pcm", "copyright", false, "format", "WAV", "durada_frame", "0");
        JsonArray sections = new JsonArray();
        for (JsonElement e : pr.getAsJsonArray("seccions")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "id").equals(str(a, "seccio"))) {
                sections.add(obj("id", str(s, "id"), "desc", str(s, "nom"), "nom", str(s, "nom"), "tipologia", str(s, "tipologia"), "url_podcast", sectionFeed(pr, s)));
            }
        }
        JsonObject item = obj("id", str(a, "id"), "titol", str(a, "titol"), "entradeta", str(a, "entradeta"), "durada", hms(num(a, "durada")),
                "data_publicacio", str(a, "data"), "domini", "CR");
        JsonArray station = arr(obj("id", str(ch, "codi"), "desc", str(ch, "nom"), "main", true));
        if (form == 1) {
            return merge(item, obj("emissora", station, "audios", obj("audio", arr(track)), "programes", obj("programa", arr(programa(pr))),
                    "imatges", images(key(a), WRAPPED), "seccions", obj("seccio", sections)));
        }
        merge(item, obj("emisores", station, "audios", arr(track), "programes_radio", arr(programa(pr)), "imatges", images(key(a), LIST)));
        return form == 2 ? merge(item, obj("seccions", sections)) : merge(item, obj("upd_date", str(a, "data"), "tip_audio", str(a, "tipus")));
    }

    private JsonObject showItem(JsonObject pr) {
        return obj("id", num(pr, "id"), "titol", str(pr, "titol"), "lletra", letter(str(pr, "titol")), "domini", "CR",
                "url", base + "web/programa/" + str(pr, "nombonic"), "nombonic", str(pr, "nombonic"), "data_publicacio", lastDate(pr),
                "imatges", images("p" + str(pr, "id"), LIST));
    }

    private JsonObject featuredShow(JsonObject pr) {
        JsonObject ch = channel(str(pr, "canal"));
        return obj("id", str(pr, "id"), "titol", str(pr, "titol"), "entradeta", str(pr, "entradeta"), "url", base + "web/programa/" + str(pr, "nombonic"),
                "domini", "CR", "data_publicacio", lastDate(pr), "data_modificacio", lastDate(pr), "data_emissio", lastDate(pr), "tipologia", "PROGRAMA",
                "bband", arr(obj("id", "BB" + str(pr, "id"), "desc", str(pr, "titol"))), "pucanal", arr(obj("id", str(ch, "pucanal"), "desc", str(ch, "nom"))),
                "imatges", images("p" + str(pr, "id"), WRAPPED));
    }

    private JsonObject podcast(JsonObject pr) {
        JsonArray sections = new JsonArray();
        for (JsonElement e : pr.getAsJsonArray("seccions")) {
            JsonObject s = e.getAsJsonObject();
            if (bool(s, "podcast")) {
                sections.add(obj("id", str(s, "id"), "desc", str(s, "nom"), "nom", str(s, "nom"), "tipologia", str(s, "tipologia"), "url_podcast", sectionFeed(pr, s)));
            }
        }
        return obj("id", str(pr, "id"), "titol", str(pr, "titol"), "lletra", letter(str(pr, "titol")), "domini", "CR", "data_publicacio", lastDate(pr),
                "url_podcast", base + "podcast/" + str(pr, "id") + ".xml", "imatges", images("p" + str(pr, "id"), WRAPPED), "seccions", obj("seccio", sections));
    }

    private String sectionFeed(JsonObject pr, JsonObject section) {
        return bool(section, "podcast") ? base + "podcast/" + str(pr, "id") + "/" + str(section, "id") + ".xml" : null;
    }

    private static JsonObject programa(JsonObject pr) {
        return obj("id", str(pr, "id"), "desc", str(pr, "titol"));
    }

    /**
     * The placeholder images of one thing in its sizes: a list of {text, mida}, the same wrapped in
     * {"imatge": …}, or the info form {url, width, height}.
     */
    private JsonElement images(String key, int form) {
        JsonArray list = new JsonArray();
        for (String size : SIZES) {
            String url = base + "img/" + key + "/" + size + ".png";
            String[] wh = size.split("x");
            list.add(form == INFO
                    ? obj("url", url, "width", Integer.parseInt(wh[0]), "height", Integer.parseInt(wh[1]), "alt", key, "tipologia", "IMATGE")
                    : obj("text", url, "mida", size, "alt", key, "tipologia", "IMATGE"));
        }
        return form == WRAPPED ? obj("imatge", list) : list;
    }

    /**
     * Programmes grouped by first letter: {"num", "lletra": [{"valor", "item": […]}]}.
     */
    private JsonObject byLetter(List<JsonObject> list, Function<JsonObject, JsonObject> shape) {
        TreeMap<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject pr : list) groups.computeIfAbsent(letter(str(pr, "titol")), k -> new JsonArray()).add(shape.apply(pr));
        JsonArray letters = new JsonArray();
        groups.forEach((letter, items) -> letters.add(obj("valor", letter, "item", items)));
        return obj("num", list.size(), "lletra", letters);
    }

    /**
     * One page of a list by "pagina" and "items_pagina", in the generic "resposta" form.
     */
    private static JsonObject page(List<JsonElement> list, Map<String, String> q, int size) {
        int per = Math.max(1, intParam(q, "items_pagina", size)), page = Math.max(1, intParam(q, "pagina", 1));
        int total = list.size(), pages = Math.max(1, (total + per - 1) / per);
        JsonArray items = new JsonArray();
        for (long i = (long) (page - 1) * per; i < Math.min(total, (long) page * per); i++) items.add(list.get((int) i));
        return obj("status", "OK", "message", "", "paginacio", obj("total_items", total, "pagina_actual", page, "total_pagines", pages,
                "items_pagina", per), "items", obj("num", items.size(), "item", items));
    }

    // ---------------------------------------------------------------- web pages, feeds, files

    private Reply web(String page, Map<String, String> q, String cookie) {
        StringBuilder b = new StringBuilder();
        if (page.startsWith("programa/")) {
            String name = page.substring(9);
            JsonObject pr = programmes.stream().filter(x -> name.equals(str(x, "nombonic"))).findFirst().orElse(null);
            if (pr == null) return notFound();
            b.append("<p>").append(esc(str(pr, "entradeta"))).append("</p>");
            list(b, latest(media(), m -> programme(m) == pr));
            return html(str(pr, "titol"), b);
        }
        switch (page) {
            case "graella":
                for (JsonObject ch : channels) {
                    b.append("<h2>").append(esc(str(ch, "nom"))).append("</h2><ul>");
                    ZonedDateTime day = ZonedDateTime.now(zone).toLocalDate().atStartOfDay(zone);
                    for (Slot slot : slots(ch, day, ch.getAsJsonArray("graella").size())) {
                        JsonObject fem = fem(ch, slot, false);
                        boolean now = !ZonedDateTime.now(zone).isBefore(slot.from) && ZonedDateTime.now(zone).isBefore(slot.to);
                        b.append(now ? "<li><b>" : "<li>").append(slot.from.toLocalTime()).append(" ")
                                .append(fem == null ? "—" : esc(str(fem, "titol_programa"))).append(now ? "</b></li>" : "</li>");
                    }
                    b.append("</ul>");
                }
                return html("Graella", b);
            case "permestard": {
                Session s = session(q.getOrDefault("usuari_id", cookie));
                if (s == null) return html("Per més tard", b.append("<p>Inicia la sessió per veure la teva llista.</p>"));
                List<JsonObject> items = new ArrayList<>();
                for (String item : later.get(s.user)) {
                    String[] kv = item.split(":");
                    JsonObject m = find("video".equals(kv[0]) ? videos : audios, kv[1]);
                    if (m != null) items.add(m);
                }
                list(b, items);
                return html("Per més tard", b);
            }
            default: {
                JsonObject text = app.getAsJsonObject("pagines").getAsJsonObject(page);
                if (text == null) return notFound();
                return html(str(text, "titol"), b.append("<p>").append(esc(str(text, "text"))).append("</p>"));
            }
        }
    }

    private void list(StringBuilder b, List<JsonObject> items) {
        b.append("<ul>");
        for (JsonObject m : items) {
            b.append("<li><img src=\"").append(base).append("img/").append(key(m)).append("/640x360.png\" width=\"160\"> ")
                    .append(esc(str(m, "titol"))).append(" <small>").append(esc(str(m, "data"))).append("</small></li>");
        }
        b.append(items.isEmpty() ? "<li>Cap element.</li></ul>" : "</ul>");
    }

    private Reply player(Map<String, String> q) {
        String id = q.getOrDefault("id", "");
        JsonObject m = find(audios, id) != null ? find(audios, id) : find(videos, id);
        JsonObject ch = channels.stream().filter(c -> id.equals(str(c, "codi")) || id.equals(str(c, "pucanal"))).findFirst().orElse(null);
        StringBuilder b = new StringBuilder();
        String src = m != null ? key(m) : ch != null ? "c" + str(ch, "codi") : null;
        if (src != null) {
            String tag = m != null && "video".equals(str(m, "kind")) ? "video" : "audio";
            b.append("<").append(tag).append(" controls autoplay src=\"").append(base).append("media/").append(src).append(".wav\"></").append(tag).append(">");
        }
        return html(m != null ? str(m, "titol") : ch != null ? str(ch, "nom") : "Reproductor", b);
    }

    /**
     * A programme's feed, podcast/PROGRAMME.xml, or one section's, podcast/PROGRAMME/SECTION.xml.
     */
    private Reply podcast(String file) {
        String[] ids = file.replaceFirst("\\.xml$", "").split("/");
        JsonObject pr = programmes.stream().filter(x -> ids[0].equals(str(x, "id"))).findFirst().orElse(null);
        if (pr == null || !file.endsWith(".xml") || ids.length > 2) return notFound();
        String section = ids.length > 1 ? ids[1] : null;
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>")
                .append(esc(str(pr, "titol"))).append("</title><link>").append(base).append("web/programa/").append(str(pr, "nombonic"))
                .append("</link><description>").append(esc(str(pr, "entradeta"))).append("</description><image><url>")
                .append(base).append("img/p").append(str(pr, "id")).append("/314x314.png</url></image>\n");
        for (JsonObject a : latest(audios, a -> programme(a) == pr && (section == null || section.equals(str(a, "seccio"))))) {
            ZonedDateTime date = LocalDateTime.parse(str(a, "data"), DATE).atZone(zone);
            x.append("<item><title>").append(esc(str(a, "titol"))).append("</title><description>").append(esc(str(a, "entradeta")))
                    .append("</description><pubDate>").append(DateTimeFormatter.RFC_1123_DATE_TIME.format(date)).append("</pubDate><guid>")
                    .append(key(a)).append("</guid><enclosure url=\"").append(base).append("media/").append(key(a))
                    .append(".wav\" type=\"audio/wav\" length=\"").append(44 + 8000 * wavSeconds(key(a))).append("\"/></item>\n");
        }
        return new Reply(200, "application/rss+xml; charset=utf-8", x.append("</channel></rss>\n").toString().getBytes(UTF_8));
    }

    /**
     * Pre-roll ads of app.json "anuncis" as VAST 3.0: ads/ID.xml the InLine ad (impression, linear
     * tracking events, click-through and its silent media file media/adID.wav), ads/wrapper/ID.xml a
     * Wrapper with its own impression and tracking pointing at ads/ID.xml; ads/track/ID/EVENT?via=
     * records a tracker call (adTracking()).
     */
    private Reply ad(String path, Map<String, String> q) {
        String[] parts = path.split("/");
        boolean track = parts.length == 3 && parts[0].equals("track");
        boolean wrapper = parts.length == 2 && parts[0].equals("wrapper");
        String id = track ? parts[1] : parts[parts.length - 1].replaceFirst("\\.xml$", "");
        JsonObject ad = find(objects(app, "anuncis"), id);
        if (ad == null || !(track || wrapper || parts.length == 1 && path.endsWith(".xml"))) return notFound();
        if (track) {
            adCalls.add(id + " " + parts[2] + " " + q.getOrDefault("via", ""));
            return new Reply(200, "image/gif", new byte[0]);
        }
        String via = wrapper ? "wrapper" : "inline";
        String tracker = base + "ads/track/" + id + "/";
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<VAST version=\"3.0\"><Ad id=\"")
                .append(id).append("\"><").append(wrapper ? "Wrapper" : "InLine").append("><AdSystem>").append(esc(str(app, "nom")))
                .append("</AdSystem>");
        if (wrapper) x.append("<VASTAdTagURI><![CDATA[").append(base).append("ads/").append(id).append(".xml]]></VASTAdTagURI>");
        else x.append("<AdTitle>").append(esc(str(ad, "titol"))).append("</AdTitle>");
        x.append("<Impression><![CDATA[").append(tracker).append("impression?via=").append(via).append("]]></Impression>")
                .append("<Creatives><Creative><Linear>");
        if (!wrapper) x.append("<Duration>").append(hms(num(ad, "durada"))).append("</Duration>");
        x.append("<TrackingEvents>");
        for (String event : new String[]{"start", "firstQuartile", "midpoint", "thirdQuartile", "complete"}) {
            x.append("<Tracking event=\"").append(event).append("\"><![CDATA[").append(tracker).append(event).append("?via=").append(via)
                    .append("]]></Tracking>");
        }
        x.append("</TrackingEvents>");
        if (!wrapper) {
            x.append("<VideoClicks><ClickThrough><![CDATA[").append(base).append(str(ad, "enllac")).append("]]></ClickThrough></VideoClicks>")
                    .append("<MediaFiles><MediaFile delivery=\"progressive\" type=\"audio/wav\" width=\"640\" height=\"360\"><![CDATA[")
                    .append(base).append("media/ad").append(id).append(".wav]]></MediaFile></MediaFiles>");
        }
        x.append("</Linear></Creative></Creatives></").append(wrapper ? "Wrapper" : "InLine").append("></Ad></VAST>\n");
        return new Reply(200, "application/xml; charset=utf-8", x.toString().getBytes(UTF_8));
    }

    /**
     * The ad tracker calls received so far, in order: "ID EVENT VIA" (VIA = inline or wrapper).
     */
    public synchronized List<String> adTracking() {
        return new ArrayList<>(adCalls);
    }

    private Reply subtitles(String file) {
        JsonObject v = videos.stream().filter(x -> file.equals(key(x) + ".vtt") && bool(x, "subtitols")).findFirst().orElse(null);
        if (v == null) return notFound();
        String text = "WEBVTT\n\n00:00:00.000 --> 00:00:05.000\n" + str(v, "titol") + "\n\n00:00:05.000 --> 00:00:10.000\n" + str(v, "entradeta") + "\n";
        return new Reply(200, "text/vtt; charset=utf-8", text.getBytes(UTF_8));
    }

    /**
     * img/KEY/WxH.png: a PNG of that size in one colour picked from the key.
     */
    private Reply image(String path) {
        Matcher m = Pattern.compile("([^/]+)/(\\d{1,4})x(\\d{1,4})\\.png").matcher(path);
        if (!m.matches()) return notFound();
        int w = Math.max(1, Integer.parseInt(m.group(2))), h = Math.max(1, Integer.parseInt(m.group(3)));
        int rgb = (m.group(1).hashCode() & 0xBFBFBF) | 0x202020;
        byte[] row = new byte[1 + 3 * w];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return new Reply(200, "image/png", png.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF_8));
        crc.update(data);
        out.writeInt(data.length);
        out.write(type.getBytes(UTF_8));
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /**
     * media/KEY.wav: silence as long as the item, at most 30 s (30 s for a live channel).
     */
    private Reply media(String file) {
        Integer seconds = file.endsWith(".wav") ? wavSeconds(file.substring(0, file.length() - 4)) : null;
        if (seconds == null) return notFound();
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + n).put("WAVEfmt ".getBytes(UTF_8)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes(UTF_8)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return new Reply(200, "audio/wav", b.array());
    }

    private Integer wavSeconds(String key) {
        JsonObject m = media().stream().filter(x -> key.equals(key(x))).findFirst().orElse(null);
        if (m != null) return Math.max(1, Math.min(30, num(m, "durada")));
        JsonObject ad = key.startsWith("ad") ? find(objects(app, "anuncis"), key.substring(2)) : null;
        if (ad != null) return Math.max(1, Math.min(30, num(ad, "durada")));
        return channels.stream().anyMatch(c -> key.equals("c" + str(c, "codi"))) ? 30 : null;
    }

    // ---------------------------------------------------------------- data helpers

    private static JsonObject load(String name) {
        InputStream in = ContentServer.class.getResourceAsStream("data/" + name);
        if (in == null) throw new IllegalStateException("stubserver/data/" + name + " is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> media() {
        List<JsonObject> list = new ArrayList<>(audios);
        list.addAll(videos);
        return list;
    }

    private static String id(JsonObject m) {
        return str(m, "kind") + ":" + str(m, "id");
    }

    private static String key(JsonObject m) {
        return str(m, "kind").charAt(0) + str(m, "id");
    }

    private static boolean full(JsonObject m) {
        return "sencer".equals(str(m, "tipus")) || bool(m, "ppd");
    }

    private JsonObject programme(JsonObject m) {
        return programme(num(m, "programa"));
    }

    private JsonObject programme(int id) {
        return programmes.stream().filter(p -> num(p, "id") == id).findFirst().orElse(null);
    }

    /**
     * A programme by its id, or by one of its sections' ids (the section screens send those).
     */
    private JsonObject programmeOf(String id) {
        for (JsonObject pr : programmes) {
            if (str(pr, "id").equals(id)) return pr;
            for (JsonElement s : pr.getAsJsonArray("seccions")) if (str(s.getAsJsonObject(), "id").equals(id)) return pr;
        }
        return null;
    }

    private JsonObject channel(String code) {
        return channels.stream().filter(c -> str(c, "codi").equals(code)).findFirst().orElse(null);
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        return list.stream().filter(m -> str(m, "id").equals(id)).findFirst().orElse(null);
    }

    private List<JsonObject> programmes(Predicate<JsonObject> filter) {
        return programmes.stream().filter(filter).sorted(Comparator.comparing(pr -> plain(str(pr, "titol")))).collect(Collectors.toList());
    }

    private static List<JsonObject> latest(List<JsonObject> list, Predicate<JsonObject> filter) {
        return list.stream().filter(filter).sorted(Comparator.comparing((JsonObject m) -> LocalDateTime.parse(str(m, "data"), DATE)).reversed())
                .collect(Collectors.toList());
    }

    private List<JsonObject> popular(List<JsonObject> list) {
        List<JsonObject> sorted = latest(list, m -> true);
        sorted.sort(Comparator.comparing((JsonObject m) -> visits.get(id(m))).reversed());
        return sorted;
    }

    private String lastDate(JsonObject pr) {
        List<JsonObject> list = latest(media(), m -> programme(m) == pr);
        return list.isEmpty() ? null : str(list.get(0), "data");
    }

    /**
     * True when every word of the text is in one of the fields, ignoring case and accents.
     */
    private static boolean matches(String text, String... fields) {
        if (text == null || text.isBlank()) return false;
        StringBuilder hay = new StringBuilder();
        for (String field : fields) if (field != null) hay.append(plain(field)).append(' ');
        for (String word : plain(text).trim().split("\\s+")) if (hay.indexOf(word) < 0) return false;
        return true;
    }

    private static String plain(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static String letter(String title) {
        String p = plain(title);
        char c = p.isEmpty() ? '#' : Character.toUpperCase(p.charAt(0));
        return Character.isLetter(c) ? String.valueOf(c) : "#";
    }

    private static String hms(int s) {
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        try {
            return Integer.parseInt(q.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o == null || !o.has(key) ? 0 : o.get(key).getAsInt();
    }

    private static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).getAsBoolean();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static JsonArray all(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static List<JsonElement> map(List<JsonObject> list, Function<JsonObject, JsonObject> shape) {
        return list.stream().map(shape).collect(Collectors.toList());
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static Reply ok(JsonElement body) {
        return json(200, body);
    }

    private static Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
    }

    private static Reply html(String title, StringBuilder body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(UTF_8));
    }

    private static Reply notFound() {
        return json(404, obj("error", "not found"));
    }
}
