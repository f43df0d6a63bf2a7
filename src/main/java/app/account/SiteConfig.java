package app.account;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;

public final class SiteConfig extends GeneratedMessageLite<SiteConfig, SiteConfig.SiteConfigBuilder> implements
    MessageLiteOrBuilder {

  private static final SiteConfig DEFAULT_INSTANCE;
  private static volatile Parser<SiteConfig> PARSER;
  public static final int SITECODE_FIELD_NUMBER = 1;
  public static final int SITENAME_FIELD_NUMBER = 2;
  public static final int SITETYPE_FIELD_NUMBER = 3;
  public static final int FRANCHISENAME_FIELD_NUMBER = 4;
  public static final int LICENSE_FIELD_NUMBER = 5;
  public static final int PRODUCTS_FIELD_NUMBER = 6;
  public static final int REGHEADERENABLED_FIELD_NUMBER = 7;
  public static final int ISGUESTPLAYER_FIELD_NUMBER = 8;
  public static final int ISSWEDISHREGULATEDFRANCHISE_FIELD_NUMBER = 9;
  public static final int ISSHOPEXTERNAL_FIELD_NUMBER = 10;
  public static final int ISSHOPENABLED_FIELD_NUMBER = 11;
  public static final int HASPROMOTIONS_FIELD_NUMBER = 12;
  public static final int SGATEMPORARYMANDATORYTIMELIMITENABLED_FIELD_NUMBER = 13;
  public static final int GGATEMPORARYDEPOSITLIMITENABLED_FIELD_NUMBER = 14;
  public static final int SHOWNEWCOOKIEBANNER_FIELD_NUMBER = 15;
  public static final int MYNOTIFICATIONSENABLED_FIELD_NUMBER = 16;
  public static final int NOACCOUNTWELCOMEBONUSENABLED_FIELD_NUMBER = 17;
  public static final int ENABLETEMPACCOUNTFLOW_FIELD_NUMBER = 18;
  private int bitField0_;
  private String siteCode_ = "";
  private String siteName_ = "";
  private String siteType_ = "";
  private String franchiseName_ = "";
  private String license_ = "";
  private Internal.ProtobufList<String> products_;
  private boolean regHeaderEnabled_;
  private boolean isGuestPlayer_;
  private boolean isSwedishRegulatedFranchise_;
  private boolean isShopExternal_;
  private boolean isShopEnabled_;
  private boolean hasPromotions_;
  private boolean sgaTemporaryMandatoryTimeLimitEnabled_;
  private boolean ggaTemporaryDepositLimitEnabled_;
  private boolean showNewCookieBanner_;
  private boolean myNotificationsEnabled_;
  private boolean noAccountWelcomeBonusEnabled_;
  private boolean enableTempAccountFlow_;

  public SiteConfig() {
    this.products_ = emptyProtobufList();
  }

  static {
    SiteConfig instance = new SiteConfig();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(SiteConfig.class, instance);
  }

  public static void addAllProducts(SiteConfig message, List values) {
    Internal.ProtobufList<String> products = message.products_;
    if (!products.isModifiable()) {
      message.products_ = GeneratedMessageLite.mutableCopy(products);
    }
    AbstractMessageLite.addAll(values, message.products_);
  }

  public static SiteConfig.SiteConfigBuilder newBuilder() {
    return (SiteConfig.SiteConfigBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static SiteConfig parseFrom(InputStream message) throws InvalidProtocolBufferException {
    return (SiteConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, message);
  }

  public static final class SiteConfigBuilder extends
      GeneratedMessageLite.Builder<SiteConfig, SiteConfig.SiteConfigBuilder> implements
      MessageLiteOrBuilder {

    public SiteConfigBuilder() {
      super(SiteConfig.DEFAULT_INSTANCE);
    }
    public SiteConfigBuilder setSiteCode(String value) {
      copyOnWrite();
      SiteConfig.setSiteCode(instance, value);
      return this;
    }

    public String getSiteCode() {
      return instance.getSiteCode();
    }

    public SiteConfigBuilder setSiteName(String value) {
      copyOnWrite();
      SiteConfig.setSiteName(instance, value);
      return this;
    }

    public String getSiteName() {
      return instance.getSiteName();
    }

    public SiteConfigBuilder setSiteType(String value) {
      copyOnWrite();
      SiteConfig.setSiteType(instance, value);
      return this;
    }

    public String getSiteType() {
      return instance.getSiteType();
    }

    public SiteConfigBuilder setFranchiseName(String value) {
      copyOnWrite();
      SiteConfig.setFranchiseName(instance, value);
      return this;
    }

    public String getFranchiseName() {
      return instance.getFranchiseName();
    }

    public SiteConfigBuilder setLicense(String value) {
      copyOnWrite();
      SiteConfig.setLicense(instance, value);
      return this;
    }

    public String getLicense() {
      return instance.getLicense();
    }

    public SiteConfigBuilder setRegHeaderEnabled(boolean value) {
      copyOnWrite();
      SiteConfig.setRegHeaderEnabled(instance, value);
      return this;
    }

    public boolean getRegHeaderEnabled() {
      return instance.getRegHeaderEnabled();
    }

    public SiteConfigBuilder setIsGuestPlayer(boolean value) {
      copyOnWrite();
      SiteConfig.setIsGuestPlayer(instance, value);
      return this;
    }

    public boolean getIsGuestPlayer() {
      return instance.getIsGuestPlayer();
    }

    public SiteConfigBuilder setIsSwedishRegulatedFranchise(boolean value) {
      copyOnWrite();
      SiteConfig.setIsSwedishRegulatedFranchise(instance, value);
      return this;
    }

    public boolean getIsSwedishRegulatedFranchise() {
      return instance.getIsSwedishRegulatedFranchise();
    }

    public SiteConfigBuilder setIsShopExternal(boolean value) {
      copyOnWrite();
      SiteConfig.setIsShopExternal(instance, value);
      return this;
    }

    public boolean getIsShopExternal() {
      return instance.getIsShopExternal();
    }

    public SiteConfigBuilder setIsShopEnabled(boolean value) {
      copyOnWrite();
      SiteConfig.setIsShopEnabled(instance, value);
      return this;
    }

    public boolean getIsShopEnabled() {
      return instance.getIsShopEnabled();
    }

    public SiteConfigBuilder setHasPromotions(boolean value) {
      copyOnWrite();
      SiteConfig.setHasPromotions(instance, value);
      return this;
    }

    public boolean getHasPromotions() {
      return instance.getHasPromotions();
    }

    public SiteConfigBuilder setSgaTemporaryMandatoryTimeLimitEnabled(boolean value) {
      copyOnWrite();
      SiteConfig.setSgaTemporaryMandatoryTimeLimitEnabled(instance, value);
      return this;
    }

    public boolean getSgaTemporaryMandatoryTimeLimitEnabled() {
      return instance.getSgaTemporaryMandatoryTimeLimitEnabled();
    }

    public SiteConfigBuilder setGgaTemporaryDepositLimitEnabled(boolean value) {
      copyOnWrite();
      SiteConfig.setGgaTemporaryDepositLimitEnabled(instance, value);
      return this;
    }

    public boolean getGgaTemporaryDepositLimitEnabled() {
      return instance.getGgaTemporaryDepositLimitEnabled();
    }

    public SiteConfigBuilder setShowNewCookieBanner(boolean value) {
      copyOnWrite();
      SiteConfig.setShowNewCookieBanner(instance, value);
      return this;
    }

    public boolean getShowNewCookieBanner() {
      return instance.getShowNewCookieBanner();
    }

    public SiteConfigBuilder setMyNotificationsEnabled(boolean value) {
      copyOnWrite();
      SiteConfig.setMyNotificationsEnabled(instance, value);
      return this;
    }

    public boolean getMyNotificationsEnabled() {
      return instance.getMyNotificationsEnabled();
    }

    public SiteConfigBuilder setNoAccountWelcomeBonusEnabled(boolean value) {
      copyOnWrite();
      SiteConfig.setNoAccountWelcomeBonusEnabled(instance, value);
      return this;
    }

    public boolean getNoAccountWelcomeBonusEnabled() {
      return instance.getNoAccountWelcomeBonusEnabled();
    }

    public SiteConfigBuilder setEnableTempAccountFlow(boolean value) {
      copyOnWrite();
      SiteConfig.setEnableTempAccountFlow(instance, value);
      return this;
    }

    public boolean getEnableTempAccountFlow() {
      return instance.getEnableTempAccountFlow();
    }

    public SiteConfigBuilder addAllProducts(List<String> value) {
      copyOnWrite();
      SiteConfig.addAllProducts(instance, value);
      return this;
    }

  }

  public static SiteConfig getDefaultInstance() {
    return SiteConfig.DEFAULT_INSTANCE;
  }

  public static SiteConfig getDefaultInstanceRef() {
    return SiteConfig.DEFAULT_INSTANCE;
  }

  public final boolean hasLicense() {
    return (this.bitField0_ & 16) != 0;
  }

  public final String getSiteCode() {
    return this.siteCode_;
  }

  public final String getSiteName() {
    return this.siteName_;
  }

  public final String getSiteType() {
    return this.siteType_;
  }

  public final String getFranchiseName() {
    return this.franchiseName_;
  }

  public final String getLicense() {
    return this.license_;
  }

  public final List<String> getProductsList() {
    return this.products_;
  }

  public final boolean getRegHeaderEnabled() {
    return this.regHeaderEnabled_;
  }

  public final boolean getIsGuestPlayer() {
    return this.isGuestPlayer_;
  }

  public final boolean getIsSwedishRegulatedFranchise() {
    return this.isSwedishRegulatedFranchise_;
  }

  public final boolean getIsShopExternal() {
    return this.isShopExternal_;
  }

  public final boolean getIsShopEnabled() {
    return this.isShopEnabled_;
  }

  public final boolean getHasPromotions() {
    return this.hasPromotions_;
  }

  public final boolean getSgaTemporaryMandatoryTimeLimitEnabled() {
    return this.sgaTemporaryMandatoryTimeLimitEnabled_;
  }

  public final boolean getGgaTemporaryDepositLimitEnabled() {
    return this.ggaTemporaryDepositLimitEnabled_;
  }

  public final boolean getShowNewCookieBanner() {
    return this.showNewCookieBanner_;
  }

  public final boolean getMyNotificationsEnabled() {
    return this.myNotificationsEnabled_;
  }

  public final boolean getNoAccountWelcomeBonusEnabled() {
    return this.noAccountWelcomeBonusEnabled_;
  }

  public final boolean getEnableTempAccountFlow() {
    return this.enableTempAccountFlow_;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    SiteConfig instance;
    Object[] fields;
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        fields = new Object[]{"bitField0_", "siteCode_", "siteName_", "siteType_", "franchiseName_",
            "license_", "products_", "regHeaderEnabled_", "isGuestPlayer_",
            "isSwedishRegulatedFranchise_", "isShopExternal_", "isShopEnabled_", "hasPromotions_",
            "sgaTemporaryMandatoryTimeLimitEnabled_", "ggaTemporaryDepositLimitEnabled_",
            "showNewCookieBanner_", "myNotificationsEnabled_", "noAccountWelcomeBonusEnabled_",
            "enableTempAccountFlow_"};
        instance = DEFAULT_INSTANCE;
        return newMessageInfo(instance, "\u0000\u0012\u0000\u0001\u0001\u0012\u0012\u0000\u0001\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u021a\u0007\u1007\u0005\b\u1007\u0006\t\u1007\u0007\n\u1007\b\u000b\u1007\t\f\u1007\n\r\u1007\u000b\u000e\u1007\f\u000f\u1007\r\u0010\u1007\u000e\u0011\u1007\u000f\u0012\u1007\u0010", fields);
      case 3:
        return new SiteConfig();
      case 4:
        return new SiteConfigBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {

          synchronized (SiteConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static void setSiteCode(SiteConfig message, String value) {
    message.getClass();
    message.bitField0_ |= 1;
    message.siteCode_ = value;

  }

  public static void setSiteName(SiteConfig message, String value) {
    message.getClass();
    message.bitField0_ |= 2;
    message.siteName_ = value;

  }

  public static void setSiteType(SiteConfig message, String value) {
    message.getClass();
    message.bitField0_ |= 4;
    message.siteType_ = value;

  }

  public static void setFranchiseName(SiteConfig message, String value) {
    message.getClass();
    message.bitField0_ |= 8;
    message.franchiseName_ = value;

  }

  public static void setLicense(SiteConfig message, String value) {
    message.getClass();
    message.bitField0_ |= 16;
    message.license_ = value;

  }

  public static void setRegHeaderEnabled(SiteConfig message, boolean value) {
    message.bitField0_ |= 32;
    message.regHeaderEnabled_ = value;

  }

  public static void setIsGuestPlayer(SiteConfig message, boolean value) {
    message.bitField0_ |= 64;
    message.isGuestPlayer_ = value;

  }

  public static void setIsSwedishRegulatedFranchise(SiteConfig message, boolean value) {
    message.bitField0_ |= 128;
    message.isSwedishRegulatedFranchise_ = value;

  }

  public static void setIsShopExternal(SiteConfig message, boolean value) {
    message.bitField0_ |= 256;
    message.isShopExternal_ = value;

  }

  public static void setIsShopEnabled(SiteConfig message, boolean value) {
    message.bitField0_ |= 512;
    message.isShopEnabled_ = value;

  }

  public static void setHasPromotions(SiteConfig message, boolean value) {
    message.bitField0_ |= 1024;
    message.hasPromotions_ = value;

  }

  public static void setSgaTemporaryMandatoryTimeLimitEnabled(SiteConfig message, boolean value) {
    message.bitField0_ |= 2048;
    message.sgaTemporaryMandatoryTimeLimitEnabled_ = value;

  }

  public static void setGgaTemporaryDepositLimitEnabled(SiteConfig message, boolean value) {
    message.bitField0_ |= 4096;
    message.ggaTemporaryDepositLimitEnabled_ = value;

  }

  public static void setShowNewCookieBanner(SiteConfig message, boolean value) {
    message.bitField0_ |= 8192;
    message.showNewCookieBanner_ = value;

  }

  public static void setMyNotificationsEnabled(SiteConfig message, boolean value) {
    message.bitField0_ |= 16384;
    message.myNotificationsEnabled_ = value;

  }

  public static void setNoAccountWelcomeBonusEnabled(SiteConfig message, boolean value) {
    message.bitField0_ |= 32768;
    message.noAccountWelcomeBonusEnabled_ = value;

  }

  public static void setEnableTempAccountFlow(SiteConfig message, boolean value) {
    message.bitField0_ |= 65536;
    message.enableTempAccountFlow_ = value;

  }
}
