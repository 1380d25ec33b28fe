/*
 * Holds the address roots and the relative endpoint paths that client code joins to them, grouped
 * by back-end service in nested classes, along with buy-demand status codes and the separate parts
 * of a native page URI. The top-level fields are plain public static variables that any code can
 * reassign at run time, while every member of the nested classes is static final. Nothing here
 * joins a path to a root or sends a request. The caller picks the root and must match slashes,
 * because paths appear both with and without a leading slash. Several constant names recur across
 * nested classes with different values, so each use has to be qualified by its class.
 */
package com.ralsavan.country.common;

/**
 * 类的用途：所有接口参数名
 */

public class InterfaceConstants {

    /**
     * Top-level fields are not final, so they are ordinary static variables rather than constants
     * inlined into callers. Every read sees the value current at that moment. A copy taken before
     * a reassignment keeps the old string.
     */
    public static String API_MOBILE = "https://m.marketplace.example";//手机版地址

    //cms地址
    public static String CMS_API_URL = "https://api.marketplace.example/mall-api";

    //会员地址
    public static String COMMON_URL_ROOT = "https://api.marketplace.example";
    /**
     * Computed once, when the class is initialized, by appending /common-api to COMMON_URL_ROOT.
     * Reassigning COMMON_URL_ROOT later does not change this field, so a new root also needs these
     * derived fields reassigned. The root must stay declared above this line, because a static
     * initializer that reads a later field by its simple name does not compile.
     */
    public static String COMMON_API_URL = COMMON_URL_ROOT+ "/common-api";
    /**
     * Built the same way as COMMON_API_URL and, as shown, holds an equal string. The two are
     * separate variables, so reassigning one leaves the other as it was.
     */
    public static String COMMON_API_URL_B2C = COMMON_URL_ROOT+ "/common-api";

    /**
     * Copies CMS_API_URL's value at class initialization, so a later assignment to CMS_API_URL is
     * not seen here. CMS_API_URL being declared earlier in the file is what lets this initializer
     * read it.
     */
    public static String TOAFRICA_API_URL = CMS_API_URL; //cms地址
    /**
     * An independent copy of the same root. If the CMS root changes at run time, this field and
     * the one above must each be reassigned.
     */
    public static String TOAFRICA_API_URL_B2C = CMS_API_URL; //cms地址

    //根据经纬度查询地址
    public static String QUERY_ADDRESS_BY_LATIN_CHINA = "http://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY&s=rsv3&location=%s&callback=jsonp_70093_&platform=JS&logversion=2.0&sdkversion=1.3&appname=http%3A%2F%2Fwww.gpsspg.com%2Fiframe%2Fmaps%2Famap_161128.htm%3Fmapi%3D3&csid=293EDF4F-2F18-45A7-AE2D-6DB8EB26D125";

    //环境配置
    public static String COMMON_ENVTYPE = "1";

    //提现
    public static class Withdraw {
        /**
         * The withdrawal group uses two prefixes: /account for account and check-type setup, and
         * /withdraw for the withdrawal records. Like every member of the nested classes below,
         * these are compile-time constants that javac inlines into the classes that use them, so a
         * changed value reaches a caller only after that caller is recompiled.
         */
        public static final String WITHDRAW_ADD_BANK_ACCOUNT = "/account/addBankAccount";
        public static final String WITHDRAW_ADD_CHECK_ACCOUNT = "/account/addCheckAccount";
        public static final String WITHDRAW_ADD_CHECK_TYPE = "/account/addCheckType";
        public static final String WITHDRAW_COUNT = "/withdraw/countWithdraw";
        public static final String WITHDRAW_GET_CHECK_TYPE_LIST = "/account/getCheckTypeList";
        public static final String WITHDRAW_INFO = "/withdraw/getWithdrawInfo";
        public static final String WITHDRAW_LIST = "/withdraw/withdrawCashList";
        public static final String WITHDRAW_SAVE = "/withdraw/saveWithdraw";
        /**
         * Every path in this group begins with a slash, so it fits a root that does not end with
         * one. Joined to a root ending in a slash, it would produce a double slash.
         */
        public static final String WITHDRAW_WORK_TIME_LIST = "/withdraw/getWorktimeList";
    }

    //原生页面跳转 uri 的组成部分
    public static class NATIVE_URI {
        public static final String HOST = "ralsavan.buyer";
        /**
         * Each PATH_ value starts with a slash, which the URI syntax needs between the host and
         * the path, so no separator has to be added after HOST.
         */
        public static final String PATH_FLASH_SALE_LIST = "/flashSaleList";
        public static final String PATH_GET_COUPON = "/getCoupon";
        public static final String PATH_GROUP_DEAL_DETAIL = "/groupDealDetail";
        public static final String PATH_PRODUCT_DETAIL = "/productDetail";
        public static final String PATH_PRODUCT_LIST = "/productList";
        public static final String PORT = "";
        /**
         * Holds only the scheme name; the colon and slashes that standard URI syntax places after
         * it are not part of the value.
         */
        public static final String SCHEME = "native";
    }

    //采购需求状态
    public static class BuyDemandStatus {
        /**
         * The defined codes are -2, -1, 0, 1, 3, 4 and 5, and no constant here uses 2. Code that
         * treats these as a contiguous range, or uses them as array indexes, has to allow for the
         * gap and for the two negative values.
         */
        public static final int BUY_DEMAND_ALL = -2;
        public static final int BUY_DEMAND_DONE = 3;
        public static final int BUY_DEMAND_HAVE_CANCELED = 4;
        public static final int BUY_DEMAND_HAVE_EXPIRED = 5;
        /**
         * NOT_APPROVAL is 0 while WAIT_FOR_APPROVAL is -1. Nothing here gives the numbers an
         * order, so statuses should be compared for equality with these constants, not with
         * less-than or greater-than.
         */
        public static final int BUY_DEMAND_NOT_APPROVAL = 0;
        public static final int BUY_DEMAND_WAIT_FOR_APPROVAL = -1;
        public static final int BUY_DEMAND_WAIT_FOR_QUOTATION = 1;
    }


    /**
     * 通用接口URL， 即common-api
     */
    //base
    public static class CommonApiNames {

        //获取版本信息
        public static final String APP_GETLATESTVERSION = "/app/getLatestVersion";//旧系统使用，即老版本的更新查询接口
        /**
         * Sits beside APP_GETLATESTVERSION, which holds a different endpoint, getLatestVersion as
         * against queryLatestVersion. Moving a caller from one constant to the other changes which
         * server endpoint answers its version check.
         */
        public static final String APP_GETLATESTVERSION_NEW = "/app/queryLatestVersion";//新系统使用，即更新查询接口


        //国家区域
        public static final String COUNTRY_LIST = "/region/listAllCountry";
        /**
         * Region paths, like the rest of CommonApiNames, are bare suffixes. Nothing in this class
         * ties them to COMMON_API_URL or any other root.
         */
        public static final String REGION_LIST = "/region/list";
        public static final String REGION_LIST_SUB = "/region/listAllSubNodes";
        public static final String REGION_ALL = "/region/listAll";
        public static final String REGION_VIEW = "/region/view";
        public static final String REGION_COUNTRY_INFO = "/region/getCountryInfo";
        public static final String REGION_KENYA_INFO = "/region/getKECountryInfo";

