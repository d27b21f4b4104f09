// Stand-in for AndroidVideoCache's Md5FileNameGenerator: names a cached file by the MD5 of its URL, keeping the
// URL's file extension (up to four letters or digits).
package com.danikula.videocache.file;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5FileNameGenerator {

    public String generate(String url) {
        String extension = extension(url);
        String name = md5(url);
        return extension.isEmpty() ? name : name + "." + extension;
    }

    private static String extension(String url) {
        // The query and fragment are cut off before the extension is looked for;
        // AndroidVideoCache's generator looks at the whole URL.
        String path = url.split("[?#]", 2)[0];
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) {
            return "";
        }
        String extension = path.substring(dot + 1);
        return extension.length() <= 4 && extension.matches("[A-Za-z0-9]+") ? extension : "";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
