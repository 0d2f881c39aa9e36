// Stand-in for the ping tool (AAR-only library): j(address).m(timeout ms).n(count).h(listener) pings on a background thread, telling each result, then the stats.
package v7;

import java.io.IOException;
import java.net.InetAddress;

public class b_2 {

    public interface b_3 {
        void onResult(w7.b_2 pingResult);

        void onFinished(w7.c_2 pingStats);

        void onError(Exception e);
    }

    private final String address;
    private int timeOutMillis = 1000;
    private int times = 1;

    private b_2(String address) {
        this.address = address;
    }

    public static b_2 j(String address) {
        return new b_2(address);
    }

    public b_2 m(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public b_2 n(int times) {
        this.times = times;
        return this;
    }

    public b_2 h(final b_3 listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InetAddress inetAddress;
                float total = 0f;
                int replies = 0;
                try {
                    inetAddress = InetAddress.getByName(address);
                    for (int i = 0; i < times; i++) {
                        long start = System.nanoTime();
                        boolean reachable = inetAddress.isReachable(timeOutMillis);
                        float timeTaken = reachable ? (System.nanoTime() - start) / 1000000f : 0f;
                        if (reachable) {
                            total += timeTaken;
                            replies++;
                        }
                        listener.onResult(new w7.b_2(inetAddress));
                    }
                } catch (IOException e) {
                    listener.onError(e);
                    return;
                }
                listener.onFinished(new w7.c_2(inetAddress, replies > 0 ? total / replies : 0f));
            }
        }).start();
        return this;
    }
}
