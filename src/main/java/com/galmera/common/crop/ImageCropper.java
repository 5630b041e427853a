/*
 * Builds the intent that launches CropImageActivity for a result: create stores the source as data
 * and the destination as EXTRA_OUTPUT, start sends it with REQUEST_CROP, and getResultUri reads
 * the destination back from the returned intent.
 */
package com.galmera.common.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片裁剪：把选中的图片裁成正方形写到目标地址，结果以请求码 6709 返回
 */
public class ImageCropper {

    public static final int REQUEST_CROP = 6709;

    private final Intent intent = new Intent();

    private ImageCropper(Uri source, Uri destination) {
        intent.setData(source);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static ImageCropper create(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    /** 裁剪为正方形（唯一支持的形状） */
    public ImageCropper configure() {
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, CropImageActivity.class);
        // The caller's onActivityResult sees this request code and can pass the data intent to
        // getResultUri.
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getResultUri(Intent result) {
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }
}
