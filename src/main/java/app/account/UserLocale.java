package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class UserLocale extends GeneratedMessageLite<UserLocale, UserLocale.UserLocaleBuilder> implements
    MessageLiteOrBuilder {

  private static final UserLocale DEFAULT_INSTANCE;
  private static volatile Parser<UserLocale> PARSER;
  public static final int CURRENCY_FIELD_NUMBER = 1;
  public static final int LOCALE_FIELD_NUMBER = 2;
  public static final int USEMYACTIVITIES_FIELD_NUMBER = 3;
  private int bitField0_;
  private String currency_ = "";
  private String locale_ = "";
  private boolean useMyActivities_;

  public UserLocale() {

  }

  static {
    UserLocale instance = new UserLocale();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(UserLocale.class, instance);
  }

  public static UserLocale.UserLocaleBuilder newBuilder() {
    return (UserLocale.UserLocaleBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static UserLocale parseFrom(InputStream message) throws InvalidProtocolBufferException {
    return (UserLocale) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, message);
  }

  public static final class UserLocaleBuilder extends
      GeneratedMessageLite.Builder<UserLocale, UserLocale.UserLocaleBuilder> implements
      MessageLiteOrBuilder {

    public UserLocaleBuilder() {
      super(UserLocale.DEFAULT_INSTANCE);
    }
    public UserLocaleBuilder setCurrency(String value) {
      copyOnWrite();
      UserLocale.setCurrency(instance, value);
      return this;
    }

    public UserLocaleBuilder setLocale(String value) {
      copyOnWrite();
      UserLocale.setLocale(instance, value);
      return this;
    }

    public UserLocaleBuilder setUseMyActivities(boolean value) {
      copyOnWrite();
      UserLocale.setUseMyActivities(instance, value);
      return this;
    }

  }

  public static UserLocale getDefaultInstance() {
    return UserLocale.DEFAULT_INSTANCE;
  }

  public static UserLocale getDefaultInstanceRef() {
    return UserLocale.DEFAULT_INSTANCE;
  }

  public final String getCurrency() {
    return this.currency_;
  }

  public final String getLocale() {
    return this.locale_;
  }

  public final boolean hasUseMyActivities() {
    return (this.bitField0_ & 1) != 0;
  }

  public final boolean getUseMyActivities() {
    return this.useMyActivities_;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    UserLocale instance;
    Object[] fields;
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        fields = new Object[]{"bitField0_", "currency_", "locale_", "useMyActivities_"};
        instance = DEFAULT_INSTANCE;
        return newMessageInfo(instance, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u1007\u0000", fields);
      case 3:
        return new UserLocale();
      case 4:
        return new UserLocaleBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {

          synchronized (UserLocale.class) {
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

  public static void setCurrency(UserLocale message, String value) {
    message.getClass();
    message.currency_ = value;

  }

  public static void setLocale(UserLocale message, String value) {
    message.getClass();
    message.locale_ = value;

  }

  public static void setUseMyActivities(UserLocale message, boolean value) {
    message.bitField0_ |= 1;
    message.useMyActivities_ = value;

  }
}
