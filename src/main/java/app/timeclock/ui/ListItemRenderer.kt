/*
 * Draws one row of a list for a given index. The mode picks the kind of row: time-clock entries,
 * category chips, certification cards with a menu, two kinds of approved line items, ledger
 * entries, purchases with computed totals, or inventory movements. The three-argument constructor
 * sets mode 2. The four-argument constructor accepts any mode, with untyped items, data and
 * handler, and each branch casts them to the types it needs. Each branch first merges the change
 * bits of changed into dirty, then either draws the row or calls W. The mode must match the
 * element, data and handler types, or the casts throw ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.timeclock.ui

import A4.CardContent
import B4.IndexedAction
import B4.IndexedContent
import G4.MenuStateAction
import G6.GuideModifiers
import N3.ApprovedLineItem
import X3.LedgerDisplayEntry
import Y.q4
import app.invoice.ui.SummaryRows
import b0.Y_2
import b0.l_2
import b0.m_2
import b0.r_2
import java.text.NumberFormat
import room.estimates.RalvaTraMaterialLineEntity
import room.finance.PurchaseEntity
import room.materials.InventoryMovementEntity
import room.materials.MaterialEntity
import room.timeclock.TimeClockCategoryEntity
import room.timeclock.TimeClockEntryEntity
import room.users.CertificationEntity

class ListItemRenderer : (B.c_2, Int, m_2, Int) -> Unit {
	/**
	 * Selects the branch in invoke. Any value outside 0–6 goes to the inventory-movement branch.
	 */
	val mode: Int
	/**
	 * Read only by index. Each branch casts the element at that index to its own entity type.
	 */
	val items: List<*>
	/**
	 * The meaning of handler depends on mode: a selection callback in modes 0–2, a j0.d_2 row body
	 * in 3 and 4, a NumberFormat in 5, and a Y_2 in 6 and the default branch. data is a crew-name
	 * Map in 0, a selected id String? in 1, 3 and 4, a Y_2 in 2 and 5, an approved-line Map in 6,
	 * and a MaterialEntity in the default branch.
	 */
	val handler: Any?
	val data: Any?

	constructor(items: List<*>, onSelect: (Any?) -> Unit, selection: Y_2) {
		// The types here match what the mode 2 branch casts handler and data to.
		mode = 2
		this.items = items
		handler = onSelect
		data = selection
	}

	/**
	 * Takes no type checks. A wrong combination only fails later, inside invoke, as a cast
	 * exception.
	 */
	constructor(items: List<*>, data: Any?, handler: Any?, mode: Int) {
		this.mode = mode
		this.items = items
		this.data = data
		this.handler = handler
	}

	/**
	 * Worked example of the dirty bits: if bits 0x6 of changed are clear, 4 or 2 is added from a
	 * check on itemScope; if bits 0x30 are clear, 32 or 16 is added from a check on index. With
	 * changed = 0 and both checks false, dirty = 18 and dirty and 0x93 = 18, so render is true.
	 * render is false only when 0x80 comes in through changed together with the low values 2 and
	 * 16.
	 */
	override fun invoke(
		itemScope: B.c_2,
		index: Int,
		composer: m_2,
		changed: Int,
	) {
		// Each mode renders one kind of list row; the dirty bits follow the composer's change tracking
		when (mode) {
			0 -> {
				val onSelect = handler as (Any?) -> Unit
				var dirty = if ((changed and 6) == 0) (if ((composer as r_2).g(itemScope)) 4 else 2) or changed else changed
				if ((changed and 0x30) == 0) {
					dirty = dirty or (if ((composer as r_2).e(index)) 32 else 16)
				}
				val render = (dirty and 0x93) != 146
				val r = composer as r_2
				if (r.T(dirty and 1, render)) {
					// A crewMemberId missing from the map gives a null crewName, which is passed
					// to entryRow as is.
					val entity = items[index] as TimeClockEntryEntity
					r.c0(1475266844)
					val crewName = (data as Map<Any?, Any?>)[entity.crewMemberId] as String?
					r.c0(-2030615915)
					val invalid = r.g(onSelect) or r.g(entity)
					var onClick = r.Q()
					// A new ItemClickAction is made only when the check on onSelect or on entity
					// is true, or the value read back equals l_2.a. Otherwise the earlier action
					// object is reused.
					if (invalid || onClick == l_2.a) {
						onClick = ItemClickAction(onSelect, entity, 0)
						r.n0(onClick)
					}
					r.q(false)
					TimeClockEntryRows.entryRow(entity, crewName, onClick as () -> Unit, null, null, null, false, r, 0, 120)
					r.q(false)
				} else {
					r.W()
				}
			}
			1 -> {
				val onSelect = handler as (Any?) -> Unit
				var dirty = if ((changed and 6) == 0) (if ((composer as r_2).g(itemScope)) 4 else 2) or changed else changed
				if ((changed and 0x30) == 0) {
					dirty = dirty or (if ((composer as r_2).e(index)) 32 else 16)
				}
				val render = (dirty and 0x93) != 146
				val r = composer as r_2
				if (r.T(dirty and 1, render)) {
					val entity = items[index] as TimeClockCategoryEntity
					r.c0(248346233)
					// A null data never equals a non-null id, so no chip is marked as selected.
					val selected = (data as String?) == entity.id
					r.c0(1393486767)
					val invalid = r.g(onSelect) or r.g(entity)
					var onClick = r.Q()
					if (invalid || onClick == l_2.a) {
						onClick = IndexedAction(4, onSelect, entity)
						r.n0(onClick)
					}
					r.q(false)
					val chipLabel = j0.i_2.c(-1189241281, CategoryChipContent(entity, 2), r)
					r.c0(1393490149)
					// The icon content is built only for categories with a color. Otherwise null
					// is passed, and the chip gets no leading content.
					val leadingIcon = if (entity.color != null) j0.i_2.c(-361304223, CategoryChipContent(entity, 3), r) else null
					r.q(false)
					Y.q0_2.e(selected, onClick as () -> Unit, chipLabel, null, false, leadingIcon, null, null, null, null, r, 384, 4056)
					r.q(false)
				} else {
					r.W()
				}
			}
			2 -> {
				val onSelect = handler as (Any?) -> Unit
				var dirty = if ((changed and 6) == 0) (if ((composer as r_2).g(itemScope)) 4 else 2) or changed else changed
				if ((changed and 0x30) == 0) {
					dirty = dirty or (if ((composer as r_2).e(index)) 32 else 16)
				}
				val render = (dirty and 0x93) != 146
				val r = composer as r_2
				if (r.T(dirty and 1, render)) {
					val entity = items[index] as CertificationEntity
					r.c0(1642705595)
					val id = entity.id
					r.c0(1161367395)
					val changedId = r.g(id)
					var remembered = r.Q()
					val empty = l_2.a
					// The menu state is tied to entity.id. A new Y_2 from b0.s_2.r(false) is made
					// when the id check is true, so a different certification does not inherit
					// another row's open menu.
					if (changedId || remembered == empty) {
						remembered = b0.s_2.r(false)
						r.n0(remembered)
					}
					val menuState = remembered as Y_2
					r.q(false)
					val measurePolicy = z.q_2.d(p0.c_2.e, false)
					val keyHash = r.T.hashCode()
					val localMap = r.m()
					val base = p0.o_2.a
					val materialized = p0.a_2.c(r, base)
					val factory = P0.f_2.b
					r.g0()
					if (r.S) {
						r.l(factory)
					} else {
						r.q0()
					}
					b0.s_2.z(P0.f_2.f, r, measurePolicy)
					b0.s_2.z(P0.f_2.e, r, localMap)
					b0.s_2.p(r, keyHash, P0.f_2.g)
					b0.s_2.v(r, P0.f_2.h)
					b0.s_2.z(P0.f_2.d, r, materialized)
					val fillWidth = z.H0_2.d(base, 1.0f)
					r.c0(243981229)
					val changedMenu = r.g(menuState)
					var openMenu = r.Q()
					if (changedMenu || openMenu == empty) {
						// MenuStateAction code 0 becomes the long-click action and code 1 (below)
						// the dismiss action. Both act on the same menuState.
						openMenu = MenuStateAction(menuState, 0)
						r.n0(openMenu)
					}
					val onLongClick = openMenu as () -> Unit
					r.q(false)
					r.c0(243979054)
					val invalid = r.g(onSelect) or r.g(entity)
					var selectItem = r.Q()
					if (invalid || selectItem == empty) {
						selectItem = IndexedAction(5, onSelect, entity)
						r.n0(selectItem)
					}
					val onClick = selectItem as () -> Unit
					r.q(false)
					// The card gets the full-width modifier plus both the long-click and click
					// actions. Its body is CardContent built for this certification.
					q4.g(
						t.n_2.l(fillWidth, onLongClick, onClick, 231), null, null, null,
						j0.i_2.c(-1273353597, CardContent(2, entity), r), r, 24576, 14
					)
					// Read on each draw. menuState.value must hold a Boolean, and it decides
					// whether the menu passed to Y.s_2.a is expanded.
					val expanded = menuState.value as Boolean
					r.c0(244018606)
					val changedDismiss = r.g(menuState)
					var dismiss = r.Q()
					if (changedDismiss || dismiss == empty) {
						dismiss = MenuStateAction(menuState, 1)
						r.n0(dismiss)
					}
					val onDismiss = dismiss as () -> Unit
					r.q(false)
					Y.s_2.a(
						expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
						j0.i_2.c(656970989, RowContent(menuState, entity, data as Y_2), r), r, 0
					)
					r.q(true)
					r.q(false)
				} else {
					r.W()
				}
			}
			3 -> {
				var dirty = if ((changed and 6) == 0) (if ((composer as r_2).g(itemScope)) 4 else 2) or changed else changed
				if ((changed and 0x30) == 0) {
					dirty = dirty or (if ((composer as r_2).e(index)) 32 else 16)
				}
				val render = (dirty and 0x93) != 146
				val r = composer as r_2
				if (r.T(dirty and 1, render)) {
					// Mode 3 casts the whole list to ArrayList, so any other List implementation
					// throws here. Mode 4 is the same except it accepts any List.
					val item = (items as ArrayList<*>)[index] as ApprovedLineItem
					r.c0(1836561194)
					val isTarget = item.id == (data as String?)
					val base: p0.r_2 = p0.o_2.a
					// Only the row whose id equals data gets both anchor tags, with
					// "qs.approved.firstLine" applied first and "guide.approved.firstLine" on top.
					// Every other row keeps the plain modifier. The row body is drawn by calling
					// handler with the item.
					val modifier = if (isTarget) GuideModifiers.anchor(GuideModifiers.anchor(base, "qs.approved.firstLine"), "guide.approved.firstLine") else base
					val measurePolicy = z.q_2.d(p0.c_2.e, false)
					val keyHash = r.T.hashCode()
					val localMap = r.m()
					val materialized = p0.a_2.c(r, modifier)
					val factory = P0.f_2.b
					r.g0()
					if (r.S) {
						r.l(factory)
					} else {
						r.q0()
					}
					b0.s_2.z(P0.f_2.f, r, measurePolicy)
					b0.s_2.z(P0.f_2.e, r, localMap)
					b0.s_2.p(r, keyHash, P0.f_2.g)
					b0.s_2.v(r, P0.f_2.h)
					b0.s_2.z(P0.f_2.d, r, materialized)
					(handler as j0.d_2).invoke(item, r, 48)
					r.q(true)
					r.q(false)
				} else {
					r.W()
				}
			}
			4 -> {
				var dirty = if ((changed and 6) == 0) (if ((composer as r_2).g(itemScope)) 4 else 2) or changed else changed
				if ((changed and 0x30) == 0) {
					dirty = dirty or (if ((composer as r_2).e(index)) 32 else 16)
				}
				val render = (dirty and 0x93) != 146
				val r = composer as r_2
				if (r.T(dirty and 1, render)) {
					val item = items[index] as ApprovedLineItem
					r.c0(829432663)
					// A null data matches no item with a non-null id, so no row gets the anchors.
					val isTarget = item.id == (data as String?)
					val base: p0.r_2 = p0.o_2.a
					val modifier = if (isTarget) GuideModifiers.anchor(GuideModifiers.anchor(base, "qs.approved.firstLine"), "guide.approved.firstLine") else base
					val measurePolicy = z.q_2.d(p0.c_2.e, false)
					val keyHash = r.T.hashCode()
					val localMap = r.m()
					val materialized = p0.a_2.c(r, modifier)
					val factory = P0.f_2.b
					r.g0()
					if (r.S) {
						r.l(factory)
					} else {
						r.q0()
					}
					b0.s_2.z(P0.f_2.f, r, measurePolicy)
					b0.s_2.z(P0.f_2.e, r, localMap)
					b0.s_2.p(r, keyHash, P0.f_2.g)
					b0.s_2.v(r, P0.f_2.h)
					b0.s_2.z(P0.f_2.d, r, materialized)
					(handler as j0.d_2).invoke(item, r, 48)
					r.q(true)
					r.q(false)
				} else {
					r.W()
				}
			}
			5 -> {
				var dirty = if ((changed and 6) == 0) (if ((composer as r_2).g(itemScope)) 4 else 2) or changed else changed
				if ((changed and 0x30) == 0) {
					dirty = dirty or (if ((composer as r_2).e(index)) 32 else 16)
				}
				val render = (dirty and 0x93) != 146
				val r = composer as r_2
				if (r.T(dirty and 1, render)) {
					val entry = items[index] as LedgerDisplayEntry
					r.c0(-1600148841)
					val fillWidth = z.H0_2.d(p0.o_2.a, 1.0f)
					r.c0(641121069)
					val changedEntry = r.g(entry)
					var onClick = r.Q()
					// The action is rebuilt only when the check on entry is true or the value read
					// back equals l_2.a. The data Y_2 it receives is the one current at that
					// moment.
					if (changedEntry || onClick == l_2.a) {
						onClick = IndexedAction(26, entry, data as Y_2)
						r.n0(onClick)
					}
					r.q(false)
					q4.g(
						t.n_2.j(fillWidth, false, null, onClick as () -> Unit, 15), null, null, null,
						j0.i_2.c(-425051360, IndexedContent(9, entry, handler as NumberFormat), r), r, 24576, 14
					)
					r.q(false)
				} else {
					r.W()
				}
			}
			6 -> {
				var dirty = if ((changed and 6) == 0) (if ((composer as r_2).g(itemScope)) 4 else 2) or changed else changed
				if ((changed and 0x30) == 0) {
					dirty = dirty or (if ((composer as r_2).e(index)) 32 else 16)
				}
				val render = (dirty and 0x93) != 146
				val r = composer as r_2
				if (r.T(dirty and 1, render)) {
					val purchase = items[index] as PurchaseEntity
					r.c0(1265428936)
					val approvedLineId = purchase.approvedLineId
					// A null or blank approvedLineId skips the lookup. A non-blank id missing from
					// the map also gives null, and that purchase is then priced from its own cost.
					val approvedLine = if (approvedLineId != null && !approvedLineId.isBlank()) {
						(data as Map<Any?, Any?>)[purchase.approvedLineId] as RalvaTraMaterialLineEntity?
					} else {
						null
					}
					// Approved lines are priced at the approved unit price; other purchases at cost plus tax
					var total = 0.0
					// Example: unitPrice 12.5 × qty 4 gives 50.0. A negative product leaves total
					// at 0.0.
					if (approvedLine != null) {
						val qty = purchase.qty
						val lineTotal = approvedLine.unitPrice * qty
						if (!(lineTotal < 0.0)) {
							total = lineTotal
						}
					} else {
						val qty = purchase.qty
						val subtotal = purchase.unitCostPaid * qty
						// The tax rate is a percent read from handler and clamped to 0 when
						// negative. Example: unitCostPaid 10 × qty 3 = 30. If taxable at rate 8,
						// tax is 0.08 × 30 = 2.4, so total is 32.4. If not taxable, total is 30.
						var taxRate = ((handler as Y_2).value as Number).toDouble()
						if (taxRate < 0.0) {
							taxRate = 0.0
						}
						if (purchase.taxable) {
							total = taxRate / 100.0 * subtotal
						}
						total += subtotal
					}
					// trim removes surrounding spaces, so an empty unit leaves only the quantity.
					// A blank vendor is left out. With an invoice date set, details might join to
					// "3 box • Invoiced".
					val details = buildList {
						add("${purchase.qty} ${purchase.unit}".trim())
						val vendorName = purchase.vendorName
						if (vendorName != null && !vendorName.isBlank()) {
							add(purchase.vendorName!!)
						}
						if (purchase.invoicedAt != null) {
							add("Invoiced")
						}
					}
					SummaryRows.summaryRow(
						purchase.name, null, details.joinToString(" \u2022 "), SummaryRows.formatAmount(total),
						r, 48
					)
					q4.j(null, 0.0f, 0L, r, 0, 7)
					r.q(false)
				} else {
					r.W()
				}
			}
			else -> {
				var dirty = if ((changed and 6) == 0) (if ((composer as r_2).g(itemScope)) 4 else 2) or changed else changed
				if ((changed and 0x30) == 0) {
					dirty = dirty or (if ((composer as r_2).e(index)) 32 else 16)
				}
				val render = (dirty and 0x93) != 146
				val r = composer as r_2
				if (r.T(dirty and 1, render)) {
					// Used for every mode outside 0–6. The movement, the MaterialEntity in data
					// and the Y_2 in handler all go to RowContent with code 8, inside a full-width
					// modifier.
					val movement = items[index] as InventoryMovementEntity
					r.c0(-422664194)
					q4.g(
						z.H0_2.d(p0.o_2.a, 1.0f), null, null, null,
						j0.i_2.c(-940209897, RowContent(movement, data as MaterialEntity, handler as Y_2, 8), r), r,
						24582, 14
					)
					r.q(false)
				} else {
					r.W()
				}
			}
		}
	}
}
