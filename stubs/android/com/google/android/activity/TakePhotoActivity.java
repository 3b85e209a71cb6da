// Stand-in for com.google.android.activity.TakePhotoActivity of a camera library not served by
// Maven Central. It hands the job to the framework's own camera screen (CameraActivity) for one
// photo and returns RESULT_OK with the photo's path as extra "result", the starting intent's
// extras (e.g. "position") echoed; RESULT_CANCELED when no photo was taken.
package com.google.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.camera.CameraActivity;
import com.telvolia.mcsappframework.entity.TakePhotoParam;

import java.util.ArrayList;

public class TakePhotoActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            return;
        TakePhotoParam photoParam = new TakePhotoParam();
        photoParam.setMaxMember(1);
        CameraParam cameraParam = (CameraParam) getIntent().getSerializableExtra("CameraParam");
        if (cameraParam != null) {
            photoParam.setPicHight((int) cameraParam.getPicHight());
            photoParam.setPicQuality(cameraParam.getPicQuality());
            photoParam.setWatermark(cameraParam.getWatermark());
        }
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("TakePhotoParam", photoParam);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra("results");
        if (paths == null || paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = getIntent();
            result.putExtra("result", paths.get(0));
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
