package net.dravator.handshoot.app.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Inflates compressed response bodies to text (HttpResultParser).
 */
public class ZipHelper {

    /**
     * Static helpers only.
     */
    private ZipHelper() {
    }

    /**
     * gzip bytes to a string in charsetName; null if the bytes are not valid gzip.
     */
    public static String decompressForGzip(byte[] compressed, String charsetName) {
        try {
            // Empty bytes give null too, since no gzip header can be read from them.
            return readAll(new GZIPInputStream(new ByteArrayInputStream(compressed)), charsetName);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * zlib (deflate with zlib header) bytes to a string in charsetName; null if the bytes are not
     * valid zlib.
     */
    public static String decompressToStringForZlib(byte[] compressed, String charsetName) {
        try {
            return readAll(new InflaterInputStream(new ByteArrayInputStream(compressed)), charsetName);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Closes the stream either way. A charset name the platform doesn't know throws
     * UnsupportedEncodingException, an IOException, so the public methods also return null for it.
     */
    private static String readAll(InputStream in, String charsetName) throws IOException {
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString(charsetName);
        }
    }
}
