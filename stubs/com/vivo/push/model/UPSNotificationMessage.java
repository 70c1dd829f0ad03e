// Stand-in for vivo push's UPSNotificationMessage, which the Maven registry does not serve: a notification message.
package com.vivo.push.model;

public class UPSNotificationMessage {
}
