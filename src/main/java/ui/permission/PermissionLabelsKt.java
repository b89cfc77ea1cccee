/*
 * Turns Android permission names into display labels for the user. mapPermissionLabels builds a
 * deduplicated label list, and joinPermissionLabels turns such a list into one string, with a
 * placeholder text when it is empty.
 */
package ui.permission;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import cn.garlavik.aq.R;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionLabelsKt {
    /**
     * Joins with the ideographic comma U+3001, e.g. camera and storage labels give
     * "Camera、Storage"; an empty list returns the permission_copy_none string.
     */
    public static String joinPermissionLabels(Context context, ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (arrayList.isEmpty()) {
            String noneLabel = context.getString(R.string.permission_copy_none);
            Intrinsics.checkNotNullExpressionValue(noneLabel, "getString(...)");
            return noneLabel;
        }
        StringBuilder sb = new StringBuilder();
        for (String str : arrayList) {
            // The separator goes before every item except the first, so no trailing comma appears.
            if (sb.length() != 0) {
                sb.append("\u3001");
            }
            sb.append(str);
        }
        String joined = sb.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "toString(...)");
        return joined;
    }

    /**
     * Returns labels in the order each first appears in the input; a null context or list gives an
     * empty list, not null.
     */
    public static ArrayList<String> mapPermissionLabels(Context context, List<String> list) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (context == null) return arrayList;
        if (list == null) return arrayList;

        for (String str : list) {
            // Each case matches the string's hashCode first and then confirms it with equals, so a
            // different string with the same hash is skipped; unknown permissions add nothing.
            switch (str.hashCode()) {
                case -1561629405:
                    if (!str.equals("android.permission.SYSTEM_ALERT_WINDOW"))
                        break;
                    String overlayLabel = context.getString(R.string.permission_label_overlay);
                    Intrinsics.checkNotNullExpressionValue(overlayLabel, "getString(...)");
                    // Every case checks contains before adding, so several permissions that share
                    // one label yield it once.
                    if (!arrayList.contains(overlayLabel)) {
                        arrayList.add(overlayLabel);
                        break;
                    }
                    break;

                case -1142799244:
                    if (!str.equals("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"))
                        break;
                    // The media permissions are labelled only on SDK 33 or later; below that they
                    // add nothing, so a list holding only READ_MEDIA_IMAGES maps to an empty list
                    // and joins to the placeholder text.
                    if (Build.VERSION.SDK_INT < 33)
                        break;
                    // Visual user selected, images and video all map to permission_label_media and
                    // merge into one entry.
                    String selectedLabel = context.getString(R.string.permission_label_media);
                    Intrinsics.checkNotNullExpressionValue(selectedLabel, "getString(...)");
                    if (!arrayList.contains(selectedLabel)) {
                        arrayList.add(selectedLabel);
                        break;
                    }
                    break;

                case -406040016:
                    if (!str.equals("android.permission.READ_EXTERNAL_STORAGE"))
                        break;
                    // READ and WRITE_EXTERNAL_STORAGE share permission_label_storage, so
                    // [WRITE_EXTERNAL_STORAGE, CAMERA, READ_EXTERNAL_STORAGE] gives [storage,
                    // camera].
                    String readStorageLabel = context.getString(R.string.permission_label_storage);
                    Intrinsics.checkNotNullExpressionValue(readStorageLabel, "getString(...)");
                    if (!arrayList.contains(readStorageLabel)) {
                        arrayList.add(readStorageLabel);
                        break;
                    }
                    break;

                case 175802396:
                    if (!str.equals("android.permission.READ_MEDIA_IMAGES"))
                        break;
                    if (Build.VERSION.SDK_INT < 33)
                        break;
                    String imagesLabel = context.getString(R.string.permission_label_media);
                    Intrinsics.checkNotNullExpressionValue(imagesLabel, "getString(...)");
                    if (!arrayList.contains(imagesLabel)) {
                        arrayList.add(imagesLabel);
                        break;
                    }
                    break;

                case 463403621:
                    if (!str.equals("android.permission.CAMERA"))
                        break;
                    String cameraLabel = context.getString(R.string.permission_label_camera);
                    Intrinsics.checkNotNullExpressionValue(cameraLabel, "getString(...)");
                    if (!arrayList.contains(cameraLabel)) {
                        arrayList.add(cameraLabel);
                        break;
                    }
                    break;

                case 691260818:
                    if (!str.equals("android.permission.READ_MEDIA_AUDIO"))
                        break;
                    if (Build.VERSION.SDK_INT < 33)
                        break;
                    // Audio has its own label, so audio plus images on SDK 33 or later gives two
                    // entries.
                    String audioLabel = context.getString(R.string.permission_label_audio);
                    Intrinsics.checkNotNullExpressionValue(audioLabel, "getString(...)");
                    if (!arrayList.contains(audioLabel)) {
                        arrayList.add(audioLabel);
                        break;
                    }
                    break;

                case 710297143:
                    if (!str.equals("android.permission.READ_MEDIA_VIDEO"))
                        break;
                    if (Build.VERSION.SDK_INT < 33)
                        break;
                    String videoLabel = context.getString(R.string.permission_label_media);
                    Intrinsics.checkNotNullExpressionValue(videoLabel, "getString(...)");
                    if (!arrayList.contains(videoLabel)) {
                        arrayList.add(videoLabel);
                        break;
                    }
                    break;

                case 1777263169:
                    if (!str.equals("android.permission.REQUEST_INSTALL_PACKAGES"))
                        break;
                    String installLabel = context.getString(R.string.permission_label_install);
                    Intrinsics.checkNotNullExpressionValue(installLabel, "getString(...)");
                    if (!arrayList.contains(installLabel)) {
                        arrayList.add(installLabel);
                        break;
                    }
                    break;

                case 1365911975:
                    if (!str.equals("android.permission.WRITE_EXTERNAL_STORAGE"))
                        break;
                    String writeStorageLabel = context.getString(R.string.permission_label_storage);
                    Intrinsics.checkNotNullExpressionValue(writeStorageLabel, "getString(...)");
                    if (!arrayList.contains(writeStorageLabel)) {
                        arrayList.add(writeStorageLabel);
                        break;
                    }
                    break;

            }

        }
        return arrayList;
    }
}
