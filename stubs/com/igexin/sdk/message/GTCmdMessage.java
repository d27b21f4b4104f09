// Stand-in for the Getui push SDK's command receipt (see com.igexin.sdk.PushManager).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
