package com.obvadex.admediation.bean;

import java.util.List;

/**
 * The ad server's answer to one request (AdCacheStore.parseAdInfo fills it): the waterfall, one
 * entry per network, in the order the networks are tried. ad_from names the network.
 */
public class NewAdInfo {
    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String reqid;
        private String aid;
        private int ad_from;
        private int download_tip;
        private String extra_info;
        private String positionId;
        private int parallel;
        private UnionInfoBean unionInfo;

        public String getReqid() {
            return reqid;
        }

        public void setReqid(String reqid) {
            this.reqid = reqid;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public int getAd_from() {
            return ad_from;
        }

        public void setAd_from(int ad_from) {
            this.ad_from = ad_from;
        }

        public int getDownload_tip() {
            return download_tip;
        }

        public void setDownload_tip(int download_tip) {
            this.download_tip = download_tip;
        }

        public String getExtra_info() {
            return extra_info;
        }

        public void setExtra_info(String extra_info) {
            this.extra_info = extra_info;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public int getParallel() {
            return parallel;
        }

        public void setParallel(int parallel) {
            this.parallel = parallel;
        }

        public UnionInfoBean getUnionInfo() {
            return unionInfo;
        }

        public void setUnionInfo(UnionInfoBean unionInfo) {
            this.unionInfo = unionInfo;
        }

        /** The network's own ids for this entry: its app id and its slot (position) id. */
        public static class UnionInfoBean {
            private String appId;
            private String positionId;
            private int renderType;
            private String appKey;
            private int renderVersion;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getPositionId() {
                return positionId;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            public int getRenderType() {
                return renderType;
            }

            public void setRenderType(int renderType) {
                this.renderType = renderType;
            }

            public String getAppKey() {
                return appKey;
            }

            public void setAppKey(String appKey) {
                this.appKey = appKey;
            }

            public int getRenderVersion() {
                return renderVersion;
            }

            public void setRenderVersion(int renderVersion) {
                this.renderVersion = renderVersion;
            }
        }
    }
}
