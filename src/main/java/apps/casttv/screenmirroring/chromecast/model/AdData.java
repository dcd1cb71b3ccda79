/*
 * Gson model of an ad configuration document. Each field is filled from the JSON key named in its
 * SerializedName annotation, and the nested AdNetwork list carries per-network ID strings. There
 * are no setters, so values arrive only through deserialisation and are read through plain
 * getters. All fields are boxed, so a key missing from the JSON leaves its field null rather than
 * false or 0.
 */
package apps.casttv.screenmirroring.chromecast.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdData {
    /**
     * Color values are kept as the raw JSON strings; nothing here parses them or checks their
     * format.
     */
    @SerializedName("adBtnBgColor")
    private String adBtnBgColor;
    @SerializedName("adBtnTxtColor")
    private String adBtnTxtColor;
    @SerializedName("adFlick")
    private Boolean adFlick;
    /**
     * Null unless the JSON contains this key.
     */
    @SerializedName("adNetworks")
    private List<AdNetwork> adNetworks = null;
    /**
     * Priority and interval numbers carry no unit or range check here; whatever integer the JSON
     * holds is kept, or null when the key is absent.
     */
    @SerializedName("appOpenPriority")
    private Integer appOpenPriority;
    @SerializedName("backPressInterval")
    private Integer backPressInterval;
    @SerializedName("backPressPriority")
    private Integer backPressPriority;
    @SerializedName("bannerPriority")
    private Integer bannerPriority;
    @SerializedName("btnBgColor")
    private String btnBgColor;
    @SerializedName("btnClickInterval")
    private Integer btnClickInterval;
    @SerializedName("btnTxtColor")
    private String btnTxtColor;
    @SerializedName("intAdInterval")
    private Integer intAdInterval;
    @SerializedName("intPref")
    private String intPref;
    @SerializedName("intPriority")
    private Integer intPriority;
    /**
     * Flags are Boolean, not boolean, so an absent key gives null, and code that unboxes one
     * directly throws NullPointerException.
     */
    @SerializedName("isAdEnabled")
    private Boolean isAdEnabled;
    @SerializedName("isAppOpenBackFill")
    private Boolean isAppOpenBackFill;
    @SerializedName("isBackPressEnabled")
    private Boolean isBackPressEnabled;
    @SerializedName("isBackPressFill")
    private Boolean isBackPressFill;
    @SerializedName("isBackPressMerge")
    private Boolean isBackPressMerge;
    @SerializedName("isBannerBackFill")
    private Boolean isBannerBackFill;
    @SerializedName("isIntBackFill")
    private Boolean isIntBackFill;
    @SerializedName("isNativeBackFill")
    private Boolean isNativeBackFill;
    @SerializedName("isOnDemand")
    private Boolean isOnDemand;
    @SerializedName("isRewardBackFill")
    private Boolean isRewardBackFill;
    @SerializedName("isRewardEnabled")
    private Boolean isRewardEnabled;
    @SerializedName("nativePriority")
    private Integer nativePriority;
    @SerializedName("qEnabled")
    private Boolean qEnabled;
    @SerializedName("qLink")
    private String qLink;
    @SerializedName("rewardPriority")
    private Integer rewardPriority;
    @SerializedName("splashAppOpen")
    private Boolean splashAppOpen;
    @SerializedName("splashTime")
    private Integer splashTime;

    /**
     * Every getter returns the stored field as is, including null for a missing key.
     */
    public Integer getRewardPriority() {
        return this.rewardPriority;
    }

    public Boolean getSplashAppOpen() {
        return this.splashAppOpen;
    }

    /**
     * Returns an Integer, so comparing two of these with == compares references and can fail for
     * equal values outside the small cached range of -128 to 127.
     */
    public Integer getSplashTime() {
        return this.splashTime;
    }

    public Boolean getQEnabled() {
        return this.qEnabled;
    }

    public String getQLink() {
        return this.qLink;
    }

    public String getAdBtnBgColor() {
        return this.adBtnBgColor;
    }

    public String getAdBtnTxtColor() {
        return this.adBtnTxtColor;
    }

    /**
     * Unbox with care: null here means the key was absent, which is distinct from false.
     */
    public Boolean getIsAdEnabled() {
        return this.isAdEnabled;
    }

    public Boolean getAdFlick() {
        return this.adFlick;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this object; it
     * may also be null.
     */
    public List<AdNetwork> getAdNetworks() {
        return this.adNetworks;
    }

    public Boolean getIsAppOpenBackFill() {
        return this.isAppOpenBackFill;
    }

    public Integer getAppOpenPriority() {
        return this.appOpenPriority;
    }

    public Boolean getIsBackPressEnabled() {
        return this.isBackPressEnabled;
    }

    public Boolean getIsBackPressFill() {
        return this.isBackPressFill;
    }

    /**
     * Returned exactly as read from the JSON; no unit conversion is applied.
     */
    public Integer getBackPressInterval() {
        return this.backPressInterval;
    }

    public Boolean getIsBackPressMerge() {
        return this.isBackPressMerge;
    }

    public Integer getBackPressPriority() {
        return this.backPressPriority;
    }

    public Boolean getIsBannerBackFill() {
        return this.isBannerBackFill;
    }

    public Integer getBannerPriority() {
        return this.bannerPriority;
    }

    public String getBtnBgColor() {
        return this.btnBgColor;
    }

    public Integer getBtnClickInterval() {
        return this.btnClickInterval;
    }

    public String getBtnTxtColor() {
        return this.btnTxtColor;
    }

    public Integer getIntAdInterval() {
        return this.intAdInterval;
    }

    public Boolean getIsIntBackFill() {
        return this.isIntBackFill;
    }

    public String getIntPref() {
        return this.intPref;
    }

    public Integer getIntPriority() {
        return this.intPriority;
    }

    public Boolean getIsNativeBackFill() {
        return this.isNativeBackFill;
    }

    public Integer getNativePriority() {
        return this.nativePriority;
    }

    public Boolean getIsOnDemand() {
        return this.isOnDemand;
    }

    public Boolean getIsRewardBackFill() {
        return this.isRewardBackFill;
    }

    public Boolean getIsRewardEnabled() {
        return this.isRewardEnabled;
    }

    /**
     * One entry of adNetworks, holding ID strings keyed by its SerializedName annotations; any key
     * the JSON omits leaves that field null.
     */
    public static class AdNetwork {
        @SerializedName("appOpenId")
        private String appOpenId;
        @SerializedName("bannerId")
        private String bannerId;
        @SerializedName("intId")
        private String intId;
        @SerializedName("nativeId")
        private String nativeId;
        @SerializedName("rewardVideoId")
        private String rewardVideoId;
        @SerializedName("rewardedIntAd")
        private String rewardedIntAd;
        @SerializedName("smallNativeId")
        private String smallNativeId;

        /**
         * Getters return the raw strings; a missing ID comes back as null.
         */
        public String getAppOpenId() {
            return this.appOpenId;
        }

        public String getBannerId() {
            return this.bannerId;
        }

        public String getIntId() {
            return this.intId;
        }

        public String getNativeId() {
            return this.nativeId;
        }

        public String getRewardVideoId() {
            return this.rewardVideoId;
        }

        public String getRewardedIntAd() {
            return this.rewardedIntAd;
        }

        public String getSmallNativeId() {
            return this.smallNativeId;
        }
    }
}
