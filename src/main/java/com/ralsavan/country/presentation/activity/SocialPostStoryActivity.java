/*
 * Lets the user write a story of up to 500 characters, attach photos and link related products,
 * then posts it through SocialCommitUseCase. onCreate binds the views and sizes the photo grid
 * before the grid adapter is built, because that adapter reads the column width when it is
 * created. Photo and product choices come back in onActivityResult, which refills imagePaths or
 * storyGoodsListReturn and refreshes the matching list. On submit, done() reads the text, the
 * picked photo paths and the product ids, shows the loading dialog, and finishes on success
 * depending on creatorType.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.dagger.photopicker.PhotoPicker;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.RelatedProductBeen;
import com.ralsavan.country.domain.usecase.SocialCommitUseCase;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.view.loadingdialog.LoadingDialog;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.adapter.SocialGoodRecyclerAdapter;
import com.ralsavan.country.presentation.view.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.right.oa.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class SocialPostStoryActivity extends BaseActivity implements SocialGoodRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.editText3)
    EditText editText3;
    @BindView(R.id.edit_tx_right)
    TextView editTxRight;
    @BindView(R.id.gridView3)
    GridView gridView3;
    @BindView(R.id.imageView12)
    ImageView imageView12;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.imageView13)
    ImageView imageView13;
    @BindView(R.id.recycler_bottom)
    RecyclerView recyclerBottom;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;


    /**
     * Request code used when opening RelatedProductActivity; onActivityResult matches on it to
     * read the chosen products.
     */
    private static final int REQUEST_SELECT_CODE = 11;

    /**
     * 列数
     */
    private int cols;
    /**
     * 控件宽度
     */
    private int columnWidth;

    /**
     * Built once by loadAdpater and then only notified, so it always holds the same imagePaths
     * list instance.
     */
    private GridAdapter gridAdapter;
    private SocialGoodRecyclerAdapter adapter;
    /**
     * Backing list of the photo grid; loadAdpater clears and refills it in place instead of
     * replacing it.
     */
    private ArrayList<String> imagePaths = null;
    List<RelatedProductBeen.DataListEntity> storyGoodsListReturn = new ArrayList<>();
    LinearLayout linearLayout = null;
    /**
     * Set only from picker results in onActivityResult and submitted by done(); it stays null
     * until a result arrives.
     */
    private ArrayList<String> paths;
    /**
     * From the launching intent, defaulting to 0; done() uses it in the request and to decide
     * where to go after a successful post.
     */
    private int creatorType;
    /**
     * Caches one inflated cell per grid position, so getView reuses that position's view instead
     * of the convertView the GridView passes in.
     */
    private HashMap<Integer, View> viewMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_story_layout);
        PhotoPicker.init(new GlideImageLoader(), null);
        ButterKnife.bind(this);
        creatorType = getIntent().getIntExtra("creatorType", 0);
        // Must run before loadAdpater: it sets cols and columnWidth, and GridAdapter's layout
        // params read columnWidth when the adapter is constructed.
        initView();
        // With null, the grid starts with only the add tile.
        loadAdpater(null);
        clickBtn();
        intGoodsRecyclerView(recyclerBottom, storyGoodsListReturn);
        socialCommitUseCase = new SocialCommitUseCase();
    }

    /**
     * Turns each product's id into a string by concatenating it with ""; null input gives an empty
     * list.
     */
    private List<String> getIdCollection(List<RelatedProductBeen.DataListEntity> storyGoodsListReturnTemp) {
        //获取并封装产品id到集合
        List<String> productIds = new ArrayList<String>();
        if (storyGoodsListReturnTemp == null) {
            return productIds;
        }

        for (int i = 0; i < storyGoodsListReturnTemp.size(); i++) {

            productIds.add(storyGoodsListReturnTemp.get(i).getId() + "");
        }

        return productIds;
    }


    /**
     * Span count 1 with orientation 1 (vertical) gives a single-column list. Each call builds a
     * new adapter over the list passed in.
     */
    private void intGoodsRecyclerView(RecyclerView motivationRecyclerview, List<RelatedProductBeen.DataListEntity> storyGoodsListReturn) {

        motivationRecyclerview.setLayoutManager(new GridLayoutManager(this, 1, 1, false));
        motivationRecyclerview.setHasFixedSize(true);
        adapter = new SocialGoodRecyclerAdapter(storyGoodsListReturn, getLayoutInflater(), true);
        adapter.setOnItemClickListener(this);
        motivationRecyclerview.setAdapter(adapter);
    }


    private void clickBtn() {
        gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell at index imagePaths.size() is the trailing add tile, so tapping it
                // opens the multi-select picker. Up to 6 photos can be picked, and the current
                // selection is passed in pre-selected. Any other cell opens a preview that starts
                // at the tapped photo.
                if (position == imagePaths.size()) {
                    PhotoPicker.load()
                            .gridColumns(cols)
                            .showCamera(true)
                            .multi()
                            .maxPickSize(6)
                            .selectedPaths(imagePaths)
                            .start(SocialPostStoryActivity.this);
                } else {
                    PhotoPicker.preview().paths(imagePaths).currentItem(position)
                            .start(SocialPostStoryActivity.this);
                }
            }
        });
    }

    /**
     * Shows one cell per picked photo plus a trailing add tile. That is why getCount is size+1 and
     * getItem returns SPECIAL for the last index.
     */
    private class GridAdapter extends BaseAdapter {

        public String SPECIAL = "special";

        /**
         * These params capture columnWidth when the adapter is created. If columnWidth changes
         * later, existing cells keep the old size.
         */
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, columnWidth);
        LinearLayout.LayoutParams paramsWrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AbsListView.LayoutParams paramsList = new AbsListView.LayoutParams(columnWidth, columnWidth);

        private ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
        }

        @Override
        public int getCount() {
            return listUrls.size() + 1;
        }

        @Override
        public String getItem(int position) {
            if (position == listUrls.size()) {
                return SPECIAL;
            }
            return listUrls.get(position);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;

            LinearLayout linearLayout;
            ImageView imageView;
            // A cached cell keeps its LinearLayout in the tag, so the image view is found through
            // it. A new cell is inflated, tagged and stored in viewMap under its position.
            if (viewMap.containsKey(position) && viewMap.get(position) != null) {
                view = viewMap.get(position);
                linearLayout = (LinearLayout) view.getTag();
                imageView = (ImageView) linearLayout.findViewById(R.id.imageView);
            } else {
                view = getLayoutInflater().inflate(R.layout.social_item_first, null, false);
                imageView = (ImageView) view.findViewById(R.id.imageView);
                linearLayout = (LinearLayout) view.findViewById(R.id.ll_select_pic);
                linearLayout.setLayoutParams(paramsList);
                view.setTag(linearLayout);
                viewMap.put(position, view);
            }
            // The add tile shows the add icon at wrap size inside a dotted-border box. Photo cells
            // fill a square of columnWidth, clear the background and load the file with Glide,
            // center-cropped, using the default_error image as placeholder and on failure.
            if (getItem(position).equals(SPECIAL)) {
                imageView.setImageResource(R.drawable.icon_addimage_mid_gray);
                imageView.setLayoutParams(paramsWrap);
                linearLayout.setBackgroundResource(R.drawable.dotted_line);
                linearLayout.setLayoutParams(paramsList);
            } else {
                imageView.setLayoutParams(params);
                linearLayout.setBackgroundResource(0);

                Glide.with(SocialPostStoryActivity.this)
                        .load(new File(getItem(position)))
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .centerCrop()
                        .into(imageView);
            }

            return view;
        }
    }


    /**
     * Replaces the grid's contents with paths, or empties it for null, and logs the list as JSON.
     * The adapter is created on the first call and only notified after that.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        imagePaths.clear();
        if (paths != null) {
            imagePaths.addAll(paths);
            try {
                Log.e("--", new JSONArray(imagePaths).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (gridAdapter == null) {
            gridAdapter = new GridAdapter(imagePaths);
            gridView3.setAdapter(gridAdapter);
        } else {
            gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branch order matters. OK results for the product request come first. Then request code
        // 216 reads "photo_picker_paths". Any other OK result reads "select_result". Last, a
        // non-OK result for request code 0 reads "photo_picker_paths".
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_CODE) {
            ArrayList<RelatedProductBeen.DataListEntity> select_pic = data.getParcelableArrayListExtra(RelatedProductActivity.SELECT_PIC);

            // A missing extra leaves the current product list as it was. Otherwise the list is
            // replaced and the recycler gets a new adapter.
            if (select_pic != null) {
                storyGoodsListReturn.clear();
                storyGoodsListReturn.addAll(select_pic);
                intGoodsRecyclerView(recyclerBottom, storyGoodsListReturn);
            }


        } else if (requestCode == 216 && resultCode == RESULT_OK) {
            paths = data.getStringArrayListExtra("photo_picker_paths");

            loadAdpater(paths);

        } else if (resultCode == RESULT_OK) {
            paths = data.getStringArrayListExtra("select_result");

            loadAdpater(paths);

        } else if (requestCode == 0) {
            paths = data.getStringArrayListExtra("photo_picker_paths");

            loadAdpater(paths);

        }
    }

    void initView() {
        mLoadingDialog = new LoadingDialog(this);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenDensity = getResources().getDisplayMetrics().densityDpi;
        // Columns are screen width in pixels divided by densityDpi, with a floor of 5. Example:
        // 1080 px at 420 dpi gives 2, which is raised to 5.
        cols = screenWidth / screenDensity;
        cols = cols < 5 ? 5 : cols;
        gridView3.setNumColumns(cols);
        int totalWidth = getResources().getDisplayMetrics().widthPixels;
        int spaceSize = getResources().getDimensionPixelOffset(R.dimen.space_size);
        // Subtracts the gaps between columns and splits the rest evenly. Example: 1080 px, 5
        // columns and spaceSize 10 give (1080 - 40) / 5 = 208 px.
        columnWidth = (totalWidth - spaceSize * (cols - 1)) / cols;

        TextWatcher textWatcher = new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = editText3.getSelectionStart();
                editEnd = editText3.getSelectionEnd();
                // Updates the counter before any trimming, so text pasted past the limit briefly
                // shows its full length. The setText below fires the watcher again with 500
                // characters and corrects the counter.
                editTxRight.setText(temp.length() + "/500");

                // Over 500 characters, the excess before the cursor (or else at the end) is
                // removed, the text is put back, and the cursor is placed where the cut began.
                if (temp.length() > 500) {
                    int excess = temp.length() - 500;
                    // Example: 503 characters with the cursor at 200 gives excess 3. The text from
                    // 197 to 200 is deleted and the cursor goes to 197. With the cursor at 2 (less
                    // than excess), the cut is from 500 to 503 instead.
                    int cutStart = editStart >= excess ? editStart - excess : 500;
                    s.delete(cutStart, cutStart + excess);
                    int tempSelection = cutStart;
                    editText3.setText(s);
                    editText3.setSelection(tempSelection);
                }
            }
        };

        editText3.addTextChangedListener(textWatcher);
    }

    private SocialCommitUseCase socialCommitUseCase;

    private void done() {

        // Content is checked after trimming, so text that is only whitespace is rejected. The
        // trimmed text is what gets sent.
        if (editText3.getText().toString().trim().isEmpty()) {
            ToastUtils.show("Please input content!");
            return;
        }

        String content = editText3.getText().toString().trim();

        // Only checks for null. A non-null list, even an empty one, goes on to the request.
        if (paths == null) {
            ToastUtils.show("Please select a picture.");
            return;
        }

        // The photo paths go under the "social" key of the file map in the request.
        Map<String, Object> fileMapReturn = new HashMap<>();
        fileMapReturn.put("social", paths);

        List<String> strList = getIdCollection(storyGoodsListReturn);
        SocialCommitUseCase.RequestValue requestValue = new SocialCommitUseCase.RequestValue();
        requestValue.option = SocialCommitUseCase.OPTION_POST_STORY;
        requestValue.content = content;
        requestValue.strList = strList;
        requestValue.creatorType = creatorType;
        requestValue.mapFilePaths = fileMapReturn;
        // The user id comes from the stored user info held by CommonConstants.
        requestValue.userId = CommonConstants.getUserInfoBean().getId();
        // Shown before the asynchronous call. Both onSuccess and onError dismiss it.
        showLoadingDialog();
        UseCaseHandler.getInstance().execute(socialCommitUseCase, requestValue, new UseCase.UseCaseCallback<SocialCommitUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(SocialCommitUseCase.ResponseValue response) {
                dimissLoadingDialog();
                // creatorType 0 opens SocialSelfActivity and closes this screen, and 1 just closes
                // it. Any other value leaves the screen open after the dialog is dismissed.
                if (creatorType == 0) {
                    Intent intent = new Intent(SocialPostStoryActivity.this, SocialSelfActivity.class);
                    startActivity(intent);
                    finish();
                } else if (creatorType == 1) {
                    finish();
                }
            }

            @Override
            public void onError(Exception error) {
                ToastUtils.show("err");
                dimissLoadingDialog();
            }
        });
    }


    /**
     * 加载提示框
     */
    public LoadingDialog mLoadingDialog;

    public void showLoadingDialog() {
        // Locks on the application instance. It does nothing if the dialog's context is an
        // activity that is finishing, and otherwise dismisses any showing dialog before showing it
        // again.
        synchronized (FrameApplication.getInstance()) {
            if (mLoadingDialog != null) {
                Context context = mLoadingDialog.getContext();
                if (context instanceof FragmentActivity) {
                    if (((FragmentActivity) context).isFinishing()) {
                        return;
                    }
                }
                if (context instanceof AppCompatActivity) {
                    if (((AppCompatActivity) context).isFinishing()) {
                        return;
                    }
                }
            }
            dimissLoadingDialog();

            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                try {
                    // Exceptions from show() are logged and swallowed, so a failed show does not
                    // stop the post.
                    mLoadingDialog.show();
                } catch (Exception e) {
                    Log.e("SocialPostStory", e.getMessage());
                    e.printStackTrace();
                }
            }

        }
    }

    public void dimissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @OnClick({R.id.textView21, R.id.imageView6, R.id.linearLayout2})
    public void onClick(View view) {
        // textView21 submits the post and imageView6 closes the screen. linearLayout2 opens
        // RelatedProductActivity, whose result arrives in onActivityResult under
        // REQUEST_SELECT_CODE.
        switch (view.getId()) {
            case R.id.textView21:
                done();
                break;
            case R.id.imageView6:
                finish();
                break;
            case R.id.linearLayout2:
                Intent intent = new Intent();
                intent.setClass(SocialPostStoryActivity.this, RelatedProductActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_CODE);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int positon) {

    }
}
