/*
 * Stand-in for Adjust's backend, the attribution service that hands out a device's adid: a small
 * local HTTPS server that answers the SDK's session and attribution requests with an adid it
 * assigns, a new random one per device id. Not part of the app.
 */
package com.dorvalia.stub;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.AdjustTestOptions;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class AdjustBackend {
    private final HttpsServer server;
    private final SSLContext clientContext;
    private final Map<String, String> adids = new HashMap<>();

    public AdjustBackend() throws Exception {
        char[] password = "adjust".toCharArray();
        File keys = new File(Files.createTempDirectory("adjust").toFile(), "backend.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "backend", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", "adjust", "-keypass", "adjust")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, password);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keyManagers.getKeyManagers(), null, null);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(store);
        clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, trustManagers.getTrustManagers(), null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Points the Adjust SDK of this app at the backend; run before Adjust.onCreate. It also tears
     * down what an earlier start left in the SDK.
     */
    public void pointAdjust(Context context) {
        AdjustTestOptions options = new AdjustTestOptions();
        options.context = context;
        options.teardown = true;
        options.baseUrl = "https://127.0.0.1:" + server.getAddress().getPort();
        Adjust.setTestOptions(options);
        AdjustFactory.setHttpsURLConnectionProvider(url -> {
            try {
                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                connection.setSSLSocketFactory(clientContext.getSocketFactory());
                return connection;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null) return fields;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = form(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            fields.putAll(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        String device = fields.getOrDefault("android_id", fields.getOrDefault("gps_adid", fields.get("android_uuid")));
        String body = "{}";
        if (device != null) {
            String adid;
            synchronized (adids) {
                adid = adids.computeIfAbsent(device, d -> UUID.randomUUID().toString().replace("-", ""));
            }
            body = "{\"adid\":\"" + adid + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
