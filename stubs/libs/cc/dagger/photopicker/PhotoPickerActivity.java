// Stand-in for cc.dagger.photopicker (not served by any registry): lets the user pick photos in the system chooser and returns all selected paths.
package cc.dagger.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import io.valuesfeng.picker.utils.PicturePickerUtils;

/**
 * 无界面的中转页：打开系统图片选择（可带拍照），把新选的图片接在已选图片之后，
 * 超过 maxPickSize 时保留最新的，以 "select_result" 返回给调用方。
 */
public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_MAX_PICK_SIZE = "max_pick_size";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECTED_PATHS = "selected_paths";

    private static final int REQUEST_SYSTEM_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 系统选择页仍在进行，等待它的结果
            return;
        }
        int maxPickSize = getIntent().getIntExtra(EXTRA_MAX_PICK_SIZE, 9);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxPickSize > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent intent = pick;
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(intent, REQUEST_SYSTEM_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int maxPickSize = getIntent().getIntExtra(EXTRA_MAX_PICK_SIZE, 9);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PATHS);
        if (selected != null) {
            result.addAll(selected);
        }
        List<String> picked = PicturePickerUtils.obtainResult(getContentResolver(), data);
        for (String path : picked) {
            if (!result.contains(path)) {
                result.add(path);
            }
        }
        while (maxPickSize > 0 && result.size() > maxPickSize) {
            result.remove(0);
        }
        Intent back = new Intent();
        back.putStringArrayListExtra(PhotoPicker.EXTRA_SELECT_RESULT, result);
        setResult(RESULT_OK, back);
        finish();
    }
}
