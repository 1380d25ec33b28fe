// Stand-in for com.google.android.gms.location.places (not served by any registry): the place-detection Api for GoogleApiClient; Google's places service is not rebuilt, so a request answers an empty list at once.
package com.google.android.gms.location.places;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

/**
 * PLACE_DETECTION_API 可加入 GoogleApiClient.Builder：它的客户端在本地连接（在客户端的线程上报告），不需要 Google Play 服务。
 * PlaceDetectionApi.getCurrentPlace 立即给出一个空的 PlaceLikelihoodBuffer（状态 SUCCESS）。
 */
public final class Places {

    private static final Api.ClientKey<LocalPlacesClient> CLIENT_KEY = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<LocalPlacesClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
            new Api.AbstractClientBuilder<LocalPlacesClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalPlacesClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                                     Api.ApiOptions.NoOptions options,
                                                     ConnectionCallbacks connectionCallbacks,
                                                     OnConnectionFailedListener onConnectionFailedListener) {
                    return new LocalPlacesClient(context.getPackageName(), looper, connectionCallbacks);
                }
            };

    public static final Api<Api.ApiOptions.NoOptions> PLACE_DETECTION_API =
            new Api<>("Places.PLACE_DETECTION_API", CLIENT_BUILDER, CLIENT_KEY);

    public static final PlaceDetectionApi PlaceDetectionApi = new PlaceDetectionApi() {
        @Override
        public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, PlaceFilter filter) {
            // The client and filter are ignored, and no location or permission is checked. The
            // Play services API instead looks up places near the device through Google's service.
            PlaceLikelihoodBuffer buffer = new PlaceLikelihoodBuffer(Status.RESULT_SUCCESS,
                    Collections.<PlaceLikelihood>emptyList());
            return PendingResults.immediatePendingResult(buffer);
        }
    };

    private Places() {
    }

    /**
     * 本地客户端：connect 立即报告成功。
     */
    static final class LocalPlacesClient implements Api.Client {

        private final String mPackageName;
        private final Handler mHandler;
        private final ConnectionCallbacks mConnectionCallbacks;
        private boolean mConnected;

        LocalPlacesClient(String packageName, Looper looper, ConnectionCallbacks connectionCallbacks) {
            this.mPackageName = packageName;
            this.mHandler = new Handler(looper);
            this.mConnectionCallbacks = connectionCallbacks;
        }

        //在 GoogleApiClient 的线程上报告绑定成功和已连接
        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            // No service is bound, so isConnected turns true at once, before the posted callbacks
            // run. A Play services client stays connecting until its binding succeeds.
            mConnected = true;
            mHandler.post(() -> {
                callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                mConnectionCallbacks.onConnected(null);
            });
        }

        @Override
        public void disconnect(String reason) {
            // Only the flag is cleared: nothing is unbound and no callback hears of the
            // disconnect.
            mConnected = false;
        }

        @Override
        public void disconnect() {
            mConnected = false;
        }

        @Override
        public boolean isConnected() {
            return mConnected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            // Play services clients return true here, but this client runs without Play services
            // installed.
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return mPackageName;
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }
    }
}
