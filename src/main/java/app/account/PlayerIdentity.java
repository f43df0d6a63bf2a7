package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class PlayerIdentity extends GeneratedMessageLite<PlayerIdentity, PlayerIdentity.Builder> implements MessageLiteOrBuilder {
    public static final int CV_FIELD_NUMBER = 2;
    private static volatile Parser<PlayerIdentity> PARSER;
    public static final int PID_FIELD_NUMBER = 1;
    private static final PlayerIdentity DEFAULT_INSTANCE = new PlayerIdentity();
    private int bitField0_;
    private String pid_ = "";
    private String cv_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<PlayerIdentity, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PlayerIdentity.getDefaultInstance());
        }
        public Builder setCv(String value) {
            copyOnWrite();
            PlayerIdentity.setCv(instance, value);
            return this;
        }

        public Builder setPid(String value) {
            copyOnWrite();
            PlayerIdentity.setPid(instance, value);
            return this;
        }

    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PlayerIdentity.class, DEFAULT_INSTANCE);
    }

    public final String getCv() {
        return this.cv_;
    }

    public final String getPid() {
        return this.pid_;
    }

    public final boolean hasPid() {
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
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208\u0001", new Object[]{"bitField0_", "pid_", "cv_"});
        } else if (ordinal == 3) {
            return new PlayerIdentity();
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
            Parser<PlayerIdentity> parser = PARSER;
            if (parser == null) {
                synchronized (PlayerIdentity.class) {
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

    public static PlayerIdentity parseFrom(InputStream fileInputStream) throws InvalidProtocolBufferException {
        return (PlayerIdentity) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    public static void setCv(PlayerIdentity playerIdentity, String str) {
        playerIdentity.getClass();
        playerIdentity.bitField0_ |= 2;
        playerIdentity.cv_ = str;
    }

    public static void setPid(PlayerIdentity playerIdentity, String str) {
        playerIdentity.getClass();
        playerIdentity.bitField0_ |= 1;
        playerIdentity.pid_ = str;
    }

    public static PlayerIdentity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlayerIdentity getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
