/*
 * Wraps one target object and an int type code and makes that pair serve as any one of many
 * listener and callback interfaces, so a single class can stand in for many small callbacks. Each
 * interface method casts target to the type it expects and either acts on it or forwards the call
 * to it. Four methods also switch on type to choose among several target types; the rest ignore
 * it. The caller must pair the target with the method that will be invoked, because a mismatch
 * only fails, with ClassCastException, when that method runs.
 */
package androidx.core.view.inputmethod;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager.widget.ViewPager;

import com.app.imranseries.helper.RtlViewPager;
import com.app.imranseries.helper.Tools;
import com.applovin.exoplayer2.c.i;
import com.applovin.exoplayer2.e.p;
import com.applovin.exoplayer2.i.c_2;
import com.applovin.exoplayer2.i.d_2;
import com.applovin.exoplayer2.i.k;
import com.applovin.exoplayer2.m.m_2;
import com.applovin.impl.privacy.a.c;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.appsflyer.internal.AFa1cSDK;
import com.appsflyer.internal.AFe1kSDK;
import com.appsflyer.internal.AFe1lSDK;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.solodroid.ads.sdk.gdpr.GDPR;
import com.solodroid.ads.sdk.helper.AppLovinCustomEventBanner;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.build.AbstractStreamBuilder;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.CharSequenceInputStream;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterInputStream;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

/**
 * Shared callback implementation; {@link #type} selects the behaviour and {@link #target} holds it.
 */
