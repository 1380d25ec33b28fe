// Stand-in for io.valuesfeng.picker (not served by any registry): starts the system image chooser for a result; PicturePickerUtils reads the picks back.
package io.valuesfeng.picker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import io.valuesfeng.picker.engine.LoadEngine;

/**
 * 用法：Picker.from(activity 或 fragment).count(n).enableCamera(true).setEngine(engine).forResult(requestCode)，
 * 结果在宿主的 onActivityResult(requestCode, ...) 中用 PicturePickerUtils.obtainResult 读取。
 */
public final class Picker {

    private final Activity mActivity;
    private final Fragment mFragment;
    private int mMaxCount = 1;
    private boolean mEnableCamera;

    private Picker(Activity activity, Fragment fragment) {
        this.mActivity = activity;
        this.mFragment = fragment;
    }

    public static Picker from(Activity activity) {
        return new Picker(activity, null);
    }

    public static Picker from(Fragment fragment) {
        return new Picker(null, fragment);
    }

    /**
     * 最多可选的张数；大于 1 时允许多选。
     */
    public Picker count(int maxCount) {
        this.mMaxCount = maxCount;
        return this;
    }

    /**
     * 是否在选择界面中同时提供拍照。
     */
    public Picker enableCamera(boolean enableCamera) {
        this.mEnableCamera = enableCamera;
        return this;
    }

    public Picker setEngine(LoadEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (mMaxCount > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent intent = pick;
        if (mEnableCamera) {
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
