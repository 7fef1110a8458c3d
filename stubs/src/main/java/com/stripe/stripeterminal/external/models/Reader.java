// Stand-in for the card-reader SDK's reader.
package com.stripe.stripeterminal.external.models;

public class Reader {
    private final String serialNumber;

    public Reader(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
