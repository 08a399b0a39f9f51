@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.timeclock.ui


import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import Y.s5_2
import b0.l_2
import app.repository.ContentController
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import app.kiosk.session.PermissionState
class PaddedContentLambda(
	val value: Double,
	firstState: MutableState<Any?>,
	secondState: MutableState<Any?>,
	thirdState: MutableState<Any?>,
	val lookup: Map<*, *>,
	val onSelect: (Any?) -> Unit,
	val scope: CoroutineScope,
	val controller: ContentController,
	val title: String,
	val permissionState: PermissionState,
	val date: LocalDate,
	val fourthState: MutableState<Any?>,
	val fifthState: MutableState<Any?>,
	val sixthState: MutableState<Any?>,
	val seventhState: MutableState<Any?>,
	val snackbarHostState: s5_2,
	val eighthState: MutableState<Any?>,
) : (PaddingValues, Composer, Int) -> Unit {
	val firstState: State<*> = firstState
	val secondState: State<*> = secondState
	val thirdState: State<*> = thirdState

	override fun invoke(
		padding: PaddingValues,
		composer: Composer,
		changed: Int,
	) {
		// Adds 4 or 2 for padding only when the caller left both bits clear.
		val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(padding)) 4 else 2) else changed
		// 0x13 is 1|2|16. Drawing is skipped only when padding reads 2, bit 16 is set, bit 0 is
		// clear, and F() is also true.
		if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
			composer.skipToGroupEnd()
		} else {
			val modifier = z.e_2.A(z.H0_2.c, padding)
			val spacing = 16f
			// 16 on every side, with 12 between list items.
			val contentPadding = z.e_2.g(spacing, spacing, spacing, spacing, 0)
			val arrangement = z.k_2.h(12f)
			val r = composer as Composer
			r.startReplaceGroup(931319728)
			// The fourth to eighth states and snackbarHostState are not checked here, so the
			// stored content is reused when only they differ.
			val invalid = r.changed(value) or r.changed(firstState) or r.changed(secondState) or r.changed(thirdState) or r.changedInstance(lookup) or
				r.changed(onSelect) or r.changedInstance(scope) or r.changedInstance(controller) or r.changed(title) or r.changed(permissionState) or r.changedInstance(date)
			var content = r.rememberedValue()
			if (invalid || content == l_2.a) {
				val listContent = PaddedListContent(
					value, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState,
					lookup, onSelect, scope, controller, title, permissionState, snackbarHostState, eighthState, date
				)
				r.updateRememberedValue(listContent)
				content = listContent
			}
			r.endReplaceGroup()
			n5.m_2.a(modifier, null, contentPadding, arrangement, null, null, false, null, content as (Any?) -> Unit, r, 24960, 490)
		}
	}
}
