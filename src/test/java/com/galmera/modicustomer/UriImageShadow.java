package com.galmera.modicustomer;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import java.io.InputStream;

/**
 * Part of the phone: Robolectric's native ImageDecoder (nativeruntime 1.0.19) can't read file
 * sources, so ImageView.setImageURI decodes the image with BitmapFactory, as a device shows it.
 */
@Implements(ImageView.class)
public class UriImageShadow extends ShadowView {

    @RealObject
    private ImageView realView;

    @Implementation
    protected void setImageURI(Uri uri) throws Exception {
        InputStream in = realView.getContext().getContentResolver().openInputStream(uri);
        realView.setImageBitmap(BitmapFactory.decodeStream(in));
        in.close();
    }
}
