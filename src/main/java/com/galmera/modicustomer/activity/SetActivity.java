/*
 * Shows the signed-in user's profile from MyApplication's cached user and lets the user change
 * nickname, phone number and avatar. A nickname edit goes through a dialog and an authenticated
 * call, then updates the label and the cache. The avatar path runs a camera permission check, a
 * popup offering gallery or camera, onActivityResult passing the chosen image to ImageCropper, and
 * an upload of the cropped file whose returned URL replaces the cached photo. A phone change is
 * handed to ResetPhoneActivity, whose result 56 refreshes the phone label.
 */
package com.galmera.modicustomer.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmera.common.crop.ImageCropper;
import com.galmera.common.view.CircularImage;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.User;
import com.galmera.modicustomer.util.DialogUtil;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SetActivity extends BaseActivity {
    private TextView nameText, phoneText;
    private CircularImage avatarImage;
    /**
     * Set by takePhoto and read again when the camera result 222 arrives; the camera writes the
     * full image here.
     */
    private File tempPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        initViews();
    }

    private void initViews() {
        bindBackButton();
        setTitleById(R.string.set);
        avatarImage = (CircularImage) findViewById(R.id.i_image);
        // Request code 22 is not matched on return; onActivityResult refreshes the phone label on
        // result code 56 alone.
        findViewById(R.id.view_bind_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ResetPhoneActivity.class);
                startActivityForResult(intent, 22);
            }
        });
        findViewById(R.id.view_identify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Both gallery and camera options sit behind the camera permission, since the popup opens
        // only after that check passes.
        findViewById(R.id.v_chage_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCameraPermission();
            }
        });
        findViewById(R.id.v_nick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNickDialog();
            }
        });
        nameText = (TextView) findViewById(R.id.t_name);
        phoneText = (TextView) findViewById(R.id.t_phone);
        TextView identifyText = (TextView) findViewById(R.id.t_iden);
        TextView vipText = (TextView) findViewById(R.id.t_isvip);

        User user = MyApplication.getCurrentUser();
        // A null or empty nickname leaves the layout's default text, and a missing photo falls
        // back to the head_feault drawable.
        if (user.getNickname() != null && !user.getNickname().equals("")) {
            nameText.setText(user.getNickname());
        }
        if (user.getPhoto() != null && !user.getPhoto().equals("")) {
            ImageLoader.getInstance().displayImage(user.getPhoto(), avatarImage);
        } else {
            avatarImage.setImageResource(R.drawable.head_feault);
        }
        phoneText.setText(user.getMobilePhone());
        // The driver status string is shown exactly as stored on the user.
        if (user.getIsDriver() != null) {
            identifyText.setText(user.getIsDriver());
        }
        if (user.getIsVip() != null) {
            // Only a value equal to the localized R.string.yes shows "Vip"; any other non-null
            // value shows the normal-member label, and null leaves the label unchanged.
            if (user.getIsVip().equals(getString(R.string.yes))) {
                vipText.setText("Vip");
            } else {
                vipText.setText(R.string.normal_member);
            }
        }
    }

    /**
     * The dialog's views are looked up after DialogUtil.showCenteredDialog has been given the
     * dialog_reset_nick layout.
     */
    private void showNickDialog() {
        Dialog dialog = new Dialog(context);
        DialogUtil.showCenteredDialog(dialog, R.layout.dialog_reset_nick);

        final EditText nickInput = (EditText) dialog.findViewById(R.id.e_name);

        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String nickname = nickInput.getText().toString();
                // An empty nickname makes confirm do nothing, and the dialog stays open.
                if (!nickname.equals("")) {
                    dialog.dismiss();
                    updateNickname(nickname);
                }
            }
        });
    }

    private void updateNickname(final String nickname) {
        HttpUtil httpUtil = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        // The account is identified by the cached phone number.
        params.put("MobilePhone", MyApplication.getCurrentUser().getMobilePhone());
        params.put("NickName", nickname);
        httpUtil.postApiWithAuth(true, R.string.loading, "api/ocrd/updatepersoninfo", params, new HttpCallback() {
            @Override
            public void onSuccess(Object res) {
                showToastById(R.string.nick_update_success);
                nameText.setText(nickname);
                // The label and the cache change only after the server accepts the new name.
                MyApplication.getCurrentUser().setNickname(nickname);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches are tested in order, and result 56 is matched before any request code is
        // checked.
        if (resultCode == 56) {
            phoneText.setText(MyApplication.getCurrentUser().getMobilePhone());
        } else if (requestCode == 221 && resultCode == Activity.RESULT_OK) {
            if (data.getData() != null) {
                Log.e("asd", data.getData().toString());
                cropImage(data.getData());
            } else {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                avatarImage.setImageBitmap(photo);
            }
        } else if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            // The camera wrote to tempPhotoFile through EXTRA_OUTPUT, so the result intent is not
            // read here.
            cropImage(Uri.fromFile(tempPhotoFile));
        } else if (requestCode == ImageCropper.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // A finished crop is uploaded from the URI that ImageCropper reports.
            uploadPhoto(ImageCropper.getResultUri(data));
        } else if (requestCode == 9162 && resultCode == Activity.RESULT_OK) {
            cropImage(data.getData());
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 221);
    }

    private void takePhoto() {
        // The fixed name temp.png means each capture overwrites the previous one; the popup
        // creates the cache directory before calling this.
        tempPhotoFile = new File(DialogUtil.getImageCacheDir(context), "temp.png");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
        startActivityForResult(intent, 222);
    }

    private void cropImage(Uri uri) {
        // Every crop writes to the same "cropped" file in the cache dir, and its result comes back
        // under ImageCropper.REQUEST_CROP.
        ImageCropper.create(uri, Uri.fromFile(new File(getCacheDir(), "cropped"))).configure().start(this);
    }

    private void uploadPhoto(final Uri uri) {
        HttpUtil httpUtil = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("MobilePhone", MyApplication.getCurrentUser().getMobilePhone());
        try {
            // The image is sent as a stream under the field Photo with the file name abc.jpg.
            params.put("Photo", getContentResolver().openInputStream(uri), "abc.jpg");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        httpUtil.postApiWithAuth(true, R.string.loading, "api/ocrd/uploadphoto", params, new HttpCallback() {
            @Override
            public void onSuccess(Object res) {
                // If the response is not JSON or has no Photo key, the cached URL is left as it
                // was, yet the toast and the local preview still appear.
                try {
                    JSONObject json = new JSONObject(res.toString());
                    if (json.has("Photo")) {
                        String photoUrl = json.getString("Photo");
                        MyApplication.getCurrentUser().setPhoto(photoUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showToastById(R.string.up_success);
                // The preview is shown from the local cropped file, not from the URL the server
                // returned.
                avatarImage.setImageURI(uri);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    private void showPhotoPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_choose_image, null);
        // Full-screen and focusable, so it covers the activity while open; each option dismisses
        // it after starting its action.
        final PopupWindow pw = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        contentView.findViewById(R.id.v_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
                pw.dismiss();
            }
        });
        contentView.findViewById(R.id.v_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache directory must exist before takePhoto points the camera at a file
                // inside it.
                DialogUtil.createImageCacheDir(SetActivity.this);
                takePhoto();
                pw.dismiss();
            }
        });
        contentView.findViewById(R.id.v_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        // Shown at the top-left of the decor view, then its content slides in with the from_bottom
        // animation.
        pw.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.from_bottom));
    }

    private void checkCameraPermission() {
        // Below Android 6.0 the permission is granted at install time, so the popup opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 8 is the one onRequestPermissionsResult matches before opening the
                // popup.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 8);
            } else {// Android6.0以上已经取得权限
                showPhotoPopup();
            }
        } else {
            showPhotoPopup();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial does nothing, and the user must tap the avatar row again to be asked once more.
        if (requestCode == 8) {
            // an interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPhotoPopup();
            }
        }
    }
}
