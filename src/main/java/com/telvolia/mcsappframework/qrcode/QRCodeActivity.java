package com.telvolia.mcsappframework.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans one QR/bar code with the camera and returns RESULT_OK with the text as extra "results"
 * (a one-item string list). The starting intent's extras come back too; when it sent "position",
 * the text is also in extra "result".
 */
public class QRCodeActivity extends Activity implements BarcodeCallback {
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barcodeView = new DecoratedBarcodeView(this);
        setContentView(barcodeView);
        barcodeView.decodeSingle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        ArrayList<String> results = new ArrayList<String>();
        results.add(result.getText());
        Intent intent = getIntent();
        intent.putStringArrayListExtra("results", results);
        if (intent.hasExtra("position"))
            intent.putExtra("result", result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
