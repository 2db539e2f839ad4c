package com.lansalix.ad.replacelib.support;

public final class ApiUrls {
    
    /**
     * Most addresses use the API host; the last two use a separate logging host.
     */
    public static final String uploadDeviceInfoUrl = "https://api.example" + "/v1/device/android-upload-device-info"; // 上传设备信息
    
    public final static String loginUrl = "https://api.example" + "/v1/user/login"; // 登录
    
    /**
     * One shared instance of an empty class that holds no state, so whatever uses it relies only
     * on its identity.
     */
    public final static ApiLock lock = new ApiLock();
    
    public final static class ApiLock {
    }
    
    public final static String adListUrl = "https://api.example" + "/v1/ad/list"; // 获取广告列表
    
    public final static String saySuccessNumUrl = "https://api.example" + "/v1/ad/say-success-num";
    
    public final static String adDetailUrl = "https://api.example" + "/v1/ad/detail"; // 获取广告详情
    
    public final static String newUserDetailUrl = "https://api.example" + "/v1/ad/new-user-detail";
    
    public final static String pageAdListUrl = "https://api.example" + "/v1/ad/page-ad-list";
    
    public final static String adUserLogListUrl = "https://api.example" + "/v1/user/ad-user-log-list";
    
    public final static String spotVoiceUrl = "https://api.example" + "/v1/ad/spot-voice";
    
    public final static String clickUpUrl = "https://api.example" + "/v1/ad/click-up";
    
    public final static String overPageUrl = "https://api.example" + "/v1/ad/over-page"; // 页面结束通知
    
    public final static String resourceStatusUrl = "https://api.example" + "/v1/media/resource-status"; // 查询资源状态
    
    public final static String notifyDownloadSuccessUrl = "https://api.example" + "/v1/ad/notify-download-success"; // 下载成功通知
    
    public final static String adIsOnlineUrl = "https://api.example" + "/v1/ad/ad-is-online"; // 广告是否在线
    
    public final static String goBackUrl = "https://api.example" + "/v1/ad/go-back"; // 返回通知
    
    public final static String installAgainUrl = "https://api.example" + "/v1/ad/install-again"; // 广告重新安装通知
    
    public final static String cannotInstallUrl = "https://api.example" + "/v1/ad/can-not-install"; // 无法安装通知
    
    public final static String notifyDownloadEndUrl = "https://api.example" + "/v1/ad/notify-download-end"; // 下载结束通知
    
    public final static String notifyInstallStartUrl = "https://api.example" + "/v1/ad/notify-install-start"; // 安装开始通知
    
    public final static String checkStatusUrl = "https://api.example" + "/v1/ad/check-status"; // 检查状态
    
    public final static String deviceErrorUrl = "https://api.example" + "/v1/device/error"; // 上报设备错误信息
    
    public final static String singleAdUrl = "https://api.example" + "/v1/ad/single";
    
    public final static String uploadUrl = "https://api.example" + "/v1/ad/upload";
    
    public final static String unreadExitUrl = "https://api.example" + "/v1/ad/unread-exit";
    
    public final static String helpReadUrl = "https://api.example" + "/v1/ad/help-read";
    
    public final static String behaviorReportUrl = "https://log.example/" + "v1/behavior/report"; // 行为上报
    
    public final static String eventReportUrl = "https://log.example/" + "v1/behavior/event-report"; // 事件类型上报
}