        //目录
        public static final String CATEGORY_LISTALL = "/category/listAll";//全部分类(包括无效)
        /**
         * Both category tree paths and CATEGORY_LISTALL above sit under /category.
         * CATEGORY_CHILDREN_LISTALL below also sits there, and it and the tree path are distinct
         * endpoints.
         */
        public static final String CATEGORY_LEVEL_FIRST_SECOND = "/category/getFirstAndSecondLevelTree";//获取一级和二级分类
        public static final String CATEGORY_CHILDREN_LISTALL = "/category/getAllChildren";//获取某一级下的全部子分类列表
        /**
         * The two brand paths sit under /brand although they are grouped with the category paths
         * here.
         */
        public static final String BRAND_WITH_CATEGORY = "/brand/selectBrandByCategory";
        public static final String BRAND_RELEASE = "/brand/add";

        //channel
        public static final String CHANNEL_LEVEL_FIRST_AND_SECOND = "/channel/getFirstAndSecondLevelTree";//获取一级和二级频道

        //其它
        public static final String SMS_SEND = "/sms/sendByTemplate";//发短信
        public static final String EMAIL_SEND = "/email/sendByTemplate";//发邮件
        /**
         * Holds a listAll path. The same is true of SHIPCABINET_ADD, SHIPCOMPANY_ADD and
         * SHIPPORT_ADD below and of SERVICESTATION_ADD in ToAfricaApiNames, so choose these
         * constants by their path.
         */
        public static final String EXPRESS_ADD = "/express/listAll";//根据国家返回支持的快递
        public static final String SMS_VALIDATE = "/smsCaptcha/validateSmsCaptcha";//验证短信验证码
        public static final String SEA_PORT_GET = "/shippingRoute/findPortList";//获取港口列表
        public static final String SEA_PORT_PRICE_GET = "/shippingRoute/findRouteList";//获取航运海运报价
        /**
         * Port lists are defined for sea and air routes, each under its own route prefix. The land
         * route has only a price path in this class.
         */
        public static final String AIR_PORT_GET = "/airlineRoute/findPortList";//获取港口列表
        public static final String AIR_PORT_PRICE_GET = "/airlineRoute/findRouteList";//获取空运报价
        public static final String LAND_PORT_PRICE_GET = "/highwayRoute/findRouteList";//获取陆运报价

        public static final String SHIPCABINET_ADD = "/shipCabinet/listAll";//获取全部装柜方式
        public static final String SHIPCOMPANY_ADD = "/shipCompany/listAll";//获取全部供应商列表
        public static final String SHIPPORT_ADD = "/shipPort/listAll";//获取全部海运港口列表

        //获取广告
        public static final String GET_ADVERTISEMENT = "/ad/getAds";

        //获取自提点
        public static final String PICKUP_SELF_POINT = "/pickupPlace/findPickupPlaceList";//自提点
        /**
         * Holds the same string as ToAfricaApiNames_B2C.ADDRESS_LIST, so both constants lead to
         * one endpoint.
         */
        public static final String PICKUP_SEND_POINT = "/address/myAddressList";//派送点

        //轻量级应用接口
        public static final String LIGHTAPP_LISTALLINSTALLED = "/lightApp/listInstalled"; //首页查询已安装应用接口
        /**
         * Reads of installed apps go to /lightApp, while installing, deleting and the per-user
         * lookup below go to /lightAppConfig.
         */
        public static final String LIGHTAPP_LISTBYAPPKEY = "/lightApp/listByAppKey"; // 根据应用key查询应用信息，
        // 用于原生搜索显示已安装轻量级应用
        public static final String LIGHTAPP_LISTALLBYUSERID = "/lightApp/listAllByUserId"; //查询用户所有已安装和未安装应用
        public static final String LIGHTAPPCONFIG_ADD = "/lightAppConfig/add"; //安装应用
        public static final String LIGHTAPPCONFIG_DELETE = "/lightAppConfig/delete"; //删除应用
        /**
         * Keyed by both user id and app key, going by its path. LIGHTAPP_LISTBYAPPKEY above reads
         * from /lightApp instead.
         */
        public static final String LIGHTAPPCONFIG_LISTBYUSERIDANDAPPKEY = "/lightAppConfig/listByUserIdAndAppKey";
        //查询用户已安装的某个轻量级应用

    }

    /**
     * Declares no members, so no path can be read from it. Its only members are the implicit
     * constructor and those inherited from Object.
     */
    public static class CommonApsNames_B2C {

    }

    /**
     * @description 非洲前台接口
     */
    public static class ToAfricaApiNames {
        /**
         * CART_ADD and CART_ADD_2 hold the same endpoint and differ only by the leading slash.
         * After a root with no trailing slash, the slash form joins directly, while the _2 form
         * needs the caller to add the separator. The other _2 pairs in this file follow the same
         * rule.
         */
        public static final String CART_ADD = "/cart/add";
        public static final String CART_ADD_2 = "cart/add";
        public static final String CART_LIST = "/cart/list";
        public static final String CART_COUNT = "/cart/cartCount";
        public static final String CART_LISTALL = "/cart/listAll";
        public static final String CART_EDIT = "/cart/edit";
        public static final String CART_DELETE = "/cart/delete";
        public static final String CART_BATCHDELETE = "/cart/batchDelete";

        /**
         * ToAfricaApiNames_B2C reuses the names ADDRESS_DELETE and ADDRESS_LIST with other paths,
         * /address/delAddress and /address/myAddressList. Importing the wrong nested class
         * therefore compiles without error but sends a different request.
         */
        public static final String ADDRESS_ADD = "/address/add";
        public static final String ADDRESS_VIEW = "/address/view";
        public static final String ADDRESS_EDIT = "/address/edit";
        public static final String ADDRESS_LIST = "/address/list";
        public static final String ADDRESS_LISTALL = "/address/listAll";
        public static final String ADDRESS_DELETE = "/address/delete";

        /**
         * The collectingOrder paths share one prefix. SUPPLIER_ORDER_PAYMENT_RECEIVABLE and its
         * confirm path further down use it too.
         */
        public static final String ORDER_PLACES = "/collectingOrder/collectingPlaces";
        public static final String ORDER_COLLECTING = "/collectingOrder/collectingQuote";
        public static final String ORDER_SELECT = "/collectingOrder/selectPaymentType";
        public static final String ORDER_SERVICE = "/collectingOrder/selectServicer";
        public static final String ORDER_PAY = "/collectingOrder/payOrder";
        /**
         * ToAfricaApiNames_B2C has a constant with the same name and value, so either class gives
         * this path.
         */
        public static final String ORDER_PAYING = "/collectingOrder/paying";

        public static final String SELECT_COUNTRYLIST_ALL = "/site/listAll";//查询所有站点国家

        /**
         * Equal to ToAfricaApiNames_B2C.ORDER_MAKE_ORDER. By contrast,
         * ToAfricaApiNames_B2C.ORDER_ADD holds billing/add, so the same name leads to different
         * endpoints in the two classes.
         */
        public static final String ORDER_ADD = "/order/addOrder";
        public static final String ORDER_VIEW = "/order/view";
        /**
         * Sends to /order/deliver, while ORDER_DELIVERY below reads from /orderDelivery, and
         * ToAfricaApiNames_B2C.ORDER_SELLER_DELIVERY holds /orderDelivery/deliver.
         */
        public static final String ORDER_DELIVERY_ORDER = "/order/deliver";
        public static final String ORDER_DETAIL = "/order/detail";
        public static final String ORDER_DELIVERY = "/orderDelivery/selectByOrderCode";

