package androidx.core.content;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Shared callback of the SDK calls; {@link #kind} selects the use: 8 and 9 the AppLovin start-up of the
 * primary and the backup network, 10 and 12 the review flow's success, 11 its completion, 13 a failed
 * consent information update, 14 a consent form that failed to load.
 */
public final class SdkLogCallback implements AppLovinSdk.SdkInitializationListener, OnSuccessListener<Object>,
        OnCompleteListener<Object>, ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int kind;

    public SdkLogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AdNetwork", (this.kind == 8 ? "primary" : "backup") + " AppLovin SDK initialized");
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("InAppReview", "review flow succeeded");
    }

    @Override
    public final void onComplete(Task<Object> task) {
        Log.d("InAppReview", "review flow complete");
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.d("GDPR", "consent information not updated");
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        Log.d("GDPR", "consent form not loaded");
    }
}
