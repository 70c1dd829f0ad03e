// Stand-in for Matisse's IncapableCause, which the Maven registry does not serve: why a filter turns an item down.
// The stand-in shows every cause as a toast, whatever form is asked for.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    private final String message;

    public IncapableCause(int form, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