        /**
         * Same string as ToAfricaApiNames_B2C.ORDER_BUYER_COUNT. ORDER_BUYER_COUNT_2 there drops
         * the slash.
         */
        public static final String ORDER_COUNT = "/order/allTodoCount";
        /**
         * The buyer and seller lists are separate endpoints, buyerList and sellList, under the
         * same /order prefix.
         */
        public static final String ORDER_LIST = "/order/buyerList";
        public static final String SUPPLIER_ORDER_LIST = "/order/sellList";
        public static final String ORDER_DELETE = "/order/delete";
        public static final String ORDER_BATCHDELETE = "/order/batchDelete";
        /**
         * ORDER_RECEIVED_CONFIRM and ORDER_CONFIRM below are different endpoints, one under /order
         * and one under /orderDelivery. Their similar names do not make them interchangeable.
         */
        public static final String ORDER_RECEIVED_CONFIRM = "/order/confirm";
        /**
         * ORDER_TO_EDIT and ORDER_EDIT are separate endpoints. The same toEdit and edit pairing
         * appears for addresses in ToAfricaApiNames_B2C.
         */
        public static final String ORDER_TO_EDIT = "/order/toEdit";
        public static final String ORDER_EDIT = "/order/edit";
        public static final String ORDER_CONFIRM = "/orderDelivery/confirm";

        public static final String SUPPLIER_ORDER_PAYMENT_RECEIVABLE = "/collectingOrder/selectByGoodsOrderCode";//采购商付款收款列表接口
        public static final String SUPPLIER_ORDER_PAYMENT_RECEIVABLE_CONFIRM = "/collectingOrder/confirm";//卖家确认收款（替代采购商确认付款）

        /**
         * GOOD_LIST and GOODS_LIST differ by one letter in the name and hold different endpoints,
         * goodsList and list. ToAfricaApiNames_B2C.GOOD_LIST holds goodsList without the leading
         * slash.
         */
        public static final String GOOD_LIST = "/goods/goodsList";
        public static final String GOODS_LIST = "/goods/list";
        /**
         * Points under /eshop, not /goods, unlike its neighbours. SHARE_PRODUCT below shares the
         * /eshop/product/ prefix.
         */
        public static final String GOODS_VIEW = "/eshop/product/view";
        public static final String GOODS_ADD = "/goods/add";
        public static final String GOODS_MYPRODUCT = "/goods/myProduct";
        /**
         * GOODS_VIEW_SEARCH and GOODS_VIEW_CATEGORY both sit under /goodsWholesalePrice and differ
         * only in the final segment, suggest as against search.
         */
        public static final String GOODS_VIEW_SEARCH = "/goodsWholesalePrice/suggest";
        public static final String GOODS_VIEW_CATEGORY = "/goodsWholesalePrice/search";
        public static final String ATTR_WITH_CATEGORY = "/goods/goodsAttrConfig";
        public static final String WHOLESALE_GOODS_LIST = "/wholesale/goodsList";
        public static final String ITEM_LIST = "/item/list";

        /**
         * Each search-recommend path below lives under a different prefix: brand, category, store
         * and eshop.
         */
        public static final String BRANDS_VIEW_SEARCH = "/brand/getBrandSearchRecommend";
        public static final String INDUSTRY_VIEW_SEARCH = "/category/selectCatagorySearchReCommend";
        public static final String STORE_NAME_VIEW_SEARCH = "/store/selectStoreNameSearchRecommend";
        public static final String STORE_RECOMMEND_SEARCH = "/eshop/getEshopSearchRecommend";  //推荐搜索

        public static final String FAVORITE_ADD = "/favorite/add";
        public static final String FAVORITE_VIEW = "/favorite/view";
        public static final String FAVORITE_EDIT = "/favorite/edit";
        public static final String FAVORITE_LIST = "/favorite/list";
        public static final String FAVORITE_DELETE = "/favorite/delete";
        /**
         * The list-all constant holds the myFavorites endpoint, not a listAll path.
         */
        public static final String FAVORITE_LISTALL = "/favorite/myFavorites";
        public static final String FAVORITE_BATCHDELETE = "/favorite/batchDelete";

        /**
         * The story product list sits under /story, while liking and unliking go to /storyLike.
         */
        public static final String STORYPRODUCT_LIST = "/story/selectGoods";
        public static final String STORY_ADD = "/storyLike/add";
        public static final String STORY_DELETE = "/storyLike/delete";

        public static final String PURCHASE_ADD = "/purchase/add";
        public static final String PURCHASE_EDIT = "/purchase/edit";
        public static final String PURCHASE_VIEW = "/purchase/view";
        public static final String PURCHASE_LIST = "/purchase/list";
        public static final String PURCHASE_DELETE = "/purchase/delete";
        public static final String PURCHASE_MYLIST = "/purchase/myList";

        public static final String SYSTEM_MSGLIST_SERVICE = "/sysNotice/msgList";
        public static final String SYSTEM_NEW_MSGLIST_SERVICE = "/sysNotice/newMsgList";
        /**
         * Same string as ToAfricaApiNames_B2C.UNREADMESSAGE.
         */
        public static final String SYSTEM_NOTICE_UNREAD_SERVICE = "/sysNotice/getUnReadSysNoticeCount";
        public static final String MAIL_CONTACT_UNREAD_MAIL = "/message/getUnReadNum";

        /**
         * Holds an add endpoint under /storyComment despite the LIST in its name.
         */
        public static final String COMMENT_ADD_LIST = "/storyComment/add";

        public static final String MAIL_CONTACT_SEND = "/message/sendMessage";
        public static final String MAIL_CONTACT_VIEW = "/message/view";
        public static final String MAIL_CONTACT_MSG_RECEIVE_LIST = "/message/getMyReceivedMsgs";
        public static final String MAIL_CONTACT_MSG_SEND_LIST = "/message/getMySendMsgs";
        public static final String MAIL_CONTACT_SUPPORT_SERVICE = "/message/getServiceUser";  //获取商城联系客服
        public static final String MAIL_CONTACT_CONTACT_SERVICE = "/message/applySupport";  //联系平台客服
        public static final String MAIL_CONTACT_SUPPLIER = "/message/contactSupplier";  //联系卖家

        public static final String SUPPLY_ESHOP_INDEX = "/eshop/index";
        public static final String SUPPLY_ESHOP_LIST = "/eshop/list";
        public static final String SUPPLY_ESHOP_CONTACTINFO = "/eshop/contactinfo";
        /**
         * The SUPPLY_EHSOP_ constants keep their spelling as declared, and their paths sit under
         * /eshop like the SUPPLY_ESHOP_ ones above.
         */
        public static final String SUPPLY_EHSOP_UPLOAD = "/eshop/upload";
        public static final String SUPPLY_EHSOP_TOUPDATE = "/eshop/toUpdate";
        public static final String SUPPLY_EHSOP_UPDATE = "/eshop/update";
        /**
         * Following and unfollowing go to /storyFollow, but the list of followed users is read
         * from /story.
         */
        public static final String STORY_FOLLOW_ADD = "/storyFollow/add";
        public static final String STORY_FOLLOW_DELETE = "/storyFollow/delete";
        public static final String STORY_FOLLOW_USERLIST = "/story/followUserList";
        public static final String CHECK_ACCOUNT = "/user/checkAccount";

