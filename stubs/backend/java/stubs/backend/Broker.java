// Stand-in for the cloud's MQTT broker: a local mosquitto over TLS (self-signed certificate made at start, trusted
// through javax.net.ssl.trustStore), on a free port in a temp dir, stopped when the JVM exits; plus the server's client.
package stubs.backend;

import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.eclipse.paho.client.mqttv3.*;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import static java.nio.charset.StandardCharsets.UTF_8;

class Broker {
    private static final Pattern CONN = Pattern.compile("New client connected from \\S+ as (\\S+) "),
            GONE = Pattern.compile("(?:Client|Socket error on client) (\\S+?),? (?:disconnected|closed its connection)"),
            SUB = Pattern.compile("(\\S+) \\d (\\S+)");
    final int port;
    final String host = InetAddress.getLoopbackAddress().getHostAddress();
    /** Connected client ids, each with the topics it subscribed, as the broker logs them. */
    final Map<String, Set<String>> clients = new ConcurrentHashMap<>();
    /** Messages clients published on topics the server listens to, as "topic payload". */
    final List<String> received = new CopyOnWriteArrayList<>();
    private final MqttClient client;

    Broker(String... listen) throws Exception {
        Path dir = Files.createTempDirectory("broker");
        char[] pw = "broker".toCharArray();
        Path ks = dir.resolve("broker.p12"), ts = dir.resolve("trust.p12");
        Process kt = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", ks.toString(),
                "-storetype", "PKCS12", "-storepass", "broker", "-alias", "b", "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=localhost", "-ext", "san=ip:" + host + ",dns:localhost", "-validity", "30").redirectErrorStream(true).start();
        kt.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (kt.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore k = KeyStore.getInstance("PKCS12"), t = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) { k.load(in, pw); }
        Certificate cert = k.getCertificate("b");
        Files.writeString(dir.resolve("cert.pem"), pem("CERTIFICATE", cert.getEncoded()));
        Files.writeString(dir.resolve("key.pem"), pem("PRIVATE KEY", k.getKey("b", pw).getEncoded()));
        t.load(null, null);
        t.setCertificateEntry("broker", cert);
        try (OutputStream out = Files.newOutputStream(ts)) { t.store(out, pw); }
        System.setProperty("javax.net.ssl.trustStore", ts.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "broker");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = s.getLocalPort(); }
        Files.writeString(dir.resolve("mosquitto.conf"), "user " + System.getProperty("user.name") + "\nlistener " + port + " " + host + "\nallow_anonymous true\npersistence false\n"
                + "certfile " + dir.resolve("cert.pem") + "\nkeyfile " + dir.resolve("key.pem")
                + "\nlog_dest stderr\nlog_type notice\nlog_type subscribe\nlog_timestamp false\n");
        String bin = Files.isExecutable(Path.of("/usr/sbin/mosquitto")) ? "/usr/sbin/mosquitto" : "mosquitto";
        Process p = new ProcessBuilder(bin, "-c", dir.resolve("mosquitto.conf").toString()).redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            p.destroy();
            try (var f = Files.walk(dir)) { f.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); } catch (IOException ignored) { }
        }));
        Thread log = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), UTF_8))) {
                for (String l; (l = r.readLine()) != null; ) {
                    Matcher m;
                    if ((m = CONN.matcher(l)).find()) clients.put(m.group(1), ConcurrentHashMap.newKeySet());
                    else if ((m = GONE.matcher(l)).find()) clients.remove(m.group(1));
                    else if ((m = SUB.matcher(l)).matches() && clients.containsKey(m.group(1))) clients.get(m.group(1)).add(m.group(2));
                }
            } catch (IOException ignored) { }
        }, "mosquitto-log");
        log.setDaemon(true);
        log.start();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(t);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        MqttConnectOptions o = new MqttConnectOptions();
        o.setSocketFactory(ssl.getSocketFactory());
        o.setAutomaticReconnect(true);
        client = new MqttClient(url(), "server", new MemoryPersistence(), Executors.newScheduledThreadPool(4, r -> {
            Thread th = new Thread(r, "broker-client");
            th.setDaemon(true);
            return th;
        }));
        for (int i = 0; !client.isConnected(); i++) {
            try {
                client.connect(o);
            } catch (MqttException e) {
                if (i > 50 || !p.isAlive()) throw new IOException("mosquitto did not start", e);
                Thread.sleep(100);
            }
        }
        for (String topic : listen) client.subscribe(topic, 1, (tp, m) -> received.add(tp + " " + new String(m.getPayload(), UTF_8)));
    }

    String url() {
        return "ssl://" + host + ":" + port;
    }

    void publish(String topic, String payload) {
        try {
            client.publish(topic, payload.getBytes(UTF_8), 1, false);
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n" + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(der) + "\n-----END " + type + "-----\n";
    }
}
