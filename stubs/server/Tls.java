// Part of the stand-in server (see StandInServer): TLS for the https hosts the code calls. At start it makes a
// self-signed certificate for those names with the JDK's keytool (in a temporary folder), serves with it, and makes
// this JVM trust it: the certificate becomes the JVM's trust store (javax.net.ssl.trustStore, read by OkHttp's
// platform trust manager) and the default SSLContext trusts it too.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

class Tls {
    private static final char[] PASSWORD = "stand-in".toCharArray();

    /** A server SSLContext whose certificate names the hosts; this JVM trusts that certificate from now on. */
    static SSLContext serverContext(String... hosts) throws IOException {
        try {
            Path dir = Files.createTempDirectory("stand-in-tls");
            dir.toFile().deleteOnExit();
            Path keys = dir.resolve("server.p12");
            StringBuilder san = new StringBuilder();
            for (String host : hosts) {
                san.append(san.length() == 0 ? "SAN=" : ",").append("dns:").append(host);
            }
            List<String> command = new ArrayList<>(List.of(
                    Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                    "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=" + hosts[0], "-ext", san.toString(), "-storetype", "PKCS12",
                    "-keystore", keys.toString(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD)));
            Process keytool = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes());
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
            keys.toFile().deleteOnExit();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keys)) {
                keyStore.load(in, PASSWORD);
            }
            Certificate certificate = keyStore.getCertificate("stand-in");

            KeyStore trustStore = KeyStore.getInstance("PKCS12");
            trustStore.load(null, null);
            trustStore.setCertificateEntry("stand-in", certificate);
            Path trust = dir.resolve("trust.p12");
            try (OutputStream out = Files.newOutputStream(trust)) {
                trustStore.store(out, PASSWORD);
            }
            trust.toFile().deleteOnExit();
            System.setProperty("javax.net.ssl.trustStore", trust.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(trustStore);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, trustManagers.getTrustManagers(), null);
            SSLContext.setDefault(client);

            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, PASSWORD);
            SSLContext server = SSLContext.getInstance("TLS");
            server.init(keyManagers.getKeyManagers(), null, null);
            return server;
        } catch (GeneralSecurityException e) {
            throw new IOException("can't set up TLS: " + e.getMessage(), e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while making the certificate", e);
        }
    }
}
