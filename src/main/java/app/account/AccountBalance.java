package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class AccountBalance extends GeneratedMessageLite<AccountBalance, AccountBalance.AccountBalanceBuilder> implements
    MessageLiteOrBuilder {

  private static final AccountBalance DEFAULT_INSTANCE;
  private static volatile Parser<AccountBalance> PARSER;
  public static final int CURRENCY_FIELD_NUMBER = 1;
  public static final int AMOUNT_FIELD_NUMBER = 2;
  public static final int FORMATTEDBALANCE_FIELD_NUMBER = 3;
  private int bitField0_;
  private String currency_ = "";
  private double amount_;
  private String formattedBalance_ = "";

  public AccountBalance() {

  }

  static {
    AccountBalance instance = new AccountBalance();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(AccountBalance.class, instance);
  }

  public static AccountBalance.AccountBalanceBuilder newBuilder() {
    return (AccountBalance.AccountBalanceBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static AccountBalance parseFrom(InputStream message) throws InvalidProtocolBufferException {
    return (AccountBalance) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, message);
  }

  public static final class AccountBalanceBuilder extends
      GeneratedMessageLite.Builder<AccountBalance, AccountBalance.AccountBalanceBuilder> implements
      MessageLiteOrBuilder {

    public AccountBalanceBuilder() {
      super(AccountBalance.DEFAULT_INSTANCE);
    }
    public AccountBalanceBuilder setCurrency(String value) {
      copyOnWrite();
      AccountBalance.setCurrency(instance, value);
      return this;
    }

    public AccountBalanceBuilder setAmount(double value) {
      copyOnWrite();
      AccountBalance.setAmount(instance, value);
      return this;
    }

    public AccountBalanceBuilder setFormattedBalance(String value) {
      copyOnWrite();
      AccountBalance.setFormattedBalance(instance, value);
      return this;
    }

  }

  public static AccountBalance getDefaultInstance() {
    return AccountBalance.DEFAULT_INSTANCE;
  }

  public static AccountBalance getDefaultInstanceRef() {
    return AccountBalance.DEFAULT_INSTANCE;
  }

  public final String getCurrency() {
    return this.currency_;
  }

  public final double getAmount() {
    return this.amount_;
  }

  public final boolean hasFormattedBalance() {
    return (this.bitField0_ & 1) != 0;
  }

  public final String getFormattedBalance() {
    return this.formattedBalance_;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    AccountBalance instance;
    Object[] fields;
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        fields = new Object[]{"bitField0_", "currency_", "amount_", "formattedBalance_"};
        instance = DEFAULT_INSTANCE;
        return newMessageInfo(instance, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0000\u0003\u1208\u0000", fields);
      case 3:
        return new AccountBalance();
      case 4:
        return new AccountBalanceBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {

          synchronized (AccountBalance.class) {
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

  public static void setCurrency(AccountBalance message, String value) {
    message.getClass();
    message.currency_ = value;

  }

  public static void setAmount(AccountBalance message, double value) {
    message.amount_ = value;

  }

  public static void setFormattedBalance(AccountBalance message, String value) {
    message.getClass();
    message.bitField0_ |= 1;
    message.formattedBalance_ = value;

  }
}
