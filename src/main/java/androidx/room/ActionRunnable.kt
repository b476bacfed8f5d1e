/*
 * Runs one of many actions chosen by kind, using three untyped values fixed at construction. run()
 * casts first, second and third to the types that kind needs. Kind 0 reports a query to a Room
 * QueryCallback, kinds 1 and 2 handle a page-number dialog in a PDF activity, and the rest forward
 * to static helpers. The two typed constructors fix the kind and put each argument in the slot
 * run() reads for it. A wrong type shows up only as a ClassCastException when run() executes.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog

import com.app.imranseries.R
import com.app.imranseries.activity.ActivityPdfView
import com.app.imranseries.activity.ActivityPdfViewNotif
import com.applovin.exoplayer2.b.g
import com.applovin.exoplayer2.c.h
import com.applovin.exoplayer2.h.m_2
import com.applovin.exoplayer2.h.q
import com.applovin.exoplayer2.m.n_2
import com.applovin.exoplayer2.v
import com.applovin.impl.sdk.network.i
import com.applovin.impl.sdk.utils.l
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFc1iSDK
import com.google.android.material.snackbar.Snackbar
import com.onesignal.core.internal.application.impl.ApplicationService

// Shared runnable; [kind] selects which action runs with the three stored values.
class ActionRunnable : Runnable {
    /**
     * Branches exist for 0 to 19. Any other value, negative ones included, runs the last branch
     * with ApplicationService, Runnable and ApplicationService values.
     */
    val kind: Int
    /**
     * The three slots hold whatever the constructor received, and their meaning depends entirely
     * on kind.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        // kind chooses the branch in run(). first, second and third must match the types that
        // branch casts to.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 19. The Throwable is stored as third and the String as second, so run() passes
     * them back to AFc1iSDK.d in its own parameter order.
     */
    constructor(first: AFc1iSDK?, third: Throwable?, second: String?) {
        this.kind = 19
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 16. The parameter order mirrors l.c, yet the String is still stored as second,
     * and run() passes it first.
     */
    constructor(second: String?, first: com.applovin.impl.sdk.n_2?, third: ImageView?) {
        this.kind = 16
        this.first = first
        this.second = second
        this.third = third
    }

    override fun run() {
        when (this.kind) {
            // second and third are cast to non-null types, so a null SQL string or a null list
            // fails here.
            0 -> (this.first as RoomDatabase.QueryCallback).onQuery(this.second as String, this.third as List<*>)
            1 -> {
                val activityPdfView = this.first as ActivityPdfView
                val editText = this.second as EditText
                val alertDialog = this.third as AlertDialog
                
                
                // Only the exact empty string reaches the Snackbar. Whitespace or other non-digit
                // text, for example " 5", goes to parseInt, which throws NumberFormatException
                // before anything is posted or dismissed. Text "12" gives 11 for PageJumpRunnable.
                if (!editText.text.toString().equals("")) {
                    val parseInt = Integer.parseInt(editText.text.toString()) - 1
                    // The no-argument Handler binds to the calling thread's Looper, so run() must
                    // execute on a thread that has one. The jump is posted with a 200 ms delay, so
                    // the keyboard is hidden and the dialog dismissed before it runs.
                    Handler().postDelayed(
                        androidx.core.content.res.PageJumpRunnable(parseInt, 1, activityPdfView),
                        200L
                    )
                    activityPdfView.tools.showKeyboard(false)
                    alertDialog.dismiss()
                    return
                }
                // This is reached only for empty text, and the dialog is not dismissed, so it
                // stays open for another entry.
                Snackbar.make(
                    activityPdfView.parentView,
                    activityPdfView.getString(R.string.msg_enter_page)
                , Snackbar.LENGTH_SHORT).show()
            }
            2 -> {
                val activityPdfViewNotif = this.first as ActivityPdfViewNotif
                val editText2 = this.second as EditText
                val alertDialog2 = this.third as AlertDialog
                
                
                // Same flow as kind 1 but for ActivityPdfViewNotif. It passes 2 instead of 1 to
                // PageJumpRunnable.
                if (!editText2.text.toString().equals("")) {
                    // Parsed the same way as in kind 1, so "1" gives 0.
                    val parseInt2 = Integer.parseInt(editText2.text.toString()) - 1
                    Handler().postDelayed(
                        androidx.core.content.res.PageJumpRunnable(parseInt2, 2, activityPdfViewNotif),
                        200L
                    )
                    activityPdfViewNotif.tools.showKeyboard(false)
                    alertDialog2.dismiss()
                    return
                }
                Snackbar.make(
                    activityPdfViewNotif.parentView,
                    activityPdfViewNotif.getString(R.string.msg_enter_page)
                , Snackbar.LENGTH_SHORT).show()
            }
            // Kinds 3 and 6 both carry a v and an h but call different helpers, so the two kinds
            // are not interchangeable.
            3 -> g.a_2.h(
                this.first as g.a_2?,
                this.second as v?,
                this.third as h?
            )
            4 -> com.applovin.exoplayer2.d.g.a_2.a(
                this.first as com.applovin.exoplayer2.d.g.a_2?,
                this.second as com.applovin.exoplayer2.d.g?,
                this.third as Exception?
            )
            5 -> q.a_2.c(
                this.first as q.a_2?,
                this.second as q?,
                this.third as m_2?
            )
            6 -> n_2.a_2.i(
                this.first as n_2.a_2?,
                this.second as v?,
                this.third as h?
            )
            // Kinds 7 and 14 both carry an AppLovinPostbackListener, but here it sits in second
            // and for kind 14 in third.
            7 -> com.applovin.impl.adview.d.b(
                this.first as i?,
                this.second as AppLovinPostbackListener?,
                this.third as com.applovin.impl.sdk.n_2?
            )
            8 -> com.applovin.impl.mediation.d.b.a(
                this.first as com.applovin.impl.mediation.d.b?,
                this.second as com.applovin.impl.mediation.b.h?,
                this.third as com.applovin.impl.mediation.b.g.a_2?
            )
            9 -> com.applovin.impl.privacy.a.c.f(
                this.first as com.applovin.impl.privacy.a.c?,
                this.second as Activity?,
                this.third as com.applovin.impl.privacy.a.c.a_2?
            )
            10 -> com.applovin.impl.privacy.a.i.c(
                this.first as com.applovin.impl.privacy.a.i?,
                this.second as com.applovin.impl.privacy.a.e_2?,
                this.third as Activity?
            )
            11 -> com.applovin.impl.sdk.a.b.g(
                this.first as com.applovin.impl.sdk.a.b?,
                this.second as View?,
                this.third as List<*>?
            )
            12 -> com.applovin.impl.sdk.a.b.a(
                this.first as com.applovin.impl.sdk.a.b?,
                this.second as String?,
                this.third as Runnable?
            )
            13 -> com.applovin.impl.sdk.b.b.e(
                this.first as com.applovin.impl.sdk.b.b?,
                this.second as com.applovin.impl.sdk.ad.e_2?,
                this.third as Runnable?
            )
            14 -> com.applovin.impl.sdk.network.f_2.a(
                this.first as com.applovin.impl.sdk.network.f_2?,
                this.second as com.applovin.impl.sdk.network.h?, this.third as AppLovinPostbackListener?
            )
            // Kinds 15 and 16 both take an n_2 in first and an ImageView in third. Kind 15 holds a
            // Bitmap in second and passes the values in stored order.
            15 -> l.f(
                this.first as com.applovin.impl.sdk.n_2?,
                this.second as Bitmap?,
                this.third as ImageView?
            )
            // second is passed first because l.c takes the String as its first parameter.
            16 -> l.c(
                this.second as String?, this.first as com.applovin.impl.sdk.n_2?,
                this.third as ImageView?
            )
            // Like every branch from kind 3 on, this one casts to nullable types, so a null slot
            // reaches the helper unchanged. Only kinds 0 to 2 fail on null.
            17 -> com.applovin.impl.sdk.utils.m_2.z(
                this.first as MaxAdReviewListener?,
                this.second as String?,
                this.third as MaxAd?
            )
            18 -> AFa1cSDK.e(
                this.first as AFa1cSDK?,
                this.second as Context?,
                this.third as Intent?
            )
            19 -> AFc1iSDK.d(
                this.first as AFc1iSDK?,
                this.third as Throwable?,
                this.second as String?
            )
            else -> ApplicationService.b(
                this.first as ApplicationService?, this.second as Runnable?,
                this.third as ApplicationService?
            )
        }
    }
}
