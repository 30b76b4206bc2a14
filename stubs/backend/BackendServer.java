// Stand-in for the app's web back end, which can't be had: a small working server on the JDK
// alone that answers the app's three URLs from data.properties beside it and serves files/.
// Start by hand: java stubs/backend/BackendServer.java [port] [data folder]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;

public class BackendServer {
   public final Properties data = new Properties();
   public final Path dataDir;
   /** The feedback messages received, as "app | email | message". */
   public final List<String> feedback = new CopyOnWriteArrayList<>();
   public final HttpServer server;

   public BackendServer(int port, Path dataDir) throws IOException {
      this.dataDir = dataDir;
      try (Reader in = Files.newBufferedReader(dataDir.resolve("data.properties"))) {
         data.load(in);
      }
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext("/promote", exchange -> api(exchange, this::promote));
      server.createContext("/promote_list", exchange -> api(exchange, this::promoteList));
      server.createContext("/feedback", exchange -> api(exchange, this::feedback));
      server.createContext("/files/", this::file);
   }

   public BackendServer start() {
      server.start();
      return this;
   }

   public void stop() {
      server.stop(0);
   }

   /** The settings of a developer's app: account, privacy page and the frames' key. */
   String promote(Map<String, String> form, String base) {
      String developer = "developer." + form.getOrDefault("gdevname", "");
      String account = data.getProperty(developer + ".id_account");
      if (account == null) {
         return "{\"status\":false}";
      }
      return "{\"status\":true,\"data\":{\"id_account\":" + quote(account)
            + ",\"privacy\":" + quote(base + "/files/" + data.getProperty(developer + ".privacy"))
            + ",\"enkripsi_key\":" + quote(data.getProperty(developer + ".enkripsi_key")) + "}}";
   }

   /** The apps of an account, in the order of their numbers. */
   String promoteList(Map<String, String> form, String base) {
      String prefix = "app." + form.getOrDefault("id_acc", "") + ".";
      TreeMap<Integer, String> apps = new TreeMap<>();
      for (String key : data.stringPropertyNames()) {
         if (key.startsWith(prefix)) {
            apps.put(Integer.valueOf(key.substring(prefix.length())), data.getProperty(key));
         }
      }
      List<String> items = new ArrayList<>();
      for (String app : apps.values()) {
         String[] field = app.split("\\|");
         items.add("{\"nama_app\":" + quote(field[0].trim()) + ",\"icon\":" + quote(base + "/files/" + field[2].trim())
               + ",\"app_id\":" + quote(field[1].trim()) + "}");
      }
      return "{\"status\":true,\"data\":[" + String.join(",", items) + "]}";
   }

   /** Stores a message from the Request screen. */
   String feedback(Map<String, String> form, String base) {
      String email = form.getOrDefault("email", "").trim();
      String message = form.getOrDefault("pesan", "").trim();
      List<String> missing = new ArrayList<>();
      if (email.isEmpty()) {
         missing.add("email");
      }
      if (message.isEmpty()) {
         missing.add("message");
      }
      if (!missing.isEmpty()) {
         return "{\"status\":false,\"message\":" + quote("Please fill in your " + String.join(" and ", missing) + ".") + "}";
      }
      String entry = form.getOrDefault("nama_app", "") + " | " + email + " | " + message;
      feedback.add(entry);
      System.out.println("feedback: " + entry);
      return "{\"status\":true,\"message\":" + quote("Thank you! We received your message: " + message) + "}";
   }

   void api(HttpExchange exchange, BiFunction<Map<String, String>, String, String> action) throws IOException {
      Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      String credentials = data.getProperty("user") + ":" + data.getProperty("password");
      String expected = "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
      if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))
            || !data.getProperty("api_key").equals(form.get("KCD-API-KEY"))) {
         send(exchange, 401, "application/json", "{\"status\":false,\"message\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8));
         return;
      }
      String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
      send(exchange, 200, "application/json", action.apply(form, base).getBytes(StandardCharsets.UTF_8));
   }

   void file(HttpExchange exchange) throws IOException {
      Path file = dataDir.resolve("files").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
      if (!Files.isRegularFile(file)) {
         send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
         return;
      }
      String type = file.toString().endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
      send(exchange, 200, type, Files.readAllBytes(file));
   }

   static Map<String, String> form(String body) {
      Map<String, String> form = new HashMap<>();
      for (String pair : body.split("&")) {
         int eq = pair.indexOf('=');
         if (eq > 0) {
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                  URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
         }
      }
      return form;
   }

   static String quote(String text) {
      StringBuilder json = new StringBuilder("\"");
      for (char c : text.toCharArray()) {
         if (c == '"' || c == '\\') {
            json.append('\\').append(c);
         } else if (c < 0x20) {
            json.append(String.format("\\u%04x", (int) c));
         } else {
            json.append(c);
         }
      }
      return json.append('"').toString();
   }

   static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(status, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(body);
      }
   }

   public static void main(String[] args) throws IOException {
      int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 18080);
      Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/backend");
      new BackendServer(port, dir).start();
      System.out.println("Back end stand-in on http://localhost:" + port + "/ (data: " + dir + ")");
   }
}