        /**
         * Same endpoint as ToAfricaApiNames_B2C.CONTACTS_LIST, which lacks the leading slash.
         */
        public static final String CONTACTS_USERS = "/contacts/getContactUsers";

        public static final String QUOTE_ADD = "/quote/add";
        public static final String QUOTE_DELETE = "/quote/delete";
        public static final String QUOTE_EDIT = "/quote/edit";
        public static final String QUOTE_SEARCH = "/quote/search";
        public static final String QUOTE_PAYMENT_TYPE = "/quote/getPaymentTypes";
        public static final String QUOTE_MYLIST = "/quote/myList";  //我的报价
        /**
         * The sent count and the received count are separate endpoints under /quote.
         * QUOTE_LIST_RECEIVE below returns the received quotes themselves.
         */
        public static final String QUOTE_SENT_COUNT = "/quote/getQuoteCount";//已发送报价数量
        public static final String QUOTE_RECEIVE_COUNT = "/quote/getReceivedQuotationsCount";//收到报价数量
        public static final String QUOTE_LIST = "/quote/list";
        public static final String QUOTE_LIST_RECEIVE = "/quote/getAllReceivedQuotations";//收到的报价列表
        public static final String QUOTE_VIEW = "/quote/view";
        public static final String QUOTE_UPDATE = "/quote/updateStatus";  //更新报价状态

        /**
         * Holds /story/add, so it reaches the story service, not an order endpoint.
         */
        public static final String ORDER_TO_ADD = "/story/add";
        /**
         * Matches ToAfricaApiNames_B2C.ORDER_ADD except for the leading slash.
         */
        public static final String BILL_ADD = "/billing/add";
        /**
         * Same string as McApiNames.USER_REGISTER. ToAfricaApiNames_B2C.USER_REGISTER holds the
         * same path without the slash.
         */
        public static final String BILL_REGISTER = "/user/register";

        /**
         * The buy-demand paths below are repeated with identical names and values in
         * ToAfricaApiNames_B2C. A change to one set is not copied to the other.
         */
        public static final String BUY_DEMAND_CONTACT_TOBUYER = "/message/contactBuyer";
        public static final String BUY_DEMAND_CONTACT_MESSAGES = "/message/getMessageFocus";
        public static final String BUY_DEMAND_ADD = "/buy/add";
        public static final String BUY_DEMAND_LIST = "/buy/list";
        public static final String BUY_DEMAND_COUNT = "/buy/getBuyCount";
        public static final String BUY_DEMAND_DELETE = "/buy/deleteBuyById";
        public static final String BUY_DEMAND_EDIT = "/buy/edit";
        public static final String BUY_DEMAND_VIEW = "/buy/view";
        public static final String BUY_DEMAND_CANCEL = "/buy/updateStatusOfBuy";
        public static final String BUY_DEMAND_BUY_CATEGORY = "/buy/getCategorysOfBuy";
        public static final String BUY_DEMAND_POST_QUANTITY_UNIT = "/buy/getQuantityUnits";
        public static final String BUY_DEMAND_POST_CURRENCY_UNIT = "/buy/getCurrencyUnits";
        public static final String BUY_DEMAND_POST_TERMS_TYPE = "/buy/getShipTermsTypes";

        public static final String PURCHASEGALLERY_DELETE = "/purchaseGallery/delete";

        public static final String QUOTEGALLERY_DELETE = "/quoteGallery/delete";
        public static final String STORY_LIST = "/story/list";
        public static final String STORY_SELF_DELETE = "/story/delete";
        public static final String STORY_LIST_OTHER = "/story/otherUserList";
        public static final String PAYMENT_EVIDENCE_ADD = "/paymentEvidence/add"; //上传订单凭证
        /**
         * Used with SHARE_TYPE: the prefix ends in a slash and SHARE_TYPE is a suffix.
         * Concatenating this, an id such as 123 and SHARE_TYPE gives /eshop/product/123.html.
         */
        public static final String SHARE_PRODUCT = "/eshop/product/";
        public static final String SHARE_TYPE = ".html";

        /**
         * Holds a listAll path, unlike SERVICESTATION_LIST and SERVICESTATION_VIEW below.
         */
        public static final String SERVICESTATION_ADD = "/serviceStation/listAll";
        public static final String SERVICESTATION_LIST = "/serviceStation/list";
        public static final String SERVICESTATION_VIEW = "/serviceStation/view";

        public static final String ESHOP_SETTING = "/eshopSetting/getEshopSetting";

        public static final String SUBSCRIBE_ADD = "/subscribe/add";//增加订阅
        public static final String SUBSCRIBE_EDIT = "/subscribe/edit";//编辑订阅
        /**
         * Lists subscriptions through selectSubscribes, whereas McApiNames.SUBSCRIBE_LIST holds
         * /subscribe/list, so the two classes reach different endpoints under the same name.
         */
        public static final String SUBSCRIBE_LIST = "/subscribe/selectSubscribes";//供应商订阅列表
        public static final String SUBSCRIBE_LIST_2 = "subscribe/selectSubscribes";
        public static final String SUBSCRIBE_VIEW = "/subscribe/view";//根据用户 id 和供应商 id 查询订阅信息
        public static final String SUBSCRIBE_CHECK = "/subscribe/checkSubscribe";//根据供应商 id 验证当前用户是否有过订阅
        public static final String SUBSCRIBE_CHECK_2 = "subscribe/checkSubscribe";//根据供应商 id 验证当前用户是否有过订阅，提出到会员系统

        public static final String ARTICLE_NEWEST_CATEGORY = "/article/newestBusinessArticleList"; // 1  最新推出
        // 日期
        public static final String ARTICLE_HOTTEST_CATEGORY = "/article/hottestBusinessArticleList"; // 2 广受欢迎  浏览量越高
        public static final String ARTICLE_RECOMMENDED_CATEGORY = "/article/recommendBusinessArticleList"; // 3 专家推荐 暂定 is_recommend
        public static final String ARTICLE_VIEW_CATEGORY = "/article/list"; // 4 商业经济文章 数量和分页
        public static final String ARTICLE_SEARCH_CATEGORY = "/article/search"; // 4 商业经济文章 关健词搜索
    }

    /**
     * Paths for the B2C side, many of them overlapping ToAfricaApiNames in name or value. Leading
     * slashes are mixed even inside one feature group, so each path must be joined to its root
     * according to its own form.
     */
    public static class ToAfricaApiNames_B2C {
        //钱包
        public static final String ASSET_PASSWORD_ADD = "/assetPassword/add";//增加资产密码，注册用户时使用
        public static final String ASSET_PASSWORD_EDIT = "/assetPassword/edit";//修改资产密码
        /**
         * An endpoint under /assetPassword. ORDER_CHECK_ASSET_PASSWD further down shares the
         * prefix.
         */
        public static final String ASSET_PASSWORD_VIEW = "/assetPassword/view";//查询资产密码，返回0表示空密码