public final class SharedCallback implements InputConnectionCompat.OnCommitContentListener,
        BottomNavigationView.OnNavigationItemSelectedListener, com.applovin.exoplayer2.e.a_2.d, i.a_2, m_2.b.a_2, c.a_2,
        AFe1lSDK, SynchronizationGuard.CriticalSection, AccessibilityViewCommand,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, AppLovinAdClickListener, EventListener.Factory,
        IOSupplier, IOFunction {
    /**
     * Read only by onNavigationItemSelected, execute, get and releaseOutputBuffer; in each, any
     * value without its own case falls to the default branch.
     */
    public final int type;
    /**
     * Never checked when the object is built; each method casts it on every call, so a target of
     * the wrong type fails at call time.
     */
    public final Object target;

    /**
     * Target comes first and type second, the reverse of the field order.
     */
    public SharedCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Handles a click on the drag handle. When the handle is not clickable it returns false, so the
     * event stays unhandled. Collapsed goes to half expanded if allowed, else to expanded.
     * Expanded goes to half expanded if allowed, else to collapsed. Any other state goes to
     * expanded when the sheet skips its collapsed state, else to collapsed.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        View handleView = (View) this.target;
        boolean handled;
        if (!handleView.isClickable()) {
            handled = false;
        } else {
            // The behaviour is looked up on the handle's parent, so the handle must be a direct
            // child of the view that carries a BottomSheetBehavior.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) handleView.getParent());
            // A sheet that is not fit-to-contents has a half-expanded stop, which both the
            // collapsed and expanded branches prefer when present.
            boolean canHalfExpand = !behavior.isFitToContents();
            int state = behavior.getState();
            int fallbackState = BottomSheetBehavior.STATE_EXPANDED;
            // Collapsed is kept only on the expanded path with no half stop. Example: state
            // expanded and fit-to-contents on leaves newState at collapsed.
            int newState = BottomSheetBehavior.STATE_COLLAPSED;
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                if (!canHalfExpand) {
                    newState = fallbackState;
                } else {
                    newState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                }
            } else if (state != BottomSheetBehavior.STATE_EXPANDED) {
                // Example: state half-expanded with skipCollapsed true keeps fallbackState at
                // expanded, so the sheet opens fully; with skipCollapsed false it collapses.
                if (!behavior.getSkipCollapsed()) {
                    fallbackState = BottomSheetBehavior.STATE_COLLAPSED;
                }
                newState = fallbackState;
            } else if (canHalfExpand) {
                newState = BottomSheetBehavior.STATE_HALF_EXPANDED;
            }
            behavior.setState(newState);
            // True is returned for every clickable handle, whatever state the sheet was in.
            handled = true;
        }
        return handled;
    }

    @Override
    public final void adClicked(AppLovinAd ad) {
        CustomEventListener listener = (CustomEventBannerListener) this.target;
        // The log call runs before the listener is told, and b is always invoked before a.
        AppLovinCustomEventBanner.a(3, "Banner clicked");
        listener.b();
        listener.a();
    }

    @Override
    public final Object apply(Object value) {
        // The stream held in target is returned as is; the argument is only cast, so a value that
        // is not a ThresholdingOutputStream throws ClassCastException.
        UnsynchronizedByteArrayOutputStream outputStream = (UnsynchronizedByteArrayOutputStream) this.target;
        ThresholdingOutputStream stream = (ThresholdingOutputStream) value;
        return outputStream;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Type 1 treats target as an RtlViewPager; any other value treats it as a plain ViewPager.
        switch (type) {
            case 1:
                return Tools.onRtlNavigationItemSelected((RtlViewPager) target, item);
            default:
                return Tools.onNavigationItemSelected((ViewPager) target, item);
        }
    }

    /**
     * The target view draws into the given canvas using its current layout, so it should already
     * be measured and laid out.
     */
    public final void c(Canvas canvas) {
        ((View) this.target).draw(canvas);
    }

    @Override
    public final EventListener create(Call call) {
        // A new factory is made on each call, but it hands back the same listener held in target,
        // so every Call shares one listener instance.
        return Util.asFactory((EventListener) this.target).create(call);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view = (View) this.target;
        // On API 25 and above, when bit 1 of flags is set, read permission on the content URI is
        // requested before anything is built.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request makes the commit fail as a whole, so no content
                // reaches the view.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            if (bundle == null) {
                // The caller's bundle is copied rather than changed, and a fresh one is made when
                // none was given, so the extra can always be stored.
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The clip carries one item, the content URI, labelled with the content's description.
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(),
                new ClipData.Item(inputContentInfoCompat.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        // The link URI and the extras, which include the wrapped content info when permission was
        // requested, travel with the payload to the view's receiver.
        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when performReceiveContent returns null. Any non-null result counts as not
        // handled.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public final Object execute() {
        // Types 9 and 11 return what the target's call yields; type 10 and the default run for
        // their side effect and return null.
        switch (type) {
            case 9:
                return ((EventStore) target).k();
            case 10:
                ((Uploader) target).i.a();
                return null;
            case 11:
                return ((ClientHealthMetricsStore) target).f();
            default:
                {
                    WorkInitializer initializer = (WorkInitializer) target;
                    // One call is made per transport context returned by I(), each with 1 as its
                    // second argument; an empty result makes no calls.
                    for (TransportContext context : initializer.b.I()) {
                        initializer.c.a(context, 1);
                    }
                    return null;
                }
        }
    }

    @Override
    public final Object get() throws IOException {
        // Each case builds its result through the target and may throw IOException; types 19, 20
        // and any unlisted code take the default branch.
        switch (type) {
            case 18:
                {
                    File file = (File) target;
                    // The size comes back as a BigInteger; for a directory, the sizes under it are
                    // summed.
                    return PathUtils.sizeOfAsBigInteger(file.toPath());
                }
            case 21:
                {
                    CharSequenceInputStream.Builder builder = (CharSequenceInputStream.Builder) target;
                    builder.getClass();
                    return builder.get();
                }
            case 22:
                {
                    UncheckedBufferedReader.Builder builder = (UncheckedBufferedReader.Builder) target;
                    builder.getClass();
                    return builder.get();
                }
            case 23:
                {
                    AbstractStreamBuilder builder = (UncheckedFilterInputStream.Builder) target;
                    builder.getClass();
                    return builder.get();
                }
            default:
                {
                    UncheckedFilterReader.Builder builder = (UncheckedFilterReader.Builder) target;
                    builder.getClass();
                    return builder.get();
                }
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        GDPR gdpr = (GDPR) this.target;
        // When no consent form is available, nothing happens after a successful update.
        if (gdpr.a.isConsentFormAvailable()) {
            Activity activity = gdpr.c;
            // Both callbacks are built with code 14, and the dispatcher is given the GDPR object
            // and the activity, so the form's result comes back to that object.
            UserMessagingPlatform.loadConsentForm(activity,
                    new androidx.privacysandbox.ads.adservices.java.internal.CallbackDispatcher(gdpr, 14, activity),
                    new androidx.core.content.SdkLogCallback(14));
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        // The target is passed as the first argument to a static method together with the new
        // display.
        m_2.a((m_2) this.target, display);
    }

    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 flowResult) {
        c.d((c) this.target, flowResult);
    }

    @Override
    public final void onRemoteConfigUpdateFinished(AFe1kSDK sdk) {
        AFa1cSDK.g((AFa1cSDK) this.target, sdk);
    }

    @Override
    public final void releaseOutputBuffer(i buffer) {
        // Type 4 hands the buffer to a static method on c_2; any other type calls the d_2 target
        // directly. In both cases the buffer must be a k.
        switch (type) {
            case 4:
                c_2.a((c_2) target, (k) buffer);
                return;
            default:
                ((d_2) target).releaseOutputBuffer((k) buffer);
                return;
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // The time in microseconds is passed straight through to an on the target.
        return ((p) this.target).an(timeUs);
    }
}
