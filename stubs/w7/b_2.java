// Stand-in for the ping tool's single ping result (AAR-only library): a() the address, b() the time taken in ms (0 when no reply).
package w7;

import java.net.InetAddress;

public class b_2 {

    private final InetAddress address;
    private final float timeTaken;

    public b_2(InetAddress address, float timeTaken) {
        this.address = address;
        this.timeTaken = timeTaken;
    }

    public InetAddress a() {
        return address;
    }

    public float b() {
        return timeTaken;
    }
}
