/*
 * Maps a screen id to the title and the Material icon shown for it; both functions match the same
 * twelve ids, and any other id falls back to a title built from the id and to the MoreVert icon.
 */
package app.backup2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.RequestQuote
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An unmatched id only has its first character upper-cased, so "crew_lead" becomes "Crew_lead" and
 * keeps its underscore.
 */
fun titleFor(id: String): String = when (id) {
    "customers" -> "Customers"
    "materials" -> "Materials"
    "home" -> "Home"
    "pricing" -> "Pricing"
    "settings" -> "Settings"
    "cutlist" -> "CutWright\u2122"
    "room_manager" -> "Room Manager"
    "schedule" -> "Schedule"
    "timeclock" -> "Time Clock"
    "crew_management" -> "Crew Management"
    "crew_time_management" -> "Crew Time Management"
    "feedback" -> "Feedback"
    else -> id.replaceFirstChar { it.uppercase() }
}

/**
 * Icons are not unique: pricing and cutlist share RequestQuote, customers and room_manager share
 * Person, timeclock and crew_time_management share AccessTime, and settings shares MoreVert with
 * the fallback.
 */
fun iconFor(id: String): ImageVector = when (id) {
    "customers" -> Icons.Filled.Person
    "materials" -> Icons.Filled.ShoppingCart
    "home" -> Icons.Filled.Home
    "pricing" -> Icons.Filled.RequestQuote
    "settings" -> Icons.Filled.MoreVert
    "cutlist" -> Icons.Filled.RequestQuote
    "room_manager" -> Icons.Filled.Person
    "schedule" -> Icons.Filled.DateRange
    "timeclock" -> Icons.Filled.AccessTime
    "crew_management" -> Icons.Filled.People
    "crew_time_management" -> Icons.Filled.AccessTime
    "feedback" -> Icons.Filled.Feedback
    else -> Icons.Filled.MoreVert
}
