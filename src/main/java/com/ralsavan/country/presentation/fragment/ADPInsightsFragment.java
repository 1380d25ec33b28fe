/*
 * Shows a static promotion page: it inflates its layout, binds a title, a join button and five
 * image views, and loads one remote picture into each image view. The join button sends users
 * without stored user info to the login screen, and everyone else to ADPMainActivity. The Unbinder
 * saved in onCreateView is released in onDestroyView, so views are only touched between those two
 * calls.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.presentation.activity.ADPMainActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;

public class ADPInsightsFragment extends Fragment {
    /**
     * Set in onCreateView and used in onDestroyView; a view destroyed without being created would
     * hit a null here.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.bt_join_now)
    TextView btJoinNow;

    private String source;

    @BindView(R.id.part0)
    ImageView part0;
    @BindView(R.id.part1)
    ImageView part1;
    @BindView(R.id.part2)
    ImageView part2;
    @BindView(R.id.part3)
    ImageView part3;
    @BindView(R.id.part4)
    ImageView part4;

    public static ADPInsightsFragment newInstance() {
        ADPInsightsFragment fragment = new ADPInsightsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_adp_insights, container, false);
        // Binding must happen before onViewCreated, which reads all seven bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String imagePrefix = "https://img.shop.example/ampFeaturePagePictures/";

        // Each URL is the prefix plus "part", the index and ".jpg"; index 2, for example, becomes
        // prefix + "part2.jpg" and loads into part2. White is passed for both colour arguments.
        PicassoUtils.setPicture2(getActivity(), imagePrefix + "part" + 0 + ".jpg", part0, R.color.white, R.color.white);
        PicassoUtils.setPicture2(getActivity(), imagePrefix + "part" + 1 + ".jpg", part1, R.color.white, R.color.white);
        PicassoUtils.setPicture2(getActivity(), imagePrefix + "part" + 2 + ".jpg", part2, R.color.white, R.color.white);
        PicassoUtils.setPicture2(getActivity(), imagePrefix + "part" + 3 + ".jpg", part3, R.color.white, R.color.white);
        PicassoUtils.setPicture2(getActivity(), imagePrefix + "part" + 4 + ".jpg", part4, R.color.white, R.color.white);

        // Html.fromHtml turns markup inside the string resource into styled text.
        tv_top_title.setText(Html.fromHtml(getString(R.string.join_adp_to_get_cheaper_price)));

        btJoinNow.setOnClickListener(v -> {

            // Not logged in: go to login first
            if (CommonConstants.getUserInfoBean() == null) {
                // After login the user must tap the button again; nothing resumes the join flow
                // automatically.
                toLoginActivity();
                return;
            }

            // Reached only when CommonConstants holds user info.
            startActivity(ADPMainActivity.newStartIntent(getActivity()));

        });
    }

    /**
     * Starts LoginActivity on top of the current activity, which stays in the back stack.
     */
    public void toLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after super.onDestroyView so the destroyed view is not held.
        unbinder.unbind();
    }
}