        public static final String ASSET_WALLET_INFO = "/wallet/selectByUserId"; //根据用户id查询该用户的钱包账户信息
        public static final String ASSET_WALLET_RECORD = "/wallet/walletRecord"; //查询某时间内钱包明细列表
        public static final String ASSET_WALLET_RECORD_DETAIL = "/wallet/walletRecordDetail"; //根据明细记录id查询钱包记录详情
        public static final String ASSET_WALLET_RECHARGE_PLACE_QUERY = "/wallet/rechargeFromRalsavan"; //钱包充值（数字货币）充值点

        /**
         * The single and multiple fee paths differ only by the trailing s of getLogisticsFee and
         * getLogisticsFees.
         */
        public static final String ORDER_LOGISTICS_FEE_SINGLE = "/order/getLogisticsFee";
        public static final String ORDER_LOGISTICS_FEE_MULTI = "/order/getLogisticsFees";
        public static final String CREDIT_COMPANY_TO_REAPPLY = "/companyCredit/toReApply";
        public static final String ADDRESS_TO_EDIT = "/address/toEdit";

        /*用户模块--begin*/
        public final static String USER_REGISTER = "user/register";// 用户注册
        /**
         * USER_REGISTER just above has no leading slash while these do, so that one needs a
         * separator added by the caller.
         */
        public final static String USER_UPLOAD = "/user/upload";
        public final static String USER_EDIT = "/user/edit";
        public final static String USER_SELECT_BY_ID = "/user/selectUserById";
        public final static String USER_SELECT_BY_USERNAME_OR_MOBILE = "/user/selectUserByUserNameOrMobile";
        /**
         * The New variant is a distinct endpoint from the one above, not a parameter of it.
         */
        public final static String USER_SELECT_BY_USERNAME_OR_MOBILE_NEW = "/user/selectUserByUserNameOrMobileNew";
        public final static String USER_CUSTOM_SERVICE_LIST = "user/getCustomServiceList"; //获取商城联系客服列表
        public final static String REGISTER_ACTIVITYIES = "user/getActivitys"; //注册页获取赠送积分列表
        public final static String REGISTER_ORIGIN = "user/getRegOrigin"; //获取注册页来源文案
        /*用户模块--end*/

        public final static String HOME_NEWS = "ampHelper/selectNews"; //首页资讯
        /**
         * Most ampHelper and benefitConfig paths in this block lack the leading slash, while
         * AMP_ACTIVITY_LIST and the marketingPartner paths have one.
         */
        public final static String AMP_MARKET = "ampHelper/ampMarket"; //金牌市场
        public final static String AMP_ACTIVITY_LIST = "/ampHelper/selectAcitivity"; //活动列表
        public final static String AMP_SUPPLIERS_PRODUCT = "ampHelper/selectSupplierProducts"; // 3.2获取供应商热卖产品
        public final static String AMP_SUPLLIER_LIST = "ampHelper/selectSupllierList"; // 3.3获取供应商列表
        public final static String AMP_NEWS_DETAIL = "ampHelper/newsDetail"; // 3.4新闻详情
        public final static String AMP_PRODUCT = "ampHelper/selectAmpProduct"; // 3.5查询代理商品
        public final static String AMP_GET_EXCLUSIVE_PRODUCT = "goods/getAmpExclusiveProduct";
        public final static String AMP_APPLY_STATUS_QUERY = "/marketingPartner/queryAuditStatus"; //查询我的申请状态
        public final static String AMP_APPLY_TO_APPLY_COMPANY = "/marketingPartner/toCompanyApply"; //获取申请企业页面
        public final static String AMP_APPLY_TO_APPLY_PERSON = "/marketingPartner/toPersonApply"; //获取申请个人页面
        public final static String AMP_APPLY_COMPANY = "/marketingPartner/companyApply"; //提交申请企业
        public final static String AMP_APPLY_PERSON = "/marketingPartner/personApply"; //提交申请个人
        public final static String AMP_MY_AMP_PRODUCT_LIST = "ampHelper/getAmpProductList"; //查询我的代理商品列表
        public final static String DELETE_AMP_PRODUCT = "ampHelper/deleteAmpProduct"; // 删除代理商品
        public final static String UPDATE_AMP_PRODUCT_STATUS = "ampHelper/updateAmpProductStatus"; // 更新上下架状态
        public final static String AMP_ALL_CONTACT = "user/selectAllRecommendedUser"; //获取所有联系人
        /**
         * Holds the same string as AMP_TRENDS below, so both constants reach one endpoint.
         */
        public final static String AMP_USER_BENEFIT_RECORD = "benefitConfig/selectByRecommendUserId"; //获取金牌服务商收益分润记录
        public final static String AMP_USER_ORDER_LIST = "order/selectByUserId"; //查询用户订单列表
        public final static String AMP_USER_COMMISSIONS_BENEFIT = "benefitConfig/selectCommissions"; //获取用户佣金
        public final static String AMP_USER_POINTS_BENEFIT = "benefitConfig/selectPoints"; //获取用户积分
        public final static String AMP_FIRST_LEVEL_CONTACT = "user/selectFirstRecommendedUser"; //查询用户一级联系人
        public final static String AMP_SECOND_LEVEL_CONTACT = "user/selectSecondRecommendedUser"; //查询用户二级联系人
        public final static String AMP_COMMISSION_DETAIL = "benefitConfig/selectOrderCommissonRecordbyId"; //查询佣金交易详情
        public final static String AMP_TRENDS = "benefitConfig/selectByRecommendUserId"; //查询联系人最新动态
        public final static String SELECTED_PRODUCTS = "/index/getSelectedProduct";
        public final static String RECOMMEND_PRODUCTS = "/index/getRecommendProduct";
        public final static String FLASH_SALE = "/index/getFlashSale";
        public final static String ORDER_GET_PAYMENT_METHOD = "/pay/getOnlinePaymentMethod"; // 获取支付方式
        public final static String ORDER_SELECT_SERVICE_BY_TYPE = "/pay/selectServicerByPaymentType"; // 选择服务
        public final static String ORDER_GET_CASH_CHECK_DETAIL = "/pay/getDetails4CashOrCheck"; // 获取现金  支票信息
        public final static String ORDER_SELECT_SERVICE_BANK = "/pay/selectByServicer"; // 用msg_code查询银行健值对
        public final static String ORDER_GET_QUOTE_OR_PLACE_DETAILS = "/pay/getQuoteOrPlaceDetails"; //  获取报价或集中下单详情
        public final static String WECHAT_PAY = "/pay/toWeChatPayment";
        /**
         * Ends with a slash, so it is only a prefix and forms a full path once a final segment is
         * appended.
         */
        public final static String ORDER_TO_PAY = "/pay/";
        /**
         * Sits under /assetPassword although it is grouped with the payment paths.
         */
        public static final String ORDER_CHECK_ASSET_PASSWD = "/assetPassword/checkAssetPassword";   //检验密码
        public static final String SELECT_SUPPLIER_ACCOUNT = "/pay/selectSupplierAccount";
        public static final String ORDER_CHECKPAYMENT_AND_SHARE = "/pay/payShare";   //支付同时分享反佣
        public static final String UNREADMESSAGE = "/sysNotice/getUnReadSysNoticeCount";
        public static final String ADDRESS_SET_DEFAULT = "/address/setIsDefault";
        public static final String ADDRESS_DELETE = "/address/delAddress";
        public static final String ADDRESS_EDIT = "/address/edit";
        public static final String ADDRESS_LIST = "/address/myAddressList";
        public static final String ADDRESS_ADD_NEW = "/address/addAddress";
        public static final String ADDRESS_SELF_PICK_WORK_TIME = "/warehouse/getPickUpTime";
        /**
         * Reads pick-up places under /order. CommonApiNames.PICKUP_SELF_POINT uses /pickupPlace
         * instead.
         */
        public static final String ADDRESS_SELF_PICK_LIST = "/order/findPickupPlaceList";
        public static final String ACTIVITY_LIST = "/activity/activityList";
        public static final String ACTIVITY_VIEW = "/activity/view";
        public static final String ARTICLE_LIST = "article/list";
        public static final String ARTICLE_VIEW = "article/view";
        /**
         * BILL_BUYER_DETAIL and BILL_BUYER_ITEM_DETAIL below hold identical strings.
         */
        public static final String BILL_BUYER_LIST = "/billing/list";
        public static final String BILL_BUYER_DETAIL = "/billing/orderDetail";
        public static final String BILL_BUYER_ITEM_DETAIL = "/billing/orderDetail";
        public static final String BILL_REPAYMENT = "/collectingOrder/repayment";
        public static final String CATEGORY_FIRST_LEVEL = "frontCategory/getAllFirstLevel";
        public static final String CATEGORY_OTHER_LEVEL = "frontCategory/selectByFirstLevelId";
        public static final String INDUSTRY_LIST = "/category/list";
        public static final String GOODS_PRODUCT_LIST = "goods/productList";
        /**
         * Same value as PROMOTION_GOODS_LIST_3 further down.
         */
        public static final String GOODS_PRODUCT_LIST_2 = "goods/getProductsByAdPositionCode";
        public static final String GOOD_LIST = "goods/goodsList";
        public static final String GOOD_BY_SKUID = "goods/getGoodsBySkuId";

