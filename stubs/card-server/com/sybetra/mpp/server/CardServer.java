// Stand-in for the card platform's token management server (the mpp URL the push-provisioning
// requests name), which can't be had here. It serves the same paths over HTTPS on 127.0.0.1 with a
// self-signed certificate made at start (keytool), and keeps its state in memory: the issuer's
// cards with their card secrets, the token ids it made per wallet, token requestors and assets.
// start() also sets the settings that point the app at it: fibank.mpp.url and the API key
// (fibank.mpp.apiKeyId, fibank.mpp.apiSecret), and makes this JVM trust the certificate.
// The opaque payment card it hands out is Base64 JSON holding the token reference id, which the
// tap-and-pay stand-in reads as the wallet's token id.
package com.sybetra.mpp.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class CardServer {

    public static final String API_KEY_ID = "fibank-test-key";
    public static final String API_SECRET_HEX = "000102030405060708090A0B0C0D0E0F";

    private static final String BASE_PATH = "/mpp/tokenmanage/v1/";
    private static final char[] STORE_PASSWORD = "card-server".toCharArray();

    private static final class Card {
        final String cardId;
        final String cardSecret;
        final String pan;
        final Map<String, String> tokenIdByWallet = new LinkedHashMap<>();

        Card(String cardId, String cardSecret, String pan) {
            this.cardId = cardId;
            this.cardSecret = cardSecret;
            this.pan = pan;
        }

        String network() {
            switch (pan.charAt(0)) {
                case '4':
                    return "VISA";
                case '3':
                    return "AMEX";
                case '6':
                    return "MAESTRO";
                default:
                    return "MASTERCARD";
            }
        }

        String lastFour() {
            return pan.substring(pan.length() - 4);
        }
    }

    private final Map<String, Card> cards = new ConcurrentHashMap<>();
    private final Map<String, String> assets = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpsServer server;

    private static CardServer running;

    /**
     * Starts one server for this JVM (later calls return it) and points the app at it.
     */
    public static synchronized CardServer start() throws Exception {
        if (running == null) {
            CardServer cardServer = new CardServer();
            cardServer.open();
            running = cardServer;
        }
        System.setProperty("fibank.mpp.url", running.url());
        System.setProperty("fibank.mpp.apiKeyId", API_KEY_ID);
        System.setProperty("fibank.mpp.apiSecret", API_SECRET_HEX);
        return running;
    }

    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Registers one of the issuer's cards: the card id the app sends, the secret the bank gave out
     * for it, and its PAN or its mask ("5168 **** **** 1234": the network follows from the first
     * digit, the last four are the card's).
     */
    public void addCard(String cardId, String cardSecret, String pan) {
        cards.put(cardId, new Card(cardId, cardSecret, pan));
    }

    public void addAsset(String assetId, String text) {
        assets.put(assetId, text);
    }

    private void open() throws Exception {
        File keyStoreFile = File.createTempFile("card-server", ".p12");
        keyStoreFile.delete();
        keyStoreFile.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", keyStoreFile.getPath(), "-storetype", "PKCS12", "-storepass", new String(STORE_PASSWORD),
                "-alias", "card-server", "-keyalg", "EC", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "30")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, STORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, STORE_PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keyStore);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext(BASE_PATH, this::handle);
        server.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String traceId = exchange.getRequestHeaders().getFirst("Mea-Trace-Id");
        if (traceId != null) {
            exchange.getResponseHeaders().add("Mea-Trace-Id", traceId);
        }
        JsonObject response;
        int status = 200;
        try {
            String headerError = checkHeaders(traceId, exchange.getRequestHeaders().getFirst("Mea-Api-Key-Id"),
                    exchange.getRequestHeaders().getFirst("Mea-Secret"));
            if (headerError != null) {
                status = 401;
                response = error(headerError, "Request headers rejected.");
            } else {
                String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
                JsonObject body = "POST".equals(exchange.getRequestMethod())
                        ? JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                        : new JsonObject();
                response = answer(path, body);
                if (response.has("error")) {
                    status = 400;
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            response = error("INTERNAL_SERVER_ERROR", String.valueOf(e.getMessage()));
        }
        byte[] bytes = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Mea-Secret must be the AES/CBC encryption (zero IV) of "traceId#apiKeyId" under the API secret.
     */
    private String checkHeaders(String traceId, String apiKeyId, String secret) {
        if (traceId == null || traceId.isEmpty()) {
            return "MEA_TRACE_ID_HEADER_IS_MISSING";
        }
        if (apiKeyId == null || apiKeyId.isEmpty()) {
            return "MEA_API_KEY_ID_HEADER_IS_MISSING";
        }
        if (!API_KEY_ID.equals(apiKeyId)) {
            return "MEA_API_KEY_ID_HEADER_INVALID_VALUE";
        }
        if (secret == null || secret.isEmpty()) {
            return "MEA_SECRET_HEADER_IS_MISSING";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hex(API_SECRET_HEX), "AES"), new IvParameterSpec(new byte[16]));
            byte[] expected = cipher.doFinal((traceId + "#" + apiKeyId).getBytes(StandardCharsets.UTF_8));
            if (!java.util.Arrays.equals(expected, hex(secret))) {
                return "MEA_SECRET_HEADER_INVALID_VALUE";
            }
        } catch (Exception e) {
            return "MEA_SECRET_HEADER_INVALID_VALUE";
        }
        return null;
    }

    private JsonObject answer(String path, JsonObject body) {
        if (path.startsWith("assets/")) {
            String text = assets.get(path.substring("assets/".length()));
            if (text == null) {
                return error("ASSET_NOT_FOUND", "Unknown asset.");
            }
            JsonObject content = new JsonObject();
            content.addProperty("type", "text/plain");
            content.addProperty("data", Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
            JsonArray contents = new JsonArray();
            contents.add(content);
            JsonObject data = new JsonObject();
            data.add("mediaContents", contents);
            return data(data);
        }
        switch (path) {
            case "googlepay/tokenizationdata/secret":
            case "samsungpay/tokenizationdata/secret":
                return tokenizationData(body);
            case "googlepay/tokens/secret":
            case "samsungpay/tokens/secret":
                return tokens(body);
            case "tokenizationreceipt/secret":
                return receipt(body);
            case "tokenrequestors":
                return tokenRequestors(body);
            default:
                return error("NOT_FOUND", "Unknown path " + path);
        }
    }

    private Card card(JsonObject body) {
        Card card = cards.get(string(body, "cardId"));
        if (card == null || !card.cardSecret.equals(string(body, "cardSecret"))) {
            return null;
        }
        return card;
    }

    private JsonObject tokenizationData(JsonObject body) {
        Card card = card(body);
        if (card == null) {
            return cardError();
        }
        String walletId = string(body, "walletId");
        String tokenId;
        synchronized (card) {
            tokenId = card.tokenIdByWallet.computeIfAbsent(walletId, w -> UUID.randomUUID().toString().replace("-", ""));
        }
        JsonObject opaque = new JsonObject();
        opaque.addProperty("tokenReferenceId", tokenId);
        opaque.addProperty("cardId", card.cardId);
        opaque.addProperty("walletId", walletId);
        opaque.addProperty("deviceId", string(body, "deviceId"));

        JsonObject data = cardData(card);
        data.addProperty("opaquePaymentCard",
                Base64.getEncoder().encodeToString(gson.toJson(opaque).getBytes(StandardCharsets.UTF_8)));
        return data(data);
    }

    private JsonObject tokens(JsonObject body) {
        Card card = card(body);
        return card == null ? cardError() : data(cardData(card));
    }

    private JsonObject cardData(Card card) {
        JsonObject data = new JsonObject();
        data.addProperty("paymentNetwork", card.network());
        data.addProperty("lastFourDigits", card.lastFour());
        JsonArray tokens = new JsonArray();
        synchronized (card) {
            for (String tokenId : card.tokenIdByWallet.values()) {
                tokens.add(tokenId);
            }
        }
        data.add("tokens", tokens);
        return data;
    }

    private JsonObject receipt(JsonObject body) {
        Card card = card(body);
        if (card == null) {
            return cardError();
        }
        String requestorId = string(body, "tokenRequestorId");
        String[] requestor = requestor(requestorId);
        if (requestor == null) {
            return error("VALIDATION_FAILED", "Unknown token requestor.");
        }
        JsonObject method = new JsonObject();
        method.addProperty("type", "WEB");
        method.addProperty("uri", requestor[4]);
        JsonArray methods = new JsonArray();
        methods.add(method);
        JsonObject data = new JsonObject();
        data.addProperty("receipt", UUID.randomUUID().toString());
        data.add("availablePushMethods", methods);
        return data(data);
    }

    /**
     * id, name, type, consumer-facing name, push URI, account range prefixes.
     */
    private static final String[][] REQUESTORS = {
            {"90000000001", "Shop Wallet", "WALLET", "Shop Wallet", "https://wallet.example/push", "4,5"},
            {"90000000002", "Travel Shop", "MERCHANT", "Travel Shop", "https://travel.example/push", "5"},
    };

    private static String[] requestor(String id) {
        for (String[] requestor : REQUESTORS) {
            if (requestor[0].equals(id)) {
                return requestor;
            }
        }
        return null;
    }

    private JsonObject tokenRequestors(JsonObject body) {
        if (!body.has("accountRanges") || body.getAsJsonArray("accountRanges").size() == 0) {
            return error("VALIDATION_FAILED", "Account ranges are missing.");
        }
        List<String> ranges = new ArrayList<>();
        body.getAsJsonArray("accountRanges").forEach(range -> ranges.add(range.getAsString()));
        JsonArray list = new JsonArray();
        for (String[] requestor : REQUESTORS) {
            boolean matches = false;
            for (String prefix : requestor[5].split(",")) {
                for (String range : ranges) {
                    matches |= range.startsWith(prefix);
                }
            }
            if (matches) {
                JsonObject item = new JsonObject();
                item.addProperty("tokenRequestorId", requestor[0]);
                item.addProperty("name", requestor[1]);
                item.addProperty("tokenRequestorType", requestor[2]);
                item.addProperty("consumerFacingEntityName", requestor[3]);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("tokenRequestors", list);
        return data(data);
    }

    private static JsonObject cardError() {
        JsonObject field = new JsonObject();
        field.addProperty("field", "cardSecret");
        field.addProperty("message", "does not match the card");
        JsonArray fields = new JsonArray();
        fields.add(field);
        JsonObject response = error("VALIDATION_FAILED", "Card not found.");
        response.getAsJsonObject("error").add("fieldErrors", fields);
        return response;
    }

    private static JsonObject data(JsonObject data) {
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    private static JsonObject error(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        JsonObject response = new JsonObject();
        response.add("error", error);
        return response;
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
