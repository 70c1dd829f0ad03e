// Stand-in for HeyTap (OPPO) push's DataMessage, which the Maven registry does not serve: a pushed data message.
package com.heytap.msp.push.mode;

public class DataMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "DataMessage{content=" + content + '}';
    }
}
