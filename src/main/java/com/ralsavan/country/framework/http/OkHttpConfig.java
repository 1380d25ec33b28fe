/*
 * Collects per-request state for a JSON API call: a base URL and interface name, a header map, a
 * body map and the outer postData map they are wrapped into. Callers set the method and fill body
 * entries. One of the build methods then signs the header with an MD5 token, nests the header
 * under "header" and a non-empty body under "body" inside postData, and returns that map or its
 * JSON text. reset clears the URL, method and all three maps so one instance can be reused.
 */
package com.ralsavan.country.framework.http;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.util.AppVersionUtils;
import com.ralsavan.country.framework.util.FastJsonUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.MD5Util;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class OkHttpConfig {

    private static final String TAG = OkHttpConfig.class.getSimpleName();

    public static final String HTTP_HEADER = "header";
    public static final String HTTP_BODY = "body";

    /**
     * Base URL; when null, getFullUrl falls back to the shared API constant and does not append
     * method.
     */
    private String fullUrl;
    private String method;
    /**
     * Outer payload holding the "header" and optional "body" maps plus anything added through
     * addPostData; it keeps its entries across builds until reset.
     */
    private Map<String, Object> postData;
    private Map<String, Object> body;
    private Map<String, Object> header;
    /**
     * JSON text from the last buildPostJsonData call; buildJsonData does not update it.
     */
    private String converted;
    /**
     * True sends only the six basic header fields; false adds dataType, package name and version
     * name.
     */
    private boolean isSimpleHeader = true;

    public String getConverted() {
        return converted;
    }

    public void setConverted(String converted) {
        this.converted = converted;
    }

    public void putHeader(String key, Object value) {
        if (null == header) {
            header = new HashMap<>();
        }
        header.put(key, value);
    }

    public void putBody(String key, Object value) {
        if (null == body) {
            body = new HashMap<>();
        }
        body.put(key, value);
    }

    public void setPostData(HashMap<String, Object> postData) {
        if (null != this.postData) {
            this.postData = null;
            this.postData = new HashMap<>();
        }
        this.postData = postData;
    }

    public void addPostData(String key,Object value) {
        if (null == postData) {
            postData = new HashMap<>();
        }
        postData.put(key,value);
    }

    public String getMethod() {
        return this.method;
    }

    public String getFullUrl() {
        // With fullUrl "base/" and method "login" this yields "base/login"; with no fullUrl the
        // method is not appended at all.
        return null == fullUrl ? InterfaceConstants.TOAFRICA_API_URL_B2C : this.fullUrl + this.method;
    }

    public void reset() {
        // setMethod(null) writes an interfaceName entry into the old header map, which is then
        // dropped when header is replaced below, so this order leaves the new header empty.
        setFullUrl(null);
        setMethod(null);
        postData = new HashMap<>();
        header = new HashMap<>();
        body = new HashMap<>();
    }

    public String buildPostJsonData() {
        createHeader();
        createBody();
        // The header map is stored by reference under "header", so later putHeader calls still
        // show up in postData.
        addPostData(HTTP_HEADER,header);
        // An empty body is left out entirely rather than sent as an empty object.
        if (null != body && body.size() > 0) {
            addPostData(HTTP_BODY,body);
        }
        converted = FastJsonUtils.convertDataToJsonString(postData);
        return converted;
    }

    public Map<String, Object> buildObjectData(){
        createHeader();
        createBody();
        addPostData(HTTP_HEADER,header);
        if (null != body && body.size() > 0) {
            addPostData(HTTP_BODY,body);
        }
        // Building twice reruns createHeader, replacing callTime and token with fresh values under
        // the same keys.
        return postData;
    }

    public String buildJsonData(){
        return GsonUtils.fromJsonObjectToJsonString(buildObjectData());
    }

    private void createBody() {

    }

    private void createHeader() {
        String appKey = "YOUR_APP_KEY";
        long currentTime = System.currentTimeMillis();
        // 注: token的生成方法, "appKey+apiCode+callTime", 然后通过MD5加密方式生成
        String stringBuilder = appKey +
                getMethod() + currentTime;
        // With method "login" and a callTime of 1000, the hashed text is the app key followed by
        // "login1000", so the token changes on every build and depends on setMethod having run
        // first.
        String token = MD5Util.MD5(stringBuilder);

        putHeader("osType", "android");
        putHeader("appKey", appKey);
        putHeader("versionCode", AppVersionUtils.getAppVersionCode(FrameApplication.getInstance()));
        putHeader("callTime", currentTime);
        putHeader("token", token);
        putHeader("languageCode", SharedPreferencesUtils.getCurrentLanguageCode());

        if (!isSimpleHeader) {
            putHeader("dataType","json");
            putHeader("appPackageName", AppVersionUtils.getAppPackageName(FrameApplication.getInstance()));
            putHeader("appVersion",AppVersionUtils.getAppVersionName(FrameApplication.getInstance()));
        }
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setMethod(String method) {
        this.method = method;
        // Also records the name in the header as interfaceName, creating the header map if needed.
        putHeader("interfaceName",method);
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public void setPostData(Map<String, Object> postData) {
        this.postData = postData;
    }

    public Map<String, Object> getBody() {
        return body;
    }

    public void setBody(Map<String, Object> body) {
        this.body = body;
    }

    public Map<String, Object> getHeader() {
        return header;
    }

    public void setHeader(Map<String, Object> header) {
        this.header = header;
    }

    public void setSimpleHeader(boolean simpleHeader) {
        isSimpleHeader = simpleHeader;
    }
}
