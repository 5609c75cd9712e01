package com.bralerix.plugin.kika.model.app;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bralerix.plugin.kika.download.DownloadManager;
import com.bralerix.plugin.kika.download.DownloadTask;
import com.bralerix.plugin.kika.layout.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class Sticker implements Parcelable {

    public int id;

    @SerializedName("sticker_key")
    public String stickerKey;

    public String name;

    public String icon;

    public String author;

    public String size;

    @SerializedName("zip_package")
    public String zipPackage;

    @SerializedName("hd_image")
    public String hdImage;

    @SerializedName("channel_type")
    public int channelType;

    @SerializedName("is_valid")
    public boolean isValid;

    @SerializedName("is_recommend")
    public boolean isRecommend;

    @SerializedName("is_top")
    public boolean isTop;

    @SerializedName("is_push_new")
    public boolean isPushNew;

    public int priority;

    public String description;

    /**
     * Serves as the identity key in equals when this sticker's channelType is 5.
     */
    public String jumpTarget;

    /**
     * Image list handed to the image download task for channels 2 to 4; it is parcelled as a
     * string list.
     */
    public List<String> previews;

    public String localPath;

    public boolean hasDownload;


    public Sticker() {
    }

    protected Sticker(Parcel in) {
        this.id = in.readInt();
        this.stickerKey = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.author = in.readString();
        this.size = in.readString();
        this.zipPackage = in.readString();
        this.hdImage = in.readString();
        this.channelType = in.readInt();
        // Each boolean is read back as a one-element array because writeToParcel writes it with
        // writeBooleanArray. readBooleanArray expects an array of the same length as the one that
        // was written.
        boolean[] valid = new boolean[1];
        in.readBooleanArray(valid);
        this.isValid = valid[0];
        boolean[] recommend = new boolean[1];
        in.readBooleanArray(recommend);
        this.isRecommend = recommend[0];
        boolean[] top = new boolean[1];
        in.readBooleanArray(top);
        this.isTop = top[0];
        boolean[] pushNew = new boolean[1];
        in.readBooleanArray(pushNew);
        this.isPushNew = pushNew[0];
        this.priority = in.readInt();
        this.description = in.readString();
        this.jumpTarget = in.readString();
        // readStringList fills an existing list rather than creating one, so an empty ArrayList
        // has to exist before the call.
        this.previews = new ArrayList<>();
        in.readStringList(this.previews);
        this.localPath = in.readString();
        boolean[] downloaded = new boolean[1];
        in.readBooleanArray(downloaded);
        this.hasDownload = downloaded[0];
    }

    public static final Creator<Sticker> CREATOR = new StickerCreator();

    // Channel 1 downloads the zip package; channels 2-4 download the preview images by sticker key.
    public static DownloadTask toDownloadTask(Context context, Sticker bean) {
        // Stays null for any channelType outside 1 to 4, including 5. For those values the method
        // returns null and leaves localPath unchanged, so callers must handle a null task.
        DownloadTask downloadTask = null;
        switch (bean.channelType) {
            case 1:
                // The caller's Sticker is changed here: localPath is set before the task is built,
                // so it holds the new path even if the task is never run.
                bean.localPath = FileUtils.getLocalPath(context, bean.zipPackage);
                downloadTask = DownloadManager.getInstance().createZipTask(bean.zipPackage, FileUtils.getZipPath(context.getApplicationContext(), bean.zipPackage));
                break;
            case 2:
            case 3:
            case 4:
                // For these channels both the local path and the image directory are keyed by
                // stickerKey, which keeps them tied to the same pack.
                bean.localPath = FileUtils.getLocalPath(context.getApplicationContext(), bean.stickerKey);
                downloadTask = DownloadManager.getInstance().createImagesTask(bean.stickerKey, FileUtils.getImageDir(context.getApplicationContext(), bean.stickerKey), bean.previews);
                break;

            default:
                break;
        }

        return downloadTask;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The key used depends on this object's channelType alone; the other sticker's channelType is
     * never checked. A channel 2 sticker with stickerKey "k1" equals any Sticker whose stickerKey
     * is "k1". Two stickers whose keys are both null or empty also count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Sticker)) {
            return false;
        }
        Sticker other = (Sticker) obj;
        if (other == null) {
            return false;
        }
        if (this.channelType == 5) {
            return (TextUtils.isEmpty(jumpTarget) && TextUtils.isEmpty(other.jumpTarget))
                    || (!TextUtils.isEmpty(jumpTarget) && jumpTarget.equals(other.jumpTarget));
        }
        return (TextUtils.isEmpty(stickerKey) && TextUtils.isEmpty(other.stickerKey))
                || (!TextUtils.isEmpty(stickerKey) && stickerKey.equals(other.stickerKey));
    }

    @Override
    public String toString() {
        return "Sticker{" +
                "id='" + id + '\'' +
                ", stickerKey='" + stickerKey + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", author=" + author +
                ", size='" + size + '\'' +
                ", zipPackage='" + zipPackage + '\'' +
                ", hdImage='" + hdImage + '\'' +
                ", channelType='" + channelType + '\'' +
                ", isValid='" + isValid + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", isTop='" + isTop + '\'' +
                ", isPushNew='" + isPushNew + '\'' +
                ", priority='" + priority + '\'' +
                ", description='" + description + '\'' +
                ", jumpTarget='" + jumpTarget + '\'' +
                ", previews='" + previews + '\'' +
                ", localPath='" + localPath + '\'' +
                ", hasDownload='" + hasDownload + '\'' +
                '}';
    }

    /**
     * Field order must match the Parcel constructor exactly, including the position of the four
     * flags, the previews list, localPath and hasDownload, which is written last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.stickerKey);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.author);
        dest.writeString(this.size);
        dest.writeString(this.zipPackage);
        dest.writeString(this.hdImage);
        dest.writeInt(this.channelType);
        // Each flag is wrapped in a one-element array so that it pairs with a readBooleanArray
        // call in the Parcel constructor.
        dest.writeBooleanArray(new boolean[]{isValid});
        dest.writeBooleanArray(new boolean[]{isRecommend});
        dest.writeBooleanArray(new boolean[]{isTop});
        dest.writeBooleanArray(new boolean[]{isPushNew});
        dest.writeInt(this.priority);
        dest.writeString(this.description);
        dest.writeString(this.jumpTarget);
        dest.writeStringList(this.previews);
        dest.writeString(this.localPath);
        dest.writeBooleanArray(new boolean[]{hasDownload});
    }
}
