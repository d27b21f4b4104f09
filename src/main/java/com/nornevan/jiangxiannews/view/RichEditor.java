/*
 * A WebView-based editor that loads a local HTML page and drives it by sending JavaScript calls to
 * an RE object on that page. Calls made before the page finishes loading are queued and flushed in
 * order from onPageFinished. Later calls run at once. Text arguments pass through JSONObject.quote
 * to become JS string literals, and colours become #RRGGBB strings. contents is updated both by
 * setHtml and by the bridge's change reports, so getHtml returns whichever came last.
 */
package com.nornevan.jiangxiannews.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 富文本编辑器：WebView 加载 assets/rich_editor.html（一个可编辑区域），样式命令交给页面里的 RE 执行；
 * 页面内容每次变化都通过 RichEditorBridge 传回，getHtml() 返回最近一次的内容。
 */
public class RichEditor extends WebView {
    private static final String EDITOR_URL = "file:///android_asset/rich_editor.html";

    /** 页面加载完之前发出的脚本，加载完后依次执行 */
    private final List<String> pending = new ArrayList<>();
    /**
     * Set in onPageFinished. Until then exec queues scripts instead of running them.
     */
    private boolean ready = false;
    /**
     * Starts as an empty string, so getHtml returns empty text before any setHtml or change
     * report.
     */
    private String contents = "";
    private OnTextChangeListener onTextChangeListener;

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        // Using webViewStyle as the default style keeps the platform's usual WebView styling when
        // inflated from XML.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // JavaScript is needed both for the RE calls and for the page to reach the bridge, which
        // it sees as RichEditorBridge.
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Set before the flush, so any exec call from here on runs directly.
                ready = true;
                for (String js : pending) {
                    // Queued scripts run in the order they were issued, and the queue is then
                    // emptied.
                    evaluateJavascript(js, null);
                }
                pending.clear();
            }
        });
        loadUrl(EDITOR_URL);
    }

    private class Bridge {
        /**
         * On API 17 and later, only methods with this annotation are visible to the page.
         */
        @JavascriptInterface
        public void onTextChange(final String html) {
            // 页面的回调在 WebView 的后台线程上，回到主线程再交给监听者
            post(new Runnable() {
                @Override
                public void run() {
                    // The listener sees the same HTML that getHtml will now return.
                    contents = html;
                    if (onTextChangeListener != null) {
                        onTextChangeListener.onTextChange(html);
                    }
                }
            });
        }
    }

    private void exec(String js) {
        if (ready) {
            evaluateJavascript(js, null);
        } else {
            pending.add(js);
        }
    }

    private static String quote(String text) {
        // Adds surrounding double quotes and escapes quotes, backslashes and control characters,
        // so the text arrives as one JS string literal.
        return JSONObject.quote(text);
    }

    private static String color(int color) {
        // Drops the alpha byte and prints six uppercase hex digits: 0xFF3366CC gives "#3366CC".
        return quote(String.format("#%06X", 0xFFFFFF & color));
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public void setHtml(String html) {
        // Updated immediately, so getHtml returns the new value before the page reports back.
        contents = html;
        exec("RE.setHtml(" + quote(html) + ");");
    }

    public String getHtml() {
        return contents;
    }

    /** 正文的纯文本（去掉标签，图片算一个字符） */
    @SuppressWarnings("deprecation")
    public String getContents() {
        // Html.fromHtml strips the tags and turns an image into a single object-replacement
        // character, which is why an image counts as one character.
        return Html.fromHtml(contents).toString().trim();
    }

    public void setEditorFontSize(int px) {
        // Sent as a CSS pixel string, such as '16px'.
        exec("RE.setBaseFontSize('" + px + "px');");
    }

    public void setEditorFontColor(int color) {
        exec("RE.setBaseTextColor(" + color(color) + ");");
    }

    public void setEditorBackgroundColor(int color) {
        // Only the WebView's own background changes; nothing is sent to the page.
        setBackgroundColor(color);
    }

    /** 内边距加在编辑区域上（px） */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // super.setPadding is not called, so the View keeps its own padding. The values go to the
        // page as CSS pixels instead.
        exec("RE.setPadding('" + left + "px','" + top + "px','" + right + "px','" + bottom + "px');");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.setPlaceholder(" + quote(placeholder) + ");");
    }

    public void focusEditor() {
        // requestFocus gives the WebView focus within the window, and RE.focus() then moves focus
        // into the page's editable area.
        requestFocus();
        exec("RE.focus();");
    }

    private void command(String command, String value) {
        // Builds RE.exec('name') or RE.exec('name',value), where value must already be a JS
        // literal. setFontSize(3) produces RE.exec('fontSize','3');
        exec("RE.exec('" + command + "'" + (value == null ? "" : "," + value) + ");");
    }

    public void setTextColor(int color) {
        // The colour arrives as a quoted #RRGGBB string.
        command("foreColor", color(color));
    }

    /** 字号 1-7 */
    public void setFontSize(int size) {
        command("fontSize", "'" + size + "'");
    }

    public void setBold() {
        command("bold", null);
    }

    public void setItalic() {
        command("italic", null);
    }

    public void setUnderline() {
        command("underline", null);
    }

    public void setStrikeThrough() {
        command("strikeThrough", null);
    }

    public void setSuperscript() {
        command("superscript", null);
    }

    public void setSubscript() {
        command("subscript", null);
    }

    public void setNumbers() {
        command("insertOrderedList", null);
    }

    public void setBullets() {
        command("insertUnorderedList", null);
    }

    public void setIndent() {
        command("indent", null);
    }

    public void setOutdent() {
        command("outdent", null);
    }

    public void setBlockquote() {
        // formatBlock takes the tag as its value, so the current block is wrapped in a blockquote.
        command("formatBlock", "'<blockquote>'");
    }

    public void setAlignLeft() {
        command("justifyLeft", null);
    }

    public void setAlignCenter() {
        command("justifyCenter", null);
    }

    public void setAlignRight() {
        command("justifyRight", null);
    }

    public void setJustify() {
        command("justifyFull", null);
    }

    public void insertImage(String url, String alt) {
        // Both arguments go through quote, so each reaches RE.insertImage as a single string
        // literal.
        exec("RE.insertImage(" + quote(url) + "," + quote(alt) + ");");
    }

    /** 插入视频：地址和封面图 */
    public void insertVedio(String url, String poster) {
        // Both the video address and the poster go through quote, in that order, to
        // RE.insertVideo.
        exec("RE.insertVideo(" + quote(url) + "," + quote(poster) + ");");
    }
}
