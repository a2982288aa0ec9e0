package com.velrerel.componenttoolbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Drives the real activities the way a user does: start, type, pick a spinner entry by its label,
// tap, and read what the screen wrote or which screen it started.

fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(screen, intent).setup().get()

inline fun <reified T : Activity> open(): T = open(T::class.java)

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.pick(id: Int, label: String) {
    val spinner = findViewById<Spinner>(id)
    val entries = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
    require(label in entries) { "no '$label' in $entries" }
    spinner.setSelection(entries.indexOf(label))
}

fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Taps the view and returns the intent of the screen that the tap started. */
fun Activity.tapOpens(id: Int, screen: Class<out Activity>): Intent {
    tap(id)
    val started = shadowOf(this).nextStartedActivity
    assertEquals(screen.name, started?.component?.className)
    return started
}

fun Activity.shownDrawable(id: Int): Int =
    shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

/** The picture starts as [second]; a tap shows [first], the next tap [second] again. */
fun Activity.assertTapToggles(id: Int, first: Int, second: Int) {
    assertEquals(second, shownDrawable(id))
    tap(id)
    assertEquals(first, shownDrawable(id))
    tap(id)
    assertEquals(second, shownDrawable(id))
}

/** The number a result line starts with, e.g. 0.005 from "0.004999999873689376 Joules". */
fun Activity.number(id: Int): Double = text(id).trim().removePrefix("~").split(" ")[0].toDouble()
