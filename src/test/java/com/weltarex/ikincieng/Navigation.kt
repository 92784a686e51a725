package com.weltarex.ikincieng

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper run for the given time. */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The drawable resource that the view's background was made from. */
fun backgroundOf(view: View) = shadowOf(view.background).createdFromResId

fun <T : Activity> start(activity: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(activity, intent).setup().get().also { idle() }

/** Taps the row at position in the activity's RecyclerView and returns the intent that it sent. */
fun tapRow(activity: Activity, list: Int, position: Int): Intent {
    idle()
    activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    return shadowOf(activity).nextStartedActivity
}

/** The intent that a person sends by tapping the unit's tile on the main screen, then the row. */
fun rowIntent(unit: Int, row: Int): Intent {
    val konu = start(AltKonu::class.java, tapRow(start(MainActivity::class.java), R.id.recyclerView, unit - 1))
    return tapRow(konu, R.id.recyclerView2, row)
}
