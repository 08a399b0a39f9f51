/*
 * Supplies small fixed pieces of composable content for the invoice screens, picked by the integer
 * index each instance keeps from construction. Each call switches on that index and emits one
 * element: a "Share" or "View document" label, an empty-state block with a title and a body, a
 * one-line status text, or a spacer 12 units high. Every branch first checks the changed flags and
 * the composer, and it can skip to the end of the group instead of emitting anything. The
 * companion creates one shared instance for each index from 0 to 9, so callers reuse them.
 */
package app.invoice.ui

import app.ui3.AppText
import app.ui4.CustomersRoute
import layout.PaddingModifiers
import layout.SizeModifiers
import runtime.Composer
import runtime.ComposerImpl
import ui.ModifierCompanion

/**
 * Indices 0 to 8 each select their own branch. Any other value, including the 9 used by
 * viewDocumentButton, falls through to the "View document" branch.
 */
class InvoiceEmptyStateContent(val index: Int) :
    (Any, Composer, Int) -> Unit {
    override operator fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (this.index) {
            0 -> {
                // The skip test masks changed with 0x11. Only a result of exactly 16, together
                // with a composer that reports skipping, skips the branch. For example, changed =
                // 0x11 masks to 17, so the content is emitted again.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    AppText.text(
                        "Share", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The first string is the title and the second is the explanatory body. The
                    // nulls and trailing integers are passed through to CustomersRoute.emptyState
                    // unchanged.
                    CustomersRoute.emptyState(
                        "No approved work snapshot found for this job.",
                        "Invoices are generated from approved work. Open the estimate for this job, review the line items, and tap Approve to create a baseline for invoicing.",
                        null, null, null, null, composer, 54, 508
                    )
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Index 2 and index 4 print their messages through InvoiceScreens. Index 6 and
                    // index 8 use InvoiceDetailScreens.
                    InvoiceScreens.showStatusText("No completed labor yet.", composer, 6)
                }
            }

            3 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The spacer's height modifier is built on ModifierCompanion.INSTANCE, so it
                    // carries no other modifiers.
                    val spacing = 12f
                    PaddingModifiers.spacer(
                        composer,
                        SizeModifiers.height(
                            ModifierCompanion.INSTANCE,
                            spacing
                        )
                    )
                }
            }

            4 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    InvoiceScreens.showStatusText("No purchases yet.", composer, 6)
                }
            }

            5 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    CustomersRoute.emptyState(
                        "Invoice not found.",
                        "This invoice couldn't be loaded. It may have been voided or removed.",
                        null, null, null, null, composer, 54, 508
                    )
                }
            }

            6 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // This message comes from InvoiceDetailScreens, not InvoiceScreens, even
                    // though its wording matches index 2.
                    InvoiceDetailScreens.showStatusText("No labor on this invoice.", composer, 6)
                }
            }

            7 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Emits the same 12-unit spacer as index 3.
                    val spacing = 12f
                    PaddingModifiers.spacer(
                        composer,
                        SizeModifiers.height(
                            ModifierCompanion.INSTANCE,
                            spacing
                        )
                    )
                }
            }

            8 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    InvoiceDetailScreens.showStatusText("No materials on this invoice.", composer, 6)
                }
            }

            else -> {
                // Covers index 9 and every other index outside 0 to 8, and shows the "View
                // document" label.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    AppText.text(
                        "View document", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                }
            }
        }
    }

    /**
     * Each field is bound to a fixed index. Changing a number here changes which branch of invoke
     * that field renders.
     */
    companion object {
        val shareButton = InvoiceEmptyStateContent(0)
        val noApprovedSnapshotItem = InvoiceEmptyStateContent(1)
        val noLaborItem = InvoiceEmptyStateContent(2)
        val laborSpacer = InvoiceEmptyStateContent(3)
        val noPurchasesItem = InvoiceEmptyStateContent(4)
        val invoiceNotFoundItem = InvoiceEmptyStateContent(5)
        val noLaborOnInvoiceItem = InvoiceEmptyStateContent(6)
        val materialsSpacer = InvoiceEmptyStateContent(7)
        val noMaterialsItem = InvoiceEmptyStateContent(8)
        val viewDocumentButton = InvoiceEmptyStateContent(9)
    }
}
