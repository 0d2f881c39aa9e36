// Stand-in for the network tools' single ping result (AAR-only library): the address and the time in ms (0 when no reply).
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

public class PingResult {

    private final InetAddress address;
    private final float timeTaken;

    public PingResult(InetAddress address, float timeTaken) {
        this.address = address;
        this.timeTaken = timeTaken;
    }

    public InetAddress getAddress() {
        return address;
    }

    public float getTimeTaken() {
        return timeTaken;
    }
}
