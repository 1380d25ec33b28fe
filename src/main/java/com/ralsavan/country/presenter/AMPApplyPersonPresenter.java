/*
 * Backs the AMP application form for either a person or a company. It loads the data that fills
 * the form, copies the photos the user picks into cache files off the UI path, and submits the
 * form. Its state is the fetched ToAMPApplyResultBean plus the AMPPostBean to be submitted.
 * onCreate restores both from the saved Bundle or starts with an empty post bean, and
 * onSaveInstanceState writes them back under the same keys. When the view is in an edit mode and
 * the server returned data, the fetch also fills the edit fields, the proof photos, and the ID or
 * business-permit image. The person and company variants differ only in the use case option, the
 * edit-mode value checked, and which image is filled.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.ralsavan.country.contract.AMPApplyPersonContract;
import com.ralsavan.country.data.bean.model.AMPDataBean;
import com.ralsavan.country.data.bean.model.AMPPostBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.ToAMPApplyResultBean;
import com.ralsavan.country.domain.usecase.AMPUseCase;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AMPApplyPersonPresenter extends BasePresenter<AMPApplyPersonContract.View>
    implements AMPApplyPersonContract.Presenter{
    private static final String TAG = "AMPApplyPersonPresenter";
    /**
     * Bundle keys shared by onCreate and onSaveInstanceState; both methods must use the same keys
     * or the restored state comes back null.
     */
    private static final String TAG_TO_APPLY_INFO = "TAG_TO_APPLY_INFO";
    private static final String TAG_APPLY_POST = "TAG_APPLY_POST";
    private AMPUseCase ampUseCase;
    /**
     * Set by getToAMPInfo and getToAMPInfoCompany and read by initIDPhoto, initPermitPhoto and
     * initEditProofPhotos. Those helpers therefore need a fetch that returned data first.
     */
    public ToAMPApplyResultBean toAMPApplyResultBean;
    /**
     * The request body that postData and postDataCompany both send as it stands.
     */
    public AMPPostBean ampPostBean;

    public AMPApplyPersonPresenter(Context mContext, AMPApplyPersonContract.View mView) {
        super(mContext, mView);
        ampUseCase = new AMPUseCase();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCreate(Bundle savedInstanceSate) {
        // A non-null bundle means the screen is being recreated, so the fetched result and the
        // partly filled post bean are brought back instead of being reset.
        if (savedInstanceSate != null) {
            toAMPApplyResultBean = (ToAMPApplyResultBean) savedInstanceSate.getParcelable(TAG_TO_APPLY_INFO);
            ampPostBean = savedInstanceSate.getParcelable(TAG_APPLY_POST);
        } else {
            toAMPApplyResultBean = null;
            ampPostBean = new AMPPostBean();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(TAG_TO_APPLY_INFO, toAMPApplyResultBean);
        outState.putParcelable(TAG_APPLY_POST, ampPostBean);
    }



    @Override
    public void start() {

    }

    @Override
    public void initSelectShopPhotoEvent() {
        // Forwards each proof-photo adapter event straight to the view's matching Proof handler,
        // with the position and bean unchanged.
        mView.getProofPhotosAdapter()
                .setOnItemOptionListener(new SelectePhotosRecyclerviewAdapter.OnItemOptionListener() {
                    @Override
                    public void onToSelectPhoto(int position, ImageSelectedBean bean) {
                        mView.onToSelectPhotoProof(position, bean);
                    }

                    @Override
                    public void onToDeletePhoto(int position, ImageSelectedBean bean) {
                        mView.onToDeletePhotoProof(position, bean);
                    }

                    @Override
                    public void onSelectedPhotoClicked(int position, ImageSelectedBean bean, ImageView photo) {
                        mView.onSelectedPhotoClickedProof(position, bean, photo);
                    }
                });
    }

    @Override
    public void getToAMPInfo() {
        AMPUseCase.RequestValue requestValue = new AMPUseCase.RequestValue();
        requestValue.option = AMPUseCase.OPTION_TO_PERSON_APPLY;
        requestValue.userId = getUserInfo().getId();
        mUseCaseHandler.execute(ampUseCase, requestValue, new UseCase.UseCaseCallback<AMPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(AMPUseCase.ResponseValue response) {
                // The loading dialog is closed in onSuccess and onError rather than in
                // onPostExecute, which is empty here.
                dimissLoadingDialog();
                toAMPApplyResultBean = response.toAMPApplyResultBean;
                if (toAMPApplyResultBean.getCode() == 1) {
                    mView.initBaseInfo();
                    // Edit fields, proof photos and the ID photo are filled only when the view's
                    // post type is 1 and the server sent data; otherwise only the base info is
                    // set. For example, post type 1 with null data shows an empty form.
                    if (mView.getTypePost() == 1
                            && toAMPApplyResultBean.getData() != null) {
                        mView.initEditInfo();
                        initEditProofPhotos();
                        initIDPhoto();
                    }
                    mView.showDataPage();
                } else {
                    // A code other than 1 shows the server-error page, while an exception
                    // delivered to onError shows the network-error page.
                    mView.showServerErrorPage();
                }
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                mView.showNetErrorPage();
            }

            @Override
            public void onPostExecute() {

            }
        });
    }

    @Override
    public void getToAMPInfoCompany() {
        AMPUseCase.RequestValue requestValue = new AMPUseCase.RequestValue();
        requestValue.option = AMPUseCase.OPTION_TO_COMPANY_APPLY;
        requestValue.userId = getUserInfo().getId();
        mUseCaseHandler.execute(ampUseCase, requestValue, new UseCase.UseCaseCallback<AMPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(AMPUseCase.ResponseValue response) {
                dimissLoadingDialog();
                toAMPApplyResultBean = response.toAMPApplyResultBean;
                if (toAMPApplyResultBean.getCode() == 1) {
                    mView.initBaseInfo();
                    // This is the company counterpart of the person check. Post type 3 fills the
                    // company edit fields and the business-permit image instead of the ID photo.
                    if (mView.getTypePost() == 3
                            && toAMPApplyResultBean.getData() != null) {
                        mView.initEditInfoCompany();
                        initEditProofPhotos();
                        initPermitPhoto();
                    }
                    mView.showDataPage();
                } else {
                    mView.showServerErrorPage();
                }
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                mView.showNetErrorPage();
            }

            @Override
            public void onPostExecute() {

            }
        });
    }

    public void initIDPhoto() {
        // Requires the fetched data to contain a user. The card-copy value is both loaded into the
        // ID view and kept as that view's tag.
        String cardCopy = toAMPApplyResultBean.getData().getUser().getCardCopy();
        PicassoUtils.setPicture2(FrameApplication.getInstance(), cardCopy, mView.getTvId(), com.ralsavan.country.R.drawable.image_default, com.ralsavan.country.R.drawable.icon_default_ken);
        mView.getTvId().setTag(cardCopy);
    }

    public void initPermitPhoto() {
        // Requires the fetched data to contain a company draft. Like the ID photo, the license
        // value is also stored as the view's tag.
        String bizLicense = toAMPApplyResultBean.getData().getCompanyDraft().getBizLicense();
        PicassoUtils.setPicture2(FrameApplication.getInstance(), bizLicense, mView.getIvBusinessPermit(), com.ralsavan.country.R.drawable.image_default, com.ralsavan.country.R.drawable.icon_default_ken);
        mView.getIvBusinessPermit().setTag(bizLicense);
    }

    public void initEditProofPhotos() {
        SelectePhotosRecyclerviewAdapter proofPhotosAdapter = mView.getProofPhotosAdapter();
        List<AMPDataBean.PhotoListBean> photoList = toAMPApplyResultBean.getData().getPhotoList();
        // A null or empty photo list skips the loop, but the adapter is still refreshed below.
        if (photoList != null && photoList.size() > 0) {
            // at most 3 proof photos are shown
            for (int i = 0; i < photoList.size() && i < 3; i++) {
                AMPDataBean.PhotoListBean photo = photoList.get(i);
                // Server photo i fills adapter slot i, so the adapter must already hold at least
                // as many slots as photos shown, up to three. For example, 5 server photos fill
                // slots 0 to 2 and the rest are ignored.
                ImageSelectedBean currentImageSelectedBean = proofPhotosAdapter.imageList.get(i);
                // Marks the slot as a selected server image that is not flagged for deletion,
                // keeping both the full path and the short relative path.
                currentImageSelectedBean.setCacheFromServer(true);
                currentImageSelectedBean.setDeleteCacheFromServer(false);
                currentImageSelectedBean.setSelected(true);
                currentImageSelectedBean.setImageFromServer(photo.getOriginalImg());
                currentImageSelectedBean.setImageFromServerRelative(photo.getShortOriginalImg());
            }
        }
        proofPhotosAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleSelectedPicture(final List<String> selectedPictures, final int requestCode) {
        // The dialog is shown here, and each of the three outcomes below posts one task that
        // dismisses it.
        showLoadingDialog();
        // The copying runs on the download pool, and results reach the view only through tasks
        // handed to UIUtils.postTask.
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<String> newFileList = new ArrayList<>();
                for (String originPicutre : selectedPictures) {
                    String newFileListImage = null;
                    try {
                        // Each source picture is copied into the cache, and the returned path
                        // replaces the original.
                        newFileListImage = ConfigCache.transformSourceImageToCacheImage(originPicutre);
                    } catch (final ConfigCache.StorageNotEnoughException e) {
                        e.printStackTrace();
                        LoggerUtils.d(TAG, e.getMessage());
                        UIUtils.postTask(new Runnable() {
                            @Override
                            public void run() {
                                dimissLoadingDialog();
                                mView.onStorageNotEnough(e);
                            }
                        });
                        // Running out of storage ends the whole batch. Pictures already copied are
                        // not reported, and the view receives only onStorageNotEnough.
                        return;
                    }
                    // A null path, or a path whose file does not exist, is skipped silently rather
                    // than failing the batch.
                    if (newFileListImage != null && new File(newFileListImage).exists()) {
                        newFileList.add(newFileListImage);
                    }
                }
                // The batch succeeds if at least one picture survived. For example, if 3 are
                // picked and 1 file is missing after copying, a list of 2 is passed with the
                // caller's requestCode; 0 survivors gives onHandleSelectedPictureFailed.
                if (newFileList.size() > 0) {
                    LoggerUtils.d(TAG, "The selected picture is handle success : " + newFileList.get(0));
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onHandleSelectedPictureSuccess(newFileList, requestCode);
                        }
                    });
                } else {
                    LoggerUtils.d(TAG, "The selected picture is handle failed : size : " + newFileList.size());
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onHandleSelectedPictureFailed();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initEditPostData() {
        toAMPApplyResultBean.getData().getCompanyDraft();
        ampPostBean.getCompanyDraft();
    }

    @Override
    public void postData() {
        AMPUseCase.RequestValue requestValue = new AMPUseCase.RequestValue();
        // Sends ampPostBean as a person application. A code of 1 is success; otherwise the
        // server's message becomes the failure exception, and transport errors are passed through
        // unchanged.
        requestValue.option = AMPUseCase.OPTION_PERSON_APPLY;
        requestValue.ampPostBean = ampPostBean;
        mUseCaseHandler.execute(ampUseCase, requestValue, new UseCase.UseCaseCallback<AMPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(AMPUseCase.ResponseValue response) {
                dimissLoadingDialog();
                if (response.baseResultBean.getCode() == 1) {
                    mView.onPostPersionApplySuccess();
                } else {
                    mView.onPostPersionApplyFailed(new Exception(response.baseResultBean.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                mView.onPostPersionApplyFailed(error);
            }

            @Override
            public void onPostExecute() {

            }
        });
    }

    @Override
    public void postDataCompany() {
        AMPUseCase.RequestValue requestValue = new AMPUseCase.RequestValue();
        // Works the same as postData but uses OPTION_COMPANY_APPLY and reports through the company
        // success and failure callbacks.
        requestValue.option = AMPUseCase.OPTION_COMPANY_APPLY;
        requestValue.ampPostBean = ampPostBean;
        mUseCaseHandler.execute(ampUseCase, requestValue, new UseCase.UseCaseCallback<AMPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(AMPUseCase.ResponseValue response) {
                dimissLoadingDialog();
                if (response.baseResultBean.getCode() == 1) {
                    mView.onPostCompanyApplySuccess();
                } else {
                    mView.onPostCompanyApplyFailed(new Exception(response.baseResultBean.getMessage()));
                }
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                mView.onPostCompanyApplyFailed(error);
            }

            @Override
            public void onPostExecute() {

            }
        });
    }

}
