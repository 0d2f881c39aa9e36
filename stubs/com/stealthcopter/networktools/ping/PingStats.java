// Stand-in for the network tools' ping stats (AAR-only library): the address and the average time of the replies in ms (0 when none).
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

public class PingStats {

    private final InetAddress address;
    private final float averageTimeTaken;

    public PingStats(InetAddress address, float averageTimeTaken) {
        this.address = address;
        this.averageTimeTaken = averageTimeTaken;
    }

    public InetAddress getAddress() {
        return address;
    }

    public float getAverageTimeTaken() {
        return averageTimeTaken;
    }
}
