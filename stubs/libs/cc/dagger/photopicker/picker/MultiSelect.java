// Stand-in for cc.dagger.photopicker (not served by any registry): a multi-select picker request that starts PhotoPickerActivity.
package cc.dagger.photopicker.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import cc.dagger.photopicker.PhotoPickerActivity;

public class MultiSelect {

    /** start(Activity) 使用的请求码 */
    static final int REQUEST_CODE_PICK = 215;

    private final boolean mShowCamera;
    private int mMaxPickSize = 9;
    private ArrayList<String> mSelectedPaths = new ArrayList<>();

    MultiSelect(boolean showCamera) {
        this.mShowCamera = showCamera;
    }

    public MultiSelect maxPickSize(int maxPickSize) {
        this.mMaxPickSize = maxPickSize;
        return this;
    }

    /**
     * 已选中的图片，结果中排在新选图片之前。
     */
    public MultiSelect selectedPaths(List<String> selectedPaths) {
        this.mSelectedPaths = selectedPaths == null ? new ArrayList<String>() : new ArrayList<>(selectedPaths);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(buildIntent(activity), REQUEST_CODE_PICK);
    }

    public void startForResult(Fragment fragment, int enterAnim, int exitAnim, int requestCode) {
        fragment.startActivityForResult(buildIntent(fragment.requireContext()), requestCode);
        if (enterAnim != 0 || exitAnim != 0) {
            fragment.requireActivity().overridePendingTransition(enterAnim, exitAnim);
        }
    }

    private Intent buildIntent(Context context) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.EXTRA_MAX_PICK_SIZE, mMaxPickSize);
        intent.putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, mShowCamera);
        intent.putStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED_PATHS, mSelectedPaths);
        return intent;
    }
}