        public static final String GOODS_UPDATESALESTATUS = "/goods/updateSaleStatus";
        public static final String GOODS_BATCHDELETE = "/goods/batchDelete";
        public static final String GOODS_ONSHELF = "/goods/onshelf";
        /**
         * The GOOS_ constants keep their declared spelling. This one equals
         * ToAfricaApiNames.GOODS_MYPRODUCT.
         */
        public static final String GOOS_MYPRODUCT = "/goods/myProduct";
        public static final String GOOS_OFFSHELF = "/goods/offshelf";
        public static final String CURRENT_TIME = "serverTime/selectServerCurrentTimeMillis";
        public static final String APP_HOME_CONFIG = "appHome/homeParam";
        public static final String ORDER_BUYER_LIST = "/order/list";
        public static final String ORDER_BUYER_LIST_2 = "order/list";
        public static final String ORDER_BUYER_COUNT = "/order/allTodoCount";
        public static final String ORDER_BUYER_COUNT_2 = "order/allTodoCount";
        @Deprecated
        public static final String ORDER_BUYER_EDIT = "/order/edit";
        /**
         * Deprecated, while the slashless ORDER_BUYER_DELETE_2 below carries no annotation.
         */
        @Deprecated
        public static final String ORDER_BUYER_DELETE = "/order/delete";
        public static final String ORDER_BUYER_DELETE_2 = "order/delete";
        public static final String ORDER_BUYER_CONFIRM = "/billing/confirmBilling";
        /**
         * Receipt confirmation exists under two prefixes, /order here and deliveryList on the next
         * line.
         */
        public static final String ORDER_BUYER_CONFIRM_RECEIPT = "/order/confirmReceipt";
        public static final String ORDER_CONFIRM_RECEIPT = "deliveryList/confirmReceipt";
        public static final String ORDER_BUYER_CANCEL = "/order/cancel";
        public static final String ORDER_BUYER_CANCEL_2 = "order/cancel";
        public static final String ORDER_BUYER_ITEM_DETAIL = "/order/detail";
        public static final String ORDER_BUYER_ITEM_DETAIL_2 = "order/detail";
        public static final String ORDER_SELLER_EDIT = "/order/edit";
        public static final String ORDER_SELLER_DELIVERY = "/orderDelivery/deliver";
        public static final String HELP_LIST = "help/getChannelList";
        public static final String HELP_LIST_BY_CODE = "help/getHelpsByChannelId";
        public static final String HOME_PAGE_INDUSTRY_FLOORS = "/industryRecommend/listAll";
        /**
         * Ends in a slash, so it needs a segment appended after it, as with ORDER_TO_PAY.
         */
        public static final String HOME_PAGE_INDUSTRY_FLOORS_VIEW = "/industryRecommend/view/";
        public static final String ORDER_PAYING = "/collectingOrder/paying";
        public static final String GOODS_LIST_VIEW = "eshop/productList/view";
        public static final String PROMOTION_GOODS_LIST = "/promotion/getPromotionGoods";
        public static final String PROMOTION_GOODS_LIST_2 = "promotion/getPromotionGoods";
        public static final String PROMOTION_GOODS_LIST_3 = "goods/getProductsByAdPositionCode";
        public static final String HELP_DETAIL_BY_CODE = "help/selectById";
        public static final String LOGIN_PASSWORD_EDIT = "/user/updatePassword";
        /**
         * Equals CommonApiNames.GET_ADVERTISEMENT. The _2 form drops the slash.
         */
        public static final String INFOX_HEAS_AD = "/ad/getAds";
        public static final String INFOX_HEAS_AD_2 = "ad/getAds";
        public static final String INFOX_HEAS_AD_SHOP = "store/index";
        public static final String INFOX_HEAS_AD_industry = "/categoryRecommend/listAll";
        /**
         * RUSH_BUY_LIST and RUSH_BUY_LIST_PRODUCT each have a slashless _2 twin below.
         */
        public static final String RUSH_BUY_LIST = "/rushBuy/list";
        public static final String RUSH_BUY_LIST_PRODUCT = "/rushBuy/rushBuyProductList";
        public static final String RUSH_BUY_LIST_2 = "rushBuy/list";
        public static final String RUSH_BUY_LIST_PRODUCT_2 = "rushBuy/rushBuyProductList";
        public final static String QUERY_RUSH_BUY_GOODS = "rushBuy/queryRushBuyGoodsList";//参与抢购商品列表
        public final static String QUERY_ALL_RUSH_BUYS = "rushBuy/queryAllRushBuys";//可参与抢购列表
        public static final String RUSH_BUY_HOME_LIST = "rushBuy/queryHomeRushBuys";
        public final static String FLASH_SALE_GOODS_SEARCH = "rushBuy/searchRushBuyGoodsList";//抢购商品搜索
        public final static String RUSH_BUY_HAS_RECORD = "rushBuyRecord/hasRushBuyRecord";//判断是否已抢购过
        public final static String RUSH_BUY_CURRENT_STOCK = "rushBuy/getCurrRushBuyStock";//获取抢购商品剩余库存
        public final static String CHANGE_REMIND_COUNT = "rushBuy/changeRemindCount";
        public static final String INFOS_OF_AD_BRAND_FLOORS = "/index/getWheelsIndustryFloorsBrands";
        public static final String SEARCH_STORES = "store/getStoreByKeyword";
        public static final String NEARBYB_STORES = "store/list";
        public static final String STORES_DETAIL = "store/selectById";
        public static final String STORES_GOODS_LIST = "store/selectGoodsByStoreId";
        public static final String GET_USER_ASSETS = "/index/getAssetsInfo";
        public static final String GET_COUPON = "coupon/getCoupon";
        public static final String COUPON_LIST = "coupon/list";
        public static final String MY_COUPON_LIST = "coupon/myCoupon";
        /**
         * Holds billing/add, not an /order path. ORDER_MAKE_ORDER below carries /order/addOrder.
         */
        public static final String ORDER_ADD = "billing/add";
        public static final String GET_COUPON_BY_GOODS = "coupon/selectByGoodsId";
        public static final String ORDER_MAKE_ORDER = "/order/addOrder";
        public static final String ORDER_MAKE_CART_INFO = "/order/makeOrder";
        public static final String ORDER_MAKE_CART_INFO_2 = "order/makeOrder";
        public static final String ORDER_MAKE_FAST_INFO = "/order/fastMakeOrder";
        public static final String ORDER_MAKE_FAST_INFO_2 = "order/fastMakeOrder";
        /**
         * Differs from ToAfricaApiNames.ORDER_PAY, which holds /collectingOrder/payOrder.
         */
        public static final String ORDER_PAY = "/order/pay";
        public static final String SUBSCRIBE_SELECT_LIST = "/subscribe/selectSubscribes";
        public static final String SUBSCRIBE_SELECT_LIST_2 = "subscribe/selectSubscribes";
        public static final String ORDER_PAY_MPESA = "pay/onlinePayment";
        public static final String ORDER_PAY_MPESA_STATUS = "pay/confirmPayment";
        /**
         * The subscribe paths below repeat ToAfricaApiNames' values, in places under other names
         * such as SUBSCRIBE_VIEW_BY_ID.
         */
        public static final String SUBSCRIBE_ADD = "/subscribe/add";//增加订阅

