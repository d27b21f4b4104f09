/*
 * Inherits PushService without overriding anything, so it behaves exactly like its parent.
 */
package com.nornevan.jiangxiannews.service;

import com.igexin.sdk.PushService;

public class MyPushService extends PushService {
}
