/*
 * Bundles many unrelated callback interfaces into one object that carries a target, an argument
 * and a kind code. Each callback casts target and argument to the types it expects and forwards
 * them, often with its own parameters, to another object or a static helper. Kind picks a branch
 * only in execute, get and the one-argument invoke. The other callbacks ignore it. Nothing is
 * checked at construction, so a target or argument of the wrong type fails with ClassCastException
 * only when the callback fires.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.app.Activity

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.app.imranseries.activity.MainActivity
import com.applovin.exoplayer2.a.b
import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.h.m_2
import com.applovin.exoplayer2.l.p
import com.applovin.exoplayer2.m.o_2
import com.applovin.impl.mediation.debugger.ui.d.d
import com.applovin.impl.privacy.a.c
import com.applovin.impl.sdk.n_2
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.solodroid.ads.sdk.gdpr.GDPR

import java.io.File
import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.FileTime
import java.time.Instant

import kotlinx.coroutines.Deferred

import org.apache.commons.io.FileUtils
import org.apache.commons.io.file.PathUtils
import org.apache.commons.io.filefilter.AgeFileFilter
import org.apache.commons.io.filefilter.EmptyFileFilter
import org.apache.commons.io.filefilter.HiddenFileFilter
import org.apache.commons.io.filefilter.SizeFileFilter
import org.apache.commons.io.function.IOSupplier

// Shared callback object; [kind] selects which of the implemented callbacks does the work.
class CallbackDispatcher(
    val target: Any?, 
    val kind: Int, 
    val argument: Any?
) :
    CallbackToFutureAdapter.Resolver<Any?>,
    OnCompleteListener<Any?>,
    p.a_2<Any?>,
    p.b<Any?>,
    d.a_2,
    c.a_2,
    SynchronizationGuard.CriticalSection<Any?>,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    IOSupplier<Any?> {
    
    /**
     * The handler is registered before returning, so the completer follows the Deferred's outcome.
     * CallbackToFutureAdapter uses the returned argument as the tag that describes the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = this.target as Deferred<*>
        deferred.invokeOnCompletion(DeferredCompletionHandler(completer, deferred))
        return this.argument
    }
    
    /**
     * Kind 12 hands argument, as a possibly null Iterable, to uploader.c.m. Every other kind
     * treats argument as a map of keys to Int counts. Both branches return null.
     */
    override fun execute(): Any? {
        when (this.kind) {
            12 -> {
                val uploader = this.target as Uploader
                val iterable = this.argument as Iterable<*>?
                uploader.c.m(iterable)
                return null
            }
            else -> {
                val uploader = this.target as Uploader
                val map = this.argument as Map<*, *>
                // Each entry is reported separately with the INVALID_PAYLOD reason, and its Int is
                // widened to Long. For example, "k" to 3 yields one call with 3L and "k". An empty
                // map makes no calls, and a null or non-Int value fails the cast.
                for (entry in map.entries) {
                    val count = (entry.value as Int).toLong()
                    uploader.i.i(count, LogEventDropped.Reason.INVALID_PAYLOD, entry.key as String?)
                }
                return null
            }
        }
    }
    
    override fun onComplete(task: Task<Any?>) {
        // The target is cast before the check, so a target that is not a MainActivity fails even
        // when no review flow is launched.
        val activity = this.target as MainActivity
        // The review flow runs only when task.i() is true, with task.g() as the ReviewInfo.
        // SdkLogCallback codes 10, 11 and 12 are chained on the returned task through b, a and b.
        if (task.i()) {
            (this.argument as ReviewManager).launchReviewFlow(activity, task.g() as ReviewInfo?)
                .b(androidx.core.content.SdkLogCallback(10))
                .a(androidx.core.content.SdkLogCallback(11))
                .b(androidx.core.content.SdkLogCallback(12))
        }
    }
    
    @Throws(IOException::class)
    override fun get(): Any? {
        // Only kind 17's final return reads z. It starts true and is cleared for a regular file
        // whose size is not zero.
        var z = true
        when (this.kind) {
            15 -> {
                val file = this.target as File
                val instant = this.argument as Instant?
                val toPath: Path = file.toPath()
                val options = emptyArray<LinkOption>()
                // An empty LinkOption array leaves symbolic links followed. This kind returns a
                // Boolean rather than a FileVisitResult.
                return PathUtils.isNewer(toPath, FileTime.from(instant), *options)
            }
            16 -> {
                val filter = this.target as AgeFileFilter
                val path = this.argument as Path?
                return filter.accept(path, null)
            }
            17 -> {
                val emptyFileFilter = this.target as EmptyFileFilter
                val path = this.argument as Path

                // A directory is empty when listing it yields no first entry: an empty directory
                // gives CONTINUE and any entry gives TERMINATE. The stream is closed on both the
                // normal and the failing path, and a close failure is attached as suppressed
                // instead of replacing the original error.
                if (Files.isDirectory(path)) {
                    val stream = Files.list(path)
                    val result = try {
                        if (!stream.findFirst().isPresent) FileVisitResult.CONTINUE else FileVisitResult.TERMINATE
                    } catch (error: Throwable) {
                        try {
                            stream.close()
                        } catch (closeError: Throwable) {
                            error.addSuppressed(closeError)
                        }
                        throw error
                    }
                    stream.close()
                    return result
                } else if (Files.size(path) != 0L) {
                    z = false
                }
                // For a non-directory, a 0-byte file keeps z true and yields CONTINUE, while a
                // 12-byte file clears it and yields TERMINATE.
                return if (z) FileVisitResult.CONTINUE else FileVisitResult.TERMINATE
            }
            18 -> {
                val hiddenFileFilter = this.target as HiddenFileFilter
                val path = this.argument as Path

                // Files.isHidden depends on the platform. On UNIX-like systems a name such as
                // .cache counts as hidden and yields CONTINUE.
                return if (Files.isHidden(path)) FileVisitResult.CONTINUE else FileVisitResult.TERMINATE
            }
            else -> {
                // Any kind other than 15 to 18 lands here and needs a SizeFileFilter target and a
                // Path argument.
                val sizeFileFilter = this.target as SizeFileFilter
                val path = this.argument as Path
                if (Files.size(path) >= 0L) {
                    z = false
                }
                return sizeFileFilter.accept(path, null)
            }
        }
    }
    
    /**
     * In every branch, target is cast to b.a_2 and obj to b, and obj goes last. Each listed kind
     * fixes the argument's type and the static helper on a_2. Unlisted kinds, including 4, take
     * the last branch and need an m_2 argument.
     */
    override fun invoke(obj: Any?) {
        when (this.kind) {
            2 -> com.applovin.exoplayer2.a.a_2.v(this.target as b.a_2?, this.argument as an.a_2?, obj as b?)
            3 -> com.applovin.exoplayer2.a.a_2.g0(this.target as b.a_2?, this.argument as ak?, obj as b?)
            5 -> com.applovin.exoplayer2.a.a_2.W(this.target as b.a_2?, this.argument as ac?, obj as b?)
            6 -> com.applovin.exoplayer2.a.a_2.d0(
                this.target as b.a_2?,
                this.argument as com.applovin.exoplayer2.g.a_2?,
                obj as b?
            )
            7 -> com.applovin.exoplayer2.a.a_2.k(this.target as b.a_2?, this.argument as am?, obj as b?)
            8 -> com.applovin.exoplayer2.a.a_2.w(this.target as b.a_2?, this.argument as o_2?, obj as b?)
            else -> com.applovin.exoplayer2.a.a_2.h0(this.target as b.a_2?, this.argument as m_2?, obj as b?)
        }
    }
    
    override fun onClick(
        adUnit: com.applovin.impl.mediation.debugger.ui.d.a_2?,
        network: com.applovin.impl.mediation.debugger.ui.d.c?
    ) {
        // Passes the clicked ad unit and network, with target and argument, to a static helper.
        // Kind is not consulted.
        com.applovin.impl.mediation.debugger.ui.f.a_2.a(
            this.target as com.applovin.impl.mediation.debugger.ui.f.a_2?,
            this.argument as n_2?,
            adUnit,
            network
        )
    }
    
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        val gdpr = this.target as GDPR
        val activity = this.argument as Activity?
        gdpr.b = consentForm
        // The form is stored in gdpr.b before the status check, so it is kept even when not shown.
        // It is shown only when gdpr.a reports status 2, with a listener built from gdpr and the
        // activity.
        if (gdpr.a.getConsentStatus() == 2) {
            consentForm.show(activity, com.solodroid.ads.sdk.gdpr.a_2(gdpr, activity))
        }
    }
    
    override fun onFlowCompleted(result: com.applovin.impl.privacy.a.a_2?) {
        // Passes the flow result with target and argument to the static c.e. Kind is ignored.
        c.e(this.target as c?, this.argument as c.a_2?, result)
    }
    
    /**
     * Unlike the one-argument invoke, target here is an a_2 and argument an an, and extra passes
     * through unchanged to N.
     */
    override fun invoke(obj: Any?, extra: com.applovin.exoplayer2.l.m_2?) {
        com.applovin.exoplayer2.a.a_2.N(
            this.target as com.applovin.exoplayer2.a.a_2?,
            this.argument as an?,
            obj as b?,
            extra
        )
    }
}
