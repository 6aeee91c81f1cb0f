/*
 * Stand-in for the SDK vendor's servers: the account server (used by AuthManager) and the cloud
 * archive server (used by CloudSync). A small local HTTP server speaking the Auth and Storage
 * protobuf messages, keeping real accounts and archives in memory. Not part of the app.
 */
package com.zenratra.stub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenratra.auth.r.Auth;
import com.zenratra.storage.r.Storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class VendorServer {

    static class User {
        final String id;
        String name = "";
        String icon = "";
        String countryCode = "";
        String sType = "";
        String sAccount = "";

        User(String id) {
            this.id = id;
        }

        Auth.AuthUserInfo info() {
            return Auth.AuthUserInfo.newBuilder().setUserId(id).setName(name).setIcon(icon)
                    .setCountryCode(countryCode).build();
        }
    }

    private final HttpServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    /** bundle id + social type + account to user id */
    private final Map<String, String> socials = new HashMap<>();
    /** user id + bundle id to the archives saved */
    private final Map<String, Map<String, ByteString>> archives = new HashMap<>();
    private int nextUserid = 100001;

    public VendorServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/auth/", this::handleAuth);
        server.createContext("/archives/", this::handleArchives);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The archives kept for a user of a bundle, as the server holds them (changes go through). */
    public synchronized Map<String, ByteString> archivesOf(String userId, String bundleId) {
        return archives.computeIfAbsent(userId + "/" + bundleId, k -> new HashMap<>());
    }

    private static String operation(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private void handleAuth(HttpExchange exchange) throws IOException {
        Auth.AuthResponse response;
        synchronized (this) {
            response = auth(operation(exchange), Auth.AuthRequest.parseFrom(body(exchange)));
        }
        answer(exchange, 200, response.toByteArray());
    }

    private static Auth.AuthResponse failure(int code, String message) {
        return Auth.AuthResponse.newBuilder().setCode(code).setMessage(message).build();
    }

    private static Auth.AuthResponse success(User user) {
        return Auth.AuthResponse.newBuilder().setUser(user.info()).setSType(user.sType)
                .setSAccount(user.sAccount).build();
    }

    private User newUser() {
        User user = new User(String.valueOf(nextUserid++));
        users.put(user.id, user);
        return user;
    }

    private Auth.AuthResponse auth(String operation, Auth.AuthRequest request) {
        String social = request.getBundleId() + "/" + request.getSType() + "/" + request.getSAccount();
        User user = users.get(request.getUserId());
        switch (operation) {
            case "register":
                return success(newUser());
            case "fetch": {
                Auth.AuthResponse.Builder response = Auth.AuthResponse.newBuilder();
                for (String id : request.getUserIdsList()) {
                    if (users.containsKey(id)) response.addUserInfos(users.get(id).info());
                }
                return response.build();
            }
            default:
                break;
        }
        boolean needsSocial = !operation.equals("login") && !operation.equals("update");
        if (needsSocial && (request.getSType().isEmpty() || request.getSAccount().isEmpty())) {
            return failure(400, "sType and sAccount are needed");
        }
        if (operation.equals("social_login")) {
            user = users.get(socials.get(social));
            if (user == null) {
                user = newUser();
                socials.put(social, user.id);
            }
            user.sType = request.getSType();
            user.sAccount = request.getSAccount();
            return success(user);
        }
        if (user == null) {
            return failure(404, "User not found: " + request.getUserId());
        }
        String owner = socials.get(social);
        switch (operation) {
            case "login":
                return success(user);
            case "bind":
                if (owner != null && !owner.equals(user.id)) {
                    return failure(409, "The social account is bound to another user");
                }
                socials.put(social, user.id);
                user.sType = request.getSType();
                user.sAccount = request.getSAccount();
                return success(user);
            case "unbind":
                if (!user.id.equals(owner)) {
                    return failure(404, "The social account is not bound to this user");
                }
                socials.remove(social);
                if (user.sAccount.equals(request.getSAccount())) {
                    user.sType = "";
                    user.sAccount = "";
                }
                return success(user);
            case "update":
                if (!request.getName().isEmpty()) user.name = request.getName();
                if (!request.getIcon().isEmpty()) user.icon = request.getIcon();
                if (!request.getCountryCode().isEmpty()) user.countryCode = request.getCountryCode();
                return success(user);
            default:
                return failure(400, "Unknown operation " + operation);
        }
    }

    private void handleArchives(HttpExchange exchange) throws IOException {
        byte[] body = body(exchange);
        MessageLite response = null;
        synchronized (this) {
            switch (operation(exchange)) {
                case "fetch": {
                    Storage.StorageFetchRequest request = Storage.StorageFetchRequest.parseFrom(body);
                    Map<String, ByteString> kept = archivesOf(request.getUserId(), request.getBundleId());
                    Storage.StorageFetchResponse.Builder answer = Storage.StorageFetchResponse.newBuilder();
                    if (request.getArchiveKeysCount() == 0) {
                        answer.putAllArchive(kept);
                    }
                    for (String key : request.getArchiveKeysList()) {
                        if (kept.containsKey(key)) answer.putArchive(key, kept.get(key));
                    }
                    response = answer.build();
                    break;
                }
                case "save": {
                    Storage.StorageSaveRequest request = Storage.StorageSaveRequest.parseFrom(body);
                    archivesOf(request.getUserId(), request.getBundleId()).putAll(request.getArchiveMap());
                    break;
                }
                case "delete": {
                    Storage.StorageDeleteRequest request = Storage.StorageDeleteRequest.parseFrom(body);
                    for (String key : request.getArchiveKeysList()) {
                        archivesOf(request.getUserId(), request.getBundleId()).remove(key);
                    }
                    break;
                }
                case "fetchindex": {
                    Storage.StorageFetchIndexRequest request = Storage.StorageFetchIndexRequest.parseFrom(body);
                    Storage.StorageFetchIndexResponse.Builder answer = Storage.StorageFetchIndexResponse.newBuilder();
                    for (Map.Entry<String, ByteString> kept : archivesOf(request.getUserId(), request.getBundleId()).entrySet()) {
                        answer.putIndexs(kept.getKey(), (long) kept.getValue().size());
                    }
                    response = answer.build();
                    break;
                }
                default:
                    answer(exchange, 404, "Unknown operation".getBytes());
                    return;
            }
        }
        answer(exchange, 200, response == null ? new byte[0] : response.toByteArray());
    }
}
