// Stand-in for AndroidVideoCache's HttpProxyCacheServer: a small HTTP proxy on the loopback address. A player given
// getProxyUrl(url) plays the remote file through it while the proxy saves the whole file under its md5 name; once
// saved, getProxyUrl hands out the file itself. The oldest files go when the folder passes 512 MB.
package com.danikula.videocache;

import android.content.Context;
import android.util.Log;

import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";

    private final File mCacheRoot;
    private final long mMaxCacheSize;
    private final Md5FileNameGenerator mNames = new Md5FileNameGenerator();
    private ServerSocket mServerSocket;

    private HttpProxyCacheServer(Builder builder) {
        mCacheRoot = builder.cacheRoot;
        mMaxCacheSize = builder.maxCacheSize;
    }

    /** The saved file's path if the URL is cached, else the proxy's URL for it (the URL itself if the proxy can't start). */
    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return cached.getAbsolutePath();
        }
        try {
            ServerSocket socket = start();
            return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/"
                    + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            Log.w(TAG, "proxy not started, playing " + url + " directly", e);
            return url;
        }
    }

    private File cacheFile(String url) {
        return new File(mCacheRoot, mNames.generate(url));
    }

    private synchronized ServerSocket start() throws IOException {
        if (mServerSocket == null || mServerSocket.isClosed()) {
            final ServerSocket socket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket client = socket.accept();
                        Thread serve = new Thread(() -> serve(client), "video-cache-client");
                        serve.setDaemon(true);
                        serve.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "video-cache-proxy");
            accept.setDaemon(true);
            accept.start();
            mServerSocket = socket;
        }
        return mServerSocket;
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            String range = null;
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase(Locale.ROOT).startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File file = cacheFile(url);
            if (file.exists()) {
                serveFile(file, range, socket.getOutputStream());
            } else {
                serveRemote(url, range, file, socket.getOutputStream());
            }
        } catch (IOException e) {
            Log.w(TAG, "proxy request failed", e);
        }
    }

    private void serveFile(File file, String range, OutputStream out) throws IOException {
        long length = file.length();
        long start = 0;
        if (range != null && range.startsWith("bytes=")) {
            String first = range.substring(6).split("-", 2)[0].trim();
            start = first.isEmpty() ? 0 : Math.min(Long.parseLong(first), length);
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        StringBuilder head = new StringBuilder(range == null ? "HTTP/1.1 200 OK\r\n" : "HTTP/1.1 206 Partial Content\r\n")
                .append("Content-Type: ").append(type == null ? "application/octet-stream" : type).append("\r\n")
                .append("Accept-Ranges: bytes\r\n")
                .append("Content-Length: ").append(length - start).append("\r\n");
        if (range != null) {
            head.append("Content-Range: bytes ").append(start).append('-').append(length - 1).append('/').append(length).append("\r\n");
        }
        out.write(head.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.US_ASCII));
        try (RandomAccessFile data = new RandomAccessFile(file, "r")) {
            data.seek(start);
            byte[] buffer = new byte[8192];
            for (int read = data.read(buffer); read > 0; read = data.read(buffer)) {
                out.write(buffer, 0, read);
            }
        }
        out.flush();
    }

    /** Streams the origin's answer to the player; a whole-file answer (200) is saved on the way, even if the player leaves. */
    private void serveRemote(String url, String range, File file, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        int code = connection.getResponseCode();
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(' ')
                .append(connection.getResponseMessage() == null ? "" : connection.getResponseMessage()).append("\r\n");
        for (String name : new String[]{"Content-Type", "Content-Length", "Content-Range", "Accept-Ranges"}) {
            String value = connection.getHeaderField(name);
            if (value != null) {
                head.append(name).append(": ").append(value).append("\r\n");
            }
        }
        byte[] headBytes = head.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.US_ASCII);
        boolean clientOpen = write(out, headBytes, headBytes.length);
        boolean save = code == HttpURLConnection.HTTP_OK;
        File part = new File(mCacheRoot, file.getName() + ".download");
        long expected = connection.getContentLengthLong();
        long total = 0;
        InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (save) {
            mCacheRoot.mkdirs();
        }
        try (InputStream source = body; OutputStream saved = save ? new FileOutputStream(part) : null) {
            byte[] buffer = new byte[8192];
            for (int read = source == null ? -1 : source.read(buffer); read > 0; read = source.read(buffer)) {
                if (clientOpen) {
                    clientOpen = write(out, buffer, read);
                }
                if (saved != null) {
                    saved.write(buffer, 0, read);
                    total += read;
                } else if (!clientOpen) {
                    break;
                }
            }
        } finally {
            connection.disconnect();
        }
        // This stub keeps only a complete 200 answer and deletes an unfinished .download file. The
        // library keeps the .download file and goes on filling it on later requests.
        if (save && (expected < 0 || total == expected) && part.renameTo(file)) {
            trim();
        } else {
            part.delete();
        }
    }

    private static boolean write(OutputStream out, byte[] bytes, int count) {
        try {
            out.write(bytes, 0, count);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized void trim() {
        File[] files = mCacheRoot.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && size > mMaxCacheSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1; c = in.read()) {
            if (c == '\n') {
                int end = line.length();
                return end > 0 && line.charAt(end - 1) == '\r' ? line.substring(0, end - 1) : line.toString();
            }
            line.append((char) c);
        }
        return line.length() == 0 ? null : line.toString();
    }

    public static final class Builder {
        private File cacheRoot;
        /**
         * The limit is fixed in this stub; the library's Builder also lets it be set through
         * maxCacheSize.
         */
        private final long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
