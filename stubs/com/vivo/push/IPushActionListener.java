// Stand-in for vivo push's IPushActionListener, which the Maven registry does not serve: the state code of a push call.
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
