/*
 * Crops the image at the intent's data URI to its largest centred square and saves it as JPEG to
 * the EXTRA_OUTPUT URI, all within onCreate. On success the launching intent, still holding
 * EXTRA_OUTPUT, is returned with RESULT_OK; on any exception the result stays cancelled. The
 * activity finishes either way.
 */
package com.galmera.common.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁剪页：取图片中央最大的正方形，存为 JPEG，返回 RESULT_OK 与目标地址
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri destination = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            Bitmap source = BitmapFactory.decodeStream(in);
            in.close();
            int side = Math.min(source.getWidth(), source.getHeight());
            // A 400×300 image gives side 300, cut from x = 50, y = 0.
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                    (source.getHeight() - side) / 2, side, side);
            OutputStream out = getContentResolver().openOutputStream(destination);
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_OK, getIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
