/*
 * Adapts an Android Parcel to the versioned-parcel protocol, so versioned objects can be written
 * to and read from a parcel by field id. Each field is stored as an int size slot, an int id, then
 * the data. setOutputField writes a placeholder size, and writeFieldSize later seeks back and
 * fills it in. On reading, readField walks the sizes to jump from field to field within a window
 * bounded by startPosition and endPosition. Sub-parcels share the same Parcel and the method
 * caches, so reads and writes on a child move the shared data position.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

public final class ParcelVersionedParcel extends VersionedParcel {

    public final String indent;
    public final Parcel parcel;
    /**
     * Maps each field id to the parcel offset of its size slot, so the slot can be back-filled
     * once the field's data is written.
     */
    public final SparseIntArray sizePositions = new SparseIntArray();

    public final int startPosition;
    public final int endPosition;
    /**
     * Offset of the next unread field header while reading; readField moves it forward by each
     * field's stored size.
     */
    public int position;

    /**
     * Id of the field being written, or -1 when none is open; at -1 writeFieldSize does nothing.
     */
    public int writingField = -1;
    public int readFieldId = -1;

    public ParcelVersionedParcel(Parcel parcel) {
        // Wraps the parcel from its current position to its end, with an empty indent and fresh
        // caches.
        this(parcel,
             parcel.dataPosition(), parcel.dataSize(), "",
             new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end,
                                 String indent,
                                 ArrayMap<String, Method> readMethodsCache,
                                 ArrayMap<String, Method> writeMethodsCache,
                                 ArrayMap<String, Class> classesCache) {
        super(readMethodsCache, writeMethodsCache, classesCache);
        this.parcel = parcel;
        startPosition = start;
        endPosition = end;
        position = start;
        this.indent = indent;
    }

    @Override
    public final ParcelVersionedParcel createSubParcel() {
        // The child starts at the parcel's current position. It ends at the parent's end if no
        // field header has been read yet, and otherwise at the next unread field.
        return new ParcelVersionedParcel(parcel,
                                         parcel.dataPosition(),
                                         position == startPosition ? endPosition : position,
                                         indent + "  ",
                                         mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public final boolean readBoolean() {
        // Any non-zero int reads as true, which matches writeBoolean's 1 and 0.
        return parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        final int len = parcel.readInt();
        // A negative length is the marker that writeByteArray writes for a null array.
        if (len < 0)
            return null;
        byte[] bytes = new byte[len];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public final boolean readField(int fieldId) {
        // Each field is stored as [size][id][data]; skip ahead until the id is found or passed.
        while (position < endPosition) {
            if (readFieldId == fieldId)
                return true;
            if (String.valueOf(readFieldId).compareTo(String.valueOf(fieldId)) > 0)
                return false;

            // Seeks to the header of the next field, reads its size and id, and moves position
            // past it. The parcel is left at the start of that field's data, so the caller can
            // read the value next. For a field with one int, the slot at 100 holds 12, so position
            // becomes 112 and the data is read at 108.
            parcel.setDataPosition(position);
            int length = parcel.readInt();
            readFieldId = parcel.readInt();
            position += length;
        }
        return readFieldId == fieldId;
    }

    @Override
    public final int readInt() {
        return parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return parcel.readString();
    }

    @Override
    public final void setOutputField(int fieldId) {
        // Closes the previous field before opening this one, so each size slot is filled exactly
        // once.
        writeFieldSize();
        writingField = fieldId;
        sizePositions.put(fieldId, parcel.dataPosition());
        // Reserves the size slot with 0, to be overwritten by writeFieldSize.
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public final void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] array) {
        if (array != null) {
            parcel.writeInt(array.length);
            parcel.writeByteArray(array);
        } else {
            // -1 stands for null, which readByteArray turns back into null.
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence csq) {
        TextUtils.writeToParcel(csq, parcel, 0);
    }

    @Override
    public final void writeInt(int i) {
        parcel.writeInt(i);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String s) {
        parcel.writeString(s);
    }

    // Back-fills the size slot of the field currently being written.
    public final void writeFieldSize() {
        if (writingField >= 0) {
            // The stored size runs from the slot itself to the current end. It includes the size
            // and id ints, which is why readField can add it straight to a header offset.
            int position = sizePositions.get(writingField);
            int here = parcel.dataPosition();
            parcel.setDataPosition(position);
            parcel.writeInt(here - position);
            // Restores the write position so later writes carry on after the field's data.
            parcel.setDataPosition(here);
        }
    }

    @Override
    protected void closeField() {
        // Closing a field only back-fills its size, and writingField keeps its id.
        writeFieldSize();
    }

    @Override
    protected void writeByteArray(byte[] array, int offset, int len) {
        if (array != null) {
            parcel.writeInt(array.length);
            parcel.writeByteArray(array, offset, len);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    protected void writeLong(long val) {
        parcel.writeLong(val);
    }

    @Override
    protected void writeFloat(float val) {
        parcel.writeFloat(val);
    }

    @Override
    protected void writeDouble(double val) {
        parcel.writeDouble(val);
    }

    @Override
    protected void writeStrongBinder(android.os.IBinder val) {
        parcel.writeStrongBinder(val);
    }

    @Override
    protected void writeStrongInterface(android.os.IInterface val) {
        parcel.writeStrongInterface(val);
    }

    @Override
    protected void writeBundle(android.os.Bundle val) {
        parcel.writeBundle(val);
    }

    @Override
    protected long readLong() {
        return parcel.readLong();
    }

    @Override
    protected float readFloat() {
        return parcel.readFloat();
    }

    @Override
    protected double readDouble() {
        return parcel.readDouble();
    }

    @Override
    protected android.os.IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    protected android.os.Bundle readBundle() {
        // Unlike readParcelable, this uses the runtime class's loader to unparcel the bundle.
        return parcel.readBundle(getClass().getClassLoader());
    }
}