        public static final String SUBSCRIBE_CHECK = "/subscribe/checkSubscribe";
        public static final String SUBSCRIBE_CHECK_2 = "subscribe/checkSubscribe"; //根据供应商 id 验证当前用户是否有过订阅，提出到会员系统
        public static final String SUBSCRIBE_EDIT = "/subscribe/edit";

        public static final String SUBSCRIBE_VIEW_BY_ID = "/subscribe/view";  //根据用户 id 和供应商 id 查询订阅信息
        public static final String BUY_DEMAND_CONTACT_TOBUYER = "/message/contactBuyer";
        public static final String BUY_DEMAND_CONTACT_MESSAGES = "/message/getMessageFocus";
        public static final String BUY_DEMAND_ADD = "/buy/add";
        public static final String BUY_DEMAND_COUNT = "/buy/getBuyCount";
        public static final String BUY_DEMAND_LIST = "/buy/list";
        public static final String BUY_DEMAND_DELETE = "/buy/deleteBuyById";
        public static final String BUY_DEMAND_EDIT = "/buy/edit";
        public static final String BUY_DEMAND_VIEW = "/buy/view";
        public static final String BUY_DEMAND_CANCEL = "/buy/updateStatusOfBuy";
        public static final String BUY_DEMAND_BUY_CATEGORY = "/buy/getCategorysOfBuy";
        public static final String BUY_DEMAND_POST_QUANTITY_UNIT = "/buy/getQuantityUnits";
        public static final String BUY_DEMAND_POST_CURRENCY_UNIT = "/buy/getCurrencyUnits";
        public static final String BUY_DEMAND_POST_TERMS_TYPE = "/buy/getShipTermsTypes";


        public static final String BRANDS_SEARCH_KEYWORDS = "/brand/search";
        public static final String BRAND_ALL = "/brand/getAllBrand";   //获取所有的品牌
        public static final String BRAND_RECOMMEND = "/brandRecommend/brandRecommendList";
        public static final String SELECT_BRANDS_BY_KEYS = "/frontCategory/selectByCategoryName";
        public static final String GROUP_DEAL_LIST = "/groupBuying/goodsList";
        /**
         * The detail and the two isAllow checks are separate groupBuying endpoints.
         */
        public static final String GROUP_DEAL_VIEW = "/groupBuying/goodsDetail";
        public static final String GROUP_DEAL_CHECK_CREATE = "/groupBuying/isAllowInitiatorInfo";
        public static final String GROUP_DEAL_CHECK_JOIN = "/groupBuying/isAllowJoinInfo";
        public static final String ESHOP_SEARCH_KEYWORDS = "/eshop/search";

        /**
         * The six distributionPartner paths mirror the six importationPartner paths further down,
         * with the same final segments under a different prefix.
         */
        public static final String DISTRIBUTION_PARTNER_TO_CHECK = "/distributionPartner/isApplied";
        public static final String DISTRIBUTION_PARTNER_TO_APPLY = "/distributionPartner/getApplyInfo";
        public static final String DISTRIBUTION_PARTNER_POST_APPLY = "/distributionPartner/apply";
        public static final String DISTRIBUTION_PARTNER_POST_REAPPLY = "/distributionPartner/reApply";
        public static final String DISTRIBUTION_PARTNER_QUERY_AUDIT_STATUS = "/distributionPartner/queryAuditStatus";
        public static final String DISTRIBUTION_GET_REAPPLY_INFO = "/distributionPartner/getReApplyInfo";
        /**
         * Cancel and delete are separate credit endpoints with no leading slash.
         */
        public static final String CANCEL_CREDIT_APPROVAL = "credit/cancelCredit";
        public static final String DELETE_CREDIT_APPROVAL = "credit/deleteCredit";
        public final static String CREDIT_APPROVAL_LIST = "credit/buyerCreditList";  //买家信用额度列表
        public static final String CREDIT_SHOP_LIST = "credit/chooseShop";
        public static final String MY_CREDIT_LIMITS = "credit/myCreditLimits";
        public static final String CONTACTS_LIST = "contacts/getContactUsers";
        public static final String CREDIT_APPLY = "/credit/apply";
        public static final String CREDIT_BILL = "creditPayment/creditBills";
        public static final String CREDIT_COMPANY_ISAPPLIED = "/companyCredit/isApplied";
        /**
         * Deprecated. The isApplied, queryAuditStatus and reApply paths around it carry no
         * annotation.
         */
        @Deprecated
        public static final String CREDIT_COMPANY_APPLY = "/companyCredit/apply";
        public static final String CREDIT_COMPANY_QUERY_STATE = "/companyCredit/queryAuditStatus";
        public static final String CREDIT_COMPANY_REAPPLY = "/companyCredit/reApply";
        public static final String CREDIT_LIMIT_BY_SHOP = "/credit/creditLimitWithEshop";
        public static final String IMPORTATION_PARTNER_TO_CHECK = "/importationPartner/isApplied";
        public static final String IMPORTATION_PARTNER_TO_APPLY = "/importationPartner/getApplyInfo";
        public static final String IMPORTATION_PARTNER_POST_APPLY = "/importationPartner/apply";
        public static final String IMPORTATION_PARTNER_POST_REAPPLY = "/importationPartner/reApply";
        public static final String IMPORTATION_PARTNER_QUERY_AUDIT_STATUS = "/importationPartner/queryAuditStatus";
        public static final String IMPORTATION_GET_REAPPLY_INFO = "/importationPartner/getReApplyInfo";
        public final static String ORDER_PRODUCT_COPY = "ampHelper/copy";
        public static final String COPY_ALL_PRODUCT = "ampHelper/copyAllProduct";

