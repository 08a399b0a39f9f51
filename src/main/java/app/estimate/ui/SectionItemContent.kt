/*
 * Holds ready-made composable lambdas for a lazy list, each drawing one section header or
 * separator; they keep no state, and every titled header reads the same style from the current
 * composition.
 */
package app.estimate.ui

import Y.N6_2
import Y.q4
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import e1.k_2
import z.H0_2
import z.e_2

// Item contents for the section headers of a lazy list.

val CONSTANTS_ITEM: @Composable LazyItemScope.() -> Unit =
    {
        Text(
            "Constants (Always Included)",
            style = N6_2.a.current.h,
            fontWeight = k_2.l
        )
    }

/**
 * Unlike MATERIALS_ITEM, this one puts an element built from an 8.0f value before a bold title
 * instead of the divider.
 */
val MATERIALS_SPACED_ITEM: @Composable LazyItemScope.() -> Unit =
    {
        e_2.h(H0_2.f(Modifier, 8.0f))
        Text(
            "Materials",
            fontWeight = k_2.l,
            style = N6_2.a.current.h
        )
    }

/**
 * No font weight is passed, unlike the constants header.
 */
val TASKS_ITEM: @Composable LazyItemScope.() -> Unit =
    {
        Text("Tasks", style = N6_2.a.current.h)
    }

val MATERIALS_ITEM: @Composable LazyItemScope.() -> Unit =
    {
        // Divider with default settings above the header
        q4.j()
        Text("Materials", style = N6_2.a.current.h)
    }

/**
 * Emits only the call that MATERIALS_ITEM uses as its divider, with no title text.
 */
val EMPTY_ITEM: @Composable LazyItemScope.() -> Unit =
    {
        q4.j()
    }
