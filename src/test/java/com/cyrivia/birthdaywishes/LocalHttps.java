/*
 * Starts an HTTPS server for a given host name. keytool makes a fresh EC key pair and self-signed
 * certificate for that host. One TLS context serves that certificate and trusts only it, and it
 * becomes the default for HttpsURLConnection. The caller registers handlers, starts the server and
 * stops it.
 */
package com.cyrivia.birthdaywishes;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * An HTTPS server on this machine's port 443 for a host that the test hosts file (surefire's argLine) maps to
 * 127.0.0.1, with a self-signed certificate made by the JDK's keytool, which HTTPS connections then trust.
 */
public final class LocalHttps {

    public static HttpsServer create(String host) throws Exception {
        char[] password = "changeit".toCharArray();
        // createTempFile only reserves a unique name; the empty file is removed so that keytool
        // creates the keystore there itself.
        File store = File.createTempFile(host, ".p12");
        store.delete();
        // The SAN entry lets the client's hostname check accept the certificate for this host; a
        // non-zero exit from keytool is turned into an exception.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", host,
                "-keyalg", "EC", "-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "changeit").inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        // The keystore is now held in memory, so the file is no longer needed.
        store.delete();
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        // The trust store holds only this certificate, so from here on HttpsURLConnection in this
        // JVM accepts this server and no other.
        trusted.setCertificateEntry(host, keys.getCertificate(host));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // Port 443 on the loopback address is the default HTTPS port for URLs that give none; a
        // backlog of 0 leaves the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        return server;
    }
}
