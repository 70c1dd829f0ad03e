// Stand-in for Huawei HMS push's RemoteMessage, which the Maven registry does not serve: a message from the push
// server. No server reaches this app, so none is ever made.
package com.huawei.hms.push;

public class RemoteMessage {
}
