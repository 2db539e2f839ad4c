// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a device identifier service: the ids it hands over.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
