package com.valtavo.twojevodpl.misc;

/* Lets one thread wait while another one's work (a ping) is running. */
public class ThreadControl {
    private final Object monitor = new Object();
    private boolean paused = false;

    public void pause() {
        synchronized (monitor) {
            paused = true;
        }
    }

    public void resume() {
        synchronized (monitor) {
            paused = false;
            monitor.notifyAll();
        }
    }

    public void waitIfPaused() throws InterruptedException {
        synchronized (monitor) {
            while (paused) {
                monitor.wait();
            }
        }
    }
}
