/*
 * Rebuilds Theme objects from a Parcel by handing it to the Theme constructor, and allocates Theme
 * arrays of a requested size.
 */
package com.bralerix.plugin.kika.model.app;

import android.os.Parcel;
import android.os.Parcelable;

final class ThemeCreator implements Parcelable.Creator<Theme> {
    public Theme createFromParcel(Parcel source) {
        return new Theme(source);
    }

    public Theme[] newArray(int size) {
        return new Theme[size];
    }
}
