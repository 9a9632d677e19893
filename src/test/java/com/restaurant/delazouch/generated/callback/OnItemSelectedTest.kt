/*
 * Robolectric test that checks that OnItemSelected instances built with different source ids all
 * forward to one shared Listener. Each call passes its own id first, then the parent, view,
 * position and row id unchanged, in call order.
 */
package com.restaurant.delazouch.generated.callback

import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnItemSelectedTest {
    @Test
    fun eachSelectionReachesSharedListenerWithItsSourceId() {
        val calls = mutableListOf<List<Any?>>()
        val listener = OnItemSelected.Listener { sourceId, parent, view, position, id ->
            calls.add(listOf(sourceId, parent, view, position, id))
        }
        val spinner = Spinner(RuntimeEnvironment.getApplication())
        OnItemSelected(listener, 2).onItemSelected(spinner, spinner, 3, 30L)
        // A null view is expected to come through as null.
        OnItemSelected(listener, 1).onItemSelected(spinner, null, 4, 40L)
        assertEquals(listOf(listOf(2, spinner, spinner, 3, 30L), listOf(1, spinner, null, 4, 40L)), calls)
    }
}
