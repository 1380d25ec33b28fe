// Stand-in for the marketplace backend that can't be had: the registry of its endpoints.
package com.ralsavan.country.stub;

public class Endpoints {

    private Endpoints() {
    }

    public static void registerAll(BackendStub s, Store store) {
        // 每项工作的接口都加在这里, 如 s.register("/x/y", (body, header) -> Store.ok(store.list("...")));
        UserEndpoints.register(s, store);
        HomeEndpoints.register(s, store);
        AmpEndpoints.register(s, store);
        GoodsEndpoints.register(s, store);
        OrderEndpoints.register(s, store);
        AssetEndpoints.register(s, store);
        ZoneEndpoints.register(s, store);
        HomeScreensEndpoints.register(s, store);
        SocialEndpoints.register(s, store);
        AmpMarketEndpoints.register(s, store);
        CouponEndpoints.register(s, store);
        WalletEndpoints.register(s, store);
        AdpEndpoints.register(s, store);
        AccountEndpoints.register(s, store);
        SupplierEndpoints.register(s, store);
        AmpCentreEndpoints.register(s, store);
        ProductEndpoints.register(s, store);
    }
}
