package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BotHandle extends GeneratedMessageLite<BotHandle, BotHandle.BotHandleBuilder> implements MessageLiteOrBuilder {

  private static final BotHandle DEFAULT_INSTANCE;
  private static volatile Parser<BotHandle> PARSER;
  public static final int BOTHANDLE_FIELD_NUMBER = 1;
  private int bitField0_;
  private String botHandle_ = "";

  public BotHandle() {

  }

  static {
    BotHandle instance = new BotHandle();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(BotHandle.class, instance);
  }

  public static BotHandle.BotHandleBuilder newBuilder() {
    return (BotHandle.BotHandleBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class BotHandleBuilder extends
      GeneratedMessageLite.Builder<BotHandle, BotHandle.BotHandleBuilder> implements
      MessageLiteOrBuilder {

    public BotHandleBuilder() {
      super(BotHandle.DEFAULT_INSTANCE);
    }
    public BotHandleBuilder setBotHandle(String value) {
      copyOnWrite();
      BotHandle.setBotHandle(instance, value);
      return this;
    }

  }

  public static BotHandle getDefaultInstance() {
    return BotHandle.DEFAULT_INSTANCE;
  }

  public static BotHandle getDefaultInstanceRef() {
    return BotHandle.DEFAULT_INSTANCE;
  }

  public final boolean hasBotHandle() {
    return (this.bitField0_ & 1) != 0;
  }

  public final String getBotHandle() {
    return this.botHandle_;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] fields = new Object[]{"bitField0_", "botHandle_"};
        return newMessageInfo(BotHandle.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000", fields);
      case 3:
        return new BotHandle();
      case 4:
        return new BotHandleBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (BotHandle.class) {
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

  public static void setBotHandle(BotHandle message, String value) {
    message.getClass();
    message.bitField0_ |= 1;
    message.botHandle_ = value;

  }
}
