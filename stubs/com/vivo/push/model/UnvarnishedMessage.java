// Stand-in for vivo push's UnvarnishedMessage, which the Maven registry does not serve: a pass-through message.
package com.vivo.push.model;

public class UnvarnishedMessage {

    private String message;

    public String getMessage() {
        return message;
    }

}
