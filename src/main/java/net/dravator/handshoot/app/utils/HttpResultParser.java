/*
 * Turns OkHttp request and response bodies into text for logging. A body is read only when its
 * content type looks textual (text, JSON, form, HTML, XML or JavaScript); otherwise a placeholder
 * message is returned. Responses are decoded from a clone of the source buffer, and gzip or zlib
 * content encodings are inflated through ZipHelper. The charset comes from Content-Type and
 * defaults to UTF-8.
 */
package net.dravator.handshoot.app.utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * <列表响应结果解析辅助类>
 */
public class HttpResultParser {

    /**
     * 根据Content-Type获取编码格式
     */
    public static String convertCharset(Charset charset) {
        // When a '[' is present, returns the text between it and the last character, e.g.
        // "x[UTF-8]" gives "UTF-8"; otherwise returns the string unchanged.
        String s = charset.toString();
        int i = s.indexOf("[");
        if (i == -1) {
            return s;
        }
        return s.substring(i + 1, s.length() - 1);
    }

    public static String getTag(Request request, String message) {

        return String.format(" [%s] 「 %s 」>>> %s", request.method(), request.url().toString(), message);
    }

    /**
     * textOrJson, html, xml, javascript ...etc
     * parse them or not?
     */
    public static boolean isParseable(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }

        String content = mediaType.toString().toLowerCase();

        // Matching is by substring on the whole lowercased media type, parameters included, so
        // "application/json; charset=utf-8" passes through isJson.
        if (content.contains("text")
                || isJson(mediaType)
                || isForm(mediaType)
                || isHtml(mediaType)
                || isXml(mediaType)
                || isJavascript(mediaType)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isForm(MediaType mediaType) {
        // Unlike isParseable, these helpers do not check for null; a null media type throws on
        // toString.
        String content = mediaType.toString().toLowerCase();
        if (content.contains("x-www-form-urlencoded")){
            return true;
        }
        return false;
    }

    public static boolean isJson(MediaType mediaType) {
        String content = mediaType.toString().toLowerCase();
        if (content.contains("json")){
            return true;
        }
        return false;
    }

    public static boolean isXml(MediaType mediaType) {
        String content = mediaType.toString().toLowerCase();
        if (content.contains("xml")){
            return true;
        }
        return false;
    }

    public static boolean isHtml(MediaType mediaType) {
        String content = mediaType.toString().toLowerCase();
        if (content.contains("html")){
            return true;
        }
        return false;
    }

    public static boolean isJavascript(MediaType mediaType) {
        String content = mediaType.toString().toLowerCase();
        if (content.contains("x-javascript")){
            return true;
        }
        return false;
    }


    /**
     * Parse params data.
     */
    public static String parseParams(RequestBody requestBody) throws UnsupportedEncodingException {
        // The same placeholder is returned when reading fails with any exception.
        if (requestBody == null || !isParseable(requestBody.contentType())) {
            return "This params isn't parsed";
        }

        try {
            Buffer sink = new Buffer();
            // Writes the whole body into an in-memory buffer, which is then decoded in one go.
            requestBody.writeTo(sink);
            Charset mCharset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // charset(default) returns the charset parameter from Content-Type, or UTF-8 when
                // there is none.
                mCharset = contentType.charset(mCharset);
            }
            return sink.readString(mCharset);
        } catch (Exception e) {
            return "This params isn't parsed";
        }
    }

    /**
     * Parse response.
     */
    public static String parseContent(ResponseBody body, String encoding, Buffer clone) {
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        // Content-Encoding is compared ignoring case; any other value, null included, decodes the
        // bytes directly.
        if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
            return ZipHelper.decompressForGzip(clone.readByteArray(), convertCharset(charset));
        } else if (encoding != null && encoding.equalsIgnoreCase("zlib")) {
            return ZipHelper.decompressToStringForZlib(clone.readByteArray(), convertCharset(charset));
        }
        return clone.readString(charset);
    }


    /**
     * print result
     */
    public static String printResult(Request request, Response response, boolean logResultContent) throws IOException {
        //读取服务器返回的结果
        ResponseBody responseBody = response.body();
        // Placeholder returned for non-textual types, and kept if reading throws an IOException.
        String bodyString = "can not parse this result, check url: " + request.url().toString();
        if (!isParseable(responseBody.contentType())) {
            return bodyString;
        }

        try {
            BufferedSource source = responseBody.source();
            // Asking for Long.MAX_VALUE bytes buffers the whole body; it returns false at end of
            // stream, after which buffer() holds everything read.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            String encoding = response.headers().get("Content-Encoding");

            // Decoding a clone leaves the source buffer unread, so the body can still be consumed
            // normally afterwards.
            bodyString = parseContent(responseBody, encoding, buffer.clone());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bodyString;
    }
}
