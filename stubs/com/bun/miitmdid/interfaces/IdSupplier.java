// Stand-in for the MSA OAID SDK's IdSupplier, which the Maven registry does not serve: the device ids the SDK found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
