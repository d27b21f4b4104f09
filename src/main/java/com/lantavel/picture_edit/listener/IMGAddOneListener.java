/*
 * Callback with one no-argument method, addOneClick, for implementers to react to.
 */
package com.lantavel.picture_edit.listener;

public interface IMGAddOneListener {
    void addOneClick();
}
