/*
 * Stand-in for the brine data services and the well-header service that grid.gridStruct and
 * grid.gui.gridWellsFrame address (hosts data.example and wellheaders.example). No such server
 * can be had here, so this single-file program answers the same requests, whatever the host, from
 * stubs/data/wells.csv and stubs/data/brine.csv, read at start.
 *
 * Start it from the project root:   java stubs/BrineDataServer.java 8090
 * and the program with             -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8090
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;

public class BrineDataServer {

   static final String[] NAMES = { "K", "NA", "NA_K", "MG", "CA", "FE_II", "HCO3", "CO3", "SO4",
                                   "CL", "BR", "I", "OHM", "PH" };
   static final String[] DATES = { "SAMPLED", "RECEIVED", "REPORTED" };

   static List<Map<String, String>> wells;
   static List<Map<String, String>> brine;

   public static void main(String[] args) throws Exception {
      wells = read("stubs/data/wells.csv");
      brine = read("stubs/data/brine.csv");
      HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
      server.createContext("/", BrineDataServer::answer);
      server.start();
      System.out.println("BrineDataServer listening on " + args[0]);
   }

   /** Each line after the first as a map from the first line's column names. */
   static List<Map<String, String>> read(String sPath) throws Exception {
      List<String> lines = Files.readAllLines(Paths.get(sPath), StandardCharsets.UTF_8);
      String[] names = lines.get(0).split(",", -1);
      List<Map<String, String>> rows = new ArrayList<>();
      for (String line : lines.subList(1, lines.size())) {
         if (line.trim().isEmpty()) continue;
         String[] cells = line.split(",", -1);
         Map<String, String> row = new HashMap<>();
         for (int i = 0; i < names.length; i++) row.put(names[i], i < cells.length ? cells[i] : "");
         rows.add(row);
      }
      return rows;
   }

   static void answer(HttpExchange ex) throws java.io.IOException {
      String path = ex.getRequestURI().getPath();
      String last = path.substring(path.lastIndexOf('/') + 1);
      Map<String, String> q = query(ex.getRequestURI().getRawQuery());
      String xml = null;

      if (last.endsWith("getWellXML")) {
         Set<String> sampled = new TreeSet<>();
         for (Map<String, String> s : brine) sampled.add(s.get("API"));
         xml = wellsXML(w -> sampled.contains(w.get("API")));
      } else if (last.endsWith("kgs_well_headers_pkg.getXML")) {
         xml = wellsXML(w -> w.get("API").equals(q.get("sAPI")));
      } else if (last.endsWith("getTopsListXML")) {
         xml = valuesXML("FORMATION", s -> true);
      } else if (last.endsWith("getDateListXML")) {
         xml = valuesXML(date(q), s -> s.get("FIELD").equals(q.get("field")));
      } else if (last.endsWith("getTopsXML")) {
         xml = samplesXML(s -> s.get("FORMATION").equals(q.get("sForm")));
      } else if (last.endsWith("getDateXML")) {
         String column = date(q);
         xml = samplesXML(s -> s.get("FIELD").equals(q.get("field"))
                               && s.get(column).equals(q.get("sTime")));
      }

      byte[] body = (xml == null ? "not found" : xml).getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", xml == null ? "text/plain" : "text/xml");
      ex.sendResponseHeaders(xml == null ? 404 : 200, body.length);
      try (OutputStream out = ex.getResponseBody()) {
         out.write(body);
      }
   }

   static Map<String, String> query(String raw) {
      Map<String, String> q = new HashMap<>();
      if (raw != null) {
         for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i),
                             URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
         }
      }
      return q;
   }

   /** The date column that iDate names: 0 sampled, 1 received, 2 reported. */
   static String date(Map<String, String> q) {
      try {
         return DATES[Integer.parseInt(q.getOrDefault("iDate", ""))];
      } catch (RuntimeException e) {
         return DATES[0];
      }
   }

   static String wellsXML(Predicate<Map<String, String>> keep) {
      StringBuilder sb = new StringBuilder("<wells>\n");
      for (Map<String, String> w : wells) {
         if (!keep.test(w)) continue;
         sb.append("<well");
         for (String c : new String[] { "API", "NAME", "OPERATOR", "FIELD", "STATUS", "LATITUDE",
                                        "LONGITUDE", "ZONE", "UTMX", "UTMY", "DEPTH", "GL", "KB",
                                        "DF" }) {
            attribute(sb, c.toLowerCase(), w.get(c));
         }
         sb.append("/>\n");
      }
      return sb.append("</wells>\n").toString();
   }

   /** Each distinct value of the column among the kept samples, with its number of wells. */
   static String valuesXML(String column, Predicate<Map<String, String>> keep) {
      Map<String, Set<String>> found = new TreeMap<>();
      for (Map<String, String> s : brine) {
         if (keep.test(s) && !s.get(column).isEmpty()) {
            found.computeIfAbsent(s.get(column), k -> new TreeSet<>()).add(s.get("API"));
         }
      }
      StringBuilder sb = new StringBuilder("<values>\n");
      for (Map.Entry<String, Set<String>> e : found.entrySet()) {
         sb.append("<value wells=\"").append(e.getValue().size()).append("\">")
           .append(escape(e.getKey())).append("</value>\n");
      }
      return sb.append("</values>\n").toString();
   }

   static String samplesXML(Predicate<Map<String, String>> keep) {
      StringBuilder sb = new StringBuilder("<brine>\n");
      for (Map<String, String> s : brine) {
         if (!keep.test(s)) continue;
         sb.append("<sample");
         attribute(sb, "api", s.get("API"));
         attribute(sb, "name", s.get("NAME"));
         attribute(sb, "latitude", s.get("LATITUDE"));
         attribute(sb, "longitude", s.get("LONGITUDE"));
         for (String c : NAMES) attribute(sb, c, s.get(c));
         sb.append("/>\n");
      }
      return sb.append("</brine>\n").toString();
   }

   static void attribute(StringBuilder sb, String name, String value) {
      sb.append(' ').append(name).append("=\"").append(escape(value)).append('"');
   }

   static String escape(String s) {
      return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
              .replace("\"", "&quot;");
   }
}
