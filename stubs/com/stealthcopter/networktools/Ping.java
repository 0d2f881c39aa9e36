// Stand-in for the network tools' ping (AAR-only library): onAddress(address).setTimeOutMillis(ms).setTimes(count);
// doPing() pings once and returns the result, doPing(listener) pings on a background thread, telling each result, then the stats.
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Times each ping only with InetAddress.isReachable, whereas the library first tries the device's
 * ping command before falling back to isReachable, and its stats also give the minimum, maximum
 * and packet loss.
 */
public class Ping {

    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);

        void onError(Exception e);
    }

    private final String address;
    private int timeOutMillis = 1000;
    private int times = 1;

    private Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public Ping setTimes(int times) {
        this.times = times;
        return this;
    }

    public PingResult doPing() throws UnknownHostException {
        return ping(InetAddress.getByName(address));
    }

    public Ping doPing(final PingListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InetAddress inetAddress;
                float total = 0f;
                int replies = 0;
                try {
                    inetAddress = InetAddress.getByName(address);
                    for (int i = 0; i < times; i++) {
                        PingResult result = ping(inetAddress);
                        if (result.getTimeTaken() > 0f) {
                            total += result.getTimeTaken();
                            replies++;
                        }
                        listener.onResult(result);
                    }
                } catch (IOException e) {
                    listener.onError(e);
                    return;
                }
                listener.onFinished(new PingStats(inetAddress, replies > 0 ? total / replies : 0f));
            }
        }).start();
        return this;
    }

    // the time in ms, 0 when no reply came in time
    private PingResult ping(InetAddress inetAddress) {
        long start = System.nanoTime();
        boolean reachable;
        try {
            reachable = inetAddress.isReachable(timeOutMillis);
        } catch (IOException e) {
            reachable = false;
        }
        return new PingResult(inetAddress, reachable ? (System.nanoTime() - start) / 1000000f : 0f);
    }
}
