package app.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class BalanceChange extends GeneratedMessageLite<BalanceChange, BalanceChange.Builder> implements MessageLiteOrBuilder {
    public static final int AMOUNT_FIELD_NUMBER = 2;
    public static final int LASTCHANGE_FIELD_NUMBER = 1;
    private static volatile Parser<BalanceChange> PARSER;
    private static final BalanceChange DEFAULT_INSTANCE = new BalanceChange();
    private int amount_;
    private int bitField0_;
    private String lastChange_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<BalanceChange, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(BalanceChange.getDefaultInstance());
        }
        public Builder setAmount(int value) {
            copyOnWrite();
            BalanceChange.setAmount(instance, value);
            return this;
        }

        public Builder setLastChange(String value) {
            copyOnWrite();
            BalanceChange.setLastChange(instance, value);
            return this;
        }

    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BalanceChange.class, DEFAULT_INSTANCE);
    }

    public final int getAmount() {
        return this.amount_;
    }

    public final String getLastChange() {
        return this.lastChange_;
    }

    public final boolean hasAmount() {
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
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u1004\u0000", new Object[]{"bitField0_", "lastChange_", "amount_"});
        } else if (ordinal == 3) {
            return new BalanceChange();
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
            Parser<BalanceChange> parser = PARSER;
            if (parser == null) {
                synchronized (BalanceChange.class) {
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

    public static BalanceChange parseFrom(InputStream fileInputStream) throws InvalidProtocolBufferException {
        return (BalanceChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    public static void setAmount(BalanceChange balanceChange, int i) {
        balanceChange.bitField0_ |= 1;
        balanceChange.amount_ = i;
    }

    public static void setLastChange(BalanceChange balanceChange, String str) {
        balanceChange.getClass();
        balanceChange.lastChange_ = str;
    }

    public static BalanceChange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BalanceChange getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
