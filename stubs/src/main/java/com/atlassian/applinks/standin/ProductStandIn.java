/*
 * Stand-in for the host product that the REST test framework drives (not a rebuild of it): an
 * HTTP server on 127.0.0.1 holding JSON documents by path in memory, seeded from
 * standin-data.json, and its base URL, written at start where SalBackdoor reads it. It knows no
 * endpoint but the example resources under /rest/example/1.0, which ExampleHost serves; every
 * other path follows the same rules:
 * - GET: the document at the path (a stored string goes out as XML when it starts with "<", else
 *   as text); else, when the request has query parameters, they are stored as a new document
 *   under the path, as POST stores a body (204); else the documents directly under the path as a
 *   JSON array, empty for a path that documents were stored under; else 404.
 * - PUT: stores the JSON body (an empty one is {}) at the path, or at path/{key} when the body has
 *   a "key" member; 201 when new, 200 when replaced; answers the stored document.
 * - POST: a body is stored at path/{new id} with that "id" added (201, the document); no body: 204.
 * - DELETE: removes the path and everything under it; 204.
 */
package com.atlassian.applinks.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class ProductStandIn {
    static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String BASE_URL_PATH = "rest/applinks-tests/latest/sal/app/baseUrl";

    private final NavigableMap<String, JsonNode> documents = new ConcurrentSkipListMap<>();
    private final Set<String> collections = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;
    private final String baseUrl;

    private ProductStandIn(final int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        try (InputStream seed = ProductStandIn.class.getResourceAsStream("/standin-data.json")) {
            MAPPER.readTree(seed).properties().forEach(entry -> store(entry.getKey(), entry.getValue()));
        }
        store(BASE_URL_PATH, TextNode.valueOf(baseUrl));
        server.createContext("/", this::handle);
        server.createContext(ExampleHost.CONTEXT, ExampleHost.handler(this));
        server.setExecutor(executor);
    }

    /**
     * Starts a stand-in on this port of 127.0.0.1; 0 takes any free one.
     */
    public static ProductStandIn start(final int port) throws IOException {
        final ProductStandIn standIn = new ProductStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public static void main(final String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getBaseUrl());
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(final HttpExchange exchange) throws IOException {
        try {
            final String path = StringUtils.strip(exchange.getRequestURI().getPath(), "/");
            final String query = exchange.getRequestURI().getRawQuery();
            final byte[] body = exchange.getRequestBody().readAllBytes();
            switch (exchange.getRequestMethod()) {
                case "GET":
                    get(exchange, path, query);
                    break;
                case "PUT":
                    final JsonNode document = body.length == 0 ? MAPPER.createObjectNode() : MAPPER.readTree(body);
                    final String target = document.hasNonNull("key") ? path + "/" + document.get("key").asText() : path;
                    send(exchange, store(target, document) ? 200 : 201, document);
                    break;
                case "POST":
                    if (body.length == 0) {
                        send(exchange, 204, null);
                    } else {
                        send(exchange, 201, create(path, (ObjectNode) MAPPER.readTree(body)));
                    }
                    break;
                case "DELETE":
                    under(path).clear();
                    documents.remove(path);
                    collections.removeIf(collection -> collection.equals(path) || collection.startsWith(path + "/"));
                    send(exchange, 204, null);
                    break;
                default:
                    send(exchange, 405, null);
            }
        } catch (IOException | RuntimeException e) {
            send(exchange, 400, TextNode.valueOf(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private void get(final HttpExchange exchange, final String path, final String query) throws IOException {
        final JsonNode document = documents.get(path);
        if (document != null) {
            send(exchange, 200, document);
        } else if (query != null) {
            final ObjectNode parameters = MAPPER.createObjectNode();
            for (String parameter : query.split("&")) {
                final String[] pair = parameter.split("=", 2);
                parameters.put(decode(pair[0]), pair.length > 1 ? decode(pair[1]) : "");
            }
            create(path, parameters);
            send(exchange, 204, null);
        } else if (collections.contains(path)) {
            send(exchange, 200, MAPPER.valueToTree(documentsUnder(path)));
        } else {
            send(exchange, 404, null);
        }
    }

    private JsonNode create(final String path, final ObjectNode document) {
        final String id = UUID.randomUUID().toString();
        store(path + "/" + id, document.put("id", id));
        return document;
    }

    /**
     * @return whether a document was replaced
     */
    private boolean store(final String path, final JsonNode document) {
        collections.add(StringUtils.substringBeforeLast(path, "/"));
        return documents.put(path, document) != null;
    }

    /**
     * @return the document at the path, or a missing node
     */
    JsonNode document(final String path) {
        return documents.getOrDefault(path, MissingNode.getInstance());
    }

    /**
     * @return the documents directly under the path
     */
    List<JsonNode> documentsUnder(final String path) {
        return under(path).entrySet().stream()
                .filter(entry -> entry.getKey().indexOf('/', path.length() + 1) < 0)
                .map(Map.Entry::getValue)
                .toList();
    }

    private SortedMap<String, JsonNode> under(final String path) {
        return documents.subMap(path + "/", path + "0");
    }

    private static String decode(final String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static void send(final HttpExchange exchange, final int status, final JsonNode document) throws IOException {
        if (document == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        final boolean text = document.isTextual();
        final byte[] bytes = text ? document.asText().getBytes(StandardCharsets.UTF_8) : MAPPER.writeValueAsBytes(document);
        exchange.getResponseHeaders().set("Content-Type",
                !text ? "application/json" : document.asText().startsWith("<") ? "application/xml" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