        //仓库库存
        public static final String STOCK_ADJUST = "warehouseStock/adjustment";
        /**
         * Warehouse stock paths have no leading slash.
         */
        public static final String STOCK_LIST_ALL = "warehouseStock/listAll";
        public static final String STOCK_OUT = "warehouseStock/stockOut";
        public static final String STOCK_WAREHOUSE_DELIVERY_CHOOSE = "warehouseStock/chooseDeliverNotice";
        public static final String STOCK_WAREHOUSE_DELIVERY_LIST = "warehouseStock/searchDeliverNotice";
        public static final String STOCK_WAREHOUSE_SKU_LIST = "warehouseStock/skuStockList";
        public static final String STOCK_WAREHOUSE_STOCK_IN = "warehouseStock/stockIn";
        public static final String STOCK_WAREHOUSE_STORAGE_LIST = "warehouseStock/procurementStorage";
    }

    /**
     * @description UC用户中心后台接口
     */
    public static class McApiNames {

        /**
         * Same string as ToAfricaApiNames.BILL_REGISTER.
         */
        public static final String USER_REGISTER = "/user/register";// 用户注册
        public static final String USER_LOGIN = "/user/login";  //用户登录
        public static final String USER_VIEW = "/user/view";  //查询用户资料
        public static final String USER_EDIT = "/user/edit";  //修改用户资料
        public static final String USER_IMAGE_UPLOAD = "/user/upload";  //上传用户头像
        public static final String USER_CHECKINIT = "/user/isPassworkExist"; //检验密码是否初始化
        public static final String USER_FINDPWD = "/user/findpwd";  //找回密码
        public static final String USER_LIST = "/user/list";  //用户列表
        public static final String USER_LISTALL = "/user/listAll";  //用户全部列表
        /**
         * USER_ADP and USER_ADP_2 hold the same path and differ only by the leading slash.
         */
        public static final String USER_ADP = "/company/isADP"; //检查是否通过ADP认证
        public final static String USER_ADP_2 = "company/isADP";//检查是否通过ADP认证, 提取到会员系统
        public static final String USER_ADD = "/user/add";   //添加客户
        public static final String USER_SELLERLIST = "/user/sellerlist";   //卖家列表
        /**
         * Matches USERBIND_BIND below except for the slash.
         */
        public static final String USER_BIND = "userBind/bind"; //账号绑定
        /**
         * Differs from USERBIND_UNBIND below in the case of one letter as well as the slash, so
         * swapping them changes the request path.
         */
        public static final String USER_UNBIND = "userBind/unBind"; //账号解绑
        public static final String USER_BIND_FIND = "userBind/findBind"; //查找绑定id
        public static final String USER_ADD_CATEGORYS = "/company/addCategory"; //添加卖家可选品类
        public static final String USER_CATEGORYSIZE = "/company/getCategorySize"; //查询买卖家品类的多少
        public static final String USER_SELECT_PHONE = "/user/selectUserByMobile"; //根据手机号(电话)查询用户信息

        public static final String USERROLE_ADD = "/userRole/add"; //用户角色授予
        /**
         * Its path sits under /userBind, while USERROLE_ADD above sits under /userRole.
         */
        public static final String USERROLE_DELETE = "/userBind/delete"; //用户角色删除

        public static final String COMPANY_ADD = "/company/add"; //增加企业信息
        public static final String COMPANY_VIEW = "/company/view";  //查询某企业信息
        public static final String COMPANY_LIST = "/company/list";  //查询所有企业信息列表
        public static final String COMPANY_LISTALL = "/company/listAll";   //查询所有企业信息列表（没有分页）
        public static final String COMPANY_DELETE = "/company/delete";   //删除企业信息
        public static final String COMPANY_EDIT = "/company/edit";   //编辑企业信息
        /**
         * Uploads under /company. COMPANYDRAFT_IMAGE_UPLOAD below uploads under /companyDraft
         * instead.
         */
        public static final String COMPANY_IMAGE_UPLOAD = "/company/upload";  //上传公共图片

        public static final String SCORERULE_VIEW = "/scoreRule/view"; //根据用户行为规则编号查询 用户行为规则信息
        public static final String SCORERULE_LISTALL = "/scoreRule/listAll";  //查询所有用户行为规则信息

        public static final String COMPANYDRAFT_ADD = "/companyDraft/add";  //补充公司信息
        public static final String COMPANYDRAFT_VIEW = "/companyDraft/view";  // 查询公司信息修改草稿
        public static final String COMPANYDRAFT_EDIT = "/companyDraft/edit";   //编辑单个公司信息修改草稿信息
        public static final String COMPANYDRAFT_IMAGE_UPLOAD = "/companyDraft/upload";  //编辑单个公司信息修改草稿信息的LOGO及证件

        public static final String SCORERECORD_ADD = "/scoreRecord/add";   //添加用户积分变动信息
        public static final String SCORERECORD_DELETE = "/scoreRecord/delete"; //删除单个用户积分变动信息
        public static final String SCORERECORD_EDIT = "/scoreRecord/edit"; //编辑单个用户积分变动信息
        public static final String SCORERECORD_VIEW = "/scoreRecord/view"; //根据ID编号查询单个用户积分变动信息
        public static final String SCORERECORD_LIST = "/scoreRecord/list"; // 查询所有用户积分变动信息列表（带分页）
        public static final String SCORERECORD_LISTALL = "/scoreRecord/listAll"; //查询所有用户积分变动信息列表（不带分页）

        public static final String CREDITRULE_VIEW = "/creditRule/view";   //查询单个信用额度规则信息
        public static final String CREDITRULE_LISTALL = "/creditRule/listAll";                    //查询信用额度规则信息列表

        public static final String USERBIND_IMAGE_UPLOAD = "/userBind/upload"; //上传单个附加信息图片
        public static final String USERBIND_BIND = "/userBind/bind"; //绑定帐户
        public static final String USERBIND_EDIT = "/userBind/edit"; //编辑附加信息
        public static final String USERBIND_VIEW = "/userBind/view"; //查看单个附加信息
        public static final String USERBIND_LIST = "/userBind/list"; //查询附加信息列表
        public static final String USERBIND_LISTALL = "/userBind/listAll"; //查询全部附加信息列表
        public static final String USERBIND_UNBIND = "/userBind/unbind"; //解绑

        /**
         * The McApiNames subscribe group uses list and listAll. ToAfricaApiNames and
         * ToAfricaApiNames_B2C list subscriptions through selectSubscribes instead.
         */
        public static final String SUBSCRIBE_ADD = "/subscribe/add"; //补充订阅信息
        public static final String SUBSCRIBE_DELETE = "/subscribe/delete"; //根据ID编号删除单个订阅信息
        public static final String SUBSCRIBE_EDIT = "/subscribe/edit"; //编辑单个订阅信息
        public static final String SUBSCRIBE_VIEW = "/subscribe/view"; //根据ID编号查询单个订阅信息
        public static final String SUBSCRIBE_LIST = "/subscribe/list"; //查询订阅信息列表
        public static final String SUBSCRIBE_LISTALL = "/subscribe/listAll"; //查询订阅所有信息列表

    }

}
