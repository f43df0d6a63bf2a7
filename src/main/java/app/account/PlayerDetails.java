package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class PlayerDetails extends GeneratedMessageLite<PlayerDetails, PlayerDetails.Builder> implements MessageLiteOrBuilder {
    public static final int BIRTH_FIELD_NUMBER = 6;
    public static final int EMAIL_FIELD_NUMBER = 3;
    public static final int FIRSTNAME_FIELD_NUMBER = 4;
    public static final int ISCASINOANDSPORTSBOOKPRODUCT_FIELD_NUMBER = 7;
    public static final int ISREGISTRATION_FIELD_NUMBER = 9;
    public static final int LASTLOGINTIME_FIELD_NUMBER = 8;
    public static final int LASTNAME_FIELD_NUMBER = 5;
    private static volatile Parser<PlayerDetails> PARSER;
    public static final int PLAYERID_FIELD_NUMBER = 1;
    public static final int TEMPORARY_FIELD_NUMBER = 10;
    public static final int USERNAME_FIELD_NUMBER = 2;
    private static final PlayerDetails DEFAULT_INSTANCE = new PlayerDetails();
    private int bitField0_;
    private boolean isCasinoAndSportsBookProduct_;
    private boolean isRegistration_;
    private boolean temporary_;
    private String playerId_ = "";
    private String username_ = "";
    private String email_ = "";
    private String firstName_ = "";
    private String lastName_ = "";
    private String birth_ = "";
    private String lastLoginTime_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<PlayerDetails, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PlayerDetails.getDefaultInstance());
        }
        public Builder setEmail(String value) {
            copyOnWrite();
            PlayerDetails.setEmail(instance, value);
            return this;
        }

        public Builder setLastName(String value) {
            copyOnWrite();
            PlayerDetails.setLastName(instance, value);
            return this;
        }

        public Builder setBirth(String value) {
            copyOnWrite();
            PlayerDetails.setBirth(instance, value);
            return this;
        }

        public Builder setCasinoAndSportsBookProduct(boolean value) {
            copyOnWrite();
            PlayerDetails.setIsCasinoAndSportsBookProduct(instance, value);
            return this;
        }

        public Builder setLastLoginTime(String value) {
            copyOnWrite();
            PlayerDetails.setLastLoginTime(instance, value);
            return this;
        }

        public Builder setPlayerId(String value) {
            copyOnWrite();
            PlayerDetails.setPlayerId(instance, value);
            return this;
        }

        public Builder setUsername(String value) {
            copyOnWrite();
            PlayerDetails.setUsername(instance, value);
            return this;
        }

        public Builder setRegistration(boolean value) {
            copyOnWrite();
            PlayerDetails.setRegistration(instance, value);
            return this;
        }

        public Builder setTemporary(boolean value) {
            copyOnWrite();
            PlayerDetails.setTemporary(instance, value);
            return this;
        }

        public Builder setFirstName(String value) {
            copyOnWrite();
            PlayerDetails.setFirstName(instance, value);
            return this;
        }

    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PlayerDetails.class, DEFAULT_INSTANCE);
    }

    public final String getBirth() {
        return this.birth_;
    }

    public final String getEmail() {
        return this.email_;
    }

    public final String getFirstName() {
        return this.firstName_;
    }

    public final boolean isCasinoAndSportsBookProduct() {
        return this.isCasinoAndSportsBookProduct_;
    }

    public final boolean isRegistration() {
        return this.isRegistration_;
    }

    public final String getLastLoginTime() {
        return this.lastLoginTime_;
    }

    public final String getLastName() {
        return this.lastName_;
    }

    public final String getPlayerId() {
        return this.playerId_;
    }

    public final boolean isTemporary() {
        return this.temporary_;
    }

    public final String getUsername() {
        return this.username_;
    }

    public final boolean hasPlayerId() {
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
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005\u0007\u0007\b\u0208\t\u1007\u0006\n\u1007\u0007", new Object[]{"bitField0_", "playerId_", "username_", "email_", "firstName_", "lastName_", "birth_", "isCasinoAndSportsBookProduct_", "lastLoginTime_", "isRegistration_", "temporary_"});
        } else if (ordinal == 3) {
            return new PlayerDetails();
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
            Parser<PlayerDetails> parser = PARSER;
            if (parser == null) {
                synchronized (PlayerDetails.class) {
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

    public static PlayerDetails parseFrom(InputStream fileInputStream) throws InvalidProtocolBufferException {
        return (PlayerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    public static void setEmail(PlayerDetails playerDetails, String str) {
        playerDetails.getClass();
        playerDetails.bitField0_ |= 4;
        playerDetails.email_ = str;
    }

    public static void setLastName(PlayerDetails playerDetails, String str) {
        playerDetails.getClass();
        playerDetails.bitField0_ |= 16;
        playerDetails.lastName_ = str;
    }

    public static void setBirth(PlayerDetails playerDetails, String str) {
        playerDetails.getClass();
        playerDetails.bitField0_ |= 32;
        playerDetails.birth_ = str;
    }

    public static void setIsCasinoAndSportsBookProduct(PlayerDetails playerDetails, boolean z) {
        playerDetails.isCasinoAndSportsBookProduct_ = z;
    }

    public static void setLastLoginTime(PlayerDetails playerDetails, String str) {
        playerDetails.getClass();
        playerDetails.lastLoginTime_ = str;
    }

    public static void setPlayerId(PlayerDetails playerDetails, String str) {
        playerDetails.getClass();
        playerDetails.bitField0_ |= 1;
        playerDetails.playerId_ = str;
    }

    public static void setUsername(PlayerDetails playerDetails, String str) {
        playerDetails.getClass();
        playerDetails.bitField0_ |= 2;
        playerDetails.username_ = str;
    }

    public static void setRegistration(PlayerDetails playerDetails, boolean z) {
        playerDetails.bitField0_ |= 64;
        playerDetails.isRegistration_ = z;
    }

    public static void setTemporary(PlayerDetails playerDetails, boolean z) {
        playerDetails.bitField0_ |= 128;
        playerDetails.temporary_ = z;
    }

    public static void setFirstName(PlayerDetails playerDetails, String str) {
        playerDetails.getClass();
        playerDetails.bitField0_ |= 8;
        playerDetails.firstName_ = str;
    }

    public static PlayerDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlayerDetails getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
