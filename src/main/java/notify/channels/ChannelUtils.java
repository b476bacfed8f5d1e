/*
 * Static helpers for Android notification channels: plain channels and groups from caller values,
 * two channels with fixed ids, names and importance, and setting or clearing a channel's sound.
 * One unrelated helper creates a symbolic link. NotificationChannel and NotificationChannelGroup
 * exist only from API level 26, so callers must run there or higher.
 */
package notify.channels;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.net.Uri;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class ChannelUtils {

    public static NotificationChannel createChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * Fixed id and name, at low importance.
     */
    public static NotificationChannel createRestoredChannel() {
        return new NotificationChannel(
                "restored_OS_notifications",
                "Restored",
                NotificationManager.IMPORTANCE_LOW
        );
    }

    /**
     * Fixed id and the name "Miscellaneous", at default importance.
     */
    public static NotificationChannel createFallbackChannel() {
        return new NotificationChannel(
                "fcm_fallback_notification_channel",
                "Miscellaneous",
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static NotificationChannelGroup createChannelGroup(String id, String name) {
        return new NotificationChannelGroup(id, name);
    }

    public static void setSound(NotificationChannel n, Uri uri) {
        // Audio attributes are passed as null; only the sound URI is set.
        n.setSound(uri , null);
    }

    public static void clearSound(NotificationChannel n) {
        // A null URI gives the channel no sound.
        n.setSound(null, null);
    }

    public static void createSymlink(Path link, Path target, FileAttribute[] attributes) throws IOException {
        // Fails with FileAlreadyExistsException if the link path exists, and with
        // UnsupportedOperationException where the file system has no symbolic links.
        Files.createSymbolicLink(link, target , attributes);
    }

}
