package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class SupportSettings extends GeneratedMessageLite<SupportSettings, SupportSettings.Builder> implements MessageLiteOrBuilder {
    public static final int ADABOT_FIELD_NUMBER = 3;
    public static final int MAIL_FIELD_NUMBER = 2;
    private static volatile Parser<SupportSettings> PARSER;
    public static final int SUPPORTVIPTAGENABLED_FIELD_NUMBER = 4;
    public static final int ZENDESK_FIELD_NUMBER = 1;
    private static final SupportSettings DEFAULT_INSTANCE = new SupportSettings();
    private BotHandle adaBot_;
    private int bitField0_;
    private String mail_ = "";
    private boolean supportVIPTagEnabled_;
    private ZendeskConfig zendesk_;

    public static final class Builder extends GeneratedMessageLite.Builder<SupportSettings, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SupportSettings.getDefaultInstance());
        }
        public Builder setAdaBot(BotHandle value) {
            copyOnWrite();
            SupportSettings.setAdaBot(instance, value);
            return this;
        }

        public Builder setMail(String value) {
            copyOnWrite();
            SupportSettings.setMail(instance, value);
            return this;
        }

        public Builder setSupportVIPTagEnabled(boolean value) {
            copyOnWrite();
            SupportSettings.setSupportVIPTagEnabled(instance, value);
            return this;
        }

        public Builder setZendesk(ZendeskConfig value) {
            copyOnWrite();
            SupportSettings.setZendesk(instance, value);
            return this;
        }

    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SupportSettings.class, DEFAULT_INSTANCE);
    }

    public final BotHandle getAdaBot() {
        BotHandle botHandle = this.adaBot_;
        if (botHandle == null) {
            return BotHandle.getDefaultInstanceRef();
        }
        return botHandle;
    }

    public final String getMail() {
        return this.mail_;
    }

    public final boolean isSupportVIPTagEnabled() {
        return this.supportVIPTagEnabled_;
    }

    public final ZendeskConfig getZendesk() {
        ZendeskConfig zendeskConfig = this.zendesk_;
        if (zendeskConfig == null) {
            return ZendeskConfig.getDefaultValue();
        }
        return zendeskConfig;
    }

    public final boolean hasAdaBot() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasMail() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasZendesk() {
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
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1208\u0001\u0003\u1009\u0002\u0004\u1007\u0003", new Object[]{"bitField0_", "zendesk_", "mail_", "adaBot_", "supportVIPTagEnabled_"});
        } else if (ordinal == 3) {
            return new SupportSettings();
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
            Parser<SupportSettings> parser = PARSER;
            if (parser == null) {
                synchronized (SupportSettings.class) {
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

    public static SupportSettings parseFrom(InputStream fileInputStream) throws InvalidProtocolBufferException {
        return (SupportSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    public static void setAdaBot(SupportSettings supportSettings, BotHandle botHandle) {
        supportSettings.getClass();
        supportSettings.adaBot_ = botHandle;
        supportSettings.bitField0_ |= 4;
    }

    public static void setMail(SupportSettings supportSettings, String str) {
        supportSettings.getClass();
        supportSettings.bitField0_ |= 2;
        supportSettings.mail_ = str;
    }

    public static void setSupportVIPTagEnabled(SupportSettings supportSettings, boolean z) {
        supportSettings.bitField0_ |= 8;
        supportSettings.supportVIPTagEnabled_ = z;
    }

    public static void setZendesk(SupportSettings supportSettings, ZendeskConfig zendeskConfig) {
        supportSettings.getClass();
        supportSettings.zendesk_ = zendeskConfig;
        supportSettings.bitField0_ |= 1;
    }

    public static SupportSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SupportSettings getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
