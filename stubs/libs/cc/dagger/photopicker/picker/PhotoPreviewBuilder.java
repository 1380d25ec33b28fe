// Stand-in for cc.dagger.photopicker (not served by any registry): a preview request that starts PhotoPreviewActivity.
package cc.dagger.photopicker.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import cc.dagger.photopicker.PhotoPreviewActivity;

public class PhotoPreviewBuilder {

    /** start(Activity) 使用的请求码 */
    static final int REQUEST_CODE_PREVIEW = 216;

    private ArrayList<String> mPaths = new ArrayList<>();
    private int mCurrentItem;

    /**
     * 全部图片，预览中可删除。
     */
    public PhotoPreviewBuilder paths(List<String> paths) {
        this.mPaths = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
        return this;
    }

    /**
     * 首先显示的图片下标。
     */
    public PhotoPreviewBuilder currentItem(int currentItem) {
        this.mCurrentItem = currentItem;
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(buildIntent(activity), REQUEST_CODE_PREVIEW);
    }

    public void startForResult(Fragment fragment, int enterAnim, int exitAnim, int requestCode) {
        fragment.startActivityForResult(buildIntent(fragment.requireContext()), requestCode);
        if (enterAnim != 0 || exitAnim != 0) {
            fragment.requireActivity().overridePendingTransition(enterAnim, exitAnim);
        }
    }

    private Intent buildIntent(Context context) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PATHS, mPaths);
        intent.putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, mCurrentItem);
        return intent;
    }
}
