/*
 * Draws a padded list body for the padding it receives. A modifier is built from z.H0_2.c and the
 * padding, content padding from 16 on all four values, and an arrangement from 12. These go to
 * n5.m_2.a together with a cached PaddedListContent that holds all the constructor inputs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.timeclock.ui

import Y.s5_2
import b0.S0
import b0.Y_2
import b0.l_2
import b0.m_2
import b0.r_2
import app.repository.ContentController
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import app.kiosk.session.PermissionState
import z.r0_2

class PaddedContentLambda(
	val value: Double,
	firstState: Y_2,
	secondState: Y_2,
	thirdState: Y_2,
	val lookup: Map<*, *>,
	val onSelect: (Any?) -> Unit,
	val scope: CoroutineScope,
	val controller: ContentController,
	val title: String,
	val permissionState: PermissionState,
	val date: LocalDate,
	val fourthState: Y_2,
	val fifthState: Y_2,
	val sixthState: Y_2,
	val seventhState: Y_2,
	val snackbarHostState: s5_2,
	val eighthState: Y_2,
) : (r0_2, m_2, Int) -> Unit {
	/**
	 * The first three states are kept as S0-typed fields, and those fields are what
	 * PaddedListContent receives.
	 */
	val firstState: S0 = firstState
	val secondState: S0 = secondState
	val thirdState: S0 = thirdState

	override fun invoke(
		padding: r0_2,
		composer: m_2,
		changed: Int,
	) {
		// Bits 0x6 of changed, when clear, gain 4 or 2 from a check on padding. If dirty and 0x13
		// equals 18 and F() returns true, only W is called and nothing is built.
		val dirty = if ((changed and 6) == 0) changed or (if ((composer as r_2).g(padding)) 4 else 2) else changed
		if ((dirty and 0x13) == 18 && (composer as r_2).F()) {
			composer.W()
		} else {
			val modifier = z.e_2.A(z.H0_2.c, padding)
			val spacing = 16f
			val contentPadding = z.v0_2(spacing, spacing, spacing, spacing)
			val arrangement = z.k_2.h(12f)
			val r = composer as r_2
			r.c0(931319728)
			// Eleven inputs are checked. fourthState through eighthState and snackbarHostState are
			// not, so a change to only those keeps the earlier PaddedListContent.
			val invalid = r.c(value) or r.g(firstState) or r.g(secondState) or r.g(thirdState) or r.i(lookup) or
				r.g(onSelect) or r.i(scope) or r.i(controller) or r.g(title) or r.g(permissionState) or r.i(date)
			var content = r.Q()
			if (invalid || content == l_2.a) {
				val listContent = PaddedListContent(
					value, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState,
					lookup, onSelect, scope, controller, title, permissionState, snackbarHostState, eighthState, date
				)
				r.n0(listContent)
				content = listContent
			}
			r.q(false)
			n5.m_2.a(modifier, null, contentPadding, arrangement, null, null, false, null, content as (Any?) -> Unit, r, 24960, 490)
		}
	}
}
