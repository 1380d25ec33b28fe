/*
 * Asks the AMP use case for the current user's application status and routes the app from the
 * answer. checkAMPApply runs the query through the inherited use case handler, and its success
 * callback passes the result to handleAMPToApply. That method either leaves MainActivity for
 * another screen or keeps it and shows data. The isAMP flag it sets is what isAMP() later reports.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.content.Intent;

import com.ralsavan.country.contract.MainContact;
import com.ralsavan.country.data.bean.model.AMPStatusResultBean;
import com.ralsavan.country.domain.usecase.AMPUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.AMPApplyStatusActivity;
import com.ralsavan.country.presentation.activity.AMPShowSpecialActivity;
import com.ralsavan.country.presentation.activity.MainActivity;

public class MainPresenter extends BasePresenter<MainContact.View> implements MainContact.Presenter {


    /**
     * Set to true only when the audit status is 1 or 2 and never reset here, so once true it stays
     * true for this presenter's life.
     */
    public boolean isAMP = false;

    AMPUseCase ampUseCase;

    public MainPresenter(Context context, MainContact.View view){
        super(context, view);
        ampUseCase = new AMPUseCase();
    }

    @Override
    public void start() {

    }

    @Override
    public void checkAMPApply() {

        AMPUseCase.RequestValue requestValue = new AMPUseCase.RequestValue();
        requestValue.option = AMPUseCase.OPTION_QUERY_STATUS;
        // With no logged-in user, the query is still sent, using id 0.
        long userId = getUserInfo() == null ? 0 : getUserInfo().getId();
        requestValue.userId = userId;

        mUseCaseHandler.execute(ampUseCase, requestValue, new UseCase.UseCaseCallback<AMPUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(AMPUseCase.ResponseValue response) {

                // The loading dialog opened in onPreExecute is closed on both success and error;
                // an error shows nothing else to the user.
                dimissLoadingDialog();

                AMPStatusResultBean ampStatusResultBean = response.ampStatusResultBean;

                handleAMPToApply(ampStatusResultBean);

            }

            @Override
            public void onError(Exception error) {

                dimissLoadingDialog();

            }
        });

    }



    /**
     * Both navigation branches cast mContext to MainActivity to finish it, so this presenter must
     * be built with a MainActivity context or a ClassCastException follows.
     */
    private void handleAMPToApply(AMPStatusResultBean ampStatusResultBean) {

        if(ampStatusResultBean == null ||
                ampStatusResultBean.getData() == null
                ){

            ToastUtils.show("Initializing please wait.");
            return;
        }

        if(ampStatusResultBean.getData().getCompanyDraft() == null){

            // With no company draft, the special screen is opened and the main screen is closed
            // behind it.
            mContext.startActivity(new Intent(mContext, AMPShowSpecialActivity.class));

            ((MainActivity)mContext).finish();

        }else{

            int userType = ampStatusResultBean.getData().getUserType();

            int auditstatus = ampStatusResultBean.getData().getCompanyDraft().getAuditStatus();

            // -1 and 0: the application still has to be completed
            if(-1 == auditstatus || 0 == auditstatus){

                // Audit status -1 or 0 opens the apply-status screen with the whole result bean
                // and closes the main screen.
                if(1 == userType){

                    Intent intent = AMPApplyStatusActivity.newStartIntent(mContext, ampStatusResultBean);
                    mContext.startActivity(intent);
                    ((MainActivity)mContext).finish();
                }else{

                    Intent intent = AMPApplyStatusActivity.newStartIntent(mContext, ampStatusResultBean);
                    mContext.startActivity(intent);
                    ((MainActivity)mContext).finish();
                }

            }else if(1 == auditstatus || 2 == auditstatus){
                // Audit status 1 or 2 keeps the user on the main screen; any other status value
                // matches neither branch and nothing happens.
                isAMP = true;
                mView.showData();
            }



        }


    }

    @Override
    public void requestPermission() {

    }

    @Override
    public boolean isAMP() {
        return isAMP;
    }

}
