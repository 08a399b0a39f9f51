// Stands in for R8's name of androidx.compose.animation's AnimatedContentScope (q.m_2), the first
// argument a navigation destination's content receives (app.ui.customer.JobListItems casts it).
package q

typealias m_2 = androidx.compose.animation.AnimatedContentScope
