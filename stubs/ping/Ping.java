// Stand-in for the one-shot ping tool (AAR-only library): toHost(host).setTimeout(ms).run() pings once; getTimeTaken() is the time in ms (0 when no reply).
package ping;

import java.io.IOException;
import java.net.InetAddress;

public class Ping {

    private final String host;
    private int timeout = 1000;
    private float timeTaken;

    private Ping(String host) {
        this.host = host;
    }

    public static Ping toHost(String host) {
        return new Ping(host);
    }

    public Ping setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public Ping run() throws IOException {
        InetAddress inetAddress = InetAddress.getByName(host);
        long start = System.nanoTime();
        boolean reachable = inetAddress.isReachable(timeout);
        timeTaken = reachable ? (System.nanoTime() - start) / 1000000f : 0f;
        return this;
    }

    public float getTimeTaken() {
        return timeTaken;
    }
}
