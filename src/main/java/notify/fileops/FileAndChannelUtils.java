/*
 * Static helpers that build relative paths, file-system exceptions and a high-importance
 * notification channel with vibration.
 */
package notify.fileops;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.nio.file.FileSystemException;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FileAndChannelUtils {

    public static Path path(String[] s) {
        // The empty first element drops out, so {"a", "b"} gives the relative path a/b, and an
        // empty array gives the empty path.
        return Paths.get("", s);
    }

    public static Path parentPath(String[] s) {
        // Prefixes the parent directory: {"a"} gives ../a.
        return Paths.get("..", s);
    }

    public static FileSystemException newFileException(String message) {
        return new FileSystemException(message);
    }

    public static FileSystemException newDeleteFailedException() {
        // The message expects per-file failures to be attached with addSuppressed.
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }

    public static NotificationChannel createChannel(String id, String name) {
        // Importance is fixed at high; only id and name vary.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void enableVibration(NotificationChannel n) {
        n.enableVibration(true);
    }

    public static void emptyStub() {

    }

    public static void emptyHook() {

    }

}
