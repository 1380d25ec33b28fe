// Stand-in for com.google.android.gms.location.places (not served by any registry): the current-place request.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface PlaceDetectionApi {

    /**
     * 设备当前所在位置附近的地点。
     *
     * @param filter null 表示不过滤
     */
    PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, PlaceFilter filter);
}
