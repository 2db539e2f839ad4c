// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a device identifier service: the listener it answers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
