// Stand-in for the payWave part of the card token platform (com.sybetra.paywave), a vendor SDK that no
// registry serves: only what GetProcessingOptionsTask calls, plain.
package com.sybetra.paywave;

/**
 * A run of bytes of a declared length.
 */
public class DataBlock {

    public final byte[] data;
    public final int length;

    public DataBlock(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public boolean validate() {
        return data != null && data.length == length;
    }
}
