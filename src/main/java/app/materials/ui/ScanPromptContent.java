/*
 * Provides seventeen stateless composable bodies for the scanning screens as enum constants, each
 * callable as a Function2 of a Composer and a change mask. ScanReviewItems and ScanSyncItems wrap
 * these constants in d_2 values. Each constant is a singleton, so every holder that refers to a
 * constant shares one body. All but backIcon pass a fixed string and the composer to d6_2.b. Each
 * body first checks whether it may skip its group.
 */
package app.materials.ui;

import Y.d6_2;
import Y.z2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util.C4_2;

/**
 * The constants hold no state, so one instance of each can be invoked from any number of
 * compositions.
 */
public enum ScanPromptContent implements Function2<Composer, Integer, Unit> {
    /**
     * Wrapped as ScanReviewItems.sourceLabel.
     */
    sourceLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            // The cast throws ClassCastException if a Composer other than ComposerImpl is passed;
            // CrashSheetContent calls the interface directly instead. With $changed = 6, 6 & 3 is
            // 2, so the body is skipped only while the composer is skipping.
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Source", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            // Function2 must return a value; Unit.INSTANCE is the shared Unit object and carries
            // no data.
            return Unit.INSTANCE;
        }
    },
    /**
     * Wrapped as ScanReviewItems.unitHintLabel. The string's examples tell the user what form of
     * unit to type.
     */
    unitHintLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Unit (e.g. EA, BOX)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * Wrapped as ScanReviewItems.pricePerUnitLabel. Because the constant is shared, editing its
     * string changes every holder of it at once.
     */
    pricePerUnitLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Price per unit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * storeAddedLabel and addDetailsLabel are wrapped next to each other in ScanReviewItems,
     * alongside addDetailsButton and noThanksButton.
     */
    storeAddedLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Store added", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    addDetailsLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Add details like address and phone number?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * Wrapped as ScanSyncItems.backIcon. Unlike the text constants, this body does not call
     * d6_2.b.
     */
    backIcon {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                // Passes the result of C4_2.g() and the string "Back" to z2_2.b. The trailing ints
                // are 0x30 and 0xc, not the 6, 0, 262142 that the text constants pass.
                z2_2.b(C4_2.g(), "Back", null, 0L, $composer, 0x30, 0xc);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * productNameLabel and enterNameHintLabel are wrapped in ScanSyncItems and kept as separate
     * constants, so the field name and its hint can change independently.
     */
    productNameLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Product Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * The hint string says the name can be changed on the next screen; keep it consistent with
     * whatever that screen allows.
     */
    enterNameHintLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Enter the name as it reads on the tag. You can rename it to your preference on the next screen.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * Wrapped as ScanSyncItems.customLabel.
     */
    customLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Custom", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * Wrapped as ScanSyncItems.enterPriceLabel; it is separate from pricePerUnitLabel, which
     * ScanReviewItems uses.
     */
    enterPriceLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Enter price", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * Wrapped as ScanSyncItems.skuLabel.
     */
    skuLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("SKU / Item Number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * Wrapped as ScanSyncItems.unitLabel; unitHintLabel is a different constant with its own
     * string.
     */
    unitLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Unit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * helpImproveScanningLabel and helpImproveScanningMessage are wrapped in ScanSyncItems,
     * alongside yesParticipateButton and noThanksOutlinedButton.
     */
    helpImproveScanningLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Help Improve Scanning", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * The message states which scan data is shared and that no images are sent. Keep the text in
     * line with what the program actually sends.
     */
    helpImproveScanningMessage {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Would you like to help improve the OCR scanning system? Your scan data (tag text and corrections) will be shared with ExampleCo to train the system. No images are sent.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * autoSyncRequiredLabel and autoSyncMessage are wrapped in ScanSyncItems, alongside
     * turnOnAutoSyncButton and notNowButton.
     */
    autoSyncRequiredLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Auto Sync Required", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * The message asks whether to enable auto sync now, so it pairs with a yes and a no choice.
     */
    autoSyncMessage {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Auto sync must be turned on to share scan data. Would you like to enable it now?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    },
    /**
     * Wrapped as ScanSyncItems.scannedShelfTagLabel.
     */
    scannedShelfTagLabel {
        @Override
        public Unit invoke(Composer $composer, Integer $changed) {
            if (!(($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping())) {
                d6_2.b("Scanned Shelf Tag", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            } else {
                ((ComposerImpl) $composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    };
}
