package net.dravator.handshoot.app.base.webview;

import androidx.core.content.FileProvider;

/**
 * 网页拍照使用的FileProvider
 */
public class WebTakeImageProvider extends FileProvider {
}
