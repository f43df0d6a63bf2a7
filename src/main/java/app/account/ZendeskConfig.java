package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ZendeskConfig extends GeneratedMessageLite<ZendeskConfig, ZendeskConfig.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<ZendeskConfig> PARSER;
    public static final int ZENDESKKEY_FIELD_NUMBER = 1;
    private static final ZendeskConfig DEFAULT_INSTANCE = new ZendeskConfig();
    private int bitField0_;
    private String zendeskKey_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ZendeskConfig, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ZendeskConfig.getDefaultInstance());
        }
        public Builder setZendeskKey(String value) {
            copyOnWrite();
            ZendeskConfig.setZendeskKey(instance, value);
            return this;
        }

    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ZendeskConfig.class, DEFAULT_INSTANCE);
    }

    public final String getZendeskKey() {
        return this.zendeskKey_;
    }

    public final boolean hasZendeskKey() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000", new Object[]{"bitField0_", "zendeskKey_"});
        } else if (ordinal == 3) {
            return new ZendeskConfig();
        } else {
            if (ordinal == 4) {
                return new Builder();
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw new UnsupportedOperationException();
            }
            Parser<ZendeskConfig> parser = PARSER;
            if (parser == null) {
                synchronized (ZendeskConfig.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
    }

    public static void setZendeskKey(ZendeskConfig zendeskConfig, String str) {
        zendeskConfig.getClass();
        zendeskConfig.bitField0_ |= 1;
        zendeskConfig.zendeskKey_ = str;
    }

    public static ZendeskConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ZendeskConfig getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
