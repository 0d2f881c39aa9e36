// Stand-in for the ZXing QR scanner view (AAR-only library): c(int) starts the camera, d() stops it; a scan handed in by scan(text) goes once to the result handler.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import scanner.ScanResult;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(ScanResult rawResult);
    }

    private ResultHandler resultHandler;
    private boolean cameraStarted;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    // start camera
    public void c(int cameraId) {
        cameraStarted = true;
    }

    // stop camera
    public void d() {
        cameraStarted = false;
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    // a code read by the camera; the handler gets it once and must be set again for the next scan
    public boolean scan(String text) {
        if (!cameraStarted || resultHandler == null) {
            return false;
        }
        ResultHandler handler = resultHandler;
        resultHandler = null;
        handler.handleResult(new ScanResult(text));
        return true;
    }
}
