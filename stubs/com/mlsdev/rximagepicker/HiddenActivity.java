// Stand-in for the RxImagePicker library's HiddenActivity: runs the system image picker.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import imagepick.ImagePickerTask;

public class HiddenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            return;
        // Source 1 is the gallery; any other source asks the document picker.
        Intent pick = getIntent().getIntExtra("image_source", 1) == 1
                ? new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra("allow_multiple_images", false));
        startActivityForResult(pick, 0);
    }

    // Each picked Uri goes to the picker's subject; a cancelled pick hands nothing.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip == null)
                ImagePickerTask.with(this).publishSubject.onNext(data.getData());
            else
                for (int i = 0; i < clip.getItemCount(); i++)
                    ImagePickerTask.with(this).publishSubject.onNext(clip.getItemAt(i).getUri());
        }
        finish();
    }
}
