/*
 * Shows a camera preview and tries a QR decode on each frame; the first frame that decodes stops
 * frame delivery and passes its text, with this activity, to the static listener. The camera opens
 * when the preview surface is created and is released when it is destroyed.
 */
package com.ralvolor.zxing;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralvolor.business.R;

/**
 * 扫码页：相机预览，每一帧用 zxing 识别，识别出后停止识别并交给 listener
 */
public class QrScanActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Set by QrCodeHelper.scan before this screen starts; being static, it is shared by every
     * instance.
     */
    static QrCodeListener listener;
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        ((SurfaceView) findViewById(R.id.surface_preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Any exception while opening the camera or starting the preview shows a toast and
            // closes the screen.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview; the frame bytes keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Removing the callback before stopping and releasing keeps frames from reaching a
        // released camera; the null makes a later call skip this block.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The default preview format is NV21, whose first width*height bytes are luminance; the
        // source reads that plane over the whole frame, e.g. 307200 bytes for 640x480.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // ReaderException also covers checksum and format failures, so a frame with an
            // unreadable code is skipped too.
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            camera.setPreviewCallback(null);
            listener.result(text, this);
        } catch (ReaderException e) {
            // 这一帧没有二维码，等下一帧
        }
    }
}
