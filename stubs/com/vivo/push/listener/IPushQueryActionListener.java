// Stand-in for vivo push's IPushQueryActionListener, which the Maven registry does not serve: the answer to a query.
package com.vivo.push.listener;

public interface IPushQueryActionListener {

    void onSuccess(String result);

    void onFail(int errorCode);
}
