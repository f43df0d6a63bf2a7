package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class VerificationStatus extends GeneratedMessageLite<VerificationStatus, VerificationStatus.Builder> implements MessageLiteOrBuilder {
    public static final int CHECKINSTATUS_FIELD_NUMBER = 5;
    public static final int EMAILSTATUS_FIELD_NUMBER = 1;
    public static final int MITIDSTATUS_FIELD_NUMBER = 4;
    public static final int MOBILESTATUS_FIELD_NUMBER = 2;
    public static final int NEMIDSTATUS_FIELD_NUMBER = 3;
    private static volatile Parser<VerificationStatus> PARSER;
    private static final VerificationStatus DEFAULT_INSTANCE = new VerificationStatus();
    private int bitField0_;
    private boolean checkinStatus_;
    private boolean emailStatus_;
    private boolean mitIdStatus_;
    private boolean mobileStatus_;
    private boolean nemIdStatus_;

    public static final class Builder extends GeneratedMessageLite.Builder<VerificationStatus, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VerificationStatus.getDefaultInstance());
        }
        public Builder setCheckinStatus(boolean value) {
            copyOnWrite();
            VerificationStatus.setCheckinStatus(instance, value);
            return this;
        }

        public Builder setEmailStatus(boolean value) {
            copyOnWrite();
            VerificationStatus.setEmailStatus(instance, value);
            return this;
        }

        public Builder setMitIdStatus(boolean value) {
            copyOnWrite();
            VerificationStatus.setMitIdStatus(instance, value);
            return this;
        }

        public Builder setMobileStatus(boolean value) {
            copyOnWrite();
            VerificationStatus.setMobileStatus(instance, value);
            return this;
        }

        public Builder setNemIdStatus(boolean value) {
            copyOnWrite();
            VerificationStatus.setNemIdStatus(instance, value);
            return this;
        }

    }

    static {
        GeneratedMessageLite.registerDefaultInstance(VerificationStatus.class, DEFAULT_INSTANCE);
    }

    public final boolean getCheckinStatus() {
        return this.checkinStatus_;
    }

    public final boolean getEmailStatus() {
        return this.emailStatus_;
    }

    public final boolean getMitIdStatus() {
        return this.mitIdStatus_;
    }

    public final boolean getMobileStatus() {
        return this.mobileStatus_;
    }

    public final boolean getNemIdStatus() {
        return this.nemIdStatus_;
    }

    public final boolean hasEmailStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasMitIdStatus() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasMobileStatus() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasNemIdStatus() {
        return (this.bitField0_ & 4) != 0;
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
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1007\u0001\u0003\u1007\u0002\u0004\u1007\u0003\u0005\u1007\u0004", new Object[]{"bitField0_", "emailStatus_", "mobileStatus_", "nemIdStatus_", "mitIdStatus_", "checkinStatus_"});
        } else if (ordinal == 3) {
            return new VerificationStatus();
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
            Parser<VerificationStatus> parser = PARSER;
            if (parser == null) {
                synchronized (VerificationStatus.class) {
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

    public static VerificationStatus parseFrom(InputStream fileInputStream) throws InvalidProtocolBufferException {
        return (VerificationStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    public static void setCheckinStatus(VerificationStatus verificationStatus, boolean z) {
        verificationStatus.bitField0_ |= 16;
        verificationStatus.checkinStatus_ = z;
    }

    public static void setEmailStatus(VerificationStatus verificationStatus, boolean z) {
        verificationStatus.bitField0_ |= 1;
        verificationStatus.emailStatus_ = z;
    }

    public static void setMitIdStatus(VerificationStatus verificationStatus, boolean z) {
        verificationStatus.bitField0_ |= 8;
        verificationStatus.mitIdStatus_ = z;
    }

    public static void setMobileStatus(VerificationStatus verificationStatus, boolean z) {
        verificationStatus.bitField0_ |= 2;
        verificationStatus.mobileStatus_ = z;
    }

    public static void setNemIdStatus(VerificationStatus verificationStatus, boolean z) {
        verificationStatus.bitField0_ |= 4;
        verificationStatus.nemIdStatus_ = z;
    }

    public static VerificationStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VerificationStatus getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
