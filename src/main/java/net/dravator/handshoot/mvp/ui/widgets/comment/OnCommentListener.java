package net.dravator.handshoot.mvp.ui.widgets.comment;

/**
 * Called once per send, after the input box has closed.
 */
public interface OnCommentListener {
    /** The text the user sent, never empty. */
    void onComment(String text);
}
