// Stand-in for the ping tool's single ping result (AAR-only library): a() the address.
package w7;

import java.net.InetAddress;

public class b_2 {

    private final InetAddress address;

    public b_2(InetAddress address) {
        this.address = address;
    }

    public InetAddress a() {
        return address;
    }
}
