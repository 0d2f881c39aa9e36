// Stand-in for the ping tool's stats (AAR-only library): a() the address, b() the average time of the replies in ms (0 when none).
package w7;

import java.net.InetAddress;

public class c_2 {

    private final InetAddress address;
    private final float averageTime;

    public c_2(InetAddress address, float averageTime) {
        this.address = address;
        this.averageTime = averageTime;
    }

    public InetAddress a() {
        return address;
    }

    public float b() {
        return averageTime;
    }
}
