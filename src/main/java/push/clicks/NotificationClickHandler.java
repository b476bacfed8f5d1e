/*
 * Handles a OneSignal notification click. The handler copies the notification's id, title, body
 * and big picture into the shared builder and, with the launch URL, into static OneSignalPush.Data
 * fields. It then reads unique_id, post_id and link from the additional data into the builder and
 * static AdditionalData fields, and finally calls the listener.
 */
package push.clicks;

import android.util.Log;

import com.app.imranseries.activity.ActivityCallbackHandler;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;
import com.solodroid.push.sdk.provider.OneSignalPush;
import com.solodroid.push.sdk.utils.OnNotificationClickListener;

import org.json.JSONObject;

public final class NotificationClickHandler implements INotificationClickListener {

    public final OneSignalPush.Builder builder;

    public final OnNotificationClickListener listener;

    /**
     * The ActivityCallbackHandler is stored as the OnNotificationClickListener, so it must
     * implement that interface.
     */
    public NotificationClickHandler(OneSignalPush.Builder builder, ActivityCallbackHandler listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public final void onClick(INotificationClickEvent iNotificationClickEvent) {
        OneSignalPush.Builder builder = this.builder;
        JSONObject additionalData = iNotificationClickEvent.getNotification().getAdditionalData();
        builder.b = iNotificationClickEvent.getNotification().getNotificationId();
        builder.c = iNotificationClickEvent.getNotification().getTitle();
        builder.d = iNotificationClickEvent.getNotification().getBody();
        builder.e = iNotificationClickEvent.getNotification().getBigPicture();
        String launchURL = iNotificationClickEvent.getNotification().getLaunchURL();
        // These static fields are shared by all handlers and hold only the most recent click.
        OneSignalPush.Data.id = builder.b;
        OneSignalPush.Data.title = builder.c;
        OneSignalPush.Data.message = builder.d;
        OneSignalPush.Data.image = builder.e;
        OneSignalPush.Data.launchUrl = launchURL;
        // Null additional data skips the extras, leaving the static AdditionalData fields as an
        // earlier click set them.
        if (additionalData != null) {
            try {
                // getString throws JSONException for a missing key. With unique_id present but
                // post_id missing, builder.f is already set while no AdditionalData field changes,
                // since those assignments follow all three reads.
                builder.f = additionalData.getString("unique_id");
                builder.g = additionalData.getString("post_id");
                String link = additionalData.getString("link");
                OneSignalPush.AdditionalData.uniqueId = builder.f;
                OneSignalPush.AdditionalData.postId = builder.g;
                OneSignalPush.AdditionalData.link = link;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("OneSignalPush", "error: " + e.getMessage());
            }
        }
        // Runs whether or not the extras were read successfully.
        this.listener.onNotificationClick();
    }
}
