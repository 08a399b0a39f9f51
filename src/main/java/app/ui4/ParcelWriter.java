/*
 * Writes values into a Parcel as length-prefixed blocks. Each of the four value writers returns at
 * once on null, writing nothing; otherwise it calls writeHeader, writes the payload and calls
 * finishHeader. writeHeader and finishHeader must be used as a pair, with the position returned by
 * the first passed to the second.
 */
package app.ui4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {
    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable == null) {
            return;
        }
        int iWriteHeader = writeHeader(parcel, i);
        parcelable.writeToParcel(parcel, i2);
        finishHeader(parcel, iWriteHeader);
    }

    public static void writeString(Parcel parcel, int i, String str) {
        if (str == null) {
            return;
        }
        int iWriteHeader = writeHeader(parcel, i);
        parcel.writeString(str);
        finishHeader(parcel, iWriteHeader);
    }

    public static void writeParcelableArray(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        int iWriteHeader = writeHeader(parcel, i);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // The 1 only reserves an int: after the element is written, that int is
                // overwritten with the element's byte length. For example, a marker at 196 and an
                // element from 200 to 224 give 24, and the end position is then restored.
                int iDataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int iDataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, i2);
                int iDataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(iDataPosition);
                parcel.writeInt(iDataPosition3 - iDataPosition2);
                parcel.setDataPosition(iDataPosition3);
            }
        }
        finishHeader(parcel, iWriteHeader);
    }

    public static void writeParcelableList(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int iWriteHeader = writeHeader(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int iDataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int iDataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int iDataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(iDataPosition);
                parcel.writeInt(iDataPosition3 - iDataPosition2);
                parcel.setDataPosition(iDataPosition3);
            }
        }
        finishHeader(parcel, iWriteHeader);
    }

    public static int writeHeader(Parcel parcel, int i) {
        // Forces the upper 16 bits to ones (i = 2 gives 0xFFFF0002), then writes a placeholder 0
        // for the length.
        parcel.writeInt(i | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int i) {
        int iDataPosition = parcel.dataPosition();
        // The length slot is the int just before the returned position: a header at 100 returns
        // 108, and a payload ending at 140 writes 32 at 104.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(iDataPosition - i);
        parcel.setDataPosition(iDataPosition);
    }

    public static void writeShortPair(Parcel parcel, int i, int i2) {
        // Packs i into the low 16 bits and i2 into the high ones, so 5 and 3 give 0x00030005. i is
        // not masked, so it must fit in 16 bits.
        parcel.writeInt(i | i2 << 16);
    }
}
