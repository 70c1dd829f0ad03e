// Stand-in for the Aliyun player's UrlSource, which the Maven registry does not serve: what to play, a URL or a path.
package com.aliyun.player.source;

public class UrlSource {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
